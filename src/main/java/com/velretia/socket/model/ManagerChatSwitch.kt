/*
 * Seven integer switches that each default to 1. Any argument left out keeps 1, and the data class
 * gives equality and copy.
 */
package com.velretia.socket.model

data class ManagerChatSwitch(
    var isChatSingSwitch: Int = 1,
    var isChatGroupSwitch: Int = 1,
    var isAitSwitch: Int = 1,
    var isCustomGroupingSwitch: Int = 1,
    var isImportantSwitch: Int = 1,
    var isWebSwitch: Int = 1,
    var isAISwitch: Int = 1,
)
