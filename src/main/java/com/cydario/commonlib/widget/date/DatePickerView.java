/*
 * Draws a vertical wheel of strings with the selected one centered and its neighbours spaced by
 * 3.2 times minTextSize, each shrinking and fading with distance from the center. Touch drags add
 * to scrollOffset, and each time it passes half a row the selection steps by one, either by moving
 * selectedIndex or, in loop mode, by rotating the list so the same index shows the neighbour. On
 * release a ScrollTask built with scrollHandler is run on the Timer every 10 ms. Text sizes come
 * from onMeasure, so nothing is drawn before the first measure.
 */
package com.cydario.commonlib.widget.date;

import app.camera.CameraSurfaceHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cydario.commonlib.R;
import com.cydario.commonlib.widget.ScrollTask;

import refresh.ViewRefresher;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import widget.picker.ObservableCallback;

public class DatePickerView extends View {
    // text max and min alpha
    public final float maxAlpha = 255;
    public final float minAlpha = 120;
    public final ViewRefresher scrollHandler;
    public final Paint selectedPaint;
    public final Paint unselectedPaint;
    public Timer timer;
    public List items;
    public ObservableCallback onSelectListener;
    public boolean isLoop = true;
    public int viewWidth;
    public int viewHeight;
    /**
     * Defaults only; onMeasure replaces both from the view height before anything is drawn.
     */
    public float maxTextSize = 70;
    public float minTextSize = 64;
    /**
     * Index in items of the centered item; in loop mode it stays put while the list rotates under
     * it.
     */
    public int selectedIndex;
    public float scrollOffset = 0f;
    public ScrollTask scrollTask;
    public float lastTouchY;
    public boolean measured = false;
    public boolean canScroll = true;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollHandler = new ViewRefresher(this, 4);
        timer = new Timer();
        items = new ArrayList<>();

