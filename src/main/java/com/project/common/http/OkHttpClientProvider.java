package com.project.common.http;

public class OkHttpClientProvider {
}
