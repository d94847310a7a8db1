// Stand-in for SuperLike (com.sum.slike, not served): the images of a like burst, from drawable resources: random
// ones for the burst, digits for the combo count, and level images (each decoded once).
package com.sum.slike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import java.util.Random;

public class BitmapProvider {
    public interface Provider {
        Bitmap getRandomBitmap();

        Bitmap getNumberBitmap(int number);

        Bitmap getLevelBitmap(int level);
    }

    public static class Builder {
        private final Context context;
        private int[] drawables = new int[0];
        private int[] numbers = new int[0];
        private int[] levels = new int[0];

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setDrawableArray(int[] drawables) { this.drawables = drawables; return this; }
        public Builder setNumberDrawableArray(int[] numbers) { this.numbers = numbers; return this; }
        public Builder setLevelDrawableArray(int[] levels) { this.levels = levels; return this; }

        public Provider build() {
            final Random random = new Random();
            final SparseArray<Bitmap> decoded = new SparseArray<>();
            return new Provider() {
                private Bitmap decode(int[] ids, int index) {
                    if (index < 0 || index >= ids.length) return null;
                    Bitmap bitmap = decoded.get(ids[index]);
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(), ids[index]);
                        decoded.put(ids[index], bitmap);
                    }
                    return bitmap;
                }

                @Override public Bitmap getRandomBitmap() { return drawables.length == 0 ? null : decode(drawables, random.nextInt(drawables.length)); }
                @Override public Bitmap getNumberBitmap(int number) { return decode(numbers, number); }
                @Override public Bitmap getLevelBitmap(int level) { return decode(levels, level); }
            };
        }
    }
}
