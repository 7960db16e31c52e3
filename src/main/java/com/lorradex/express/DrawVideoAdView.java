/*
 * Container for draw-style video ads. It creates a native express draw video view as its express
 * view and passes the video-interruption setting on to it.
 */
package com.lorradex.express;

import android.content.Context;

import com.lorradex.config.AdSpec;
import com.lorradex.meta.ModuleInfo;
import com.lorradex.reader.AdMaterial;

@ModuleInfo(ids = {0, 1, 26, 101})
public class DrawVideoAdView extends ExpressAdContainer {
    public DrawVideoAdView(Context context, AdMaterial valueSet, AdSpec adSlot, int renderSeq) {
        super(context, valueSet, adSlot, renderSeq);
    }

    @Override
    public void initDrawView(Context context, AdMaterial valueSet, AdSpec adSlot) {
        adTag = "draw_ad";
        // The container's tag and the view's own tag are both "draw_ad". The new view is kept in
        // expressView before it is added with viewOptions.
        addExpressView(expressView = new NativeExpressDrawVideoView(context, valueSet, adSlot, "draw_ad"), viewOptions);
    }

    @Override
    public void setCanInterruptVideoPlay2(boolean canInterruptVideoPlay) {
        // Casts to NativeExpressVideoView, so expressView must be one; if no view exists yet, the
        // setting is dropped.
        if (expressView != null) {
            ((NativeExpressVideoView) expressView).setCanInterruptVideoPlay(canInterruptVideoPlay);
        }
    }
}
