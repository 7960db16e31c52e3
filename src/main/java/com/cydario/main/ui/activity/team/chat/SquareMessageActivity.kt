/*
 * Runs a group "square" chat screen: it hosts a MessageFragment and fills a header with the online
 * count, a horizontal strip of ranked avatars, and a manager or ranking entry that depends on the
 * user's role. Header data comes from a JSON extra passed to start, or, when that extra is blank,
 * from the view model's enterSquare request, whose uiState result reaches the same buildViews. The
 * team object is kept current from GroupManager's flow, and showInfoError uses it to decide
 * whether the screen closes. Leaving the screen calls NIMClient.exitSquare, and posted runnables
 * go to HandlerPoster's main handler.
 */
package com.cydario.main.ui.activity.team.chat

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonObject
import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.R as BaseR
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.baselib.other.startActivity
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.gson.asGsonList
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.main.R
import com.cydario.main.databinding.ActivitySquareMseeageBinding
import com.cydario.main.ui.activity.BaseMessageActivity
import com.cydario.main.ui.fragment.MessageFragment
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import com.cydario.main.ui.viewmodel.RouteNavigator
import kotlinx.coroutines.flow.collectLatest
import com.velretia.socket.log.loge
import app.common2.HandlerPoster

class SquareMessageActivity : BaseMessageActivity<ActivitySquareMseeageBinding, MessageViewModel>() {

    companion object{
        /**
         * The account becomes the chat id in initDataBind. The json may be empty, in which case
         * onViewCreated asks the view model for the square data instead.
         */
        fun start(context: Context,account:String,json:String){
            context.startActivity<SquareMessageActivity>("account" to account,"json" to json)
        }
    }

    /**
     * Binds avatar URLs from "portraitList". The badge and the overlap depend only on the item's
     * layout position, not on its data.
     */
    private val adapter = object :BaseQuickAdapter<String, BaseViewHolder>(R.layout.mian_item_square_msg_header){

        // Changes nothing unless the item's layout params are MarginLayoutParams.
        private fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
            if (v.layoutParams is ViewGroup.MarginLayoutParams) {
                val p = v.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(l, t, r, b)
                v.requestLayout()
            }
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            val ivBox = holder.getView<ImageView>(R.id.ivBox)
            // Every item after the first gets a -8 dp left margin so that it overlaps the previous
            // avatar. The first item is reset to zero because views are recycled.
            if (holder.layoutPosition == 0){
                setMargins(holder.itemView, 0, 0, 0, 0)
            }else{
                setMargins(holder.itemView, -this@SquareMessageActivity.dp2px(8), 0, 0, 0)
            }
            // Position 0 shows rank1 and position 1 shows rank2. Position 2 and every later
            // position shows rank3.
            when(holder.layoutPosition){
                0->{
                    ivBox.setImageResource(R.mipmap.main_msg_rank1)
                }
                1->{
                    ivBox.setImageResource(R.mipmap.main_msg_rank2)
                }
                else->{
                    ivBox.setImageResource(R.mipmap.main_msg_rank3)
                }
            }
            val ivAvatar = holder.getView<HioImageView>(R.id.ivAvatar)
            // Uses the default user header as the placeholder, along with a 1 dp value and the
            // white color.
            ivAvatar?.loadAvatar(item, CommonR.mipmap.def_user_header, ivAvatar.dp2px(1), getKtxColor(BaseR.color.white))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_square_mseeage
    }

    override fun viewBinding(): ActivitySquareMseeageBinding {
        return ActivitySquareMseeageBinding.inflate(layoutInflater)
    }

    /**
     * Records the container id on the view model before handing back the fragment, which is
     * created with no arguments.
     */
    override fun fragment(): MessageFragment {
        val fragment = MessageFragment()
        mViewModel.containerId = R.id.container_snapshot
        return fragment
    }

