/*
 * A factory object that builds a new MineRepository on every invocation.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

internal object HttpHelperProvider:()->MineRepository{
    override fun invoke(): MineRepository {
        return MineRepository()
    }
}
