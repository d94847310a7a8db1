package com.project.common.base;

public interface _IBase {
}
