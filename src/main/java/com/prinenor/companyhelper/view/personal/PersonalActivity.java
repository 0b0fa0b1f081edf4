/*
 * Shows the personal page: a recoloured title bar, the user's avatar, company name, the
 * getDayReal_30 value, the vehicle count and entries that open other screens. doBusiness starts
 * two independent loads. Glide fetches the avatar from a URL built from stored preferences, and
 * the user info comes from the domain service and is written into the text views by setUserInfo.
 * Tapping the avatar opens an image picker with request code 188. onActivityResult then shows the
 * chosen picture as a 240x240 circle at once and uploads the file as a multipart part named image,
 * reporting success or the server's message in an alert.
 */
package com.prinenor.companyhelper.view.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.entity.responseentity.BaseResultEntity;
import com.prinenor.companyhelper.entity.responseentity.GetUserInfoResEntity;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalActivity extends AppBaseActivity {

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
    @BindView(R.id.layout_personal_header_bg)
    TextView layoutPersonalHeaderBg;
    /**
     * Receives the server's percentage text with every percent sign removed.
     */
    @BindView(R.id.tv_online_percent)
    TextView tvOnlinePercent;
    @BindView(R.id.percent)
    TextView percent;
    @BindView(R.id.online_percent)
    TextView onlinePercent;
    @BindView(R.id.item_all_vehicle)
    RelativeLayout itemAllVehicle;
    @BindView(R.id.item_vehicle_qualification)
    TextView itemVehicleQualification;
    @BindView(R.id.item_approve_progress)
    TextView itemApproveProgress;
    @BindView(R.id.layout_vehicle_information)
    LinearLayout layoutVehicleInformation;
    @BindView(R.id.item_setting)
    TextView itemSetting;
    @BindView(R.id.layout1)
    TextView layout1;
    @BindView(R.id.tv_behaving)
    TextView tvBehaving;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.iv_user_pic)
    ImageView ivUserPic;
    @BindView(R.id.layout_company_information)
    RelativeLayout layoutCompanyInformation;
    /**
     * Receives the vehicle count followed by the unit suffix.
     */
    @BindView(R.id.tv_all_vehicle)
    TextView tvAllVehicle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        initTitle();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The two loads do not wait for each other and may finish in either order. A failed info load
     * leaves the text views unchanged because its onError is empty.
     */
    @Override
    public void doBusiness(Context mContext) {
        getUserPic();
        getUserInfo();
    }

    /**
     * Each id listed here gets a listener in the binding class; the switch below decides what a
     * click on each one does.
     */
    @OnClick({R.id.title_left_image, R.id.title_left_text, R.id.iv_user_pic,
            R.id.item_all_vehicle, R.id.item_vehicle_qualification, R.id.item_approve_progress, R.id.item_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_image:
                finish();
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.iv_user_pic:
                // Opens the gallery for images only, with a camera option, using the ".JPEG"
                // format for captured pictures. The request code 188 is the value onActivityResult
                // matches on.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .imageFormat(".JPEG")
                        .forResult(188);
                break;
            case R.id.item_all_vehicle:
                startActivity(AllVehicleActivity.class);
                break;
            case R.id.item_approve_progress:
                startActivity(ApproveProgressActivity.class);
                break;
            case R.id.item_setting:
                startActivity(SettingActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (resultCode other than RESULT_OK) is ignored, so both the shown avatar
        // and the server copy stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:

                    // Only the first selected item is used; its local path feeds both the preview
                    // and the upload.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String path = selectList.get(0).getPath();
                    // The preview is drawn before the upload result is known. The new picture
                    // therefore stays on screen even if the upload fails, and the failure shows
                    // only as an alert.
                    Glide.with(mContext)
                            .load(path)
                            .apply(new RequestOptions().override(240, 240).circleCrop())
                            .into(ivUserPic);
                    uploadUserPic(path);

                    break;
            }
        }
    }

    private void initTitle() {
        // Switches the shared title bar to white text on the color_main background and hides its
        // separator line.
        titleLeftImage.setImageResource(R.drawable.wode_fanhui);
        titleLeftText.setTextColor(getResources().getColor(R.color.color_white));
        titleCenter.setText(getString(R.string.main_personal));
        titleCenter.setTextColor(getResources().getColor(R.color.color_white));
        layoutTitle.setBackgroundResource(R.color.color_main);
        separateLine.setVisibility(View.GONE);
    }

    /**
     * 获取用户头像
     */
    private void getUserPic() {
        // The avatar address is the stored url prefix plus Files/UserImage/<userId>.jpg; for
        // example, prefix "B/" and userId 42 give "B/Files/UserImage/42.jpg". The fallback values
        // are an empty prefix and id 0.
        String url = AppApplication.preferencesUtils.get("url", "");
        int userId = AppApplication.preferencesUtils.getInt("userId", 0);
        // Uses the same 240x240 circle crop as the picked-image preview, so both avatar sources
        // look alike. The placeholder drawable is shown until the image loads.
        Glide.with(mContext)
                .load(url + "Files/UserImage/" + userId + ".jpg")
                .apply(new RequestOptions()
                        .override(240, 240)
                        .circleCrop()
                        .placeholder(R.drawable.wode_touxiang))
                .into(ivUserPic);

    }

    /**
     * 获取用户个人信息
     */
    private void getUserInfo() {
        HttpManager.getDomainService(HttpApiService.class)
                .getUserInfo()
                .map(new BaseHttpResultFunction<GetUserInfoResEntity.DataBean>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<GetUserInfoResEntity.DataBean>(new RxManager()) {
                    @Override
                    public void onNext(GetUserInfoResEntity.DataBean dataBean) {
                        setUserInfo(dataBean);
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {

                    }
                });
    }

    private void setUserInfo(GetUserInfoResEntity.DataBean dataBean) {
        // Each view is null-checked because the binding's unbind nulls these fields, and the reply
        // can arrive after that has happened.
        if (this.tvCompanyName != null)
            this.tvCompanyName.setText(dataBean.getEnterpriseName());

        if (this.tvOnlinePercent != null)
            tvOnlinePercent.setText(dataBean.getDayReal_30().replace("%",""));

        if (this.tvAllVehicle != null)
            tvAllVehicle.setText(dataBean.getVehicleCount() + "辆");
    }

    /**
     * 设置用户头像
     */
    private void uploadUserPic(String path) {
        File file = new File(path);
        // The whole file becomes the body of a single form-data part named image, with the file's
        // own name as the filename.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        HttpManager.getDomainService(HttpApiService.class)
                .uploadUserPic(body)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<BaseResultEntity>(new RxManager()) {
                    @Override
                    public void onNext(BaseResultEntity resultEntity) {
                        // Only an alert follows success; the preview was already set in
                        // onActivityResult.
                        Alerter.create(PersonalActivity.this).setText("设置头像成功").show();
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        Alerter.create(PersonalActivity.this).setText(message).show();
                    }
                });
    }
}
