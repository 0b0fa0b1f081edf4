/*
 * Lists electronic fences and lets each be switched on or off. initView builds the title and the
 * recycler with its ElectronicFenceAdapter, then doBusiness fetches the fences and hands the list
 * to that adapter. A tap on a row's child Switch reaches onItemChildClick, which reads the
 * switch's new state and calls onOffFence with the fence's cloud map id. A progress dialog and
 * then a result dialog frame that request, the title controls close the screen, and the two
 * buttons open the add and map screens.
 */
package com.prinenor.companyhelper.view.vehicle.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.config.HttpConstants;
import com.prinenor.companyhelper.entity.requestentity.OnOffFenceReqEntity;
import com.prinenor.companyhelper.entity.responseentity.BaseResultEntity;
import com.prinenor.companyhelper.entity.responseentity.GetFenceResEntity;
import com.prinenor.companyhelper.utils.RecyclerViewUtil;
import com.prinenor.companyhelper.view.vehicle.adapter.ElectronicFenceAdapter;
import com.obvatra.dialoglibrary.helper.Dialogue;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxBus;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import java.util.List;

public class ElectronicFenceActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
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
    @BindView(R.id.bt_fence_add)
    TextView btFenceAdd;
    @BindView(R.id.bt_fence_map)
    TextView btFenceMap;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Created in initRecycler and then used by getFence and the item click, so getFence's callback
     * relies on initView having run first.
     */
    private ElectronicFenceAdapter electronicFenceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronic_fence;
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
        getFence();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Both title controls close the screen; the two buttons open other activities without passing
     * any data.
     */
    @OnClick({R.id.title_left_image, R.id.title_left_text, R.id.bt_fence_add, R.id.bt_fence_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_image:
            case R.id.title_left_text:
                finish();
                break;
            case R.id.bt_fence_add:
                startActivity(FenceAddActivity.class);
                break;
            case R.id.bt_fence_map:
                startActivity(FenceMapActivity.class);
                break;
            default:
                break;
        }
    }

    private void initTitle() {
        titleCenter.setText(getString(R.string.main_electric_fence));//标题
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        electronicFenceAdapter=new ElectronicFenceAdapter(R.layout.item_recylcer_electronic_fence);
        // Sends child-view clicks in each row, such as the fence switch, to this activity's
        // onItemChildClick.
        electronicFenceAdapter.setOnItemChildClickListener(this);
        RecyclerViewUtil.init(linearLayoutManager,recycler,electronicFenceAdapter,true);
    }

    /**
     * Loads every fence and replaces the adapter's whole list with the result; the map step turns
     * the response into the DataBean list, and onError does nothing, so a failed request leaves
     * the current list as it was.
     */
    private void getFence() {
        HttpManager.getDomainService(HttpApiService.class)
                .getFence()
                .map(new BaseHttpResultFunction<List<GetFenceResEntity.DataBean>>())
                .compose(RxSchedulers.<List<GetFenceResEntity.DataBean>>io_main())
                .subscribe(new BaseObserver<List<GetFenceResEntity.DataBean>>(new RxManager()) {
                    @Override
                    protected void onError(String code, String detail, String message) {

                    }

                    @Override
                    public void onNext(List<GetFenceResEntity.DataBean> dataBeens) {
                        // setNewData swaps in the new list and refreshes the RecyclerView, so
                        // items from an earlier load are dropped, not appended.
                        electronicFenceAdapter.setNewData(dataBeens);
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Posted on every switch tap before the direction is known, so any RxBus subscriber to
        // this tag gets false whether the fence is being opened or closed.
        RxBus.getInstance().post("is_once",false);
        GetFenceResEntity.DataBean dataBean= (GetFenceResEntity.DataBean) adapter.getData().get(position);
        // Assumes the clicked child is a Switch; any other child view registered for clicks would
        // throw ClassCastException here.
        Switch fenceSwitch= (Switch) view;
        // A Switch toggles before its click listener runs, so isChecked is the state the user just
        // chose: checked opens the fence, unchecked closes it.
        boolean isOpenFenceFlag=fenceSwitch.isChecked();
        if (isOpenFenceFlag){
            Dialogue.create(mContext).setText("正在开启围栏").show();
            onOffFence(dataBean.getCloudMapId(),HttpConstants.OPEN_FENCE,"开启");
        }else {
            Dialogue.create(mContext).setText("正在关闭围栏").show();
            onOffFence(dataBean.getCloudMapId(),HttpConstants.CLOSE_FENCE,"关闭");
        }
    }

    /**
     * Sends the cloud map id with the OPEN_FENCE or CLOSE_FENCE flag, and the result dialog text
     * starts with isOpenStr, which is final so the anonymous observer can read it.
     */
    private void onOffFence(int cloudId, int flag, final String isOpenStr) {
        OnOffFenceReqEntity onOffFenceReqEntity=new OnOffFenceReqEntity();
        onOffFenceReqEntity.setCloudMapId(cloudId);
        onOffFenceReqEntity.setFlag(flag);
        HttpManager.getDomainService(HttpApiService.class)
                .onOffFence(onOffFenceReqEntity)
                .compose(RxSchedulers.<BaseResultEntity>io_main())
                .subscribe(new BaseObserver<BaseResultEntity>(new RxManager()) {
                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        // Closes the progress dialog opened in onItemChildClick before the result
                        // dialog is created.
                        Dialogue.dismiss();
                        Dialogue.create(mContext).setType(Dialogue.TYPE_RESULT).setText(isOpenStr+"围栏成功").show();
                    }
                    @Override
                    protected void onError(String code, String detail, String message) {
                        Dialogue.create(mContext).setType(Dialogue.TYPE_RESULT).setText(isOpenStr+"围栏失败").show();
                    }
                });
    }
}
