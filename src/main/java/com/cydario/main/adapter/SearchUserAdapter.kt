/*
 * Binds user search results, showing the avatar, the styled name, the account ID and at most the
 * first label. Which action control appears (add button or friend marker) depends on the
 * friendship code. Taps on the add button reach the host through the child-click listener.
 */
package com.cydario.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.label.LabelsView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import textutil.setConcatenatedText

class SearchUserAdapter(data: MutableList<User>) : BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_search_user_laayout, data) {
    init {
        addChildClickViewIds(R.id.tvAdd)
    }

    override fun convert(helper: BaseViewHolder, model: User) {
        val ivAvatar = helper.getView<HeadImageView>(R.id.ivAvatar)
        val tvName = helper.getView<NameStyleTextView>(R.id.tvName)
        val tvId = helper.getView<TextView>(R.id.tvId)
        val mLabelsView = helper.getView<LabelsView>(R.id.mLabelsView)
        val tvAdd = helper.getView<TextView>(R.id.tvAdd)
        val tvFriend = helper.getView<TextView>(R.id.tvFriend)
        // Code 3 shows the add button, codes 1 and 2 show the friend marker, and any other value
        // hides both.
        tvAdd.setKtxVisible(model.whetherFriends == 3)
        tvFriend.setKtxVisible(model.whetherFriends == 1 || model.whetherFriends == 2)
        ivAvatar.loadAvatar(model.id, com.cydario.commonlib.helper.dip2px(48), model.pendantUrl, model.portrait)
        // Writes the "ID:" prefix and the account into tvId.
        setConcatenatedText("ID:", model.account, tvId)

        // tvId is passed along with the style data so that the styling call can act on it as well.
        tvName.setLiangStyle(SpanVo.obtain(model), arrayOf<android.view.View>(tvId))

        // Only the text before the first comma is kept, so "a,b" becomes "a" and the split below
        // yields a single label.
        val filterNotEmpty =
                model.label?.substringBefore(",")?.trim()

        // A null or empty result hides the label view.
        if (filterNotEmpty.isEmptyBase()) {
            mLabelsView.gone()
        } else {
            val split = filterNotEmpty!!
                    .split(",")
            val labels =
                    if (split.size > 5)
                        split.subList(0, 5) as MutableList<String>
                    else split as MutableList<String>
            mLabelsView.visible()
            mLabelsView.isSelectable = false
            mLabelsView.setLabels(labels)
        }

    }
}
