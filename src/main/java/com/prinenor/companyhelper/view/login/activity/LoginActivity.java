/*
 * Login screen with two tabs that swap fragments in one container. initView finds the tabs and
 * shows account login first; initEvent dereferences those fields, so it needs initView to have
 * run. Each tab click creates a fresh fragment that replaces the current one and recolours the
 * tabs, the chosen one blue and the other grey.
 */
package com.prinenor.companyhelper.view.login.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.view.login.fragment.AccountLoginFragment;
import com.prinenor.companyhelper.view.login.fragment.PhoneNumberFragment;

/**
 * 功能：登录界面，账号登录与手机号登录两个页面切换
 */
public class LoginActivity extends AppBaseActivity implements View.OnClickListener {
    private TextView tvAccountLogin;
    private TextView tvPhoneLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        tvAccountLogin = findViewById(R.id.tv_account_login);
        tvPhoneLogin = findViewById(R.id.tv_phone_login);
        showFragment(new AccountLoginFragment(), tvAccountLogin, tvPhoneLogin);
    }

    @Override
    protected void initEvent() {
        tvAccountLogin.setOnClickListener(this);
        tvPhoneLogin.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        if (v == tvAccountLogin) {
            showFragment(new AccountLoginFragment(), tvAccountLogin, tvPhoneLogin);
        } else {
            showFragment(new PhoneNumberFragment(), tvPhoneLogin, tvAccountLogin);
        }
    }

    private void showFragment(Fragment fragment, TextView selected, TextView other) {
        // replace drops whatever the container held, and nothing is added to the back stack, so
        // Back leaves the activity instead of returning to the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_login_container, fragment).commit();
        selected.setTextColor(Color.parseColor("#1E88E5"));
        other.setTextColor(Color.parseColor("#8A8A8A"));
    }
}
