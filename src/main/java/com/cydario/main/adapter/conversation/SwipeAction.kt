/*
 * Describes one swipe-revealed button: its label, colours, text size in sp and tap action.
 */
package com.cydario.main.adapter.conversation

import android.graphics.Color

data class SwipeAction(
    val text: String,
    val backgroundColor: Int,
    val textColor: Int = Color.WHITE,
    val textSizeSp: Float = 14f,
    val onClick: () -> Unit
)
