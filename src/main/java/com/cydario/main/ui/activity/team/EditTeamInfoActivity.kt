/*
 * Lets the user view and edit a group's name, introduction, place, cover, nickname colour,
 * classification and anonymous-circle flag, with manager-only parts shown by role. Group data
 * comes from GroupManager's flow for the "account" extra and from the view model's uiState, and
 * both lead to bindViews, which redraws everything from mViewModel.team. Each edit is written
 * twice: into mViewModel.team for display, and into mViewModel.map, the key/value set that
 * setUpGroup submits. onBindViewModel puts id and userId into that map before any edit can be
 * submitted.
 */
package com.cydario.main.ui.activity.team

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.HandlerPoster
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.basic.PictureSelector
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.business.loadIcon
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.uikit.enums.TeamColorType
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.main.R
import com.cydario.main.databinding.ActivityEditTeamInfoBinding
import com.cydario.main.model.TeamClsModel
import com.cydario.main.ui.viewmodel.team.EditTeamViewModel
import kotlinx.coroutines.flow.collectLatest

class EditTeamInfoActivity : BaseDbActivity<EditTeamViewModel, ActivityEditTeamInfoBinding>() {

    /**
     * A missing extra becomes the text "null" rather than a null reference, because toString is
     * called on a nullable String.
     */
    private val teamId: String by lazy { intent.getStringExtra("account").toString() }


    /**
     * postAtTime and post below go through this main-looper handler.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_team_info
    }

    /**
     * Draws one swatch per TeamColorType and puts the check mark only on the entry equal to
     * vipSelectColor, so changing vipSelectColor needs a full redraw to move the mark.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<TeamColorType, BaseViewHolder>(
            R.layout.item_team_color_select, null
        ) {
            override fun convert(holder: BaseViewHolder, item: TeamColorType) {
                val ivColor = holder.getView<ImageView>(R.id.ivColor)
                ivColor.setBackgroundResource(item.drawable)
                if (item == mViewModel.vipSelectColor) {
                    ivColor.setImageResource(R.mipmap.group_color_select)
                } else {
                    ivColor.setImageDrawable(null)
                }
            }
        }
    }

    private val listCls by lazy { arrayListOf<TeamClsModel>() }
    /**
     * groupClassify is treated as a 1-based position in the class list. For example, "3" selects
     * index 2. A null value selects the last entry, and if parsing or indexing throws, the catch
     * also falls back to the last entry. The chosen id is written into map even when the user has
     * not touched it, so the next setUpGroup carries it.
     */
    private fun bindClsView(list: List<TeamClsModel>) {
        listCls.addAll(list)
        var model = try {
            listCls[(mViewModel.team?.groupClassify ?: listCls.size.toString()).toInt() - 1]
        } catch (e: Exception) {
            listCls[listCls.size - 1]
        }
        model.isSelect = true
        mViewModel.map["groupClassify"] = model.id.toString()
        db.recyclerViewCls.layoutManager = GridLayoutManager(this, 5)

        db.recyclerViewCls.addItemDecoration(
            GridItemDecoration(
                dip2px(12f), dip2px(12f), getKtxColor(com.cydario.baselib.R.color.transparent), true
            )
        )

        db.recyclerViewCls.adapter = TeamClsAdapter(this, R.layout.item_team_cls, listCls)
    }


