// Stand-in for XRichText (com.sendtion.xrichtext.RichTextEditor, not served): a scrolling column of text fields and
// images. An image goes in at the cursor of the field last typed in (splitting its text); tapping an image reports
// it, its "×" removes it (and reports the removal); buildEditData lists the blocks in order.
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {
    private final LinearLayout allLayout;
    private EditText lastFocusEdit;
    private OnRtImageDeleteListener onRtImageDeleteListener;
    private OnRtImageClickListener onRtImageClickListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet only reaches ScrollView in this stub, unlike XRichText, whose editor also
     * reads its own rt_editor_ attributes (text size, colour, hint, image height) from it.
     */
    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lastFocusEdit = addEditTextAtIndex(0, "");
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener listener) { onRtImageDeleteListener = listener; }
    public void setOnRtImageClickListener(OnRtImageClickListener listener) { onRtImageClickListener = listener; }

    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    public void clearAllLayout() {
        allLayout.removeAllViews();
        lastFocusEdit = null;
    }

    public EditText addEditTextAtIndex(int index, CharSequence text) {
        final EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setGravity(Gravity.TOP | Gravity.START);
        edit.setText(text);
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) lastFocusEdit = edit;
        });
        allLayout.addView(edit, Math.min(index, allLayout.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return edit;
    }

    public void addImageViewAtIndex(int index, final String imagePath) {
        final RelativeLayout item = new RelativeLayout(getContext());
        item.setTag(imagePath);
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> {
            if (onRtImageClickListener != null) onRtImageClickListener.onRtImageClick(v, imagePath);
        });
        item.addView(image, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(0x99000000);
        delete.setPadding(16, 4, 16, 4);
        delete.setOnClickListener(v -> {
            allLayout.removeView(item);
            if (onRtImageDeleteListener != null) onRtImageDeleteListener.onRtImageDelete(imagePath);
        });
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        item.addView(delete, deleteParams);
        allLayout.addView(item, Math.min(index, allLayout.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This stub always passes an image height of 0, so the loader keeps the image's
        // proportions, unlike XRichText, whose editor passes the height set by its
        // rt_editor_image_height attribute.
        XRichText.getInstance().loadImage(imagePath, image, 0);
    }

    public void insertImage(String imagePath) {
        if (lastFocusEdit == null || lastFocusEdit.getParent() != allLayout) {
            addImageViewAtIndex(getLastIndex(), imagePath);
            lastFocusEdit = addEditTextAtIndex(getLastIndex(), "");
            return;
        }
        String text = lastFocusEdit.getText().toString();
        int cursor = Math.max(0, Math.min(lastFocusEdit.getSelectionStart(), text.length()));
        String before = text.substring(0, cursor);
        String after = text.substring(cursor);
        int index = allLayout.indexOfChild(lastFocusEdit);
        if (before.isEmpty()) {
            addImageViewAtIndex(index, imagePath);
        } else {
            lastFocusEdit.setText(before);
            addImageViewAtIndex(index + 1, imagePath);
            lastFocusEdit = addEditTextAtIndex(index + 2, after);
        }
        lastFocusEdit.requestFocus();
    }

    public List<EditData> buildEditData() {
        List<EditData> data = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData item = new EditData();
            if (child instanceof EditText) {
                item.inputStr = ((EditText) child).getText().toString();
                if (TextUtils.isEmpty(item.inputStr)) continue;
            } else {
                item.imagePath = (String) child.getTag();
            }
            data.add(item);
        }
        return data;
    }

    /** One block of the content: text or an image path. */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    public interface OnRtImageClickListener {
        void onRtImageClick(View view, String imagePath);
    }
}
