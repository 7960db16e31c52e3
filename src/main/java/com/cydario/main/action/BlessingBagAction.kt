/*
 * Opens the screen for sending a blessing bag from the chat input panel. onClick packs the
 * conversation's account and session type into an Intent and starts SendBlessingBagActivity with
 * plain startActivity, so no result comes back through onActivityResult. The action reports
 * position 12 through getIndex.
 */
package com.cydario.main.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.cydario.main.R
import com.cydario.main.model.Container
import com.cydario.main.ui.activity.blessing.SendBlessingBagActivity
import java.io.Serializable

/**
 * 福袋：打开发送福袋页面
 */
class BlessingBagAction :
    BaseAction(R.mipmap.chat_ico_add_luckybag, R.string.input_panel_blessing_bag) {

    override fun onClick(context: Context, container: Container) {

        // The passed context must be an AppCompatActivity; any other Context throws
        // ClassCastException before anything is started.
        val activity: Activity = context as AppCompatActivity
        // The session type is stored as its value, which is a String, so the loop below writes it
        // with the String overload. A null account matches no branch and is left out of the
        // Intent.
        val pairs = arrayOf<Pair<String, Any?>>(
            "account" to container.account,
            "type" to container.sessionType.value
        )
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(pairs)
        val intent = Intent(activity, SendBlessingBagActivity::class.java)
        // 按值的类型写入 Intent 参数
        for ((first, second) in list) {
            // The first matching branch wins, so a String is written by the String branch even
            // though it is also a CharSequence and Serializable. A value of a type not listed here
            // is dropped without any error.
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
        return 12
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

}
