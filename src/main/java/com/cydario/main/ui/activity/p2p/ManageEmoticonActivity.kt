/*
 * Shows the user's saved custom emoji in a four-column grid and lets them add, select and reorder
 * them. An add tile with id "-1" sits at position 0 whenever the count is below `max`. The edit
 * toggle shows the adapter's checkboxes, and a long press in edit mode starts a drag. Picking an
 * image leads to `uploadImg`, then `addEmoji`, then a reload. After each successful add, update or
 * reorder, the list is fetched again and UPDATE_EMOJI_EVENT is posted. The adapter is given
 * `mViewModel.listData` itself, so refilling that list and calling notifyDataSetChanged redraws
 * the grid.
 */
package com.cydario.main.ui.activity.p2p

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.common2.HandlerPoster
import com.velretia.socket.log.loge
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isSVip
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.CusEmojiModel
import com.cydario.main.R
import com.cydario.main.databinding.ActivityManageEmoticonLayoutBinding
import com.cydario.main.model.SoreEmoticon
import com.cydario.main.ui.activity.near.OnRecyclerItemClickListener
import com.cydario.main.ui.viewmodel.ManageEmoticonViewModel
import com.cydario.main.ui.viewmodel.RouteNavigator

class ManageEmoticonActivity : BaseDbActivity<ManageEmoticonViewModel, ActivityManageEmoticonLayoutBinding>() {


    /**
     * The add tile; its id "-1" is what the adapter and the reorder callback test to tell it apart
     * from real emoji.
     */
    private val addBtn = CusEmojiModel(0, "-1", "", 0L, "", "")
    private val soreList by lazy { arrayListOf<SoreEmoticon>() }
    /**
     * The emoji limit: 200, or 1000 for SVIP users. It sets the title's denominator and decides
     * whether the add tile is shown.
     */
    private var max = 200

    private val adapter = ManageEmoticonAdapter(this, R.layout.item_emohtiocn_layout)
    override fun getLayoutId(): Int {
        return R.layout.activity_manage_emoticon_layout
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = "收藏表情"
        options.rightString = "编辑"
        setToolBar(options)

        // SVIP users get the higher limit, and the layout that navigates to /mine/Vip is hidden
        // for them.
        if (isSVip()){
            max = 1000
            db.updateLayout.gone()
        }

        // The add tile is placed before the first fetch, so the grid is not empty while loading.
        mViewModel.listData.add(addBtn)
        db.recyclerView.layoutManager = GridLayoutManager(this, 4)
        db.recyclerView.isNestedScrollingEnabled = true
        db.recyclerView.adapter = adapter
        db.updateLayout.setOnClickListener {
            RouteNavigator.navigate("/mine/Vip")
        }

        // Handed to EmoticonTouchHelper. When called, it records each real emoji's id with its
        // current adapter index. That index counts the add tile, so with the tile shown the first
        // emoji gets 1.
        val callBack = object : BaseCallBack {
            override fun callBack(obj: Any) {
                soreList.clear()
                for ((index,value) in adapter.data.withIndex()) {
                      if (value.id != "-1"  && value.id != "000000"){
                          soreList.add(SoreEmoticon(value.id,index))
                      }
                }
                mViewModel.moveEmojiRank(soreList)
            }
        }

        val helper = EmoticonTouchHelper().apply {
            this.adapter = this@ManageEmoticonActivity.adapter
            this.callBack = callBack
        }

        val itemTouchHelper = ItemTouchHelper(helper)
        db.recyclerView.addOnItemTouchListener(object : OnRecyclerItemClickListener(db.recyclerView) {
            override fun onItemClick(vh: RecyclerView.ViewHolder?) {

            }

            // Position 0 is never dragged, whether it holds the add tile or not. Dragging only
            // starts when `isEdit` is true.
            override fun onLongClick(vh: RecyclerView.ViewHolder?) {
                // 只有编辑模式下且非第一个Item（添加按钮）才能拖拽
                if (vh?.layoutPosition == 0) {
                    return
                }
                if (mViewModel.isEdit) {
                    // 开始拖拽
                    itemTouchHelper.startDrag(vh!!)
                }
            }
        })
        itemTouchHelper.attachToRecyclerView(db.recyclerView)

        // The adapter receives the very list the observer clears and refills.
        adapter.setNewInstance(mViewModel.listData)
        mViewModel.getEmoji()
    }

