package com.youth.banner.listener;

/** Stand-in for the banner 1.4.x library (not served by any registry): a tap on a page. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
