/*
 * The static field is shared by all subclasses and overwritten on every attach, so it holds the
 * most recently attached host.
 */
package com.galderel.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;

/**
 * 首页各标签页的基类，由 IndexActivity 显示和隐藏；宿主 Activity 也保存在静态的 activity 中。
 */
public abstract class BaseChildFragment extends BaseFragment {

    protected static Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }
}
