package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Stand-in for the banner 1.4.x library (not served by any registry): builds and fills a page. */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
