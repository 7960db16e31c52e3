package com.cydario.main.ui.activity.trends

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.cydario.baselib.BaseApp

/**
 * Starts screen [T] for a result through this launcher, with [params] as the intent's extras
 * (strings, ints, booleans and the other plain types).
 */
inline fun <reified T : Activity> ActivityResultLauncher<Intent>.startActivityWithBundle(vararg params: Pair<String, Any?>) {
    val intent = Intent(BaseApp.appContext, T::class.java)
    params.forEach { (key, value) ->
        when (value) {
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is java.io.Serializable -> intent.putExtra(key, value)
            is android.os.Parcelable -> intent.putExtra(key, value)
        }
    }
    launch(intent)
}

/**
 * Opens the publish screen; from a topic's page with that topic ([subjectId], [subjectName])
 * already chosen.
 */
fun android.content.Context.startPubTrends(subjectId: String? = null, subjectName: String? = null) {
    val intent = Intent(this, PubTrendsActivity::class.java)
    subjectId?.let { intent.putExtra("subjectId", it) }
    subjectName?.let { intent.putExtra("subjectName", it) }
    startActivity(intent)
}
