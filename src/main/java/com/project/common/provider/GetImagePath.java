/*
 * Maps a picture uri back to a filesystem path, or returns null when none can be found. A file uri
 * yields its path directly. Document uris are resolved according to their provider authority. Any
 * other content uri is looked up through the media store's data column. Any lookup failure also
 * ends in null.
 */
package com.project.common.provider;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * The file path behind a picture uri that a picker returned (file, media store or document uri);
 * null when it has none.
 */
public class GetImagePath {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        // Handles documents from the external storage, downloads and media providers; a document
        // from any other provider gives null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Turns an id like "primary:DCIM/a.jpg" into the external storage directory plus
                // "/DCIM/a.jpg". Volumes other than primary give null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // A numeric download id is appended to the public downloads uri and looked up
                    // there.
                    Uri content = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return dataColumn(context, content, null, null);
                } catch (NumberFormatException e) {
                    // For a non-numeric id, "raw:/storage/x.pdf" yields "/storage/x.pdf"; any
                    // other text gives null.
                    return docId.startsWith("raw:") ? docId.substring(4) : null;
                }
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                // Images are the default table. The type before the colon switches to video or
                // audio, and the part after it is the row id, so "image:42" queries _id=42.
                Uri content = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(split[0])) content = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                else if ("audio".equals(split[0])) content = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                return dataColumn(context, content, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) return dataColumn(context, uri, null, null);
        return null;
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        // Asks only for the data column; try-with-resources closes the cursor. Any exception,
        // including a refused query, returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // Returns null when the provider does not expose that column.
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
