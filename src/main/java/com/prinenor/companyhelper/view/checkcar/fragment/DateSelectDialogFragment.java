/*
 * Shows a dialog for picking a start date and an end date, both preset to the current date text
 * from DateUtils, and passes the pair to a Callback once the user confirms. Tapping either date
 * label opens a platform DatePickerDialog. The chosen date is formatted through DateUtils and
 * written both to the label and to mStartDate or mEndDate, which are the values checked on
 * confirm. Confirm runs DateUtils.isStartEndDate; if it passes, the pair is reported and the
 * dialog dismissed, otherwise a one-second notice appears and the dialog stays open. setCallback
 * must be called before confirm can be tapped, and dismissListener before the fragment is
 * destroyed.
 */
package com.prinenor.companyhelper.view.checkcar.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.prinenor.companyhelper.R;
import com.obvatra.commonlibrary.utils.DateUtils;
import com.obvatra.dialoglibrary.helper.Dialogue;

public class DateSelectDialogFragment extends DialogFragment {

    /**
     * All four views are assigned in onCreateDialog from the inflated dialog_date_select layout.
     */
    private TextView cancel,sure,tvStartDate,tvEndDate;
    private DateSelectDialogFragment.DismissListener dismissListener;
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 用于dialog销毁后，回调主界面
     */
    public interface DismissListener {
        void setDismissListener();
    }

    public interface Callback {
        /**
         * Receives the two strings exactly as they are shown in the date labels.
         */
        void setStartEndDate(String startDate,String endDate);
    }

    /**
     * 设置dialog销毁时的回调
     */
    public void dismissListener(DateSelectDialogFragment.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 使用manage 启动 fragment 弹框
     */
    public void show(FragmentManager manager) {
        // Always uses the same tag, so a manager can locate this dialog by that tag.
        show(manager, "ViewDialogFragment");
    }
    /**
     * mStartDate and mEndDate mirror the label text; they are set when the dialog is built and on
     * each pick, and read on confirm.
     */
    private String mStartDate;
    private String mEndDate;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null root because AlertDialog supplies the parent when the view is set.
        View mView = inflater.inflate(R.layout.dialog_date_select, null);
        tvStartDate = mView.findViewById(R.id.tv_start_date);
        tvEndDate = mView.findViewById(R.id.tv_end_date);
        cancel = mView.findViewById(R.id.bt_cancel);
        sure = mView.findViewById(R.id.bt_sure);
        // Both labels start with the same current date string, so confirming without picking
        // submits identical start and end dates.
        tvStartDate.setText(DateUtils.getCurDateStr().toString());
        tvEndDate.setText(DateUtils.getCurDateStr().toString());
        // Read back from the labels so the stored strings match exactly what the user sees.
        mStartDate = tvStartDate.getText().toString();
        mEndDate = tvEndDate.getText().toString();
        //设置选择开始时间的点击事件
        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker reports a zero-based month, hence the +1. Values aren't
                        // zero-padded, so month index 0 with day 5 yields a string ending "-1-5",
                        // which is passed to DateUtils.stringToDate before display.
                        String result = year + "-" + (month + 1) + "-" + dayOfMonth;
                        String resultStr = DateUtils.stringToDate(result);
                        tvStartDate.setText(resultStr);
                        mStartDate = tvStartDate.getText().toString();
                    }
                },DateUtils.getCurYear(), DateUtils.getCurMonth()-1, DateUtils.getCurDay());
                datePickerDialog.show();
            }
        });
        //设置选择结束时间的点击事件
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Same composition and formatting as the start date, written to the end
                        // label and mEndDate.
                        String result = year + "-" + (month + 1) + "-" + dayOfMonth;
                        String resultStr = DateUtils.stringToDate(result);
                        tvEndDate.setText(resultStr);
                        mEndDate = tvEndDate.getText().toString();
                    }
                },DateUtils.getCurYear(), DateUtils.getCurMonth()-1, DateUtils.getCurDay());
                datePickerDialog1.show();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("Dialog", "==>点击了取消按钮");
                // Closes the dialog without calling the callback, so no dates are reported.
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("Dialog", "==>点击了确定按钮");
                // Whether the range is acceptable is decided entirely by DateUtils.isStartEndDate
                // on the two stored strings.
                boolean result = DateUtils.isStartEndDate(mStartDate, mEndDate);
                if (result){
                    // The callback runs before dismiss, while the fragment is still attached.
                    callback.setStartEndDate(mStartDate,mEndDate);
                    dismiss();
                }else{
                    // On a rejected range the notice shows for 1000 ms and the dialog stays open
                    // so the user can pick again.
                    Dialogue.create(getContext())
                            .setType(Dialogue.TYPE_NOTICE)
                            .setText("请选择正确的开始结束时间")
                            .setShowTime(1000)
                            .show();
                }
            }
        });
        builder.setView(mView);

        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs however the fragment ends, whether by cancel, confirm or other destruction, so the
        // listener fires on every path.
        dismissListener.setDismissListener();
    }


}
