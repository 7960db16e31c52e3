package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

/**
 * **懒加载Provider** 网络数据源
 */
val MineRepositoryProvider: () -> MineRepository = { MineRepository() }

