/*
 * A typed tree node: data nests child AIModel entries, and the mutable select records a choice.
 */
package com.cydario.main.model

data class AIModel(
    val type: String,
    val data: List<AIModel>? = null,
    var select: String? = null
)
