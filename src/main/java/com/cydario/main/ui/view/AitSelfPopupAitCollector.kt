/*
 * Each value the collected flow emits is ignored; it only makes the popup reload its at-messages.
 */
package com.cydario.main.ui.view

import kotlinx.coroutines.flow.FlowCollector

internal class AitSelfPopupAitCollector<T>(private val popup: AitSelfPopup) :FlowCollector<Long>{
    override suspend fun emit(value: Long) {
        popup.getAitMsg()
    }

}
