/*
 * Factory object; every invoke returns a new, empty, mutable ArrayList of GHouseMember.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.uikit.model.GHouseMember

object ListDataProvider : () -> java.util.ArrayList<GHouseMember> {
    override fun invoke(): java.util.ArrayList<GHouseMember> {
        return ArrayList()
    }
}
