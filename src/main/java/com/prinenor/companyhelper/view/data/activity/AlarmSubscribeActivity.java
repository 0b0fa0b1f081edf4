/*
 * Lets the user choose which alarm types to subscribe to and sends that choice to the server.
 * initView builds the RecyclerView and its AlarmListAdapter, then loads the full alarm list.
 * Entries with isSub 1 seed subscribeDataBeans and alarmTypes, the list that is later sent. Each
 * row click flips one entry's isSub and rebuilds both lists from the adapter's rows. The confirm
 * button refuses an empty selection; otherwise it posts alarmTypes and closes the screen once the
 * success notice is dismissed.
 */
package com.prinenor.companyhelper.view.data.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.entity.requestentity.AlarmSubscribeReportReqEntity;
import com.prinenor.companyhelper.entity.responseentity.AlarmSubscribeListResEntity;
import com.prinenor.companyhelper.entity.responseentity.BaseResultEntity;
import com.prinenor.companyhelper.view.data.adapter.AlarmListAdapter;
import com.obvatra.dialoglibrary.helper.Dialogue;
import com.obvatra.dialoglibrary.listener.OnDismissListener;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 *@ClassName AlarmSubscribeActivity
 *报警订阅Activity
 */

public class AlarmSubscribeActivity extends AppBaseActivity implements AlarmListAdapter.OnItemClickListener{

//    报警订阅列表适配器
    private AlarmListAdapter adapter;

//    布局管理器
    private LinearLayoutManager manager;

//    已订阅的报警数据
    private List<AlarmSubscribeListResEntity.DataBean> subscribeDataBeans = new ArrayList<>();

//    所有选中的订阅类型
    private List alarmTypes = new ArrayList();

