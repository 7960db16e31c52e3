/*
 * Callback pair marking the start and finish of a load.
 */
package com.lorradex.dki;

import androidx.annotation.NonNull;

public interface LoadListener {
    void onStart();

    void onFinish(@NonNull com.lorradex.qd.ResultInfo keep);
}
