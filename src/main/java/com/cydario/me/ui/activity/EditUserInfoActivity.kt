/*
 * Drives a single-field text editor whose behaviour is chosen by the integer "type" extra, which
 * onBindViewModel copies into mViewModel.inputType and every other method branches on. Typed text
 * flows through the editKeyWord LiveData, where an observer trims it to inputMax and, in name-like
 * modes, rejects emoji by restoring the last accepted text. The toolbar's right button either
 * sends a field map to mViewModel.onlyPersonalData (modes 0 and 6) or returns the content and type
 * to the caller through setResult. Server replies arrive on uiState and drive the save result, the
 * unique-name card shown, the emoji grid and error handling.
 */
package com.cydario.me.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.main.model.EmojiName
import com.jeremyliao.liveeventbus.LiveEventBus
import com.loc.g2
import com.cydario.baselib.R.color
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.dip2px
import com.cydario.baselib.other.containsEmoji
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R.mipmap
import com.cydario.commonlib.R.string as commonString
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.business.loadIcon
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.screenWidth
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isSVip
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R.string as mainString
import com.cydario.me.R
import com.cydario.me.databinding.ActivityEditUserInfoBinding
import com.cydario.me.ui.viewmodule.UserInfoViewModel
import app.common2.HandlerPoster

/**
 * Callers pass "type", optionally "content", and depending on the mode "cardId", "nicknameEmoji"
 * or "groupCount".
 */
@Route(path = "/mine/setText")
class EditUserInfoActivity : BaseDbActivity<UserInfoViewModel, ActivityEditUserInfoBinding>() {
    /**
     * Card id sent with a mode 6 save; it starts from the intent in mode 6 and is replaced by
     * setOnlyCard whenever a voucher list arrives.
     */
    private var cardId: String? = ""
    /**
     * Currently selected nickname emoji; null means the user cleared it. It is compared with the
     * stored value to decide whether "nicknameEmoji" is sent or returned.
     */
    var emojiUrl: String? = null
    /**
     * Last input accepted by onBindViewModelLambda1, restored into the field when emoji are typed.
     */
    private var temp: String = ""
    override fun createObserver() {
        // A value of 0, set by mode 6 in onBindViewModel, switches the screen into unique-nickname
        // mode; postValue applies the type change asynchronously.
        mViewModel.isOnlyLayout.observe(this) {
            if (it == 0) {
                db.etInput.setCompoundDrawablesWithIntrinsicBounds(mipmap.my_data_nameonly, 0, 0, 0)
                mViewModel.inputType.postValue(6)
                mViewModel.isShowOnly.postValue(View.GONE)
                title?.text = getString(R.string.set_title7)
            }
        }
        // One state object can carry several fields at once, and each block below handles its
        // field independently, so a single emission may both finish a save and update the emoji
        // list.
        mViewModel.uiState.observe(this) {
            if (it.showProgress) {
                showLoading()
            }
            val onlyPersonalData = it.onlyPersonalData
            if (onlyPersonalData != null) {
                dismissLoading()
                // A "state" of 1 means the name is taken: mode 6 only shows a toast, while other
                // modes offer a bottom dialog whose action is handled by
                // EditUserInfoBuyDialogListener.
                if (onlyPersonalData.has("state") && onlyPersonalData.get("state").asInt == 1) {
                    if (mViewModel.inputType.value == 6) {
                        toast("当前昵称已存在，请重新输入您的全网唯一昵称")
                    } else {
                        showMessageBottomDialog(
                            "当前昵称已被唯名卡用户使用，请重新输入你的昵称，或【购买唯名卡】编辑全网唯一昵称",
                            "购买唯名卡",
                            EditUserInfoBuyDialogListener(this),
                            true
                        )
                    }
                } else {
                    toast("设置成功")
                    val key = (mViewModel.editKeyWord.value ?: " ").toString()
                    // Only the two nickname modes update the cached user and post an empty string
                    // on this event key; every successful save then closes the screen.
                    if (mViewModel.inputType.value == 6 || mViewModel.inputType.value == 0) {
                        mViewModel.user?.nickName = key
                        mViewModel.user?.nicknameEmoji = emojiUrl
                        mViewModel.user?.updateUserInfo()
                        LiveEventBus.get<String>("LIANG_EXCHENG_SUCC").post("")
                    }
                    finish()
                }
            }
            val voucher = it.voucher
            if (voucher != null) {
                // isOnlyCard becomes true for any non-empty list; an empty list hides nothing here
                // and simply leaves the card text unchanged.
                mViewModel.isOnlyCard = voucher.isNotEmpty()
                if (mViewModel.isOnlyCard) {
                    var found = false
                    for (vo in voucher) {
                        // Picks the first card whose remainUsageCount is set, differs from
                        // usageCount and is above zero. With cards (usage 3, remain 3), (3, 0),
                        // (3, 2), the first is skipped as unchanged, the second as exhausted, and
                        // the third is chosen.
                        if (vo.remainUsageCount != null && vo.usageCount != vo.remainUsageCount) {
                            if (vo.remainUsageCount!! > 0) {
                                setOnlyCard(vo)
                                found = true
                                break
                            }
                        }
                    }
                    // 没有可用次数的卡时显示第一张
                    if (!found) {
                        // Fallback when no card qualifies, e.g. a single unused card (3, 3), so
                        // some card text is always shown for a non-empty list.
                        setOnlyCard(voucher[0])
                    }
                }
            }
            // 获取昵称表情
            if (it.getNameEmoji != null) {
                // Replaces the adapter's data with a mutable copy of the received list.
                emojiAdapter.setNewInstance(it.getNameEmoji!!.toMutableList())
            }
            it.showError?.let {
                dismissLoading()
                toast(it)
                // Besides showing the message, an error containing 审核 closes the screen instead of
                // letting the user retry.
                if (it.contains("审核")) {
                    finish()
                }
            }
        }
    }

