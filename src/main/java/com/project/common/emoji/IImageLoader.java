package com.project.common.emoji;

public interface IImageLoader {
}
