/*
 * Stand-in for MPAndroidChart 3.0.x's XAxis: the labels under the bars.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
