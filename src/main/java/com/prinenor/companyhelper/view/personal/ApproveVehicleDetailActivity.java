/*
 * Shows the details of one approval item: a header with start and end time, site and vehicle
 * count, above a list of its vehicles. initData reads the item from the Bundle under
 * "ApproveProgressVehInfo". initView sets the title and builds the adapter, and the header reads
 * that item while it is built. doBusiness then loads the item's vehicle list into the adapter. So
 * initData must run before initView, and initView must run before doBusiness, or these steps read
 * null fields.
 */
package com.prinenor.companyhelper.view.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.entity.responseentity.GetApproveProgressResEntity;
import com.prinenor.companyhelper.utils.RecyclerViewUtil;
import com.prinenor.companyhelper.view.personal.adapter.ApproveVehicleDetailAdapter;

/**
 * 审批详情（出土证）
 */
public class ApproveVehicleDetailActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemClickListener {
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
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Set in initData and read by getHeaderView and doBusiness; no other code here changes it.
     */
    private GetApproveProgressResEntity.DataBean.DataItemsBean approveProgressVehicleData;
    /**
     * Created in initRecycler; doBusiness calls it, so the view setup has to come first.
     */
    private ApproveVehicleDetailAdapter approveVehicleDetailAdapter;
    private TextView tvExcavationStartTime;
    private TextView tvExcavationEndTime;
    private TextView tvExcavationSite;
    private TextView tvExcavationVehicle;


    /**
     * Row taps reach this listener but have no effect.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_vehicle_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The Bundle must hold a serializable DataItemsBean under this key: a null Bundle throws
        // here, a missing key leaves the field null, and any other type fails the cast.
        approveProgressVehicleData = (GetApproveProgressResEntity.DataBean.DataItemsBean) savedInstanceState.getSerializable("ApproveProgressVehInfo");
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        initTitle();
        initRecycler();
    }

    @Override
    public void doBusiness(Context mContext) {
        if(approveProgressVehicleData!=null){
            // Replaces the adapter's rows with the item's vehicle list; the header added in
            // initRecycler stays above them.
            approveVehicleDetailAdapter.setNewData(approveProgressVehicleData.getVehicleLis());
        }
    }

    @OnClick({R.id.title_left_image, R.id.title_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_image:
            // Both left title views close this screen; no other ids reach this handler.
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    private void initTitle() {
        titleCenter.setText(getString(R.string.title_approve_excavation_vehicle_detail));
        // Hides the divider under the title bar on this screen.
        separateLine.setVisibility(View.GONE);
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        approveVehicleDetailAdapter = new ApproveVehicleDetailAdapter(R.layout.item_recycler_approve_vehicle_detail);
        // The header is added before the adapter is attached, so the summary shows above the
        // vehicle rows from the first layout.
        approveVehicleDetailAdapter.addHeaderView(getHeaderView());
        approveVehicleDetailAdapter.setOnItemClickListener(this);
        RecyclerViewUtil.init(linearLayoutManager, recycler, approveVehicleDetailAdapter, false);
    }

    private View getHeaderView() {
        // Inflating against the recycler's parent gives the header proper layout params, and
        // attachToRoot false leaves placing it to the adapter.
        View headView = getLayoutInflater().inflate(R.layout.item_head_approve_vehicle_detail, (ViewGroup) recycler.getParent(), false);
        LinearLayout layoutBg = (LinearLayout) headView.findViewById(R.id.layout_bg);
        tvExcavationStartTime = (TextView) headView.findViewById(R.id.tv_excavation_start_time);
        tvExcavationEndTime = (TextView) headView.findViewById(R.id.tv_excavation_end_time);
        tvExcavationSite = (TextView) headView.findViewById(R.id.tv_excavation_site);
        tvExcavationVehicle = (TextView) headView.findViewById(R.id.tv_excavation_vehicle);
        // Every "T" in the value is replaced with a space, so "yyyy-MM-ddTHH:mm:ss" is shown as
        // "yyyy-MM-dd HH:mm:ss"; a null date throws here.
        tvExcavationStartTime.setText(approveProgressVehicleData.getBeginDate().replace("T", " "));
        tvExcavationEndTime.setText(approveProgressVehicleData.getEndDate().replace("T", " "));
        tvExcavationSite.setText(approveProgressVehicleData.getSiteName());
        // The count is turned into a String first, because setText with an int would look it up as
        // a string resource id.
        tvExcavationVehicle.setText(Integer.toString(approveProgressVehicleData.getUpVehicleCouunt()));

        layoutBg.setBackgroundResource(R.drawable.cheliangzizhi_chutuzheng);
        return headView;
    }
}
