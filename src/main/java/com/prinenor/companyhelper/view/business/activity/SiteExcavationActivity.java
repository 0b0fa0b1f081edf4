/*
 * Lets the user pick one site from a server list that is filtered again on each edit of the search
 * box, then hands the choice back to the screen that opened it. doBusiness and every edit in
 * etChoiceSite call getSiteList. Each reply replaces siteModelList and the adapter data and resets
 * sitePosition to 0, and a row tap moves the check mark and sitePosition. The confirm button
 * copies the row at sitePosition into siteId and siteName and shows a notice dialog. Only when
 * that dialog is dismissed does onDismissListener put both into the result intent and finish.
 */
package com.prinenor.companyhelper.view.business.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.entity.responseentity.GetSiteListResEntity;
import com.prinenor.companyhelper.utils.RecyclerViewUtil;
import com.prinenor.companyhelper.view.business.adapter.SiteExcavationAdapter;
import com.obvatra.dialoglibrary.GeneralDialog;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.dialoglibrary.helper.Dialogue;
import com.obvatra.dialoglibrary.listener.OnDismissListener;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import java.util.List;

public class SiteExcavationActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemClickListener, OnDismissListener {
    @BindView(R.id.title_left_image)
    ImageView titleLeftImage;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right_image)
    ImageView titleRightImage;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.et_choice_site)
    EditText etChoiceSite;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;

    private SiteExcavationAdapter siteExcavationAdapter;
    /**
     * Same list object the adapter shows, so positions from onItemClick and sitePosition index it
     * directly; null until the first reply arrives.
     */
    private List<GetSiteListResEntity.DataBean> siteModelList;
    /**
     * Index of the chosen row; set back to 0 on every load, so confirming without a tap takes the
     * first row.
     */
    private int sitePosition;
    /**
     * siteId and siteName are copied from the chosen row in choiceSite and read later by
     * onDismissListener, so they must be set before the notice dialog can close.
     */
    private int siteId;
    private String siteName;
    /**
     * Holds the request in flight: a new filter drops the one before, and leaving the screen
     * drops it.
     */
    private RxManager rxManager = new RxManager();


    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_excavation;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rxManager.clear();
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
        etChoiceSite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke sends a request and shows a loading
                // dialog; the request before is dropped, so only the latest filter's reply shows.
                getSiteList(s.toString());
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        // The first load sends an empty filter, the same text an emptied search box would send.
        getSiteList("");
    }


    @OnClick({R.id.title_left_image, R.id.title_left_text, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_image:
            case R.id.title_left_text:
                // Both back views close the screen without setting a result.
                finish();
                break;
            case R.id.bt_confirm:
                choiceSite();
                break;
            default:

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears every check first so at most one row is marked. The name goes into the hint, not
        // the text, so showing it does not fire the TextWatcher and start a new search.
        for (int i = 0; i < siteModelList.size(); i++) {
            siteModelList.get(i).setChecked(false);
        }
        siteModelList.get(position).setChecked(true);
        etChoiceSite.setHint(siteModelList.get(position).getName());
        sitePosition = position;

        // Redraws all rows because the row checked before may be anywhere in the list.
        siteExcavationAdapter.notifyDataSetChanged();
    }


    private void initTitle() {
        titleCenter.setText(getString(R.string.title_choice_site));

    }

    private void initRecycler() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        siteExcavationAdapter = new SiteExcavationAdapter(R.layout.item_recycler_site_excavation);
        siteExcavationAdapter.setOnItemClickListener(this);
        RecyclerViewUtil.init(mLinearLayoutManager, recycler, siteExcavationAdapter, false);
    }

    //获取工地数据
    private void getSiteList(String siteName) {
        // The parameter siteName is the filter text and hides the field of the same name, which
        // stays untouched here. The loading dialog opened first is closed by either callback.
        Dialogue.create(this).setType(Dialogue.TYPE_LOADING).setText("正在请求数据...").setLoadingTime(1000).show();
        rxManager.clear();

        HttpManager.getDomainServiceStandby(HttpApiService.class)
                .getSiteList(siteName)
                .map(new BaseHttpResultFunction<List<GetSiteListResEntity.DataBean>>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<GetSiteListResEntity.DataBean>>(rxManager) {
                    @Override
                    public void onNext(List<GetSiteListResEntity.DataBean> dataBeanList) {
                        Dialogue.dismiss();
                        // The new list may be shorter than the old one, so sitePosition returns to
                        // 0 to stay in range: 5 rows with index 4 chosen, then a filter returning
                        // 2 rows, would otherwise leave index 4 pointing past the end.
                        siteModelList = dataBeanList;
                        siteExcavationAdapter.setNewData(dataBeanList);
                        sitePosition = 0;
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        // On failure the old list and sitePosition stay as they were.
                        Dialogue.dismiss();
                    }
                });
    }

    //选择工地，携带siteId
    private void choiceSite() {
        // An absent or empty list stops here, before get(sitePosition) could fail even for index
        // 0.
        if (siteModelList == null || siteModelList.size() == 0) {
            Alerter.create(this).setText("请选择出土工地").show();
            return;
        }
        siteId = siteModelList.get(sitePosition).getId();
        siteName = siteModelList.get(sitePosition).getName();
        // A row with no name is not accepted, and the user stays on this screen.
        if (siteName == null) {
            Alerter.create(this).setText("请重新选择出土工地").show();
            return;
        }
        // The result is sent from onDismissListener, not here; a tap outside the dialog does not
        // close it.
        Dialogue.create(this).setType(Dialogue.TYPE_NOTICE)
                .setText("选择工地成功")
                .setTheme(GeneralDialog.SHADOW_THEME)
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(this)
                .show();
    }


    @Override
    public void onDismissListener() {
        // Result code 0 with the extras siteId and siteName is the shape
        // VehicleExcavationActivity.onActivityResult accepts.
        Intent intent = new Intent();
        intent.putExtra("siteId", siteId);
        intent.putExtra("siteName", siteName);
        setResult(0, intent);
        finish();
    }


}
