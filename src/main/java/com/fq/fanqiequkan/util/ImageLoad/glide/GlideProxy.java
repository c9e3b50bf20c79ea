/*
 * Implements IImageLoader with a single Glide load of the URL into the view, tied to the given
 * context.
 */
package com.fq.fanqiequkan.util.ImageLoad.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fq.fanqiequkan.util.ImageLoad.IImageLoader;

/**
 * Image loading with Glide.
 */
public class GlideProxy implements IImageLoader {
    @Override
    public void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
