/*
 * Stand-in for SmartRefreshLayout 1 (not served): its RefreshState is the served version 2's.
 */
package com.scwang.smartrefresh.layout.constant

typealias RefreshState = com.scwang.smart.refresh.layout.constant.RefreshState
