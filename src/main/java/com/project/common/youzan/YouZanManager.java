package com.project.common.youzan;

public class YouZanManager {
}