    override fun createObserver() {
        // One state can carry several results, and each is checked separately in this pass.
        mViewModel.uiState.observe(this) {
            if (it.showProgress) {
                showLoading()
            }
            // The uploaded file's `fileUrl` becomes the `url` parameter of `addEmoji`.
            it.uploadImgSuccess?.let {
                dismissLoading()
                mViewModel.addEmoji(hashMapOf<String, String>().apply {
                    this["url"] = it["fileUrl"].asString
                })
            }
            if (it.addEmoji) {
                dismissLoading()
                LiveEventBus.get<Any>("UPDATE_EMOJI_EVENT").post("")
                toast("添加成功")
                mViewModel.getEmoji()
            }
            if (it.updateEmoji) {
                dismissLoading()
                LiveEventBus.get<Any>("UPDATE_EMOJI_EVENT").post("")
                mViewModel.getEmoji()
            }
            if (it.moveEmojiRank) {
                dismissLoading()
                mViewModel.getEmoji()
                LiveEventBus.get<Any>("UPDATE_EMOJI_EVENT").post("")
            }
            it.getEmoji?.let {
                dismissLoading()
                mViewModel.listData.clear()
                // For example, with max 200 and 200 emoji returned, no add tile is added, so 200
                // tiles show.
                if (it.size < max) {
                    mViewModel.listData.add(addBtn)
                }
                mViewModel.listData.addAll(it)
                adapter.notifyDataSetChanged()
                // The count excludes the add tile, for example 37 emoji gives "收藏表情(37/200)".
                setTitleText(it.size)
            }
            it.showError?.let {
                dismissLoading()
                toast(it.toString())
            }
        }
    }

    private fun setTitleText(size: Int) {
        title?.text = "收藏表情(${size}/${max})"
    }

    override fun onBindViewModel(binding: ActivityManageEmoticonLayoutBinding) {
        binding.setViewModel(mViewModel)
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * A plain post goes through `postDelayed` with no delay.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * The activity is passed as the token, so callbacks posted here can be removed by that token.
     */
    override fun postAtTime(runnable: Runnable, l: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, l)
    }

    override fun onNavigateRightClicked() {
        super.onNavigateRightClicked()
        val tv_title_right = tvRightBase // the title bar's 编辑 button, whose tap arrives here
        // Flips edit mode. It then sets `isShowEdit` and the right button text, and rebinds every
        // tile so checkboxes appear or vanish.
        mViewModel.isEdit = !mViewModel.isEdit
        if (mViewModel.isEdit) {
            mViewModel.isShowEdit.value = View.VISIBLE
        } else {
            mViewModel.isShowEdit.value = View.GONE
        }

        if (mViewModel.isEdit) {
            tv_title_right?.text = "完成"
        } else {
            tv_title_right?.text = "编辑"
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Called by the adapter after each checkbox tap. For example, 3 selected items give "删除(3)"
     * and none gives "删除".
     */
    fun countDeleteText() {
        var number = 0
        mViewModel.listData.forEach {
            if (it.isSelect) {
                number += 1
            }
        }
        if (number == 0) {
            mViewModel.deleteCount.value = "删除"
        } else {
            mViewModel.deleteCount.value = "删除($number)"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only the first picked item's path is uploaded; the observer then finishes the add.
            188 -> {
                if (resultCode == RESULT_OK) {
                    val selectList: List<LocalMedia> = PictureSelector.obtainSelectorList(data)
                    selectList[0].availablePath.loge()
                    val path = selectList[0].availablePath
                    mViewModel.uploadImg(path)
                }
            }
        }
    }
}
