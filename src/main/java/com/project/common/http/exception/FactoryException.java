package com.project.common.http.exception;

public class FactoryException {
}
