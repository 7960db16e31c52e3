/*
 * Runs QueryEngine.doSearch off the calling thread and sends a message with what 701 and arg1 12
 * to the engine's handler. arg2 carries 1000 on success or the AMapException code.
 */
package com.amap.api.col.util;

import android.os.Message;

import com.amap.api.services.core.AMapException;

public final class SearchTask implements Runnable {
    public final String query;
    public final String extra;
    public final QueryEngine owner;

    public SearchTask(QueryEngine owner, String query, String extra) {
        this.owner = owner;
        this.query = query;
        this.extra = extra;
    }

    // 执行查询操作
    @Override
    public final void run() {
        QueryEngine searchProcessor = owner;
        Message msg = MainHandlerHolder.getHandler().obtainMessage();
        final SearchResultHolder bundle;
        try {
            msg.arg1 = 12;
            msg.what = 701;
            bundle = new SearchResultHolder();
            // The listener is attached before the search runs, so a failed search still delivers a
            // holder with the listener and a null result.
            bundle.listener = searchProcessor.listener;
            msg.obj = bundle;
            bundle.result = QueryEngine.doSearch(searchProcessor,query,extra);
            msg.arg2 = 1000;
        } catch (final AMapException e) {
            msg.arg2 = e.getErrorCode();
        } finally {
            // Sent in finally, so the handler receives the message whether or not the search
            // threw.
            searchProcessor.handler.sendMessage(msg);
        }
    }
}
