package com.project.common.permission;

public class PermissionsChecker {
}
