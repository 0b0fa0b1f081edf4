/*
 * Shows the app version and starts location when the permission check passes. After two seconds it
 * sends the user to the main screen if a token is stored, and to login otherwise. The splash
 * closes itself on either path and ignores Back while it waits.
 */
package com.prinenor.companyhelper.view.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.utils.ErrorDiagnosisUtil;
import com.prinenor.companyhelper.utils.LocationUtil;
import com.prinenor.companyhelper.view.login.activity.LoginActivity;
import com.prinenor.companyhelper.view.main.activity.MainActivity;
import com.obvatra.commonlibrary.utils.AppUtils;
import com.obvatra.commonlibrary.utils.PackageUtils;
import com.obvatra.commonlibrary.utils.StatusBarUtil;

public class SplashActivity extends AppBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {


    }

    /**
     * The version label is the package version name prefixed with "V".
     */
    @Override
    public void doBusiness(Context mContext) {
        ((TextView)findViewById(R.id.current_version)).setText("V"+ PackageUtils.getAppVersionName(this));
        // Location starts only when this check passes; otherwise the splash carries on without it
        // and asks for no permission here.
        if (ErrorDiagnosisUtil.locationPermissionCheck(this)) {
            LocationUtil.initLocation();
        }

        StatusBarUtil.setTranslucent(this, 0);
        jumpToMainActivityDelay();
    }


    private void jumpToMainActivityDelay() {
        // The jump is posted on the shared AppUtils handler with a fixed 2000 ms delay rather than
        // waiting on any loading step.
        AppUtils.sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A missing token reads as the default empty string, so a token that was never
                // stored and an empty one both lead to LoginActivity; each branch calls finish so
                // Back from the next screen does not return here.
                if (!"".equals(AppApplication.preferencesUtils.get("token", ""))) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();

                }
            }
        }, 2000);

    }

    /**
     * Back is ignored while the splash screen is shown.
     */
    @Override
    public void onBackPressed() {
    }
}
