/*
 * Lets the user pick a blessing-bag cover, or a color when type is 1, from a two-column grid, and
 * returns the chosen CoverModel to the caller under the "selectModel" extra. buildViews takes the
 * starting choice from the incoming intent, or builds a default one from the passed type and
 * "bottomUrl". initRecyclerView then requests the covers, and the observer puts a default entry at
 * the head of the list. While binding rows, the adapter highlights the entry that matches
 * selectModel and makes it the selection; clicks move the highlight through the shared mBriSend.
 * The footer button checks usePermission against the user's vipType before finishing with
 * RESULT_OK.
 */
package com.cydario.main.ui.activity.blessing

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.screenWidth
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.dip2px as commonDip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.config
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.databinding.SelectBlessingBagCoverBottomLayoutBinding
import com.cydario.main.model.CoverModel
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel
import com.cydario.main.utils.DensityUtils
import app.common2.HandlerPoster

/**
 * 选择福袋封面
 */
class SelectBlessingBagCoverActivity : BaseRecyclerActivity<CoverModel, BlessingBagViewModel>() {

    /**
     * Read once on first use; null is handled like a user with no VIP level in the permission
     * checks below.
     */
    private val user by lazy { loginUserInfo() }
    /**
     * Defaults to 0; the same value goes to the cover request and the default model, and 1
     * switches the footer label to the color wording.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    /**
     * Inflated on first access and attached to vt.footerLayout at that moment; buildViews is the
     * first code that touches it.
     */
    private val footer by lazy {
        SelectBlessingBagCoverBottomLayoutBinding.inflate(layoutInflater,
            vt.footerLayout,
            false).also { vt.footerLayout.addView(it.root) }
    }
    /**
     * Shared by the footer check, the row binding and the click handler; the binding replaces it
     * with the matching list item.
     */
    private var selectModel: CoverModel? = null
    /**
     * Frame that currently shows the selection background, kept so the next click can clear it.
     */
    private var mBriSend: FrameLayout? = null

    /**
     * When isStartVip is false the dialog shows the plain confirm label and confirming does
     * nothing; both calls in this class pass false.
     */
    private fun showVipTip(msg: String, isStartVip: Boolean = true) {
        showMessageDialog(msg, getString(if (isStartVip) com.cydario.commonlib.R.string.open_vip else R.string.determine),
            true,
            object : ICustomDialog {
                override fun confirm() {
                    if (isStartVip) {
                        RouteNavigator.navigate("/mine/Vip")
                    }
                }

                override fun cancel() {}
            }
        )
    }

