package com.project.common.obj;

public class IntelligenceList {
}
