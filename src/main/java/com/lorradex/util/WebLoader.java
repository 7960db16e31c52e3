/*
 * Loads URLs into a WebView on the main thread, running the load inline when already on that
 * thread and posting it otherwise. The shared loader is a JavascriptLoader, which runs javascript:
 * URLs through evaluateJavascript. It falls back to loadUrl when evaluation throws and for any
 * other URL. Both static loadUrl overloads delegate to it, and load failures are swallowed.
 */
package com.lorradex.util;

import android.annotation.TargetApi;
import android.os.Looper;
import android.webkit.WebView;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.web.WebViewHolder;

@ClassInfo(value = {0, 1, 49, 484})
public class WebLoader {

    // The single instance used by the static loadUrl methods; private constructors keep code
    // outside this class from creating loaders.
    public static final WebViewLoader loader = new JavascriptLoader();

    @ClassInfo(value = {0, 1, 49, 96})
    public static class WebViewLoader {

        private WebViewLoader() {
        }

        // Null views are ignored; the url, including null, is passed unchanged to loadUrl on the
        // main thread.
        public void loadUrl(WebView view, String url) {
            if (view == null) {
                return;
            }
            post2(new Runnable() {
                @Override
                public void run() {
                    try {
                        view.loadUrl(url);
                    } catch (Throwable throwable) {

                    }
                }
            });
        }
    }


    @TargetApi(19)
   @ClassInfo(value = {0, 1, 49, 431})
    public static class JavascriptLoader extends WebViewLoader {

        private JavascriptLoader() {
            super();
        }

        @Override
        public void loadUrl(WebView view, String url) {
            if (view == null) {
                return;
            }
            post2(new Runnable() {
                @Override
                public void run() {
                    // A null url skips evaluation and goes straight to loadUrl.
                    if (null != url && url.startsWith("javascript:")) {
                        try {
                            // The null callback discards the script result, and the return
                            // prevents the fallback load after a successful evaluation.
                            view.evaluateJavascript(url, null);
                            return;
                        } catch (Throwable e) {
                            if (e instanceof IllegalStateException) {

                            }
                        }
                    }
                    // 回退为普通加载
                    try {
                        view.loadUrl(url);
                    } catch (Throwable e) {

                    }
                }
            });
        }
    }


    private static void runOnMainThread(Runnable runnable) {
        // Comparing loopers detects the main thread; when it matches, the task runs synchronously
        // before post2 returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            MainHandler handler = MainHandler.getHandler();
            handler.post(runnable);
        }
    }

    /**
     * 在主线程上执行指定的任务。
     *
     * @param runnable 要执行的任务
     */
    public static void post2(Runnable runnable) {
        runOnMainThread(runnable);
    }

    /**
     * 加载指定 URL 到 WebView 中。
     *
     * @param view WebView 实例
     * @param url  要加载的 URL 字符串
     */
    @Deprecated
    public static void loadUrl(WebView view, String url) {
        loader.loadUrl(view, url);
    }

    /**
     * 加载指定 URL 到 WebViewHolder 中。
     *
     * @param holder WebViewHolder 实例
     * @param url  要加载的 URL 字符串
     */
    public static void loadUrl(WebViewHolder holder,String url){
            // The holder must be non-null; a null WebView from it is ignored by the loader.
            loader.loadUrl(holder.getWebView(), url);
    }
}
