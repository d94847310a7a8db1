/*
 * Configures Glide for this library so that every String image model is loaded as a GlideUrl with
 * a Referer header. applyOptions passes the context to GlideMode and puts Glide's disk cache in
 * the app's internal cache directory. registerComponents swaps in Factory for
 * String-to-InputStream loads. Factory wraps whatever GlideUrl loader the registry holds in a
 * ContentImageLoader, which adds the header and leaves the network fetch to that wrapped loader.
 */
package com.core.lib_common.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;

/**
 * The core module's Glide setup: string URLs load with the app's Referer header. The app's
 * AppGlideModule ({@link com.selrovel.core.common.glide.CoreGlideModule}) applies its options.
 */
@GlideModule
public class CoreAppGlideModule extends LibraryGlideModule {
    /**
     * Builder options are only read when Glide is built, so this must run before the first Glide
     * use for the disk cache setting to apply.
     */
    public void applyOptions(Context context, GlideBuilder builder) {
        GlideMode.setContext(context);
        builder
                .setDiskCache(new InternalCacheDiskCacheFactory(context));

    }

    public boolean isManifestParsingEnabled() {
        // Modules declared in the manifest are not picked up; only the annotated modules configure
        // Glide.
        return false;
    }

    public static class Factory implements ModelLoaderFactory<String, InputStream> {

        @NonNull
        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The wrapped loader is the registry's GlideUrl loader, the stock HTTP one unless
            // something else replaced it. It performs the actual request with the URL and headers
            // that ContentImageLoader supplies.
            return new ContentImageLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {

        }
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, Registry registry) {
        // replace drops every String-to-InputStream loader registered before, so each String
        // model, whatever its scheme, is turned into a GlideUrl by ContentImageLoader.
        registry.replace(String.class, InputStream.class, new Factory());
    }

    public static class ContentImageLoader extends BaseGlideUrlLoader<String> {

        @Nullable
        @Override
        protected Headers getHeaders(String model, int width, int height, Options options) {
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            // RefererHost.ZLXW is read each time headers are built, so reassigning that static
            // field changes the Referer sent by later loads.
            builder.addHeader("Referer", RefererHost.ZLXW);
            return builder.build();
        }

        public ContentImageLoader(ModelLoader<GlideUrl, InputStream> modelLoader) {
            super(modelLoader);
        }

        @Override
        protected String getUrl(String model, int width, int height, Options options) {
            // The string is used unchanged and width and height are ignored, so the requested URL
            // never varies with the target size.
            return model;
        }

        @Override
        public boolean handles(String model) {
            // Accepting every string means this loader takes all String models, including non-HTTP
            // ones.
            return true;
        }

    }
}
