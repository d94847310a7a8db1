package com.project.common.obj;

public class EnterReporterUnitObj {
}
