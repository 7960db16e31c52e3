/*
 * Builds a new MineRepository every time it is invoked.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

object PrivacySetViewModelHttpHelperClosure2 : () -> MineRepository {
    override fun invoke(): MineRepository = MineRepository()
}
