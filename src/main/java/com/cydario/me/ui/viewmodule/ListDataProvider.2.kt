package com.cydario.me.ui.viewmodule

import com.cydario.me.model.VipMember

/**
 * Each call returns a new empty list, so callers never share contents.
 */
object ListDataProvider : () -> ArrayList<VipMember> {
    override fun invoke(): ArrayList<VipMember> {
        return arrayListOf()
    }
}
