package com.project.common.datacache;

public class ACache {
}
