package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

/**
 * **懒加载Provider** 网络数据源
 */
val MineRepositoryProvider: () -> MineRepository = { MineRepository() }

/**
 * Each call builds a new MineRepository; nothing is cached or shared between callers.
 */
internal val mineRepositoryProvider: () -> MineRepository = { MineRepository() }
