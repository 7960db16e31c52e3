/*
 * Stand-in for SmartRefreshLayout 1 (not served): its OnRefreshLoadMoreListener is the served
 * version 2's.
 */
package com.scwang.smartrefresh.layout.listener

typealias OnRefreshLoadMoreListener = com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
