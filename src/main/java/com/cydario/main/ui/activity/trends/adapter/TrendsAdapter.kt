/*
 * Binds TrendsModel posts into item_trends_layout rows, and the constructor type switches
 * behaviour for each screen. Type 4 changes the exposure text and shows the visibility tag and
 * pinned marker, types 5 and 6 hide the more button and skip collapsing text, and type 6 also
 * hides the action bar. convert resolves the author, then fills the header, exposure styling,
 * group card, location, time, tags, content and media. A payload rebind repaints only the buttons
 * drawn by updateTriple. Most optional views are shown or hidden on every bind because rows are
 * recycled.
 */
package com.cydario.main.ui.activity.trends.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.formatDayTime
import com.velretia.socket.model.TrendsModel
import com.velretia.socket.model.contact.Friend
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.LinkMovementHelper
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.constant.AuthorityType
import com.cydario.main.utils.TextInputHelper
import com.cydario.main.widget.expand.ExpandTextView

/**
 *
 * @Description: 动态adapter
 */
class TrendsAdapter(val type: Int = 0) : BaseTrendsAdapter(R.layout.item_trends_layout) {

    /**
     * Taps on these child ids are reported through the adapter's child click listener together
     * with the row position.
     */
    init {
        addChildClickViewIds(
            R.id.tvCurrency,
            R.id.tvCollect,
            R.id.tvZan,
            R.id.ivMore,
            R.id.ivAvatar,
            R.id.tvTalk,
            R.id.tvAuth,
            R.id.tvComment,
            R.id.groupLayout
        )
    }

    /**
     * 设置动态内容
     */
    private fun setContent(
        tvContent: TextView,
        item: TrendsModel
    ) {
        // 使用安全调用简化空值处理
        var content = item.content.orEmpty()
        // Empty content hides the view and returns before any mention handling.
        if (content.isEmptyBase()) {
            tvContent.gone()
            return
        }
        tvContent.visible()
        // Posts without mentions collapse to 3 lines through ExpandTextView. Posts with mentions
        // skip this step, and so does every post when type is 5 or 6.
        if (item.noticeUserIds.isEmptyBase() && type !=5 && type !=6) {
            ExpandTextView(context).setMaxLine(3).setMargin(R.dimen.trends_content_margin)
                .show(tvContent, content)
            return
        }
        item.noticeUserIds?.split(",")?.let { atStr ->
            val reallyUserIdList = mutableListOf<Pair<Int, String>>()
            val atStr2 = item.noticeUserNames?.split(",")
            // Names and ids are paired by index, so mentions are highlighted only when both lists
            // exist with equal sizes. Otherwise the raw text is shown.
            if (atStr2 != null && atStr2.size == atStr.size) {
                // 被@用户在内容中的查找起点
                var fromIndex = 0
                atStr2.forEachIndexed { index, s ->
                    val findStr = "@${s}"
                    // contains checks the whole text; indexOf searches from fromIndex first and
                    // falls back to the start of the text when the name only appears earlier.
                    if(content.contains(findStr)){
                        val num=content.indexOf(findStr,fromIndex).takeIf { it >= 0 } ?: content.indexOf(findStr)
                        if(num>=0) {
                            reallyUserIdList.add(num to (atStr[index]))
                            content=content.replaceRange(num,num+findStr.length,"<a>$findStr</a>")
                            // After wrapping, this mention's '@' sits at num+3, so starting the
                            // next search at num+7 keeps the forward search from matching it
                            // again.
                            fromIndex=num+7
                        }
                    }
                }
                // Sorts by position so that ids are passed in text order. Example: with names B,A,
                // ids 2,1 and the text '@A then @B', @B is found at 8 and @A falls back to 0, so
                // sorting yields ids 1,2.
                reallyUserIdList.sortWith { lhs, rhs -> if (lhs.first == rhs.first) 0 else if (lhs.first < rhs.first) -1 else 1}
                TextInputHelper.highlightKeywords(context, tvContent, content, *reallyUserIdList.map{it.second}.toTypedArray(),clickLight=null
                )
                // Clickable spans only react to touches when the TextView has a movement method,
                // so one is installed after highlighting.
                tvContent.movementMethod= LinkMovementHelper.getMovementMethod()
                return
            }
            tvContent.text=content
            return
        }
        tvContent.text=content
    }

