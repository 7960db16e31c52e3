/*
 * Shows the chat messages bundled inside a merged-forward message, drawn either from a message
 * list passed in directly or from the attachment of a collected item. onViewCreated picks the
 * source, sets the title and source label, and fills a multi-type adapter whose convert binds each
 * message kind to its layout. Taps on rows and multi-image thumbnails go through clickItem, which
 * opens the matching viewer or another instance of this screen for nested forwards. For collected
 * items, the right action bar offers forward or delete. A delete request goes to the view model,
 * and its result comes back through uiState into handleUiState.
 */
package com.cydario.me.ui.activity.collect

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.HandlerPoster
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.FileAttachment
import com.velretia.socket.uikit.attachment.ForwardMergeAttachment
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.uikit.attachment.ImageMoreAttachment
import com.velretia.socket.uikit.attachment.LocationAttachment
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.velretia.socket.uikit.enums.MsgFileTypeEnum
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.aiConfig
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.file.getFormatFileSize
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.uikit.activity.LookFileActivity
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.ui.activity.watch.WatchLocationActivity
import com.cydario.main.utils.DensityUtils
import com.cydario.main.utils.TextInputHelper
import com.cydario.me.R
import com.cydario.me.databinding.MeActivityMergeForwardDetailBinding
import com.cydario.me.ui.viewmodule.CollectViewModel
import java.io.File

class MergeForwardDetailAct : BaseTitleActivity<MeActivityMergeForwardDetailBinding, CollectViewModel>() {

    /**
     * Set only on the "model" entry path; it stays null when the screen is opened with
     * "list_data", and onRightClickListener then does nothing.
     */
    private var collectId: Int? = null
    /**
     * The collected merged-forward message; onRightClickListener reuses it for forwarding and
     * gives it a new id first.
     */
    private var msg: ChatMessage? = null

    /**
     * A zero delay turns this into an immediate post, routed through postDelayed.
     */
    override fun post(r: Runnable): Boolean {
        return postDelayed(r, 0)
    }

    /**
     * With a token, every runnable posted this way can be removed in one
     * removeCallbacksAndMessages(this) call on the shared handler.
     */
    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // the activity itself is the token of the posted runnable
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

