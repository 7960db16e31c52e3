/*
 * Data class grouping a numeric type, a name and an integer icon.
 */
package com.velretia.socket.model

data class PayMode(var type: Int, var name: String, var icon: Int)
