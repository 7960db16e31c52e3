/*
 * Builds a fresh MineRepository on each call, with no arguments.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

internal fun initLoginSetViewModelHttpHelper() = MineRepository()
