/*
 * Settings screen that shows the current cache size and app version, and sends taps on its rows to
 * navigation, cache clearing, an upgrade check or logout. Views are injected into the annotated
 * fields by the binder. initView then fills the two labels. One handler, onViewClicked, dispatches
 * on the clicked view's id. Clearing shows a loading dialog, clears, re-reads the size into
 * tvCache, and uses that label's text to decide whether to show a completion notice. Logout closes
 * the tracked activities, blanks the stored login preferences, then opens the login screen.
 */
package com.prinenor.companyhelper.view.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.utils.CacheClean;
import com.prinenor.companyhelper.view.login.activity.LoginActivity;
import com.obvatra.commonlibrary.utils.app.AppManager;
import com.obvatra.commonlibrary.utils.app.AppUtils;
import com.obvatra.commonlibrary.utils.data.DataCleanManager;
import com.obvatra.dialoglibrary.helper.Dialogue;
import com.tencent.bugly.beta.Beta;

public class SettingActivity extends AppBaseActivity {
    /**
     * Each bound field is set by the binder from the layout view with the matching id; it is null
     * before binding and again after unbind.
     */
    @BindView(R.id.title_left_image)
    ImageView titleLeftImage;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_image)
    ImageView titleRightImage;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.item_change_password)
    TextView itemChangePassword;
    @BindView(R.id.item_clear)
    RelativeLayout itemClear;
    @BindView(R.id.item_error_diagnostics)
    TextView itemErrorDiagnostics;
    @BindView(R.id.item_check_update)
    RelativeLayout itemCheckUpdate;
    @BindView(R.id.item_third_party)
    RelativeLayout itemThirdParty;
    @BindView(R.id.item_about)
    TextView itemAbout;
    @BindView(R.id.item_feed_back)
    TextView itemFeedBack;
    @BindView(R.id.bt_out_login)
    RelativeLayout btOutLogin;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;


    @Override
    protected void initView() {
        // If reading the size throws, the trace is printed and tvCache keeps its layout text,
        // while the version label below is still set.
        try {
            //加载缓存
            tvCache.setText(DataCleanManager.getCacheSize(mContext.getCacheDir()).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvVersionName.setText(AppUtils.getAppVersionName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * These ten ids are the views the binder gives a forwarding listener, so an id added here also
     * needs a case below to do anything.
     */
    @OnClick({R.id.title_left_image, R.id.title_left_text, R.id.item_change_password, R.id.item_clear,
            R.id.item_error_diagnostics, R.id.item_check_update, R.id.item_third_party,
            R.id.item_about, R.id.item_feed_back, R.id.bt_out_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back controls fall through to the same finish call.
            case R.id.title_left_image:
            case R.id.title_left_text:
                //返回
                finish();
                break;
            case R.id.item_change_password:
                //修改密码
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.item_clear:
                //清除缓存
                clearCache();
                break;
            case R.id.item_error_diagnostics:
                //错误编码诊断
                startActivity(ErrorDiagnosticsActivity.class);
                break;
            case R.id.item_check_update:
                //检查新版本
                Beta.checkUpgrade(true, false);
                break;
            case R.id.item_third_party:
                //第三方SDK
                break;
            case R.id.item_about:
                //关于我们
                startActivity(AboutUsActivity.class);
                break;
            case R.id.item_feed_back:
                //问题反馈
                startActivity(FeedBackActivity.class);
                break;
            case R.id.bt_out_login:
                //注销登录
                AppManager.getAppManager().finishAllActivity();
                AppApplication.preferencesUtils.put("is_remember", false);
                AppApplication.preferencesUtils.put("is_auto", false);
                AppApplication.preferencesUtils.put("username", "");
                AppApplication.preferencesUtils.put("password", "");
                AppApplication.preferencesUtils.put("token", "");
                startActivity(LoginActivity.class);
                break;
        }
    }

    private void clearCache() {
        // The loading dialog is shown with a 1000 ms loading time; clearing and re-reading the
        // size run straight after on the same thread.
        Dialogue.create(this)
                .setLoadingTime(1000)
                .setText("正在清除缓存...")
                .setType(Dialogue.TYPE_LOADING)
                .show();

        CacheClean.clearAllCache(this);
        try {
            // If this read throws, tvCache keeps its earlier text, so the check below normally
            // fails and the loading dialog is not dismissed here.
            tvCache.setText(CacheClean.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Completion is judged only from the label text: an exact "0K" dismisses the loading
        // dialog and shows a notice for 1000 ms, while any other value, such as "12K", skips both.
        if ("0K".equals(tvCache.getText().toString())) {
            Dialogue.dismiss();
            Dialogue.create(this)
                    .setShowTime(1000)
                    .setText("缓存清除完毕")
                    .setType(Dialogue.TYPE_NOTICE)
                    .show();
        }
    }
}
