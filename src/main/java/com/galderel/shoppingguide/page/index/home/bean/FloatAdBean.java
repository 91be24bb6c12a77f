/*
 * Carries the floating ad image; IndexHomePresenter shows the ad only when it is non-empty.
 */
package com.galderel.shoppingguide.page.index.home.bean;

/**
 * 首页悬浮广告
 */
public class FloatAdBean {
    private String image;

    public String getImage() {
        return image;
    }
}
