/*
 * Supplies, as a function object, the messaging fragments in order: send first, then edit.
 */
package com.talbefen.messaging.viewmodel

import androidx.databinding.ViewDataBinding
import com.talbefen.messaging.ui.edit.BaseMessagingFragment
import com.talbefen.messaging.ui.edit.EditMessagingFragment
import com.talbefen.messaging.ui.edit.SendMessagingFragment

/**
 * 聊天页面创建器
 */
internal object DefaultFragmentsProvider : () -> MutableList<BaseMessagingFragment<MessagingViewModel, out ViewDataBinding>> {
    /**
     * Each call builds a new mutable list with new fragment instances, so callers never share a
     * list or a fragment.
     */
    override fun invoke(): MutableList<BaseMessagingFragment<MessagingViewModel, out ViewDataBinding>> {
        return mutableListOf(SendMessagingFragment(), EditMessagingFragment())
    }

}
