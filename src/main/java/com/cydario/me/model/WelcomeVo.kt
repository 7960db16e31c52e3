/*
 * Serializable welcome item with an id, a content type code and its content.
 */
package com.cydario.me.model

import java.io.Serializable

/**
 * state is 1 unless the caller passes another value.
 */
data class WelcomeVo(
    var id: String,
    var contentType: Int,
    var content: String,
    var state: Int = 1
) : Serializable
