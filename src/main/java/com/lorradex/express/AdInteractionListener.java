/*
 * Adapts interaction events for a bridge plugin: an abstract listener with no-op defaults, plus
 * two factories that wrap a plugin and a caller's callback. Show and click events are first
 * recorded with InteractionTracker under the plugin's name, then passed to the callback. Render
 * results skip the tracker and are only forwarded.
 */
package com.lorradex.express;

import android.view.View;

import com.lorradex.bridge2.WebViewBridgeBase;
import com.lorradex.callback.AdInteractionCallback;
import com.lorradex.callback.ExpressInteractionCallback;
import com.lorradex.event.InteractionTracker;
import com.lorradex.meta.ModuleInfo;

@ModuleInfo(ids = {0, 1, 26, 35})
public abstract class AdInteractionListener {

    // Defaults do nothing, so an anonymous subclass overrides only the events it handles.
    public void onAdClicked(View view, int adType) {

    }

    public void onRenderFail(View view, String content, int adType) {

    }

    public void onRenderSuccess(View view, float x, float y) {

    }

    public void onAdShow(View view, int adType) {

    }

    // Either argument may be null: a null plugin skips tracking and a null callback skips
    // forwarding. The returned listener keeps no state beyond the two captured references.
    public static AdInteractionListener create(WebViewBridgeBase plugin, AdInteractionCallback adInteractionListener) {
        return new AdInteractionListener() {
            @Override
            public void onAdShow(View view, int adType) {
                if (plugin != null) {
                    // Tracking runs before forwarding, so the show is recorded even if the
                    // callback throws. The second tracker argument is false on this path.
                    InteractionTracker.onShow(plugin.getName(), false);
                }

                if (adInteractionListener != null) {
                    adInteractionListener.onAdShow(view, adType);
                }
            }

            @Override
            public void onAdClicked(View view, int adType) {
                if (plugin != null) {
                    InteractionTracker.onClick(plugin.getName());
                }

                if (adInteractionListener != null) {
                    adInteractionListener.onAdClicked(view, adType);
                }
            }

            // Render failures are not tracked; they only reach the callback.
            @Override
            public void onRenderFail(View view, String content, int adType) {
                if (adInteractionListener != null) {
                    adInteractionListener.onRenderFail(view, content, adType);
                }
            }

            @Override
            public void onRenderSuccess(View view, float x, float y) {
                if (adInteractionListener != null) {
                    adInteractionListener.onRenderSuccess(view, x, y);
                }
            }
        };
    }

    // Behaves the same as the other factory but accepts an express callback. Which overload runs
    // is fixed at compile time by the declared type of the callback argument.
    public static AdInteractionListener create(WebViewBridgeBase plugin, ExpressInteractionCallback adInteractionListener) {
        return new AdInteractionListener() {
            @Override
            public void onAdShow(View view, int adType) {
                if (plugin != null) {
                    InteractionTracker.onShow(plugin.getName(), false);
                }

                if (adInteractionListener != null) {
                    adInteractionListener.onAdShow(view, adType);
                }
            }

            @Override
            public void onAdClicked(View view, int adType) {
                if (plugin != null) {
                    InteractionTracker.onClick(plugin.getName());
                }

                if (adInteractionListener != null) {
                    adInteractionListener.onAdClicked(view, adType);
                }
            }

            @Override
            public void onRenderFail(View view, String content, int adType) {
                if (adInteractionListener != null) {
                    adInteractionListener.onRenderFail(view, content, adType);
                }
            }

            @Override
            public void onRenderSuccess(View view, float x, float y) {
                if (adInteractionListener != null) {
                    adInteractionListener.onRenderSuccess(view, x, y);
                }
            }
        };
    }

}
