/*
 * Builds the create-group screen from the users held by CacheSelectUser and collects the request
 * parameters in map, which newGroup receives when the toolbar's right button is pressed.
 * onBindViewModel seeds the members, their ids and a default name, and onViewCreated asks the view
 * model for classifications. createObserver routes each uiState result: classifications go to
 * bindClsView, an uploaded cover URL goes into map, and creation success or errors lead to toasts,
 * navigation and finish. onActivityResult either uploads a picked image or records the join-way
 * settings, and ClassifyAdapter writes the chosen classification into the same map.
 */
package com.cydario.main.ui.activity.team

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.velretia.socket.xmpp.CacheSelectUser
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.User
import com.luck.picture.lib.basic.PictureSelector
import com.cydario.baselib.R.color
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.showAddGroupDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityCreateTeamLayoutBinding
import com.cydario.main.model.TeamClsModel
import com.cydario.main.ui.viewmodel.team.CreateTeamViewModel

class CreateTeamActivity :
    BaseDbActivity<CreateTeamViewModel, ActivityCreateTeamLayoutBinding>() {

    /**
     * Handed by reference to the member adapter through setNewInstance, so it is filled before
     * that call.
     */
    private val listData by lazy { ArrayList<User>() }
    private var binding: ActivityCreateTeamLayoutBinding? = null

    private val adapter = CreateTeamMemberAdapter(R.layout.item_friend_laayout)
    private val listCls = mutableListOf<TeamClsModel>()

    /**
     * Request parameters for newGroup, all as strings. Created lazily on first access, it starts
     * with the login id as owner, allowAnonymous "0" and allowJoin "1". Later steps add userId,
     * username, name, groupClassify, cover, allowCircle and the join-way keys, and ClassifyAdapter
     * writes to it directly through its activity reference.
     */
    val map by lazy {
        hashMapOf<String, String>().apply {
            put("ownerId", ConfigOptions.loginId)
            put("allowAnonymous", "0")
            put("allowJoin", "1")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_create_team_layout

    override fun onBindViewModel(binding: ActivityCreateTeamLayoutBinding) {
        // listData is passed to CacheSelectUser.getCacheUsers first, and everything below reads
        // its contents.
        CacheSelectUser.getCacheUsers(listData)
        this.binding = binding
        binding.viewModel = mViewModel
        binding.avatarView.loadAvatar(
            0, R.mipmap.create_team_icon, null
        )
        // Member count against 200; for example, three cached users give "3/200" as the argument
        // to create_team_item5.
        val number = "${listData.size}/200"
        mViewModel.teamNumber.value =
            getString(R.string.create_team_item5, number)

        val memberLayoutManager = LinearLayoutManager(this)
        binding.memberList.layoutManager = memberLayoutManager

        val listLayoutManager = GridLayoutManager(this, 5)
        binding.selectedList.layoutManager = listLayoutManager
        binding.selectedList.addItemDecoration(
            GridItemDecoration(
                dip2px(
                    12f,
                ),
                dip2px(
                    12f,
                ), getKtxColor(color.transparent), true
            )
        )


        binding.memberList.adapter = adapter
        adapter.setNewInstance(listData)

        // sb collects member ids and sbNames their nick names, each followed by a comma, skipping
        // the login user. For example, users 5 (Ann), 7 (Bob) and the login user give "5,7" and
        // "Ann,Bob".
        val sb = StringBuffer()
        val sbNames = StringBuffer()
        listData.forEach {
            if (it.id != ConfigOptions.loginId) {
                sb.append(it.id)
                sb.append(",")

                sbNames.append(it.nickName)
                sbNames.append(",")
            }
        }
        // removeSuffix returns a trimmed copy, so sbNames still ends with a comma when the owner's
        // name is prepended below.
        map.put("userId", sb.removeSuffix(",").toString())
        map.put("username", sbNames.removeSuffix(",").toString())
        val loginUser = loginUserInfo()
        // The default name puts the login user's nick name first, e.g. "Me,Ann,Bob"; username was
        // stored before this insert and leaves it out.
        sbNames.insert(0, "${loginUser?.nickName},")
        var name = sbNames.removeSuffix(",").toString()
        // A name longer than mViewModel.max is cut to its first 12 characters.
        if (name.length > mViewModel.max) {
            name = name.substring(0, 12)
        }
        map.put("name", name)
        // Whenever this value is delivered, the teamName observer in createObserver also writes
        // "name" and updates the length counter.
        mViewModel.teamName.value = name
    }

    /**
     * Runs for each groupClass result. It appends to listCls, preselects the last entry and stores
     * that entry's id as groupClassify. The new ClassifyAdapter shares listCls, so its clicks
     * change these same models.
     */
    private fun bindClsView(list: List<TeamClsModel>) {
        listCls.addAll(list)
        (listCls[listCls.size - 1]).isSelect = true
        map.put("groupClassify", (listCls[listCls.size - 1]).id.toString())
        binding?.selectedList?.adapter =
            ClassifyAdapter(this, R.layout.item_team_cls, listCls)
    }

    /**
     * The checks run in order, and each one shows a toast and returns on failure: a name must be
     * present, must not contain the haiou_official string, and a classification must be set. Only
     * then is the whole map passed to newGroup.
     */
    override fun onNavigateRightClicked() {
        if (!map.containsKey("name")) {
            toast(getString(R.string.join_way_toast2))
            return
        }

        if (map["name"]!!.contains(getString(R.string.haiou_official))) {
            toast("群名称不能包含'${getString(R.string.haiou_official)}'")
            return
        }

        if (!map.containsKey("groupClassify")) {
            toast(getString(R.string.join_way_toast3))
            return
        }
        mViewModel.newGroup(map)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolBarOptions = ToolBarOptions()
        toolBarOptions.titleString = getString(R.string.create_team_title)
        toolBarOptions.rightString = getString(R.string.create_team)
        setToolBar(toolBarOptions)
        // The classifications arrive later through uiState.groupClass and are bound by
        // bindClsView.
        mViewModel.groupClass()
    }

    override fun createObserver() {
        mViewModel.apply {
            isAnonymousChat.observe(this@CreateTeamActivity) {
                // allowCircle follows the anonymous-chat switch; isShowClass gets 0 when the
                // switch is on and 8 when it is off.
                map.put("allowCircle", it.toInt().toString())
                if (it) {
                    isShowClass.value = 0
                } else {
                    isShowClass.value = 8
                }
            }
            teamName.observe(this@CreateTeamActivity) {
                // A null or empty name counts as length 0; for example, a five-character name
                // makes the counter "5/" followed by max.
                val length = if (it.isNullOrEmpty()) 0 else it.toString().length
                map.put("name", it.toString())
                teamCount.postValue("$length/$max")
            }
            // One model can carry several results. Each non-null field is handled in turn, and
            // each one dismisses the loading shown for showProgress.
            uiState.observe(this@CreateTeamActivity) { model ->
                if (model.showProgress) {
                    this@CreateTeamActivity.showLoading()
                }
                model.uploadImgSuccess?.let { json ->
                    this@CreateTeamActivity.dismissLoading()
                    // Only a response with fileUrl counts as a success: the URL becomes the cover
                    // parameter, and the avatar view shows it while the add-cover view is hidden.
                    if (json.has("fileUrl")) {
                        val fileUrl = json.get("fileUrl").asString
                        map.put("cover", fileUrl)
                        binding?.ivAddCover?.gone()
                        binding?.avatarView?.loadHead(fileUrl, "")
                    } else {
                        toast("上传图片失败")
                    }
                }
                model.groupClass?.let {
                    this@CreateTeamActivity.dismissLoading()
                    bindClsView(it)
                }
                model.createSucc?.let { team ->
                    this@CreateTeamActivity.dismissLoading()
                    // A non-blank failName names members who could not be invited. In both cases
                    // the chat for team.id is opened and this screen is closed.
                    if (!team.failName.isNullOrBlank()) {
                        toast("${team.failName}不允许被邀请入群")
                    } else {
                        toast(getString(R.string.create_succ))
                    }
                    startChat(true, team.id)
                    finish()
                }
                model.showError?.let { error ->
                    this@CreateTeamActivity.dismissLoading()
                    // Error "1014" shows the add-group dialog and keeps the screen open; any other
                    // error is toasted and the screen closes.
                    if (error == "1014") {
                        showAddGroupDialog()
                    } else {
                        toast(error)
                        finish()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Both request codes are handled as image picks. Only the first selection's cutPath is
            // uploaded, and the result returns through uploadImgSuccess.
            if (requestCode == 909 || requestCode == 188) {
                val selectList = PictureSelector.obtainSelectorList(data)
                if (selectList.isNullOrEmpty()) {
                    toast("选择图片失败")
                    return
                }
                mViewModel.uploadImg(selectList[0].cutPath)
                return
            }
            if (requestCode == mViewModel.REQUEST_WAY) {
                // Join-way result: missing data or a missing type defaults to 1, and type 2 is
                // stored as 3, so type 2 puts "3" under allowJoin.
                val type = data?.getIntExtra("type", 1) ?: 1
                mViewModel.joinWayType = if (2 != type) type else 3
                mViewModel.verifyWay = data?.getIntExtra("verifyWay", 0) ?: 0
                mViewModel.allowInvite = data?.getIntExtra("allowInvite", 0) ?: 0

                mViewModel.joinWay.value = data?.getStringExtra("content")
                map.put("allowJoin", mViewModel.joinWayType.toString())

                // allowInvite is sent only when joinWayType is not 0, and verifyWay only when
                // allowInvite is 1.
                if (mViewModel.joinWayType != 0) {
                    map.put("allowInvite", mViewModel.allowInvite.toString())
                    if (mViewModel.allowInvite == 1) {
                        map.put("verifyWay", mViewModel.verifyWay.toString())
                    }
                }

            }
        }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * post goes through postDelayed with no delay instead of posting to the handler directly.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0)

    /**
     * Posts to the shared main handler with this activity as the token, so every runnable posted
     * this way can be matched by that token, e.g. by removeCallbacksAndMessages.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(
            runnable,
            this@CreateTeamActivity,
            uptimeMillis
        )
    }
}
