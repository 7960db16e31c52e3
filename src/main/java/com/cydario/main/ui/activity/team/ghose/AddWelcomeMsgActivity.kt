/*
 * Edits one group housekeeper rule passed in the "model" extra as a HouseKeep: a welcome message,
 * a speech-management keyword, a self-help question and answer, or a timed message, picked by its
 * rule type. onViewCreated copies the rule's id, group and type into EditGroupHoseViewModel,
 * shapes the layout for that type and fills the inputs. Text watchers and picker results then call
 * vailFinish to enable the done button. Pressing done asks the view model to verify the text. When
 * the uiState observer sees a passed check it sends the final rule, and once the save is reported
 * it returns RESULT_OK and finishes.
 */
package com.cydario.main.ui.activity.team.ghose

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.velretia.socket.log.logw
import com.lxj.xpopup.XPopup
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.removeSpecialChar
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.gson.asGsonList
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.main.R
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.main.constant.GroupHoseSetType
import com.cydario.main.databinding.MainActivityAddWelMsgGhouseLayout2Binding
import com.cydario.main.ui.view.SetTimeerDialog
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel
import app.common2.HandlerPoster
import java.util.concurrent.CancellationException
import com.cydario.commonlib.R as CommonR

// 群管家规则编辑页：欢迎语、关键字、自助问答、定时消息
class AddWelcomeMsgActivity : BaseTitleActivity<MainActivityAddWelMsgGhouseLayout2Binding, EditGroupHoseViewModel>() {

    /**
     * Routes immediate posts through postDelayed with zero delay, so they take the same path as
     * delayed ones.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    /**
     * Posts on the shared main handler with this activity as the token, so runnables queued here
     * are tagged with it.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    // 输入框内容的固定前缀，前 flagLength 个字符以灰色显示
    private var flag = "@新成员 "
    /**
     * Number of prefix characters drawn in grey, and the cursor position at which a damaged prefix
     * is restored. It is 4 for the welcome prefix and 5 for the timed prefix, one less than each
     * prefix's length, so the trailing space is not coloured.
     */
    private var flagLength = 4
    /**
     * Keywords of a self-help answer; the adapter shows this same list, and onActivityResult edits
     * it in place.
     */
    private val keyWords by lazy { arrayListOf<String>() }
    private val adapter by lazy {
        KeyWordAdapter(activity = this, layoutId = R.layout.item_add_key_word_wm_layout)
    }


    /**
     * Send time of a timed message, from the stored rule or the time dialog; vailFinish requires
     * it to be non-blank for that type.
     */
    internal var timeSlot: String? = null

    /**
     * Repeat rule of a timed message: "day" or a comma-separated list of keys looked up in weeks.
     * It stays null until a timed rule sets it to empty, and it is passed to the rule picker only
     * when non-null.
     */
    private var cycle: String? = null

    private val weeks by lazy { TextWeeksProvider() }
    /**
     * Limit shown in the counter; 50 by default, raised to 500 for self-help answers and timed
     * messages, whose input filter also allows the prefix length on top.
     */
    private var max = 50


    private fun vailFinish() {
        //要再完成按钮上判断校验
        val right = if (mViewModel.type == GroupHoseSetType.WELCOME_GROUP) {
            val content = vt.etInput.text.toString().replace(flag, "").trim()
            !content.isEmptyBase()
        } else if (mViewModel.type == GroupHoseSetType.SELF_HELP_QA) {
            val title = vt.etInput.text.toString().trim()
            val content = vt.etTitle.text.toString().trim()

            !title.isEmptyBase() && !content.isEmptyBase()


        } else if (mViewModel.type == GroupHoseSetType.TIMED_MESSAGES) {
            val content = vt.etInput.text.toString().replace(flag, "").trim()

            !content.isEmptyBase() && !timeSlot.isNullOrBlank()

        } else {
            val content = vt.etTitle.text.toString().trim()
            !content.isEmptyBase()
        }


        setRightEnabled(right)

    }

    override fun viewBindingContent(): MainActivityAddWelMsgGhouseLayout2Binding {
        return MainActivityAddWelMsgGhouseLayout2Binding.inflate(layoutInflater, vb.contentContainer, true)
    }

