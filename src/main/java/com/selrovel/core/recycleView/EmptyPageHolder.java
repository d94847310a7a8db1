/*
 * Inflates core_empty_page and fills it from an ArgsBuilder: the image shows only when a resource
 * id is set, and the text is set as given. ArgsBuilder setters return the same builder for
 * chaining; Builder only adds a factory with another name.
 */
package com.selrovel.core.recycleView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.R;

/**
 * The row a list shows while it has no data: a picture and a line of text.
 */
public class EmptyPageHolder extends RecyclerView.ViewHolder {

    public EmptyPageHolder(ViewGroup parent, ArgsBuilder args) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.core_empty_page, parent, false));
        ImageView image = itemView.findViewById(R.id.iv_empty);
        TextView text = itemView.findViewById(R.id.tv_empty);
        // 0 is never a valid resource id, so it means no image, and the image view is hidden
        // instead of showing the layout's default.
        if (args.resId != 0) {
            image.setImageResource(args.resId);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        // A null content shows an empty text.
        text.setText(args.content);
    }

    public static class ArgsBuilder {
        int resId;
        CharSequence content;

        public static ArgsBuilder newBuilder() {
            return new ArgsBuilder();
        }

        public ArgsBuilder resId(int resId) {
            this.resId = resId;
            return this;
        }

        public ArgsBuilder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * An alias of content().
         */
        public ArgsBuilder setContent(CharSequence content) {
            return content(content);
        }
    }

    public static class Builder extends ArgsBuilder {
        public static Builder create() {
            return new Builder();
        }
    }
}
