/*
 * Stores the IImageLoader passed to init in a static field, replacing any earlier one.
 */
package com.fq.fanqiequkan.util.ImageLoad;

/**
 * Holds the image loader chosen at startup, so the library can be swapped in one place.
 */
public class ImageLoadProxy {
    private static IImageLoader sImageLoader;

    public static void init(IImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }
}
