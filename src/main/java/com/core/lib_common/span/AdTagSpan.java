/*
 * Configures a TagSpan from an Args builder instead of from the parent's resource-and-int
 * constructor. The builder holds sizes in dp and sp plus raw colour ints, and the constructor
 * converts them to pixels with the parent's dp() and sp() helpers. Unlike that other constructor,
 * it sets no left margin, takes a background fill and its own stroke colour, and fixes the corner
 * radius at 2dp.
 */
package com.core.lib_common.span;

import android.content.Context;

/** A {@link TagSpan} set up by {@link Args}: the label before an advert's (or tagged) title. */
public class AdTagSpan extends TagSpan {

    public AdTagSpan(Args args) {
        // The context has to be set first, because dp() and sp() read its display metrics.
        super(args.context);
        paddingLeft = dp(args.paddingLeft);
        paddingTop = dp(args.paddingTop);
        paddingRight = dp(args.paddingRight);
        paddingBottom = dp(args.paddingBottom);
        marginRight = dp(args.marginRight);
        textSize = sp(args.textSize);
        textColor = args.textColor;
        bgColor = args.bgColor;
        strokeColor = args.strokeColor;
        // With strokeColor left at 0 the outline is transparent, so only the fill, if any, shows.
        strokeWidth = dp(args.strokeWidth);
        radius = dp(2);
    }

    public static class Args {
        final Context context;
        float paddingLeft, paddingTop, paddingRight, paddingBottom, marginRight;
        /**
         * Text defaults to 10sp, and colours default to 0, which TagSpan treats as no background
         * fill.
         */
        float textSize = 10;
        int textColor, bgColor, strokeColor;
        float strokeWidth;

        public Args(Context context) {
            this.context = context;
        }

        public Args setPaddingLeft(float dp) {
            paddingLeft = dp;
            return this;
        }

        public Args setPaddingTop(float dp) {
            paddingTop = dp;
            return this;
        }

        public Args setPaddingRight(float dp) {
            paddingRight = dp;
            return this;
        }

        public Args setPaddingBottom(float dp) {
            paddingBottom = dp;
            return this;
        }

        public Args setMarginRight(float dp) {
            marginRight = dp;
            return this;
        }

        public Args setTextSize(float sp) {
            textSize = sp;
            return this;
        }

        public Args setTextColor(int color) {
            textColor = color;
            return this;
        }

        public Args setBgColor(int color) {
            bgColor = color;
            return this;
        }

        public Args setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Args setStrokeWidth(float dp) {
            strokeWidth = dp;
            return this;
        }
    }
}
