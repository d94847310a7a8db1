/*
 * Builds press and selection state drawables and loads images from URLs onto views. The resource
 * variants combine two drawable resources into a StateListDrawable and set it as the view
 * background at once. The network variants fetch in an AsyncTask: doInBackground calls
 * loadImageFromNet off the main thread, and onPostExecute hands the result to an ImageView or a
 * LoadDrawableListener on the main thread. Each network call starts a new task, and a failed
 * download comes back from loadImageFromNet as null.
 */
package com.project.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SelectorUtil {
    static String TAG = "SelectorUtil";
    public static void addSelectorFromDrawable(Context ctx, int normalReousce, int pressedResource, ImageView imageView){
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable normal = ctx.getResources().getDrawable(normalReousce);
        Drawable pressed = ctx.getResources().getDrawable(pressedResource);
        // A StateListDrawable uses the first entry whose states match, so pressed is checked
        // first, then selected, and the -state_pressed entry acts as the default for any unpressed
        // view; a selected but unpressed view therefore shows the pressed image.
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[] {android.R.attr.state_selected}, pressed);
        stateListDrawable.addState(new int[] {-android.R.attr.state_pressed}, normal);
        imageView.setBackgroundDrawable(stateListDrawable);
    }

    /**
     * Same state order as the ImageView overload, applied to a Button background.
     */
    public static void addSelectorFromDrawable(Context ctx, int normalReousce, int pressedResource,Button imageView){
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable normal = ctx.getResources().getDrawable(normalReousce);
        Drawable pressed = ctx.getResources().getDrawable(pressedResource);
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[] {android.R.attr.state_selected}, pressed);
        stateListDrawable.addState(new int[] {-android.R.attr.state_pressed}, normal);
        imageView.setBackgroundDrawable(stateListDrawable);
    }

    /**
     * Unlike the resource overloads, the result goes through setImageDrawable rather than the
     * background, and both URLs are fetched one after the other on the same background thread.
     */
    public static void addSeletorFromNet(final Class cls,String normalImg,String pressedImg,ImageView imageView){
        new AsyncTask<Void, Void, Drawable>() {
            @Override
            protected Drawable doInBackground(Void... voids) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                Drawable normal = loadImageFromNet(normalImg);
                Drawable pressed = loadImageFromNet(pressedImg);
                stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, pressed);
                stateListDrawable.addState(new int[] {android.R.attr.state_selected}, pressed);
                stateListDrawable.addState(new int[] {-android.R.attr.state_pressed}, normal);
                return stateListDrawable;
            }

            @Override
            protected void onPostExecute(Drawable d) {
                super.onPostExecute(d);
                // Runs on the main thread, so touching the view is allowed here; the state list is
                // applied even if a download returned null.
                imageView.setImageDrawable(d);
            }
        }.execute();
    }


    public static void addSeletorFromNet(final Class cls, final Context ctx,final int normalReousce, String pressedImg, final ImageView imageView){
        // Returns before starting a task for a resource id below 1 or an empty URL.
        if (normalReousce<1 || TextUtils.isEmpty(pressedImg)){
            return;
        }
        try {
            new AsyncTask<Void, Void, Drawable>() {
                @Override
                protected Drawable doInBackground(Void... voids) {
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    // The resource lookup happens on the background thread together with the
                    // download, and only the pressed image comes from the network.
                    Drawable normal = ctx.getResources().getDrawable(normalReousce);
                    Drawable pressed = loadImageFromNet(pressedImg);
                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
                    stateListDrawable.addState(new int[]{android.R.attr.state_selected}, pressed);
                    stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, normal);
                    return stateListDrawable;
                }

                @Override
                protected void onPostExecute(Drawable d) {
                    super.onPostExecute(d);
                    try {
                        imageView.setImageDrawable(d);
                    } catch (Exception e) {
                    }
                }
            }.execute();
        }catch (Exception e){

        }
    }

    public static void addImgFromNet(final Class cls, final String imgUrl, final ImageView button){
        if (TextUtils.isEmpty(imgUrl)){
            return;
        }
        try {
            new AsyncTask<Void, Void, Drawable>() {
                @Override
                protected Drawable doInBackground(Void... voids) {
                    return loadImageFromNet(imgUrl);
                }

                @Override
                protected void onPostExecute(Drawable d) {
                    super.onPostExecute(d);
                    // A null drawable means the download or decode failed, so the view keeps
                    // whatever image it had.
                    if (d == null) {
                        return;
                    }
                    try {
                        button.setImageDrawable(d);
                    } catch (Exception e) {
                    }
                }
            }.execute();
        }catch (Exception e){

        }
    }

    /**
     * There is no URL check here, so an empty or bad URL still starts a task; the listener is
     * called only when a drawable arrived, so it never hears of a failure.
     */
    public static void loadDrawableFromNet(final Class cls,final String imgUrl,final LoadDrawableListener loadDrawableListener){
        try {
            new AsyncTask<Void, Void, Drawable>() {
                @Override
                protected Drawable doInBackground(Void... voids) {
                    return loadImageFromNet(imgUrl);
                }

                @Override
                protected void onPostExecute(Drawable d) {
                    super.onPostExecute(d);
                    if (d == null) {
                        return;
                    }
                    try {
                        loadDrawableListener.loadFinish(d);
                    } catch (Exception e) {
                    }
                }
            }.execute();
        }catch (Exception e){

        }
    }

    private static Drawable loadImageFromNet(String url) {
        Log.e(TAG,"load url: " + url);
        Drawable drawable = null;
        // try-with-resources closes the stream whether decoding succeeds or not; an IOException is
        // logged and null is returned. "netUrl.jpg" is only the source name passed to
        // createFromStream.
        try (InputStream in = new URL(url).openStream()) {
            drawable = Drawable.createFromStream(in, "netUrl.jpg");
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
        return drawable;
    }

    /**
     * Callback for loadDrawableFromNet; loadFinish runs on the main thread and only with a
     * non-null drawable.
     */
    public interface LoadDrawableListener{
        public void loadFinish(Drawable drawable);
    }

}
