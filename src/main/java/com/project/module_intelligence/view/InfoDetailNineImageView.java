/*
 * Shows up to nine post images in a fixed set of nine ImageViews, choosing which slots are visible
 * and how large each is from the image count. The constructor inflates the layout and keeps the
 * nine views in ivList in order, and setImageList then addresses them by slot index 0 to 8. It
 * loads URLs through Universal Image Loader, or through Glide when there is a single image. Counts
 * of 2, 4, 5, 7 and 8 get mixed layouts of large and small squares that skip some slots, and the
 * other counts fill slots from 0 with equal squares. getImgelist exposes the stored list, and
 * setOnItemImageClickListener reports clicks by slot index.
 */
package com.project.module_intelligence.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.intelligence.obj.IntelligenceListImageUrls;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.Screens;
import com.project.intelligence.R;

import java.util.ArrayList;

public class InfoDetailNineImageView extends LinearLayout {
    private Context context;
    /**
     * Copy of the last list given to setImageList, cut to nine entries; after a four-image call it
     * also holds an empty placeholder at index 2.
     */
    private ArrayList<IntelligenceListImageUrls> imageList;
    /**
     * The nine views in slot order 0 to 8; every layout branch and each click index depend on this
     * order.
     */
    private ArrayList<ImageView> ivList;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private ImageView iv5;
    private ImageView iv6;
    private ImageView iv7;
    private ImageView iv8;
    private ImageView iv9;
    String qnType = "-squarelistsmall";
    private OnItemImageClickListener mItemImageClickListener;

    public InfoDetailNineImageView(Context context) {
        this(context, null);
    }

    public InfoDetailNineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        imageList = new ArrayList<>();
        ivList = new ArrayList<>();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is attached to this view, so the findViewById calls below search its children
        // and must find iv1 to iv9.
        inflater.inflate(R.layout.layout_infodetail_nine_image_view, this, true);
        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        iv4 = (ImageView) findViewById(R.id.iv4);
        iv5 = (ImageView) findViewById(R.id.iv5);
        iv6 = (ImageView) findViewById(R.id.iv6);
        iv7 = (ImageView) findViewById(R.id.iv7);
        iv8 = (ImageView) findViewById(R.id.iv8);
        iv9 = (ImageView) findViewById(R.id.iv9);

