/*
 * Callable action that deletes items from the fragment's message list panel.
 */
package com.cydario.main.ui.fragment

internal class DeleteAction(val fragment: MessageFragment) : () -> Unit {


    override fun invoke() {
        fragment.messageListPanel?.deleteItems()

    }

}
