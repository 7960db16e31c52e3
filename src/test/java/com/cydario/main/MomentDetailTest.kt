package com.cydario.main

import android.content.Intent
import android.view.View
import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.trends.TrendsDetailActivity
import com.cydario.main.ui.activity.trends.adapter.CommentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A post's detail: it shows the post, a comment written there is kept and shown under it, one deleted there leaves it, and one is answered from its sheet. */
@RunWith(RobolectricTestRunner::class)
class MomentDetailTest {
    @Test
    fun aCommentIsAdded() {
        MainTests.start("13800138022")
        val other = MainTests.user("13900000022")
        val id = MainTests.post(other.second, "海边的日落")

        val detail = comment(id, "海边的日落", "真美")
        assertTrue(MainTests.await {
            TestStart.call("dynamicComment/comment?dynamicId=$id", token = other.second).getAsJsonArray("data")
                .any { it.asJsonObject["content"].asString == "真美" }
        })
        // and it is shown under the post at once
        assertTrue(MainTests.await { (detail.vb.mRecyclerViewComment.adapter as CommentAdapter).data.any { it.content == "真美" } })
    }

    @Test
    fun aCommentIsDeletedByThePostsAuthor() {
        val me = MainTests.start("15900810001")
        val id = MainTests.post(me.second, "山顶的云")

        val detail = comment(id, "山顶的云", "写错了")
        val shown = detail.vb.mRecyclerViewComment.adapter as CommentAdapter
        assertTrue(MainTests.await { shown.data.any { it.content == "写错了" } })
        MainTests.row(detail.vb.mRecyclerViewComment, 0).performClick() // the comment's sheet
        MainTests.sheet(detail, "删除")
        assertTrue(MainTests.await { shown.data.isEmpty() })
        assertTrue(MainTests.await { TestStart.call("dynamicComment/comment?dynamicId=$id", token = me.second).getAsJsonArray("data").isEmpty })
    }

    @Test
    fun aCommentIsAnsweredFromItsSheet() {
        MainTests.start("15900810002")
        val other = MainTests.user("15900810003")
        val id = MainTests.post(other.second, "林间小路")
        TestStart.call("dynamicComment/add", """{"otherId":"$id","content":"路好走吗","commentType":0}""", other.second)

        val detail = Robolectric.buildActivity(TrendsDetailActivity::class.java, Intent().putExtra("id", id)).setup().get()
        val shown = detail.vb.mRecyclerViewComment.adapter as CommentAdapter
        assertTrue(MainTests.await { shown.data.any { it.content == "路好走吗" } })
        MainTests.row(detail.vb.mRecyclerViewComment, 0).performClick() // the comment's sheet
        MainTests.sheet(detail, "回复")
        assertEquals(View.VISIBLE, detail.commentVb.root.visibility) // the input bar opens for the reply
        detail.commentVb.editTextMessage.setText("很好走")
        detail.commentVb.ivSendMessage.performClick()
        assertTrue(MainTests.await {
            TestStart.call("dynamicComment/comment?dynamicId=$id", token = other.second).getAsJsonArray("data")[0].asJsonObject
                .getAsJsonArray("reply").any { it.asJsonObject["content"].asString == "很好走" }
        })
    }

    /** The detail of the post [id] (showing [content]), with [text] sent as a new comment from its comment bar. */
    private fun comment(id: String, content: String, text: String): TrendsDetailActivity {
        val detail = Robolectric.buildActivity(TrendsDetailActivity::class.java, Intent().putExtra("id", id)).setup().get()
        assertTrue(MainTests.await { MainTests.text(detail.window.decorView, content) != null })
        detail.commentVb2.clickComment.performClick()
        detail.commentVb.editTextMessage.setText(text)
        detail.commentVb.ivSendMessage.performClick()
        return detail
    }
}
