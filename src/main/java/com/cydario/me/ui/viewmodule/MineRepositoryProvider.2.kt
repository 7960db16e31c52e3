package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

/**
 * Each call builds a new MineRepository; nothing is cached or shared between callers.
 */
internal val mineRepositoryProvider: () -> MineRepository = { MineRepository() }
