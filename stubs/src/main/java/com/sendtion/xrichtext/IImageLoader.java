// Stand-in for XRichText (com.sendtion.xrichtext, not served): loads an image of the editor into its view (a child
// of a RelativeLayout); imageHeight 0 or less: keep the image's own proportions.
package com.sendtion.xrichtext;

import android.widget.ImageView;

public interface IImageLoader {
    void loadImage(String imagePath, ImageView imageView, int imageHeight);
}
