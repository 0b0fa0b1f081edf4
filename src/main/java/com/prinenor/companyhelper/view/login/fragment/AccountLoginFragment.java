/*
 * Handles account-and-password login. When data is initialised, the form is refilled from shared
 * preferences if the remember flag is set. A login click checks connectivity and that both fields
 * are non-empty, then sends a login request. The request is mapped through BaseHttpResultFunction,
 * composed with RxSchedulers.io_main() and subscribed with a BaseObserver. On success it stores
 * the remember and auto-login flags, username, password (or an empty string), token, url and user
 * id. It then calls HttpInitialize.setToken() and opens MainActivity. On failure it shows the
 * server message in an alert.
 */
package com.prinenor.companyhelper.view.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.api.HttpInitialize;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.app.AppBaseFragment;
import com.prinenor.companyhelper.config.HttpConstants;
import com.prinenor.companyhelper.entity.requestentity.LoginReqEntity;
import com.prinenor.companyhelper.entity.responseentity.LoginResEntity;
import com.prinenor.companyhelper.view.main.activity.MainActivity;
import com.obvatra.commonlibrary.utils.network.NetworkUtils;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

/**
 * The view fields are assigned by AccountLoginFragment_ViewBinding's constructor and set back to
 * null by its unbind().
 */
public class AccountLoginFragment extends AppBaseFragment {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.remember_password)
    CheckBox rememberPassword;
    @BindView(R.id.auto_login)
    CheckBox autoLogin;

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Puts the saved credentials back into the form before the user types anything.
        isRemember();

    }

    @Override
    public void doBusiness(Context context) {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_login;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initPresenter() {

    }

    @OnClick(R.id.bt_login)
    public void onViewClicked() {
        login();
    }

    /**
     * 判断帐号密码是否记住
     */
    private void isRemember() {
        // With the defaults false and empty, a first launch leaves the form blank; a stored
        // username is applied only while the flag is true, so with the flag false any leftover
        // value is ignored.
        boolean is_remember = AppApplication.preferencesUtils.get("is_remember", false);
        String username = AppApplication.preferencesUtils.get("username", "");
        String password = AppApplication.preferencesUtils.get("password", "");

        if (is_remember) {
            etUsername.setText(username);
            etPassword.setText(password);
            // Inside this branch is_remember is true, so the checkbox always ends up checked here.
            rememberPassword.setChecked(is_remember);
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Both inputs are trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        // Checks run in order: connectivity, then username, then password; each failure shows one
        // alert and returns, so a click produces at most one message.
        if (!NetworkUtils.isConnected()) {
            Alerter.create(mActivity)
                    .setText("当前网络无连接")
                    .show();
            return;

        }
        if (TextUtils.isEmpty(username)) {
            Alerter.create(mActivity)
                    .setText("用户名不能为空")
                    .show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Alerter.create(mActivity)
                    .setText("密码不能为空")
                    .show();
            return;
        }
        loginStart(username, password);
    }

    /**
     * 请求登录
     */
    private void loginStart(final String username, final String password) {
        // The account login type is what separates this request from the phone login, which calls
        // the same login endpoint with PHONE_TYPE.
        LoginReqEntity loginReqEntity = new LoginReqEntity();
        loginReqEntity.setAccount(username);
        loginReqEntity.setPassword(password);
        loginReqEntity.setLoginType(HttpConstants.ACCOUNT_TYPE);

        // A service for the fixed base domain is obtained on every login attempt rather than kept
        // in a field.
        HttpApiService httpApiService = HttpManager.getDomainService(HttpApiService.class, "https://api.service.example/");
        // BaseHttpResultFunction maps the response to its DataBean before the observer sees it;
        // failures reach onError as a code, a detail and a message.
        httpApiService.login(loginReqEntity)
                .map(new BaseHttpResultFunction<LoginResEntity.DataBean>())
                .compose(RxSchedulers.<LoginResEntity.DataBean>io_main())
                .subscribe(new BaseObserver<LoginResEntity.DataBean>(new RxManager()) {
                    @Override
                    protected void onError(String code, String detail, String message) {
                        // Only the code is logged; the user sees the message.
                        Log.e("login", code);
                        Alerter.create(mActivity)
                                .setText(message)
                                .show();

                    }

                    @Override
                    public void onNext(LoginResEntity.DataBean dataBean) {
                        //保存账户密码
                        AppApplication.preferencesUtils.put("is_remember", rememberPassword.isChecked());
                        AppApplication.preferencesUtils.put("is_auto", autoLogin.isChecked());
                        AppApplication.preferencesUtils.put("username", username);
                        // The password is kept only when remember is checked, otherwise it is
                        // overwritten with an empty string; e.g. remember unchecked stores
                        // is_remember false and password "", so the next isRemember() leaves the
                        // form blank. The username is stored either way.
                        AppApplication.preferencesUtils.put("password", rememberPassword.isChecked() ? password : "");
                        // The token, url and user id are saved before setToken() runs and before
                        // MainActivity starts.
                        AppApplication.preferencesUtils.put("token", dataBean.getToken());
                        AppApplication.preferencesUtils.put("url",dataBean.getZtc_url());
                        AppApplication.preferencesUtils.putInt("userId",dataBean.getId());

                        //设置Token
                        HttpInitialize.getInstance().setToken();

                        // Opens the main screen only after all preference writes and the token
                        // update above.
                        startActivity(MainActivity.class);
                    }
                });

    }
}
