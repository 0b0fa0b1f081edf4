/*
 * Handles login with a phone number and a verification code. Tapping the code view checks the
 * number with RegexUtils.isMobileExact, disables the view, starts a 60-second countdown that
 * relabels it each second, and requests a code. The login button checks connectivity and that both
 * fields are non-empty. It then sends the same login request as the account form, with the phone
 * type and the code in the password slot. The phoneNumber and authCode fields link the click
 * handlers to the request methods, which read them instead of taking parameters. On success only
 * the token, url and user id are stored before setToken() and MainActivity.
 */
package com.prinenor.companyhelper.view.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.prinenor.companyhelper.entity.responseentity.BaseResultEntity;
import com.prinenor.companyhelper.entity.responseentity.LoginResEntity;
import com.prinenor.companyhelper.view.main.activity.MainActivity;
import com.obvatra.commonlibrary.utils.network.NetworkUtils;
import com.obvatra.commonlibrary.utils.other.RegexUtils;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

public class PhoneNumberFragment extends AppBaseFragment {
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_auth_code)
    TextView tvAuthCode;
    @BindView(R.id.bt_login)
    TextView btLogin;

    /**
     * 手机号
     */
    private String phoneNumber;
    /**
     * 验证码
     */
    private String authCode;

    /**
     * 定时器
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_login;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void initPresenter() {

    }

    @OnClick({R.id.tv_auth_code, R.id.bt_login})
    public void onViewClicked(View view) {
        // Both bound views share this handler; the clicked id decides the action, and any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_auth_code:
                authCode();
                break;
            case R.id.bt_login:
                login();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void authCode() {
        //不为空 & 格式正确 判断
        phoneNumber = etPhoneNumber.getText().toString().trim();
        // login() only checks that the number is non-empty, so the exact mobile format is enforced
        // on this path alone.
        if (!RegexUtils.isMobileExact(phoneNumber)) {
            Alerter.create(mActivity)
                    .setText("手机号码格式不正确")
                    .show();
            return;
        }

        //验证码倒计时
        tvAuthCode.setEnabled(false);
        // 60000 ms total with a 1000 ms interval. The view stays disabled until onFinish()
        // re-enables it, so no second code can be requested mid-countdown. The timer starts before
        // the request and keeps running whether or not the request succeeds.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        myCountDownTimer.start();

        //请求接口
        getAuthCode();
    }

    /**
     * Reads the phoneNumber field set by authCode(). There is no map step, so the whole
     * BaseResultEntity reaches onNext and its message is shown as it is.
     */
    private void getAuthCode() {
        HttpApiService httpApiService = HttpManager.getDomainService(HttpApiService.class, "https://api.service.example/");
        httpApiService.getCode(phoneNumber)
                .compose(RxSchedulers.<BaseResultEntity>io_main())
                .subscribe(new BaseObserver<BaseResultEntity>(new RxManager()) {
                    @Override
                    protected void onError(String code, String detail, String message) {
                        Alerter.create(mActivity)
                                .setText("获取验证码失败")
                                .show();
                        // The user sees a fixed failure text, while the server message goes only
                        // to the log.
                        Log.e("Phone", message);
                    }

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        Alerter.create(mActivity)
                                .setText(entity.getMessage())
                                .show();
                        Log.e("Phone", entity.getMessage());
                    }
                });
    }

    /**
     * 验证码倒计时
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59400 ms left gives 59, so the label reads the resend
            // text followed by 59.
            int second = (int) (millisUntilFinished / 1000);
            // The view reference is nulled by unbind(), so a tick after the view is gone skips the
            // relabel.
            if (tvAuthCode != null) {
                tvAuthCode.setText("重新发送" + second);

            }
            // Once the fragment has no activity, the timer cancels itself and clears the field so
            // no further ticks run.
            if (getActivity() == null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }

        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables the view so another code can be
            // requested.
            tvAuthCode.setText("获取验证码");
            tvAuthCode.setEnabled(true);
        }
    }

    private void login() {
        // Both values are re-read from the inputs at click time, so the request uses the number
        // currently typed, not necessarily the one the code was sent to.
        phoneNumber = etPhoneNumber.getText().toString().trim();
        authCode = etAuthCode.getText().toString().trim();

        // Same check order as the account form: connectivity, number, code, each ending the
        // attempt with one alert.
        if (!NetworkUtils.isConnected()) {
            Alerter.create(mActivity)
                    .setText("当前网络无连接")
                    .show();
            return;
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            Alerter.create(mActivity)
                    .setText("手机号码不能为空")
                    .show();
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            Alerter.create(mActivity)
                    .setText("验证码不能为空")
                    .show();
            return;
        }

        loginStart();
    }

    private void loginStart() {
        LoginReqEntity loginReqEntity = new LoginReqEntity();
        loginReqEntity.setAccount(phoneNumber);
        // The verification code travels in the password field; PHONE_TYPE tells the same endpoint
        // how to read it.
        loginReqEntity.setPassword(authCode);
        loginReqEntity.setLoginType(HttpConstants.PHONE_TYPE);

        HttpApiService httpApiService = HttpManager.getDomainService(HttpApiService.class, "https://api.service.example/");
        httpApiService.login(loginReqEntity)
                .map(new BaseHttpResultFunction<LoginResEntity.DataBean>())
                .compose(RxSchedulers.<LoginResEntity.DataBean>io_main())
                .subscribe(new BaseObserver<LoginResEntity.DataBean>(new RxManager()) {
                    @Override
                    protected void onError(String code, String detail, String message) {
                        // Failures show the server message and log nothing.
                        Alerter.create(mActivity)
                                .setText(message)
                                .show();

                    }

                    @Override
                    public void onNext(LoginResEntity.DataBean dataBean) {
                        // Unlike the account form, the remember, auto-login, username and password
                        // preferences are left untouched, so earlier saved values stay.
                        AppApplication.preferencesUtils.put("token", dataBean.getToken());
                        AppApplication.preferencesUtils.put("url",dataBean.getZtc_url());
                        AppApplication.preferencesUtils.putInt("userId",dataBean.getId());

                        HttpInitialize.getInstance().setToken();
                        startActivity(MainActivity.class);
                    }
                });
    }
}
