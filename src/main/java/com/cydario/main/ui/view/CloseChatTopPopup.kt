/*
 * Attach-style popup that offers to close one section at the top of the message list. The title
 * string resource both names the section and selects which visibility flag to switch off.
 * addInnerContent inflates the layout into the attach container and binds it. onCreate wires the
 * close button to a confirmation dialog whose confirm step writes the matching flag as false.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.view.LayoutInflater
import com.lxj.xpopup.core.AttachPopupView
import com.cydario.commonlib.helper.ext.putAiUiShow
import com.cydario.commonlib.helper.ext.putAitUiShow
import com.cydario.commonlib.helper.ext.putChatGroupUiShow
import com.cydario.commonlib.helper.ext.putChatSingUiShow
import com.cydario.commonlib.helper.ext.putCustomGroupingUiShow
import com.cydario.commonlib.helper.ext.putImportantUiShow
import com.cydario.commonlib.helper.ext.putWebUiShow
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.databinding.PopCloseChatTopLayoutBinding

class CloseChatTopPopup(context: Context, val title:Int): AttachPopupView(context) {
    /**
     * Because vb is lateinit, addInnerContent must bind it before onCreate reads vb.tvClose, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var vb: PopCloseChatTopLayoutBinding
    override fun addInnerContent() {
        // The view is inflated with attachToRoot false and added by hand on the next line, so the
        // binding is made from this inflated root.
        val view = LayoutInflater.from(context).inflate(R.layout.pop_close_chat_top_layout, attachPopupContainer, false)
        attachPopupContainer.addView(view)
        vb = PopCloseChatTopLayoutBinding.bind(view)
    }

    override fun onCreate() {
        super.onCreate()
        vb.tvClose.setOnClickListener {
            context.showMessageDialog("确定要关闭${context.getString(title)}吗？关闭后可在[我的-设置中心-通用-消息顶部自定义]中再次开启。",
                object : ICustomDialog {
                    override fun confirm() {
                        // Matched on the resource id; for example, R.string.home_top_msg_group
                        // calls putChatGroupUiShow(false), and any id not listed changes nothing.
                        when(title){
                            R.string.home_top_msg_chat->{
                                putChatSingUiShow(false)
                            }
                            R.string.home_top_msg_group->{
                                putChatGroupUiShow(false)
                            }
                            R.string.home_top_msg_custom_grouping->{
                                putCustomGroupingUiShow(false)
                            }
                            R.string.home_top_select1->{
                                putAitUiShow(false)
                            }
                            R.string.home_top_select2->{
                                putImportantUiShow(false)
                            }
                            R.string.home_top_select3->{
                                putWebUiShow(false)
                            }
                            R.string.friend_list_ai->{
                               putAiUiShow(false)
                            }
                        }
                    }

                    override fun cancel() {

                    }
                }
            )
            // Runs right after the dialog is shown, not after confirm, so the popup closes while
            // the dialog is still open.
            dismiss()
        }
    }
}
