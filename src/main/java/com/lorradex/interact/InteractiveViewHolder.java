package com.lorradex.interact;

import android.view.ViewGroup;

/**
 * 统一的交互视图持有者接口。
 * 泛型参数指定返回的 ViewGroup 子类型。
 */
public interface InteractiveViewHolder<T extends ViewGroup> {
    /** 停止交互动画 */
    void stop();

    /** 启动交互动画 */
    void start();

    /** 获取底层显示视图 */
    T getView();
}
