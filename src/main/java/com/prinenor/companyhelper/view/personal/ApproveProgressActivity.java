/*
 * Loads approval progress from the server in doBusiness and shows its items in a list; tapping a
 * row opens the vehicle detail screen with that row's object. The response is a single bean whose
 * item list fills the adapter. The request is tied to rxManager, which is cleared when the screen
 * is destroyed. The title bar's left image and text close the screen.
 */
package com.prinenor.companyhelper.view.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.entity.requestentity.GetApproveProgressReqEntity;
import com.prinenor.companyhelper.entity.responseentity.GetApproveProgressResEntity;
import com.prinenor.companyhelper.utils.RecyclerViewUtil;
import com.prinenor.companyhelper.view.personal.adapter.ApproveProgressAdapter;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import java.io.Serializable;

public class ApproveProgressActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemClickListener {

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
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Built in initRecycler; the response callback calls setNewData on it, so initRecycler must
     * have run before a result arrives.
     */
    private ApproveProgressAdapter approveProgressAdapter;

    /**
     * Keeps the whole last response bean and is replaced on each successful load.
     */
    private GetApproveProgressResEntity.DataBean data;

    /**
     * Holds the request, dropped when the screen is destroyed.
     */
    private RxManager rxManager = new RxManager();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_progress;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the held request is dropped once the screen is gone.
        rxManager.clear();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        initTitle();
        initRecycler();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void doBusiness(Context mContext) {
        getApproveProgress();
    }

    @OnClick({R.id.title_left_image, R.id.title_left_text})
    public void onViewClicked(View view) {
        // Both left title views close the screen; any other id does nothing.
        switch (view.getId()) {

            case R.id.title_left_image:
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The row object is passed whole under ApproveProgressVehInfo; the cast throws
        // ClassCastException if the item type is not Serializable.
        bundle.putSerializable("ApproveProgressVehInfo", (Serializable) adapter.getData().get(position));
        startActivity(ApproveVehicleDetailActivity.class, bundle);

    }

    private void initTitle() {
        titleCenter.setText(getString(R.string.title_approve_progress));
        separateLine.setVisibility(View.GONE);
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        approveProgressAdapter = new ApproveProgressAdapter(R.layout.item_recycler_approve_progress);
        approveProgressAdapter.setOnItemClickListener(this);
        RecyclerViewUtil.init(linearLayoutManager, recycler, approveProgressAdapter, false);
    }

    private void getApproveProgress() {
        // The request entity is built with the constant 0, and BaseHttpResultFunction unwraps the
        // result to one DataBean; unlike the vehicle search, this request is sent once, so nothing
        // is cleared first.
        HttpManager.getDomainService(HttpApiService.class)
                .getApproveProgress(new GetApproveProgressReqEntity(0))
                .map(new BaseHttpResultFunction<GetApproveProgressResEntity.DataBean>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<GetApproveProgressResEntity.DataBean>(rxManager) {
                    @Override
                    public void onNext(GetApproveProgressResEntity.DataBean dataBean) {
                        data = dataBean;
                        // setNewData replaces the list with the bean's items, so a repeated load
                        // shows only the latest data.
                        approveProgressAdapter.setNewData(dataBean.getDataItems());
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        // On failure only an alert with the message is shown, and the list keeps
                        // what it had.
                        Alerter.create(ApproveProgressActivity.this).setText(message).show();
                    }
                });
    }

}
