package com.cydario.commonlib.widget.tagedit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import tags.TagItem
import tags.TagsListener

/**
 * An input of tags: words separated by spaces or commas. Each change of the words is told to the
 * listener as the list of tags; done on the keyboard ends the editing.
 */
class TagsEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var listener: TagsListener? = null
    private var lastTags: List<String> = emptyList()

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val items = tagItems()
                val texts = items.map { it.data.source }
                if (texts != lastTags) {
                    lastTags = texts
                    listener?.onTagsChanged(items)
                }
            }
        })
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) listener?.onEditingFinished()
            false
        }
    }

    private fun tagItems(): MutableList<TagItem> {
        val text = text?.toString() ?: ""
        val items = mutableListOf<TagItem>()
        Regex("[^\\s,，]+").findAll(text).forEach {
            items.add(TagItem(TagItem.Data(it.value), it.range.first, it.range.last + 1))
        }
        return items
    }

    fun setTagsListener(listener: TagsListener?) {
        this.listener = listener
    }

    /** Replaces the tags with [tags]. */
    fun setTags(vararg tags: CharSequence) {
        setText(tags.joinToString(" ", postfix = if (tags.isEmpty()) "" else " "))
        setSelection(length())
    }

    /** Takes [tag] out of [editable] (the field's own text). */
    fun removeTag(editable: Editable?, tag: TagItem, notify: Boolean) {
        val text = editable ?: return
        val item = tagItems().firstOrNull { it.data.source == tag.data.source } ?: return
        var end = item.end
        while (end < text.length && (text[end] == ' ' || text[end] == ',' || text[end] == '，')) end++
        text.delete(item.start, end)
        if (notify) listener?.onTagsChanged(tagItems())
    }
}
