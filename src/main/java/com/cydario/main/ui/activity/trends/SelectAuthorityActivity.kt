/*
 * Lets the user choose who can see a post and whether it may be downloaded, shared or commented
 * on, then returns those choices to the screen that opened it. initLayout reads the caller's
 * settings from intent extras into mutable fields. initController then adds the list rows from
 * those fields. Friend picking and comment-scope picking happen in other screens through
 * registered result launchers, whose callbacks write back into the same fields. The right action
 * bar button packs every field into a result intent and finishes.
 */
package com.cydario.main.ui.activity.trends

import app.common2.HandlerPoster
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseControllerActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.add
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.uikit.model.FriendOption
import com.cydario.commonlib.widget.controller.ItemController
import com.cydario.main.action.intentOf
import com.cydario.main.constant.AuthorityType
import com.cydario.main.ui.activity.friend.SelectFriendActivity

class SelectAuthorityActivity : BaseControllerActivity<BaseViewModel>() {
    companion object {
        /**
         * Rows get these ids through setControllerId, so result callbacks can find them later with
         * findViewById.
         */
        private const val COMMENT_ID = 291
        private const val INVISIBLE_ID = 292
        private const val VISIBLE_ID = 293
    }

    private var lookPurview: AuthorityType = AuthorityType.SQUARE
    /**
     * share and download use 1 for allowed and 0 for forbidden: their switches show checked when
     * the value is 0, and switching on stores 0.
     */
    private var share = 1
    private var download = 1
    private var canComment = 2

    /**
     * Comma-separated ids of the chosen friends, or null when the caller sent none. The visible
     * list and the invisible list share this one field.
     */
    private var userIds: String? = null

    /**
     * Only 0 and 1 have their own text. Any other value, including the default 2, reads as
     * everyone may comment.
     */
    private fun getComment(): String {
        return when (canComment) {
            0 -> "所有人都不可评论"
            1 -> "我的好友可评论"
            else -> "所有人可评论"
        }
    }

