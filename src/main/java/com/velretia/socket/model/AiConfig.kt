/*
 * Holds a mutable list of account strings as configuration.
 */
package com.velretia.socket.model

data class AiConfig(var aiAccount: List<String>)
