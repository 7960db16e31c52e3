/*
 * Drives a square entry screen made of an HTML banner, a horizontal strip of member avatars and an
 * online count. The banner HTML is fetched once on lazy load, and portrait and count data are
 * requested from the view model on every resume. Results come back through uiState into
 * handleUiState, which stores the group id, fills the avatar adapter and updates the count text.
 * Clicking the banner asks the view model to enter the square. When enterSquare arrives,
 * SquareMessageActivity starts with whatever groupId was stored before, which is still empty if no
 * portrait data carried one.
 */
package com.cydario.main.ui.fragment.find

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.velretia.socket.http.RequestCallback
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.helper.ext.putSquareId
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadBroder
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.main.R
import com.cydario.main.databinding.FragmentSquareLaayoutBinding
import com.cydario.main.ui.activity.team.chat.SquareMessageActivity
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.SquareViewModel
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SquareFragment : BaseVBFragment<FragmentSquareLaayoutBinding, SquareViewModel>() {
    private var lineNum=0
    override fun getLayoutId() = R.layout.fragment_square_laayout
    override fun getHandler() = HandlerPoster.mainHandler
    override fun viewBinding() = FragmentSquareLaayoutBinding.inflate(layoutInflater)
    override fun lazyLoadData() {
        getHtml()
    }
    override fun onResume() {
        super.onResume()
        // Refetching on every resume keeps the count and avatars current after the user returns
        // from another screen.
        mViewModel.getPortraitAndNum()
    }
    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.mRecyclerView.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        vb.mRecyclerView.adapter = adapter
        vb.bannerLayout.setOnClickDelayedListener {
            mViewModel.enterSquare()
        }
    }
    /**
     * Set only by handleUiState when the portrait response has a "groupId" key, and read when the
     * square activity is started.
     */
    private var groupId = ""
    override fun createObserver() {
        mViewModel.uiState.observe(this) { model -> handleUiState(this, model) }
    }
    private val adapter = object :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.mian_item_square_header, null) {
        // 通过代码动态修改view的margin值
        private fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
            if (v.layoutParams is ViewGroup.MarginLayoutParams) {
                val p = v.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(l, t, r, b)
                v.requestLayout()
            }
        }

        override fun convert(holder: BaseViewHolder, item: Any) {
            // Every item after the first gets a left margin of -5 dp so the avatars overlap. The
            // first item is reset to zero because recycled holders may still carry the negative
            // margin from another position.
            if (holder.layoutPosition == 0) {
                setMargins(holder.itemView, 0, 0, 0, 0)
            } else {
                setMargins(holder.itemView, -SmartUtil.dp2px(5f), 0, 0, 0)
            }
            // An item is either an avatar string from the response or the drawable id of the
            // "more" icon, hence the Any type passed straight to loadBroder.
            holder.getView<HioImageView>(R.id.ivAvatar)?.loadBroder(
                item,
                isCircular = true,
                borderWidth = SmartUtil.dp2px(1f)
            )
        }
    }
    private fun getHtml() {
        val params = hashMapOf<String, String>(
            "dictType" to "seagullParadise"
        )
        NIMClient.getHtml(params, object : RequestCallback<JsonArray> {
            override fun onSuccess(json: JsonArray) {
                // Only the first element's "value" is used. An empty array, a missing key or a
                // failed request all leave the web view unchanged.
                if (json.size() > 0) {
                    val jsonObject = json[0].asJsonObject
                    if (jsonObject.has("value")) {
                        val value = jsonObject["value"].asString
                        // Launched on Dispatchers.Main so the WebView is touched on the main
                        // thread, whatever thread the callback runs on.
                        mViewModel.viewModelScope.launch(Dispatchers.Main) {
                            vb.webview.loadDataWithBaseURL(null,value, "text/html", "UTF-8", null)
                        }
                    }
                }
            }

            override fun onFailed(error: Int, msg: String) {
            }

        })
    }
    companion object{
        /**
         * Each non-null field is handled on its own, so one model can show progress, navigate and
         * report an error in the same pass.
         */
        fun handleUiState(fragment:SquareFragment,model:SquareViewModel.SquareUiModel){
            if(model.showProgress) {
                fragment.showLoading()
            }
            model.enterSquare?.let {
                fragment.dismissLoading()
                SquareMessageActivity.start(fragment.requireContext(),fragment.groupId,it.toString())
            }
            model.getPortraitAndNum?.let {dataRes->
                val list = mutableListOf<Any>()
                if(dataRes.has("groupId")){
                    val squareId = dataRes["groupId"].asString
                    fragment.groupId = squareId
                    putSquareId(squareId)
                }
                if(dataRes.has("lineNum")){
                    fragment.lineNum = dataRes["lineNum"].asInt
                    RouteNavigator.setCountText(fragment.lineNum,"人在线",fragment.vb.tvCount)
                }
                if(dataRes.has("list")){
                    val avatarsArray = dataRes["list"].asJsonArray
                    val avatarsList: List<String> =
                        appGson.fromJson(avatarsArray, object : TypeToken<List<String>>() {}.type)
                    // at most three avatars are shown, followed by the "more" icon
                    if(avatarsList.size>3) {
                        // With five avatars, the strip gets the first three plus the "more" icon,
                        // four items in all.
                        list.addAll(avatarsList.subList(0, 3))
                    }else{
                        list.addAll(avatarsList)
                    }
                }
                // Added even when "list" is absent, so the strip always holds at least this icon.
                list.add(R.mipmap.main_square_more_avater)
                fragment.adapter.setNewInstance(list)
            }
            model.showError?.let {
                fragment.dismissLoading()
                // Loading is dismissed before the error text is shown as a toast.
                fragment.requireContext().toast(it)
            }
        }
    }
}
