/*
 * Fetches a share URL for a walking-route query on the calling thread and reports the outcome
 * through the shared handler returned by p6_2.a(). The message carries the listener in obj, the
 * URL in its bundle and the result code in arg2.
 */
package com.amap.api.col.s;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.share.ShareSearch;

public final class u1 implements Runnable {
    public final y1 c;
    public final ShareSearch.ShareWalkRouteQuery b;

    public u1(y1 searcher, ShareSearch.ShareWalkRouteQuery query) {
        this.c = searcher;
        this.b = query;
    }

    @Override
    public final void run() {
        y1 searcher = this.c;
        // Without a listener in field b, the search is skipped entirely and no message is sent.
        if (searcher.b == null) {
            return;
        }

        // arg1 and what are fixed for this request kind; arg2 alone tells success from failure.
        Message msg = p6_2.a().obtainMessage();
        msg.arg1 = 11;
        msg.what = 1105;
        msg.obj = searcher.b;
        try {
            String url = searcher.searchWalkRouteShareUrl(this.b);
            Bundle bundle = new Bundle();
            bundle.putString("shareurlkey", url);
            msg.setData(bundle);
            // 1000 means success; on an AMapException arg2 carries its error code instead and no
            // bundle is attached.
            msg.arg2 = 1000;
        } catch (AMapException e) {
            msg.arg2 = e.getErrorCode();
        } finally {
            // Sent from finally so the listener gets a reply whether or not the search threw.
            p6_2.a().sendMessage(msg);
        }
    }
}
