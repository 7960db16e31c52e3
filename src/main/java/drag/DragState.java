package drag;

/**
 * Where a drag on a view started, in raw screen coordinates, as the touch listeners record it on
 * ACTION_DOWN (EmojiTouchListener's drag mode).
 */
public class DragState {
    public int downX;
    public int downY;
}
