package com.project.common.view.datepicker;

public class JudgeDate {
}
