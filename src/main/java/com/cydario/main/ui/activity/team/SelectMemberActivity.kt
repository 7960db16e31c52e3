/*
 * Lets the user pick members of one group and returns the picks to the caller, with the members
 * listed alphabetically by remark name, a letter side bar and a text filter. The intent's "type"
 * extra decides single or multiple choice, the toolbar title and right button, and which members
 * updateData drops, while "account" names the group. updateData fills the shared data list that
 * both the adapter and the search filter read, and a TEAM_MEMBER_UPDATE event empties and refills
 * that list. Tapping the toolbar's right button gathers every member flagged isSelect and sends
 * them back under "list_data".
 */
package com.cydario.main.ui.activity.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.sortlist.OnTouchingLetterChangedListener
import com.cydario.commonlib.widget.sortlist.SortHelper
import com.cydario.commonlib.widget.sortlist.SortItem
import com.cydario.main.R
import com.cydario.main.adapter.team.MemberAdapter
import com.cydario.main.constant.OnSelectMemberListener
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.commonlib.widget.sortlist.SideBar
import socket.db.dao.MemberDao
import socket.db.model.Member

/**
 * 选择群成员
 */
class SelectMemberActivity : BaseActivity<BaseViewModel>() {
    /**
     * Set in onViewCreated when type is 1 or 3, and false otherwise.
     */
    private var isSingle: Boolean = false
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView)!! }
    private val sideBar by lazy { findViewById<SideBar>(R.id.sideBar)!! }
    private val text_dialog by lazy { findViewById<TextView>(R.id.text_dialog)!! }
    private val etSearch by lazy { findViewById<EditText>(R.id.etSearch)!! }
    private val mLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    /**
     * Full sorted member list; the adapter and the search results are built from it, and
     * updateData only appends to it.
     */
    private val data = ArrayList<SortItem<Member>>()

    /**
     * 适配器
     */
    private val mAdapter by lazy {
        MemberAdapter(recyclerView, data)
    }
    /**
     * Current search text, copied into the adapter's words field on each edit.
     */
    private var words = ""

    /**
     * 类型：0 不过滤成员；1、3 单选；4 删除成员
     */
    private val type by lazy {
        intent.getIntExtra("type", 0)
    }

    override fun getLayoutId() = R.layout.activity_select_member
    override fun createObserver() {
        // Clearing first matters because updateData appends with addAll; without it each event
        // would duplicate the whole list.
        LiveEventBus.get("TEAM_MEMBER_UPDATE", Any::class.java).observe(this, Observer<Any> {
            data.clear()
            updateData()
        })
    }

    override fun onNavigateRightClicked() {
        val list = ArrayList<Member>()
        // Selection lives on each Member's isSelect flag, and search results hold the same
        // SortItem objects, so picks made before or during a search are all collected.
        data.forEach {
            if (it.value.isSelect) {
                list.add(it.value)
            }
        }
        // With nothing selected the screen stays open and only a toast appears.
        if (list.isEmpty()) {
            toast(getString(R.string.toast_select_team_member))
            return
        }
        val intent = Intent()
        intent.putExtra("list_data", list)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        //初始化和适配器
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = mAdapter
        //初始化标题
        val tbo = ToolBarOptions().apply {
            titleString = getString(R.string.team_member)
        }
        // Without a type extra the list opens with the plain title, no right button text, and
        // selectMember left unset.
        if (intent.hasExtra("type")) {
            mAdapter.selectMember = true
            // For example, type 3 gives single choice with the manager title, type 4 gives
            // multiple choice with a live removal count, and type 0, 2 or other values get a
            // Finish button.
            isSingle = type == 1 || type == 3
            if (isSingle) {
                mAdapter.single = true
            } else if (type == 4) {
                mAdapter.select = mOnSelectLisenter
                tbo.rightString = getString(R.string.remove_text)
            } else {
                tbo.rightString = getString(R.string.finish)
            }
            if (type == 3) {
                tbo.titleString = getString(R.string.team_manager_item12)
            } else if (type == 4) {
                tbo.titleString = getString(R.string.delete_member_title)
            }
        }
        setToolBar(tbo)
        sideBar.textView = text_dialog
        sideBar.setOnTouchingLetterChangedListener(object : OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                //该字母首次出现的位置
                val position = mAdapter.getPositionForSection(s[0])
                if (position != -1) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        })
        etSearch.addTextChangedListener(object : TextWatcher {
            private fun doSearch() {
                // An empty query restores the full list; otherwise matching is a case-sensitive
                // substring test on mark, userName or account.
                if (words.isEmptyBase()) {
                    mAdapter.setNewData(data)
                } else {
                    val list = ArrayList<SortItem<Member>>()
                    data.forEach {
                        val member = it.value

                        if (member.mark.contains(words) || member.userName.contains(words) ||
                            member.account.contains(
                                words
                            )
                        ) {
                            list.add(it)
                        }
                    }
                    mAdapter.setNewData(list)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Filtering runs here, once per edit, so the other two callbacks are left empty.
                words = s.toString()
                mAdapter.words = words
                doSearch()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // teamId must be set before updateData, which reads that group's members.
        mAdapter.teamId = intent.getStringExtra("account")
        updateData()
    }

    /**
     * 更新群成员数据
     */
    private fun updateData() {
        // Reads the members again on every update and removes entries from that fresh list in
        // place; the current user is always excluded.
        val list = MemberDao.getInstance().getSingleMembers(mAdapter.teamId)
        // Type 0 keeps every member, including the current user; any other type first drops the
        // current user and then applies the role rule for that type.
        if (type != 0) { //过滤成员
            val it = list.iterator()
            while (it.hasNext()) {
                val member = it.next()
                if (member.userId == com.cydario.commonlib.helper.ext.getUserId()) {
                    it.remove()
                    continue
                }
                if (type == 2) { //只保留 role 为 3 的成员
                    if (member.role != 3) {
                        it.remove()
                        continue
                    }
                } else if (type == 3 || type == 4) {
                    //移除 role 为 1 的成员
                    if (member.role == 1) {
                        it.remove()
                        continue
                    }
                }
            }
        }
        // SortHelper fills existMap while sorting, and the side bar then receives that map.
        val existMap = HashMap<String, Int>()
        //按备注名生成排序数据
        val sortList =
            SortHelper.sortList(list, existMap) { member ->
                (member as Member).mark
            }
        // Appends rather than replaces, so any call after the first load must clear data first.
        data.addAll(sortList)
        sideBar.existMap = existMap
        mAdapter.setNewData(data)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Installed on the adapter only for type 4; each call recounts selected members across the
     * full data list instead of keeping a running total, so the toolbar count stays correct while
     * a search filter is active.
     */
    private val mOnSelectLisenter = object : OnSelectMemberListener {
        override fun onSelectFriend(friend: Member?) {
            var select = 0
            for (sort in data) {
                if (sort.value.isSelect) {
                    select++
                }
            }
            //设置删除人数
            toolbar?.findViewById<AppCompatTextView>(R.id.tv_title_right)
                ?.let { rightText -> rightText.text = getString(R.string.remove_text2, select) }

        }

    }
}
