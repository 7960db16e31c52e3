/*
 * Lets the user create a group relay (a sign-up list) or open an existing one, and builds its
 * request in the view model's att object before sending. onViewCreated picks the mode from the
 * "title" extra. In create mode it fills in default content, an example row, one own row and a
 * deadline. In the other mode it waits for getRelayInfo and then rebuilds locked rows in
 * createObserver. Rows the user adds on this screen are collected in listItems. setRightEnabled
 * re-checks title, deadline and row content after every edit. onRightClickListener removes
 * duplicate contents before sendRelay passes the activity to createRelay.
 */
package com.cydario.main.ui.activity.team.relay

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.velretia.socket.uikit.attachment.RelayItem
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.toProtect
import com.cydario.commonlib.R.color
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.databinding.ActivityCreateRelayLayoutBinding
import com.cydario.main.databinding.ItemRalayLayoutBinding
import com.cydario.main.ui.viewmodel.team.RelayViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import widget.picker.DateTimePicker

class CreateRelayActivity : BaseTitleActivity<ActivityCreateRelayLayoutBinding, RelayViewModel>() {

    /**
     * Falls back to the logged-in user's nickname when the intent has no "nick_name" extra; it can
     * still be null, so rows then start with an empty prefix.
     */
    private val name by lazy { intent.getStringExtra("nick_name") ?: loginUserInfo()?.nickName }
    /**
     * Only the value 1 masks the initiator name in createObserver; a missing extra reads as 0 and
     * leaves it unmasked.
     */
    private val protect by lazy { intent.getIntExtra("protect", 0) }

    //用于控制输入框
    private var index = 0

    //批量添加接龙内容
    private val listItems = mutableListOf<RelayItem>()

    /**
     * Inflated straight into the base title layout's content container, which is why
     * attachToParent is true.
     */
    override fun viewBindingContent(): ActivityCreateRelayLayoutBinding =
        ActivityCreateRelayLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitleOrRight("接龙", "发送")

        // Changing the deadline goes through the picker, which enforces the five-minute to
        // seven-day window.
        vt.llDeadline.doClick {
            this.showDeadlinePicker()
        }

        // Post-increment numbers the new row from the current index and then advances it, so rows
        // keep counting on after any existing rows.
        vt.ivAdd.doClick {
            addParticipantRow(index++)
            setRightEnabled()
        }

