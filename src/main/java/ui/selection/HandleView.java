/*
 * A popup-hosted view that draws one selection handle and turns drags into new selection offsets
 * on the controller's TextView. A touch-down records both current ends. Each move maps the finger
 * to an offset through findCursorOffsetOnLine, passes it to SelectionController.updateSelection,
 * and swaps left and right roles with the partner handle when the drag crosses the other end.
 * updatePosition then moves the popup to the new edge.
 */
package ui.selection;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class HandleView extends View {

    public final PopupWindow popup;
    public final SelectionController controller;
    public final Paint paint;
    public final int[] location;
    public int x, y, endOffset, startOffset;
    public boolean isLeft;

    public final int radius;
    public final int padding;
    public final int handleWidth; // Handle 的宽度（左右手柄）
    public final int handleHeight; // Handle 的高度

    public int touchDownX;
    public int touchDownY;
    //构造函数
    public HandleView(SelectionController s, boolean isLeft) {
        // Clipping is off so the popup can extend past the window edges, and outside touches
        // dismiss it, which hands control to DismissListener.
        super(s.context);
        controller = s;
        radius = 24;
        handleWidth = 48;
        handleHeight = 48;
        padding = 25;
        location = new int[2];
        this.isLeft = isLeft;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(controller.context.getResources().getColor(controller.highlightColor));
        popup = new PopupWindow(this);
        popup.setClippingEnabled(false);
        popup.setOutsideTouchable(true);
        popup.setWidth(98);
        popup.setHeight(60);
        popup.setOnDismissListener(new DismissListener(this, this.isLeft));
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Draws a circle, then fills the quarter square above its center on the side facing the
        // text, giving the handle a pointed top corner at the selection edge.
        canvas.drawCircle(radius + padding, radius, radius, paint);
        if (isLeft) {
            canvas.drawRect(radius + padding, 0, radius * 2 + padding, radius, paint);
        } else {
            canvas.drawRect(padding, 0, radius + padding, radius, paint);
        }
    }
//触屏监听
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both ends are captured at touch-down and serve as the fixed opposite end for the
                // whole drag.
                startOffset = controller.selection.b(controller.textView);
                endOffset = controller.selection.a(controller.textView);
                touchDownX = (int) ev.getX();
                touchDownY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                controller.menuPopup.dismiss();
                // The touch-down point inside the handle is added and the handle size subtracted,
                // so the finger keeps its grip point on the handle; x is then made relative to the
                // text view's screen position and y to its window position.
                int rawX = (int) ev.getRawX();
                int rawY = (int) ev.getRawY();
                // 获取对应控件绝对坐标
                int x = rawX + touchDownX - handleWidth;
                int[] location = new int[2];
                controller.textView.getLocationOnScreen(location);
                this.x = x - location[0]; // 控件内的相对x坐标
                int y = rawY + touchDownY - handleHeight;
                controller.textView.getLocationInWindow(this.location);
                y = y - this.location[1]; // 控件内的相对y坐标
                int oldOffset = isLeft ? controller.selection.b(controller.textView) : controller.selection.a(controller.textView);
                this.y = y;
                int newOffset = findCursorOffsetOnLine(this.x, y);
                if (newOffset != oldOffset) {
                    controller.clearHighlight(); // 清除样式
                    if (isLeft) {
                        // Dragging the left handle past the recorded right end swaps roles with
                        // the partner, the handle not marked left; for example endOffset 10 and
                        // newOffset 14 give updateSelection(10, 14).
                        if (newOffset > endOffset) {
                            HandleView h = controller.startHandle.isLeft ? controller.endHandle : controller.startHandle;
                            isLeft = !isLeft;
                            invalidate();
                            h.isLeft = !h.isLeft;
                            h.invalidate();
                            startOffset = endOffset;
                            controller.updateSelection(startOffset, newOffset);
                            h.updatePosition();
                        } else {
                            controller.updateSelection(newOffset, -1);
                        }
                    } else {
                        // Mirror case: a right handle dragged before startOffset becomes the left
                        // one, and the handle marked left becomes the right one.
                        if (newOffset < startOffset) {
                            HandleView h = controller.startHandle.isLeft ? controller.startHandle : controller.endHandle;
                            h.isLeft = !h.isLeft;
                            h.invalidate();
                            isLeft = !isLeft;
                            invalidate();
                            endOffset = startOffset;
                            controller.updateSelection(newOffset, endOffset);
                            h.updatePosition();
                        } else {
                            controller.updateSelection(startOffset, newOffset);
                        }
                    }
                    updatePosition(); // 更新弹窗坐标
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Brings back the menu, which the first move dismissed, once the finger lifts or
                // the gesture is cancelled.
                if (controller.menuPopup != null && controller.menuPopup.isDismiss()) {
                    controller.menuPopup.show();
                }
                break;
        }
        return true;
    }