    /**
     * Does nothing until team is loaded. The first pass attaches the colour adapter and fills it
     * with every TeamColorType. Later passes only recompute the selection and redraw. Both
     * branches reset the selection from team.nicknameColour, so each rebind shows the stored
     * colour.
     */
    fun bindViews() {
        if (mViewModel.team == null) return
        if (mViewModel.vipSelectColor == null) {
            mViewModel.vipSelectColor =
                TeamColorType.typeOfValue(mViewModel.team?.nicknameColour ?: 0)
            db.recyclerView.adapter = adapter
            adapter.setNewInstance(TeamColorType.entries.toMutableList())
        } else {
            mViewModel.vipSelectColor =
                TeamColorType.typeOfValue(mViewModel.team?.nicknameColour ?: 0)
            adapter.notifyDataSetChanged()
        }

        mViewModel.team?.let {
            // 0 equals View.VISIBLE, so the colour row is shown only for a beautifulNumber of 1.
            if (it.beautifulNumber == 1) {
                mViewModel.isShowColor.value = 0  
            }
        }

        // 权限判断
        if (!TeamRole.isManager(mViewModel.team?.role)) {
            // Non-managers get no trailing arrow icon: a resource of 0 with a size of 0.
            mViewModel.view.iconRes = 0
            mViewModel.view.iconSize = 0
        } else {
            mViewModel.isShowManager.value = 0  
            // Setting this value fires onAllowCircleChanged, but the value equals the stored
            // allowCircle, so that handler returns before calling setUpGroup and no save loop
            // starts.
            if (mViewModel.team?.allowCircle == 1) mViewModel.isAnonymousChat.value = true
            else mViewModel.isAnonymousChat.value = false

            mViewModel.view.iconRes =
                com.cydario.commonlib.R.mipmap.right_ico_more  
            mViewModel.view.iconSize = 24
        }
        mViewModel.name.value = mViewModel.team?.name
        mViewModel.address.value = mViewModel.team?.place
        mViewModel.teamInfo.value = mViewModel.team?.introduce

        db.avatarView.loadHead(
            dp2px(62), mViewModel.team?.cover, mViewModel.team?.id
        )
        val labels = mViewModel.team?.label
        // Labels are one comma-separated string. An empty string gives an empty list. A null label
        // reaches the else branch and passes null to setLabels.
        if (labels != null && labels.isEmptyBase()) {
            db.labelsView.setLabels(arrayListOf())
        } else {
            db.labelsView.setLabels(mViewModel.team?.label?.split(","))
        }
        // The emoji view is hidden once there is no emoji and is not made visible again by this
        // method.
        if (!(mViewModel.team?.nicknameEmoji).isEmptyBase()) {
            db.ivEmoji.loadIcon(mViewModel.team?.nicknameEmoji.toString())
        } else {
            db.ivEmoji.gone()
        }
    }
    override fun createObserver() {
        // Each emission replaces team unless it is null, in which case the last known team is
        // kept, and then the views are rebound.
        runInLifeCycle {
            GroupManager.getInstance().getByGroupIdFlow(teamId)
                .collectLatest { mViewModel.team = it ?: mViewModel.team; bindViews() }
        }
        mViewModel.isAnonymousChat.observe(this) {
            onAllowCircleChanged(mViewModel, this@EditTeamInfoActivity, it)
        }
        mViewModel.uiState.observe(this) {
            onUiStateChanged(this@EditTeamInfoActivity, mViewModel, it)
        }
    }

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // Posts are tagged with the activity as the token, using the token overload of postAtTime.
        return handler.postAtTime(r, this, uptimeMillis)
    }

    override fun post(r: Runnable): Boolean {
        return postDelayed(r, 0)
    }

    override fun onBindViewModel(binding: ActivityEditTeamInfoBinding) {
        binding.viewModel = mViewModel
        binding.view = mViewModel.view
        // The id and userId keys are present in every request that setUpGroup sends from this
        // screen.
        mViewModel.map["id"] = teamId
        mViewModel.map["userId"] = ConfigOptions.getLoginId()

        val m = LinearLayoutManager(
            this, RecyclerView.HORIZONTAL, false
        )
        binding.recyclerView.layoutManager = m

        // The view model receives the clicked view rather than the position, so the selection
        // logic lives there.
        adapter.setOnItemClickListener { _, view, _ ->
            mViewModel.clickNickNameColor(view)
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            this.titleString = getString(R.string.team_info_title2)
            this.rightString = "规则"
        })
    }

    /**
     * The right toolbar button opens the web screen with type "updateGroupRule".
     */
    override fun onNavigateRightClicked() {
        val intent = Intent(this, BaseWebKitActivity::class.java)
        intent.putExtra("type", "updateGroupRule")
        startActivity(intent)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results with RESULT_OK are handled. Request codes are 100 for a text edit, 101 for
        // the place, 188 or 909 for a picked image, and 111 for a ready cover URL.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> {
                    // type defaults to 2, which means a name edit. Any other value, such as 1,
                    // edits the introduction. content!! throws if the result carries no content.
                    var type = data?.getIntExtra("type", 2)
                    var content = data?.getStringExtra("content")
                    if (type == 2) {
                        mViewModel.team?.name = content!!
                        mViewModel.map["name"] = content.toString()
                        if (data?.hasExtra("nicknameEmoji") == true) {
                            // An extra that is present but null is stored as a single space.
                            val stringExtra = data.getStringExtra("nicknameEmoji") ?: " "
                            mViewModel.map["nicknameEmoji"] = stringExtra
                            mViewModel.team?.nicknameEmoji = stringExtra
                        }
                    } else {
                        mViewModel.team?.introduce = content!!
                        mViewModel.map["introduce"] = content.toString()
                    }
                    mViewModel.setUpGroup()

                }

                101 -> {
                    if ((data != null) && (data.hasExtra("model"))) {
                        // From Android 13 (TIRAMISU) the typed getParcelableExtra overload is
                        // used. Older versions use the untyped call and a cast.
                        val result =
                            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra(
                                "model", PoiItem::class.java
                            )
                            else data.getParcelableExtra("model") as PoiItem?)
                        if (result != null) {
                            mViewModel.map["place"] = result.title
                            mViewModel.team?.place = result.title
                            mViewModel.setUpGroup()
                        }

                    } else {
                        //删除
                        mViewModel.map["place"] = " "
                        mViewModel.team?.place = ""
                        mViewModel.setUpGroup()
                    }
                }

                // the avatar picked in the album (188) or taken (909), as cropped: uploaded, then set as the cover
                188, 909 -> {
                    val picked = PictureSelector.obtainSelectorList(data)
                    if (picked.isNullOrEmpty()) toast("选择图片失败") else mViewModel.uploadImg(picked[0].availablePath)
                }

                111 -> {
                    val url = data?.getStringExtra("url")
                    // An empty or missing URL only shows a toast, and nothing is submitted.
                    if (url.isEmptyBase()) {
                        toast("设置头像失败")
                    } else {
                        mViewModel.team?.cover = url.toString()
                        mViewModel.map["cover"] = url.toString()
                        mViewModel.setUpGroup()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Each field of the state is handled on its own, so one state can trigger several steps.
         * Loaded team info starts the class fetch, and its result comes back as groupClass, which
         * goes to bindClsView. A successful upload sets the cover and calls setUpGroup, and the
         * resulting setUpGroup flag triggers another rebind.
         */
        fun onUiStateChanged(
            mActivity: EditTeamInfoActivity,
            mViewModel: EditTeamViewModel,
            t: EditTeamViewModel.EditTeamUiModel
        ) {
            if (t.showProgress) {
                mActivity.showLoading()
            } else {
                mActivity.dismissLoading()
            }

            if (t.getTeamInfo != null) {
                mViewModel.groupClass()
                mActivity.bindViews()
            }
            t.groupClass?.let {
                mActivity.bindClsView(it)
            }
            if (t.setUpGroup) {
                mActivity.bindViews()
            }
            // Only a non-null string "fileUrl" in the upload result is used; otherwise nothing is
            // saved.
            t.uploadImgSuccess?.get("fileUrl")?.asString?.let {
                mViewModel.team?.cover = it
                mViewModel.map["cover"] = it
                mViewModel.setUpGroup()
            }

            // An error also dismisses the loading shown for showProgress.
            t.showError?.let {
                mActivity.dismissLoading()
                mActivity.toast(it)
            }
        }

        /**
         * The class picker's visibility always follows the switch. A save is sent only when the
         * switch differs from the stored allowCircle. For example, if allowCircle is 0 and the
         * switch turns on, map gets "1", team.allowCircle becomes 1, and setUpGroup runs. The
         * binding pass in bindViews never saves, because its value always matches.
         */
        fun onAllowCircleChanged(
            mViewModel: EditTeamViewModel, mActivity: EditTeamInfoActivity, t: Boolean
        ) {
            if (t) {
                mViewModel.isShowClass.value = 0  
            } else {
                mViewModel.isShowClass.value = View.GONE
            }
            if (t == (mActivity.mViewModel.team?.allowCircle == 1)) {
                return
            }
            // team is updated at the same time as map, so the next bindViews sees the same value
            // and does not toggle the switch back.
            mViewModel.map["allowCircle"] = t.toInt().toString()
            mActivity.mViewModel.team?.allowCircle = t.toInt()
            mActivity.mViewModel.setUpGroup()
        }
    }
}
