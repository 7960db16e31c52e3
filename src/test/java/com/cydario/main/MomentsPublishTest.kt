package com.cydario.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.main.ui.activity.friend.SelectFriendActivity
import com.cydario.main.ui.activity.trends.PubTrendsActivity
import com.cydario.main.ui.activity.trends.SelectAuthorityActivity
import com.cydario.main.ui.activity.trends.SelectTrendsLocation
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Publishing a post with a picture, a place and "home page only": the server keeps them, and the square leaves it out; a video post opened for editing goes out again. */
@RunWith(RobolectricTestRunner::class)
class MomentsPublishTest {
    @Test
    fun aPictureAPlaceAndTheVisibilityAreKept() {
        val me = MainTests.start("13800138153")
        com.cydario.haiou.ThirdPartySdk().initMapSdk(RuntimeEnvironment.getApplication()) // as the launch does
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val pub = Robolectric.buildActivity(PubTrendsActivity::class.java).setup().get()
        pub.findViewById<EditText>(R.id.etContent).setText("湖边散步")
        val photo = File.createTempFile("moment", ".png").apply { writeBytes(File("src/main/res/mipmap-xhdpi/ad_open_vip.png").readBytes()) }
        shadowOf(pub).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia().apply { path = photo.path })))
        assertTrue(MainTests.await { pub.findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount == 2 }) // the picture and the add cell
        // the screen a picker started answers as it closes
        val answer = { screen: Activity -> shadowOf(pub).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent) }

        pub.findViewById<View>(R.id.tvLocation).performClick()
        val place = MainTests.next<SelectTrendsLocation>(pub)
        assertTrue(MainTests.await { (place.findViewById<RecyclerView>(R.id.mRecyclerView).adapter?.itemCount ?: 0) > 0 })
        place.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        answer(place)

        pub.findViewById<View>(R.id.tvAuthority).performClick()
        val auth = MainTests.next<SelectAuthorityActivity>(pub)
        var row = MainTests.text(auth.window.decorView, "仅主页可见")!!
        while (row.id != com.cydario.commonlib.R.id.clRoot) row = row.parent as View
        row.performClick()
        auth.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        answer(auth)

        pub.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        assertTrue(MainTests.await { pub.isFinishing })
        val post = TestStart.call("dynamic/userDynamic?otherId=${me.first}", token = me.second).getAsJsonArray("data")[0].asJsonObject
        assertTrue(post["pictures"].asString.contains("/cos/"))
        assertEquals(pub.findViewById<android.widget.TextView>(R.id.tvLocation).text.toString(), post["position"].asString)
        assertEquals(1, post["lookPurview"].asInt)
        val square = TestStart.call("dynamic/squareDynamicList", token = MainTests.user("13900000153").second).getAsJsonArray("data")
        assertTrue(square.none { it.asJsonObject["id"].asString == post["id"].asString })
    }

    @Test
    fun aVideoPostOpenedForEditingIsPublishedAgain() {
        val me = MainTests.start("13800138159")
        val video = "http://127.0.0.1:9/cos/p/walk.mp4"
        val cover = "http://127.0.0.1:9/cos/p/walk.jpg"
        val id = TestStart.call("dynamic/publish", """{"videos":"$video","pictures":"$cover","dynamicType":1,"lookPurview":0,"canComment":2}""", me.second)
            .getAsJsonObject("data")["id"].asString
        val pub = Robolectric.buildActivity(PubTrendsActivity::class.java, Intent().putExtra("id", id)).setup().get()
        assertTrue(MainTests.await { pub.listVideos.isNotEmpty() })
        val publish = pub.findViewById<View>(com.cydario.commonlib.R.id.tvRight)
        assertTrue(publish.isEnabled)
        publish.performClick()
        assertTrue(MainTests.await { pub.isFinishing })
        val posts = TestStart.call("dynamic/userDynamic?otherId=${me.first}", token = me.second).getAsJsonArray("data")
        assertEquals(2, posts.count { it.asJsonObject["videos"]?.asString == video && it.asJsonObject["pictures"]?.asString == cover })
        Thread.sleep(600) // the next test's publish tap comes after DoubleUtils' 600 ms double-tap guard, as a user's would
    }

    @Test
    fun aPictureAddedToAVideoPostAfterItsCoverOpensItselfInTheViewer() {
        val me = MainTests.start("13800138164")
        val id = TestStart.call("dynamic/publish", """{"videos":"http://127.0.0.1:9/cos/p/walk.mp4","pictures":"http://127.0.0.1:9/cos/p/walk.jpg","dynamicType":1,"lookPurview":0,"canComment":2}""", me.second)
            .getAsJsonObject("data")["id"].asString
        val pub = Robolectric.buildActivity(PubTrendsActivity::class.java, Intent().putExtra("id", id)).setup().get()
        assertTrue(MainTests.await { pub.listVideos.isNotEmpty() })
        val grid = pub.findViewById<RecyclerView>(R.id.mRecyclerView)
        MainTests.row(grid, 0).findViewById<View>(R.id.ivDelete).performClick() // the cover goes, two add cells stay
        val photo = File.createTempFile("moment", ".png").apply { writeBytes(File("src/main/res/mipmap-xhdpi/ad_open_vip.png").readBytes()) }
        shadowOf(pub).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia().apply { path = photo.path })))
        assertTrue(MainTests.await { grid.adapter!!.itemCount == 3 && pub.listImage[1].isNotEmpty() }) // an add cell, the picture, an add cell
        MainTests.row(grid, 1).findViewById<View>(R.id.ivImage).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(MainTests.await { app.peekNextStartedActivity() != null })
        val option = app.nextStartedActivity.getParcelableExtra<WatchImageOption>("model")!!
        assertEquals(pub.listImage[1], option.urls!!.split(",").getOrNull(option.index))
    }

    @Test
    fun theAtButtonAfterSomeTextOpensTheFriendPicker() {
        MainTests.start("13800138163")
        val pub = Robolectric.buildActivity(PubTrendsActivity::class.java).setup().get()
        val content = pub.findViewById<EditText>(R.id.etContent)
        content.setText("湖边散步")
        pub.findViewById<View>(R.id.tvAit).performClick()
        assertEquals(SelectFriendActivity::class.java.name, shadowOf(pub).nextStartedActivityForResult?.intent?.component?.className)
        assertEquals("湖边散步", content.text.toString()) // the picked name comes back with its @
    }
}
