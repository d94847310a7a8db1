package com.project.common.http.exception;

public class ApiException extends java.lang.Exception {
}
