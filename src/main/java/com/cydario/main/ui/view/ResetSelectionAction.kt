/*
 * Calls deleteMsg with no arguments, reloads via getAitMsg, then leaves edit mode and refreshes.
 */
package com.cydario.main.ui.view

internal class ResetSelectionAction(private val popup: ImportantPopup) :  ()-> Unit {
    override fun invoke() {
        popup.deleteMsg()
        popup.getAitMsg()
        popup.isEdit = false
        popup.updateDelete()
    }
}
