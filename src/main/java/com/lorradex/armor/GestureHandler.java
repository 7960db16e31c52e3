/*
 * Extends ViewHandler with a scroll-delta callback and an event callback that takes an optional
 * view, message and integer.
 */
package com.lorradex.armor;

import android.view.View;

import androidx.annotation.Nullable;

public interface GestureHandler extends ViewHandler {


    void onScroll(float dx, float dy);


    void onEvent(@Nullable View targetView, @Nullable String msg, int arg);
}
