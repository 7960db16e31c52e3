/*
 * Lets the user choose how group invitations are handled: auto accept, auto reject, or needs my
 * review, stored as codes 0, 1 and 2. The chosen code lives in way, which the adapter reads to
 * tick a row and writes when a row is clicked. A successful save closes the screen.
 */
package com.cydario.me.ui.activity.setting.privacy

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.databinding.ActivityAddMyVaildWayBinding
import com.cydario.me.ui.viewmodule.PrivacySetViewModel

class JoinGroupActivity : BaseTitleActivity<ActivityAddMyVaildWayBinding, PrivacySetViewModel>() {

    /**
     * The first value of each pair is the code kept in invitationGroup and sent by
     * modifyPrivacySetting.
     */
    private val listData: MutableList<Pair<Int, String>> by lazy {
        mutableListOf(
            Pair(0, "自动同意"),
            Pair(1, "自动拒绝"),
            Pair(2, "需要我审核"),
        )
    }

    private val adapter: JoinGroupAdapter = JoinGroupAdapter(this, R.layout.item_select_add_way)

    var way = 0

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("加群设置")
        vt.recyclerView.layoutManager = LinearLayoutManager(this)
        vt.recyclerView.adapter = adapter
        // This must run before the list is filled, because convert compares each row's code with
        // way. A missing user or setting falls back to 0.
        way = mViewModel.user?.setting?.invitationGroup ?: 0
        adapter.setNewInstance(listData)
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { uiState ->
            if (uiState.showProgress)
                showLoading()
            if (uiState.modifyPrivacySetting)
                finish()
            // Only the error path dismisses the loading view, since success ends the activity
            // instead.
            uiState.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    override fun viewBindingContent(): ActivityAddMyVaildWayBinding {
        return ActivityAddMyVaildWayBinding.inflate(layoutInflater, vb.container, true)
    }
}
