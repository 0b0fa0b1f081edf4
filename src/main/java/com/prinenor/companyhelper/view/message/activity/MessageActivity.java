/*
 * A screen with a shared title bar and two message rows; its only behaviour is to put fixed text
 * in the title and close itself when the title bar's left text is tapped. Its view fields are
 * filled by the matching binding class before use, and the presenter, data, event and business
 * hooks are left empty.
 */
package com.prinenor.companyhelper.view.message.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppBaseActivity;

public class MessageActivity extends AppBaseActivity {

    @BindView(R.id.title_left_image)
    ImageView titleLeftImage;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_image)
    ImageView titleRightImage;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.system_massage)
    TextView systemMassage;
    @BindView(R.id.system_massage_rl)
    RelativeLayout systemMassageRl;
    @BindView(R.id.notice_message)
    TextView noticeMessage;
    @BindView(R.id.notice_message_rl)
    RelativeLayout noticeMessageRl;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // titleCenter is set only by the binding, so this hook must run after the views are bound,
        // or it throws a NullPointerException.
        titleCenter.setText("消息");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    @OnClick(R.id.title_left_text)
    public void onViewClicked() {
        finish();
    }
}