//认定文本偏移量
    private int findCursorOffsetOnLine(int x, int y) {
        // Returns -1 before the TextView has a layout; otherwise maps the point to an offset,
        // snapping at wrapped line ends and allowing half a line of slack before changing lines.
        int offset = -1;
        Layout layout = controller.textView.getLayout();
        if (layout == null) {
            return offset;
        }
        int line = layout.getLineForVertical(y);
        int currentOffset = isLeft ? controller.selection.b(controller.textView) : controller.selection.a(controller.textView);
        // When this handle's offset starts a wrapped line, a touch past the midpoint between the
        // previous character and the line's right edge steps back one; with startX 200 and
        // lineRight 300 the threshold is 250.
        if (currentOffset > 0 && layout.getLineForOffset(currentOffset) == layout.getLineForOffset(currentOffset - 1) + 1) {
            int startX = (int) layout.getPrimaryHorizontal(currentOffset - 1);
            int lineRight = (int) layout.getLineRight(line);
            if (x > lineRight - (lineRight - startX) / 2) {
                currentOffset--;
            }
        }
        int currentLine = layout.getLineForOffset(currentOffset);
        int lineTop = layout.getLineTop(currentLine);
        int lineBottom = layout.getLineBottom(currentLine);
        int lineHeight = lineBottom - lineTop;
        // The adjacent line is taken only past half a line height; with top 100 and bottom 140, y
        // 155 on the next line is 15 below, under 20, so the current line is kept.
        boolean isLineUp = line == currentLine + 1 && y - lineBottom < lineHeight / 2;
        boolean isLineDown = line == currentLine - 1 && lineTop - y < lineHeight / 2;
        if (isLineUp || isLineDown) {
            line = currentLine;
        }
        offset = layout.getOffsetForHorizontal(line, x);
        // If the offset is the last position before a wrap, a touch past the midpoint toward the
        // line's right edge advances it by one.
        if (offset < controller.textView.getText().length() - 1 && offset + 1 > 0 && layout.getLineForOffset(offset + 1) == layout.getLineForOffset(offset) + 1) {
            int startX = (int) layout.getPrimaryHorizontal(offset);
            int lineRight = (int) layout.getLineRight(line);
            if (x > lineRight - (lineRight - startX) / 2) {
                offset += 1;
            }
        }
        if (offset > controller.textView.getText().length()) {
            offset = controller.textView.getText().length();
        }
        return offset;
    }

    public final int computeX() {
        return controller.textView.getPaddingLeft() + (location[0] - padding);
    }

    public final void updatePosition() {
        // The window location is refreshed first because x and y are built from it. The left
        // handle is shifted left by handleWidth so it sits before its character, and passing -1 to
        // update keeps the popup's size.
        controller.textView.getLocationInWindow(location);
        Layout layout = controller.textView.getLayout();
        if (isLeft) {
            x = (int) layout.getPrimaryHorizontal(controller.selection.b(controller.textView)) - handleWidth + computeX();
            int line = layout.getLineForOffset(controller.selection.b(controller.textView));
            int baseline = layout.getLineBottom(line);
            y = baseline + location[1] + controller.textView.getPaddingTop();
        } else {
            x = (int) layout.getPrimaryHorizontal(controller.selection.a(controller.textView)) + computeX();
            int line = layout.getLineForOffset(controller.selection.a(controller.textView));
            int baseline = layout.getLineBottom(line);
            y = baseline + location[1] + controller.textView.getPaddingTop();
        }
        popup.update(x, y, -1, -1);
    }
}
