/*
 * Runs a fixed, ordered list of DownloadHandlers as an asynchronous chain of responsibility. Each
 * handler gets a listener that dispatches to the next index when it fires, and after the last
 * handler the caller's callback fires. A handler that never calls back stops the chain, and the
 * caller is never notified. The single instance is created lazily with double-checked locking, and
 * its list is filled once in the constructor.
 */
package com.lorradex.sjh;

import com.lorradex.aiv.DownloadHandler;
import com.lorradex.aiv.SelectVerifyClickListener;
import com.lorradex.rp.DownloadInfo;
import com.lorradex.si.ClassInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 下载拦截链
 */
@ClassInfo(values = {0, 1, 743, 30})
public class DownloadHandlerChain implements DownloadHandler {

    public List<DownloadHandler> handlers;
    // Volatile so that a thread passing the unlocked null check in getInstance never sees a
    // half-built instance.
    public static volatile DownloadHandlerChain instance;

    @Override
    public void handle(DownloadInfo downloadInfo, SelectVerifyClickListener callback) {
        // A null download or an empty list counts as verified at once; a null callback is allowed
        // and simply gets nothing.
        if (downloadInfo == null || handlers.size() == 0) {
            if (callback != null) {
                callback.onVerified();
            }
            return;
        }
        //责任链开始
        dispatchAt(downloadInfo, 0, callback);
    }

    // The index moves forward only through the listener of the previous handler. For example, with
    // two handlers the calls go 0, then 1, then 2; 2 equals the list size, so the callback fires.
    private void dispatchAt(final DownloadInfo downloadInfo, final int index, final SelectVerifyClickListener callback) {
        //结束
        if (index == handlers.size() || index < 0) {
            if (callback != null) {
                callback.onVerified();
            }
            return;
        }
        DownloadHandler handler = handlers.get(index);
        handler.handle(downloadInfo, new SelectVerifyClickListener() {
            @Override
            public void onVerified() {
                //继续
                dispatchAt(downloadInfo, index + 1, callback);
            }
        });
    }

    public static DownloadHandlerChain getInstance() {
        if (instance == null) {
            synchronized (DownloadHandlerChain.class){
                if (instance == null) {
                    instance = new DownloadHandlerChain();
                }
            }
        }
        return instance;
    }


    private DownloadHandlerChain() {
        handlers = new ArrayList<>();
        //链接模式 在前
        handlers.add(new LinkModeInterceptor());
        handlers.add(new DownloadGateHandler());
    }
}
