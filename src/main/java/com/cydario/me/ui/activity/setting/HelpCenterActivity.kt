/*
 * Shows a help screen with a grid of eight fixed topic tiles, a list of common problems and a
 * keyword search. createObserver requests the "commonProblem" dictionary through
 * NIMClient.getHtml. getData sends the parsed result either into the list adapter or, when the
 * request map holds "keyWord", into a SearchHelperDialog popup. The search field appears only
 * after the label is tapped, sends a keyword request on the IME search action, and closes the
 * popup when emptied. Tapping a list row opens BaseWebKitActivity with that row's dictType and
 * code as extras.
 */
package com.cydario.me.ui.activity.setting

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.velretia.socket.http.RequestCallback
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.config
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.HelpModel
import com.cydario.main.model.HelpItemVo
import com.cydario.me.R
import com.cydario.me.databinding.ActivityHelpCenterLayoutBinding
import com.cydario.me.view.SearchHelperDialog
import app.common2.HandlerPoster
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ARouter maps this path to the activity for route-based navigation.
 */
@Route(path = "/mine/HelperCenter")
class HelpCenterActivity : BaseTitleActivity<ActivityHelpCenterLayoutBinding, BaseViewModel>() {
    /**
     * Stays null until the first search result arrives. It is reused while showing, so repeated
     * searches refresh the open popup instead of stacking new ones.
     */
    private var dialog: SearchHelperDialog? = null
    private val items: MutableList<HelpItemVo> = mutableListOf()
    val listData = mutableListOf<HelpModel>()
    /**
     * Binds only each model's mark into tvTitle; its data is set from listData in getData.
     */
    val adapter = object : BaseQuickAdapter<HelpModel, BaseViewHolder>(com.cydario.commonlib.R.layout.item_help_layout) {
        override fun convert(holder: BaseViewHolder, item: HelpModel) {
            holder.setText(R.id.tvTitle, item.mark)
        }
    }

    private fun getData(map: HashMap<String, String>) {
        NIMClient.getHtml(map, object : RequestCallback<JsonArray> {
            // Failures are ignored, so the list and any open popup keep their current content.
            override fun onFailed(error: Int, msg: String) {
            }

            override fun onSuccess(json: JsonArray) {
                // The TypeToken keeps the generic element type, so Gson builds HelpModel objects
                // rather than untyped maps.
                val list: List<HelpModel> =
                    appGson.fromJson(json, object : TypeToken<List<HelpModel>>() {}.type);
                // UI work moves onto Dispatchers.Main in lifecycleScope, so it runs on the main
                // thread and is cancelled with the activity's lifecycle.
                lifecycleScope.launch(Dispatchers.Main) {
                    // Whether keyWord is present, not its value, decides the route: search results
                    // go to the popup, and the plain dictionary request goes to the list.
                    if (map.containsKey("keyWord")) {
                        showSearchDialog(list);
                    } else {
                        // Appends to listData rather than replacing it, then hands that same list
                        // to the adapter.
                        listData.addAll(list)
                        adapter.setNewInstance(listData)
                    }
                }
            }
        })
    }

    /**
     * A null list does nothing. If a popup is already showing, it is updated in place and no new
     * one is built; otherwise a new dialog gets a mutable copy of the results.
     */
    fun showSearchDialog(list: List<HelpModel>?) {
        list?.let {
            if (dialog?.isShow == true) {
                dialog?.update(it)
                return
            }
            dialog = SearchHelperDialog(this, it.toMutableList())
            // popup shown below the search box, scrolling in from the top
            val p = PopupInfo()
            p.a = true
            p.b = true
            p.c = true
            p.d = false
            p.e = null
            p.f = null
            p.g = null
            p.k = false
            p.l = true
            p.m = null
            p.n = true
            p.q = true
            p.r = true
            p.s = true
            p.t = false
            p.u = false
            p.v = false
            p.w = -1
            p.x = false
            // Several fields set above are assigned again here (e, m, r, c, t, b, f); these later
            // values are the ones the popup receives.
            p.e = vt.etLayout
            p.m = PopupPosition.Bottom
            p.r = false
            p.c = true
            p.t = true
            p.b = false
            p.f = PopupAnimation.ScrollAlphaFromTop
            dialog?.popupInfo = p;
            dialog?.show();
        }
    }

