/*
 * Shows up to three thumbnails from a list of image URL items in an inflated layout, with a "+N"
 * badge and a mask over the third when more than three images are held. setImageList keeps at most
 * nine items, then picks one of three layouts: two equal squares, a single image that is first
 * sized 200dp and later resized to its bitmap's orientation, or up to three squares each a third
 * of the usable screen width. Each shown image is loaded through the universal image loader and
 * marked loaded on its item. setOnItemImageClickListener works on the fixed three-view list, so it
 * can be called before or after setImageList.
 */
package com.project.common.intelligence.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.R;
import com.project.common.intelligence.obj.IntelligenceListImageUrls;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.Screens;

import java.util.ArrayList;

public class NewNineImageView extends LinearLayout {

    /**
     * Items currently shown; replaced on each setImageList call and returned by getImgelist.
     */
    private ArrayList<IntelligenceListImageUrls> imagelist;
    /**
     * The three thumbnail views in display order; a view's position here is both the image index
     * it shows and the index passed to the click listener.
     */
    private ArrayList<ImageView> ivlist;

    private ImageView iv1, iv2, iv3;
    /**
     * Overlay over the third thumbnail, visible only when more than three images are held.
     */
    private ImageView iv3_mask_bg;
    /**
     * Shows the count of images beyond the third, for example "+6" for nine images.
     */
    private TextView iv_add_image_num;
    private Context context;



    String qnType = "-squarelistsmall";

    private OnItemImageClickListener mItemImageClickListener;



