/*
 * Lets the user pick how others join a team, which verification option applies and whether invites
 * are allowed, then returns the choice as an activity result. onViewCreated seeds the adapter and
 * views from the incoming "type", "verifyWay" and "allowInvite" extras and wires listeners that
 * keep verifyWay and the adapter's selectIndex current. The right action-bar button packs these
 * into an Intent and finishes.
 */
package com.cydario.main.ui.activity.team

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.R.mipmap
import com.cydario.commonlib.R.string
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivitySelectJoinWayBinding

class SelectJoinWayActivity : BaseTitleActivity<ActivitySelectJoinWayBinding,BaseViewModel>() {

    /**
     * Row labels for the join options; selectIndex and the returned "content" extra both index
     * into this list, so its order defines the type codes.
     */
    private val listData:MutableList<String> by lazy { getKtxStringArray(R.array.add_team_way).toMutableList() }

    /**
     * Labels for the verification options, indexed by verifyWay, which must stay within this
     * array's range.
     */
    private val listDataVerify:MutableList<String> by lazy { getKtxStringArray(R.array.add_team_way_verify).toMutableList() }
    private var verifyWay = 0
    /**
     * Single-choice list: only the row whose position equals selectIndex gets the selection icon,
     * and tapping a row moves selectIndex there and redraws every row. The default of 1 is
     * replaced by the incoming type in onViewCreated.
     */
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_join_way) {

        var selectIndex = 1

        override fun convert(holder: BaseViewHolder, item: String) {
            val tvLable = holder.getView<TextView>(R.id.tvLable)
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            tvTitle.setKtxVisible(holder.layoutPosition==0)
            if(holder.layoutPosition==0){
                tvTitle.text = "加群方式"
            }
            tvLable.text = item
            tvLable.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if(selectIndex==holder.bindingAdapterPosition) mipmap.group_ico_select else 0,
                0
            )
            tvLable.setOnClickListener {
                selectIndex = holder.bindingAdapterPosition
                // vt.h is shown for every choice except the first option.
                vt.h.setKtxVisible(selectIndex!=0)
                notifyDataSetChanged()
            }
        }
    }

    override fun onRightClickListener(view: View) {
        val intent = Intent()
        // selectIndex doubles as the type code, e.g. choosing row 2 returns listData[2] as content
        // and 2 as type.
        intent.putExtra("content",listData[adapter.selectIndex])
        intent.putExtra("type",adapter.selectIndex)
        intent.putExtra("verifyWay",verifyWay)
        intent.putExtra("allowInvite",vt.d.isChecked.toInt())
        setResult(RESULT_OK,intent)
        finish()
    }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.create_team_item4))
        setRightActionBar(null,getString(R.string.determine))
        vt.c.layoutManager = LinearLayoutManager(this)
        var type = intent.getIntExtra("type",1)
        // An incoming type of 3 is shown and selected as option 2.
        if(type==3){
            type = 2
        }
        vt.h.setKtxVisible(type ==2)
        verifyWay = intent.getIntExtra("verifyWay",0)
        val allowInvite = intent.getIntExtra("allowInvite",0)
        vt.d.isChecked = allowInvite==1
        if(vt.d.isChecked){
            vt.e.visible()
            // 验证方式为1时隐藏提示文字
            if (verifyWay == 1) {
                vt.g.gone()
            } else {
                vt.g.text = getString(string.join_team_way_item1)
            }
        }
        vt.f.text = listDataVerify[verifyWay]
        adapter.selectIndex = type
        vt.c.adapter = adapter
        adapter.setNewInstance(listData)
        if(type!=0){
            vt.h.visible()
        }
        vt.f.setOnClickListener {
            this.showSheetDialog(listDataVerify, object : BaseCallBack{
                override fun callBack(any: Any) {
                    // The sheet dialog reports the tapped row's index, which becomes the new
                    // verifyWay; vt.g stays visible only while that index is 0.
                    verifyWay = any as Int
                    vt.f.text = listDataVerify[verifyWay]
                    vt.g.setKtxVisible(verifyWay==0)
                }
            })
        }
        vt.d.setOnClickListener {
            // vt.e follows vt.d's checked state, and vt.g's text switches between the two hint
            // strings.
            if(vt.d.isChecked){
                vt.e.visible()
                vt.g.text = getString(string.join_team_way_item2)
            }else{
                vt.e.gone()
                vt.g.text = getString(string.join_team_way_item1)
            }
        }
    }
    override fun createObserver() {
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * Posts on the shared main handler with this activity as the token, so these callbacks can be
     * matched by that token.
     */
    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

    override fun post(r: Runnable): Boolean {
        // Goes through postDelayed with zero delay rather than posting to the handler directly.
        return postDelayed(r, 0L)
    }

    override fun viewBindingContent(): ActivitySelectJoinWayBinding {
        return ActivitySelectJoinWayBinding.inflate(layoutInflater, vb.c, true)
    }

}