    /**
     * Hands the shared main-thread handler to the base class.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun createObserver() {
        // One state may carry several flags, so each check runs on its own rather than as
        // exclusive cases.
        mViewModel.uiState.observe(this) { uiModel ->
            if (uiModel.showProgress) {
                showLoading()
            }

            // Verification passed: both fields are read again and sent, with the prefix stripped
            // for welcome and timed rules so only the user's words are saved.
            if (uiModel.verifyMsg) {

                val title = vt.etTitle.text.toString()

                var content = vt.etInput.text.toString()

                if (mViewModel.type == GroupHoseSetType.WELCOME_GROUP || mViewModel.type == GroupHoseSetType.TIMED_MESSAGES) {

                    content = content.removePrefix(flag)

                }

                mViewModel.setGroupHousekeep(key = title, content = content, timeSlot = timeSlot, cycle = cycle, keyWords = keyWords)

            }

            uiModel.showError?.let {
                dismissLoading()
                toast(it)
            }

            // A reported save closes the page with RESULT_OK and an empty intent.
            if (uiModel.setGroupHousekeep) {
                toast("保存成功")
                dismissLoading()
                setResult(Activity.RESULT_OK, Intent())
                finish()

            }
        }
    }

    override fun onRightClickListener(view: View) {
        val title = vt.etTitle.text.toString()
        val content = vt.etInput.text.toString()
        // Nothing happens when both fields are empty. Otherwise the two texts are joined and
        // checked by the view model, and the answer comes back through uiState. For welcome and
        // timed rules the joined text still includes the prefix.
        if (content.isEmptyBase() && title.isEmptyBase()) {

        } else {
            mViewModel.verifyMsg(content + title)
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Repeat-rule picker result: the "cycle" value is kept for saving, its "content"
                // label is shown, then the done button is checked again.
                11 -> {
                    cycle = data?.getStringExtra("cycle") ?: ""
                    vt.tvSelectReset.text = data?.getStringExtra("content") ?: ""
                    vailFinish()
                }
                1111 -> {
                    AppUtils.hideInputMethod(this)

                    val keys = data?.getStringExtra("keyWord") ?: ""

                    val index = data?.getIntExtra("index", 0) ?: 0

                    // An index inside the list replaces that keyword. -1, sent by the add button,
                    // or any index past the end appends. For example, with two keywords, index 1
                    // replaces the second and -1 adds a third, which hides the add button.
                    if (keyWords.size > index && index != -1) {
                        keyWords[index] = keys
                    } else {
                        keyWords.add(keys)
                    }

                    vt.tvAddKeys.setKtxVisible(keyWords.size < 3)

                    adapter.notifyDataSetChanged()

                }
            }

        }

    }


    override fun onViewCreated(savedInstanceState: Bundle?) {

        // Without a rule to edit the page closes at once.
        if (!intent.hasExtra("model")) {
            finish()
            return
        }

        val model = intent.getSerializableExtra("model") as HouseKeep


        mViewModel.type = GroupHoseSetType.typeOfValue(model.ruleType)
        mViewModel.modelId = model.id
        mViewModel.sessionId = model.groupId

        // Each branch adjusts the layout for its rule type and yields the page title.
        val title = when (mViewModel.type) {
            GroupHoseSetType.SPEECH_MANAGEMENT -> {

                mViewModel.punishWay = model.punishWay
                mViewModel.prohibitSpeakTime = model.prohibitSpeakTime

                vt.tvTitle1.gone()
                vt.titleLayout.visible()
                vt.contentLayout.gone()
                vt.etTitle.hint = "请输入关键字"

                vt.tvTitle2.text = "设置关键字时不可输入标点符号"

                "添加关键字"
            }
            GroupHoseSetType.SELF_HELP_QA -> {
                max = 500
                vt.titleLayout.visible()
                vt.line.gone()
                vt.tvCount.text = "0/$max"
                vt.etInput.filters = arrayOf(InputFilter.LengthFilter(flag.length + max))
                vt.etInput.setHint("请输入答案")
                vt.etInput.isMoveSelection(false)
                vt.addKeyWordsLayout.visible()
                "添加自助问答"
            }
            // The timed prefix is written into the input before the watcher is attached, so this
            // setText skips the prefix logic.
            GroupHoseSetType.TIMED_MESSAGES -> {

                max = 500
                cycle = ""
                vt.titleLayout.gone()
                vt.contentLayout.visible()
                vt.layoutSelectTime.visible()
                vt.layoutSelectReset.visible()
                flag = "@全体成员 "
                flagLength = 5

                vt.etInput.setText(flag.getSpanColor(0, flagLength, getKtxColor(CommonR.color.color_cccccc)))

                vt.etInput.filters = arrayOf(InputFilter.LengthFilter(flag.length + max))
                vt.etInput.flagLength = flag.length
                vt.etInput.setSelection(flag.length)
                vt.tvCount.text = "0/$max"

                "添加定时消息"

            }
            else -> {
                // Welcome rule: flagLength becomes 4, which covers the prefix without its trailing
                // space.
                flagLength = flag.length - 1
                vt.etInput.setText(flag.getSpanColor(0, flagLength, getKtxColor(CommonR.color.color_cccccc)))
                vt.etInput.setSelection(flag.length)
                "添加欢迎语"
            }
        }


        setTitle(title)
        setRightActionBar(null, "完成")
        // Starts disabled; vailFinish turns it on once the input is complete.
        setRightEnabled(false)


        vt.etInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                try {

                    if (mViewModel.type == GroupHoseSetType.WELCOME_GROUP || mViewModel.type == GroupHoseSetType.TIMED_MESSAGES) {

                        // 光标删进前缀时恢复前缀
                        if (vt.etInput.selectionEnd == flagLength && !s.toString().startsWith(flag)) {


                            // The cursor sits at flagLength when the prefix's trailing space was
                            // just deleted; the first flagLength characters are dropped and the
                            // full prefix is put back. For example, "@新成员hi" with the cursor at 4
                            // becomes "@新成员 hi" with the cursor at 5.
                            vt.etInput.setText((flag + s.toString().substring(flagLength, s!!.length))
                                .getSpanColor(0, flagLength, getKtxColor(CommonR.color.color_cccccc)))

                            vt.etInput.setSelection(flag.length)

                            // setText runs this watcher again, which updates the counter and the
                            // button, so this pass stops here.
                            return

                        }
                        // Text that lacks the prefix, such as when all text is replaced by new
                        // typing, gets the prefix put in front, and the cursor moves to the end.
                        if (!s.isNullOrBlank() && !s.toString().startsWith(flag)) {
                            vt.etInput.setText(flag.plus(s).getSpanColor(0, flagLength, getKtxColor(CommonR.color.color_cccccc)))
                            vt.etInput.setSelection((flag.plus(s)).length)
                        }

                        // The counter leaves out the prefix, so "@全体成员 hello" shows 5/500.
                        vt.tvCount.text = "${s.toString().replace(flag, "").length}/$max"
                        vailFinish()
                    } else {
                        vailFinish()
                        // Other types count every character of the field.
                        vt.tvCount.text = "${s.toString().length}/$max"
                    }
                } catch (e: Throwable) {
                    // Cancellation is not logged; other failures are logged and the text stays as
                    // typed.
                    if (e !is CancellationException) {
                        LogUtilBase.w(e)
                    }
                }
            }
        })

        vt.etTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {

                    if (mViewModel.type == GroupHoseSetType.SPEECH_MANAGEMENT) {
                        // 去除不允许输入的字符

                        val tmp =  s.toString().removeSpecialChar()

                        // The text is written back only when characters were removed; the write
                        // re-enters this watcher, which then finds nothing to strip and stops.
                        if(tmp != s.toString()){
                            vt.etTitle.setText(tmp)
                            vt.etTitle.setSelection(tmp.length)
                        }


                    }

                    vailFinish()

                    // The title counter shows length against 20.
                    vt.tvCountKey.text = "${
                        s.toString().length
                    }/20"

                } catch (e: Throwable) {
                    if (e !is CancellationException) {
                        LogUtilBase.w(e)
                    }
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        val content = model.content

        if (mViewModel.type == GroupHoseSetType.SPEECH_MANAGEMENT) {
            if (!content.isNullOrBlank()) {
                vt.etTitle.setText(content)
            }
        } else if (mViewModel.type == GroupHoseSetType.SELF_HELP_QA) {

            // Only self-help rules use the keyword list.
            vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
            vt.mRecyclerView.adapter = adapter


            model.answer.takeIf { !it.isNullOrBlank() }?.let {
                vt.etInput.setText(it)
            }
            if (!content.isNullOrBlank()) {
                vt.etTitle.setText(content)
            }
            // 设置关键字记得x要过滤

            model.keywords?.let {

                try {
                    // Backslashes are removed first, so an escaped string such as [\"a\"] parses
                    // as ["a"]. Gson is tried first, then fastjson, and text that neither can read
                    // gives an empty list.
                    var newList = it.replace("\\", "")

                    val tmp = try {
                        getAppGson().fromJson<List<String>>(newList, object : com.google.gson.reflect.TypeToken<List<String>>() {}.type)
                    } catch (e: Exception) {
                        try {
                            logw("转换失败", "json")
                            JSON.parseArray(newList, String::class.java)
                        } catch (e: Exception) {
                            null
                        }

                    } ?: arrayListOf<String>()


                    keyWords.apply {
                        addAll(tmp)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The add button shows only while fewer than three keywords are stored, also
                    // when parsing failed.
                    vt.tvAddKeys.setKtxVisible(keyWords.size < 3)
                }
            }


            // The adapter receives keyWords itself, which onActivityResult later changes in place
            // before notifyDataSetChanged.
            adapter.setNewInstance(keyWords)

            vt.tvAddKeys.setOnClickDelayedListener {
                val intent = Intent(this, AddKeyWordsActivity::class.java)
                // -1 marks a new keyword, so the result is appended.
                intent.putExtra("index", -1)
                startActivityForResult(intent, 1111)
            }

        } else if (mViewModel.type == GroupHoseSetType.TIMED_MESSAGES) {
            model.timeSlot.takeIf { !it.isNullOrBlank() }?.let {
                vt.tvSelectTime.setText(model.timeSlot.toString())
                this.timeSlot = model.timeSlot
            }
            model.cycle.takeIf { !it.isNullOrBlank() }?.let {
                // "day" is shown as 每天. Otherwise each comma-separated key found in weeks adds its
                // label and a space, and keys not found are skipped.
                val w = StringBuffer()
                this.cycle = model.cycle
                if (model.cycle != "day") {

                    cycle?.split(",")?.forEach {
                        if (weeks.containsKey(it)) {
                            w.append("${weeks[it].toString()} ")
                        }
                    }

                } else if (cycle == "day") {
                    w.append("每天")
                }
                vt.tvSelectReset.text = w

            }
            if (content?.isBlank() == false) {
                // Stored content is kept without the prefix, so the prefix is put back in front
                // here.
                vt.etInput.setText((flag + content).getSpanColor(0, flagLength, getKtxColor(CommonR.color.color_cccccc)))
            }

        } else {

            if (content?.isBlank() == false) {
                vt.etInput.setText((flag + content).getSpanColor(0, flagLength, getKtxColor(CommonR.color.color_cccccc)))
            }

        }


        // The time picked in the dialog is stored as timeSlot and shown, then the done button is
        // checked again.
        vt.layoutSelectTime.setOnClickDelayedListener {
            XPopup.Builder(this)
                    .hasShadowBg(true)
                    .asCustom(SetTimeerDialog(this, object : BaseCallBack { override fun callBack(time: Any) {
                        vt.tvSelectTime.text = time.toString()
                        timeSlot = time.toString()
                        vailFinish()
                    } }))
                    .show()
        }

        vt.layoutSelectReset.setOnClickDelayedListener {
            val intent = Intent(this, SelectResetRuleActivity::class.java)
            // The current repeat rule is passed along when set; the reply arrives in
            // onActivityResult under request code 11.
            cycle?.let { intent.putExtra("cycle", it) }
            startActivityForResult(intent, 11)
        }

    }


}
