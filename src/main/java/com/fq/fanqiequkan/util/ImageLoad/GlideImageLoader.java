/*
 * Adapts the banner library's ImageLoader to Glide: each call loads path into the ImageView, tied
 * to the lifecycle of the given context.
 */
package com.fq.fanqiequkan.util.ImageLoad;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads banner images with Glide; the paths are URL strings.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
