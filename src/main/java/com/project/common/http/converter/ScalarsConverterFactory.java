package com.project.common.http.converter;

public class ScalarsConverterFactory {
}
