/*
 * Lets the user choose who may add them without verification, from five options. The list holds
 * code/label pairs: three fixed entries, plus entries 3 and 4, which onViewCreated appends with a
 * level taken from the saved setting. Tapping an option either saves its code at once or, for
 * codes 3 and 4, first opens a level picker. Each choice updates the cached user setting, sends
 * the change through the view model and redraws the list. The observer closes the screen once the
 * view model reports the setting as modified.
 */
package com.cydario.me.ui.activity.setting.privacy

import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.showSheetDialog2
import com.cydario.me.R
import com.cydario.me.databinding.ActivityAddMyVaildWayBinding
import com.cydario.me.ui.viewmodule.PrivacySetViewModel
import app.common2.HandlerPoster

class AddMyVaildWayActivity : BaseTitleActivity<ActivityAddMyVaildWayBinding, PrivacySetViewModel>() {

    //0-允许任何人，1-需要验证，2-VIP及以上自动通过，3等级及以上自动通过，4SVIP及以上自动通过

    private val listData by lazy {
        mutableListOf(
            Pair(0, "允许任何人"),
            Pair(1, "需要验证信息"),
            Pair(2, "VIP及以上用户自动通过"),
        )
    }
    /**
     * The code currently selected, which decides which row shows the check icon.
     */
    var way = 0
    private val adapter =
        object :
            BaseQuickAdapter<Pair<Int,String>, BaseViewHolder>(R.layout.item_select_add_way) {
            override fun convert(holder: BaseViewHolder, item: Pair<Int,String>) {
                val view = holder.itemView as TextView
                // The text between the parentheses, such as the level in an entry for code 3 or 4,
                // is passed to getSpanColor as the span to colour.
                val spanStartInt = item.second.indexOf("(") +1
                val spanEndInt = item.second.indexOf(")")
                view.text = item.second.getSpanColor(spanStartInt,spanEndInt)
                if(item.first == way){
                    view.setCompoundDrawablesWithIntrinsicBounds(0,0,com.cydario.commonlib.R.mipmap.group_ico_select,0);
                }else{
                    view.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                }
                view.setOnClickListener {
                    val dataList = ArrayList<String>()
                    // Codes 3 and 4 need a level first, so they build picker options; other codes
                    // save immediately and return.
                    if(item.first ==3){
                        // This gives 99 options, from "2级" to "100级".
                        for (index in 2..100){
                            dataList.add("${index}级")
                        }
                    }else if(item.first ==4){
                        // This gives nine options, from "1级" to "9级".
                        for (index in 1..9){
                            dataList.add("${index}级")
                        }
                    }
                    else{
                        way = item.first
                        mViewModel.user?.setSettingAttribute {
                            it?.addValidation = way
                        }
                        // Only addValidation is sent here; the level is sent only for codes 3 and
                        // 4.
                        mViewModel.modifyPrivacySetting(hashMapOf("addValidation" to way.toString()))
                        notifyDataSetChanged()
                        return@setOnClickListener
                    }
                    this@AddMyVaildWayActivity.showSheetDialog2(dataList, object : BaseCallBack {
                        override fun callBack(a: Any) {
                            var realLevel = 0
                            try {
                                // Strips the "级" suffix, so "7级" becomes 7; if parsing fails,
                                // nothing changes.
                                realLevel = a.toString().replace("级","").toInt()
                            }catch (e:Exception){
                                return
                            }
                            if(item.first ==3){
                                // Rewrites the label so that it shows the chosen level, for
                                // example "等级(7级)及以上用户自动通过".
                                listData[3] = Pair(3,"等级(${realLevel}级)及以上用户自动通过")
                            }  else if(item.first ==4){
                                listData[4] = Pair(4,"SVIP(${realLevel}级)及以上用户自动通过")
                            }
                            way = item.first
                            mViewModel.user?.setSettingAttribute {
                                it?.addValidation = way
                                it?.addValidationLevel = realLevel
                            }
                            mViewModel.modifyPrivacySetting(hashMapOf("addValidation" to way.toString(),
                                "addValidationLevel" to realLevel.toString()))
                            notifyDataSetChanged()
                        }

                    }, if (item.first ==3) "设置自动通过申请用户等级" else "设置自动通过申请SVIP等级")

                }
            }
        }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        title = "加我的验证方式"
        vt.recyclerView.run {
            layoutManager = LinearLayoutManager(this@AddMyVaildWayActivity)
            adapter = this@AddMyVaildWayActivity.adapter
        }
        // Falls back to 0 when the user or the setting is null.
        way = mViewModel.user?.setting?.addValidation ?:0
        if(mViewModel.user?.setting?.addValidation ==3){
            // Shows the saved level only when code 3 is the active choice, with 5 as the default.
            listData.add(Pair(3,"等级(${mViewModel.user?.setting?.addValidationLevel?:5}级)及以上用户自动通过"))

        }else{
            listData.add(Pair(3,"等级(5级)及以上用户自动通过"))
        }
        if(mViewModel.user?.setting?.addValidation ==4){
            // Shows the saved level only when code 4 is active, with 1 as the default.
            listData.add(Pair(4,"SVIP(${mViewModel.user?.setting?.addValidationLevel?:1}级)及以上用户自动通过"))
        }else{
            listData.add(Pair(4,"SVIP(1级)及以上用户自动通过"))
        }

        // Both appended entries must be in listData before this call.
        adapter.setNewInstance(listData)
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun viewBindingContent(): ActivityAddMyVaildWayBinding {
        // Not attached here. The base class places the content in vb.contentLayout.
        return ActivityAddMyVaildWayBinding.inflate(layoutInflater, vb.contentLayout, false)
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { response ->
            response.run {
                if (showProgress) showLoading()
                // Any successful save closes the screen, so each tap that saves also ends the
                // activity.
                if (modifyPrivacySetting) {
                    finish()
                }
                // On error, the loading indicator is dismissed and the message is shown as a
                // toast.
                showError?.let {
                    dismissLoading()
                    toast(it)
                }

            }
        }
    }
}
