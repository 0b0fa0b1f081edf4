/*
 * Lets the user change the password from three inputs: old, new and confirmation. The confirm
 * button runs changePassword, which trims the inputs and checks them in a fixed order. At the
 * first failed check it shows one Alerter message and stops. Only when every check passes does
 * changePasswordStart build a ChangePasswordReqEntity and send it through HttpApiService. The
 * server's message, or the error message, is then shown on this screen. The left title image and
 * text close the screen.
 */
package com.prinenor.companyhelper.view.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.entity.requestentity.ChangePasswordReqEntity;
import com.prinenor.companyhelper.entity.responseentity.BaseResultEntity;
import com.obvatra.commonlibrary.utils.other.StringUtils;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

/**
 * 修改密码
 */

public class ChangePasswordActivity extends AppBaseActivity {
    /**
     * 密码最小长度
     */
    public static final int PASSWORD_MIN_LENGTH = 6;

    /**
     * 密码最大长度
     */
    public static final int PASSWORD_MAX_LENGTH = 16;

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.title_left_image)
    ImageView titleLeftImage;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_right_image)
    ImageView titleRightImage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        // Only the title text is set; the other title-bar views keep their layout state.
        titleCenter.setText(getString(R.string.title_change_password));

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @OnClick({R.id.title_left_image, R.id.title_left_text, R.id.bt_confirm})
    public void onViewClicked(View view) {
        // One handler serves all three bound clicks: the back views finish, the confirm button
        // starts validation.
        switch (view.getId()) {
            case R.id.title_left_image:
            case R.id.title_left_text:
                finish();
                break;
            case R.id.bt_confirm:
                changePassword();
                break;
        }
    }

    private void changePassword() {
        // Inputs are trimmed, so outer spaces are neither counted nor sent: "  abc123 " becomes
        // "abc123", which is 6 characters and meets the minimum.
        String oldPassword = etOldPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();

        // Checks run in this order and only the first failure is reported, so an empty old
        // password hides every problem with the new one.
        if (StringUtils.isEmpty(oldPassword)) {
            Alerter.create(this)
                    .setText("原密码不能为空")
                    .show();
            return;
        } else if (StringUtils.isEmpty(newPassword)) {
            Alerter.create(this)
                    .setText("新密码不能为空")
                    .show();
            return;
        } else if (StringUtils.isEmpty(confirmPassword)) {
            Alerter.create(this)
                    .setText("确认密码不能为空")
                    .show();
            return;
        } else if (newPassword.length() < PASSWORD_MIN_LENGTH || newPassword.length() > PASSWORD_MAX_LENGTH) {
            Alerter.create(this)
                    .setText(getString(R.string.change_input_new_password))
                    .show();
            return;
        } else if (oldPassword.equals(newPassword)) {
            Alerter.create(this)
                    .setText("新密码和原密码一致，请重新输入")
                    .show();
            return;
        } else if (!confirmPassword.equals(newPassword)) {
            Alerter.create(this)
                    .setText("两次输入新密码不一致，请重新输入")
                    .show();
            return;
        }
        // The confirmation is sent as well, even though it already equals the new password.
        changePasswordStart(oldPassword, newPassword, confirmPassword);
    }

    private void changePasswordStart(String oldPassword, String newPassword, String confirmPassword) {
        ChangePasswordReqEntity changePasswordReqEntity = new ChangePasswordReqEntity();
        changePasswordReqEntity.setOldPwd(oldPassword);
        changePasswordReqEntity.setNewPwd(newPassword);
        changePasswordReqEntity.setRePwd(confirmPassword);

        // The request goes to HttpApiService's changePassword, and its outcome arrives in the
        // BaseObserver below.
        HttpManager.getDomainService(HttpApiService.class)
                .changePassword(changePasswordReqEntity)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<BaseResultEntity>(new RxManager()) {

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        // Success only shows the server's message; the screen stays open and the
                        // inputs are not cleared.
                        Alerter.create(ChangePasswordActivity.this)
                                .setText(baseResultEntity.getMessage())
                                .show();
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        // Only message is shown. code and detail are ignored.
                        Alerter.create(ChangePasswordActivity.this)
                                .setText(message)
                                .show();
                    }
                });
    }
}
