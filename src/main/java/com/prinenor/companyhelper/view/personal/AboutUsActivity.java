/*
 * A static about screen that puts fixed text in the shared title bar and closes when the title
 * bar's left text is tapped; all other hooks are empty.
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
import com.prinenor.companyhelper.app.AppBaseActivity;

public class AboutUsActivity extends AppBaseActivity {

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
    @BindView(R.id.title_left_text)
    TextView titleLeftText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Relies on titleCenter having been bound already; before binding, the field is null.
        titleCenter.setText("关于我们");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * Only title_left_text is wired here, so tapping the left image does nothing on this screen.
     */
    @OnClick(R.id.title_left_text)
    public void onViewClicked() {
        finish();
    }
}
