/*
 * Binds fence items in a quick-adapter list: the name, an alarm-type label and an on/off switch
 * whose state lives in each item's checked flag. While isOnce is true, each bind seeds the flag
 * from the item's server open state. An "is_once" event on RxBus can set isOnce false, so that
 * binds keep the user's toggles instead. The switch listener writes every toggle back to the item,
 * and the switch is also registered as a child-click view.
 */
package com.prinenor.companyhelper.view.vehicle.adapter;

import android.support.annotation.Nullable;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.config.HttpConstants;
import com.prinenor.companyhelper.entity.responseentity.GetFenceResEntity;
import com.obvatra.httplibrary.rx.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ElectronicFenceAdapter extends BaseQuickAdapter<GetFenceResEntity.DataBean, BaseViewHolder> {
    private String intoFenceStr = "";
    private String outFenceStr = "";
    /**
     * True means each bind resets the item's checked flag from its server open state. Only the
     * single-argument constructor subscribes to change it, so with the other constructors it stays
     * true.
     */
    private boolean isOnce=true;
    public ElectronicFenceAdapter(int layoutResId) {
        super(layoutResId);
        isOnceListener();
    }

    public ElectronicFenceAdapter(int layoutResId, @Nullable List<GetFenceResEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public ElectronicFenceAdapter(@Nullable List<GetFenceResEntity.DataBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetFenceResEntity.DataBean item) {
        helper.setText(R.id.tv_fence_name, item.getCloudMapName());
        //每项重新统计报警类型
        intoFenceStr = "";
        outFenceStr = "";
        // Same rule as the pager adapter: duplicate codes add nothing, and a null code clears the
        // labels gathered before it.
        for (int i = 0; i < item.getList().size(); i++) {
            if (item.getList().get(i) != null) {
                switch (item.getList().get(i)) {
                    case HttpConstants.INTO_FENCE:
                        intoFenceStr = "\u8fdb\u56f4\u680f\u62a5\u8b66 ";
                        break;
                    case HttpConstants.OUT_FENCE:
                        outFenceStr = "\u51fa\u56f4\u680f\u62a5\u8b66 ";
                        break;
                }
            } else {
                intoFenceStr = "";
                outFenceStr = "";
            }

        }
        helper.setText(R.id.tv_fence_type, intoFenceStr + outFenceStr);
      // Example: a fence that is open on the server and switched off by the user shows as on again
      // when rebound while isOnce is true, but stays off once isOnce is false.
      if (isOnce) {
            switch (item.getIsOpen()){
                case HttpConstants.OPEN_FENCE:
                    item.setChecked(true);
                    break;
                case HttpConstants.CLOSE_FENCE:
                    item.setChecked(false);
                    break;
            }
        }

        // The listener is attached before the state is applied below, so any change event that
        // setChecked fires on a recycled row updates this item rather than the row's previous one.
        helper.setOnCheckedChangeListener(R.id.switch_fence, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item.setChecked(true);
                    helper.setChecked(R.id.switch_fence, true);

                } else {
                    item.setChecked(false);
                    helper.setChecked(R.id.switch_fence, false);
                }
            }
        });
        // Applies the item's flag to the switch on every bind; otherwise a recycled row would keep
        // the previous item's switch state.
        if (item.isChecked()) {
            helper.setChecked(R.id.switch_fence, true);
        } else {
            helper.setChecked(R.id.switch_fence, false);
        }
        // Makes taps on the switch also reach any item-child click listener set on the adapter.
        helper.addOnClickListener(R.id.switch_fence);
    }


    /**
     * 监听 is_once 事件，决定是否按接口数据初始化开关状态
     */
    private void isOnceListener() {
        // Events arrive on the main thread, where binds also run, so isOnce changes only between
        // binds.
        RxBus.getInstance()
                .register("is_once")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean once) throws Exception {
                        isOnce=once;
                    }
                });
    }
}
