package com.project.common.intelligence.obj;

public class IntelligenceListImageUrls {
}