        //编辑时，进行回显,保存这三个固定参数
        mViewModel.att.groupId = intent.getStringExtra("id")
        // A "title" extra marks an existing relay: the content is locked and the rest of the
        // screen is filled only when getRelayInfo arrives in createObserver.
        if (intent.hasExtra("title")) {
            mViewModel.att.newRelay = 1
            mViewModel.att.title = intent.getStringExtra("title")
            vt.tvCount.gone()
            vt.etContent.setEnabled(false)
            vt.etContent.setClickable(false)
            mViewModel.getRelayInfo()
        } else {
            vt.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Registered before the default text is set, so the setText below already runs it:
                // "#接龙\n" shows 4/150 and stores the title "#接龙" without its trailing newline.
                override fun afterTextChanged(s: Editable?) {
                    vt.tvCount.text = "${s?.length ?: 0}/150"
                    mViewModel.att.title = s.toString().removeSuffix("\n")
                    setRightEnabled()
                }
            })
            mViewModel.att.newRelay = 0
            vt.etContent.setText("#接龙\n")
            mViewModel.att.userId = ConfigOptions.loginId
            // -1 builds the example-format row, then the user's own row is numbered 1 and index
            // becomes 1.
            addParticipantRow(-1)
            addParticipantRow(index++)
            // 432000000 ms is five days, so a new relay defaults to a deadline five days from now.
            mViewModel.att.endTime = currentTimeMillis() + 432000000
            vt.tvDeadline.text = "截止时间：" +
                DateUtils.dateString(mViewModel.att.endTime ?: 0L, "M月d日 HH:mm")
        }
        // Runs once for both modes so the send button starts in the right state before any edit.
        setRightEnabled()
    }

    override fun onRightClickListener(view: View) {
        val title = mViewModel.att.title
        if (title.isEmptyBase()) {
            toast("请输入接龙内容")
            return
        }
        if (mViewModel.att.endTime == null) {
            toast("请选择接龙截止时间")
            return
        }
        val timeFinish = mViewModel.att.endTime
        val currentTimeMillis = currentTimeMillis()
        // The earlier null check on endTime makes this non-null assertion hold.
        val timeDifference = timeFinish!! - currentTimeMillis

        // 判断接龙时间是否已截止
        if (timeDifference <= 0) {
            toast("接龙时间已截止")
            return
        }
        if (listItems.isEmpty()) {
            toast("请填写接龙格式")
            return
        }

        if (mViewModel.att.relayItem == null) {
            mViewModel.att.relayItem = arrayListOf()
        }
        //检查接龙内容是否有重复
        val existingItems = mViewModel.att.relayItem!!.filter { item -> listItems.none { it === item } }
        val mutableList = (existingItems + listItems).filter {
            !it.content.isNullOrEmpty()
        }
        val seenContents = HashSet<String?>()
        val uniqueByName = mutableListOf<RelayItem>()
        for (item in mutableList) {
            // HashSet.add returns false for a content already seen, so the first row with each
            // content is kept and later copies are dropped.
            if (seenContents.add(item.content)) {
                uniqueByName.add(item)
            }
        }
        val mutableList1 = existingItems
        // If deduplication leaves no more items than the server already had, no new distinct
        // content was added. For example, 3 existing items plus 1 new row that repeats one of them
        // gives 3 unique items, so sending is refused.
        if (mutableList1 != null && uniqueByName.size == mutableList1.size) {
            toast("请检查接龙内容，不可重复")
            return
        }
        // A smaller unique count means some new rows repeated or were blank. For example, 2
        // existing rows plus 2 new rows, one of them blank, give 3 out of 4, so the user must
        // confirm before the reduced list is sent.
        if (uniqueByName.size < existingItems.size + listItems.size) {
            showMessageDialog(
                "重复内容将不计入接龙结果",
                "继续发送",
                true,
                object : ICustomDialog {
                    override fun cancel() {}
                    override fun confirm() {
                        mViewModel.att.relayItem = uniqueByName
                        this@CreateRelayActivity.sendRelay()
                    }
                }
            )
        } else {
            mViewModel.att.relayItem = uniqueByName
            sendRelay()
        }
    }

    /**
     * The keyboard is hidden before the request so it doesn't stay over the screen while
     * createRelay runs.
     */
    private fun sendRelay() {
        AppUtils.hideInputMethod(this)
        mViewModel.createRelay(this)
    }

    /**
     * The send button needs a non-empty title, a chosen deadline and at least one row added on
     * this screen with content. Locked rows from the server don't count toward that content.
     */
    fun setRightEnabled() {
        var isAddContent = false
        for (relayItem in listItems) {
            if (!relayItem.content.isEmptyBase()) {
                isAddContent = true
            }
        }
        vb.tvRight.setEnabled(
            !mViewModel.att.title.isEmptyBase()
                    && mViewModel.att.endTime != null
                    && (isAddContent == true)
        )
    }

    /**
     * position -1 builds the example row, whose text writes to att.example. Other positions show
     * position + 1 as the label. With editNumber the row shows that item greyed out and read-only.
     * Without it, the row is a new own row tracked in listItems.
     */
    private fun addParticipantRow(position: Int = -1, editNumber: RelayItem? = null) {
        val inflater = LayoutInflater.from(this)
        val rowBinding = ItemRalayLayoutBinding.inflate(inflater, vt.itemContainer, true)

        val etName = rowBinding.etName
        val tvIndex = rowBinding.tvIndex

        if (position == -1) {
            etName.hint = "可填写接龙格式"
            etName.setText(mViewModel.att.example ?: "")
            tvIndex.text = "例"
            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mViewModel.att.example = s.toString()
                }
            })
        } else {
            tvIndex.text = "${position + 1}"
            if (editNumber != null) {
                etName.setText(editNumber.content ?: "")
                etName.isEnabled = false
                etName.setTextColor(
                    ContextCompat.getColor(
                        this,
                        color.color_999999
                    )
                )
                etName.isClickable = false
            } else {
                // The listener is attached after this setText, so the name prefix is not copied
                // into the item's content until the user edits the row.
                etName.setText((name ?: "") + "  ")
                val relayItem = RelayItem(ConfigOptions.loginId, name)
                listItems.add(relayItem)
                etName.doAfterTextChanged {
                    relayItem.content = it?.toString()
                    setRightEnabled()
                }
            }
        }
    }

    /**
     * One observer handles all UI-state fields: loading, loaded relay details, the initiator's
     * member details and errors.
     */
    override fun createObserver() {
        mViewModel.uiState.observe(this) {

            if (it.showProgress) showLoading()

            if (it.getRelayInfo) {
                dismissLoading()
                vt.etContent.setText(mViewModel.att.title)
                val time = SimpleDateFormat("M月d日 HH:mm", Locale.CHINA)
                val timeFinish = time.format(Date(mViewModel.att.endTime ?: 0L))
                if (mViewModel.att.example != null) {
                    // Called with the default position, so this builds the example row only when
                    // the loaded relay has a format example.
                    addParticipantRow()
                }
                mViewModel.att.relayItem?.forEachIndexed { _, relayItem ->
                    addParticipantRow(index++, relayItem)
                }
                if (mViewModel.att.endTime != null) {
                    // A relay whose deadline has passed becomes read-only: the send button is
                    // hidden and the add button is dimmed and disabled.
                    if (mViewModel.att.endTime!! <= currentTimeMillis()) {
                        vb.tvRight.gone()
                        vt.ivAdd.alpha = 0.5F
                        vt.ivAdd.setEnabled(false)
                        vt.tvDeadline.text = "已于" + timeFinish + "截止"
                    } else {
                        vt.tvDeadline.text = "截止时间：" + timeFinish
                        setRightEnabled()
                    }
                } else {
                    vt.tvDeadline.text = "截止时间：" + timeFinish
                    setRightEnabled()
                }
            }

            // 群成员详细
            val groupMemberDetail = it.getGroupMemberDetail
            groupMemberDetail?.let {
                vt.createLayout.visible()
                vt.ivAvatar.loadAvatar(it.portrait, isCircular = true)
                val characterName1 =
                    it.name.toProtect(protect == 0x01)
                // The participant count is the size of the loaded item list at the moment this
                // update arrives.
                vt.tvCreateInfo.text = "由 $characterName1 发起接龙，共${(mViewModel.att.relayItem?.size ?: 0)}人参与"
            }

            //错误提示
            it.showError?.let { errorMsg ->
                toast(errorMsg)
                dismissLoading()
            }
        }
    }

    override fun onDestroy() {
        // Hides the keyboard before the base class tears the activity down.
        AppUtils.hideInputMethod(this)
        super.onDestroy()
    }

    //选择截止时间
    private fun showDeadlinePicker() {
        // 300000 ms is five minutes, the earliest deadline the picker offers; the latest is seven
        // days (604800000 ms) from now.
        val earliest = DateUtils.dateString(
            currentTimeMillis() + 300000,
            "yyyy-MM-dd HH:mm"
        )
        DateTimePicker(
            this, { s ->
                val endTime = DateUtils.dateStringToMillis(s!!, "yyyy-MM-dd HH:mm")
                // The picked time is stored before the range checks, and only the in-range branch
                // updates the deadline label and the send button.
                mViewModel.att.endTime = endTime
                if (endTime < currentTimeMillis()) {
                    toast("截止时间太短")
                } else if (endTime - currentTimeMillis() >= 604800000L) {
                    toast("截止时间不能大于7天")
                } else {
                    vt.tvDeadline.text = "截止时间：" +
                        SimpleDateFormat("M月d日 HH:mm", Locale.CHINA)
                            .format(
                                Date(endTime)
                            )
                    setRightEnabled()
                }
            },
            earliest,
            DateUtils.dateStringDef(currentTimeMillis() + 604800000)
        ).run {
            setTitle("设置截止时间")
            setCancelable(false)
            initPicker()
            show(earliest)
        }
    }

}