    /**
     * Returns the shared main handler rather than one owned by this activity.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(com.cydario.commonlib.R.string.detial))
        // There are two entry paths: "list_data" carries the inner messages of a nested forward
        // opened from clickItem, while "model" carries a CollectModel whose message holds them in
        // its attachment. Either path yields the list given to the adapter.
        val list = if (intent.hasExtra("list_data")){
            // API 33 and above use the typed extra lookup; older versions fall back to the generic
            // form.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra("list_data", ChatMessage::class.java)
            } else {
                intent.getParcelableArrayListExtra<ChatMessage>("list_data")
            }
            data?.toMutableList()
        }else{
            try {
                // The more button is added only on the collection path, which is the only path
                // that sets collectId.
                setRightActionBar(com.cydario.commonlib.R.mipmap.base_nav_ico_more)
                val model: CollectModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("model", CollectModel::class.java)
                } else {
                    intent.getParcelableExtra("model")
                }
                msg = model?.msg
                collectId = model?.id
                vt.tvSoure.visible()
                // If msg is null or its attachment is of another type, this cast throws, and the
                // catch below yields an empty list, so no rows are shown.
                val messages = (msg?.attachment as ForwardMergeAttachment).messages
                // The label joins the collected time with a suffix chosen below. When the first
                // inner message is from a team, the title becomes "群聊" and the suffix names the
                // team. Otherwise the title pairs the outer sender with the first inner sender,
                // e.g. "A和B", and the suffix is empty. A null model formats time 0.
                vt.tvSoure.text = "收藏于${DateUtils.convertTimeToFormat4(model?.createTime ?: 0)}" +
                        if (!messages.isNullOrEmpty() && messages[0].isTeam){
                            setTitle("群聊")
                            "来源:${messages[0].fromTeamName}"
                        }else if (!messages.isNullOrEmpty()){
                            setTitle("${msg?.fromNick}和${messages[0].fromNick}")
                            ""
                        }else ""
                // A null messages list gives a null list, and the empty check below then skips the
                // adapter.
                messages?.toMutableList()
            } catch (e: Exception) {
                ArrayList<ChatMessage>()
            }
        }

        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerView.adapter = adapter
        // The item click listener is attached only when there is data, so an empty screen has no
        // handler.
        if (!list.isNullOrEmpty()){
            adapter.setNewInstance(list)
            adapter.setOnItemClickListener(::onItemClick)
        }

    }

    /**
     * The property initializer runs when the activity is constructed, before onViewCreated uses
     * it. Video, file and location share one layout and are told apart in convert by the view
     * type.
     */
    private val adapter: BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> = object : BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder>() {
        init {
            addItemType(MsgTypeEnum.text.type, R.layout.item_merge_forward_detail_layout1)
            addItemType(MsgTypeEnum.image.type, R.layout.item_merge_forward_detail_layout2)
            addItemType(MsgTypeEnum.video.type, R.layout.item_merge_forward_detail_layout3)
            addItemType(MsgTypeEnum.file.type, R.layout.item_merge_forward_detail_layout3)
            addItemType(MsgTypeEnum.location.type, R.layout.item_merge_forward_detail_layout3)
            addItemType(MsgTypeEnum.mergeForward.type, R.layout.item_merge_forward_detail_layout4)
            addItemType(MsgTypeEnum.moreImage.type, R.layout.item_merge_forward_detail_layout5)
            addItemType(MsgTypeEnum.emotion.type, R.layout.item_merge_forward_detail_layout6)
        }

        override fun convert(holder: BaseViewHolder, item: ChatMessage) {
            val tvName = holder.getView<TextView>(R.id.tvName)
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            val ivHeader = holder.getView<HioImageView>(R.id.ivHeader)
            // The fixed user ids "102" and "104" and any id in the AI account list get bundled
            // icons. Every other sender uses their own header image.
            val ddd = when {
                item.userId == "102" -> com.cydario.commonlib.R.mipmap.sys_service_icon
                item.userId == "104" -> com.cydario.main.R.mipmap.main_group_h_icon
                aiConfig?.aiAccount?.contains(item.userId) == true -> com.cydario.commonlib.R.mipmap.ai_icon
                else -> item.fromHeader
            }
            ivHeader.loadAvatar(ddd, isCircular = true)
            // Both text views are set only when the layout provides them.
            tvTime?.let {
                it.text = DateUtils.convertTimeToFormat4(item.createTime)
            }
            tvName?.let {
                it.text = item.fromNick
            }
            val attachment = item.attachment
            when(holder.itemViewType){
                MsgTypeEnum.image.type, MsgTypeEnum.emotion.type->{
                    if (attachment is BaseFileAttachment){
                        val ivImage = holder.getView<ImageView>(R.id.ivImage)
                        ivImage.loadCorners(attachment.url, dip2px(6))
                    }
                }
                MsgTypeEnum.video.type ->{
                    attachment?.let {a ->
                        if(a is VideoAttachment){
                            val ivImage = holder.getView<ImageView>(R.id.ivImage)
                            // A cover starting with "http" is loaded as a URL. Any other value is
                            // treated as a local file path, and a null cover becomes File("").
                            ivImage.loadCorners(if (a.coverUrl?.startsWith("http") == true) {
                                a.coverUrl ?: ""
                            } else {
                                File(a.coverUrl ?: "")
                            }, dip2px(6))
                            holder.getView<View>(R.id.ivPalyer).visible()
                            holder.setText(R.id.tvTitle, getString(com.cydario.commonlib.R.string.video))
                            // Over 60 seconds shows whole minutes by integer division, e.g. 125
                            // becomes "2分钟" with the remainder dropped. At 60 or below it shows
                            // seconds, e.g. 60 becomes "60秒".
                            holder.setText(R.id.tvDuration, (if (a.time.toLong() > 60)  "${a.time.toLong()/60}分钟" else  "${a.time.toLong()}秒"))
                        }
                    }
                }
                MsgTypeEnum.location.type->{
                    if (attachment is LocationAttachment){
                        val ivImage = holder.getView<ImageView>(R.id.ivImage)
                        ivImage.loadNormal(R.mipmap.favorites_ico_position, dip2px(6))
                        // The play icon that the video branch shows must be hidden here, because
                        // recycled views of the shared layout keep it visible.
                        holder.getView<View>(R.id.ivPalyer).gone()
                        holder.setText(R.id.tvTitle, attachment.location ?: "")
                        // The subtitle falls back to the place name when no detailed content is
                        // present.
                        holder.setText(R.id.tvDuration, attachment.locationContent ?: attachment.location )
                    }
                }
                MsgTypeEnum.file.type ->{
                    if (attachment != null){
                        holder.getView<View>(R.id.ivPalyer).gone()
                        if (attachment is FileAttachment) {
                            // The icon is looked up from the attachment type's string form, and
                            // the size is formatted with a base of 1024.
                            holder.setImageResource(R.id.ivImage, MsgFileTypeEnum.typeOfValue(attachment.type.toString()).resId)
                            holder.setText(R.id.tvTitle, attachment.name ?: getString(R.string.file_not_name))
                            holder.setText(R.id.tvDuration, getFormatFileSize(attachment.size, 1024).toString())
                        }
                    }
                }
                MsgTypeEnum.mergeForward.type ->{
                    if (attachment is ForwardMergeAttachment) {
                        holder.setText(R.id.tvTitle, attachment.title)
                        // Builds a preview of at most two lines. The first message is followed by
                        // a newline; the second is followed by "..." and the loop stops. Three
                        // messages A, B, C give "A:x\nB:y...", and a single message gives "A:x\n",
                        // which removeSuffix trims to "A:x".
                        val buffer = StringBuffer()
                        val list = attachment.messages
                        var i = 0
                        if (list != null) {
                            for (message in list) {
                                buffer.append("${message.fromNick}:${message.showContent}")
                                if (i == 1){
                                    buffer.append("...")
                                    break
                                }else{
                                    buffer.append("\n")
                                    i++
                                }
                            }
                        }
                        holder.setText(R.id.tvContent, buffer.removeSuffix("\n"))

                    }
                }
                MsgTypeEnum.moreImage.type ->{
                    attachment?.let {
                        if (it is ImageMoreAttachment){
                            if (!it.images.isNullOrEmpty()){
                                with(holder.getView<RecyclerView>(R.id.mRecyclerView)){
                                    // The row view is recycled, so old children and the one
                                    // decoration added on a previous bind are cleared first.
                                    // Without this, spacing would grow with every rebind.
                                    removeAllViews()
                                    if (itemDecorationCount > 0){
                                        removeItemDecorationAt(0)
                                    }
                                    // Thumbnails sit in a three-column grid with 4dp gaps and a
                                    // transparent divider.
                                    layoutManager = GridLayoutManager(this@MergeForwardDetailAct, 3)
                                    addItemDecoration(GridItemDecoration(DensityUtils.dpToPx(4f), DensityUtils.dpToPx(4f),
                                        getKtxColor(com.cydario.baselib.R.color.transparent), false))
                                    adapter = object : BaseQuickAdapter<ImageAttachment, BaseViewHolder>(R.layout.item_collect_more_image_layout2, it.images!!.toMutableList()) {
                                        override fun convert(holder: BaseViewHolder, image: ImageAttachment) {
                                            holder.getView<ImageView>(R.id.ivImage).loadCorners(image.url, dip2px(6))
                                            // Every thumbnail passes the outer message, so a tap
                                            // opens the whole multi-image message rather than the
                                            // single image tapped.
                                            holder.itemView.setOnClickListener { clickItem(item) }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else ->{
                    // Text and any other unmatched type are rendered as rich text from
                    // showContent.
                    TextInputHelper.setRichText(BaseApp.appContext, holder.getView<View>(R.id.tvContent), item.showContent.toString(), true)
                }
            }

        }
    }

    /**
     * Dispatches on the message's item type; text and emotion messages have no branch, so tapping
     * them does nothing.
     */
    internal fun clickItem(msg: ChatMessage) {
        when(msg.itemType){
            MsgTypeEnum.image.type ->{ //图片
                val option = WatchImageOption().apply {
                    // This assumes an image message carries a BaseFileAttachment and passes only
                    // its single URL.
                    urls = (msg.attachment as BaseFileAttachment).url
                }
                startWatchImage(option)
            }
            MsgTypeEnum.video.type ->{
                val option = WatchImageOption().apply {
                    // The video viewer receives the whole message rather than a URL.
                    message = msg
                }
                startWatchImage(option)
            }
            MsgTypeEnum.file.type -> {
                startActivity(Intent(this, LookFileActivity::class.java).putExtra("model", msg))
            }
            MsgTypeEnum.mergeForward.type -> {//合并转发
                val attachment = msg.attachment
                if (attachment is ForwardMergeAttachment) {
                    if (!attachment.messages.isNullOrEmpty()){
                        // Opens a new instance of this screen on the "list_data" path. That path
                        // skips the collection setup, so a nested level shows no more button, and
                        // each level of nesting stacks another activity.
                        startActivity(Intent(this, MergeForwardDetailAct::class.java).putParcelableArrayListExtra("list_data", ArrayList<ChatMessage>().apply { attachment.messages?.let { addAll(it) } }))
                    }

                }
            }
            MsgTypeEnum.moreImage.type ->{
                val attachment = msg.attachment
                if (attachment is ImageMoreAttachment){
                    if (!attachment.images.isNullOrEmpty()){
                        // Only a message with at least one image opens the multi-image screen;
                        // otherwise the tap is ignored.
                        startActivity(Intent(this, CollectMoreActivity::class.java).putExtra("model", msg))
                    }
                }
            }
            MsgTypeEnum.location.type ->{
                val attachment = msg.attachment
                if (attachment is LocationAttachment){
                    val intent = Intent(this, WatchLocationActivity::class.java)
                    intent.putExtra("latitude", attachment.lat)
                    intent.putExtra("longitude", attachment.long)
                    intent.putExtra("title", attachment.location)
                    intent.putExtra("address", attachment.locationContent)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The position indexes the adapter's current data, which holds the ChatMessage list set in
     * onViewCreated.
     */
    private fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        clickItem(baseAdapter.data[position] as ChatMessage)
    }


    override fun onRightClickListener(view: View) {
        if (collectId == null){
            return
        }
        // The callback receives the chosen index: 1 is "删除" (delete), and any other value,
        // including 0 for "转发给朋友" (forward to a friend), forwards the message.
        this.showSheetDialog(mutableListOf("转发给朋友", "删除"), object : BaseCallBack{
            override fun callBack(value: Any) {
                if (value == 1){
                    // The id is sent as a string, and the outcome arrives later through uiState.
                    mViewModel.delCollection(hashMapOf("id" to collectId.toString()))
                }else{
                    if (msg != null){
                        // Giving the message a fresh id before forwarding keeps the forwarded copy
                        // from reusing the collected message's id. The field itself is changed, so
                        // each forward from this screen gets yet another id.
                        msg?.id = ConfigOptions.randomUUID()
                        ARouter.getInstance().build("/main/Forward")
                            .withParcelableArrayList("model", arrayListOf(msg!!))
                            .navigation()
                    }
                }
            }
        })

    }


    override fun createObserver() {
        // The observation follows this activity's lifecycle, so updates stop once it is destroyed.
        mViewModel.uiState.observe(this, ::handleUiState)
    }

    private fun handleUiState(model: CollectViewModel.CollectUiModel) {
        // After a successful delete, an event is posted so other screens can refresh their
        // collection, and then this screen closes. The error check below still runs in the same
        // update.
        if (model.delCollection) {
            dismissLoading()
            toast("删除成功")
            LiveEventBus.get<String>("COLLECT_UPDATE_EVENT").post("")
            finish()
        }
        val showError = model.showError
        if (showError != null) {
            dismissLoading()
            toast(showError)
        }
    }

    override fun viewBindingContent(): MeActivityMergeForwardDetailBinding {
        // Inflates the content into the base class's content container and attaches it there.
        return MeActivityMergeForwardDetailBinding.inflate(layoutInflater, vb.contentLayout, true)
    }


}
