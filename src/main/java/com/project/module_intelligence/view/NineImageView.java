/*
 * Shows up to nine image URLs in a fixed set of nine ImageView slots, choosing which slots are
 * visible and how large they are from the image count. setImageList keeps a copy of at most nine
 * entries, sets every slot's visibility, sizes the visible slots from the screen width, starts
 * each load through Universal Image Loader and marks each loaded entry. A single image is also
 * fetched with Glide so its slot can be resized to the bitmap's orientation. Counts 2, 4, 5, 7 and
 * 8 leave slot 2 hidden (and slot 5 for seven), so a slot index and an image's position can
 * differ. Both click setters report slot indexes; the newer one also reports the image position,
 * which it takes from which slots are hidden when it is called, so it must run after setImageList.
 */
package com.project.module_intelligence.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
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

public class NineImageView extends LinearLayout {

    private Context context;
    /**
     * Entries currently shown, at most nine; for four images it also holds an empty placeholder at
     * index 2, so it then has five entries whose indexes match the slot indexes.
     */
    private ArrayList<IntelligenceListImageUrls> imagelist;
    /**
     * The nine slots; every index used by setImageList and by the click listeners is a position in
     * this list.
     */
    private ArrayList<ImageView> ivlist;

    private OnItemImageClickListener mItemImageClickListener;
    /**
     * Read when a slot is tapped rather than captured by the handlers, so a null here makes taps
     * on every slot do nothing.
     */
    private OnNewItemImageClickListener OnNewItemImageClickListener;

    private ImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9;

    String qnType = "-squarelistsmall";

    public NineImageView(Context context) {
        this(context, null);
    }

    public NineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        imagelist = new ArrayList<>();
        ivlist = new ArrayList<>();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view is what lets the findViewById calls below find the nine slots.
        inflater.inflate(R.layout.layout_nine_image_view, this, true);

        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        iv4 = (ImageView) findViewById(R.id.iv4);
        iv5 = (ImageView) findViewById(R.id.iv5);
        iv6 = (ImageView) findViewById(R.id.iv6);
        iv7 = (ImageView) findViewById(R.id.iv7);
        iv8 = (ImageView) findViewById(R.id.iv8);
        iv9 = (ImageView) findViewById(R.id.iv9);