    /**
     * The view fields below are filled by AlarmSubscribeActivity_ViewBinding, which looks each one
     * up by id, and are set back to null by its unbind.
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
    @BindView(R.id.recycler_view_alarm)
    RecyclerView recyclerViewAlarm;
    @BindView(R.id.sure_btn)
    TextView sureBtn;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // The adapter must exist before the request is sent, because the response callback writes
        // into it.
        initAdapter();

        getAlarmSubscribeListFromServer();
    }

    /**
     * 获取报警订阅列表
     */
    private void getAlarmSubscribeListFromServer() {
        // The loading dialog is shown before the request, and it is dismissed in both onNext and
        // onError.
        Dialogue.create(this)
                .setType(Dialogue.TYPE_LOADING)
                .setText("正在请求数据...")
                .setLoadingTime(1000)
                .show();
        // Fetches every alarm entry and unwraps the result with BaseHttpResultFunction. It is
        // composed with RxSchedulers.io_main before the callbacks below update the views.
        HttpManager.getDomainService(HttpApiService.class)
                .getAlarmSubscribeList()
                .map(new BaseHttpResultFunction<List<AlarmSubscribeListResEntity.DataBean>>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<AlarmSubscribeListResEntity.DataBean>>(new RxManager()) {
                    @Override
                    public void onNext(List<AlarmSubscribeListResEntity.DataBean> dataBeanList) {
                        Dialogue.dismiss();
                        // A null list leaves the rows and both selection lists as they were.
                        if (dataBeanList!=null) {
                            for (int i=0;i<dataBeanList.size();i++){
                                // Only entries the server already marks as subscribed start out
                                // selected. For example, isSub values 1, 0, 1 put the alarm types
                                // of the first and third entries into alarmTypes.
                                if (dataBeanList.get(i).getIsSub()==1){
                                    subscribeDataBeans.add(dataBeanList.get(i));
                                }
                            }
                            for (int i=0;i<subscribeDataBeans.size();i++){
                                alarmTypes.add(subscribeDataBeans.get(i).getAlarmType());
                            }
                            // The adapter's current rows are cleared and redrawn before the new
                            // list is handed over through notifyAdapter.
                            adapter.getmDataBeen().clear();
                            adapter.notifyDataSetChanged();
                            adapter.notifyAdapter(dataBeanList,false);
                        }
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        // On failure only the dialog is closed, so the list stays empty and no
                        // message is shown.
                        Dialogue.dismiss();
                    }
                });
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        adapter = new AlarmListAdapter(this);
        manager = new LinearLayoutManager(this);
        recyclerViewAlarm.setLayoutManager(manager);
        // setHasFixedSize tells RecyclerView that changes to its content do not change its own
        // size, so it can skip a relayout.
        recyclerViewAlarm.setHasFixedSize(true);
        recyclerViewAlarm.setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initEvent() {
        titleCenter.setText(R.string.add_subscribe);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Row clicks come back to onItemClickListener, which keeps subscribeDataBeans and
        // alarmTypes in step with the rows.
        adapter.setOnItemClickListener(this);
    }

    /**
     * The left title text closes the screen, and the confirm button starts the subscription
     * request.
     */
    @OnClick({R.id.title_left_text, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.sure_btn:
                addSubscribe();
                break;
        }
    }

    /**
     * 添加订阅
     */
    private void addSubscribe(){
        // An empty selection is refused with a short notice, and no request is sent.
        if (alarmTypes.size()==0){
            Dialogue.create(this)
                    .setType(Dialogue.TYPE_NOTICE)
                    .setText("请至少订阅一项报警")
                    .setShowTime(1000)
                    .show();
        }else {
            Dialogue.create(this)
                    .setType(Dialogue.TYPE_LOADING)
                    .setText("正在添加订阅...")
                    .setLoadingTime(2000)
                    .show();
            // The request carries the whole alarmTypes list, meaning every type currently checked,
            // not only the ones changed on this screen.
            AlarmSubscribeReportReqEntity entity = new AlarmSubscribeReportReqEntity();
            entity.setAlarmType(alarmTypes);
            HttpManager.getDomainService(HttpApiService.class)
                    .getAlarmSubscribeReport(entity)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseObserver<BaseResultEntity>(new RxManager()) {
                        @Override
                        public void onNext(BaseResultEntity resultEntity) {
                            Dialogue.dismiss();
                            Dialogue.create(AlarmSubscribeActivity.this)
                                    .setType(Dialogue.TYPE_RESULT)
                                    .setText("添加订阅成功")
                                    .setShowTime(1000)
                                    .setOnDismissListener(new OnDismissListener() {
                                        @Override
                                        public void onDismissListener() {
                                            finish();
                                        }
                                    })
                                    .show();
                        }

                        @Override
                        protected void onError(String code, String detail, String message) {
                            Dialogue.dismiss();
                            // On failure the screen stays open with the same selection, so the
                            // user can press confirm again.
                            Dialogue.create(AlarmSubscribeActivity.this)
                                    .setType(Dialogue.TYPE_RESULT)
                                    .setText("添加订阅失败")
                                    .setShowTime(1000)
                                    .show();
                        }
                    });
        }
    }

    /**
     * 点击切换订阅状态
     * @param position
     * @param dataBeans
     */
    @Override
    public void onItemClickListener(int position, List<AlarmSubscribeListResEntity.DataBean> dataBeans) {
        // isSub only toggles between 1 and 0; any other value is left unchanged, but the lists are
        // still rebuilt.
        if (dataBeans.get(position).getIsSub()==1){
            dataBeans.get(position).setIsSub(0);
        }else if (dataBeans.get(position).getIsSub()==0){
            dataBeans.get(position).setIsSub(1);
        }

        // Both lists are rebuilt from scratch from the clicked rows rather than patched, so each
        // checked row appears once. For example, rows with isSub 1, 0, 1 after the click give
        // alarmTypes the types of rows 0 and 2.
        subscribeDataBeans.clear();
        for (int i=0;i<dataBeans.size();i++){
            if (dataBeans.get(i).getIsSub()==1){
                subscribeDataBeans.add(dataBeans.get(i));
            }
        }
        alarmTypes.clear();
        for (int i=0;i<subscribeDataBeans.size();i++){
            alarmTypes.add(subscribeDataBeans.get(i).getAlarmType());
        }
        // Redraws every row so the toggled item shows its new state.
        adapter.notifyDataSetChanged();
        Log.e("subscribeDataBeans==>", alarmTypes.toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_subscribe;
    }
}
