/*
 * Simple login screen. The back area and the login button both route to onClick, where any click
 * other than login closes the page. Login sends the encoded name on the user/login route in one
 * RxJava request, then saves the returned data as the token through LoginUtils and finishes. A
 * failed request only logs and leaves the page open.
 */
package com.galderel.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.model.response.BaseResponse;
import com.galderel.shoppingguide.network.ApiServiceFactory;
import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.ui.activity.base.BaseActivity;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.galderel.shoppingguide.util.common.LoginUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录页（简易登录）：用用户名在接口登录，保存 token 后关闭
 */
public class UserLoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The activity is the click listener for both views, so onClick tells them apart by id.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the login button goes on; the back area, or any other view routed here, just
        // finishes the activity.
        if (v.getId() != R.id.btn_login) {
            finish();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamUtil.encode("user/login"));
        // The typed name is encoded before sending, like the route. An empty field still sends a
        // request.
        map.put("name", ParamUtil.encode(((EditText) findViewById(R.id.et_login_name)).getText().toString()));
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL).getText(ParamUtil.buildParams(map, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse<String>>() {
            @Override
            public void call(BaseResponse<String> response) {
                // Whatever the response data holds is saved as the token, and the save happens
                // before finish.
                LoginUtils.saveToken(UserLoginActivity.this, response.getData());
                finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("UserLoginActivity_login-->" + throwable);
            }
        });
    }
}
