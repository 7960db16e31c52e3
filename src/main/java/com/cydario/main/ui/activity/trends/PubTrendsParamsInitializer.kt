/*
 * Factory lambda that returns a new mutable map of default publish parameters on each call.
 */
package com.cydario.main.ui.activity.trends

val pubTrendsParamsInitializer = {
    hashMapOf<String, Any>(
        "canComment" to 2,
        "download" to 1,
        "lookPurview" to 0,
        "share" to 1
    )
}
