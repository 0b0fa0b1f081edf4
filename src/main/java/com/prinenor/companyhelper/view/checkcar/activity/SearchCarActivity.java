/*
 * Lists vehicles near a stored map point in a paged list, filtered by a typed vehicle number, by a
 * status set picked in another screen, or by voice-entered text. Every request goes through
 * getCarList, which sends the point, vehicle number, status list and current page index. Its
 * observer either replaces the list (page 1) or appends to it (load-more, flagged by isPull), then
 * advances mPageIndex. Each new search or status choice resets mPageIndex to 1 before requesting,
 * and loadMore repeats whichever query inputStr and statusId last set. Voice input needs the
 * record-audio permission, and the recognised text is written into the search field without
 * starting a search.
 */
package com.prinenor.companyhelper.view.checkcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.config.Constants;
import com.prinenor.companyhelper.entity.requestentity.SearchCarListReqEntity;
import com.prinenor.companyhelper.entity.responseentity.SearchCarListResEntity;
import com.prinenor.companyhelper.utils.ErrorDiagnosisUtil;
import com.prinenor.companyhelper.utils.PermissionUtil;
import com.prinenor.companyhelper.utils.VoiceUtils;
import com.prinenor.companyhelper.view.checkcar.adapter.OffsetDecoration;
import com.prinenor.companyhelper.view.checkcar.adapter.SearchCarListAdapter;
import com.obvatra.commonlibrary.utils.DimenUtils;
import com.obvatra.dialoglibrary.helper.Dialogue;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxBus;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SearchCarActivity extends AppBaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_voice_bt)
    ImageView ivVoiceBt;
    /**
     * Detached views handed to the adapter as its empty view: nodataView when page 1 comes back
     * with no vehicle list, errorView when a request fails.
     */
    private View nodataView;
    private View errorView;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    /**
     * The text field holding the typed or voice-recognised vehicle number that a search reads.
     */
    @BindView(R.id.search_btn)
    EditText searchBtn;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.area_ll)
    LinearLayout areaLl;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.status_ll)
    LinearLayout statusLl;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.horizental_line_view)
    View horizentalLineView;
    @BindView(R.id.tv_total_car_count)
    TextView tvTotalCarCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SearchCarListAdapter mAdapter;
    /**
     * The page most recently received, null before the first response. Its size decides whether
     * load-more asks for another page.
     */
    private List<SearchCarListResEntity.DataBean.VehListBean> carList;
    /**
     * Initial backing list for the adapter; setNewData on page 1 replaces it with the received
     * page.
     */
    private List<SearchCarListResEntity.DataBean.VehListBean> vehListBeans;
    private SearchCarListResEntity.DataBean data;
    /**
     * True while a load-more request is in flight, so onNext appends instead of clearing the list.
     * Both onNext paths and onError set it back to false.
     */
    private boolean isPull;
    /**
     * Stream of recognised voice text from RxBus, replaced each time voice input is set up.
     */
    private Observable<String> observable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_car;
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Status codes sent with unfiltered queries; the search button refills it with 1 to 5.
     */
    private List<Integer> vehicleStatus = new ArrayList<>();
    public static final String VEHICLE_STATUS_FLAG = "vehicle_status_flag";
    /**
     * Status codes chosen in SearchCarStatusActivity. When it is not empty and no text is
     * searched, loadMore sends these instead of vehicleStatus.
     */
    private ArrayList statusId = new ArrayList();
    /**
     * Count of chosen statuses shown in the status label; it is 0 when the result lacks it.
     */
    private long index_status = 0;
    @Override
    public void initData(Bundle bundle) {
        // The bundle's list replaces the default empty one. statusId starts empty either way.
        if (bundle != null) {
            vehicleStatus = (List<Integer>) bundle.getSerializable(VEHICLE_STATUS_FLAG);
            statusId.clear();
        } else {
            statusId.clear();
        }
    }

    @Override
    protected void initView() {
        // Coordinates are stored as strings, with the Constants values as the fallback argument,
        // and parsed here. cenrtPointBean already exists because field initialisers run before
        // initView.
        String lat = AppApplication.preferencesUtils.get("location_lat", Constants.WUHAN_LAT);
        String lng = AppApplication.preferencesUtils.get("location_long", Constants.WUHAN_LNG);
        cenrtPointBean.setLat(Double.valueOf(lat));
        cenrtPointBean.setLon(Double.valueOf(lng));
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The one center-point object sent with every request.
     */
    private SearchCarListReqEntity.CenrtPointBean cenrtPointBean = new SearchCarListReqEntity.CenrtPointBean();
    /**
     * The next page to request, starting at 1. onNext raises it after each page that has a vehicle
     * list.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;

    @Override
    public void doBusiness(Context mContext) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        vehListBeans = new ArrayList<>();
        // 5 dp converted to pixels for the spacing between list items.
        int offset = DimenUtils.dpToPxInt(5);
        recyclerView.addItemDecoration(new OffsetDecoration(offset));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Inflated against the list's parent for layout params but not attached, so the adapter
        // can place it as its empty view.
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup)recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from either view starts over at page 1 with no vehicle number and with
                // vehicleStatus, whatever text or statuses were in use.
                mPageIndex = 1;
                getCarList(cenrtPointBean,"",vehicleStatus);
            }
        });
        nodataView = getLayoutInflater().inflate(R.layout.nodata_view, (ViewGroup)recyclerView.getParent(), false);
        nodataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageIndex = 1;
                getCarList(cenrtPointBean,"",vehicleStatus);
            }
        });
        initAdapter();
        getCarList(cenrtPointBean,"",vehicleStatus);
    }

    private void initAdapter() {
        mAdapter = new SearchCarListAdapter(R.layout.item_search_car_recyclerview, vehListBeans);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A short last page means no further pages; with mPageSize 10, a page of 7 rows
                // ends paging. Before any page has arrived (carList null) it still asks.
                if(carList != null && carList.size() < mPageSize){
                    mAdapter.loadMoreEnd();
                }else {
                    loadMore();
                }

            }
        },recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CheckCarBaseInformationActivity.class);
                Bundle bundle = new Bundle();
                // The item is read from the adapter's current data at that position, and its
                // vehicle number and phone number go to the detail screen.
                SearchCarListResEntity.DataBean.VehListBean vehListBean = (SearchCarListResEntity.DataBean.VehListBean) adapter.getData().get(position);
                bundle.putString("car_information",vehListBean.getVehicleNo());
                bundle.putString("phone_number", vehListBean.getPhoneNum());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void loadMore() {
        // Marks the request as a load-more so its page is appended. mPageIndex was already raised
        // by the last success.
        isPull = true;
        // Query precedence: typed search text first, then the chosen statuses, then vehicleStatus.
        if(inputStr != null && inputStr.length() > 0){
            getCarList(cenrtPointBean, inputStr.toString(),vehicleStatus);
        }else {
            if(statusId.size() != 0){
                getCarList(cenrtPointBean, "", statusId);
            }else {
                getCarList(cenrtPointBean, "",vehicleStatus);
            }

        }
    }

    /**
     * Shows a loading dialog, then sends one page request built from the arguments and the current
     * mPageIndex and mPageSize. It does not change mPageIndex itself; the observer raises it on
     * success.
     */
    private void getCarList(SearchCarListReqEntity.CenrtPointBean cenrtPointBean, String vehicleNumber, List<Integer> vehStatus) {
        Dialogue.create(this)
                .setType(Dialogue.TYPE_LOADING)
                .setText("正在请求数据...")
                .setLoadingTime(1000)
                .show();
        SearchCarListReqEntity reqEntity = new SearchCarListReqEntity();
        reqEntity.setCenrtPoint(cenrtPointBean);
        reqEntity.setVehicleNo(vehicleNumber);
        reqEntity.setVehStatus(vehStatus);
        reqEntity.setPageIndex(mPageIndex);
        reqEntity.setPageSize(mPageSize);

        // The response is mapped to its DataBean payload before reaching the observer, whose
        // onNext and onError both dismiss the loading dialog.
        HttpManager.getDomainService(HttpApiService.class)
                .searchCarList(reqEntity)
                .map(new BaseHttpResultFunction<>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<SearchCarListResEntity.DataBean>(new RxManager()){


                    @Override
                    public void onNext(SearchCarListResEntity.DataBean dataBean) {
                        Dialogue.dismiss();
                        // Old rows are cleared only for a fresh query after an earlier response;
                        // on load-more the new page is appended instead.
                        if(carList != null && !isPull){
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }

                        carList = dataBean.getVehList();
                        data = dataBean;
                        if(data != null){
                            // The total covers the whole query, not this page, so the label can
                            // read 共37辆车 while only 10 rows are shown.
                            int total = data.getTotal();
                            tvTotalCarCount.setText("共" + total + "辆车");
                        }
                            // A null vehicle list ends handling early. The empty view is set only
                            // on page 1, a later page ends load-more, and the page index is not
                            // advanced.
                            if(carList == null){
                                if(mPageIndex == 1){
                                    mAdapter.setEmptyView(nodataView);
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                                isPull = false;
                                return;
                            }
                        // Example: page 1 returns 10 rows and the index becomes 2. Load-more gets
                        // 4 rows, appends them and the index becomes 3. The next load-more request
                        // sees 4 < 10 and ends paging.
                        if(mPageIndex == 1){
                            mAdapter.setNewData(carList);
                            // A short first page ends load-more at once, for example 3 rows with a
                            // page size of 10.
                            if(carList.size() < mPageSize){
                                mAdapter.loadMoreEnd();
                            }
                        } else if(mPageIndex > 1){
                            mAdapter.addData(carList);
                            mAdapter.loadMoreComplete();
                        }
                            mPageIndex++;
                            isPull = false;
                        //请求成功，隐藏键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // getSystemService can return null, so the keyboard is hidden only when
                        // the service is available.
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        }
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        Dialogue.dismiss();
                        // On failure the error view becomes the empty view, and tapping it reloads
                        // page 1; a failed load-more can be asked for again.
                        mAdapter.setEmptyView(errorView);
                        mAdapter.loadMoreFail();
                        // With isPull reset, the next response counts as a fresh query and clears
                        // the list.
                        isPull = false;
                    }
                });
    }


    /**
     * Snapshot of the last searched text, or null once a status filter is applied. loadMore reads
     * it to choose the query.
     */
    private Editable inputStr;

    @OnClick({R.id.title_left_text, R.id.search_btn, R.id.iv_voice_bt, R.id.title_right_text, R.id.status_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            //搜索按钮
            case R.id.title_right_text:
                // A new text search drops the status filter, so the label returns to its
                // unselected icon, colour and text.
                statusTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seacrh_state_n),null,null,null);
                statusTv.setTextColor(getResources().getColor(R.color.color_7b7d87));
                statusTv.setText("状态");
                // inputStr keeps a copy of the text, so a later load-more repeats this search
                // whatever is typed in the field meanwhile.
                inputStr = new SpannableStringBuilder(searchBtn.getText());
                mPageIndex = 1;
                // Both branches reset vehicleStatus to 1 to 5. Only the empty-text branch also
                // clears statusId, so load-more after an empty search falls back to vehicleStatus.
                if (inputStr.length() == 0) {
                    statusId.clear();
                    vehicleStatus.clear();
                    Collections.addAll(vehicleStatus,1,2,3,4,5);
                    getCarList(cenrtPointBean, "",vehicleStatus);
                }else {
                    vehicleStatus.clear();
                    Collections.addAll(vehicleStatus,1,2,3,4,5);
                    getCarList(cenrtPointBean,inputStr.toString(),vehicleStatus);
                }

                //隐藏光标
                searchBtn.clearFocus();
                break;

            //状态选择按钮
            case R.id.status_ll:
                Intent intent = new Intent(this, SearchCarStatusActivity.class);
                // The chosen statuses come back in onActivityResult under Constants.STATUS_CODE.
                startActivityForResult(intent, Constants.STATUS_CODE);
                break;
            //语音
            case R.id.iv_voice_bt:
                recordPermission();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned data applies the filter; resultCode is not checked.
        if (requestCode == Constants.STATUS_CODE && data != null) {
            mPageIndex = 1;
            index_status = data.getLongExtra("chosed_status_count", 0);
            // The returned list replaces statusId. The selected icon, colour and count, such as
            // 状态(2), mark the filter as active.
            statusId = data.getIntegerArrayListExtra("chosed_status");
            statusTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seacrh_state_s),null,null,null);
            statusTv.setTextColor(getResources().getColor(R.color.color_3179e2));
            statusTv.setText("状态(" + index_status + ")");
            // Status filtering sends an empty vehicle number, whatever is in the text field, and
            // load-more repeats it.
            inputStr = null;
            getCarList(cenrtPointBean,"",statusId);
        }
        // Reached for every request code, after any status handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must use the same key as the register calls for voice input.
        RxBus.getInstance().unregister("tag_text_for_voice");
    }


    /**
     * 1014 is the permission request code. Once the permission is granted through the prompt,
     * onPermissionsGranted starts the recognition.
     */
    private void recordPermission() {
        String[] perms = {"android.permission.RECORD_AUDIO"};
        // With the permission already held, recognition starts immediately and no prompt is shown.
        if (EasyPermissions.hasPermissions(this, perms)) {
            VoiceUtils.voiceRecognition(this);

            // Recognised text arrives on the RxBus tag "tag_text_for_voice". Each call replaces
            // the subscriber that writes the text into the search field.
            RxBus.getInstance().unregister("tag_text_for_voice");
            observable = RxBus.getInstance().register("tag_text_for_voice");
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String text) throws Exception {
                            searchBtn.setText(text);
                        }
                    });

        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "需要录音权限才可以进行语音搜索",
                    Constants.RECORD_REQUEST_CODE, "android.permission.RECORD_AUDIO");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the record-audio request is forwarded to EasyPermissions, which then calls
        // onPermissionsGranted or onPermissionsDenied on this activity.
        if(requestCode == Constants.RECORD_REQUEST_CODE){
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if(requestCode == Constants.RECORD_REQUEST_CODE){
            VoiceUtils.voiceRecognition(this);
            // Registers the same voice-text subscriber as recordPermission, so recognised text
            // also reaches the search field after a granted prompt.
            observable = RxBus.getInstance().register("tag_text_for_voice");
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String text) throws Exception {
                            searchBtn.setText(text);
                        }
                    });
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if(requestCode == Constants.RECORD_REQUEST_CODE){
            String permissionName = "";
            // The notice and the permission name are used only when recordPermissionCheck returns
            // false; otherwise the dialog gets an empty name.
            boolean isRecord = ErrorDiagnosisUtil.recordPermissionCheck(this);
            if(!isRecord){
                permissionName = "录音";
                Dialogue.create(this)
                        .setType(Dialogue.TYPE_NOTICE)
                        .setText("录音权限获取失败")
                        .setShowTime(1000)
                        .show();
            }

            // For this request code, every denial stores the code in preferences and shows the
            // missing-permission dialog.
            AppApplication.preferencesUtils.putInt("record_request_code_permission", Constants.RECORD_REQUEST_CODE);
            PermissionUtil.showMissingPermissionDialog(this, permissionName);
        }
    }

}
