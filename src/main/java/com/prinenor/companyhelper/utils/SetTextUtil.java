/*
 * Builds styled text for the screens: a number with a smaller coloured unit, selected and
 * unselected tab colours, and decimals without trailing zeros.
 */
package com.prinenor.companyhelper.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.obvatra.commonlibrary.utils.AppUtils;

import java.math.BigDecimal;

/**
 * 功能：文字样式工具类
 */
public class SetTextUtil {
    /**
     * 数字大号显示，单位小号并着色，如 "12辆"
     */
    public static SpannableString getMultTextSize(int number, String unit, int colorRes) {
        String num = String.valueOf(number);
        // The spans split at num.length(): 12 with "辆" puts 0..2 at 18dp and 2..3 at 12dp in the
        // colour.
        SpannableString text = new SpannableString(num + unit);
        text.setSpan(new AbsoluteSizeSpan(18, true), 0, num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(12, true), num.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // colorRes must be a colour resource id; it resolves through the app context, not a view's
        // theme.
        text.setSpan(new ForegroundColorSpan(AppUtils.getAppContext().getResources().getColor(colorRes)),
                num.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * 第一个为选中项（白色），其余为未选中项（灰色）
     */
    public static void setTextColor(TextView selected, TextView... others) {
        selected.setTextColor(Color.WHITE);
        for (TextView other : others) {
            other.setTextColor(Color.parseColor("#ACB0BA"));
        }
    }

    /**
     * 最多保留 scale 位小数（四舍五入），去掉末尾的 0
     */
    public static String double2String(double value, int scale) {
        // String.valueOf gives the double's short decimal form, so 2.675 at scale 2 rounds to
        // 2.68; 1.50 becomes "1.5", and 100.0 at scale 0 becomes "100" because toPlainString
        // avoids "1E+2".
        return new BigDecimal(String.valueOf(value)).setScale(scale, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
