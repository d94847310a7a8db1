package com.project.common.volley;

public class NetworkConnect {
}
