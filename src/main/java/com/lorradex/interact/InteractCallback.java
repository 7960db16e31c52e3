/*
 * Declares click-trigger and dismiss callbacks; InteractViewContainer implements both.
 */
package com.lorradex.interact;

public interface InteractCallback{
    /**
     * 执行点击回调
     */
    void triggerClick();

    /**
     * 执行点击隐藏
     */
    void dismiss();
}
