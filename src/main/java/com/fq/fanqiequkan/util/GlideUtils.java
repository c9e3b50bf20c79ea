/*
 * Loads image URLs into ImageViews through Glide, always decoding as a bitmap, with either rounded
 * corners or crop-then-fit scaling.
 */
package com.fq.fanqiequkan.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * 加载圆角图片，radius 单位为 dp
     */
    public static void loadRounderCorners(Context context, ImageView imageView, String url, int radius) {
        // The radius is converted from dp to pixels here, so RoundedCorners receives a
        // device-dependent pixel value.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(context,radius)));
        Glide.with(context).asBitmap().load(url).apply(options).into(imageView);
    }
    public static void load(Context context, ImageView view, String url) {
        // The transforms are applied in the given order: CenterCrop fills the view, then FitCenter
        // scales that result.
        Glide.with(context).asBitmap().load(url).transform(
                new CenterCrop(), new FitCenter())
                .into(view);
    }
}