    override fun createObserver() {
        runInLifeCycle {
            // Null emissions are ignored, so a team loaded earlier is kept until a non-null value
            // replaces it.
            GroupManager.instance.getByGroupIdFlow(mViewModel.container.account).collectLatest {
                if (it != null) mViewModel.container.team = it
            }
        }
        mViewModel.apply {
            uiState.observe(this@SquareMessageActivity) { model ->
                if (model.showProgress) {
                    this@SquareMessageActivity.showLoading() // the screen's loading dialog, not the view model's state
                }
                if (model.hideProgress) {
                    dismissLoading()
                }
                model.getGroupMemberDetail
                model.enterSquare?.let {
                    buildViews(it)
                }
                // Both error paths dismiss the loading dialog first, so it never stays on screen
                // after a failure.
                model.showError?.let {
                    dismissLoading()
                    toast(it)
                }
                model.showInfoError?.let {
                    dismissLoading()
                    // A null team means nothing has been loaded for this account, so the screen
                    // closes. Otherwise only the message is shown.
                    if (container.team == null) {
                        toast("海鸥乐园加载失败")
                        finish()
                    } else {
                        toast(it)
                    }
                }
            }
        }
    }

    override fun initDataBind() {
        // The chat id and the square flag are set before super.initDataBind runs, so both are
        // already in place when the base class does its data binding.
        mViewModel.setChatId(intent.getStringExtra("account").toString(),SessionTypeEnum.Team)
        mViewModel.container.isSquare = true
        super.initDataBind()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        vb.avatarList.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        vb.avatarList.adapter = adapter
        val json = intent.getStringExtra("json")
        // The result arrives later through uiState.enterSquare, which passes it to buildViews.
        if (json.isNullOrBlank()){
            mViewModel.enterSquare()
        }else{
            // fall back to fastjson when Gson cannot parse the extra
            val jsonObject: JsonObject? = try {
                appGson.fromJson(json, JsonObject::class.java)
            }catch (e:Exception){
                try {
                    JSON.parseObject(json, JsonObject::class.java)
                }catch (e1:Exception){
                    // When both parsers fail, a null goes to buildViews, which then leaves the
                    // header unchanged.
                    loge("json解析失败:" + e1.message)
                    null
                }
            }
            buildViews(jsonObject)
        }
        vb.llTitleBackLayout.setOnClickListener { mViewModel.backClick(it) }
        vb.rankingLayout.setOnClickDelayedListener {
            RouteNavigator.navigate("/mine/ranking")
        }
        vb.tvManager.setOnClickDelayedListener {
            startActivity<SquareManagerActivity>("account" to mViewModel.container.account)
        }
    }

    /**
     * Each key is optional, and a missing key leaves its view as it is. For example,
     * {"role":2,"lineNum":15} sets the online count to 15, shows the manager entry, hides the
     * ranking entry and calls getTeamInfo.
     */
    private fun buildViews(json: JsonObject?){
        json?.let {
            if (it.has("lineNum")){
                RouteNavigator.setOnlineCount(it.get("lineNum").asInt,"人在线",vb.tvCountOnline)
            }
            if (it.has("role")){
                mViewModel.container.role = it.get("role").asInt
                if (mViewModel.container.role == 0){

                }else if (mViewModel.container.role == 2){
                    vb.tvManager.visible()
                    vb.rankingLayout.gone()
                }
                // userTypeList is read only when role is present.
                if (it.has("userTypeList")){
                    mViewModel.container.userTypeList = it.get("userTypeList").asJsonArray
                }
            }
            // This reads container.role, so a role stored by an earlier call also triggers
            // getTeamInfo when the current JSON has no "role".
            if (mViewModel.container.role > 0){
                mViewModel.getTeamInfo()
            }
            if (it.has("portraitList")){
                it.get("portraitList").asJsonArray.asGsonList<String>().let { res->
                    val list = mutableListOf<String>()
                    // Copies the converted list into a fresh mutable list, so the adapter is given
                    // a list of its own.
                    list.addAll(res)
                    adapter.setNewInstance(list)
                }
            }
        }
    }

    override fun onDestroy() {
        // Leaves the square before the base activity tears down.
        NIMClient.exitSquare()
        super.onDestroy()
    }

    override fun post(runnable: Runnable): Boolean {
        // Routes through postDelayed with zero delay, so both post paths share the same handler.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Uses the shared main handler and tags each runnable with this activity as its token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun setStatus(){
        // Applies the immersive top status bar instead of the base status styling.
        setStatusTopImmer()
    }

}