    /**
     * Issues the initial request without keyWord, so its result fills the list.
     */
    override fun createObserver() {
        getData(hashMapOf("dictType" to "commonProblem"))
    }

    /**
     * Returns the shared main-thread handler rather than a per-activity one.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("帮助中心")
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this);
        vt.mRecyclerView.adapter = adapter;
        adapter.setOnItemClickListener { _, _, position ->
            val element = adapter.data[position]
            val intent = Intent(this, BaseWebKitActivity::class.java)
            // The when below sends each value to its typed putExtra overload; for example, a
            // String value goes through putExtra(String, String) before the CharSequence branch is
            // reached. A null dictType or code matches no branch and is left out of the intent.
            arrayOf<Pair<String, Any?>>(
                "type" to element.dictType,
                "code" to element.code,
            ).forEach { (key, value) ->
                // put each extra with the overload matching its runtime type
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Byte -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Array<*> -> intent.putExtra(key, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(key, value)
                    is BooleanArray -> intent.putExtra(key, value)
                    is ByteArray -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is Intent -> intent.putExtra(key, value as Parcelable)
                    else -> Unit
                }
            }
            startActivity(intent)
        }
        vt.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only clearing the field has an effect here: empty text dismisses the popup, and
            // typing alone sends no request.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    dialog?.dismiss()
                }
            }
        })
        vt.etSearch.hint = "搜索关键词"
        // Each tap hides the label, reveals and focuses the field, and sets the editor action
        // listener again, replacing the previous one.
        vt.tvSearchLabel.doClick {
            vt.tvSearchLabel.gone()
            vt.etSearch.visible()
            vt.etSearch.requestFocus()
            // Only IME_ACTION_SEARCH is handled. The listener returns false, so the action is not
            // marked as consumed.
            vt.etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val query = vt.etSearch.text.toString()
                    // A blank query, as judged by isEmptyBase, closes the popup instead of sending
                    // a request; otherwise the keyWord entry routes the result to the popup.
                    if (query.isEmptyBase()) {
                        dialog?.dismiss()
                    } else {
                        getData(hashMapOf("dictType" to "commonProblem", "keyWord" to query))
                    }
                }
                false
            }
        }
        // Eight fixed tiles; with the four-column grid set below, they fill two rows of four. The
        // grid adapter binds only each tile's icon and name.
        items.add(HelpItemVo(R.mipmap.helper_about_item1, "关于账号", "aboutAccount"))
        items.add(HelpItemVo(R.mipmap.helper_about_item2, "关于好友", "aboutFriend"))
        items.add(HelpItemVo(R.mipmap.helper_about_item3, "关于聊天", "aboutChat"))
        items.add(HelpItemVo(R.mipmap.helper_about_item4, "关于群聊", "aboutGroup"))
        items.add(HelpItemVo(R.mipmap.helper_about_item5, "消息提示", "messageWarm"))
        items.add(HelpItemVo(R.mipmap.helper_about_item6, "关于商城", "aboutShop"))
        items.add(HelpItemVo(R.mipmap.helper_about_item7, "一键清理", "oneKeyClean"))
        items.add(HelpItemVo(R.mipmap.helper_about_item8, "关于其他", "aboutElse"))
        vt.gridLayout.config(GridLayoutManager(this, 4))
        vt.gridLayout.adapter = object : BaseQuickAdapter<HelpItemVo, BaseViewHolder>(R.layout.item_t_help_center_layout, items) {
            override fun convert(holder: BaseViewHolder, item: HelpItemVo) {
                holder.setImageResource(R.id.ivIcon, item.icon)
                holder.setText(R.id.tvTitle, item.name)
            }
        };
    }

    /**
     * Delegates with zero delay, so plain posts take the same path as delayed ones.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    /**
     * Posts to the main handler with this activity as the token, so all of its pending runnables
     * can be removed together by that token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    /**
     * Inflates the layout and attaches it to the container.
     */
    override fun viewBindingContent(): ActivityHelpCenterLayoutBinding {
        return ActivityHelpCenterLayoutBinding.inflate(layoutInflater, vb.container, true)
    }
}
