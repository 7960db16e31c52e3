package com.cydario.main.ui.activity.team.ghose

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The housekeeper message input: its text starts with a fixed "@..." prefix of [flagLength]
 * characters that the cursor is kept out of, unless [isMoveSelection] turned that off.
 */
class FlagEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    var flagLength = 0
    private var moveSelection = true

    fun isMoveSelection(move: Boolean) {
        moveSelection = move
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val length = text?.length ?: 0
        if (moveSelection && flagLength in 1..length && selStart < flagLength) {
            setSelection(flagLength, maxOf(selEnd, flagLength))
        }
    }
}
