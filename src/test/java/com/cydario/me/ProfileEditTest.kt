package com.cydario.me

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.login.LoginTestKit.lastToast
import com.cydario.me.MeKit.await
import com.cydario.me.MeKit.open
import com.cydario.me.MeKit.saveInTitle
import com.cydario.me.MeKit.tap
import com.cydario.me.MeKit.through
import com.cydario.me.databinding.ActivitySetLableBindingImpl
import com.cydario.me.databinding.ActivityUserInfoBindingImpl
import com.cydario.me.ui.activity.EditUserInfoActivity
import com.cydario.me.ui.activity.SelectAddressActivity
import com.cydario.me.ui.activity.SetLableActivity
import com.cydario.me.ui.activity.SetUserAvatarActivity
import com.cydario.me.ui.activity.UserInfoActivity
import com.cydario.me.ui.activity.aty.SelectBackgroundAct
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The profile: seen and edited from its screen (gender, nickname, signature, region, background),
 * the avatar uploaded and set, labels picked; each change lands on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ProfileEditTest {
    private lateinit var token: String

    @Before
    fun signedIn() {
        token = MeKit.start("13800000101").second
    }

    private fun saved(key: String) = MeKit.server(token)!![key]?.asString

    private fun profileScreen() = open("/mine/UserInfo", UserInfoActivity::class.java)

    private val UserInfoActivity.rows get() = db as ActivityUserInfoBindingImpl

    @Test
    fun theProfileShowsTheUserAndSavesTheGender() {
        val screen = profileScreen()
        assertEquals(saved("account"), screen.findViewById<TextView>(R.id.tvAccount).text.toString())
        assertEquals(saved("nickName"), screen.findViewById<TextView>(R.id.nickName).text.toString())

        screen.rows.layoutSex.performClick()
        screen.tap("男")
        assertTrue(await { saved("sex") == "1" })
        assertEquals("男", screen.mViewModel.sex.value)
    }

    @Test
    fun nicknameAndSignatureAreEditedFromTheProfile() {
        val screen = profileScreen()
        screen.rows.layoutNickname.performClick()
        screen.through(EditUserInfoActivity::class.java) {
            findViewById<EditText>(R.id.etInput).setText("海边的风")
            saveInTitle()
        }
        assertEquals("海边的风", saved("nickName"))
        assertEquals("海边的风", loginUserInfo()?.nickName)

        screen.rows.layoutAutograph.performClick()
        screen.through(EditUserInfoActivity::class.java) {
            findViewById<EditText>(R.id.etInput).setText("潮起潮落")
            saveInTitle()
        }
        assertTrue(await { saved("autograph") == "潮起潮落" })
        assertTrue(await { screen.findViewById<TextView>(R.id.signTitle).text.toString() == "潮起潮落" })
    }

    @Test
    fun aNicknameNamingTheOfficialAccountIsRefused() {
        val before = saved("nickName")
        val edit = Robolectric.buildActivity(EditUserInfoActivity::class.java, Intent().putExtra("type", 0)).setup().get()
        val official = edit.getString(com.cydario.main.R.string.haiou_official)
        edit.findViewById<EditText>(R.id.etInput).setText("我是$official")
        edit.saveInTitle()
        assertTrue(await { lastToast() == "不能包含'$official'" })
        assertEquals(before, saved("nickName"))
        assertTrue(!edit.isFinishing)
    }

    @Test
    fun aPickedPhotoBecomesTheAvatar() {
        val screen = open("/mine/UserAvatar", SetUserAvatarActivity::class.java)
        val photo = File.createTempFile("avatar", ".png").apply {
            writeBytes(File("src/main/res/mipmap-xhdpi/ad_open_vip.png").readBytes())
        }
        val picked = Intent().putParcelableArrayListExtra(
            PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia().apply { path = photo.path })
        )
        shadowOf(screen).callOnActivityResult(188, Activity.RESULT_OK, picked)
        assertTrue(await { saved("portrait")?.contains("/cos/") == true }) // the object store's address
        assertTrue(await { lastToast() == "更新成功" })
    }

    @Test
    fun theRegionIsPickedProvinceThenDistrict() {
        val screen = profileScreen()
        screen.tap("地区") // the region row
        screen.through(SelectAddressActivity::class.java) {
            tap("北京市")
            through(SelectAddressActivity::class.java) { tap("海淀区") }
            assertEquals("中国 北京市 海淀区", vt.tvAddress.text.toString())
            saveInTitle()
        }
        assertTrue(await { saved("city") == "海淀区" })
        assertEquals("北京市", saved("province"))
    }

    @Test
    fun aPresetBackgroundIsChosen() {
        val screen = profileScreen()
        screen.rows.userInfoBg.performClick()
        screen.tap("选择背景图")
        screen.through(SelectBackgroundAct::class.java) {
            val list = findViewById<RecyclerView>(R.id.mRecyclerView)
            assertTrue(await { (list.adapter?.itemCount ?: 0) > 1 })
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            saveInTitle()
        }
        assertTrue(await { saved("bgPicture")?.contains("background") == true })
    }

    @Test
    fun aPhotoFromTheAlbumBecomesTheBackground() {
        val screen = profileScreen()
        val photo = File.createTempFile("background", ".png").apply {
            writeBytes(File("src/main/res/mipmap-xhdpi/ad_open_vip.png").readBytes())
        }
        val picked = Intent().putParcelableArrayListExtra(
            PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia().apply { path = photo.path })
        )
        shadowOf(screen).callOnActivityResult(112, Activity.RESULT_OK, picked) // the album's pick (从手机相册选择)
        assertTrue(await { saved("bgPicture")?.contains("/cos/") == true }) // uploaded, then saved
    }

    @Test
    fun labelsArePickedUpToFive() {
        val screen = open("/mine/AddLabel", SetLableActivity::class.java)
        listOf("活泼", "幽默", "话痨", "眼镜", "原神").forEach { screen.tap(it) }
        screen.tap("佛系")
        assertTrue(await { lastToast() == "标签不能超过5个" })
        assertEquals("(5/5)", screen.findViewById<TextView>(R.id.tvCount).text.toString())

        (screen.db as ActivitySetLableBindingImpl).mboundView1.performClick()
        assertTrue(await { screen.isFinishing })
        assertEquals("活泼,幽默,话痨,眼镜,原神", saved("label"))
    }
}
