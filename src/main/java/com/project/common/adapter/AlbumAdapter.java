/*
 * Shows a list of AlbumModel entries as AlbumItem rows, creating a new AlbumItem when no recycled
 * view is supplied and otherwise reusing the given one, then filling it with the model at that
 * position.
 */
package com.project.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.project.common.baseAdapter.MBaseAdapter;
import com.project.common.obj.AlbumModel;
import com.project.common.photos.AlbumItem;

import java.util.ArrayList;

public class AlbumAdapter extends MBaseAdapter<AlbumModel>
{

    public AlbumAdapter(Context context, ArrayList<AlbumModel> models)
    {
        super(context, models);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumItem view = null;
        if(convertView == null){
            view = new AlbumItem(context);
            convertView = view;
        }else{
            // The cast holds only because every view this adapter returns is an AlbumItem.
            view = (AlbumItem) convertView;
        }
        AlbumModel entity = models.get(position);
        view.update(entity);
        return convertView;
    }
}
