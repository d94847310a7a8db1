package com.project.common.http.exception;

public class RetryWhenNetworkException {
}
