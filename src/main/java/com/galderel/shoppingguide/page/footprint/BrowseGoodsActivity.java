/*
 * Shows the footprint page title in the shared plain layout with a back control. It starts no
 * presenter and loads no data.
 */
package com.galderel.shoppingguide.page.footprint;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.ui.activity.base.BaseActivity;

/**
 * 浏览足迹页
 */
public class BrowseGoodsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_page_title)).setText("浏览足迹");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Back is the only view registered with this listener, so onClick finishes the activity
        // for any click.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
