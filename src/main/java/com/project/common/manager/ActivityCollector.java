package com.project.common.manager;

public class ActivityCollector {
}
