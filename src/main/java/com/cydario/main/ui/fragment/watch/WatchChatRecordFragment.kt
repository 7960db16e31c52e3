/*
 * Shows a chat's message history in a MessageListPanelEx, with a keyword search box whose results
 * go to a separate list, plus bulk-selection radio buttons and a report tip chosen by the view
 * model's container type. Typed text is stored in words. A search action or clearing the box runs
 * updateSearch on IO, which queries MsgManager, filters the results and hands them to the adapter
 * on the main thread. When screenNotice is 0, screenshots are reported through the view model. The
 * posting overrides send runnables to HandlerPoster.mainHandler.
 */
package com.cydario.main.ui.fragment.watch

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.common2.HandlerPoster
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.uikit.attachment.FileAttachment
import com.velretia.socket.uikit.attachment.ReplyAttachment
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.widget.shot.ScreenShotHelper
import com.cydario.main.R
import com.cydario.main.databinding.MainFramgentChatRecordLayoutBinding
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import com.cydario.main.widget.MessageListPanelEx
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WatchChatRecordFragment: BaseVBFragment<MainFramgentChatRecordLayoutBinding,MessageViewModel>(
) {

    /**
     * Created in onViewCreated and null before that, so callers use safe calls.
     */
    var messageListPanel: MessageListPanelEx? = null

    private var mScreenShotHelper: ScreenShotHelper? = null

    /**
     * Current search text, written by afterTextChanged and read by updateSearch on the IO thread.
     */
    var words = ""

    // 搜索结果列表
    val adapter = object : BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.main_item_chat_record_layout) {
        // Binds only item.message, whatever kind of attachment matched.
        override fun convert(holder: BaseViewHolder, item: ChatMessage) {
            holder.setText(R.id.tvContent, item.message)
        }
    }

    /**
     * Requested with isActivity = true; container and screenNotice are read from it later.
     */
    override fun createViewModel(): MessageViewModel {
        return getViewModel(MessageViewModel::class.java, isActivity = true)
    }


    /**
     * Zero-delay post goes through postDelayed rather than posting directly.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * The fragment is passed as the token, so callbacks posted here can be removed by that token.
     */
    override fun postAtTime(runnable: Runnable, l: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, l)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }


    /**
     * Walks items from last to first, checking up to count non-notice messages, unchecking the
     * rest and setting notice messages to null. Example: five items with the last a notice and
     * count 3 gives index 4 null, indexes 3, 2 and 1 true, and index 0 false.
     */
    private fun changeCount(count: Int) {
        var count = count
        val size = messageListPanel?.items?.size ?: 0
        // The lower bound evaluates to 0, so every index is visited; with size 0 the loop does not
        // run.
        for (i in size - 1 downTo -1 + 1) {
            val item: ChatMessage = messageListPanel?.items!![i]
            if (!item.isNoticeMsg) {
                if (count > 0) {
                    item.isChecked = true
                    count--
                } else {
                    item.isChecked = false
                }
            } else {
                item.isChecked = null
            }
        }
        // Full refresh, since any item's state may have changed.
        messageListPanel?.notifyDataSetChanged()
    }

    /**
     * Returns null if the panel has not been created yet.
     */
    fun checkSelectItem(type: Int): ArrayList<ChatMessage>? {
        return messageListPanel?.checkSelectItem(type)
    }

    /**
     * Stops screenshot listening and releases the panel with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mScreenShotHelper?.stopListen()
        mScreenShotHelper = null
        messageListPanel?.onDestroy()
    }

    /**
     * Stops any existing helper first, so repeated calls do not leave two listeners running.
     */
    private fun listeningScreenshots() {
        runCatching {
            // 停止并置空
            mScreenShotHelper?.stopListen()
            mScreenShotHelper = null
            mScreenShotHelper = ScreenShotHelper.newInstance(requireContext().applicationContext)
            mScreenShotHelper?.setListener(object : ScreenShotHelper.OnScreenShotListener {
                override fun onShot(path: String?) {
                    // Null or empty paths are ignored.
                    if (!path.isNullOrEmpty()) mViewModel.sendShotNotice(path)
                }
            })
            runInLifeCycle {
                mScreenShotHelper?.startListen()
            }
        }.onFailure {
            // Kotlin's coroutine CancellationException is this same JVM class, so coroutine
            // cancellation is not logged.
            if (it !is CancellationException) LogUtilBase.w(it)
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Type 1 enables multi-select with radio buttons that check the latest 10, 30, 50 or 100
        // messages and shows the report tip. Type 2 shows only the tip. Other types add nothing.
        when(mViewModel.container.type){
            1->{
                mViewModel.container.isMuit.value = true
                vb.mRadioGroup.visible()
                vb.radio1 .setOnClickListener{
                    changeCount(10)
                }
                vb.radio2 .setOnClickListener{
                    changeCount(30)
                }
                vb.radio3 .setOnClickListener{
                    changeCount(50)
                }
                vb.radio4 .setOnClickListener{
                    changeCount(100)
                }
                setReport()
            }
            2->{
                setReport()
            }
            else->{

            }
        }
        // Built after the switch; the radio listeners run only on later clicks, by which time the
        // panel exists.
        messageListPanel=MessageListPanelEx(mViewModel,vb.contentLayout,true)
        vb. searchRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@WatchChatRecordFragment.adapter
        }
        vb.etSearch.addTextChangedListener(object : TextWatcher{


            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only clearing the text triggers a reload here; non-empty text is searched only on
            // the IME action.
            override fun afterTextChanged(s: Editable?) {
                //获取当前输入框中键入的文本
                words = s.toString()
                if(words.isEmptyBase()){
                    vb.searchRecyclerView.gone()
                    updateSearch()
                    AppUtils.hideInputMethod2(requireActivity(),vb.etSearch)
                }
            }

        })
        // Accepts the search action, or an unspecified action that comes with a key event. An
        // empty keyword returns false, so default handling applies.
        vb. etSearch.setOnEditorActionListener { textView, actionId, keyEvent ->    // 设置回车出发事件
            if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED && keyEvent != null) ||
                        actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (words.isEmptyBase()){ // 搜索关键字为空
                    return@setOnEditorActionListener false
                }else{
                    updateSearch()
                    AppUtils.hideInputMethod2(requireActivity(),vb.etSearch)
                }
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        // 判断是否需要进行监听截屏事件
        mViewModel.screenNotice.value?.let {
            // Only 0 enables listening; null skips it. The value is read once, at view creation.
            if (it == 0) listeningScreenshots()
        }

    }

    private fun setReport(){
        vb.reportTipLayout.visible()
        vb.ivCloseTip.setOnClickListener {
            vb.reportTipLayout.gone()
        }
    }

    /**
     * With an empty keyword, loads one page of messages for the account before the current time,
     * of messageCountLoadOnce size. Otherwise it filters the query results by message type.
     */
    private fun updateSearch(){
        runInLifeCycleIO {
            val list : List<ChatMessage>
            if(words.isEmptyBase()){
                val container = mViewModel.container

                list = MsgManager.getInstance().getPageChatMessages(container.account,
                        ConfigOptions.currentTimeMillis(),
                        UIKitImpl.messageCountLoadOnce,true)
            }else{
                val container = mViewModel.container
                val result = arrayListOf<ChatMessage>()
                list = result
                MsgManager.getInstance().getChatMessageContent(container.account,words).forEach {
                    val attachment=it.attachment
                    // Text messages are kept as returned by the query, with no further contains
                    // check.
                    if(it.msgType==MsgTypeEnum.text){
                        result.add(it)
                    }else if(attachment is FileAttachment && attachment.name?.contains(words) == true){
                        result.add(it)
                    }else if(attachment is ReplyAttachment){//引用
                        val targetAttachment = attachment.targetMessage?.attachment
                        if(attachment.replyContent.contains(words)){//普通引用
                            result.add(it)
                        }else if(targetAttachment is ReplyAttachment
                                && targetAttachment.replyContent.contains(words)){//引用引用
                            result.add(it)
                        }else if(attachment.targetMessage?.message?.contains(words) == true){//引用文字
                            result.add(it)
                        }
                    }else if(it.msgType==MsgTypeEnum.mergeForward && it.message.contains(words)){//转发多条合并消息
                        result.add(it)
                    }
                }
            }
            // UI updates switch to the main thread; words is read again to decide whether the
            // search list is shown.
            withContext(Dispatchers.Main){
                adapter.setList(list)
                if (!words.isEmptyBase()) vb.searchRecyclerView.visible()
            }
        }
    }

    /**
     * Inflated from the fragment's layoutInflater.
     */
    override fun viewBinding(): MainFramgentChatRecordLayoutBinding {
        return MainFramgentChatRecordLayoutBinding.inflate(layoutInflater)
    }

}
