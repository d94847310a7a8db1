package com.project.common.http.subscribers;

public class ProgressSubscribers {
}
