/*
 * Contract for the 9.9 page: load with a given type, or refresh.
 */
package com.galderel.shoppingguide.page.index.nine.presenter;

/**
 * 9块9页：顶部导航与分类，每个分类一个标签和一页商品
 */
public interface IndexNinePresenter {

    void loadData(int loadType);

    void refresh();
}
