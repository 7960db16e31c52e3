/*
 * Bottom sheet that opens the given latitude, longitude and address in one of three map apps
 * through AppUtils. Each map button shows a not-installed toast when its AppUtils call returns
 * false. Every button closes the sheet, whether or not the launch worked.
 */
package com.cydario.main.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.main.R

class PopLocationDialog(context: Context,val lat: Double, val lng: Double, val address:String):BottomPopupView(context){
    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_map_layout
    }

    override fun onCreate() {
        findViewById<AppCompatTextView>(R.id.tvBaiduMap).setOnClickListener {
            if(!AppUtils.toBaiduMap(context,lat,lng,address))
                context.toast(getString(R.string.not_installed_map))
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvAmapMap).setOnClickListener {
            if(!AppUtils.toGaoDeMap(context,lat,lng,address))
                context.toast(getString(R.string.not_installed_map))
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvGoogleMap).setOnClickListener {
            // The Google option passes only the coordinates; the address is used by the other two
            // options.
            if(!AppUtils.toGoogleMap(context,lat,lng))
                context.toast(getString(R.string.not_installed_map))
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }
}
