/*
 * Draws a vertical wheel picker of text options: the selected row sits at the center with the
 * largest, most opaque text, and other rows shrink and fade with distance. onMeasure derives text
 * sizes from the height and sets measured, which onDraw needs first. Dragging accumulates
 * scrollOffset; past half a row the selection steps by one, by changing selectedIndex or, in loop
 * mode, by rotating mOptions. On release a ScrollTask runs on the Timer, which is renewed on each
 * attach and cancelled on detach.
 */
package com.cydario.commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cydario.commonlib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import refresh.ViewRefresher;
import widget.picker.ObservableCallback;
import app.common.CommonUtils2;

/**
 * description: 文本滚动选择view
 */
public class SelectTextView extends View {
    public final Paint mSelectedPaint;
    public final Paint mNormalPaint;
    public int mViewHeight;
    public int mViewWidth;
    // 文字最大和最小尺寸
    public float maxTextSize = 70;
    public float minTextSize = 40;
    // 文字最大和最小透明度
    public final float maxAlpha = 255;
    public final float minAlpha = 120;
    public final ViewRefresher refresher;
    // 选项的文字
    public List<Pair<String, String>> mOptions = new ArrayList<>();
    // 当前选中的index
    public int selectedIndex;
    // 当前的滚动偏移量
    public float scrollOffset = 0;
    // 记录上一次手指的位置
    public float lastY;
    /**
     * False until the first onMeasure; before then onDraw draws nothing because sizes are not yet
     * derived.
     */
    public boolean measured = false;
    // 是否循环滚动
    public boolean isLoop = true;
    // 滚动状态
    public boolean canScroll = true;

    // 定时执行滚动任务
    public Timer timer;
    public ScrollTask scrollTask;

    public SelectTextView(Context context) {
        this(context, null);
    }

    public SelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresher = new ViewRefresher(this, 3);
        timer = new Timer();
        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setColor(ContextCompat.getColor(context, R.color.color_333333));
        mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNormalPaint.setStyle(Paint.Style.FILL);
        mNormalPaint.setTextAlign(Paint.Align.CENTER);
        mNormalPaint.setColor(ContextCompat.getColor(context, R.color.color_b2b2b2));
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOnSelectListener(ObservableCallback onSelectListener) {
    }

    /**
     * The caller's list is kept by reference and later reordered in place; the initial selection
     * is size/4, e.g. index 2 for 10 items.
     */
    public void setData(List<Pair<String, String>> optionItems) {
        mOptions = optionItems;
        selectedIndex = optionItems.size() / 4;
        invalidate();
    }