    /**
     * Shared by showNickEmoji, which attaches it to the grid, and the uiState observer, which
     * fills it; it is created on first access.
     */
    private val emojiAdapter: BaseQuickAdapter<EmojiName, BaseViewHolder> by lazy {
        EditUserInfoEmojiAdapterProvider()
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_user_info
    }

    /**
     * Routes the system back key through the same confirmation logic as the toolbar's up button.
     */
    override fun onBackPressed() {
        this.onNavigateUpClicked()
    }

    override fun onDestroy() {
        // Observers are removed before the base class tears down the activity.
        mViewModel.editKeyWord.removeObservers(this)
        super.onDestroy()
    }


    override fun onNavigateRightClicked() {
        var key = (mViewModel.editKeyWord.value ?: " ").toString()
        // Blank input is rejected only in modes 2, 6, 0 and 7; modes 1, 3, 4 and 5 may save blank
        // text, which becomes " " further down.
        if (mViewModel.inputType.value in listOf(2, 6, 0, 7) && key.trim().isEmptyBase()) {
            // Not allowed for empty content editing
            return
        }

        // Normalisation runs before the check below, so the official-name test sees the normalised
        // text.
        if (mViewModel.inputType.value in listOf(2, 4, 5, 6, 0)) {
            // Normalize the nickname text
            key = g2.J(key)
        }
        if (mViewModel.inputType.value in listOf(2, 4, 5, 6, 0)) {
            // Reject text containing the official account name
            if (key.contains(getString(mainString.haiou_official))) {
                this.toast(
                    "不能包含'${this.getString(mainString.haiou_official)}'"
                )
                return
            }
        }
        // Mode 6 always sends the name and card id; "nicknameEmoji" is added only when the
        // selection differs from the user's stored one, with a cleared selection sent as " ".
        if (mViewModel.inputType.value == 6) {
            // 请求接口
            val maps = hashMapOf<String, String>(
                Pair("nickName", key),
                Pair("cardId", cardId.toString())
            )
            val oldEmoji = emojiUrl
            val user = mViewModel.user
            if (oldEmoji != user?.nicknameEmoji) {
                maps["nicknameEmoji"] = emojiUrl ?: " "
            }
            mViewModel.onlyPersonalData(maps)
            return
        } else if (mViewModel.inputType.value == 0) {
            val maps = HashMap<String, String>()
            val oldEmoji = emojiUrl
            val user = mViewModel.user
            if (oldEmoji != user?.nicknameEmoji) {
                maps["nicknameEmoji"] = emojiUrl ?: " "
            }
            if (key != mViewModel.user?.nickName) {
                maps["nickName"] = key
                // Changing a name held with a unique-name card asks for confirmation first, and
                // the request is sent only from confirm().
                if (mViewModel.user?.only == 1) {
                    showMessageDialog(
                        "您当前是唯一昵称，修改后将失去唯名卡标识，是否确定修改？",
                        object : ICustomDialog {
                            override fun cancel() {}

                            override fun confirm() {
                                mViewModel.onlyPersonalData(maps)
                            }
                        }
                    )
                    return
                }
            }
            mViewModel.onlyPersonalData(maps)
            return
        }
        // Remaining modes hand the text back to the caller instead of saving it; blank text is
        // returned as " ".
        val cont = if (key.isEmptyBase()) " " else key
        val intent = Intent().apply {
            putExtra("content", cont)
            if (mViewModel.inputType.value == 2) {
                // The group emoji is returned only when the caller supplied one and the selection
                // changed from it.
                if (getIntent().hasExtra("nicknameEmoji") && emojiUrl != getIntent().getStringExtra("nicknameEmoji")) {
                    putExtra("nicknameEmoji", emojiUrl ?: " ")
                }
            }
            putExtra("type", mViewModel.inputType.value)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onNavigateUpClicked() {
        // Only mode 7 with non-blank text asks before discarding; every other case closes
        // immediately.
        if (mViewModel.inputType.value == 7 && mViewModel.editKeyWord.value?.isNotBlank() == true) {
            showMessageDialog(
                "退出后将不保存当前编辑的自动回复内容，确定退出吗？",
                "确定",
                true,
                object : ICustomDialog {
                    override fun cancel() {}

                    override fun confirm() {
                        finish()
                    }
                }
            )
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // 编辑昵称时查询唯名卡
        if (mViewModel.inputType.value == 0 || mViewModel.inputType.value == 6) {
            mViewModel.voucher()
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Title per mode, falling back to the mode 0 title; mode 3 also paints the root white.
        val title = when (mViewModel.inputType.value) {
            1 -> getString(R.string.set_title2)
            2 -> getString(R.string.set_title3)
            3 -> {
                db.root.setBackgroundColor(color.white.getKtxColor())
                getString(R.string.set_title4)
            }
            4 -> getString(R.string.set_title5)
            5 -> getString(R.string.set_title6)
            6 -> getString(R.string.set_title7)
            7 -> getString(R.string.set_title8)
            else -> getString(R.string.set_title1)
        }
        val options = ToolBarOptions()
        options.titleString = title
        options.rightString = getString(commonString.finish)
        setToolBar(options)
    }

    override fun onBindViewModel(binding: ActivityEditUserInfoBinding) {
        // A missing "type" extra gives mode 0, the plain nickname editor.
        mViewModel.inputType.value = intent.getIntExtra("type", 0)
        binding.viewModel = mViewModel

        mViewModel.inputCount.value = 0
        mViewModel.editKeyWord.observe(this) { onBindViewModelLambda1(binding, it) }

        intent.getStringExtra("content")?.let {
            // The LiveData gets the trimmed text while temp keeps the untrimmed original.
            mViewModel.editKeyWord.value = it.trim()
            temp = it
        }
        binding.run {
            // Caps the field width at the screen width minus 100dp.
            val maxTextWidth = screenWidth - 100.dip2px()
            etInput.maxWidth = maxTextWidth
            spanView.setOnClickListener { onInputFocusClicked(binding, this@EditUserInfoActivity, it) }
            val clearBtn = ivClear
            // Tapping the shown emoji clears the selection, so a later save sends or returns " "
            // for it.
            ivEmoji.doClick {
                emojiUrl = null
                db.ivEmoji.setImageDrawable(null)
                db.ivEmoji.gone()
            }
            clearBtn.doClick(EditUserInfoClearEmojiListener(binding, this@EditUserInfoActivity))
            // inputMax is set to 100 for mode 1, 160 for mode 3 and 60 for mode 7; other modes
            // keep the view model's existing value. Modes 2, 6 and the default also build the
            // emoji grid.
            when (mViewModel.inputType.value) {
                1 -> {
                    etInput.hint = getString(R.string.set_text2)
                    clearBtn.gone(); mViewModel.inputMax.value = 100
                }
                2 -> {
                    etInput.hint = getString(R.string.set_text3)
                    mViewModel.maxLines.value = true
                    db.ivEmoji.visible()
                    showNickEmoji()
                }
                3 -> {
                    etInput.hint = getString(R.string.set_text4)
                    clearBtn.gone(); mViewModel.inputMax.value = 160
                }
                4 -> {
                    etInput.hint = getString(R.string.set_text5)
                    mViewModel.maxLines.value = true
                }
                5 -> {
                    etInput.hint = getString(R.string.set_text6)
                    mViewModel.maxLines.value = true
                }
                6 -> {
                    cardId = getIntent().getStringExtra("cardId") ?: ""
                    etInput.hint = getString(R.string.set_text1)
                    mViewModel.maxLines.value = true
                    db.ivEmoji.visible()
                    mViewModel.isOnlyLayout.value = 0
                    etInput.setCompoundDrawablesWithIntrinsicBounds(mipmap.my_data_nameonly, 0, 0, 0)
                    showNickEmoji()
                }
                7 -> {
                    etInput.hint = getString(R.string.set_text7)
                    clearBtn.gone(); mViewModel.maxLines.value = false; mViewModel.inputMax.value = 60
                    etInput.apply {
                        layoutParams.height = this@EditUserInfoActivity.dp2px(230)
                        gravity = Gravity.TOP or Gravity.LEFT
                    }
                }
                else -> {
                    etInput.hint = getString(R.string.set_text1)
                    mViewModel.isShowOnly.value = 0
                    mViewModel.maxLines.value = true
                    showNickEmoji()
                }
            }
        }
    }

    /**
     * Text longer than inputMax is cut back and the cursor moved to the end; with inputMax 60, a
     * 65-character paste keeps the first 60. inputCount then records the incoming length. In modes
     * 0, 2, 4, 5 and 6, text with emoji is replaced by temp and is not accepted.
     */
    private fun onBindViewModelLambda1(binding: ActivityEditUserInfoBinding, s: CharSequence) {
        val inputStr = s.toString()
        binding.etInput.let { edtinput ->
            val length = s.length
            if (length > mViewModel.inputMax.value!!) {
                val cutStr = inputStr.substring(0, mViewModel.inputMax.value!!)
                edtinput.setText(cutStr)
                edtinput.setSelection(cutStr.length)
            }
        }
        mViewModel.inputCount.value = s.length
        if (mViewModel.inputType.value in listOf(0, 2, 4, 5, 6)) {
            if (inputStr.containsEmoji()) {
                toast("禁止输入表情")
                if (temp != inputStr) {
                    binding.etInput.setText(temp)
                }
                return
            }
        }
        temp = inputStr
    }

    /**
     * Both posting paths go to the main handler; postAtTime uses the activity as the token, so its
     * callbacks can be removed together by token.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    companion object {
        /**
         * Makes the input focusable, moves the cursor to the end of the text and opens the soft
         * keyboard.
         */
        private fun onInputFocusClicked(
            binding: ActivityEditUserInfoBinding,
            activity: EditUserInfoActivity,
            view: View
        ) {
            binding.etInput.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                setSelection(this.text.length)
                AppUtils.showSoftInput(activity, this)
            }
        }
    }

    /**
     * 展示唯名卡下面的昵称表情
     */
    private fun showNickEmoji() {
        // The root must be a LinearLayout or the cast throws; each call appends one more emoji
        // section to it.
        val rootLayout = db.root as LinearLayout
        val view = layoutInflater.inflate(R.layout.nickname_emoji_layout, rootLayout, false)
        rootLayout.addView(view)
        // A layout lacking either view throws with the missing resource name rather than failing
        // later.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.mRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.mRecyclerView)
            )
        val titleTV = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle)
            )
        val emojiLayout = view as LinearLayout
        recyclerView.apply {
            // A five-column grid with 10dp spacing both ways and a transparent divider colour.
            layoutManager = GridLayoutManager(this@EditUserInfoActivity, 5)
            addItemDecoration(GridItemDecoration(10f.dip2px(), 10f.dip2px(), color.transparent.getKtxColor(), false))
            adapter = emojiAdapter
        }
        // Mode 2 takes the starting emoji from the intent; other modes take it from the cached
        // user, if there is one.
        if (mViewModel.inputType.value == 2) {
            titleTV.text = "万人群可选择群名称后带表情"
            if (intent.hasExtra("nicknameEmoji")) {
                emojiUrl = intent.getStringExtra("nicknameEmoji")
                if (!emojiUrl.isEmptyBase()) {
                    db.ivEmoji.loadIcon(emojiUrl.toString())
                    db.ivEmoji.visible()
                }
            }
        } else {
            mViewModel.user?.let {
                emojiUrl = it.nicknameEmoji
                if (!emojiUrl.isEmptyBase()) {
                    db.ivEmoji.loadIcon(emojiUrl.toString())
                    db.ivEmoji.visible()
                }
            }
        }
        // 获取昵称表情
        mViewModel.getNameEmoji()
        var isVip = true
        // In mode 2, picking is allowed only when "groupCount" is at least 10000, e.g. 12000
        // allows it and 500 does not. In other modes it is allowed only for isSVip() users.
        if (mViewModel.inputType.value == 2 || !isSVip()) {
            if (mViewModel.inputType.value == 2 && intent.getIntExtra("groupCount", 0) >= 10000) {
                isVip = true
            } else {
                isVip = false
            }
        }
        if (!isVip) {
            emojiLayout.isEnabled = false // 禁用用户昵称表情选择
            emojiLayout.alpha = 0.5f
        }
        // Captured as a val so the click listener sees the value decided here.
        val vip = isVip

        // Item clicks change the selection only when picking is allowed; otherwise the grid stays
        // visible but faded.
        emojiAdapter.setOnItemClickListener { _, _, position ->
            if (vip) {
                emojiUrl = emojiAdapter.data[position].imgUrl
                db.ivEmoji.loadIcon(emojiUrl.toString())
                db.ivEmoji.visible()
            }
        }
    }

    /**
     * 显示唯名卡的使用说明
     */
    private fun setOnlyCard(card: UserCoupon) {
        // The chosen card's id is what a later mode 6 save sends.
        cardId = card.id
        // A missing usageCount is shown as 3 and a missing remainUsageCount as 0, so a card with
        // neither set reads as 3 uses with 0 left.
        val maxNum = card.usageCount ?: 3

        db.valueText.text =
            "每张唯名卡可修改${maxNum}次唯一昵称(${maxNum}次修改机会用完后，再次修改昵称，唯名效果实效)，" +
                    "该唯名卡当前剩余次数为${card.remainUsageCount?.toInt() ?: 0}次。"
    }

}
