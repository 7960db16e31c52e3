package com.cydario.main

import android.content.Intent
import android.widget.EditText
import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.trends.PubTrendsActivity
import com.cydario.main.ui.activity.trends.TalkDetailActivity
import com.cydario.main.ui.activity.trends.fragment.TrendsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Topics and publishing: a topic's page lists its posts, and a post published from it joins the topic. */
@RunWith(RobolectricTestRunner::class)
class TopicsTest {
    @Test
    fun aTopicListsItsPosts() {
        MainTests.start("13800138023")
        val other = MainTests.user("13900000023")
        TestStart.call("dynamic/publish", """{"content":"红烧肉","lookPurview":0,"canComment":2,"subjectId":"s2"}""", other.second)

        val topic = Robolectric.buildActivity(TalkDetailActivity::class.java, Intent().putExtra("id", "s2")).setup().get()
        assertTrue(MainTests.await { topic.vb.tvName.text.toString() == "晒晒美食" })
        assertTrue(MainTests.await {
            topic.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().any { f -> f.getData().any { it.content == "红烧肉" } }
        })
    }

    @Test
    fun aPostPublishedFromATopicJoinsIt() {
        val me = MainTests.start("13800138024")
        val topic = Robolectric.buildActivity(TalkDetailActivity::class.java,
            Intent().putExtra("id", "s3").putExtra("subjectName", "旅行日记")).setup().get()
        topic.vb.tvRelease.performClick()
        val pub = MainTests.next<PubTrendsActivity>(topic)
        pub.findViewById<EditText>(R.id.etContent).setText("第一次去草原")
        pub.vb.tvRight.performClick()
        assertTrue(MainTests.await { pub.isFinishing })
        val mine = TestStart.call("dynamic/userDynamic?otherId=${me.first}", token = me.second).getAsJsonArray("data")
        assertEquals("s3", mine[0].asJsonObject["subjectId"].asString)
    }
}
