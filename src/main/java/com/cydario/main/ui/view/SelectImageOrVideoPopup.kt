/*
 * Bottom sheet that starts the camera from the hosting activity for a photo, a watermarked photo
 * or a video, passing requestCode along. onCreate first works out from the container's team
 * settings whether photo and video capture are allowed. It then shows and wires the matching rows
 * or hides them, and each capture row dismisses the sheet after launching.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.tri.loader.openCamera
import com.cydario.main.R
import com.cydario.main.model.Container

class SelectImageOrVideoPopup(
    context: Context,
    val mContainer: Container,
    val requestCode: Int
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_camera_layout
    }

    /**
     * The context has to be an AppCompatActivity or the cast throws; type picks image or video
     * capture and isWatermark is passed straight through.
     */
    private fun openCamera(type: Int,isWatermark:Boolean=false) {
        (context as AppCompatActivity).openCamera(
            false,
            type,
            requestCode,
            null,
                isWatermark
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Both flags start true, so one-to-one chats, teams without housekeeping and managers see
        // every row.
        var isHouse = true
        var isAsk = true
        try {
            // In teams with housekeeping on, non-managers may be barred from photos or videos
            if (mContainer.sessionType == SessionTypeEnum.Team) {
                if (mContainer.team?.housekeepOpen == 1 && !mContainer.team!!.isManager()) {
                    // A setting of 1 turns the row off: with housekeeping on, a non-manager,
                    // sendImg 1 and sendVideo 0, the photo rows are hidden and the video row
                    // stays.
                    isHouse = !(mContainer.team?.sendImg == 1)
                    isAsk = !(mContainer.team?.sendVideo == 1)
                }
            }
        } catch (e: Exception) {
            LogUtilBase.w(e)
        }
        val tvCamrea = findViewById<TextView>(R.id.tvCamrea)
        val tvCamreaWatermark = findViewById<TextView>(R.id.tvCamreaWatermark)

        if (isHouse) {
            tvCamrea.visible()
            tvCamreaWatermark.visible()
            tvCamrea.setOnClickListener {
                openCamera(SelectMimeType.ofImage())
                dismiss()
            }
            tvCamreaWatermark.setOnClickListener {
                openCamera(SelectMimeType.ofImage(), true)
                dismiss()
            }
        } else {
            tvCamrea.gone()
            tvCamreaWatermark.gone()
        }
        val tvCamrea2 = findViewById<TextView>(R.id.tvCamrea2)
        if (isAsk) {
            tvCamrea2.visible()
            tvCamrea2.setOnClickListener {
                openCamera(SelectMimeType.ofVideo())
                dismiss()
            }
        } else {
            tvCamrea2.gone()
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }

    }

}
