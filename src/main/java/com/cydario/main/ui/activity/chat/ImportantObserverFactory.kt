/*
 * Refreshes the top important-message area when a new list arrives. invoke supplies a ChatObserver
 * tagged 4, and onImportantUpdated forwards to the handler.
 */
package com.cydario.main.ui.activity.chat

import androidx.lifecycle.Observer

/**
 * 重要信息观察者工厂
 */
class ImportantObserverFactory(private val activity: ChatActivity) : () -> Observer<List<Any?>> {
    override fun invoke(): Observer<List<Any?>> {
        return ChatObserver(activity, 4)
    }

    companion object {
        fun onImportantUpdated(activity: ChatActivity, list: List<Any?>) {
            handleImportantUpdated(activity, list)
        }

        private fun handleImportantUpdated(activity: ChatActivity, list: List<Any?>) {
            // The whole list goes to addTopImpLayout with the inflater and topSingLayout, the same
            // container the group voice bar uses.
            activity.mChatHandle.addTopImpLayout(list, activity.layoutInflater, activity.vb.topSingLayout)
        }
    }
}