        ivList.add(iv1);
        ivList.add(iv2);
        ivList.add(iv3);
        ivList.add(iv4);
        ivList.add(iv5);
        ivList.add(iv6);
        ivList.add(iv7);
        ivList.add(iv8);
        ivList.add(iv9);
    }

    /**
     * Keeps at most nine images. With nine or fewer, a copy of the caller's list is stored, so the
     * placeholder added for four images does not change the caller's list.
     */
    public void setImageList(final ArrayList<IntelligenceListImageUrls> imageList) {
        this.imageList = new ArrayList<>(imageList.subList(0, Math.min(9, imageList.size())));
        // itemWidth is the side of a square in the equal-width layouts: the screen width less two
        // 2 dp gaps and 16 dp margins on each side, split in three. At 1080 px and 3 px per dp
        // that is (1080 - 12 - 96) / 3 = 324.
        final int screenWidth = Screens.getScreenSize(context)[0];
        final int padding = CommonAppUtil.dip2px(context, 2);
        final int itemWidth = (screenWidth - 2 * padding - CommonAppUtil.dip2px(context, 16 * 2)) / 3;
        // Two images: slots 0 and 1 show as large squares, and every other slot is hidden.
        if (this.imageList.size() == 2) {
            ivList.get(0).setVisibility(View.VISIBLE);
            ivList.get(1).setVisibility(View.VISIBLE);
            ivList.get(3).setVisibility(View.GONE);
            ivList.get(4).setVisibility(View.GONE);
            ivList.get(2).setVisibility(View.GONE);
            ivList.get(5).setVisibility(View.GONE);
            ivList.get(6).setVisibility(View.GONE);
            ivList.get(7).setVisibility(View.GONE);
            ivList.get(8).setVisibility(View.GONE);
            for (int s = 0; s < 2; s++) {
                // Large square side: half of the screen width less 43 dp, e.g. (1080 - 129) / 2 =
                // 475 at 3 px per dp.
                int itemWidthTwo = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(43)) / 2;
                ivList.get(s).getLayoutParams().width = itemWidthTwo;
                ivList.get(s).getLayoutParams().height = itemWidthTwo;
                ivList.get(s).setScaleType(ImageView.ScaleType.CENTER_CROP);
                DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                ImageLoader.getInstance().displayImage(this.imageList.get(s).getImgurl(), ivList.get(s), options);
                // The item is marked loaded as soon as the load is requested, not when the image
                // arrives.
                this.imageList.get(s).setLoaded(true);
            }
        } else if (this.imageList.size() == 5) {
            ivList.get(0).setVisibility(View.VISIBLE);
            ivList.get(1).setVisibility(View.VISIBLE);
            ivList.get(3).setVisibility(View.VISIBLE);
            ivList.get(4).setVisibility(View.VISIBLE);
            ivList.get(5).setVisibility(View.VISIBLE);
            ivList.get(2).setVisibility(View.GONE);
            ivList.get(6).setVisibility(View.GONE);
            ivList.get(7).setVisibility(View.GONE);
            ivList.get(8).setVisibility(View.GONE);

            for (int s = 0; s < 5; s++) {
                if (s < 2) {
                    int itemWidthTwo = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(43)) / 2;
                    ivList.get(s).getLayoutParams().width = itemWidthTwo;
                    ivList.get(s).getLayoutParams().height = itemWidthTwo;
                    ivList.get(s).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    ImageLoader.getInstance().displayImage(this.imageList.get(s).getImgurl(), ivList.get(s), options);
                    this.imageList.get(s).setLoaded(true);
                } else {
                    // Small square side: a third of the screen width less 46 dp, e.g. (1080 - 138)
                    // / 3 = 314 at 3 px per dp.
                    int itemWidthFive = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(46)) / 3;
                    ivList.get(s + 1).getLayoutParams().width = itemWidthFive;
                    ivList.get(s + 1).getLayoutParams().height = itemWidthFive;
                    ivList.get(s + 1).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    ImageLoader.getInstance().displayImage(this.imageList.get(s).getImgurl(), ivList.get(s + 1), options);
                    this.imageList.get(s).setLoaded(true);
                }

            }
        } else if (this.imageList.size() == 7) {
            ivList.get(0).setVisibility(View.VISIBLE);
            ivList.get(1).setVisibility(View.VISIBLE);
            ivList.get(3).setVisibility(View.VISIBLE);
            ivList.get(4).setVisibility(View.VISIBLE);
            ivList.get(6).setVisibility(View.VISIBLE);
            ivList.get(7).setVisibility(View.VISIBLE);
            ivList.get(8).setVisibility(View.VISIBLE);
            ivList.get(2).setVisibility(View.GONE);
            ivList.get(5).setVisibility(View.GONE);

            for (int s = 0; s < 7; s++) {
                if (s < 2) {
                    int itemWidthTwo = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(43)) / 2;
                    ivList.get(s).getLayoutParams().width = itemWidthTwo;
                    ivList.get(s).getLayoutParams().height = itemWidthTwo;
                    ivList.get(s).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    ImageLoader.getInstance().displayImage(this.imageList.get(s).getImgurl(), ivList.get(s), options);
                    this.imageList.get(s).setLoaded(true);
                } else if (s < 4) {
                    int itemWidthTwo = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(43)) / 2;
                    ivList.get(s + 1).getLayoutParams().width = itemWidthTwo;
                    ivList.get(s + 1).getLayoutParams().height = itemWidthTwo;
                    ivList.get(s + 1).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    ImageLoader.getInstance().displayImage(this.imageList.get(s).getImgurl(), ivList.get(s + 1), options);
                    this.imageList.get(s).setLoaded(true);
                } else {
                    int itemWidthFive = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(46)) / 3;
                    ivList.get(s + 2).getLayoutParams().width = itemWidthFive;
                    ivList.get(s + 2).getLayoutParams().height = itemWidthFive;
                    ivList.get(s + 2).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    ImageLoader.getInstance().displayImage(this.imageList.get(s).getImgurl(), ivList.get(s + 2), options);
                    this.imageList.get(s).setLoaded(true);
                }
            }
        } else if (imageList.size() == 8) {
            ivList.get(0).setVisibility(View.VISIBLE);
            ivList.get(1).setVisibility(View.VISIBLE);

            ivList.get(3).setVisibility(View.VISIBLE);
            ivList.get(4).setVisibility(View.VISIBLE);
            ivList.get(5).setVisibility(View.VISIBLE);
            ivList.get(6).setVisibility(View.VISIBLE);
            ivList.get(7).setVisibility(View.VISIBLE);
            ivList.get(8).setVisibility(View.VISIBLE);
            ivList.get(2).setVisibility(View.GONE);
            for (int s = 0; s < 8; s++) {
                if (s < 2) {
                    int itemWidthTwo = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(43)) / 2;
                    ivList.get(s).getLayoutParams().width = itemWidthTwo;
                    ivList.get(s).getLayoutParams().height = itemWidthTwo;
                    ivList.get(s).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    ImageLoader.getInstance().displayImage(this.imageList.get(s).getImgurl(), ivList.get(s), options);
                    this.imageList.get(s).setLoaded(true);
                } else {
                    int itemWidthFive = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(46)) / 3;
                    ivList.get(s + 1).getLayoutParams().width = itemWidthFive;
                    ivList.get(s + 1).getLayoutParams().height = itemWidthFive;
                    ivList.get(s + 1).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    ImageLoader.getInstance().displayImage(this.imageList.get(s).getImgurl(), ivList.get(s + 1), options);
                    this.imageList.get(s).setLoaded(true);
                }

            }
        } else if (this.imageList.size() == 4) {
            ivList.get(0).setVisibility(View.VISIBLE);
            ivList.get(1).setVisibility(View.VISIBLE);
            ivList.get(3).setVisibility(View.VISIBLE);
            ivList.get(4).setVisibility(View.VISIBLE);
            ivList.get(2).setVisibility(View.GONE);
            ivList.get(5).setVisibility(View.GONE);
            ivList.get(6).setVisibility(View.GONE);
            ivList.get(7).setVisibility(View.GONE);
            ivList.get(8).setVisibility(View.GONE);
            qnType = (this.imageList.get(0).getImgurl().startsWith("http")) ? "-intelligencelist7.0.4" : "-intelligencelist7.0.4";
            // The empty placeholder at index 2 makes list indices equal slot indices, so image 2
            // lands in slot 3 and image 3 in slot 4. The stored list then has five entries, and
            // getImgelist returns all five.
            this.imageList.add(2, new IntelligenceListImageUrls());
            for (int s = 0; s < 5; s++) {
                // Index 2 is the placeholder and its slot stays hidden, so it gets no size or
                // load.
                if (s == 2) continue;
                int itemWidthTwo = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(43)) / 2;
                ivList.get(s).getLayoutParams().width = itemWidthTwo;
                ivList.get(s).getLayoutParams().height = itemWidthTwo;
                ivList.get(s).setScaleType(ImageView.ScaleType.CENTER_CROP);
                DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                ImageLoader.getInstance().displayImage(this.imageList.get(s).getImgurl(), ivList.get(s), options);
                this.imageList.get(s).setLoaded(true);
            }
        } else {
            for (int i = this.imageList.size(); i < 9; i++) {
                try {
                    ivList.get(i).setVisibility(View.GONE);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; i < this.imageList.size(); i++) {
                if (this.imageList.size() == 1) {
                    qnType = "-intelligencelist7.0.4";
                    try {
                        ivList.get(i).setVisibility(View.VISIBLE);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    // A single image is sized from the loaded bitmap's orientation
                    final IntelligenceListImageUrls single = this.imageList.get(0);
                    // Glide loads a raw Bitmap into a plain target rather than into the view, so
                    // sizing and display both happen in the callback below.
                    Glide.with(context).asBitmap().load(this.imageList.get(0).getImgurl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The bitmap arrives later. If setImageList has since stored a
                            // different list or a different first item, this late result is
                            // dropped so it cannot overwrite the newer layout.
                            if (InfoDetailNineImageView.this.imageList.size() != 1
                                    || InfoDetailNineImageView.this.imageList.get(0) != single) {
                                return;
                            }
                            // Landscape: width is the screen less the gaps and 32 dp margins each
                            // side, and height is width / 1.2, e.g. 1080 - 12 - 192 = 876 wide and
                            // 730 high. Portrait or square goes to the other branch: two grid
                            // cells plus a gap wide and 1.2 times that high, e.g. 654 by 784.
                            if (resource.getWidth() > resource.getHeight()) {
                                int itemWidthSix = screenWidth - padding * 2 - CommonAppUtil.dip2px(context, 16 * 4);
                                ivList.get(0).getLayoutParams().width = itemWidthSix;
                                ivList.get(0).getLayoutParams().height = (int) (itemWidthSix / 1.2);
                                ivList.get(0).setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                ivList.get(0).getLayoutParams().width = itemWidth * 2 + padding;
                                ivList.get(0).getLayoutParams().height = (int) ((itemWidth * 2 + padding) * 1.2);
                                ivList.get(0).setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                            ivList.get(0).setImageBitmap(resource);
                        }
                    });
                    // imageList here is the parameter, but the stored copy holds the same element
                    // objects, so this marks the item that is shown.
                    imageList.get(0).setLoaded(true);
                    return;
                } else {
                    try {
                        qnType = "-intelligencelist7.0.4";
                        // Equal squares of itemWidth, e.g. 324 px at 1080 px and 3 px per dp, for
                        // three, six or nine images.
                        ivList.get(i).getLayoutParams().width = itemWidth;
                        ivList.get(i).getLayoutParams().height = itemWidth;
                        ivList.get(i).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                    qnType = (this.imageList.get(0).getImgurl().startsWith("http")) ? "-intelligencelist7.0.4" : "-intelligencelist7.0.4";

                    try {
                        ivList.get(i).setVisibility(View.VISIBLE);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    // Loads through Universal Image Loader with the shared placeholder options,
                    // the same call the mixed layouts use.
                    ImageLoader.getInstance().displayImage(this.imageList.get(i).getImgurl(), ivList.get(i), options);
                    this.imageList.get(i).setLoaded(true);
                }
            }
        }
    }

    /**
     * Returns the stored list itself, not a copy. After a four-image call it includes the
     * placeholder at index 2, so a slot index from a click picks the matching image in that
     * layout.
     */
    public ArrayList<IntelligenceListImageUrls> getImgelist() {
        return this.imageList;
    }

    public interface OnItemImageClickListener {
        void onItemImageClick(Context context, ImageView imageView, int index);
    }

    /**
     * Attaches a handler to all nine views, whether visible or not. Each handler reports its slot
     * index, which matches the stored list's index when image i sits in slot i: for 1, 2, 3, 6 and
     * 9 images, and for 4 with its placeholder.
     */
    public void setOnItemImageClickListener(OnItemImageClickListener mItemImageClickListener) {
        this.mItemImageClickListener = mItemImageClickListener;
        for (int i = 0; i < ivList.size(); i++) {
            final int index = i;
            ivList.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read on each click, so a listener set or cleared later takes
                    // effect without attaching the handlers again.
                    if (InfoDetailNineImageView.this.mItemImageClickListener != null) {
                        InfoDetailNineImageView.this.mItemImageClickListener.onItemImageClick(getContext(),
                                (ImageView) v,
                                index);
                    }
                }
            });
        }
    }

}
