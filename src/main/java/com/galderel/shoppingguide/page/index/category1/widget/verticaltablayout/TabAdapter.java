package com.galderel.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * Positions passed to the getters run from 0 to getCount() minus one.
 */
public interface TabAdapter {

    /**
     * 总共多少Tab
     */
    int getCount();

    /**
     * position 位置标签的内容
     */
    TabItem.TabTitle getTitle(int position);

    /**
     * position 位置标签的角标
     */
    int getBadge(int position);

    /**
     * position 位置标签的图标
     */
    TabItem.TabIcon getIcon(int position);

    /**
     * position 位置标签的背景
     */
    int getBackground(int position);
}
