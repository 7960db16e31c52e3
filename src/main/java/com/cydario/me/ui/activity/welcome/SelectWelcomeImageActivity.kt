/*
 * Shows the welcome image passed in the "content" extra and lets the user pick a replacement from
 * the gallery or camera. The right title action starts the picker. onActivityResult then returns
 * the first picked item's path, height and width to the caller with RESULT_OK and closes the
 * screen. Page content is inflated by hand into the base title layout's container. Posting goes
 * through the shared main handler.
 */
package com.cydario.me.ui.activity.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.tri.loader.selectImage
import com.cydario.me.R
import com.cydario.me.databinding.ActivitySelectWelcomeImageBinding
import app.common2.HandlerPoster
import org.json.JSONObject

class SelectWelcomeImageActivity : BaseTitleActivity<ActivitySelectWelcomeImageBinding, BaseViewModel>() {
    override fun createObserver() {

    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * Only RESULT_OK results for the gallery or camera request codes are handled; anything else
     * leaves the screen open with no result set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST, PictureConfig.REQUEST_CAMERA -> {
                    // Only the first selected media item is read, even when the selector list
                    // holds more.
                    val info = PictureSelector.obtainSelectorList(data)[0]
                    val intent = Intent()
                    // The caller reads these three extras from the result intent under the keys
                    // "path", "height" and "width".
                    intent.putExtra("path",info.availablePath)
                    intent.putExtra("height",info.height)
                    intent.putExtra("width",info.width)
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
            }
        }
    }

    override fun onRightClickListener(view: View) {
        // The right action is labelled as a change-image button; its pick result comes back
        // through onActivityResult.
        selectImage(1)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("内容图片")
        setRightActionBar(label = "更换")
        // Content that is null or not a JSON object makes the parse throw; the exception is
        // printed and no image is loaded.
        try {
            val content = intent.getStringExtra("content")
            val json = JSONObject(content)
            vt.ivImage.loadNormal(if(json.has("url")) json.getString("url") else content)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun post(action: Runnable): Boolean {
        // Immediate posting is routed through postDelayed with a zero delay.
        return postDelayed(action, 0)
    }

    override fun postAtTime(action: Runnable, uptimeMillis: Long): Boolean {
        // Runnables go to the shared main handler with this activity as the token object, which
        // groups them by activity.
        return HandlerPoster.mainHandler.postAtTime(action, this, uptimeMillis)
    }

    // Inflates the page content into the title layout's container.
    override fun viewBindingContent(): ActivitySelectWelcomeImageBinding {
        val inflater: LayoutInflater = layoutInflater
        val container: ViewGroup = vb.contentLayout
        // attachToRoot is false so the inflated root itself is returned and then added explicitly,
        // taking layout params from the container.
        val view = inflater.inflate(R.layout.activity_select_welcome_image, container, false)
        container.addView(view)
        val ivImageId = R.id.ivImage
        // Binding fails fast with the resource name if the layout has no ivImage view.
        val ivImage = ViewBindings.findChildViewById<HioImageView>(view, ivImageId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ivImageId))
        // The layout's root view must be a LinearLayout, or this cast throws.
        return ActivitySelectWelcomeImageBinding(view as LinearLayout, ivImage)
    }
}
