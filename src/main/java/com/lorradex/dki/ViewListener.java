/*
 * Listener for a view's attach and detach, its close, and actions carrying a ResultInfo.
 */
package com.lorradex.dki;

import android.view.View;

import androidx.annotation.NonNull;

import com.lorradex.gm.BaseListener;

public interface ViewListener extends BaseListener {

    void onViewAttached(View view);

    void onViewDetached(View view);

    void onClose();

    void onAction(@NonNull com.lorradex.qd.ResultInfo keep);
}
