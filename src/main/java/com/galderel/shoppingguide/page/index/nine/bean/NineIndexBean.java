/*
 * Response body of the 9.9 index: navigation entries for the top strip, and the categories that
 * become the tabs and pages. Both are exposed only through getters.
 */
package com.galderel.shoppingguide.page.index.nine.bean;

import com.galderel.shoppingguide.model.db.Today_Classify;

import java.util.List;

/**
 * 9块9页：顶部导航入口与分类
 */
public class NineIndexBean {
    private List<Navigation> navigation;
    private List<Today_Classify> categories;

    public List<Navigation> getNavigation() {
        return navigation;
    }

    public List<Today_Classify> getCategories() {
        return categories;
    }

    /**
     * Navigation entry holding only a display name.
     */
    public static class Navigation {
        private String name;

        public String getName() {
            return name;
        }
    }
}
