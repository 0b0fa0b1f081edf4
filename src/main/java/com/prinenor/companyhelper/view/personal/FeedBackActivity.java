/*
 * Shows a feedback form and sends its text to the server. Tapping the confirm button trims both
 * fields, refuses an empty suggestion with an alert, and otherwise posts a request that carries
 * the suggestion and the contact. The request is built from HttpManager's domain service and
 * passed through RxSchedulers.io_main. The observer then shows either a success alert or the
 * message from the error callback. Of the base-class hooks, only getLayoutId and initView do
 * anything, and either title-left view closes the screen.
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
import com.prinenor.companyhelper.entity.requestentity.FeedBackReqEntity;
import com.prinenor.companyhelper.entity.responseentity.BaseResultEntity;
import com.obvatra.commonlibrary.utils.other.StringUtils;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

public class FeedBackActivity extends AppBaseActivity {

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
    /**
     * Required body text; submit refuses to send when it is empty after trimming.
     */
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Optional contact text; it is sent after trimming even when that leaves it empty.
     */
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        titleCenter.setText(getString(R.string.title_feed_back));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Both title-left views only close the screen; the confirm button is the one path that leads
     * to a request.
     */
    @OnClick({R.id.title_left_image, R.id.title_left_text, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_image:
                finish();
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.bt_confirm:
                submit();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Trimming comes before the emptiness check, so input of only spaces counts as empty: "
        // " becomes "" and triggers the alert instead of a request.
        String suggest = etContent.getText().toString().trim();
        String contact = etContact.getText().toString().trim();
        if (StringUtils.isEmpty(suggest)) {
            Alerter.create(this).setText("请输入类容").show();
        } else {
            submitStart(suggest, contact);
        }
    }

    /**
     * Builds the request entity from the already-trimmed values and sends it; no check on the
     * contact is done here.
     */
    private void submitStart(String suggest, String contact) {
        FeedBackReqEntity entity = new FeedBackReqEntity();
        entity.setSuggest(suggest);
        entity.setContact(contact);
        HttpManager.getDomainService(HttpApiService.class)
                .feedBack(entity)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<BaseResultEntity>(new RxManager()) {
                    @Override
                    public void onNext(BaseResultEntity resultEntity) {
                        // Success only shows an alert; the form keeps its text and the screen
                        // stays open, so tapping confirm again sends the same feedback again.
                        Alerter.create(FeedBackActivity.this).setText("提交成功").show();
                    }
                    @Override
                    protected void onError(String code, String detail, String message) {
                        // The failure alert shows message, not code or detail.
                        Alerter.create(FeedBackActivity.this).setText(message).show();
                    }
                });
    }
}
