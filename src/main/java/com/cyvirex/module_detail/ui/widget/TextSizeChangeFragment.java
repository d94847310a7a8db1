/*
 * showDialog stores the article and shows the fragment. onCreateDialog builds a titled list from
 * the text-size string array. A tap picks the scale at the same position in SCALES and passes it
 * to the host activity, if that activity implements the callback.
 */
package com.cyvirex.module_detail.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.holder.NewsDetailWebViewHolder;

/**
 * The share menu's text-size item: the reader picks a size for the article's text; the page (a
 * {@link NewsDetailWebViewHolder.TextSizeCallback}) is told the scale (1 is the standard size).
 */
public class TextSizeChangeFragment extends DialogFragment {

    /**
     * The index matches the position in module_detail_text_sizes. For example, the third item
     * (which = 2) gives 1.15f. An array with more than four entries would throw at SCALES[which].
     */
    private static final float[] SCALES = {0.9f, 1f, 1.15f, 1.3f};

    private ArticleBean article;

    public void showDialog(FragmentManager manager, String tag, ArticleBean article) {
        this.article = article;
        show(manager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.module_detail_text_size)
                .setItems(R.array.module_detail_text_sizes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the host activity is checked, not a parent fragment. If the
                        // activity is not a TextSizeCallback, the tap simply closes the list
                        // without changing anything.
                        if (getActivity() instanceof NewsDetailWebViewHolder.TextSizeCallback) {
                            ((NewsDetailWebViewHolder.TextSizeCallback) getActivity()).onTextSizeChanged(SCALES[which]);
                        }
                    }
                })
                .create();
    }
}
