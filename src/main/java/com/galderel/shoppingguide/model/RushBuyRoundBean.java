/*
 * One rush-buy round, parsed by Gson in ApiService.getDdqRounds. DdqListPresenter sends getRound()
 * as the round parameter when it loads that round's goods.
 */
package com.galderel.shoppingguide.model;

import java.io.Serializable;

/**
 * 咚咚抢场次：round 场次，round_show 显示的时间，is_current 为 1 时是当前场次
 */
public class RushBuyRoundBean implements Serializable {
    private String round;
    private String round_show;
    private int is_current;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getIs_current() {
        return is_current;
    }
}
