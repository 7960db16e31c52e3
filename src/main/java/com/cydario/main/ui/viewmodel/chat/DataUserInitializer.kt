/*
 * Supplies a new, empty SortEntry list each time it is invoked.
 */
package com.cydario.main.ui.viewmodel.chat

import app.contact.SortEntry

internal object DataUserInitializer : () -> ArrayList<SortEntry> {
    override fun invoke(): ArrayList<SortEntry> {
        return arrayListOf()
    }
}