        // Adding iv1 to iv9 in this order fixes slot indexes 0 to 8; the layout branches in
        // setImageList depend on this order.
        ivlist = new ArrayList<>();
        ivlist.add(iv1);
        ivlist.add(iv2);
        ivlist.add(iv3);
        ivlist.add(iv4);
        ivlist.add(iv5);
        ivlist.add(iv6);
        ivlist.add(iv7);
        ivlist.add(iv8);
        ivlist.add(iv9);
    }


    /**
     * Only the first nine entries are ever shown. A list of nine or fewer is copied, so the
     * placeholder added for four images does not change the caller's list.
     */
    public void setImageList(ArrayList<IntelligenceListImageUrls> imagelist) {
        // An empty list gives an empty copy and a null list throws here; the copy holds the same
        // entry objects as the caller's list, so setLoaded below also marks the caller's entries.
        this.imagelist = new ArrayList<>(imagelist.subList(0, Math.min(9, imagelist.size())));

        final int screenWidth = Screens.getScreenSize(context)[0];
        int padding = CommonAppUtil.dip2px(context, 2);
        // If dip2px gives 6 px for 2 and 96 px for 32 on a 1080 px wide screen, itemWidth is (1080
        // - 12 - 96) / 3 = 324 px; this third-width is used for three, six and nine images and for
        // the single-image resize.
        int itemWidth = (screenWidth - 2 * padding - CommonAppUtil.dip2px(context, 32)) / 3;


        // Each branch sets the visibility of all nine slots, so slots shown by an earlier call
        // with a different count do not stay visible.
        if (this.imagelist.size() == 2) {

            ivlist.get(0).setVisibility(View.VISIBLE);
            ivlist.get(1).setVisibility(View.VISIBLE);
            ivlist.get(3).setVisibility(View.GONE);
            ivlist.get(4).setVisibility(View.GONE);

            ivlist.get(2).setVisibility(View.GONE);
            ivlist.get(5).setVisibility(View.GONE);
            ivlist.get(6).setVisibility(View.GONE);
            ivlist.get(7).setVisibility(View.GONE);
            ivlist.get(8).setVisibility(View.GONE);

            // Two images take slots 0 and 1, each square and half of the screen width after 43 dp
            // is taken off.
            int itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(43)) / 2;

            for (int i = 0; i < 2; i++) {
                ivlist.get(i).getLayoutParams().width = itemSize;
                ivlist.get(i).getLayoutParams().height = itemSize;
                ivlist.get(i).setScaleType(ImageView.ScaleType.CENTER_CROP);
                DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                ImageLoader.getInstance().displayImage(this.imagelist.get(i).getImgurl(),ivlist.get(i),options);
                this.imagelist.get(i).setLoaded(true);
            }


        } else if (this.imagelist.size() == 5) {

            // Five images: images 0 and 1 go to slots 0 and 1 at half width, images 2 to 4 go to
            // slots 3 to 5 at a third of the width less 46 dp, and slot 2 stays hidden.
            ivlist.get(0).setVisibility(View.VISIBLE);
            ivlist.get(1).setVisibility(View.VISIBLE);
            ivlist.get(3).setVisibility(View.VISIBLE);
            ivlist.get(4).setVisibility(View.VISIBLE);
            ivlist.get(5).setVisibility(View.VISIBLE);

            ivlist.get(2).setVisibility(View.GONE);
            ivlist.get(6).setVisibility(View.GONE);
            ivlist.get(7).setVisibility(View.GONE);
            ivlist.get(8).setVisibility(View.GONE);

            for (int i = 0; i < 5; i++) {

                if (i < 2) {
                    int itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(43)) / 2;
                    ivlist.get(i).getLayoutParams().width = itemSize;
                    ivlist.get(i).getLayoutParams().height = itemSize;
                    ivlist.get(i).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    ImageLoader.getInstance().displayImage(this.imagelist.get(i).getImgurl(),ivlist.get(i),options);
                    this.imagelist.get(i).setLoaded(true);
                } else {
                    int itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(46)) / 3;
                    // The offset of one skips hidden slot 2, so image 2 lands in slot 3 and image
                    // 4 in slot 5.
                    ivlist.get(i + 1).getLayoutParams().width = itemSize;
                    ivlist.get(i + 1).getLayoutParams().height = itemSize;
                    ivlist.get(i + 1).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    ImageLoader.getInstance().displayImage(this.imagelist.get(i).getImgurl(), ivlist.get(i + 1), options);
                    this.imagelist.get(i).setLoaded(true);
                }
            }

        } else if (this.imagelist.size() == 7) {

            // Seven images: two half-width rows in slots 0, 1, 3 and 4, then three third-width
            // slots 6 to 8; slots 2 and 5 stay hidden.
            ivlist.get(0).setVisibility(View.VISIBLE);
            ivlist.get(1).setVisibility(View.VISIBLE);
            ivlist.get(3).setVisibility(View.VISIBLE);
            ivlist.get(4).setVisibility(View.VISIBLE);
            ivlist.get(6).setVisibility(View.VISIBLE);
            ivlist.get(7).setVisibility(View.VISIBLE);
            ivlist.get(8).setVisibility(View.VISIBLE);

            ivlist.get(2).setVisibility(View.GONE);
            ivlist.get(5).setVisibility(View.GONE);

            for (int i = 0; i < 7; i++) {

                if (i < 2) {
                    int itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(43)) / 2;
                    ivlist.get(i).getLayoutParams().width = itemSize;
                    ivlist.get(i).getLayoutParams().height = itemSize;
                    ivlist.get(i).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    ImageLoader.getInstance().displayImage(this.imagelist.get(i).getImgurl(), ivlist.get(i), options);
                    this.imagelist.get(i).setLoaded(true);
                } else if (i < 4) {
                    int itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(43)) / 2;
                    // The offset of one skips slot 2: images 2 and 3 land in slots 3 and 4.
                    ivlist.get(i + 1).getLayoutParams().width = itemSize;
                    ivlist.get(i + 1).getLayoutParams().height = itemSize;
                    ivlist.get(i + 1).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    ImageLoader.getInstance().displayImage(this.imagelist.get(i).getImgurl(), ivlist.get(i + 1), options);
                    this.imagelist.get(i).setLoaded(true);
                } else {
                    int itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(46)) / 3;
                    // The offset of two skips slots 2 and 5: image 4 lands in slot 6 and image 6
                    // in slot 8.
                    ivlist.get(i+2).getLayoutParams().width = itemSize;
                    ivlist.get(i+2).getLayoutParams().height = itemSize;
                    ivlist.get(i+2).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    ImageLoader.getInstance().displayImage(this.imagelist.get(i).getImgurl(), ivlist.get(i+2), options);
                    this.imagelist.get(i).setLoaded(true);
                }
            }
        } else if (imagelist.size() == 8) {

            // Eight images: only slot 2 is hidden; images 0 and 1 fill slots 0 and 1 at half
            // width, images 2 to 7 fill slots 3 to 8 at third width.
            ivlist.get(0).setVisibility(View.VISIBLE);
            ivlist.get(1).setVisibility(View.VISIBLE);
            ivlist.get(3).setVisibility(View.VISIBLE);
            ivlist.get(4).setVisibility(View.VISIBLE);
            ivlist.get(5).setVisibility(View.VISIBLE);
            ivlist.get(6).setVisibility(View.VISIBLE);
            ivlist.get(7).setVisibility(View.VISIBLE);
            ivlist.get(8).setVisibility(View.VISIBLE);

            ivlist.get(2).setVisibility(View.GONE);

            for (int i = 0; i < 8; i++) {

                if (i < 2) {
                    int itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(43)) / 2;
                    ivlist.get(i).getLayoutParams().width = itemSize;
                    ivlist.get(i).getLayoutParams().height = itemSize;
                    ivlist.get(i).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    ImageLoader.getInstance().displayImage(this.imagelist.get(i).getImgurl(), ivlist.get(i), options);
                    this.imagelist.get(i).setLoaded(true);
                } else {
                    int itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(46)) / 3;
                    ivlist.get(i+1).getLayoutParams().width = itemSize;
                    ivlist.get(i+1).getLayoutParams().height = itemSize;
                    ivlist.get(i+1).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    ImageLoader.getInstance().displayImage(this.imagelist.get(i).getImgurl(), ivlist.get(i+1), options);
                    this.imagelist.get(i).setLoaded(true);
                }
            }
        } else if (this.imagelist.size() == 4) {

            // Four images fill slots 0, 1, 3 and 4, all square at half width.
            ivlist.get(0).setVisibility(View.VISIBLE);
            ivlist.get(1).setVisibility(View.VISIBLE);

            ivlist.get(3).setVisibility(View.VISIBLE);
            ivlist.get(4).setVisibility(View.VISIBLE);

            ivlist.get(2).setVisibility(View.GONE);
            ivlist.get(5).setVisibility(View.GONE);
            ivlist.get(6).setVisibility(View.GONE);
            ivlist.get(7).setVisibility(View.GONE);
            ivlist.get(8).setVisibility(View.GONE);

            qnType = "-intelligencelist7.0.4";
            if (!this.imagelist.get(0).getImgurl().startsWith("http")) {
                qnType = "-intelligencelist7.0.4";
            }

            // Placeholder so that the four images land in a 2x2 grid around the hidden third slot
            IntelligenceListImageUrls intelligenceListImageUrls = new IntelligenceListImageUrls();
            // After the insert the copy has five entries and images 2 and 3 sit at indexes 3 and
            // 4, the same as their slots, so one index serves both in the loop below; getImgelist
            // returns this padded list.
            this.imagelist.add(2, intelligenceListImageUrls);

            int itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(43)) / 2;

            for (int i = 0; i < 5; i++) {
                // Index 2 is the placeholder, which is never loaded or marked loaded.
                if (i != 2) {
                    ivlist.get(i).getLayoutParams().width = itemSize;
                    ivlist.get(i).getLayoutParams().height = itemSize;
                    ivlist.get(i).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    ImageLoader.getInstance().displayImage(this.imagelist.get(i).getImgurl(), ivlist.get(i), options);
                    this.imagelist.get(i).setLoaded(true);
                } else {
                    continue;
                }
            }
        } else {
            // Counts 0, 1, 3, 6 and 9 arrive here; slots from the count up to 8 are hidden, so an
            // empty list hides all nine and the loop below does not run.
            for (int i = this.imagelist.size(); i < 9; i++) {
                ivlist.get(i).setVisibility(View.GONE);
            }

            for (int i = 0; i < this.imagelist.size(); i++) {
                // A single image starts at 200 dp square until its bitmap size is known.
                if (this.imagelist.size() == 1) {

                    qnType = "-intelligencelist7.0.4";
                    ivlist.get(i).setVisibility(View.VISIBLE);
                    ivlist.get(i).getLayoutParams().width = ScreenUtils.dip2px(200);

                    ivlist.get(i).getLayoutParams().height = ScreenUtils.dip2px(200);
                    ivlist.get(i).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Captures the URL for this call so the callback can tell whether the view has
                    // since been given another list.
                    final String boundUrl = this.imagelist.get(0).getImgurl();
                    Glide.with(context).asBitmap()
                            .load(this.imagelist.get(0).getImgurl())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Skips the resize when a later setImageList left more than
                                    // one image or a different first URL, so a late bitmap cannot
                                    // resize the slot or replace another image.
                                    if (NineImageView.this.imagelist.size() != 1
                                            || !TextUtils.equals(boundUrl, NineImageView.this.imagelist.get(0).getImgurl())) {
                                        return;
                                    }
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    Log.d("width", "width " + width);
                                    Log.d("height", "height " + height);
                                    // Landscape bitmaps get the width less padding and 64 dp, with
                                    // height width / 1.2: in the 1080 px example 876 by 730.
                                    // Square and portrait bitmaps get two thirds plus padding with
                                    // height width * 1.2: 654 by 784.
                                    if (width > height) {
                                        int size = screenWidth - 2 * padding - CommonAppUtil.dip2px(context, 64);
                                        ivlist.get(0).getLayoutParams().width = size;
                                        ivlist.get(0).getLayoutParams().height = (int) (size / 1.2);
                                        ivlist.get(0).setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    } else {
                                        int size = itemWidth + itemWidth + padding;
                                        ivlist.get(0).getLayoutParams().width = size;
                                        ivlist.get(0).getLayoutParams().height = (int) (size * 1.2);
                                        ivlist.get(0).setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    }
                                    ivlist.get(0).setImageBitmap(resource);
                                }
                            });

                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                    // Slot 0 is also handed to Universal Image Loader with the same URL; the Glide
                    // callback sets its own bitmap on the slot when it arrives.
                    ImageLoader.getInstance().displayImage(this.imagelist.get(i).getImgurl(), ivlist.get(i), options);
                    imagelist.get(0).setLoaded(true);
                    // Ends setImageList; with one image there is no further iteration.
                    return;
                }
                try {

                    qnType = "-intelligencelist7.0.4";
                    // Three, six or nine images: each slot is a square of itemWidth and the slot
                    // index equals the image index.
                    ivlist.get(i).getLayoutParams().width = itemWidth;
                    ivlist.get(i).getLayoutParams().height = itemWidth;
                    ivlist.get(i).setScaleType(ImageView.ScaleType.CENTER_CROP);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                if (!this.imagelist.get(0).getImgurl().startsWith("http")) {

                    qnType = "-intelligencelist7.0.4";
                }
                // Set visible here because an earlier call may have hidden this slot.
                ivlist.get(i).setVisibility(View.VISIBLE);
                DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 600);
                ImageLoader.getInstance().displayImage(this.imagelist.get(i).getImgurl(), ivlist.get(i), options);
                this.imagelist.get(i).setLoaded(true);
            }
        }
    }

    /**
     * Returns the internal list itself; after four images it holds the placeholder at index 2, so
     * only in that layout (and for counts 1, 2, 3, 6 and 9) do its indexes match slot indexes,
     * while for 5, 7 and 8 images they differ.
     */
    public ArrayList<IntelligenceListImageUrls> getImgelist() {
        return imagelist;
    }

    /**
     * Puts a handler on all nine slots that reports the slot index 0 to 8, not the image position:
     * with five images a tap on slot 3 reports 3 though it shows image 2.
     */
    public void setOnItemImageClickListener(OnItemImageClickListener imageClickListener) {
        this.mItemImageClickListener = imageClickListener;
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
     * Call after setImageList: each currentItem is fixed from the slots' visibility at this
     * moment, and a later setImageList with another count leaves them stale until this is called
     * again.
     */
    public void setOnNewItemImageClickListener(OnNewItemImageClickListener imageClickListener) {
        this.OnNewItemImageClickListener = imageClickListener;
        // Counts the hidden slots at or before the current slot.
        int gone_num = 0;
        for (int i = 0; i < ivlist.size(); i++) {
            final int index = i;

            if (ivlist.get(index).getVisibility() == View.GONE) {
                gone_num = gone_num +1;
            }

            // Image position is the slot index minus the hidden slots so far. With seven images
            // slots 2 and 5 are hidden, so slot 6 gives 6 - 2 = 4; with four images slot 3 gives
            // 2, a position among the four given images, not in getImgelist's padded list.
            final  int currentItem = index -  gone_num;

            ivlist.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OnNewItemImageClickListener != null) {
                        OnNewItemImageClickListener.onItemImageClick(getContext(), (ImageView) v, index , currentItem);
                    }
                }
            });
        }
    }


    /**
     * index is the tapped slot's position, 0 to 8.
     */
    public interface OnItemImageClickListener {
        void onItemImageClick(Context context, ImageView imageView, int index);
    }

    /**
     * index is the tapped slot, currentItem the image's position among the shown images.
     */
    public interface OnNewItemImageClickListener {
        void onItemImageClick(Context context, ImageView imageView, int index ,int currentItem);
    }

}
