/*
 * Bottom sheet shown for a searched word: it puts the word in the title, asks
 * NIMClient.checkNumber about it, and when the reply arrives wires the second row to an action
 * chosen by the returned relation value. The first row copies the word and the cancel button
 * closes the sheet. Every action ends with dismiss(). Only buildViews attaches the row listeners,
 * so until a callback runs, and whenever it skips buildViews, tapping the rows does nothing.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.other.copyToClipboard
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.main.R
import com.cydario.main.ui.activity.find.GroupDetailActivity
import com.cydario.main.ui.activity.friend.SearchFriendActivity
import java.io.Serializable

/**
 * word is the raw search text; it is shown in the title, sent to the lookup, passed to the search
 * screen and copied.
 */
class SreachUserDialog(context: Context, val word: String) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.pop_sreach_user_layout

    override fun onCreate() {
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            onCancelClick(it)
        }
        val tvTitle = findViewById<TextView>(R.id.tvTitle);
        tvTitle.text = "${word}可能是海鸥号或群ID，你可以"
        // The lookup is asynchronous; the layout is already shown, so the rows get their listeners
        // only when a callback runs.
        NIMClient.checkNumber(word, object : RequestCallback<JsonObject> {
            override fun onSuccess(param: JsonObject) {
                // Only a reply with code 0 and a data object reaches buildViews; any other
                // successful reply leaves both rows without listeners.
                if (param.has("code") && param.get("code").asInt == 0) {
                    if (param.has("data")) {
                        try {
                            val result = param.get("data").asJsonObject
                            // Missing fields fall back to empty strings and relation to 0, so a
                            // data object with no fields gives the plain search row. A field that
                            // is present but JSON null or of the wrong type throws inside asString
                            // or asInt, is logged, and buildViews is skipped.
                            val groupName = if (result.has("groupName")) result.get("groupName").asString else ""
                            val nickName = if (result.has("nickName")) result.get("nickName").asString else ""
                            val userId = if (result.has("userId")) result.get("userId").asString else ""
                            val groupId = if (result.has("groupId")) result.get("groupId").asString else ""
                            val relation = if (result.has("relation")) result.get("relation").asInt else 0
                            buildViews(groupName!!, nickName!!,
                                relation, groupId!!, userId!!)
                        }catch (e: Exception){
                            LogUtilBase.w(e)
                        }
                    }
                }
            }

            override fun onFailed(code: Int, msg: String) {
                // A failed request uses the same defaults as an empty data object, so relation 0
                // offers the generic search action.
                buildViews("","", 0, "", "")
            }
        })
    }

    private fun buildViews(groupName: String,nickName: String, relation: Int, groupId: String, userId: String) {
        val tvItem1 = findViewById<TextView>(R.id.tvItem1)
        val tvItem2 = findViewById<LinearLayout>(R.id.tvItem2)
        val tvType = findViewById<TextView>(R.id.tvType)
        // Relation picks the label, an optional left icon and the target; 1 and 6 share a branch,
        // and a value outside 0 to 6 leaves the label and the second row's listener unset. For
        // example, relation 4 with a groupName shows that name with the add icon and opens the
        // group detail screen for groupId.
        when(relation){
            0 -> {
                tvType.text = "找人/群"
                tvItem2.setOnClickListener {
                    openSearchFriend(it)
                }
            }
            1,6-> {
                tvType.text = "加好友/群"
                tvItem2.setOnClickListener {
                    openSearchFriend(it)
                }
            }
            2 -> {
                tvType.text = "加好友：$nickName"
                tvType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ico_add_user_search,0,0,0)
                tvItem2.setOnClickListener {
                    openUserInfo(userId, it)
                }
            }
            3 -> {
                tvType.text = "查看好友：$nickName"
                tvItem2.setOnClickListener {
                    openUserProfile(userId, it)
                }
            }
            4 -> {
                tvType.text = "加群：$groupName"
                tvType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ico_add_search,0,0,0)
                tvItem2.setOnClickListener {
                    openGroupDetail(groupId, it)
                }
            }
            5 -> {
                tvType.text = "查看群：$groupName"
                tvItem2.setOnClickListener {
                    openGroupInfo(groupId, it)
                }
            }

        }
        // Copying is wired in every case that reaches buildViews, whatever the relation.
        tvItem1.setOnClickListener {
            copyWord(it)
        }
    }

    private fun openSearchFriend(view: View) {
        // The search screen receives isStartSearch set to true together with the word.
        val params = arrayListOf<Pair<String, Any?>>(Pair("isStartSearch", true), Pair("word", word))
        val intent = Intent(context, SearchFriendActivity::class.java)
        // copy each pair into the intent according to its value type
        for ((key, value) in params) {
            // when takes the first matching branch, so a String lands in the String branch before
            // CharSequence or Serializable could match it; with these params only the Boolean and
            // String branches are hit.
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Array<*> -> intent.putExtra(key, value as Serializable)
                is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                is BooleanArray -> intent.putExtra(key, value)
                is ByteArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Intent -> intent.putExtra(key, value as Parcelable)
            }
        }
        context.startActivity(intent)
        // dismiss() follows each navigation so the sheet does not stay open after the chosen
        // action.
        dismiss()
    }

    private fun openUserInfo(userId: String, view: View?) {
        startUserInfo(userId)
        dismiss()
    }

    /**
     * Same startUserInfo call as openUserInfo; relation 3 reaches this one and relation 2 the
     * other.
     */
    private fun openUserProfile(userId: String, view: View?) {
        startUserInfo(userId)
        dismiss()
    }

    private fun openGroupDetail(groupId: String, view: View?) {
        GroupDetailActivity.start(context, groupId, 0)
        dismiss()
    }

    /**
     * Same GroupDetailActivity.start call as openGroupDetail; relation 5 reaches this one and
     * relation 4 the other.
     */
    private fun openGroupInfo(groupId: String, view: View?) {
        GroupDetailActivity.start(context, groupId, 0)
        dismiss()
    }

    private fun copyWord(view: View) {
        // Copies the original search word, not the row label, then confirms with a toast and
        // closes.
        copyToClipboard(context, word)
        toast("复制成功")
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
