package com.project.common.photos;

public class AlbumItem {
}