    /**
     * The layout is inflated with attach set to true, so the findViewById calls below find its
     * children directly under this view.
     */
    public NewNineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        imagelist = new ArrayList<IntelligenceListImageUrls>();
        ivlist = new ArrayList<ImageView>();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_nine_image_view_v9, this, true);
        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        iv3_mask_bg = (ImageView) findViewById(R.id.iv3_mask_bg);
        iv_add_image_num = (TextView) findViewById(R.id.iv_add_image_num);

        ivlist = new ArrayList<ImageView>();
        ivlist.add(iv1);
        ivlist.add(iv2);
        ivlist.add(iv3);
    }


    /**
     * Delegates with null attributes, so no XML attributes are applied.
     */
    public NewNineImageView(Context context) {
        this(context, null);
    }

    /**
     * Lists of nine or fewer are held as the same instance the caller passed. Longer lists have
     * their first nine copied into a new held list instead.
     */
    public void setImageList(final ArrayList<IntelligenceListImageUrls> imglist) {
        // at most nine images are kept
        if (imglist.size() > 9) {
            imagelist = new ArrayList<IntelligenceListImageUrls>();
            for (int i = 0; i < 9; i++) {
                imagelist.add(imglist.get(i));
            }
        } else {
            imagelist = imglist;
        }

        // Index 0 of the screen size is used as the screen width in pixels.
        final int phoneWidth = Screens.getScreenSize(context)[0];
        int padding = CommonAppUtil.dip2px(context, 2);
        // Thumbnail side length: for a 1080px screen at density 3, padding is 6 and 32dp is 96,
        // giving (1080 - 12 - 96) / 3 = 324.
        final int ivWidth = (phoneWidth - padding * 2 - CommonAppUtil.dip2px(context, 16 * 2)) / 3;
        int real_size;
        // Two images get two equal squares of (screen width - 43dp) / 2, for example (1080 - 129)
        // / 2 = 475 at density 3; the early return skips the three-thumbnail sizing below.
        if (imagelist.size() == 2) {
            ivlist.get(0).setVisibility(View.VISIBLE);
            ivlist.get(1).setVisibility(View.VISIBLE);
            ivlist.get(2).setVisibility(View.GONE);
            iv_add_image_num.setText("");
            iv_add_image_num.setVisibility(GONE);
            iv3_mask_bg.setVisibility(GONE);
            int perWidth2 = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(43)) / 2;
            for (int i = 0; i < 2; i++) {
                ivlist.get(i).getLayoutParams().width = perWidth2;
                ivlist.get(i).getLayoutParams().height = perWidth2;
                ivlist.get(i).setScaleType(ImageView.ScaleType.CENTER_CROP);

                DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                ImageLoader.getInstance().displayImage(imagelist.get(i).getImgurl(), ivlist.get(i), options);
                imagelist.get(i).setLoaded(true);
            }

            return;
        } else {
            // Hides views that have no image: one image hides the second and third, an empty list
            // hides all three, and three or more hide none.
            for (int i = imagelist.size(); i < 3; i++) {
                ivlist.get(i).setVisibility(View.GONE);
            }
        }
        // With more than three images, only three are drawn and the rest are counted in the badge.
        if (imagelist.size() > 3) {
            real_size = 3;
            iv_add_image_num.setText("+" + (imagelist.size() - 3));
            iv_add_image_num.setVisibility(View.VISIBLE);
            iv3_mask_bg.setVisibility(View.VISIBLE);
        } else {
            real_size = imagelist.size();
            iv_add_image_num.setText("");
            iv_add_image_num.setVisibility(GONE);
            iv3_mask_bg.setVisibility(GONE);
        }

        for (int i = 0; i < real_size; i++) {
            // A single image is shown at 200dp square at once; both loaders target this view, and
            // the Glide callback resizes the view and sets its bitmap once the bitmap arrives.
            if (imagelist.size() == 1) {

                qnType = "-intelligencelist7.0.4";

                ivlist.get(i).setVisibility(View.VISIBLE);

                ivlist.get(0).getLayoutParams().width = ScreenUtils.dip2px(200);
                ivlist.get(0).getLayoutParams().height = ScreenUtils.dip2px(200);
                ivlist.get(0).setScaleType(ImageView.ScaleType.CENTER_CROP);

                // resize the single image to its orientation once the bitmap is known
                final IntelligenceListImageUrls singleItem = imagelist.get(0);
                Glide.with(context)
                        .asBitmap()
                        .load(imagelist.get(0).getImgurl())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The bitmap can arrive after setImageList has run again with
                                // another list, so it is applied only if the held list still holds
                                // exactly this one item.
                                if (imagelist.size() != 1 || imagelist.get(0) != singleItem) {
                                    return;
                                }
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                Log.d("width","width "+width);
                                Log.d("height","height "+height);
                                // Landscape images get a wide box: 1080 - 12 - 192 = 876 wide and
                                // 876 / 1.2 = 730 high at density 3; portrait or square images get
                                // two thumbnails plus padding, 324 * 2 + 6 = 654 wide and 784
                                // high.
                                if (width > height) {
                                    int largeViewWidth = phoneWidth - padding * 2 - CommonAppUtil.dip2px(context, 32 * 2);
                                    int largeViewHeight = (int) (largeViewWidth / 1.2);
                                    ivlist.get(0).getLayoutParams().width = largeViewWidth;
                                    ivlist.get(0).getLayoutParams().height = largeViewHeight;
                                    ivlist.get(0).setScaleType(ImageView.ScaleType.CENTER_CROP);
                                } else {
                                    int heightViewWidth = ivWidth + ivWidth + padding;
                                    int heightViewHeight = (int) (heightViewWidth * 1.2);
                                    ivlist.get(0).getLayoutParams().width = heightViewWidth;
                                    ivlist.get(0).getLayoutParams().height = heightViewHeight;
                                    ivlist.get(0).setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }

                                ivlist.get(0).setImageBitmap(resource);
                            }
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

                DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                ImageLoader.getInstance().displayImage(imagelist.get(i).getImgurl(), ivlist.get(i), options);
                imagelist.get(0).setLoaded(true);
                // Ends the loop after the single image; real_size is already 1 in this case.
                break;
            }
            try {
                qnType = "-intelligencelist7.0.4";
                ivlist.get(i).getLayoutParams().width = ivWidth;
                ivlist.get(i).getLayoutParams().height = ivWidth;
                ivlist.get(i).setScaleType(ImageView.ScaleType.CENTER_CROP);
            } catch (IndexOutOfBoundsException exception) {
                exception.printStackTrace();
            }
            // The mask is sized like a thumbnail so it covers the third image exactly.
            iv3_mask_bg.getLayoutParams().width = ivWidth;
            iv3_mask_bg.getLayoutParams().height = ivWidth;
            iv3_mask_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (!imagelist.get(0).getImgurl().startsWith("http")) {
                qnType = "-intelligencelist7.0.4";
            }
            // Needed because a previous call with fewer images may have hidden this view.
            ivlist.get(i).setVisibility(View.VISIBLE);
            DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
            ImageLoader.getInstance().displayImage(imagelist.get(i).getImgurl(), ivlist.get(i), options);
            imagelist.get(i).setLoaded(true);
        }

    }


    /**
     * For nine or fewer items this is the caller's own list instance, so changes to it show
     * through here.
     */
    public ArrayList<IntelligenceListImageUrls> getImgelist() {
        return imagelist;
    }

    /**
     * Each view's listener captures its fixed index 0 to 2 and reads the listener field at click
     * time; a null listener makes clicks do nothing, and calling this again replaces the listener
     * for all three views.
     */
    public void setOnItemImageClickListener(OnItemImageClickListener itemImageClickListener) {
        mItemImageClickListener = itemImageClickListener;
        for (int i = 0; i < ivlist.size(); i++) {
            final int index = i;
            ivlist.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemImageClickListener != null) {
                        mItemImageClickListener.onItemImageClick(getContext(), (ImageView) v, index);
                    }
                }
            });
        }
    }

    /**
     * Receives taps on a thumbnail; index is the view position, which matches the item's position
     * in the held list because thumbnails show items in list order.
     */
    public interface OnItemImageClickListener {
        void onItemImageClick(Context context, ImageView imageView, int index);
    }
}
