/*
 * Builds and sends a post made of text, images or one video, and optional topic, group, location
 * and visibility settings, through the view model. Every choice on the screen is written into the
 * shared params map. Child screens report back through activity-result launchers that update
 * params and their labels, and the text watcher stores the content and re-runs checkPubBtn.
 * listImage holds picture paths plus one empty-string placeholder that the grid shows as the add
 * slot; every change to it is followed by notifyDataSetChanged. With an "id" extra, the view model
 * loads an existing post and the uiState observer passes it to editViews; a successful publish
 * posts a list-update event and finishes.
 */
package com.cydario.main.ui.activity.trends

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velretia.socket.model.TrendsModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.utils.DoubleUtils
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isDynamicGroupSwitch
import com.cydario.commonlib.helper.ext.isDynamicSubjectSwitch
import com.cydario.commonlib.helper.ext.isPubTrends
import com.cydario.commonlib.helper.ext.publishDynamicExp
import com.cydario.commonlib.helper.ext.publishDynamicVipType
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import com.cydario.commonlib.widget.dialog.showSelectPictureDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityPubTrendsLayoutBinding
import com.cydario.main.ui.activity.team.GroupListActivity
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel
import com.cydario.main.widget.listener.IEmoticonSelectedListener

class PubTrendsActivity : BaseTitleActivity<ActivityPubTrendsLayoutBinding, TrendsViewModel>() {

    /**
     * Read lazily from the "id" extra; when it is not empty, onViewCreated asks the view model for
     * that post so the screen opens in edit mode.
     */
    private val editId: String? by lazy { intent.getStringExtra("id") }
    /**
     * Also sets how many more files the picker may return: max - listImage.size + 1, e.g. three
     * images plus the placeholder gives 9 - 4 + 1 = 6.
     */
    private val max = 9 // 最大可发布图片数量
    /**
     * Written only by mOnGlobalLayoutListener; the emoji and keyboard buttons read it to decide
     * which input to show.
     */
    private var imeVisible = false
    /**
     * Request body handed to publish. Keys used here are content, subjectId, groupId, position,
     * lookPurview, share, download, canComment, viewUserIds, pictures, videos and dynamicType;
     * values may be null.
     */
    private val params: HashMap<String, Any?> by lazy {
        hashMapOf()
    }

    /**
     * 选择话题
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        //选择话题回调
        if (it.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        // updateTalkInfo ignores a result that has no subjectId, so params keeps the earlier
        // topic.
        it.data?.apply {
            updateTalkInfo(this)
            checkPubBtn()
        }
    }

    /**
     * 选择群聊
     */
    private val selectGroupResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        //选择群聊回调
        if (it.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        it.data?.apply {
            // The group is only replaced when the result carries groupId; the label then shows
            // groupName.
            if (hasExtra("groupId")) {
                params["groupId"] = this.getStringExtra("groupId").toString()
                vt.tvSelectGroup.text = this.getStringExtra("groupName")
            }
        }
    }

    /**
     * 选择位置
     */
    internal val resultLocationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        //地址回调
        if (it.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        it.data?.apply {
            val content = getStringExtra("content")
            // setLocationText returns at once on null, so a result without content keeps the
            // previous location.
            setLocationText(content)
        }
    }
    private val resultAuthLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        //按钮点击回调(权限点击)
        if (it.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        it.data?.apply {
            val content = getStringExtra("content")
            // Missing extras fall back to lookPurview 0, share 1, download 1 and canComment 2.
            // viewUserIds is written only when present, so an earlier list stays in params
            // otherwise.
            val lookPurview = getIntExtra("lookPurview", 0)
            val share = getIntExtra("share", 1)
            val download = getIntExtra("download", 1)
            val canComment = getIntExtra("canComment", 2)
            val viewUserIds = getStringExtra("viewUserIds")
            params["lookPurview"] = lookPurview
            params["share"] = share
            params["download"] = download
            params["canComment"] = canComment
            viewUserIds?.apply {
                params["viewUserIds"] = this
            }
            vt.tvAuthority.text = content ?: "所有人可见"
        }
    }
    internal val adapter = PubTrendsAdapter(this, R.layout.item_pub_trends_image_layout)
    internal val listImage by lazy { mutableListOf<String>() }
    internal val listVideos by lazy { mutableListOf<String>() }

