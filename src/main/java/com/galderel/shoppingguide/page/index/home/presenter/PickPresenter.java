/*
 * Contract for the home pick page: load its data and move the float button.
 */
package com.galderel.shoppingguide.page.index.home.presenter;

/**
 * 首页精选页：模块行与精选商品
 */
public interface PickPresenter {

    void loadData();

    void updateFloatButton(int position);
}
