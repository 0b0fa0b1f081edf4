/*
 * Adapter for the home menu list: each row is a ChildMenuBeanXXX group that shows its name as a
 * heading above a nested three-column grid of its children. Each bind builds a new
 * RecyclerTestAdapter for that row's grid and registers this adapter as its click listener. A
 * click turns the tapped child's url code into an activity to start. The recyclerView and
 * recyclerTestAdapter fields hold only the row bound most recently.
 */
package com.prinenor.companyhelper.view.main.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.GetUserMenuResEntity;
import com.prinenor.companyhelper.utils.RecyclerViewUtil;
import com.prinenor.companyhelper.view.business.activity.VehicleExcavationActivity;
import com.prinenor.companyhelper.view.business.activity.VehicleInstallActivity;
import com.prinenor.companyhelper.view.checkcar.activity.HistoryTrajectorySearchActivity;
import com.prinenor.companyhelper.view.data.activity.AlarmStatisticsActivity;
import com.prinenor.companyhelper.view.data.activity.InstallProgressActivity;
import com.prinenor.companyhelper.view.data.activity.MileageStatisticsActivity;
import com.prinenor.companyhelper.view.data.activity.RealTimeDataActivity;
import com.prinenor.companyhelper.view.personal.AllVehicleActivity;
import com.prinenor.companyhelper.view.vehicle.activity.ElectronicFenceActivity;

import java.util.List;

public class UserMenuRecycler1Adapter extends BaseQuickAdapter<GetUserMenuResEntity.DataBean.ChildMenuBeanXXX, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Set in convert just before initRecycler reads it, so it always points at the grid of the row
     * currently being bound.
     */
    private RecyclerView recyclerView;

    /**
     * Replaced on every bind; clicks do not read it, because onItemClick uses the adapter it
     * receives as an argument.
     */
    private RecyclerTestAdapter recyclerTestAdapter;

    public UserMenuRecycler1Adapter(int layoutResId, @Nullable List<GetUserMenuResEntity.DataBean.ChildMenuBeanXXX> data) {
        super(layoutResId, data);
    }

    public UserMenuRecycler1Adapter(@Nullable List<GetUserMenuResEntity.DataBean.ChildMenuBeanXXX> data) {
        super(data);
    }

    public UserMenuRecycler1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserMenuResEntity.DataBean.ChildMenuBeanXXX item) {
        // Must be assigned before initRecycler runs, since initRecycler attaches the new grid
        // adapter to this view.
        recyclerView = helper.getView(R.id.recycler_test);
        helper.setText(R.id.tv_recycler_head, item.getName());
        initRecycler(helper, item);
    }

    private void initRecycler(BaseViewHolder helper, GetUserMenuResEntity.DataBean.ChildMenuBeanXXX item) {
        List<GetUserMenuResEntity.DataBean.ChildMenuBeanXXX.ChildMenuBeanXX> list = item.getChildMenu();
        // Three cells per grid row, so a group with 7 children takes 3 rows: 3, 3, then 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // A fresh inner adapter is made on every bind, including when a recycled row shows a
        // different group, so no grid keeps a previous group's data.
        recyclerTestAdapter = new RecyclerTestAdapter(R.layout.item_recycler_main, list);
        recyclerTestAdapter.setOnItemClickListener(this);
        RecyclerViewUtil.init(gridLayoutManager, recyclerView, recyclerTestAdapter, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is within the tapped grid, and the data comes from that grid's own adapter,
        // so it is the child in the clicked group.
        String url = ((GetUserMenuResEntity.DataBean.ChildMenuBeanXXX.ChildMenuBeanXX) adapter.getData().get(position)).getUrl();
        // Each code opens one screen, for example "21" opens the real-time data screen. Codes not
        // listed here, such as "31", do nothing when clicked.
        switch (url) {
            case "11":
                // mContext is the context held by the adapter; the Intent is started from that
                // context.
                mContext.startActivity(new Intent(mContext, ElectronicFenceActivity.class));
                break;
            case "12":
                mContext.startActivity(new Intent(mContext, HistoryTrajectorySearchActivity.class));
                break;
            case "13":
                mContext.startActivity(new Intent(mContext, AllVehicleActivity.class));
                break;
            case "21":
                mContext.startActivity(new Intent(mContext, RealTimeDataActivity.class));
                break;
            case "22":
                mContext.startActivity(new Intent(mContext, AlarmStatisticsActivity.class));
                break;
            case "23":
                mContext.startActivity(new Intent(mContext, MileageStatisticsActivity.class));
                break;
            case "24":
                mContext.startActivity(new Intent(mContext, InstallProgressActivity.class));
                break;
            case "32":
                mContext.startActivity(new Intent(mContext, VehicleExcavationActivity.class));
                break;
            case "33":
                mContext.startActivity(new Intent(mContext, VehicleInstallActivity.class));
                break;

        }
    }
}
