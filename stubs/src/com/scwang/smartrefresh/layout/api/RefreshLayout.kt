/*
 * Stand-in for SmartRefreshLayout 1 (not served): its RefreshLayout is the served version 2's.
 */
package com.scwang.smartrefresh.layout.api

typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
