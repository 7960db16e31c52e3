/*
 * Extension that forwards every value of another flow into this collector, then returns when that
 * flow completes.
 */
package com.cydario.main.ui.viewmodel.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * 转发给定 Flow 的全部数据
 */
suspend fun <T> FlowCollector<T>.emitAllFlow(flow: Flow<T>) {
    emitAll(flow)
}
