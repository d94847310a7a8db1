package com.selrovel.core.common.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.core.lib_common.utils.glide.CoreAppGlideModule;

/**
 * The app's Glide module (the one AppGlideModule; {@link GlideApp} stands beside it). It takes
 * the core module's options (disk cache); the core module's components come from
 * {@link CoreAppGlideModule}, a LibraryGlideModule.
 */
@GlideModule
public final class CoreGlideModule extends AppGlideModule {

    private final CoreAppGlideModule core = new CoreAppGlideModule();

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        core.applyOptions(context, builder);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return core.isManifestParsingEnabled();
    }
}
