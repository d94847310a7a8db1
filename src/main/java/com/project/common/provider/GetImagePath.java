package com.project.common.provider;

public class GetImagePath {
}
