/*
 * Routes a scanned QR string to a screen. User links open a personal info page. Group links open
 * the team chat when the team is stored locally with a role other than -1, and a find-detail page
 * otherwise. Anything else shows a toast.
 */
package com.cydario.main.constant

import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.ui.activity.find.FindDetailActivity
import com.cydario.main.ui.activity.friend.PersonalInfoActivity
import com.cydario.main.ui.activity.team.TeamMessageActivity
import lib.util.common.text.StringUtil
import socket.db.dao.TeamDao

fun AppCompatActivity.onQrActivityResult(result: String?) {
    Log.e("qr", "二维码扫描结果：$result")
    // Null or empty results return before any branch, so the !! below cannot throw.
    if (TextUtils.isEmpty(result)) return
    // Branches test substring containment in order, so the first pattern found anywhere in the
    // string wins.
    when {
        result!!.contains("chatapp://user?id=") -> {
            // The query string is parsed into a map, and only its id key is read.
            val map = StringUtil.URLRequest(result)
            val id = map["id"]
            PersonalInfoActivity.start(this, id.toString(),6)
        }
        result!!.contains("https://www.chatapp.example?type=0&id=") -> {//用户id
            val map = StringUtil.URLRequest(result)
            val id = map["id"]
            PersonalInfoActivity.start(this, id.toString(),6)
        }
        result!!.contains("chatapp://group?id=") -> {
            val map = StringUtil.URLRequest(result)
            val id = map["id"]
            val team = TeamDao.getInstance().getTeamByTeamId(id)
            // A stored team whose role is -1 is handled like an absent one and goes to the detail
            // page.
            if (team != null && team.role != -1) {
                TeamMessageActivity.start(this, team.id, team.name)
            } else {
                FindDetailActivity.start(this, id.toString(), 1,6)
            }
        }
        result!!.contains("https://www.chatapp.example?type=1&id=") -> {//群id
            val map = StringUtil.URLRequest(result)
            val id = map["id"]
            val team = TeamDao.getInstance().getTeamByTeamId(id)
            if (team != null && team.role != -1) {
                TeamMessageActivity.start(this, team.id, team.name)
            } else {
                FindDetailActivity.start(this, id.toString(), 1,6)
            }
        }
        else -> {
            toast("二维码无法识别")
        }
    }
}
