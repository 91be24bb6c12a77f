/*
 * Builds the list screen's frame and lets SnapUpPresenterImpl drive the pager and tab bar through
 * SnapUpActivityView. onCreate looks up the pager and the floating count, total and to-top views,
 * which SnapUpListFragment reads through the public getters. initView inflates the tab bar into
 * the tab container, reads the title extra and only then calls presenter.init(). The back area is
 * the only click handled, and it finishes the activity.
 */
package com.galderel.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.page.rank.presenter.SnapUpPresenter;
import com.galderel.shoppingguide.page.rank.presenter.SnapUpPresenterImpl;
import com.galderel.shoppingguide.ui.activity.base.BaseActivity;
import com.galderel.shoppingguide.ui.widget.HackyViewPager;
import com.galderel.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galderel.shoppingguide.util.EventTracker;

/**
 * Hosts the view pager and custom tab bar. List fragments read its floating controls through the
 * getters.
 */
public class SnapUpNewActivity extends BaseActivity implements SnapUpActivityView {


    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;
    /**
     * Set in onCreate, like the float views.
     */
    public HackyViewPager viewPager;
    private CustomTabLayout tabLayout;
    /**
     * Replaced in initView by the "intent_title" extra, which is null when the extra is absent.
     */
    private String title = "Title";
    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;
    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;
    @Bind(R.id.tab)
    FrameLayout tab;
    /**
     * Set in onCreate, and null before it.
     */
    private TextView currentNumText;
    private TextView totalNumText;
    private LinearLayout floatNumLayout;
    private LinearLayout floatToTopLayout;
    private RelativeLayout floatButtonLayout;


    private SnapUpPresenter presenter;

    /**
     * SnapUpListFragment reaches these views through its host activity.
     */
    public RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }


    public LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public TextView getCurrentNumText() {
        return currentNumText;
    }

    public TextView getTotalNumText() {
        return totalNumText;
    }

    public LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    public void initPresenter() {
        // Passes this activity as the SnapUpActivityView the presenter works through.
        presenter = new SnapUpPresenterImpl(this);

    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }


    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {

    }

    public void closePage() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the back area has this activity as listener, set in initView; every other id falls
        // through.
        switch (view.getId()) {
            case R.id.linear_snap_up_back:
                closePage();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Inflated with the container as parent but not attached, so it gets the container's
        // layout params; addView attaches it before findViewById searches inside.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15.0F, 15.0F);
        title = intent.getStringExtra("intent_title");
        // tabLayout is assigned above, so getTabLayout() returns it while init runs.
        presenter.init();
        linear_snap_up_back.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups run after super.onCreate returns, so code reached from within
        // super.onCreate still sees these fields as null.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the same event name as SnapUpListFragment.onVisible, once on each resume.
        EventTracker.onEvent(getApplicationContext(), "榜单");
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }
}
