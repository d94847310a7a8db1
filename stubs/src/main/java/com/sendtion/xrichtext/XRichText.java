// Stand-in for XRichText (com.sendtion.xrichtext.XRichText, not served): holds the app's image loader for the editor.
package com.sendtion.xrichtext;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class XRichText {
    private static final XRichText INSTANCE = new XRichText();
    private IImageLoader imageLoader;

    public static XRichText getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(IImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Through the app's loader; without one, a local file is decoded directly. */
    public void loadImage(String imagePath, ImageView imageView, int imageHeight) {
        if (imageLoader != null) {
            imageLoader.loadImage(imagePath, imageView, imageHeight);
        } else {
            imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
    }
}
