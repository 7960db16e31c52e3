/*
 * Shows a chat's image messages as date-grouped, collapsible three-column grids and opens a
 * full-screen viewer when a thumbnail is tapped. onViewCreated attaches the outer adapter to the
 * still-empty listDataMedia, then loads the account's messages on an IO coroutine. sortMediaList
 * orders them newest first, turns each image attachment into a MediaBean through getMediaBean and
 * buckets them under labels: today, yesterday, previous 7 days, previous 30 days, a month of this
 * year, or a year. It then refills listDataMedia on the main thread. Each group row builds its own
 * grid adapter, and a tap calls showFullDialog, which flattens every group to find the tapped
 * image's position.
 */
package com.cydario.main.ui.fragment.watch

import android.os.Bundle
import android.os.Handler
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.uikit.attachment.ImageMoreAttachment
import com.velretia.socket.uikit.enums.MsgFileTypeEnum
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import app.common2.HandlerPoster
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.file.getExtensionName
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.R.drawable
import com.cydario.baselib.R.color
import com.cydario.main.R
import com.cydario.main.databinding.MainFragmentChatPictureLayoutBinding
import com.cydario.main.model.MediaBean
import com.cydario.main.model.SelectFileNode
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import com.cydario.main.utils.DensityUtils
import com.cydario.main.widget.LookBigImageDialog
import java.io.File
import java.util.Calendar
import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WatchPictureFragment :
    BaseVBFragment<MainFragmentChatPictureLayoutBinding, MessageViewModel>() {

    //按日期分组的图片
    private val listDataMedia: MutableList<SelectFileNode<MediaBean>> = ArrayList()

    private val adapter = object :
        BaseQuickAdapter<SelectFileNode<MediaBean>, BaseViewHolder>(
            R.layout.main_item_media_layout,
            listDataMedia
        ) {

        // Rows are recycled, so every bind resets the inner grid: stale child views and the
        // previous decoration are removed, and the layout manager and adapter are replaced for the
        // new group.
        override fun convert(holder: BaseViewHolder, item: SelectFileNode<MediaBean>) {
            val layoutTitle = holder.getView<LinearLayout>(R.id.layoutTitle)

            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            tvTitle.text = item.name

            val recyclerView = holder.getView<RecyclerView>(R.id.mRecyclerView)
            recyclerView.removeAllViews()
            // Only one decoration is ever added per bind, so removing index 0 is enough to keep
            // spacing from stacking. Without it, each rebind would add another 8 dp gap.
            if (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }
            if (item.isExpanded) {
                holder.setImageResource(R.id.next, R.mipmap.address_add_ico_openup)
            } else {
                holder.setImageResource(R.id.next, R.mipmap.address_add_ico_packup)
            }
            recyclerView.setKtxVisible(item.isExpanded)
            recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
            // The toggle writes isExpanded back onto the group object, so the open or closed state
            // survives when the row is scrolled away and bound again.
            layoutTitle.setOnClickListener {
                item.isExpanded = !item.isExpanded
                holder.setImageResource(
                    R.id.next,
                    if (item.isExpanded) R.mipmap.address_add_ico_openup else R.mipmap.address_add_ico_packup
                )
                recyclerView.setKtxVisible(item.isExpanded)
            }
            val itemDecoration = GridItemDecoration(
                DensityUtils.dp2px(8f),
                DensityUtils.dp2px(8f),
                getKtxColor(color.transparent), false
            )
            recyclerView.addItemDecoration(itemDecoration)
            // The inner adapter gets its own mutable copy of the group's images (toMutableList),
            // so changes inside the grid do not touch selectList.
            recyclerView.adapter =
                object :
                    BaseQuickAdapter<MediaBean, BaseViewHolder>(
                        R.layout.item_select_file_media_second,
                        item.selectList.toMutableList()
                    ) {

                    override fun convert(helper: BaseViewHolder, model: MediaBean) {
                        val cbSelect = helper.getView<CheckBox>(R.id.cbSelect)
                        val ivIcon = helper.getView<HioImageView>(R.id.ivIcon)
                        val tvName = helper.getView<TextView>(R.id.tvName)
                        val tvSize = helper.getView<TextView>(R.id.tvSize)
                        val tvVideo = helper.getView<TextView>(R.id.tvVideo)
                        //判断是否为视频
                        if (MsgFileTypeEnum.isVideo(model.ext)) {
                            tvVideo.visible()
                        } else {
                            tvVideo.gone()
                        }
                        //显示缩略图
                        if (model.path.startsWith("http")) {
                            ivIcon.loadCorners(
                                model.path,
                                dip2px(8),
                                drawable.nim_image_error
                            )
                        } else {
                            ivIcon.loadCorners(
                                File(model.path),
                                dip2px(8),
                                drawable.nim_image_error
                            )
                        }


                        //隐藏选择框
                        cbSelect.gone()
                        val view = helper.itemView
                        view.setOnClickListener {
                            showFullDialog(model)
                        }
                        tvName.text = model.displayName
                        tvSize.gone()
                    }


                }
        }
    }

    // 按创建时间降序
    private val comp = Comparator<ChatMessage> { recent1, recent2 ->
        val diff = recent1.createTime - recent2.createTime
        // Maps the Long difference to -1, 0 or 1 instead of converting it to Int, so large gaps
        // cannot overflow. For example, createTime 2000 vs 1000 gives diff 1000, which returns -1,
        // so the newer message sorts first.
        if (diff == 0L) 0 else if (diff > 0L) -1 else 1
    }

    override fun getLayoutId(): Int {
        return R.layout.main_fragment_chat_picture_layout
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.previewList.layoutManager = LinearLayoutManager(requireContext())
        vb.previewList.adapter = adapter
        runInLifeCycleIO {
            val account = mViewModel.container.account
            // Runs on the IO dispatcher inside the view lifecycle. sortMediaList switches to Main
            // itself before touching the adapter.
            val chatMessages = MsgManager.getInstance().getChatMessageByMedia(account, 0x1)
            sortMediaList(chatMessages)
        }
    }

    override fun post(r: Runnable): Boolean {
        // Zero-delay posts are routed through postDelayed, so both paths end up on the shared main
        // handler.
        return postDelayed(r, 0L)
    }

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // Passes the fragment as the token, which lets callbacks queued for it be removed from the
        // shared main handler by token.
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

    override fun createViewModel(): MessageViewModel {
        return getViewModel(MessageViewModel::class.java, true)
    }

    override fun viewBinding(): MainFragmentChatPictureLayoutBinding {
        // Inflated without a parent and with attachToParent false; the base fragment is left to
        // place the root view.
        return MainFragmentChatPictureLayoutBinding.inflate(layoutInflater, null, false)
    }

    /**
     * 排序
     */
    private suspend fun sortMediaList(chatMessageList: List<ChatMessage>) {
        // Sorting first matters because LinkedHashMap keeps keys in insertion order. Groups
        // therefore appear newest first, and images inside each group keep that newest-first
        // order.
        Collections.sort(chatMessageList, comp)
        val mapResult = LinkedHashMap<String, ArrayList<MediaBean>>()
        var collect: java.util.ArrayList<MediaBean>?
        for (chat in chatMessageList) {
            // A fresh list is made per message so each message's images are added to exactly one
            // group.
            collect = ArrayList()
            when (val attachment = chat.attachment) {
                is ImageMoreAttachment -> {
                    val images = attachment.images
                    // A null images list adds nothing, but the message still reaches the grouping
                    // below. Its label key can then be created with no images under it.
                    images?.forEach { ia ->
                        collect.add(getMediaBean(chat, ia))
                    }
                }

                is ImageAttachment -> {
                    collect.add(getMediaBean(chat, attachment))
                }

                else -> {
                    // Messages whose attachment is neither image type are skipped before any group
                    // key is created.
                    continue
                }
            }

            val createTime = chat.createTime
            // The branches are tried in order, and the first match wins, so a message that matches
            // "today" is never checked against the later ranges.
            if (DateUtils.isDayCompared(createTime, currentTimeMillis())) {
                if (!mapResult.containsKey("今天")) {
                    mapResult["今天"] = ArrayList()
                }
                mapResult["今天"]!!.addAll(collect)
            } else if (DateUtils.isDayCompared(
                    createTime,
                    currentTimeMillis() - (24 * 60 * 60 * 1000)
                )
            ) {
                if (!mapResult.containsKey("昨天")) {
                    mapResult["昨天"] = ArrayList()
                }
                mapResult["昨天"]!!.addAll(collect)
            } else if (DateUtils.isDayCompared(
                    createTime,
                    currentTimeMillis() - (7 * 24 * 60 * 60 * 1000),
                    currentTimeMillis() - (30 * 24 * 60 * 60 * 1000L)
                )
            ) {
                if (!mapResult.containsKey("前7天")) {
                    mapResult["前7天"] = ArrayList()
                }
                mapResult["前7天"]!!.addAll(collect)
            } else if (DateUtils.isDayCompared(
                    createTime,
                    currentTimeMillis() - (30 * 24 * 60 * 60 * 1000L),
                    currentTimeMillis() - (60 * 24 * 60 * 60 * 1000L)
                )
            ) {
                if (!mapResult.containsKey("前30天")) {
                    mapResult["前30天"] = ArrayList()
                }
                mapResult["前30天"]!!.addAll(collect)
            } else if (DateUtils.isYearCompared(createTime, currentTimeMillis())) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = createTime
                // Calendar.MONTH is zero-based, so one is added. For example, a March timestamp
                // gives MONTH 2, and the key becomes "3月".
                val month = calendar.get(Calendar.MONTH) + 1
                val mouthStr = "${month}月"
                if (!mapResult.containsKey(mouthStr)) {
                    mapResult[mouthStr] = ArrayList()
                }
                mapResult[mouthStr]!!.addAll(collect)
            } else {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = createTime
                // Messages that match none of the earlier checks are keyed by their four-digit
                // calendar year alone.
                val year = calendar.get(Calendar.YEAR)
                val yearStr = "$year"
                if (!mapResult.containsKey(yearStr)) {
                    mapResult[yearStr] = ArrayList()
                }
                mapResult[yearStr]!!.addAll(collect)
            }
        }
        // The adapter was built over this same list, so it is cleared and refilled in place rather
        // than replaced.
        // The adapter reads this list while it lays out, so the refill and notifyDataSetChanged
        // run on the main thread after the IO-side grouping.
        withContext(Dispatchers.Main) {
            listDataMedia.clear()
            for (entry in mapResult) {
                // Each map entry becomes one collapsible group whose title is the map key.
                val selectFileNode = SelectFileNode(entry.key, entry.value)
                listDataMedia.add(selectFileNode)
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun getMediaBean(chat: ChatMessage, ia: ImageAttachment): MediaBean {
        val pathTemp = ia.path
        // The local path is used only when it is non-blank and the file still exists on disk.
        // Otherwise the attachment's URL is used, or an empty string when the URL is null.
        val path = if (pathTemp == null
            || pathTemp.isBlank()
            || !File(pathTemp).exists()
        ) {
            ia.url ?: ""
        } else {
            pathTemp
        }
        // When there is no '/', lastIndexOf returns -1, so the substring starts at 0 and the whole
        // path becomes the name. For "a/b/c.jpg" the name is "c.jpg".
        val fileName = path.substring(path.lastIndexOf("/") + 1)
        val mediaBean = MediaBean(
            path,
            0L,
            chat.createTime,
            fileName,
            false,
            getExtensionName(fileName),
            null, chat
        )
        return mediaBean
    }

    /**
     * The viewer receives every image from all groups, including collapsed ones, in displayed
     * order. The tapped image's position in that flat list is passed as the start index.
     */
    internal fun showFullDialog(model: MediaBean) {
        var index = 0
        var indexTemp = 0
        val images = ArrayList<MediaBean>()
        for (data in adapter.data) {
            for (mediaBean in data.selectList) {
                images.add(mediaBean)
                // Equality is checked with ==, and the last match overwrites index. If nothing
                // matches, index stays 0 and the viewer opens at the first image.
                if (mediaBean == model) {
                    index = indexTemp
                }
                // The counter advances for every image, so indexTemp always equals images.size
                // after the add. index is therefore the matched image's position in images.
                indexTemp++
            }
        }
        val context = requireContext()
        val popupInfo = PopupInfo()
        popupInfo.a = true
        popupInfo.b = true
        popupInfo.d = false
        popupInfo.e = null
        popupInfo.f = null
        popupInfo.g = null
        popupInfo.k = false
        popupInfo.l = true
        popupInfo.m = null
        popupInfo.r = true
        popupInfo.s = true
        popupInfo.t = false
        popupInfo.u = false
        popupInfo.w = -1
        popupInfo.x = false
        popupInfo.c = false
        popupInfo.q = false
        popupInfo.n = true
        popupInfo.v = true
        val dialog: BasePopupView =
            LookBigImageDialog(context, index, images)
        // The popup options are attached to the dialog before show() is called.
        dialog.popupInfo = popupInfo
        dialog.show()
    }
}
