package com.project.module_video.recommend.bean;

/**
 * One album of the album list (albumList): its id, name and cover.
 */
public class AlbumListBean {
    private String innerId;
    private String albumName;
    private String albumCover;

    public String getInnerId() {
        return innerId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumCover() {
        return albumCover;
    }
}
