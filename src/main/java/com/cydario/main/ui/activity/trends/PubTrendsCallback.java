/*
 * Bridges two kinds of callback to PubTrendsActivity. Adapter child-item clicks always go to one
 * handler, while activity results are spread over four handlers by the type code.
 */
package com.cydario.main.ui.activity.trends;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PubTrendsCallback implements n2.b_2, ActivityResultCallback {
    public final int type;
    public final PubTrendsActivity activity;

    public PubTrendsCallback(PubTrendsActivity pubTrendsActivity, int type) {
        this.type = type;
        this.activity = pubTrendsActivity;
    }

    /**
     * The type is ignored here, so every instance, whatever its code, forwards child clicks to
     * onItemChildClick.
     */
    @Override // n2.b_2
    public final void d(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PubTrendsActivity.onItemChildClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 1:
                PubTrendsActivity.onTalkResult(this.activity, (ActivityResult) obj);
                return;
            case 2:
                PubTrendsActivity.onSelectGroupResult(this.activity, (ActivityResult) obj);
                return;
            case 3:
                PubTrendsActivity.onLocationResult(this.activity, (ActivityResult) obj);
                return;
            // Type 0, and any code outside 1 to 3, ends in onAuthorityResult. Each branch casts
            // the result to ActivityResult and throws if another class arrives.
            default:
                PubTrendsActivity.onAuthorityResult(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
