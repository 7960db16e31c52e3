/*
 * Base link in a chain of upload throttles. setLimit and applyAll are forwarded down the chain.
 * getLimit returns the next link's value, or Integer.MAX_VALUE at the tail.
 */
package com.amap.api.col.util;

public abstract class Throttle {
    public Throttle next;

    public Throttle(Throttle next) {
        this.next = next;
    }

    public void setLimit(int v) {
        if (next != null) {
            next.setLimit(v);
        }
    }

    //应用规则 同时应用到下一个节流器
    public void applyAll() {
        if (next != null) {
            next.applyAll();
        }
    }

    public int getLimit() {
        int v = Integer.MAX_VALUE;
        if (next != null) {
            v = next.getLimit();
        }
        return Math.min(Integer.MAX_VALUE,v);
    }

    //子类复写
    public abstract boolean checkLocal();

    //如果下一个节流器不为空 应该同时遵循它的规则
    public final boolean isAllowed() {
        if (next != null) {
            // The downstream throttle is checked first and short-circuits, so checkLocal runs only
            // when every later link allows.
            return next.isAllowed() && checkLocal();
        }
        return checkLocal();
    }

    public Throttle() {}
}
