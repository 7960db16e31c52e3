/*
 * Holds the video tiles of a call in a RelativeLayout with a fixed call background, keeping a
 * SparseArray and a list of views that are each sized for four entries. When the container leaves
 * the window, its children and both collections are emptied, so a container attached again starts
 * with no tiles.
 */
package com.cydario.commonlib.uikit.txrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.RelativeLayout;

import com.cydario.commonlib.R;

import java.util.ArrayList;

/**
 * <p>
 * 视频通话布局
 */
public class VideoGridContainer extends RelativeLayout {

    public final SparseArray videoViewMap = new SparseArray<>(4);
    public final ArrayList videoViewList = new ArrayList<>(4);

    public VideoGridContainer(Context context) {
        super(context);
        // All three constructors set the same background, so containers built in code and
        // containers inflated from XML look alike.
        setBackgroundResource(R.color.color_chat_voice);
        getResources().getDimensionPixelSize(R.dimen.live_stat_margin_bottom);
    }


    public VideoGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.color_chat_voice);
        getResources().getDimensionPixelSize(R.dimen.live_stat_margin_bottom);
    }

    public VideoGridContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.color.color_chat_voice);
        getResources().getDimensionPixelSize(R.dimen.live_stat_margin_bottom);
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Children are detached first, then the map and list are emptied, so no tile from the
        // previous call is kept.
        removeAllViews();
        videoViewMap.clear();
        videoViewList.clear();
    }

}
