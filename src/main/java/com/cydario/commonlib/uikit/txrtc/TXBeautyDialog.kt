/*
 * Bottom popup that tunes four beauty settings with one shared seek bar. The radio group sets
 * selectId, which decides both which level the seek bar shows and which TRTCManager setter its
 * changes go to. beautyOptions holds the levels read from TRTCManager and is replaced when reset
 * is tapped; both the tab switch and reset read from it. The seek bar listener is attached after
 * the first progress is set, so opening the dialog writes no level.
 */
package com.cydario.commonlib.uikit.txrtc

import android.content.Context
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.main.ui.viewmodel.RouteNavigator

class TXBeautyDialog(context: Context) : BottomPopupView(context) {
    /**
     * Starts on radio1, matching the first seek bar value, which is taken from beautyLevel.
     */
    private var selectId = R.id.radio1

    override fun getImplLayoutId(): Int {
        return R.layout.pop_beauty_layout
    }

    override fun onCreate() {
        val tvType = findViewById<TextView>(R.id.tvType)
        val mSeekBar = findViewById<SeekBar>(R.id.mSeekBar)
        val tvReset = findViewById<TextView>(R.id.tvReset)
        val tvProgress = findViewById<TextView>(R.id.tvProgress)
        val mRadioGroup = findViewById<RadioGroup>(R.id.mRadioGroup)
        var beautyOptions =TRTCManager.getInstance().getMBeautyOptions()
        // Levels run from -1 to 9 and map onto the seek bar's 0..100
        mSeekBar.progress= (10*(beautyOptions.beautyLevel+1)).toInt()
        tvProgress.text=  mSeekBar.progress.toString()+"%"
        tvReset.doClick {
            // Only the selected setting's seek bar is moved; a changed progress fires
            // onProgressChanged, which writes that level back.
            beautyOptions = TRTCManager.getInstance().resetBeautyOptions()
            if (selectId ==R.id.radio1){
                mSeekBar.progress= (10*(beautyOptions.beautyLevel+1)).toInt()
            }else if (selectId ==R.id.radio2){
                mSeekBar.progress= (10*( beautyOptions.whitenessLevel+1)).toInt()
            }else if (selectId ==R.id.radio3){
                mSeekBar.progress= (10*( beautyOptions.rednessLevel+1)).toInt()
            }else if (selectId ==R.id.radio4){
                mSeekBar.progress= (10*( beautyOptions.faceSlimLevel+1)).toInt()
            }
        }

        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is not checked, so moves made by code (tab switch, reset) also call the
            // setter.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (selectId ==R.id.radio1){
                    // Inverse of the mapping in onCreate: progress 55 gives 55 / 10 - 1 = 4.5.
                    TRTCManager.getInstance().setBeautyLevel( progress / 10f - 1)
                }else if (selectId ==R.id.radio2){
                    TRTCManager.getInstance().setWhitenessLevel(progress / 10f - 1)
                }else if (selectId ==R.id.radio3){
                    TRTCManager.getInstance().setRuddyLevel(progress / 10f - 1)
                }else if (selectId ==R.id.radio4){
                    TRTCManager.getInstance().setFaceSlimLevel(progress / 10f - 1)
                }
                RouteNavigator.setTextWithSuffix(progress,"%",tvProgress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        mRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            selectId = checkedId
            // selectId is updated first, so the progress change below goes to the newly chosen
            // setting.
            if (checkedId ==R.id.radio1){
                tvType.text="磨皮"
                mSeekBar.progress= (10*(beautyOptions.beautyLevel+1)).toInt()
            }else if (checkedId ==R.id.radio2){
                tvType.text="美白"
                mSeekBar.progress= (10*( beautyOptions.whitenessLevel+1)).toInt()
            }else if (checkedId ==R.id.radio3){
                tvType.text="红润"
                mSeekBar.progress= (10*( beautyOptions.rednessLevel+1)).toInt()
            }else if (checkedId ==R.id.radio4){
                tvType.text="瘦脸"
                mSeekBar.progress= (10*( beautyOptions.faceSlimLevel+1)).toInt()
            }
        }
    }
}
