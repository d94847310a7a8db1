/*
 * Reads image rows from the external MediaStore through a ContentResolver taken from the
 * constructor's context. getCurrent lists all images newest-first by date added, and getAlbum does
 * the same for one bucket. getAlbums returns a leading all-images album followed by one album per
 * bucket name. The photo lists skip rows of 1 byte or less, while getAlbums skips only rows below
 * 1.
 */
package com.project.common.photos;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.project.common.obj.AlbumModel;
import com.project.common.obj.PhotoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumController {

    private ContentResolver resolver;

    public AlbumController(Context context) {
        resolver = context.getContentResolver();

    }

    public List<PhotoModel> getCurrent() {
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.Images.Media.DATA,//图片实际目录
                        MediaStore.Images.Media.DATE_ADDED,
                        MediaStore.Images.Media.SIZE,},
                null, null, MediaStore.Images.Media.DATE_ADDED);
        // moveToNext on a fresh cursor confirms that at least one row exists. The walk then starts
        // at the last row and steps backwards, so with ascending DATE_ADDED order the newest image
        // comes first.
        if (cursor==null||!cursor.moveToNext()) {
            return new ArrayList<>();
        } else {
            List<PhotoModel> photos = new ArrayList<>();
            cursor.moveToLast();
            do {
                //忽略大小
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                if (size <= 1) {
                    // continue in a do-while jumps to the moveToPrevious condition, so a skipped
                    // row still moves the cursor back.
                    continue;
                }
                PhotoModel model = new PhotoModel();
                model.setOriginalPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                File file = new File(model.getOriginalPath());
                // Rows whose path no longer exists on disk are dropped here, though getAlbum keeps
                // them.
                if (!file.exists()) continue;
                photos.add(model);
            } while (cursor.moveToPrevious());
            cursor.close();
            return photos;
        }
    }

    public List<AlbumModel> getAlbums() {

        List<AlbumModel> albums = new ArrayList<>();
        Map<String, AlbumModel> albumMap = new HashMap<>();

        // No sort order is given, so albums follow the provider's row order, walked in reverse.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.MediaColumns.SIZE
                }, null, null, null);
        if (cursor==null||!cursor.moveToNext()) {
            return new ArrayList<>();
        } else {
            cursor.moveToLast();
            // The all-images album starts at count 0 with the last row's path as its cover, and
            // gains one for each row that passes the size check.
            AlbumModel current = new AlbumModel("最近照片", 0, cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)), true);
            albums.add(current);
            do {
                //忽略大小
                int size = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
                if (size < 1) continue;
                current.increaseCount();
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                // The first row seen for a bucket name, which is the last in cursor order, creates
                // that album with count 1 and supplies its cover; later rows only increment it.
                // For example, three rows in bucket Camera give one Camera album with count 3.
                if (albumMap.keySet().contains(name)) {
                    AlbumModel album = albumMap.get(name);
                    album.increaseCount();
                } else {
                    AlbumModel album = new AlbumModel(name, 1, cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                    albumMap.put(name, album);
                    albums.add(album);
                }
            } while (cursor.moveToPrevious());
            cursor.close();
        }
        return albums;
    }

    public List<PhotoModel> getAlbum(String folder) {
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DATA,//图片实际目录
                        MediaStore.Images.Media.DATE_ADDED,
                        MediaStore.Images.Media.SIZE
                },
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
                new String[]{folder},
                MediaStore.Images.Media.DATE_ADDED);
        // Same backwards walk as getCurrent, limited to rows whose bucket name equals folder
        // through a bound selection argument.
        if (cursor==null||!cursor.moveToNext()) {
            return new ArrayList<>();
        } else {
            List<PhotoModel> photos = new ArrayList<>();
            cursor.moveToLast();
            do {
                //忽略大小
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                if (size <= 1) {
                    continue;
                }
                PhotoModel model = new PhotoModel();
                model.setOriginalPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));

                photos.add(model);
            } while (cursor.moveToPrevious());
            cursor.close();
            return photos;
        }
    }
}
