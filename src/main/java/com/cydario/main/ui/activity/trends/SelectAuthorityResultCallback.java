/*
 * Routes activity results back into SelectAuthorityActivity, choosing the comment, visible or
 * invisible result handler by the type set at construction.
 */
package com.cydario.main.ui.activity.trends;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SelectAuthorityResultCallback implements ActivityResultCallback {
    public final int type;
    public final SelectAuthorityActivity activity;

    public SelectAuthorityResultCallback(SelectAuthorityActivity selectAuthorityActivity, int type) {
        this.type = type;
        this.activity = selectAuthorityActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int type = this.type;
        SelectAuthorityActivity selectAuthorityActivity = this.activity;
        // The cast runs before the switch, so a result of the wrong class fails for every type
        // before any handler runs.
        ActivityResult activityResult = (ActivityResult) obj;
        switch (type) {
            case 0:
                SelectAuthorityActivity.onCommentResult(selectAuthorityActivity, activityResult);
                return;
            case 1:
                SelectAuthorityActivity.onVisibleResult(selectAuthorityActivity, activityResult);
                return;
            // Type 2 and any other code besides 0 and 1 reach onInvisibleResult.
            default:
                SelectAuthorityActivity.onInvisibleResult(selectAuthorityActivity, activityResult);
                return;
        }
    }
}
