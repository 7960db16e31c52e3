/*
 * Defers one of two static BaseLoadMoreModule calls so that it runs later on whatever executes
 * this Runnable. The constructor overload picks the call: passing the module first sets tag 0, and
 * passing the layout manager first sets tag 1. Both calls receive the same two arguments, in
 * layout-manager-then-module order.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * 该类是BaseLoadMoreModule的一个辅助任务，按标签调用 BaseLoadMoreModule 中对应的方法。
 */
public final class LoadMoreRunnable implements Runnable {

    public final int tag;

    public final BaseLoadMoreModule loadMoreModule;
    public final RecyclerView.LayoutManager layoutManager;

    public LoadMoreRunnable(BaseLoadMoreModule loadMoreModule, RecyclerView.LayoutManager layoutManager) {
        this.tag = 0;
        this.loadMoreModule = loadMoreModule;
        this.layoutManager = layoutManager;
    }

    public LoadMoreRunnable(RecyclerView.LayoutManager layoutManager, BaseLoadMoreModule loadMoreModule) {
        this.tag = 1;
        this.layoutManager = layoutManager;
        this.loadMoreModule = loadMoreModule;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0:
                BaseLoadMoreModule.c(layoutManager, loadMoreModule);
                break;
            default:
                BaseLoadMoreModule.d(layoutManager, loadMoreModule);
                break;
        }
    }
}
