/*
 * Relays an ad click into a native express view so that both of its rendering paths receive the
 * same event.
 */
package com.lorradex.express;

import com.lorradex.ads.JsBridge;
import com.lorradex.meta.ModuleInfo;
import com.lorradex.ugen.UGenRender;

@ModuleInfo(ids = {0, 1, 26, 68})
public class AdClickNotifier {


    // A null view is ignored. Each of the two targets gets "notifyAdClicked" on its own, so either
    // one may be absent.
    public static void notifyAdClicked(NativeExpressView expressView) {
        if (expressView == null) {
            return;
        }

        JsBridge js = expressView.getJsObject();

        if (js != null) {
            js.sendEvent("notifyAdClicked", null);
        }

        UGenRender render = expressView.getUGenV3Render();

        if (render != null) {
            render.sendEvent("notifyAdClicked", null);
        }
    }
}
