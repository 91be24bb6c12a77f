/*
 * Data holder for one home module: a title and a subtitle, each with text and start and end colors
 * for text and background, a countdown flag and the module's goods. SubtitleBean reuses the
 * TitleBean shape unchanged. NormGoodsBean extends the shared goods model with an int overdue
 * value. All fields are private and exposed only through getters.
 */
package com.galderel.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 首页模块的一条数据：标题、副标题、倒计时开关与商品
 */
public class HomePageModulesDataBean {
    private TitleBean title;
    private SubtitleBean subtitle;
    private int show_count_down;
    private List<NormGoodsBean> goods_list;

    public TitleBean getTitle() {
        return title;
    }

    public SubtitleBean getSubtitle() {
        return subtitle;
    }

    public int getShow_count_down() {
        return show_count_down;
    }

    public List<NormGoodsBean> getGoods_list() {
        return goods_list;
    }

    /**
     * 文字与渐变色
     */
    public static class TitleBean {
        private String text;
        /**
         * Colors are kept as plain strings; each start/end pair gives the two ends of a gradient,
         * as the class comment describes.
         */
        private String color_start;
        private String color_end;
        private String bg_start;
        private String bg_end;

        public String getText() {
            return text;
        }

        public String getColor_start() {
            return color_start;
        }

        public String getColor_end() {
            return color_end;
        }

        public String getBg_start() {
            return bg_start;
        }

        public String getBg_end() {
            return bg_end;
        }
    }

    public static class SubtitleBean extends TitleBean {
    }

    /**
     * 模块商品
     */
    public static class NormGoodsBean extends com.galderel.shoppingguide.model.NormGoodsBean {
        private int overdue;

        public int getOverdue() {
            return overdue;
        }
    }
}
