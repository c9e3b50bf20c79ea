package me.jessyan.autosize.internal;

/**
 * Stand-in for the AndroidAutoSize library (not served by any registry): only the interface an
 * activity implements to pick its own design size. Nothing reads it here.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
