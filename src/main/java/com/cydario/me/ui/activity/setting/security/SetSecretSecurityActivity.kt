/*
 * Lets the user choose three security questions and answer each before submitting. onViewCreated
 * loads the question list into the view model and a local copy, then builds one SpinnerView per
 * slot. A pick stores the question's id and text in ids and problems, and typed answers go into
 * contents. After each change, picked ids are removed from the offered list, and submit is enabled
 * only when every slot has a question and a non-blank answer. Submitting opens a confirm dialog
 * with the joined answers and ids; the view model's uiState is observed from createObserver.
 */
package com.cydario.me.ui.activity.setting.security

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.core.PopupInfo
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.secret.SpinnerView
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.getProblemList
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.uikit.model.SecretSecurityModel
import com.cydario.me.databinding.ActivitySetSecretSecurityBinding
import com.cydario.me.ui.activity.setting.BindPhoneActivity
import com.cydario.me.ui.viewmodule.AccountManagerViewModel
import com.cydario.me.view.securty.ConfirmSecretSecurityDialog
import app.common2.HandlerPoster

@Route(path = "/mine/setSecret")
class SetSecretSecurityActivity :
    BaseTitleActivity<ActivitySetSecretSecurityBinding, AccountManagerViewModel>() {
    //question id
    var ids: Array<Int?> = arrayOfNulls(3)

    //question content
    var problems: Array<String?> = arrayOfNulls(size = 3)
    /**
     * One entry per slot, in slot order, so isShowList can match a view to its index.
     */
    private var views: MutableList<SpinnerView> = mutableListOf()
    /**
     * Answers per slot, filled as the user types; a null or blank entry keeps submit disabled.
     */
    private var contents: Array<String?> = arrayOfNulls(size = 3)
    /**
     * Questions currently offered by the spinners; setListData rebuilds it from the view model's
     * full list minus the picked ids.
     */
    private var listData: MutableList<SecretSecurityModel> = mutableListOf()

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(r: Runnable): Boolean {
        return postDelayed(r, 0)
    }

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        return getHandler().postAtTime(r, this, uptimeMillis)
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this, SecuritySetObserver(this, mViewModel, 1))
    }

    companion object {
        /** The security questions' state: saved (closes this screen and the bind-phone one), the question list, errors. */
        @JvmStatic
        fun onUserUiModelChanged(
            activity: SetSecretSecurityActivity,
            viewModel: AccountManagerViewModel,
            model: AccountManagerViewModel.UserUiModel
        ) = with(activity) {
            // The flags are checked one by one, not as alternatives, so one model can both show
            // loading and act on a result or an error.
            if (model.showProgress) {
                showLoading()
            }
            if (model.setProblem) {
                dismissLoading()
                toast("设置成功")
                KtxManager.finishActivity(BindPhoneActivity::class.java)
                finish()
            }
            // Received questions are appended to both lists, on top of what onViewCreated already
            // loaded.
            model.getProblem?.let {
                dismissLoading()
                listData.addAll(it)
                viewModel.problemList.addAll(it)
            }
            model.showError?.let {
                dismissLoading()
                toast(it)
            }
        }

        /** A question's title tapped: its list of questions opens; a pick fills that slot. */
        @JvmStatic
        fun onSecuritySpinnerClick(spinnerView: SpinnerView, activity: SetSecretSecurityActivity, index: Int, view: View?) = with(activity) {
            // The spinner is handed listData as it stands at the moment of the tap, so it offers
            // only questions not yet picked in any slot.
            spinnerView.with(listData, object : BaseCallBack {
                override fun callBack(a: Any) {
                    val model = a as SecretSecurityModel
                    // A pick overwrites this slot's id, so a question picked here before becomes
                    // available again when setListData runs.
                    ids[index] = model.id
                    problems[index] = model.secretProblem
                    setListData()
                    verify()
                }
            })
            isShowList(index)
        }
    }

    override fun viewBindingContent(): ActivitySetSecretSecurityBinding {
        return ActivitySetSecretSecurityBinding.inflate(layoutInflater, vb.contentContainer, true)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // The view model's full list is filled first, since setListData later rebuilds listData
        // from it.
        mViewModel.problemList.addAll(getProblemList())
        listData.addAll(mViewModel.problemList)

        setTitle("设置密保问题")
        setRightActionBar(null, "提交")
        setRightEnabled(false)
        addProblemView(0, "一")
        addProblemView(1, "二")
        addProblemView(2, "三")
    }

    private fun addProblemView(index: Int, title: String) {
        val spinnerView = SpinnerView(this)
        views.add(spinnerView)
        spinnerView.setDefText(title).doAfter {
            contents[index] = it.toString()
            this.verify()
        }.setOnClickTitle {
            onSecuritySpinnerClick(spinnerView, this, index, null)
        }
        vt.contentLayout.addView(
            spinnerView.rootView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    // closes the question lists of all other views
    private fun isShowList(index: Int) {
        views.forEachIndexed { iv, view ->
            if (index != iv) {
                view.isShowList(false)
            }
        }
    }

    // offers only the questions that are not chosen yet
    fun setListData() {
        listData.clear()
        mViewModel.problemList.forEach {
            // For example, with ids [5, null, 2], questions 5 and 2 are left out of every
            // spinner's list, including the lists of the slots that picked them.
            if (!ids.contains(it.id)) {
                listData.add(it)
            }
        }
    }

    fun verify() {
        var allFilled = true
        // For example, ids [5, 2, 7] with answers in slots 0 and 1 but a blank slot 2 leave submit
        // disabled.
        ids.forEachIndexed { index, id ->
            if (id == null) allFilled = false
            if (contents[index].isNullOrBlank()) allFilled = false
        }
        setRightEnabled(allFilled)
    }

    override fun onRightClickListener(v: View) {
        // Both arrays are joined in slot order, so the nth answer pairs with the nth id; for
        // example, ids [5, 2, 7] become "5,2,7".
        val requestMap = hashMapOf(
            "answers" to contents.joinToString(separator = ","),
            "problemIds" to ids.joinToString(separator = ",")
        )

        val popupInfo = PopupInfo().apply {
            a = true
            b = true
            c = true
            d = false
            e = null
            f = null
            g = null
            k = false
            l = true
            m = null
            n = true
            q = true
            r = true
            s = true
            t = false
            u = false
            this.v = false
            w = -1
            x = false
        }
        // The dialog is given the view model, the request map and the picked question texts; this
        // method sends nothing itself.
        val basePopupView = ConfirmSecretSecurityDialog(this, mViewModel, requestMap, problems)

        basePopupView.popupInfo = popupInfo
        basePopupView.show()
    }

}