    /**
     * Draws the four action buttons from the item's flags and counts. Full binds and payload binds
     * both use it, so a like or collect change can repaint without a full rebind.
     */
    private fun updateTriple(holder: BaseViewHolder, item: TrendsModel) {
        val tvCollect=holder.getView<TextView>(R.id.tvCollect)
        val tvZan=holder.getView<TextView>(R.id.tvZan)
        val tvCurrency=holder.getView<TextView>(R.id.tvCurrency)
        val tvComment=holder.getView<TextView>(R.id.tvComment)
        val isAllowComment = item.canComment == 2
        val user= item.user
        // Elvis binds tighter than !=, so the author id (user.id, else userId) is compared with
        // the logged-in id. The author's own post always gets an enabled comment button.
        if(user?.id ?: item.userId!= ConfigOptions.loginId) {
            // For other users' posts, canComment 1 enables commenting only for a friend and 2
            // enables it for everyone. Any other value dims the button to half alpha and disables
            // it, and so does 1 when the user is not a friend or is missing.
            if(item.canComment == 1 && user!=null && user.whetherFriends==1){
                tvComment.alpha=1f
                tvComment.isEnabled=true
            }else if (!isAllowComment) {
                tvComment.alpha=0.5f
                tvComment.isEnabled=false
            }else{
                tvComment.alpha=1f
                tvComment.isEnabled=true
            }
        }else{
            tvComment.alpha=1f
            tvComment.isEnabled=true
        }
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(
            if (item.isCollect ==1)
                R.mipmap.trends_collected
            else
                R.mipmap.trends_collect, 0, 0, 0
        )
        tvZan.setCompoundDrawablesWithIntrinsicBounds(
            if (item.isLike ==1)
                R.mipmap.trends_zaned
            else
                R.mipmap.trends_zan, 0, 0, 0
        )
        // Each counter shows its number when it is above zero and falls back to its label
        // otherwise, so collectNum 0 shows 收藏 and 12 shows 12.
        tvCollect.text = if (item.collectNum>0)
            item.collectNum.toString()
        else
            "收藏"
        tvZan.text = if (item.likeNum>0)
            item.likeNum.toString()
        else
            "点赞"
        tvCurrency.text = if (item.rewardNum>0)
            item.rewardNum.toString()
        else
            "打赏"
        tvComment.text = if (item.commentNum>0)
            item.commentNum.toString()
        else
            "评论"
    }

    /**
     * With a payload, only the action buttons are refreshed. The rest of the row keeps what the
     * last full bind set.
     */
    override fun convert(holder: BaseViewHolder, item: TrendsModel, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if(payloads.isNotEmpty()){
            updateTriple(holder,item)
        }
    }

