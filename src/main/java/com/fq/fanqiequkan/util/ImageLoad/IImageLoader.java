/*
 * One method that puts the image at url into an ImageView, for any image library to implement.
 */
package com.fq.fanqiequkan.util.ImageLoad;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image loading library behind ImageLoadProxy.
 */
public interface IImageLoader {
    void load(Context context, String url, ImageView imageView);
}