    private val resultLauncherComment: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val result = it.data
            if (result != null) {
                // If the "type" extra is missing, the value falls back to 2 (everyone). Only this
                // row's right text is updated; the list is not rebuilt.
                canComment = result.getIntExtra("type", 2)
                val ic =
                    vt.itemController.findViewById<ItemController>(COMMENT_ID)
                // If the row is not found, the label stays stale, but canComment has already
                // changed and is still returned on finish.
                if (ic != null) ic.setRightText(getComment())

            }
        }
    }

    private val resultLauncherVisible: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val intent = it.data
            // A missing "content" extra is stored as an empty string rather than null.
            intent?.let { data ->
                userIds = data.getStringExtra("content") ?: ""

                // userIds is replaced even if the row lookup fails. Only the scope change and the
                // rebuild depend on finding the row.
                if (vt.itemController.findViewById<ItemController>(VISIBLE_ID) != null) {
                    lookPurview = AuthorityType.VISIBLE
                    initController()
                }
            }
        }
    }
    /**
     * Mirrors the visible launcher for INVISIBLE. Because both write the same userIds, confirming
     * one list discards the friends chosen for the other.
     */
    private val resultLauncherInVisible: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                val intent = it.data
                intent?.let { data ->
                    userIds = data.getStringExtra("content") ?: ""
                    if (vt.itemController.findViewById<ItemController>(INVISIBLE_ID) != null) {
                        lookPurview = AuthorityType.INVISIBLE
                        initController()
                    }
                }
            }
        }

    /**
     * Opens the friend picker for VISIBLE or INVISIBLE. For example, with lookPurview INVISIBLE
     * and userIds "3,8", tapping the invisible row preselects ["3","8"]. Tapping the visible row
     * in that state opens the picker with nothing preselected, because preselection needs the
     * current scope to match the requested type.
     */
    private fun startSelectFriend(type: AuthorityType) {

        val friendOption = FriendOption()
        friendOption.type = 9
        friendOption.trendsAuth = 1
        friendOption.max = 100
        friendOption.title = type.title
        if (lookPurview == type && userIds != null) {
            val ss = userIds!!.split(",").toTypedArray()
            friendOption.selecteds =
                arrayListOf(*ss)
        }
        // Every type other than VISIBLE goes through the invisible launcher. Only VISIBLE and
        // INVISIBLE reach this method.
        if (type == AuthorityType.VISIBLE) {
            resultLauncherVisible.launch(
                intentOf<SelectFriendActivity>("model" to friendOption)
            )
        } else {
            resultLauncherInVisible.launch(
                intentOf<SelectFriendActivity>("model" to friendOption)
            )
        }
    }

    override fun createObserver() {

    }

    /**
     * Posting for this screen goes to the shared main handler from HandlerPoster.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * Delegates to postDelayed with no delay.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passes this activity as the token, so each callback posted here is tagged with it.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }


    /**
     * Each of the five scope rows is marked selected when lookPurview equals its type, so only one
     * shows as chosen. Tapping a plain scope row sets lookPurview and calls this method again. The
     * visible and invisible rows change the scope only after their picker returns a result.
     */
    override fun initController() {
        super.initController()
        vt.itemController.add(
            ItemController(this).addSectionView(
                "可见范围"
            ).asStyle(ItemController.ItemStyle.TITLE_SUB)
                .setTitle(AuthorityType.SQUARE.title)
                .setSubTitle(AuthorityType.SQUARE.des)
                .setSelectedItem(lookPurview == AuthorityType.SQUARE)
                .onItemClick {
                    lookPurview = AuthorityType.SQUARE
                    initController()
                }
        )
        vt.itemController.add(
            ItemController(this).asStyle(ItemController.ItemStyle.TITLE_SUB)
                .setTitle(AuthorityType.HOMEPAGE.title)
                .setSubTitle(AuthorityType.HOMEPAGE.des)
                .setSectionSpace()
                .setSelectedItem(lookPurview == AuthorityType.HOMEPAGE)
                .onItemClick {
                    lookPurview = AuthorityType.HOMEPAGE
                    initController()
                }
        )

        //true 表示已选择了不可见的人
        val isUserIdsEmpty = userIds.isEmptyBase().not() && lookPurview == AuthorityType.INVISIBLE

        // The subtitle shows a count of comma-separated pieces in userIds, in red, but only when
        // the invisible scope is active and ids exist. For example, "4,9,12" shows "3人不可见>".
        // Otherwise the default description is shown.
        vt.itemController.add(
            ItemController(this).asStyle(ItemController.ItemStyle.TITLE_SUB)
                .setTitle(AuthorityType.INVISIBLE.title)
                .setSubTitle(
                    if (isUserIdsEmpty) "${userIds?.split(",")?.size ?: 0}人不可见>"
                    else AuthorityType.INVISIBLE.des,
                    if (isUserIdsEmpty)
                        getKtxColor(R.color.color_eb4d3d) else null
                )
                .setSectionSpace()
                .showMore()
                .setSelectedItem(
                    lookPurview == AuthorityType.INVISIBLE
                )
                .setControllerId(INVISIBLE_ID)
                .onItemClick {
                    startSelectFriend(AuthorityType.INVISIBLE)
                }
        )

        //true 表示已选择了可见的人
        val isUserIdsVisible = userIds.isEmptyBase().not() && lookPurview == AuthorityType.VISIBLE

        // Same count rule as the invisible row, but colored with the theme color and tied to the
        // VISIBLE scope.
        vt.itemController.add(
            ItemController(this).asStyle(ItemController.ItemStyle.TITLE_SUB)
                .setTitle(AuthorityType.VISIBLE.title)
                .setSubTitle(
                    if (isUserIdsVisible) "${userIds?.split(",")?.size ?: 0}人可见>"
                    else AuthorityType.VISIBLE.des,
                    if (isUserIdsVisible) getKtxColor(com.cydario.baselib.R.color.themeColor) else null
                )
                .setSectionSpace()
                .showMore()
                .setControllerId(VISIBLE_ID)
                .setSelectedItem(
                    lookPurview == AuthorityType.VISIBLE
                )
                .onItemClick {
                    startSelectFriend(AuthorityType.VISIBLE)
                }
        )

        vt.itemController.add(
            ItemController(this).asStyle(ItemController.ItemStyle.TITLE_SUB)
                .setTitle(AuthorityType.TALK.title)
                .setSubTitle("只能在标签对应的话题广场中看见")
                .setSectionSpace()
                .setSelectedItem(lookPurview == AuthorityType.TALK)
                .onItemClick {
                    lookPurview = AuthorityType.TALK
                    initController()
                }
        )

        vt.itemController.add(
            ItemController(this).asStyle(ItemController.ItemStyle.TITLE_SUB)
                .setTitle(AuthorityType.PRIVATE.title)
                .setSubTitle("仅自己可见")
                .setSectionSpace()
                .setSelectedItem(lookPurview == AuthorityType.PRIVATE)
                .onItemClick {
                    lookPurview = AuthorityType.PRIVATE
                    initController()
                }
        )

        vt.itemController.add(
            ItemController(this)
                .addSectionView("权限")
                .asStyle(ItemController.ItemStyle.SWITCH)
                .setChecked(download == 0)
                .setTitle("禁止下载")
                .onCheckedChange {
                    // Turning the switch on means "forbid download", so it stores 0.
                    download = if (it) 0 else 1
                }
        )

        vt.itemController.add(
            ItemController(this)
                .asStyle(ItemController.ItemStyle.SWITCH)
                .setChecked(share == 0)
                .setTitle("禁止分享")
                .setSectionSpace()
                .onCheckedChange {
                    share = if (it) 0 else 1
                }
        )

        vt.itemController.add(
            ItemController(this)
                .asStyle(ItemController.ItemStyle.NORMAL)
                .setTitle("哪些人可以评论我")
                .setSectionSpace()
                .setRightText(getComment())
                .showMore()
                .setControllerId(COMMENT_ID)
                .onItemClick {
                    // Sends the current canComment so the picker opens with it. The choice comes
                    // back through resultLauncherComment.
                    resultLauncherComment.launch(
                        intentOf<SelectCommentAuthorityActivity>("canComment" to canComment)
                    )
                }
        )
    }

    override fun initLayout() {

        // A missing extra passes 0 to typeOfValue. The defaults for the other fields match their
        // initial values.
        lookPurview = AuthorityType.typeOfValue(intent.getIntExtra("lookPurview", 0))
        share = intent.getIntExtra("share", 1)
        download = intent.getIntExtra("download", 1)
        canComment = intent.getIntExtra("canComment", 2)

        // Stays null when the caller sends no ids, so startSelectFriend then preselects nothing.
        userIds = intent.getStringExtra("viewUserIds")
        // The fields are set before super.initLayout() runs, so anything it builds sees the
        // caller's values.
        super.initLayout()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("权限设置")
        setRightActionBar(label = "完成")
    }

    override fun onRightClickListener(view: View) {

        // The result uses the same keys that initLayout reads, so the caller can pass the values
        // back in to reopen this screen with the same state.
        val intent = Intent()
        intent.putExtra("share", share)
        intent.putExtra("download", download)
        intent.putExtra("canComment", canComment)
        // The scope is returned as its integer type, the same form initLayout turns back into an
        // AuthorityType.
        intent.putExtra("lookPurview", lookPurview.type)
        intent.putExtra("viewUserIds", userIds)
        // "content" carries the description of the chosen scope for the caller to show.
        intent.putExtra("content", lookPurview.des)

        setResult(Activity.RESULT_OK, intent)

        finish()
    }

}
