package com.cydario.main.team

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestKeyStore
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.adapter.team.MemberAdapter
import com.cydario.main.http.TeamRepository
import com.cydario.main.ui.activity.team.TeamManagerActivity
import com.cydario.main.ui.activity.team.TeamMemberActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.DatabaseManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** What the group tests share: the app's user with its account's database, groups made by other clients, screens. */
object TeamTests {
    /** Starts the app on the stand-in with [phone] logged in and its IM database open, as LoginManager.init leaves it. */
    fun start(phone: String): Pair<String, String> {
        TestKeyStore.install()
        // The app's start opens the router on this application (each test is a fresh process).
        ReflectionHelpers.setStaticField(ARouter::class.java, "hasInit", false)
        (RuntimeEnvironment.getApplication() as BaseApp).init()
        val me = MainTests.start(phone)
        AccountScopeManager.switchToScope(me.first)
        DatabaseManager.getInstance().createDatabase()
        appGson.fromJson(call("user/getUser?userId=${me.first}", null, me.second), UserLogin::class.java).putLoginUserInfo()
        shadowOf(android.os.Looper.getMainLooper()).idle() // notifyLoginUser hands the user on through the main looper
        return me
    }

    /** A call to the stand-in as [token]'s user (GET without a body, else [method]); gives the answer's data object. */
    fun call(path: String, body: String?, token: String, method: String = "POST"): JsonObject {
        val request = Request.Builder().url(TestStart.server.baseUrl() + path).header("token", token)
            .method(if (body == null) "GET" else method, body?.toRequestBody("application/json".toMediaType())).build()
        val answer = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        return answer.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }

    /** A group that [ownerToken]'s user makes with [members]; gives its id. */
    fun group(ownerToken: String, vararg members: String): String =
        call("group/newGroup", """{"name":"测试群","userIds":[${members.joinToString(",") { "\"$it\"" }}]}""", ownerToken)["id"].asString

    /** Fetches [group] and its members through the app's repository and keeps them in the local store, as the chat and settings do. */
    fun stored(group: String) {
        var done = false
        MainScope().launch {
            val repository = TeamRepository()
            (repository.getTeamInfo(group) as HttpHelper.Success).data?.let { GroupManager.getInstance().saveGroupLoc(it) }
            val members = repository.getGroupMemberPage(hashMapOf("groupId" to group, "offset" to "1", "limit" to "100"))
            (members as HttpHelper.Success).data?.let { GroupManager.getInstance().saveBatchMember(it.toMutableList(), group) }
            done = true
        }
        check(MainTests.await { done })
    }

    /** The group as [token]'s user reads it from the server. */
    fun read(group: String, token: String): JsonObject = call("group/getGroup?groupId=$group", null, token)

    /**
     * The settings console of [group], started once it has read the group from the local store, as on a phone, where
     * that read ends while the screen is still being built. Started before it, its switches' observers compare the
     * switches with a group not yet read and send those fields (allowProhibitSpeak "null").
     */
    fun console(group: String): TeamManagerActivity {
        val screen = Robolectric.buildActivity(TeamManagerActivity::class.java, Intent().putExtra("account", group)).create()
        check(MainTests.await { screen.get().mViewModel.team != null })
        return screen.start().postCreate(null).resume().visible().get()
    }

    /** Opens [cls] with [extras] ("account" = the group, as the group screens are started). */
    fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent()
        for ((k, v) in extras) when (v) {
            is String -> intent.putExtra(k, v)
            is Int -> intent.putExtra(k, v)
            is Boolean -> intent.putExtra(k, v)
            is java.io.Serializable -> intent.putExtra(k, v)
        }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Waits for the dialog button [id] over [a] (XPopup shows it on the activity's window) and taps it. */
    fun tap(a: Activity, id: Int) {
        val found = MainTests.await { a.window.decorView.findViewById<View>(id)?.isShown == true }
        check(found) { "no button ${a.resources.getResourceEntryName(id)} shown" }
        a.window.decorView.findViewById<View>(id).performClick()
    }

    /** Waits for [text] on [a]'s window (a screen's view or a sheet's row) and taps it, or the row that holds it. */
    fun tapText(a: Activity, text: String) {
        val views = ArrayList<View>()
        val shown = { views.clear(); a.window.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT); views.firstOrNull { it.isShown } }
        check(MainTests.await { shown() != null }) { "no \"$text\" shown" }
        var v: View? = shown()
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: shown()!!).performClick()
    }

    /** The text of the last toast (commonlib shows it in its own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.cydario.commonlib.R.id.tvMsg)?.text?.toString()

    /** The ids of [group]'s members, as [token]'s user reads them from the server. */
    fun members(group: String, token: String): List<String> =
        TestStart.call("group/member/id?groupId=$group", null, token)["data"].asJsonArray.map { it.asString }

    /**
     * Picks [userId] on the member picker (TeamMemberActivity) that [from] started for a result, confirming
     * when the picker asks (or, picking several, tapping its done action), and hands its answer back to [from].
     */
    fun pickMember(from: Activity, userId: String, confirm: Boolean = false, several: Boolean = false) {
        val started = shadowOf(from).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(TeamMemberActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        val rows = { (list.adapter as MemberAdapter).data }
        check(MainTests.await { rows().any { it.userId == userId } }) { "$userId not offered" }
        row(list, rows().indexOfFirst { it.userId == userId }).performClick()
        if (confirm) tap(picker, com.cydario.commonlib.R.id.tvOk)
        if (several) picker.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        check(MainTests.await { picker.isFinishing })
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** Lays [a]'s window out on a phone-sized screen (pagers make their pages then); gives its decor view. */
    fun laidOut(a: Activity): View {
        val root = a.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return root
    }

    /** Lays a list out on a phone-sized screen and gives row [i]'s view. */
    fun row(list: RecyclerView, i: Int): View {
        list.requestLayout() // a list of fixed size lays out its changes only when asked
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }
}
