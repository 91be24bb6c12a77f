/*
 * Holds the value types a TabAdapter returns: TabTitle wraps the text a TabView shows, and TabIcon
 * carries nothing.
 */
package com.galderel.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * 标签的内容：标题与图标
 */
public class TabItem {

    public static class TabTitle {
        private final String content;

        public TabTitle(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * 标签图标（分类标签不带图标）
     */
    public static class TabIcon {
    }
}
