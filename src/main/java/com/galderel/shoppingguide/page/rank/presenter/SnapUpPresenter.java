/*
 * Contract for the ranking page, whose init loads categories and builds the tabs.
 */
package com.galderel.shoppingguide.page.rank.presenter;

/**
 * 榜单页：加载分类，每个分类一个标签和一页
 */
public interface SnapUpPresenter {

    void init();
}