    /**
     * Enabled when there is text, any video, or more than one image entry, because one entry may
     * be the placeholder: [""] keeps it disabled, ["a.jpg", ""] enables it.
     */
    internal fun checkPubBtn() {
        val content = (params["content"] ?: "").toString()
        setRightEnabled(
            (!content.isEmptyBase() || listImage.size > 1 || listVideos.size > 0)
        )
    }

    override fun setStatus() {
        setStatusColor(
            R.color.title_bg_color,
            true,
            0.2f
        )
    }

    override fun viewBindingContent(): ActivityPubTrendsLayoutBinding {
        // Inflates the content layout and attaches it to vb.contentLayout, below the base title
        // bar.
        return ActivityPubTrendsLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        with(vb) {
            setTitle("发布动态")
            setLeftActionBar(label = "取消")
            setRightActionBar(label = "发布")
            setRightTheme(
                bg = R.drawable.shape_theme_color_r6,
                textColor = R.color.white
            )
            // The opening intent may preselect a topic with the same extras the topic screen
            // returns.
            if (intent.hasExtra("subjectId")) {
                updateTalkInfo(intent)
            }
            // The topic and group rows are shown only when their switches are on.
            vt.tvSelectTalk.setKtxVisible(isDynamicSubjectSwitch())
            vt.tvSelectGroup.setKtxVisible(isDynamicGroupSwitch())
            vt.tvTip.text =
                "每次发布需要消耗${publishDynamicExp}经验券。(发布后立即扣除经验券，审核不通过则自动退回)"
            initEdit()

            vt.mRecyclerView.layoutManager = GridLayoutManager(this@PubTrendsActivity, 3)
            vt.mRecyclerView.addItemDecoration(
                GridItemDecoration(
                    dip2px(12f),
                    dip2px(8f),
                    getKtxColor(R.color.transparent),
                    false
                )
            )
            vt.mRecyclerView.adapter = adapter
            // Seeds the empty-string placeholder so the grid starts with one add cell;
            // onItemChildClick treats empty entries as that cell.
            listImage.add("")
            adapter.setNewInstance(listImage)
            adapter.setOnItemChildClickListener { baseAdapter, view, position ->
                onItemChildClick(this@PubTrendsActivity, baseAdapter, view, position)
            }

            //点击话题布局
            vt.tvSelectTalk.doClick {
                resultLauncher.startActivityWithBundle<SelectTalkActivity>()
            }

            //点击群聊布局
            vt.tvSelectGroup.doClick {
                val type = 3
                selectGroupResultLauncher.startActivityWithBundle<GroupListActivity>("type" to type)
            }

            //点击位置布局
            vt.tvLocation.doClick {
                // The location screen opens only from the callback of showPermissionTip for the
                // location permission group.
                showPermissionTip(
                    getString(R.string.external_per_dialog8),
                    "位置权限",
                    PermissionConstant.Group.LOCATION
                ) {
                    resultLocationLauncher.startActivityWithBundle<SelectTrendsLocation>()
                }
            }

            //点击权限布局
            vt.tvAuthority.doClick {
                // Current values are passed so the authority screen opens with them; before any
                // choice the defaults are 0, 0, 0 and 2.
                val lookPurview = (params["lookPurview"] ?: 0)
                val share = (params["share"] ?: 0)
                val download = (params["download"] ?: 0)
                val canComment = (params["canComment"] ?: 2)
                val viewUserIds = (params["viewUserIds"]) as? String
                resultAuthLauncher.startActivityWithBundle<SelectAuthorityActivity>(
                    "lookPurview" to lookPurview,
                    "share" to share,
                    "download" to download,
                    "viewUserIds" to viewUserIds,
                    "canComment" to canComment,
                )
            }
            vt.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Each edit stores the whole text, so publish always sends the latest content.
                    params["content"] = (s ?: "").toString()
                    checkPubBtn()
                }
            })
            // The button starts disabled and is only enabled by checkPubBtn once text or media
            // exists.
            setRightEnabled(false)
        }
        if (!editId.isEmptyBase()) {
            mViewModel.getTrendsDetail(editId.toString())
        }
    }

    /**
     * Only results with RESULT_OK are handled. Request 100 is passed to aitFriend. A
     * picture-selector result that is null or empty is ignored; otherwise loading is shown and
     * uploadSelectedMedia runs on the lifecycle IO scope.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            100 -> {
                //聊天@通知返回结果
                mViewModel.aitFriend(data)
            }
            PictureConfig.CHOOSE_REQUEST -> {
                //选择图片回调
                val result = PictureSelector.obtainSelectorList(data) ?: return
                if (result.isEmpty()) return

                showLoading("上传中...")
                runInLifeCycleIO { uploadSelectedMedia(result) }
            }
        }
    }

    /**
     * 监听输入框
     */
    private fun initEdit() {
        // Registered here and removed in onDestroy, both with the same listener instance.
        registerKeyboardListener(window)
        mViewModel.addAitTextWatcher(this, vt.etContent)

        vt.tvAit.doClick {
            vt.etContent.append("@")
        }

        vt.emojiButton.doClick {
            vt.etContent.requestFocus()

            //表情
            if (!imeVisible && vt.emoticonPickerView.visibility != View.GONE) {
                showSoft()
                vt.emojiButton.setImageResource(R.mipmap.chat_ico_emoji)
            } else {
                vt.emojiButton.setImageResource(R.mipmap.chat_ico_keyboard)
                vt.emoticonPickerView.visible()
                hideSoft()
            }
        }

        vt.softButton.doClick {
            //点击软键盘按钮
            if (imeVisible || vt.emoticonPickerView.visibility == View.VISIBLE) {
                vt.softButton.setImageResource(R.mipmap.trends_soft_dwon)
                vt.etContent.clearFocus()
                hideSoft()
            } else {
                vt.softButton.setImageResource(R.mipmap.trends_soft)
                showSoft()
            }
            vt.emojiButton.setImageResource(R.mipmap.chat_ico_emoji)
            vt.emoticonPickerView.gone()
        }

        vt.aitButton.doClick {
            //@好友按钮
            vt.etContent.append("@")
        }

        vt.emoticonPickerView.showPicker(object : IEmoticonSelectedListener {
            override fun onEmojiSelected(key: String) {
                // "/DEL" and "/ENTER" are sent as key-down events so the field deletes or breaks
                // the line as if typed; any other key is inserted by the view model.
                if (key == "/DEL") {
                    vt.etContent.dispatchKeyEvent(
                        KeyEvent(
                            KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL
                        )
                    )
                } else if (key == "/ENTER") {
                    vt.etContent.dispatchKeyEvent(
                        KeyEvent(
                            KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_ENTER
                        )
                    )
                } else {
                    mViewModel.insertContent(vt.etContent, key)
                }
            }

            // Stickers are ignored on this screen.
            override fun onStickerSelected(
                categoryName: String, stickerName: String, stickerWidth: Double?,
                stickerHeight: Double?
            ) {

            }
        })

        vt.etContent.setOnClickListener {
            //监听输入框被点击事件
            onEditTextClick(this, it)
        }
    }

    /**
     * Fills the screen from a loaded post. The images from the comma-separated pictures string are
     * placed before what listImage already holds, and blank entries are dropped.
     */
    private fun editViews(trendsModel: TrendsModel) {
        // setText fires the text watcher, which fills params["content"] and re-runs checkPubBtn.
        vt.etContent.setText(trendsModel.content ?: "")
        vt.tvSelectTalk.text = trendsModel.subjectName
        params["subjectId"] = trendsModel.subjectId
        params["share"] = trendsModel.share
        params["download"] = trendsModel.download
        params["canComment"] = trendsModel.canComment
        params["dynamicType"] = trendsModel.dynamicType
        params["lookPurview"] = trendsModel.lookPurview
        setLocationText(trendsModel.position)
        trendsModel.pictures?.apply {
            params["pictures"] = this
            val images = mutableListOf<String>()
            split(",").forEach {
                if (!it.isEmptyBase()) {
                    images.add(it)
                }
            }
            // For pictures "a,,b" with listImage [""], the list becomes ["a", "b", ""], keeping
            // the placeholder last.
            listImage.addAll(0, images)
        }
        trendsModel.videos?.apply {
            params["videos"] = this
            // The whole videos string becomes one entry, which publish later sends as
            // listVideos[0].
            listVideos.add(this)
        }
        adapter.notifyDataSetChanged()
        checkPubBtn()
    }

    override fun onDestroy() {
        vt.etContent.removeTextChangedListener(mViewModel.mTextWatcher)
        unregisterKeyboardListener(window)
        super.onDestroy()
    }

    override fun onRightClickListener(view: View) {
        // Posting is gated by isPubTrends; otherwise a dialog names VIP or SVIP depending on
        // publishDynamicVipType.
        if (!isPubTrends()) {
            showOpenVipDialog(
                "发布动态需是${if (publishDynamicVipType == 2) "SVIP" else "VIP"}及以上用户才可发布，是否需要开通会员？")
            return
        }
        if (DoubleUtils.isFastDoubleClick()) return
        when {
            // A video wins over images: dynamicType becomes 1, and the first image entry is sent
            // as the cover, so a placeholder there stops the publish with a toast.
            listVideos.isNotEmpty() -> {
                params["dynamicType"] = 1
                params["videos"] = listVideos[0]
                val picture = listImage[0]
                if (picture.isEmptyBase()) {
                    toast("视频封面获取失败，请重新选择")
                    return
                }
                params["pictures"] = picture
            }
            // Images only: the placeholder is dropped before joining, e.g. ["a", "b", ""] is sent
            // as "a,b".
            listImage.size > 1 -> {
                params["dynamicType"] = 0
                params["pictures"] = listImage.filter {
                    !it.isEmptyBase()
                }.joinToString(separator = ",")
            }
            else -> {
                // Text-only post, sent with the same dynamicType as an image post.
                params["dynamicType"] = 0
            }
        }
        mViewModel.publish(params as HashMap<String, Any>)
    }

    override fun createObserver() {
        // One state can trigger several actions in order: loading, filling the editor, finishing
        // after publish, and showing an error.
        mViewModel.uiState.observe(this) { state ->
            if (state.showProgress) {
                showLoading("加载中...")
            }
            state.getTrendsDetail?.apply {
                editViews(this)
            }
            if (state.publish) {
                toast("发布成功")
                dismissLoading()
                // Posts to the UPDATE_TRENDS_LIST channel before finish so that any observer of it
                // can refresh.
                LiveEventBus.get<Any>("UPDATE_TRENDS_LIST").post(Any())
                finish()
            }
            state.showError?.apply {
                dismissLoading()
                toast(this)
            }
        }
    }

    companion object {
        /**
         * 点击文本框
         */
        @JvmStatic
        private fun onEditTextClick(activity: PubTrendsActivity, view: View) {
            activity.showSoft()
        }

        @JvmStatic
        private fun onItemChildClick(
            activity: PubTrendsActivity,
            baseAdapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            // After a delete, a placeholder is added back when the list is below max and has none.
            // For example, nine images and no placeholder, minus one, gives eight, so "" is
            // appended. If neither case applies but a video exists, a placeholder is still added.
            if (view.id == R.id.ivDelete) {
                activity.listImage.removeAt(position)
                if (activity.listImage.size < activity.max &&
                    !activity.listImage.contains("")
                ) {
                    activity.listImage.add("")
                } else {
                    if (!activity.listVideos.isNullOrEmpty()) {
                        activity.listImage.add("")
                    }
                }
                activity.adapter.notifyDataSetChanged()
                activity.checkPubBtn()
            } else if (view.id == R.id.ivImage && activity.listImage[position].isEmptyBase()) {
                activity.showSelectPictureDialog(
                    max = activity.max - activity.listImage.size + 1,
                    type = SelectMimeType.ofAll()
                )
            } else {
                val option = WatchImageOption().apply {
                    // The viewer only gets real URLs, so the index counts only the real images
                    // before the tapped one, not a placeholder that comes first.
                    urls = activity.listImage.filter { !it.isEmptyBase() }
                        .joinToString(separator = ",")
                    index = activity.listImage.take(position).count { !it.isEmptyBase() }
                }
                startWatchImage(option)
            }
        }
    }

    private fun unregisterKeyboardListener(window: Window?) {
        window?.decorView?.let {
            it.rootView.viewTreeObserver.removeOnGlobalLayoutListener(
                mOnGlobalLayoutListener
            )
        }
    }

    private fun registerKeyboardListener(window: Window?) {
        window?.decorView?.let {
            it.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        }
    }

    /**
     * The keyboard height is the root view height minus the bottom of the visible frame. It counts
     * as shown above 15% of the height: with height 2000, a bottom of 1200 gives 800 > 300, so it
     * is visible; a bottom of 1950 gives 50, so it is hidden.
     */
    private val mOnGlobalLayoutListener = object :
        ViewTreeObserver.OnGlobalLayoutListener {
        // Starts at -1 so the first layout pass always sets imeVisible.
        private var mPreviousKeyboardHeight = -1
        override fun onGlobalLayout() {
            val r = Rect()
            window.decorView.getWindowVisibleDisplayFrame(r)
            val screenHeight = window.decorView.rootView.height
            val currentKeyboardHeight = screenHeight - r.bottom
            // imeVisible is recalculated only when the height changes, which skips layout passes
            // that do not move the keyboard.
            if (currentKeyboardHeight != mPreviousKeyboardHeight) {
                mPreviousKeyboardHeight = currentKeyboardHeight
                imeVisible = currentKeyboardHeight > screenHeight * 0.15
            }
        }
    }

    /**
     * Runnables posted through this activity go to the shared main handler.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so these runnables can be found on the main handler
        // by this activity.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    private fun hideSoft() {
        AppUtils.hideInputMethod2(this, vt.etContent)
    }

    private fun showSoft() {
        // The picker is hidden first so the keyboard and picker never show together.
        vt.emoticonPickerView.gone()
        vt.etContent.requestFocus()
        AppUtils.showSoftInput(this, vt.etContent)
    }

    /**
     * Null leaves the location untouched. Otherwise the text goes into params and the row switches
     * to the selected colour and icon.
     */
    private fun setLocationText(content: String?) {
        if (content == null) return
        params["position"] = content
        vt.tvLocation.text = content
        vt.tvLocation.setTextColor(getKtxColor(R.color.themeColor))
        vt.tvLocation.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.trends_loc_sel,
            0,
            0,
            0
        )
    }

    private fun updateTalkInfo(intent: Intent) {
        // Without subjectId nothing changes; subjectName may be null and is shown as given.
        val subjectId = intent.getStringExtra("subjectId") ?: return
        val subjectName = intent.getStringExtra("subjectName")
        params["subjectId"] = subjectId
        vt.tvSelectTalk.text = subjectName
    }
}
