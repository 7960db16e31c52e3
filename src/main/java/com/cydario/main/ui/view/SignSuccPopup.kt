/*
 * Shows a centered popup reporting the experience earned, built from `text`. When `type` is 2 it
 * opens in a finished state: no close button, and OK only dismisses. For any other type, OK starts
 * an ad through `AdUtils`. The ad's close callback then switches the popup to the same finished
 * state, showing doubled experience. The view fields are filled in `onCreate`, and every later
 * step reads them through null-safe calls.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.commonlib.R.color
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.main.R
import com.cydario.main.utils.ad.AdUtils
import com.cydario.main.utils.ad.IAdListener

class SignSuccPopup(
    context: Context,val type:Int,var text:String,var positionId:String
) : CenterPopupView(context) {
    private var tvExp:TextView ?= null
    private var tvOK:TextView ?= null
    private var tvTitle:TextView ?= null
    private var tvClose:ImageView ?= null
    override fun getImplLayoutId(): Int {
        return R.layout.pop_sign_succ_layout
    }

    override fun onCreate() {
        super.onCreate()
        tvExp=findViewById(R.id.tvExp)
        tvOK=findViewById(R.id.tvOK)
        tvTitle=findViewById(R.id.tvTitle)
        tvClose=findViewById(R.id.tvClose)
        // `text` is inserted into the `sign_exp` format string, so it must suit that resource's
        // placeholder.
        var expStr=String.format(getString(R.string.sign_exp),text)
        tvExp?.text=expStr
        if (type == 2) {
            tvClose?.gone()
            tvTitle?.text="任务完成"
            tvOK?.text = getString(R.string.mine_konw)
            // Setting all four drawables to 0 removes any icon on the OK button from the layout.
            tvOK?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        }else{
            // This only decides the OK label and icon; the click handler below branches on `type`
            // alone.
            if (AppUtils.isShowRank()){
                tvOK?.text = "看视频翻2倍"
            }else{
                tvOK?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                tvOK?.text = "确定"
            }
            tvClose?.visible()
        }
        tvOK?.setOnClickListener{
            if (type != 2) {
                palyAdvertisement()
            }else{
                dismiss()
            }
        }
        tvClose?.setOnClickListener{
            dismiss()
        }

    }

    //播放广告
    private fun palyAdvertisement(){
        // `text` is placed unquoted into the extra string, so "15" yields {"type":4,"exp":15}.
        AdUtils.initTTAdSdk(context,positionId,"{\"type\":4,\"exp\":"+text+"}",object: IAdListener {
            override fun onInit() {

            }

            override fun onAdClose() {
                finishTask()
            }

        })
    }

    private fun finishTask(){
        // The UI updates only when the context is an `AppCompatActivity`; otherwise closing the ad
        // leaves the popup unchanged.
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).runOnUiThread {
                updateTaskDoneView()
            }
        }
    }
    private fun updateTaskDoneView(){
        tvClose?.gone()
        tvTitle?.text="任务完成"
        tvOK?.text = getString(R.string.mine_konw)
        // Doubles numeric text, so "15" becomes "30"; non-numeric text falls back unchanged.
        var score=try {
            (text.toInt()*2).toString()
        }catch (e:Exception){
             text
        }
        var expStr="已获得2倍经验值($score"+"经验)"
        // The first occurrence of the score is coloured, for example "30" inside "…(30经验)".
        var startIndex=expStr.indexOf(score)
        var endIndex=startIndex + score.length
        val ssb = expStr.getSpanColor(start = startIndex, end = endIndex, color = getKtxColor(
            color.color_f64a56))
        tvExp?.text = ssb
        tvOK?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}
