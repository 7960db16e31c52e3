/*
 * getView wraps the subclass's createView so any Exception it throws is logged through Logger2 and
 * returned as null instead of propagating.
 */
package com.lorradex.view;

import android.view.View;

import androidx.annotation.Nullable;

import com.lorradex.base.BaseComponent;
import com.lorradex.meta.ClassInfo;
import com.lorradex.util.Logger2;

/**
 * 抽象视图组件
 * <p>
 * 创建视图时捕获异常，失败时返回 null
 */

@ClassInfo(value = {0, 1, 2316, 35})
public abstract class SafeViewBase extends BaseComponent {


    public final View getView() {
        try {
            return createView();
        } catch (Exception e) {
            Logger2.log(e);
            return null;
        }
    }

    @Nullable
    public abstract View createView();

}
