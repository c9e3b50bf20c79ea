/*
 * Three image display styles, each tagged with a short string held in the package-visible type
 * field.
 */
package com.fq.fanqiequkan.util;

public enum ImageType {
    /**
     * 圆形
     */
    CIRCLE("circle"),
    /**
     * 高斯模糊
     */
    BLUR("blur"),
    FITXY("fitXy")

    ;
    String type = null;
    ImageType(String type) {
        this.type = type;
    }
}
