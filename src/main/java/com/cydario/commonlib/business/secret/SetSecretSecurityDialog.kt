/*
 * Bottom sheet where the user picks and answers two security questions, then sends them to the
 * server for checking. Each of the two SpinnerView rows writes its typed answer into contents and
 * its chosen question id into ids, at that row's index. onSpinnerClick gives every row the shared
 * listData and collapses the other row's list. After each pick, setListData rebuilds listData from
 * rootList. The start button checks both slots, sends them as comma-joined strings, and on success
 * moves on according to type. The forget link leaves for the phone-binding screen instead.
 */
package com.cydario.commonlib.business.secret

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.velretia.socket.http.RequestCallback
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.config.router.startChangePwd
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.getProblemList
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.SecretSecurityModel
import com.cydario.main.ui.viewmodel.RouteNavigator

class SetSecretSecurityDialog(
    context: Context,
    val type: Int,
    var account: String?,
    var phone:String?=null
) : BottomPopupView(context) {

    private var rootView: LinearLayout? = null

    /**
     * Loaded on first use, which is the addAll in onCreate, and reused as the full question set
     * whenever listData is rebuilt.
     */
    private val rootList by lazy {
        getProblemList()
    }

    /**
     * Index 0 holds the first question and index 1 the second; both arrays stay null until the
     * user picks or types.
     */
    private val ids = arrayOfNulls<Int>(2)
    private val contents = arrayOfNulls<String>(2)


    private val listData = mutableListOf<SecretSecurityModel>()

    override fun getImplLayoutId(): Int = R.layout.pop_set_secrety_layout

    private val views = mutableListOf<SpinnerView>()
    override fun onCreate() {
        rootView = findViewById(R.id.contentLayout)

        addProblemView(0, "一")

        addProblemView(1, "二")

        // Before any pick, every question from rootList is offered.
        listData.addAll(rootList)

        findViewById<TextView>(R.id.tvTitle).requestFocus()

        findViewById<TextView>(R.id.tvForget).setOnClickDelayedListener {
            ARouter.getInstance().build("/mine/bindPhone")
                .withInt("type", 2)
                .withString("phone", phone)
                .withString("account", account)
                .navigation()
            dismiss()
        }

        findViewById<View>(R.id.tvStart).setOnClickDelayedListener {

            // Both slots must be filled before the request is sent. The first gap shows a toast
            // and ends the click handler.
            for (i in 0..1) {

                var c = contents[i]
                val id = ids[i]
                if (c.isNullOrBlank()) {
                    context.toast("请回答密保问题")
                    return@setOnClickDelayedListener
                }
                // A null id means that row's question was never picked; ids of zero or below are
                // rejected as well.
                if (id == null || id <= 0) {
                    context.toast("请选择密保问题")
                    return@setOnClickDelayedListener
                }
            }

            // Both strings keep slot order, so answers and ids line up by position. For example,
            // answers "a" and "b" with ids 3 and 7 send "a,b" and "3,7".
            val params = hashMapOf(
                "answers" to contents.joinToString(","),
                "problemIds" to ids.joinToString(",")
            )
            // The account is sent only when it is present and not blank.
            if (!account.isNullOrBlank()) {
                params["account"] = account.toString()
            }
            NIMClient.checkProblem(
                params,
                object : RequestCallback<Int> {
                    override fun onSuccess(data: Int) {
                        context.toast("验证成功")
                        // A type of 1 opens the set-secret screen; any other value goes to the
                        // password change flow with mode 2.
                        if (type == 1) {
                            RouteNavigator.navigate("/mine/setSecret")
                        } else {
                            startChangePwd(2,account)
                        }
                        dismiss()
                    }

                    override fun onFailed(code: Int, error: String) {
                        context.toast(error)
                        setTip("密保问题验证失败，请重新回答问题！")
                    }
                })
        }
    }

    /**
     * The safe call means nothing happens if the layout has no tvTip.
     */
    fun setTip(content: String) {
        findViewById<TextView>(R.id.tvTip)?.run {
            this.text = content
        }
    }

    /**
     * numberTxt becomes the row's default text, and each row is stretched to full width with a
     * wrapped height.
     */
    private fun addProblemView(index: Int, numberTxt: String) {
        SpinnerView(context).apply {
            views.add(this)

            setDefText("$numberTxt").isDialog().doAfter {
                // Whatever doAfter passes is stored as text, so each call replaces this row's
                // earlier answer.
                contents[index] = it.toString()
            }.setOnClickTitle {
                onSpinnerClick(this, this@SetSecretSecurityDialog, index, null)
            }
            // rootView here is the spinner's own root view
            this@SetSecretSecurityDialog.rootView?.addView(rootView, LinearLayout.LayoutParams(-1, -2))
        }
    }

    /**
     * Hides every row's list except the one at index, which is left unchanged.
     */
    internal fun isShowList(index: Int) {
        views.forEachIndexed { i, item ->
            if (index != i) {
                item.isShowList(false)
            }
        }
    }

    /**
     * Excludes questions already picked in either slot. For example, with rootList ids 1, 2 and 3
     * and a pick of 2, listData becomes 1 and 3.
     */
    private fun setListData() {
        listData.clear()
        rootList.forEach {
            if (it.id !in ids) {
                listData.add(it)
            }
        }
    }

    companion object {
        /** A question's title tapped: its list of questions opens; a pick is kept for that row. */
        @JvmStatic
        fun onSpinnerClick(spinnerView: SpinnerView, dialog: SetSecretSecurityDialog, index: Int, view: View?) {
            spinnerView.with(dialog.listData, object : BaseCallBack {
                override fun callBack(data: Any) {
                    // The cast assumes the list only ever holds SecretSecurityModel items, as
                    // listData does.
                    val model = data as SecretSecurityModel
                    dialog.ids[index] = model.id
                    // The list is rebuilt right after the id is stored, so the new pick is already
                    // excluded.
                    dialog.setListData()
                }
            })
            dialog.isShowList(index)
        }
    }
}