    public void setSelected(int index) {
        selectedIndex = index;
        if (isLoop) {
            // Loop mode rotates until the chosen item sits at size/2: with 10 items and index 7,
            // distance is -2, the first item moves to the end twice and selectedIndex becomes 5.
            int distance = (mOptions.size() / 2 - selectedIndex);
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    if (isLoop) {
                        Pair<String, String> pair = mOptions.get(0);
                        mOptions.remove(0);
                        mOptions.add(pair);
                    }
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    rotateItems();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    public void setSelected(String text) {
        for (int i = 0; i < mOptions.size(); i++) {
            Pair<String, String> s = mOptions.get(i);
            if (s.first.equals(text)) {
                setSelected(i);
                break;
            }
        }
    }

    /**
     * Removes the final element and inserts the one returned by CommonUtils2.getFromEnd at the
     * front; does nothing outside loop mode.
     */
    public final void rotateItems() {
        // 如果是可循环的，需要移动对应List的数据
        if (isLoop) {
            Pair<String, String> pair = (Pair<String, String>) CommonUtils2.getFromEnd(mOptions, 1);
            mOptions.remove(mOptions.size() - 1);
            mOptions.add(0, pair);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // With scrolling disabled the event is reported unhandled, so onTouchEvent never receives
        // the gesture.
        if (!canScroll) return false;
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!measured || mOptions.isEmpty()) {
            return;
        }

        // 画中间的尺寸动态变化的文字(根据滑动的状态)
        float y1 = (float) (1 - Math.pow(scrollOffset / (mViewHeight / 4f), 2));
        if (y1 < 0) y1 = 0;
        // 根据比例重新定下选中文字的大小
        mSelectedPaint.setTextSize((maxTextSize - minTextSize) * y1 + minTextSize - 10);
        mSelectedPaint.setAlpha((int) ((maxAlpha - minAlpha) * y1 + minAlpha));

        float centerX = (float) (mViewWidth / 2.0);
        float centerY = (float) ((mViewHeight / 2.0) + scrollOffset);
        Paint.FontMetricsInt fontMetricsInt = mSelectedPaint.getFontMetricsInt();
        // FontMetrics top is negative and bottom positive, so subtracting their mean centers the
        // glyphs on centerY.
        float baseline = (float) (centerY - (fontMetricsInt.bottom / 2.0 + fontMetricsInt.top / 2.0));
        String s = mOptions.get(selectedIndex).first;
        if (s.length() > 10) {
            s = s.substring(0, 10) + "...";
        }
        canvas.drawText(s, centerX, baseline, mSelectedPaint);

        // Neighbours are drawn outward until the list ends on each side.
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }

        for (int i = 1; (selectedIndex + i) < mOptions.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    /**
     * distance is in rows from the selected item, and direction is -1 above and +1 below. Rows are
     * minTextSize*2.8 apart, and both sides move with scrollOffset.
     */
    public final void drawItem(Canvas canvas, int distance, int direction) {
        // At height 700, scrollOffset 0 and distance 1: spacing is about 127.3, y1 = 1 -
        // (127.3/175)^2 ≈ 0.47, giving size ≈ 71 and alpha ≈ 183.
        float lineSpacingMultiplier = minTextSize * 2.8f;
        float offset = distance * lineSpacingMultiplier + scrollOffset * direction;
        float y1 = (float) (1 - Math.pow(offset / (mViewHeight / 4f), 2));
        if (y1 < 0) y1 = 0;
        float textSize2 = (maxTextSize - minTextSize) * y1 + minTextSize;
        mNormalPaint.setTextSize(textSize2);
        mNormalPaint.setAlpha((int) ((maxAlpha - minAlpha) * y1 + minAlpha));
        float y = (float) ((mViewHeight / 2.0) + direction * offset);
        float centerX = (float) (mViewWidth / 2.0);
        Paint.FontMetricsInt fontMetricsInt = mNormalPaint.getFontMetricsInt();
        float baseline = (float) (y - (fontMetricsInt.bottom / 2.0 + fontMetricsInt.top / 2.0));
        canvas.drawText(mOptions.get(selectedIndex + direction * distance).first, centerX, baseline, mNormalPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
        // A 700 px height gives maxTextSize 100 and minTextSize about 45.45, so rows are about
        // 127.3 apart.
        maxTextSize = mViewHeight / 7.0f;
        minTextSize = maxTextSize / 2.2f;
        measured = true;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled java.util.Timer cannot schedule tasks, so a fresh one replaces it on every
        // attach.
        timer.cancel();
        timer = new Timer();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        timer.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settling scroll so the finger continues from the current
                // offset.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // scrollOffset + event.getY()后的偏移量 - 当前保存起来的偏移量(初始0) = 偏移量差值
                scrollOffset += (event.getY() - lastY);
                // 如果滚动后大于条高超过一般，说明正在向着更低一个条目滑动,
                if (scrollOffset > minTextSize * 2.8f / 2f) {
                    // Past half a row downward; non-loop mode at the first item only refreshes
                    // lastY, so the offset keeps growing without a selection change.
                    if (!isLoop && selectedIndex == 0) {
                        lastY = event.getY();
                        invalidate();
                        break;
                    }
                    // Non-loop mode moves the index; loop mode keeps it and rotateItems shifts the
                    // previous item into it. One row height then comes off scrollOffset so drawing
                    // stays continuous.
                    if (!isLoop) {
                        selectedIndex--;
                    }
                    // 把末尾项移到开头
                    rotateItems();
                    // 偏移量减去条目高度
                    scrollOffset -= minTextSize * 2.8f;
                } else if (scrollOffset < minTextSize * -2.8f / 2f) {
                    // Upward counterpart; this last-index check applies in both modes.
                    if (selectedIndex == mOptions.size() - 1) {
                        lastY = event.getY();
                        invalidate();
                        break;
                    }
                    if (!isLoop) {
                        selectedIndex++;
                    }
                    if (isLoop) {
                        Pair<String, String> pair = mOptions.get(0);
                        mOptions.remove(0);
                        mOptions.add(pair);
                    }
                    // 偏移量加上条目高度
                    scrollOffset = minTextSize * 2.8f + scrollOffset;
                }
                // 记录手指位置
                lastY = event.getY();
                // lastY is refreshed on every move so each event adds only its own delta.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // 若移动的偏移量很小，视为没移动
                if (Math.abs(scrollOffset) < 0.0001) {
                    // A negligible offset is zeroed and no settling task is scheduled.
                    scrollOffset = 0;
                    break;
                }
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                scrollTask = new ScrollTask(refresher, 0);
                // The new task starts at once and repeats every 10 ms.
                timer.schedule(scrollTask, 0, 10);
                break;
        }
        // Every event is reported consumed, so later MOVE and UP events of the gesture keep
        // arriving.
        return true;
    }
}
