package com.project.common.view.datepicker.basic;

public class ConvertUtils {
}
