/*
 * Stand-in for Tencent LiteAV's TXCloudVideoView (not served; native): the view a video stream is
 * drawn into. The stand-in draws no media, so it stays an empty frame.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
