/*
 * Stand-in for MPAndroidChart 3.0.x's BarChart: a plain View that draws the bars of its BarData
 * (the sets of one x side by side), a left value scale with grid lines, the x axis labels, each
 * bar's value above it and a legend of the labelled sets. A tap on a bar's column selects that bar
 * (a Highlight with its x, y and data set index) and calls onValueSelected; a tap elsewhere, or on
 * the selected bar again, clears the selection and calls onNothingSelected.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint highlightPaint = new Paint();
    private final RectF rect = new RectF();
    private final float density;
    private BarData data;
    private Highlight highlight;
    private OnChartValueSelectedListener listener;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.rgb(138, 143, 153));
        gridPaint.setColor(Color.rgb(224, 226, 230));
        gridPaint.setStrokeWidth(density);
        highlightPaint.setColor(Color.BLACK);
        highlightPaint.setAlpha(120);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** The content area of the last drawing. */
    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Takes new data and clears the selection; call invalidate() to draw it. */
    public void setData(BarData data) {
        this.data = data;
        highlight = null;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    private boolean isEmpty() {
        return data == null || data.getXCount() == 0;
    }

    /** The scale step: 1, 2 or 5 times a power of ten, about five steps up to the highest value. */
    private float scaleStep() {
        float raw = data.getYMax() / 5f;
        if (raw <= 1f) {
            return 1f;
        }
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float residual = raw / magnitude;
        return (residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1) * magnitude;
    }

    private static String number(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }

    /** The pixels of bar i of set j, from its top down to the x axis; top is the content top when fullHeight. */
    private void barRect(int j, BarEntry entry, float scaleTop, boolean fullHeight, RectF out) {
        RectF content = viewPortHandler.getContentRect();
        float slot = content.width() / data.getXCount();
        float barWidth = data.getBarWidth() * slot;
        float center = content.left + (entry.getX() + 0.5f) * slot;
        float left = center - barWidth * data.getDataSetCount() / 2f + j * barWidth;
        float top = fullHeight ? content.top : content.bottom - content.height() * entry.getY() / scaleTop;
        out.set(left, top, left + barWidth, content.bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(10f * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (isEmpty()) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float step = scaleStep();
        float scaleTop = Math.max(step, step * (float) Math.ceil(data.getYMax() / step));
        float lineHeight = textPaint.getFontSpacing();

        // Content area: room for the scale on the left, the legend and values on top, the labels below.
        boolean hasLegend = false;
        for (int j = 0; j < data.getDataSetCount(); j++) {
            String label = data.getDataSetByIndex(j).getLabel();
            hasLegend |= label != null && label.length() > 0;
        }
        float scaleWidth = textPaint.measureText(number(scaleTop));
        float xTextSize = xAxis.getTextSize() * density;
        viewPortHandler.setContentRect(getPaddingLeft() + scaleWidth + 6 * density,
                getPaddingTop() + (hasLegend ? lineHeight + 6 * density : 0) + lineHeight,
                getWidth() - getPaddingRight() - 8 * density,
                getHeight() - getPaddingBottom() - xTextSize * 1.2f - 6 * density);
        RectF content = viewPortHandler.getContentRect();

        // Scale and grid lines.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        int steps = Math.round(scaleTop / step);
        for (int k = 0; k <= steps; k++) {
            float v = k * step;
            float y = content.bottom - content.height() * v / scaleTop;
            canvas.drawLine(content.left, y, content.right, y, gridPaint);
            canvas.drawText(number(v), content.left - 4 * density, y + lineHeight / 3f, textPaint);
        }

        // Bars, the selection over its bar, and the values.
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int j = 0; j < data.getDataSetCount(); j++) {
            BarDataSet set = data.getDataSetByIndex(j);
            barPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                barRect(j, entry, scaleTop, false, rect);
                canvas.drawRect(rect, barPaint);
                if (highlight != null && highlight.getDataSetIndex() == j && highlight.getX() == entry.getX()) {
                    canvas.drawRect(rect, highlightPaint);
                }
                String text = set.getValueFormatter() == null ? number(entry.getY())
                        : set.getValueFormatter().getFormattedValue(entry.getY(), entry, j, viewPortHandler);
                canvas.drawText(text, rect.centerX(), rect.top - 3 * density, textPaint);
            }
        }

        // X labels, every k-th one when they would overlap.
        Paint xPaint = new Paint(textPaint);
        xPaint.setTextSize(xTextSize);
        int count = data.getXCount();
        float slot = content.width() / count;
        float widest = 0;
        for (int i = 0; i < count; i++) {
            widest = Math.max(widest, xPaint.measureText(xAxis.getFormattedLabel(i)));
        }
        int every = Math.max(1, (int) Math.ceil((widest + 4 * density) / slot));
        for (int i = 0; i < count; i += every) {
            canvas.drawText(xAxis.getFormattedLabel(i), content.left + (i + 0.5f) * slot,
                    content.bottom + xTextSize * 1.1f, xPaint);
        }

        // Legend: a colour square and the label of each labelled set.
        if (hasLegend) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            float x = content.left;
            float size = lineHeight * 0.6f;
            float y = getPaddingTop() + lineHeight;
            for (int j = 0; j < data.getDataSetCount(); j++) {
                BarDataSet set = data.getDataSetByIndex(j);
                if (set.getLabel() == null || set.getLabel().length() == 0) {
                    continue;
                }
                barPaint.setColor(set.getColor());
                canvas.drawRect(x, y - size, x + size, y, barPaint);
                x += size + 4 * density;
                canvas.drawText(set.getLabel(), x, y, textPaint);
                x += textPaint.measureText(set.getLabel()) + 12 * density;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectAt(event.getX(), event.getY());
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void selectAt(float x, float y) {
        if (isEmpty()) {
            return;
        }
        Highlight hit = null;
        BarEntry hitEntry = null;
        for (int j = 0; j < data.getDataSetCount() && hit == null; j++) {
            BarDataSet set = data.getDataSetByIndex(j);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                barRect(j, entry, 1f, true, rect);
                if (rect.contains(x, y)) {
                    hit = new Highlight(entry.getX(), entry.getY(), j);
                    hitEntry = entry;
                    break;
                }
            }
        }
        if (hit != null && highlight != null && highlight.getDataSetIndex() == hit.getDataSetIndex()
                && highlight.getX() == hit.getX()) {
            hit = null;
        }
        highlight = hit;
        invalidate();
        if (listener != null) {
            if (hit != null) {
                listener.onValueSelected(hitEntry, hit);
            } else {
                listener.onNothingSelected();
            }
        }
    }
}
