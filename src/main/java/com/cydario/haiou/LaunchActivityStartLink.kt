/*
 * Opens the link in the web view screen, passing an isLaunch flag, then finishes this activity.
 */
package com.cydario.haiou

import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import org.jetbrains.anko.startActivity

internal fun LaunchActivity.launchLink(link: String) {
    startActivity<BaseWebKitActivity>("isLaunch" to true, "url" to link)
    // Finishing here means back navigation cannot return to this launch screen.
    finish()
}
