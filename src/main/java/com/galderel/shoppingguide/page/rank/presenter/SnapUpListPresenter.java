/*
 * Contract a ranking list screen calls to build, load and show positions.
 */
package com.galderel.shoppingguide.page.rank.presenter;

/**
 * 榜单列表：一个分类的商品，按销量排序
 */
public interface SnapUpListPresenter {

    void initList();

    void loadData(int loadType);

    void updatePosition(int position);
}
