/*
 * Template for screens: subclasses give the layout id and fill in the init hooks, which onCreate
 * calls in a fixed order.
 */
package com.galderel.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 基础Activity：设置布局、绑定控件，再依次调用 initPresenter、initView、initData、initListener。
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * 启动本页面的Intent
     */
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // intent is set first so every hook below can read the starting extras.
        intent = getIntent();
        setContentView(getLayoutId());
        // Binding comes after setContentView because ButterKnife looks views up in the inflated
        // layout, and before the hooks that use those views.
        ButterKnife.bind(this);
        initPresenter();
        initView(savedInstanceState);
        initData();
        initListener();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListener();
}
