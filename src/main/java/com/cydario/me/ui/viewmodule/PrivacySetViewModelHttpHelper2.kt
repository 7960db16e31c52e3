/*
 * Factory that builds a new MineRepository on each invocation.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

internal object PrivacySetViewModelHttpHelper2 : () -> MineRepository {
    override fun invoke(): MineRepository = MineRepository()
}
