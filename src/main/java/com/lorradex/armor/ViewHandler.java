/*
 * Extends ViewComponent with an initialization hook and a call that attaches an Android View.
 */
package com.lorradex.armor;

import android.view.View;

import com.lorradex.ui.ViewComponent;

public interface ViewHandler extends ViewComponent {

    void onInit();

    void attachView(View view);
}
