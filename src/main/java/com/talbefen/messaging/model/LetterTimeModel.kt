/*
 * Holds a fixed id with a mutable mark and integer time type.
 */
package com.talbefen.messaging.model

/**
 * Equality and hashCode include the mutable fields, so changing them alters both.
 */
data class LetterTimeModel(val id: String, var mark: String, var timeType: Int)
