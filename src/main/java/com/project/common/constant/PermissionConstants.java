package com.project.common.constant;

public class PermissionConstants {
}
