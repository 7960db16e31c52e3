/*
 * Forwards JavaScript calls to a JsInvoker that is held only weakly. Once that invoker is
 * garbage-collected, or the target is set to null, invokeMethod does nothing and the call is
 * dropped.
 */
package com.lorradex.jsbridge;

import android.webkit.JavascriptInterface;

import com.lorradex.invoke.JsInvoker;
import com.lorradex.meta.ClassInfo;

import java.lang.ref.WeakReference;

/**
 * JavaScript 接口的弱引用包装类
 * <p>
 * 通过弱引用持有调用目标，目标被回收后 JavaScript 的调用将不会产生作用
 */

@ClassInfo(value = {0, 1, 73, 27})
public class WeakJsInterface {

    public WeakReference<JsInvoker> target;

    public WeakJsInterface(JsInvoker target) {
        this.target = new WeakReference<JsInvoker>(target);
    }

    // Swaps in a new reference and keeps the same wrapper, so a JS object already injected starts
    // forwarding to the new invoker; passing null turns later calls into no-ops.
    public void setTarget(JsInvoker pageManager) {
        target = new WeakReference<JsInvoker>(pageManager);
    }

    /**
     * JavaScript 调用入口
     * <p>
     * 如果内部的目标对象仍然存活，就会转发调用
     *
     * @param message 方法调用信息
     */
    @JavascriptInterface
    public void invokeMethod(String message) {
        if (target != null && target.get() != null) {
            // 获取引用并转发调用请求
            JsInvoker pageManager = target.get();
            pageManager.invokeMethod(message);
        }
    }

}
