package com.project.common.http.util;

public class LogUtilHelper {
}
