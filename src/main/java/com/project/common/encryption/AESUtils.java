package com.project.common.encryption;

public class AESUtils {
}
