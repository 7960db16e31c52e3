/*
 * Renders comment or reply text into an EditText. Empty content hides the field. Content with no
 * mentioned users becomes plain expandable text. Otherwise, each mentioned "@name" is wrapped in
 * <a> tags and passed to TextInputHelper.showMentions, with the user ids in text order. When
 * isReply is set, every path that shows text also prefixes a grey reply label through
 * addReplyLabel.
 */
@file:JvmName("CommentAdapterKt")

package com.cydario.main.ui.activity.trends.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.EditText

import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.widget.LinkMovementHelper
import com.cydario.main.R
import com.cydario.main.model.CommentModel
import com.cydario.main.utils.TextInputHelper
import com.cydario.main.widget.expand.ExpandTextView

fun Context.setContent(tvContent: EditText, item: CommentModel, isReply: Boolean = false) {
    var content = item.content ?: ""
    val replyUserName = item.replyUserName ?: ""
    if (content.isEmptyBase()) {
        tvContent.gone()
        return
    }
    tvContent.visible()
    if (item.noticeUserIds.isEmptyBase()) {
        ExpandTextView(this)
            .setMaxLine(3)
            .setMargin(R.dimen.trends_content_margin)
            .show(tvContent, content)
        if (isReply) addReplyLabel(tvContent, replyUserName)
        return
    }

    // Mentioned names are wrapped in <a> tags and linked to the matching user ids
    item.noticeUserIds?.also { userIds ->
        val list: List<String> = userIds.split(",")
        val indexs: MutableList<Pair<Int, String>> = arrayListOf()
        val names: List<String>? = item.noticeUserNames?.split(",")
        // The ids and the names are parallel comma-separated lists. If the names are missing or
        // the counts differ, the raw text is shown without links.
        if (names == null || names.size != list.size) {
            tvContent.setText(content)
            if (isReply) addReplyLabel(tvContent, replyUserName)
            return
        }

        var keyw: String
        // Only the first occurrence of each name is tagged, and its index is taken from the
        // already-tagged text. For "hi @Ann @Bob" with ids 7,9, this gives (3,"7"), then (15,"9"),
        // because "<a>" and "</a>" shift later positions by 7.
        for ((x, y) in names.withIndex()) {
            keyw = "@$y"
            if (content.contains(keyw)) {
                val at = content.indexOf(keyw, 0)
                indexs.add(Pair(at, list[x]))
                content = content.replaceRange(at, at + keyw.length, "<a>$keyw</a>")
            }
        }

        // No name was found, so no tags were added. The replaces only strip any literal tags
        // already in the content.
        if (indexs.isEmpty()) {
            tvContent.setText(content.replace("<a>", "").replace("</a>", ""))
            if (isReply) addReplyLabel(tvContent, replyUserName)
            return
        }

        // Sorting by position pairs the ids with the tags in the order they appear in the text.
        // For example, names Ann,Bob in the content "@Bob @Ann" yield Bob's id first.
        indexs.sortBy { it.first }
        val ids = indexs.map { it.second }
        TextInputHelper.showMentions(this, tvContent, content, ids.toTypedArray(), null)
        if (isReply) addReplyLabel(tvContent, replyUserName)
        tvContent.movementMethod = LinkMovementHelper.getInstance()
        return
    }
    // Reached only when noticeUserIds was null at the also block.
    tvContent.setText(content)
    if (isReply) addReplyLabel(tvContent, replyUserName)
}

/**
 * The prefix "回复 " is 3 characters, so the span from 3 to 3+name.length colours only the name. For
 * "Amy" that covers indices 3 to 6, and the trailing ":" stays uncoloured. The label is inserted
 * at the start of the existing text, and the ?. skips the insert when there is no editable text.
 */
fun addReplyLabel(tvContent: EditText, name: String) {
    val span = buildString {
        append("回复 ")
        append(name)
        append(":")
    }
    val spannableString = SpannableStringBuilder(span)
    spannableString.setSpan(
        ForegroundColorSpan(getKtxColor(CommonR.color.color_999999)),
        3,
        3 + name.length,
        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    tvContent.editableText?.insert(0, spannableString)
}
