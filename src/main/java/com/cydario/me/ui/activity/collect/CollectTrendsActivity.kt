/*
 * Shows one collected post passed in through the intent: author avatar and name, time, topic,
 * expandable text, and a list of images or a video. The post model is read lazily from the intent.
 * The author is drawn first from the user embedded in the post, then drawn again after a
 * background lookup by user id. The top-right menu offers a single delete action. When the view
 * model's uiState reports success, an update event is posted and the screen closes.
 */
package com.cydario.me.ui.activity.collect

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.http.getUser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.R
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.R as MainR
import com.cydario.main.ui.activity.notice.NoticeIntentHelper
import com.cydario.main.ui.activity.trends.adapter.ImageAdapter
import com.cydario.main.widget.expand.ExpandTextView
import com.cydario.me.databinding.ActivityCollectTrendsLayoutBinding
import com.cydario.me.ui.viewmodule.CollectViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用来展示收藏的动态
 */
class CollectTrendsActivity : BaseTitleActivity<ActivityCollectTrendsLayoutBinding, CollectViewModel>(), HandlerPoster {

    /**
     * On API 33 and above the helper reads the model, while older versions read the "model"
     * parcelable extra. The result can be null, so every later use goes through safe calls.
     */
    private val model: CollectModel? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NoticeIntentHelper.getCollectModel(intent) as CollectModel?
        } else {
            intent.getParcelableExtra("model")
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            // Only a true delCollection triggers the follow-up, and other uiState changes are
            // ignored here.
            it.delCollection.takeIf { it }?.let {
                toast("删除成功")
                // The event is posted before finish so that screens listening on
                // COLLECT_UPDATE_EVENT can refresh their collection lists.
                LiveEventBus.get("COLLECT_UPDATE_EVENT", String::class.java).post("")
                finish()
            }
        }
    }

    /**
     * A null user leaves the views untouched. This may run twice, once from the embedded user and
     * once from the lookup, and the later call overwrites the avatar, the name and the avatar
     * click target.
     */
    private fun updateUser(userLogin: User?) {
        userLogin?.let { user ->
            vt.ivAvatar.loadAvatar(user.id, dip2px(44), user.pendantUrl, user.portrait)
            vt.tvName.setLiangStyle(SpanVo.obtain(user))
            vt.ivAvatar.doClick {
                startUserInfo(user.id)
            }
        }
    }

    override fun onRightClickListener(view: View) {
        val dataList = mutableListOf("删除")
        showSheetDialog(dataList, object :BaseCallBack{
            // The sheet lists only one option, so any selection sends the delete request, and the
            // argument t is not examined.
            override fun callBack(t: Any) {
                mViewModel.delCollection(hashMapOf("id" to (model?.id).toString()))
            }
        })
    }
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("详情")
        setRightActionBar(CommonR.mipmap.base_nav_ico_more)

        model?.dynamicVo?.user?.let {
            updateUser(it)
        }

        // The fresh user is fetched on the IO lifecycle scope, then handed back to the main
        // dispatcher because views may only be changed there.
        if (!model?.dynamicVo?.userId.isEmptyBase()) {
            runInLifeCycleIO {
                getUser(model?.dynamicVo?.userId.toString(),false).let {
                    withContext(Dispatchers.Main) {
                        updateUser(it)
                    }
                }
            }
        }

        model?.dynamicVo?.let { dynamicVo ->
            vt.apply {
                tvTime.text = DateUtils.convertTimeToFormat4(dynamicVo.createTime)
                tvTalk.text = dynamicVo.subjectName.toString()
                dynamicVo.content.let {
                    // Empty content hides the text view. Otherwise ExpandTextView renders the text
                    // into tvContent, collapsed to three lines.
                    if (it.isEmptyBase()) {
                        tvContent.gone()
                    } else {
                        tvContent.visible()
                        ExpandTextView(this@CollectTrendsActivity).setMaxLine(3).setMargin(MainR.dimen.trends_content_margin).show(tvContent, it.orEmpty())
                    }
                }

                // The list is shown when either videos or pictures is non-empty.
                mRecyclerView.setKtxVisible(!dynamicVo.videos.isEmptyBase() || !dynamicVo.pictures.isEmptyBase())
                dynamicVo.pictures?.let { pictures ->
                    val imagesUrl = pictures.split(",").filter { !it.isEmptyBase() }.map { it }.toMutableList()
                    // A single image gets a full-width vertical list. Two or more images get a
                    // three-column grid with 8dp transparent spacing.
                    mRecyclerView.layoutManager = if (imagesUrl.size == 1) LinearLayoutManager(this@CollectTrendsActivity) else {
                        GridLayoutManager(
                            this@CollectTrendsActivity,
                            3
                        ).apply {
                            mRecyclerView.addItemDecoration(
                                GridItemDecoration(
                                    dip2px(8f),
                                    dip2px(8f),
                                    getKtxColor(R.color.transparent),
                                    false
                                )
                            )
                        }
                    }
                    // The first argument tells the adapter whether the post also carries videos.
                    mRecyclerView.adapter = ImageAdapter(!dynamicVo.videos.isEmptyBase(), imagesUrl, dynamicVo)
                } ?: kotlin.run {
                    // This video branch runs only when pictures is null, and it shows the videos
                    // string as a single item.
                    dynamicVo.videos?.let { videos ->
                        mRecyclerView.layoutManager = LinearLayoutManager(this@CollectTrendsActivity)
                        mRecyclerView.adapter = ImageAdapter(true, mutableListOf(videos), dynamicVo)
                    }
                }
            }
        }
    }

    override fun viewBindingContent(): ActivityCollectTrendsLayoutBinding {
        // Inflates into the base activity's vb.c container and attaches to it.
        return ActivityCollectTrendsLayoutBinding.inflate(layoutInflater, vb.c, true)
    }
}
