/*
 * Lets the user share a friend's personal card into the current chat. onClick first applies the
 * group's restriction, then copies the account, session type and secret-second value from the
 * container into fields. selectCard builds a single-selection FriendOption from those fields and
 * starts SelectFriendActivity with it under the key "model". This class does not override
 * onActivityResult, so the result of that screen is not read here.
 */
package com.cydario.main.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.FriendOption
import com.cydario.main.R
import com.cydario.main.model.Container
import com.cydario.main.ui.activity.friend.SelectFriendActivity
import java.io.Serializable

/**
 * 个人名片
 */
class CardAction : BaseAction(R.mipmap.chat_ico_add_card, R.string.input_panel_card) {


    /**
     * These session fields are filled by onClick and read by selectCard, so onClick must run
     * first; until then sessionType stays P2P.
     */
    private var account: String? = null

    private var sessionType: SessionTypeEnum = SessionTypeEnum.P2P

    private var secretSecond: Int? = null

    override fun onClick(context: Context, container: Container) {

        container.team?.let {
            // Cards are blocked only when all three conditions hold: housekeepOpen is 1, sendCard
            // is 1 and the current member is not a manager. For example, a manager in such a group
            // still goes on to the picker. When container.team is null, the check is skipped.
            if (it.housekeepOpen == 1 && it.sendCard == 1 && !it.isManager()){
                toast("该群已禁止发送个人名片")
                return
            }
        }

        account = container.account
        sessionType = container.sessionType
        secretSecond = container.secretSecond

        selectCard(context)
    }

    private fun selectCard(context: Context) {

        var multiSelectModel = FriendOption()
        multiSelectModel.type = 10
        // isSingle limits the picker to one friend. sessionId and sessionType carry the current
        // conversation's account and its session type value.
        multiSelectModel.isSingle = true
        multiSelectModel.sessionId = account
        multiSelectModel.sessionType = sessionType.value
        multiSelectModel.secretSecond = secretSecond

        // The context must be an AppCompatActivity, or the cast throws.
        val activity: Activity = context as AppCompatActivity
        val pairs = arrayOf<Pair<String, Any?>>("model" to multiSelectModel)
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(pairs)
        val intent = Intent(activity, SelectFriendActivity::class.java)
        // 按值的类型写入 Intent 参数
        for ((first, second) in list) {
            // The FriendOption is written by whichever of the Serializable or Parcelable branches
            // it matches first. A value matching no branch would be left out of the Intent.
            when (second) {
                is Int -> intent.putExtra(first, second)
                is Byte -> intent.putExtra(first, second)
                is Char -> intent.putExtra(first, second)
                is Short -> intent.putExtra(first, second)
                is Boolean -> intent.putExtra(first, second)
                is Long -> intent.putExtra(first, second)
                is Float -> intent.putExtra(first, second)
                is Double -> intent.putExtra(first, second)
                is String -> intent.putExtra(first, second)
                is CharSequence -> intent.putExtra(first, second)
                is Serializable -> intent.putExtra(first, second)
                is Parcelable -> intent.putExtra(first, second)
                is Array<*> -> intent.putExtra(first, second as Serializable)
                is ArrayList<*> -> intent.putExtra(first, second as Serializable)
                is BooleanArray -> intent.putExtra(first, second)
                is ByteArray -> intent.putExtra(first, second)
                is ShortArray -> intent.putExtra(first, second)
                is CharArray -> intent.putExtra(first, second)
                is IntArray -> intent.putExtra(first, second)
                is LongArray -> intent.putExtra(first, second)
                is FloatArray -> intent.putExtra(first, second)
                is DoubleArray -> intent.putExtra(first, second)
                is Bundle -> intent.putExtra(first, second)
                is Intent -> intent.putExtra(first, second as Parcelable)
                else -> Unit
            }
        }
        activity.startActivity(intent)

    }

    override fun getIndex(): Int {
        return 10
    }

}
