/*
 * Drop-down popup showing nickname emojis in a seven-column grid. It fills the adapter once from
 * the view model's current emojiData value. When an item is tapped, it sends that item's imgUrl as
 * nicknameEmoji through modifyPersonalData and closes.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.cydario.commonlib.business.loadIcon
import com.cydario.main.R
import com.cydario.main.model.EmojiName
import com.cydario.main.ui.viewmodel.MineViewModel

class ShowEmojiPopup(
    context: Context,
    val mMineViewModel: MineViewModel
) : PartShadowPopupView(context) {

    private val emojiAdapter =
        object : BaseQuickAdapter<EmojiName, BaseViewHolder>(R.layout.item_mine_nickname_emoji_layout) {
            override fun convert(holder: BaseViewHolder, item: EmojiName) {
                holder.getView<ImageView>(R.id.ivEmoji).loadIcon(item.imgUrl)
            }
        }

    override fun getImplLayoutId(): Int = R.layout.pop_mine_emoji_layout

    override fun onCreate() {
        super.onCreate()
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.layoutManager = GridLayoutManager(context, 7)
        mRecyclerView.adapter = emojiAdapter
        // The value is read only at creation, so a null value leaves the grid empty, and later
        // changes to emojiData are not shown.
        mMineViewModel.emojiData.value?.apply {
            emojiAdapter.setNewInstance(this as MutableList<EmojiName>?)
        }
        // The position indexes the adapter's own data, which is the same list shown in the grid.
        emojiAdapter.setOnItemClickListener { _, _, position ->
            mMineViewModel.modifyPersonalData(hashMapOf("nicknameEmoji" to emojiAdapter.data[position].imgUrl))
            dismiss()
        }
    }

}
