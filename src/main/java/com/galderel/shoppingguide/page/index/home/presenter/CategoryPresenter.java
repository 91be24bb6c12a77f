/*
 * Contract for a home category page: set up the list and the order bar, load goods, and move the
 * floating position button.
 */
package com.galderel.shoppingguide.page.index.home.presenter;

/**
 * 首页分类页：该分类的商品，可按排序栏重新排序
 */
public interface CategoryPresenter {

    void initListView();

    void initOrderView();

    void loadGoodsList(int loadType);

    void updateFloatButton(int position);
}