    override fun buildViews() {
        setTitle("选择封面")
        setTitleBackgroundColor(com.cydario.commonlib.R.color.color_normal)
        val bottomUrl = intent.getStringExtra("bottomUrl")
        // API 33 and above use the typed overload; older versions use a safe cast, so a value of
        // another type becomes null and the footer then asks the user to choose.
        selectModel = if (intent.hasExtra("selectModel")) {
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("selectModel", CoverModel::class.java)
            } else {
                intent.getSerializableExtra("selectModel") as? CoverModel
            }
        } else {
            CoverModel("", "", "", "默认", 2, type, bottomUrl)
        }
        footer.tvOk.text = if (type == 1) "使用该颜色" else "使用该封面"
        footer.tvOk.setOnClickDelayedListener {
            if (selectModel == null) {
                toast("请选择封面")
                return@setOnClickDelayedListener
            }
            // usePermission 0 lets only vipType 2 through; 1 lets vipType 1 or 2 through; any
            // other value skips both checks. For example, vipType 1 is refused for 0 and allowed
            // for 1.
            if (selectModel?.usePermission == 0) {
                if (user == null || user?.vipType != 2) {
                    showVipTip("该封面仅限SVIP使用", false)
                    return@setOnClickDelayedListener
                }
            }
            if (selectModel?.usePermission == 1) {
                if (user == null || user?.vipType != 2) {
                    // Together with the outer condition this reads as "vipType is neither 2 nor
                    // 1".
                    if (user == null || user?.vipType != 1) {
                        showVipTip("该封面仅限VIP使用", false)
                        return@setOnClickDelayedListener
                    }
                }
            }
            // Returns the model under the same key this screen reads on entry.
            setResult(Activity.RESULT_OK, Intent().apply { putExtra("selectModel", selectModel) })
            finish()
        }
    }

    override fun createObserver() {
        // Loading, list and error are handled independently, so a single state can carry more than
        // one of them.
        mViewModel.uiState.observe(this) { uiState ->
            if (uiState.showProgress) showLoading()
            uiState.blessingBagCover?.let {
                dismissLoading()
                // The received list is copied into a mutable one so that the default entry can be
                // added at index 0.
                val list = it.toMutableList()
                list.add(0, CoverModel("", "", "", "默认", 2))
                adapter.setNewInstance(list)
            }
            uiState.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * A zero delay sends plain posts down the same delayed path.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    // 以当前页面作为 token 投递，便于按页面移除
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    override fun setStatus() {
        setStatusColor(com.cydario.commonlib.R.color.color_normal, false, 0.2f)
    }

    override fun initRecyclerView() {
        vt.mRecyclerView.config(GridLayoutManager(this, 2))
        // Sets 8dp side padding, and the decoration below adds 8dp gaps between cells; these are
        // the 64dp that the cell width calculation subtracts.
        vt.mRecyclerView.setPadding(8.dip2px(), 0, 8.commonDip2px(), 0)
        addItemDecoration(GridItemDecoration(DensityUtils.dp2px(8f),
            DensityUtils.dp2px(8f),
            getKtxColor(com.cydario.baselib.R.color.transparent),
            false))
        // The whole list comes from one request, so pull-to-refresh and paging are turned off.
        setEnableRefresh(false)
        setEnableLoadMore(false)
        setAdapter(adapter)
        loadData()
    }

    override fun loadData() {
        mViewModel.blessingBagCover(type)
    }

    private val adapter = object : BaseQuickAdapter<CoverModel, BaseViewHolder>(
        R.layout.main_item_bb_cover_layout
    ) {
        override fun convert(holder: BaseViewHolder, item: CoverModel) {
            val tvName = holder.getView<TextView>(R.id.tvName)
            val tvContent = holder.getView<TextView>(R.id.tvContent)
            val contentLayout = holder.getView<LinearLayout>(R.id.contentLayout)
            val bri_send = holder.getView<FrameLayout>(R.id.bri_send)
            val ivCoverBottomBg = holder.getView<ImageView>(R.id.ivCoverBottomBg)
            val ivCoverBg = holder.getView<HioImageView>(R.id.ivCoverBg)
            // Each cell is half of the screen width minus 64dp. Example: 1080px at density 3 gives
            // (1080 − 192) / 2 = 444, a cover height of 504 + 6 = 510 and a bottom image height of
            // 643.
            val parWidth = (screenWidth - this@SelectBlessingBagCoverActivity.dp2px(64)) / 2
            val iParWidth = ivCoverBg.layoutParams
            iParWidth.width = parWidth
            iParWidth.height = (parWidth / 0.88).toInt() + 2.dip2px()
            ivCoverBg.layoutParams = iParWidth
            val bottomParWidth = ivCoverBottomBg.layoutParams
            bottomParWidth.width = parWidth
            bottomParWidth.height = (parWidth / 0.69f).toInt()
            ivCoverBottomBg.layoutParams = bottomParWidth
            // Text color is applied only to bagType 1 entries whose color value contains "#".
            if (item.bagType == 1 && !item.color.isEmptyBase()) {
                if (item.color!!.contains("#")) {
                    tvContent.setTextColor(Color.parseColor(item.color))
                }
            }
            val ivLogo = holder.getView<ImageView>(R.id.ivLogo)
            // bagType 1 with a bottom image shows the logo and that image; bagType 0 with a cover
            // URL shows only the cover; anything else shows the logo over the built-in default
            // image.
            if (item.bagType == 1 && !item.bottomUrl.isEmptyBase()) {
                contentLayout.visible()
                ivLogo.loadCorners(com.cydario.baselib.R.mipmap.logo, 14.dip2px())
                ivCoverBottomBg.loadNormal(item.bottomUrl, null)
            } else if (item.bagType == 0 && !item.coverUrl.isEmptyBase()) {
                contentLayout.gone()
                ivCoverBg.loadNormal(item.coverUrl, null)
            } else {
                contentLayout.visible()
                ivLogo.loadCorners(com.cydario.baselib.R.mipmap.logo, 14.dip2px())
                ivCoverBg.setImageResource(R.mipmap.blessing_bag_def)
            }
            // bagType 0 entries match on coverUrl and bagType 1 entries on bottomUrl. A match
            // makes the list item the selection and records its frame, so the returned model is
            // the list's own entry.
            if (item.bagType == 0 && selectModel?.coverUrl == item.coverUrl) {
                selectModel = item
                mBriSend = bri_send
                bri_send.setBackgroundResource(R.drawable.shape_blessing_cover_bg)
            } else if (item.bagType == 1 && selectModel?.bottomUrl == item.bottomUrl) {
                selectModel = item
                mBriSend = bri_send
                bri_send.setBackgroundResource(R.drawable.shape_blessing_cover_bg)
            } else {
                bri_send.background = null
            }
            // Clearing the frame stored in mBriSend before saving the new one keeps a single
            // highlighted row.
            holder.itemView.setOnClickListener {
                selectModel = item
                mBriSend?.background = null
                mBriSend = bri_send
                bri_send.setBackgroundResource(R.drawable.shape_blessing_cover_bg)
            }
            tvName.text = item.mark
            // Trailing badge: usePermission 1 shows the VIP icon, 0 shows the SVIP icon, and any
            // other value shows none.
            tvName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (item.usePermission == 1) com.cydario.commonlib.R.drawable.ico_vip else if (item.usePermission == 0) com.cydario.commonlib.R.drawable.ico_svip_1 else 0,
                0
            )
        }
    }

}
