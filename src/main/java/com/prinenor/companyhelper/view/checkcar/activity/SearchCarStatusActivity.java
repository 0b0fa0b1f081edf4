/*
 * Lets the user pick which vehicle statuses to search by and returns the choice to the calling
 * activity. Three toggle buttons edit shared state: a map of chosen status codes, three flags that
 * drive each button's look, and a count of selected groups. The online button covers codes 1 to 4,
 * the offline button covers code 5, and the all button covers both. The right title button copies
 * the map's values into the result list and finishes with Constants.STATUS_RESULT_CODE, or shows a
 * notice when nothing is chosen. The left title button finishes without setting a result.
 */
package com.prinenor.companyhelper.view.checkcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.config.Constants;
import com.obvatra.dialoglibrary.helper.Dialogue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 车辆状态选择 Activity
 */
public class SearchCarStatusActivity extends AppBaseActivity {
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.tv_online_car)
    Button tvOnlineCar;
    @BindView(R.id.tv_offline_car)
    Button tvOfflineCar;
    @BindView(R.id.all)
    Button all;

    /**
     * Selection flags. Each one decides whether the next tap on its button selects or deselects.
     */
    private boolean isAll = false;
    private boolean isOnlineCar = false;
    private boolean isOfflineCar = false;
    /**
     * Result list, filled from status_id only on confirm, which then finishes the activity.
     */
    private ArrayList<Integer> statusId = new ArrayList<>();
    /**
     * Chosen status codes, with each code as both key and value, so putting the same code twice
     * leaves a single entry.
     */
    private HashMap<Integer,Integer> status_id = new HashMap<>();
    /**
     * Number of selected groups, sent back as chosed_status_count: 0 for none, 1 for online or
     * offline, 2 for both. For example, tapping online gives 1, and then tapping offline gives 2.
     */
    private long index = 0;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_car_status;
    }

    @Override
    protected void initView() {
        // The center text shows the page title, and the right text becomes a visible "确定" button
        // that confirms the choice.
        titleCenterText.setText(R.string.title_choice_status);
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setText("确定");
        titleRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleRightText.setTextColor(ContextCompat.getColor(this, R.color.color_3179e2));
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.all, R.id.tv_online_car, R.id.title_right_text, R.id.tv_offline_car,R.id.title_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //确定
            case R.id.title_right_text:
                // An empty HashMap prints as "{}", so this branch runs only when at least one code
                // is selected.
                if(!status_id.toString().equals("{}")){//集合不为空
                    // Values are added in the map's iteration order.
                    for(Map.Entry<Integer, Integer> entry : status_id.entrySet()){//循环存入列表
                        statusId.add(entry.getValue());
                    }
                    Intent intent = new Intent();
                    // The result carries the code list plus the group count as a long.
                    intent.putIntegerArrayListExtra("chosed_status",statusId);
                    intent.putExtra("chosed_status_count",index);
                    setResult(Constants.STATUS_RESULT_CODE, intent);
                    finish();
                }else{
                    Dialogue.create(this).setType(Dialogue.TYPE_NOTICE).setText("请选择状态").setShowTime(1000).show();
                }
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.all:
                //全部
                if (isAll) {
                    // Deselecting all resets all three buttons and flags, empties the map and sets
                    // the count to 0.
                    all.setBackgroundResource(R.drawable.bg_stroke_fff_14dp);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;
                    tvOnlineCar.setBackgroundResource(R.drawable.bg_stroke_fff_14dp);
                    tvOnlineCar.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isOnlineCar = false;
                    tvOfflineCar.setBackgroundResource(R.drawable.bg_stroke_fff_14dp);
                    tvOfflineCar.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isOfflineCar = false;
                    status_id.clear();
                    index = 0;
                } else {
                    // Selecting all highlights every button, replaces the map with codes 1 to 5,
                    // and sets the count to 2 whatever it was before.
                    all.setBackgroundResource(R.drawable.bg_3a62ac_14dp);
                    all.setTextColor(getResources().getColor(R.color.color_white));
                    isAll = true;
                    status_id.clear();
                    status_id.put(1,1);
                    status_id.put(2,2);
                    status_id.put(3,3);
                    status_id.put(4,4);
                    status_id.put(5,5);
                    index = 2;
                    tvOnlineCar.setBackgroundResource(R.drawable.bg_3a62ac_14dp);
                    tvOnlineCar.setTextColor(getResources().getColor(R.color.color_white));
                    isOnlineCar = true;
                    tvOfflineCar.setBackgroundResource(R.drawable.bg_3a62ac_14dp);
                    tvOfflineCar.setTextColor(getResources().getColor(R.color.color_white));
                    isOfflineCar = true;
                }
                break;
            //在线车辆
            case R.id.tv_online_car:
                if (isOnlineCar) {
                    tvOnlineCar.setBackgroundResource(R.drawable.bg_stroke_fff_14dp);
                    tvOnlineCar.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isOnlineCar = false;
                    // Removes only codes 1 to 4. After all was selected, tapping online off
                    // therefore leaves code 5 and a count of 1. The all button is turned off
                    // because not every group remains.
                    status_id.remove(1);
                    status_id.remove(2);
                    status_id.remove(3);
                    status_id.remove(4);
                    index--;
                    all.setBackgroundResource(R.drawable.bg_stroke_fff_14dp);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;
                } else {
                    tvOnlineCar.setBackgroundResource(R.drawable.bg_3a62ac_14dp);
                    tvOnlineCar.setTextColor(getResources().getColor(R.color.color_white));
                    isOnlineCar = true;
                    // Adds codes 1 to 4. The all button is not highlighted here, even when offline
                    // is already selected.
                    status_id.put(1,1);
                    status_id.put(2,2);
                    status_id.put(3,3);
                    status_id.put(4,4);
                    index++;
                }
                break;
            //离线车辆
            case R.id.tv_offline_car:
                if (isOfflineCar) {
                    tvOfflineCar.setBackgroundResource(R.drawable.bg_stroke_fff_14dp);
                    tvOfflineCar.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isOfflineCar = false;
                    // Removes only code 5. After all was selected, this leaves codes 1 to 4 and a
                    // count of 1.
                    status_id.remove(5);
                    index--;
                    all.setBackgroundResource(R.drawable.bg_stroke_fff_14dp);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;
                } else {
                    tvOfflineCar.setBackgroundResource(R.drawable.bg_3a62ac_14dp);
                    tvOfflineCar.setTextColor(getResources().getColor(R.color.color_white));
                    isOfflineCar = true;
                    status_id.put(5,5);
                    index++;
                }
                break;
        }
    }
}