    /**
     * 渲染数据
     * @param holder [BaseViewHolder] 自定义VH，继承于 [BaseViewHolder]
     * @param item [TrendsModel] 多布局实体类
     */
    override fun convert(holder: BaseViewHolder, item: TrendsModel) {
        // The author comes from the post first, then from getUser(), then from the logged-in user
        // when the post's userId matches. If none of these resolves, the avatar and name are left
        // untouched.
        val user: Friend? = item.user ?: getUser() ?: if (item.userId == userId) loginUserInfo() else null
        if (user != null) {
            holder.getView<HeadImageView>(R.id.ivAvatar).loadAvatar(
                user.id,
                44.dip2px(), user.pendantUrl, user.portrait
            )
            holder.getView<NameStyleTextView>(R.id.tvName).setLiangStyle(SpanVo.obtain(user))
        }
        val ivMore = holder.getView<ImageView>(R.id.ivMore)
        if((type == 5 || type == 6) || item.state != 1)
            ivMore.gone()
        else
            ivMore.visible()
        val groupLayout=holder.getView<RelativeLayout>(R.id.groupLayout)
        val userInfoLayout=holder.getView<RelativeLayout>(R.id.userInfoLayout)
        val tvExposureCount=holder.getView<TextView>(R.id.tvExposureCount)
        val ivTop=holder.getView<ImageView>(R.id.ivTop)
        // Both branches set the background, labels, padding and header height, so a recycled row
        // never keeps the other branch's styling. Padding is in raw pixels (48 or 3), while the
        // heights go through dip2px.
        if(item.exposure==1){
            holder.itemView.setBackgroundResource(R.drawable.shape_top_trend_item_bg)
            tvExposureCount.visible()
            tvExposureCount.text=if(type==4) "该动态已曝光${item.exposureCount}次" else "该动态曝光中"
            ivTop.visible()
            userInfoLayout.setPadding(0,48,0,0)
            val layoutParams=userInfoLayout.layoutParams
            layoutParams.height=121.dip2px()
            userInfoLayout.layoutParams=layoutParams
        }else{
            holder.itemView.setBackgroundColor(getKtxColor(com.cydario.commonlib.R.color.color_ffffff))
            tvExposureCount.gone()
            ivTop.gone()
            userInfoLayout.setPadding(0,3,0,0)
            val layoutParams=userInfoLayout.layoutParams
            layoutParams.height=76.dip2px()
            userInfoLayout.layoutParams=layoutParams
        }
        // Hidden first so that a recycled row without group info does not show the previous row's
        // group card.
        groupLayout.gone()
        item.dynamicGroupInfo?.let {
            groupLayout.visible()
            val ivGroupAvatar=holder.getView<HeadImageView>(R.id.ivGroupAvatar)
            val tvGroupName=holder.getView<TextView>(R.id.tvGroupName)
            val tvGroupInfo=holder.getView<TextView>(R.id.tvGroupInfo)
            val tvJoin=holder.getView<TextView>(R.id.tvJoin)
            tvJoin.setKtxVisible(it.joinGroup!=1)
            ivGroupAvatar.loadAvatar(36.dip2px(),it.cover,null)
            tvGroupName.text=it.name
            tvGroupInfo.text=if(it.introduce.isEmptyBase()) "群主很懒，还没有群介绍哦~" else it.introduce
        }
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val tvLocation = holder.getView<TextView>(R.id.tvLocation)
        if (item.position.isEmptyBase())
            tvLocation.gone()
        else {
            tvLocation.visible()
            tvLocation.text = item.position
        }
        // Type 6 shows only the time, pads the content bottom by 12dp and hides the option bar, so
        // updateTriple is skipped. Other types append the browse count when it is positive, so 30
        // appends ' 30次浏览'.
        if(type!=6){
            val content = StringBuffer("${(item.createTime).formatDayTime()}")
            if(item.browseNum>0)
                content.append(" ${item.browseNum}次浏览")
            holder.setText(R.id.tvTime,content.toString())
            updateTriple(holder,item)
        }else{
            tvContent.setPadding(0,0,0,12.dip2px())
            val content = "${(item.createTime).formatDayTime()}"
            holder.setText(R.id.tvTime,content)
            holder.getView<View>(R.id.optionLayout).gone()
        }

        val tvAuth = holder.getView<TextView>(R.id.tvAuth)
        val tvTop = holder.getView<TextView>(R.id.tvTop)
        tvAuth.gone()
        // tvAuth was hidden above. It comes back only on type 4, only for the logged-in user's own
        // posts, and shows the title mapped from lookPurview.
        if (type == 4) {//自己动态
            if(item.userId== ConfigOptions.loginId)
                tvAuth.visible()
            tvTop.setKtxVisible(item.top==1)
            tvAuth.text = AuthorityType.typeOfValue(item.lookPurview).title
        } else {
            tvTop.gone()
        }

        val tvTalk = holder.getView<TextView>(R.id.tvTalk)
        if (item.subjectName.isEmptyBase()) {
            tvTalk.gone()
        } else {
            tvTalk.visible()
            // removeSurrounding strips # only when it is present at both ends, so #abc# becomes
            // abc while #abc stays unchanged.
            tvTalk.text =  item.subjectName?.removeSurrounding("#")

        }
        setContent(tvContent,item)

        val recyclerView = holder.getView<RecyclerView>(R.id.mRecyclerView)
        recyclerView.setKtxVisible(!item.videos.isEmptyBase() || !item.pictures.isEmptyBase())
        recyclerView.removeAllViews()
        item.pictures?.let { images->
            val imagesList=images.split(",").filter{!it.isEmptyBase()}.toMutableList()
            // A single picture uses a linear list. Otherwise a grid is used, with 2 columns for
            // exactly 4 pictures and 3 for any other count, so 5 pictures fill rows of 3 and 2.
            val layoutManager = if(imagesList.size==1){
                LinearLayoutManager(recyclerView.context)
            }else{
                // The decoration is added only when none exists, so rebinding recycled rows does
                // not stack spacing.
                if (recyclerView.itemDecorationCount==0)
                    recyclerView.addItemDecoration(
                        GridItemDecoration(8f.dip2px(), 8f.dip2px(), getKtxColor(com.cydario.baselib.R.color.transparent), false)
                    )
                GridLayoutManager(recyclerView.context, if(imagesList.size==4) 2 else 3)            }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = ImageAdapter(!item.videos.isEmptyBase(),imagesList, item)
        }?:item.videos?.let { video->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // The picture branch's let yields Unit, which is never null, so this video branch runs
            // only when pictures is null. The video string is wrapped in a one-item list, and the
            // first argument is true.
            recyclerView.adapter = ImageAdapter(true,mutableListOf(video), item)
        }
    }
}
