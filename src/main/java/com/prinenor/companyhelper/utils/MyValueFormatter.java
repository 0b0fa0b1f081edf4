/*
 * Passes each chart value with precision 2 to SetTextUtil.double2String and returns that text; the
 * entry, data set index and viewport are ignored.
 */
package com.prinenor.companyhelper.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MyValueFormatter implements IValueFormatter {
   @Override
   public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
      return SetTextUtil.double2String(value, 2);
   }
}
