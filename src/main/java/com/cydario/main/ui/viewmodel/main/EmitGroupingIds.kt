/*
 * Feeds the recent contacts for a comma-separated list of grouping ids into the collector, or
 * emits nothing when no ids are given.
 */
package com.cydario.main.ui.viewmodel.main

import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.RecentContact
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * 查询分组ids
 */
suspend fun FlowCollector<List<RecentContact>>.emitGroupingIds(groupBy: String) {
    // The empty check matters because splitting "" on commas yields one empty element, which would
    // otherwise be sent as an id.
    this.emitAll(
        if (groupBy.isEmpty()) flowOf() else RecentManager.getInstance().getCustomGroupingToIds(
            groupBy.split(",")
        )
    )
}