        selectedPaint = new Paint(Paint.FAKE_BOLD_TEXT_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.color_333333));

        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setTextAlign(Paint.Align.CENTER);
        unselectedPaint.setColor(ContextCompat.getColor(context, R.color.color_999999));
    }

    public final void drawItem(Canvas canvas, int position, final int flag) {
        // Distance from the center line: position rows of 3.2 * minTextSize, shifted by the drag;
        // flag is -1 above and 1 below, so both sides follow scrollOffset.
        float distance = scrollOffset * flag + minTextSize * 3.2f * position;
        // Scale falls quadratically and is clamped to 0 beyond a quarter of the height: with
        // viewHeight 700 (row about 145.45) the first neighbour at rest gives 1 - (145.45/175)^2,
        // about 0.31, and the second gives 0.
        float scale = (float) (1 - Math.pow(distance / (viewHeight / 4f), 2.0f));
        if (scale < 0f) {
            scale = 0f;
        }

        final float textSize = CameraSurfaceHelper.scaleOffset(maxTextSize, minTextSize, scale, minTextSize);
        unselectedPaint.setTextSize(textSize);
        unselectedPaint.setAlpha((int) CameraSurfaceHelper.scaleOffset(maxAlpha, minAlpha, scale, minAlpha));

        float baseY = (float) (viewHeight / 2.0 + flag * distance);
        Paint.FontMetricsInt fontMetricsInt = unselectedPaint.getFontMetricsInt();
        // Subtracting the middle of the font's top and bottom centers the glyphs vertically on
        // baseY.
        float y = (float) (baseY - (fontMetricsInt.bottom / 2.0 + fontMetricsInt.top / 2.0));

        canvas.drawText((String) items.get(selectedIndex + position * flag), (float) (viewWidth / 2.0), y, unselectedPaint);
    }

    /**
     * Used for a downward step and by setSelected; in loop mode it puts the value from
     * getFromEnd(items, 1) at the front after dropping the last element.
     */
    public final void rotateItems() {
        if (isLoop) {
            String temp = (String) CameraSurfaceHelper.getFromEnd(items, 1);
            items.remove(items.size() - 1);
            items.add(0, temp);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false drops the whole gesture before onTouchEvent sees it.
        if (!canScroll) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Guards against drawing with zero view size and the default text sizes.
        if (!measured) return;

        float scale = (float) (1 - Math.pow(scrollOffset / (viewHeight / 4f), 2.0f));

        if (scale < 0f) {
            scale = 0f;
        }

        // Same size formula as the neighbours but 10 pixels smaller, drawn with the fake-bold
        // paint.
        selectedPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale - 10);
        selectedPaint.setAlpha((int) CameraSurfaceHelper.scaleOffset(maxAlpha, minAlpha, scale, minAlpha));
        float baseY = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fontMetricsInt = selectedPaint.getFontMetricsInt();
        float y = (float) (baseY - (fontMetricsInt.bottom / 2.0 + fontMetricsInt.top / 2.0));
        canvas.drawText((String) items.get(selectedIndex), (float) (viewWidth / 2.0), y, selectedPaint);

        // Items above the selection, then below; each loop stops at a list end.
        for (int i = 1; selectedIndex - i >= 0; i++) {
            drawItem(canvas, i, -1);
        }

        for (int i = 1; selectedIndex + i < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        //按照View的高度计算字体大小
        maxTextSize = viewHeight / 7f;
        minTextSize = maxTextSize / 2.2f;
        measured = true;

        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running settle scroll so the finger takes over.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastTouchY;
                //往下滑超过离开距离
                if (scrollOffset > minTextSize * 3.2f / 2f) {
                    // Without looping the first item cannot pass down; the offset keeps growing
                    // but no step happens.
                    if (!isLoop && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }

                    if (!isLoop) {
                        selectedIndex--;
                    }

                    rotateItems();
                    scrollOffset -= minTextSize * 3.2f;
                } else if (scrollOffset < -minTextSize * 3.2f / 2f) {
                    // This end check applies in loop mode too.
                    if (selectedIndex == items.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }

                    if (!isLoop) {
                        selectedIndex++;
                    }

                    // Moving the first item to the end brings the next item into the same index.
                    if (isLoop) {
                        String temp = (String) items.get(0);
                        items.remove(0);
                        items.add(temp);
                    }

                    scrollOffset += minTextSize * 3.2f;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A near-zero offset snaps to 0; any other offset replaces an earlier task with a
                // ScrollTask run at once and then every 10 ms.
                if (Math.abs(scrollOffset) < 0.0001) {
                    scrollOffset = 0;
                } else {
                    if (scrollTask != null) {
                        scrollTask.cancel();
                        scrollTask = null;
                    }
                    scrollTask = new ScrollTask(scrollHandler, 1);
                    timer.schedule(scrollTask, 0, 10);
                }
                break;
        }
        return true;
    }

    public void setCanScroll(boolean can) {
        canScroll = can;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh Timer is needed because one cancelled on an earlier detach rejects new tasks.
        timer.cancel();
        timer = new Timer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the pending scroll and the timer thread so no task runs after the view leaves the
        // window.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        timer.cancel();
        super.onDetachedFromWindow();
    }

    public void setData(List<String> items) {
        // The list is kept rather than copied, so later rotations reorder the caller's list; the
        // start index is a quarter of its size, e.g. 3 for 12 items.
        this.items = items;
        selectedIndex = items.size() / 4;
        invalidate();
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setOnSelectListener(ObservableCallback onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setSelected(int index) {
        this.selectedIndex = index;

        // Rotates until the chosen item sits at size/2: with 12 items, index 9 gives delta -3,
        // three front items move to the end and the item lands at 6; index 2 moves four items from
        // end to front. Without looping only the index changes.
        if (isLoop) {
            int delta = items.size() / 2 - selectedIndex;
            if (delta < 0) {
                for (int i = 0; i < -delta; ++i) {
                    if (isLoop) {
                        String temp = (String) items.get(0);
                        items.remove(0);
                        items.add(temp);
                    }
                    selectedIndex--;
                }
            } else if (delta > 0) {
                for (int i = 0; i < delta; ++i) {
                    rotateItems();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    /**
     * Selects the first item equal to the text; no match leaves the selection unchanged.
     */
    public void setSelected(String item) {
        for (int i = 0; i < items.size(); ++i) {
            if (((String) items.get(i)).equals(item)) {
                setSelected(i);
                break;
            }
        }
    }
}
