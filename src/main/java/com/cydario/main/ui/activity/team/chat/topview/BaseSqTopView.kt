/*
 * Base for the message top views. The constructor inflates the subclass layout and turns on touch
 * when the root is a TouchLinearLayout. It also sets a delayed click listener that passes the root
 * view to the callback's onClick, then calls initViews. Subclasses find their children through
 * findView, which returns null if inflation produced no view.
 */
package com.cydario.main.ui.activity.team.chat.topview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.widget.TouchLinearLayout

abstract class BaseSqTopView(val context:Context, val message:ChatMessage, val callBack: ISqtCallBack) {

    var view:View? = null
    init {
        // getLayoutId and initViews are called from this base init. That happens before the
        // subclass's own property initializers run.
        view = LayoutInflater.from(context).inflate(getLayoutId(), null)
        (view as? TouchLinearLayout)?.setTouch(true)
        view?.setOnClickDelayedListener {
            callBack?.onClick(view)
        }
        initViews()
    }

    abstract fun getLayoutId() : Int
    abstract fun initViews()

    fun getSpanVo() = SpanVo.obtain(message)

    fun <T : View> findView(id:Int) : T? {
        return view?.findViewById<T>(id)
    }

}
