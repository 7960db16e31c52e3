/*
 * Shows a banner that opens the nearby list, plus a web view that is filled lazily with rule HTML
 * from the server. On lazy load, a request keyed dictType=nearRule returns a JSON array. The
 * "value" string of the array's first element is rendered into the web view on the main
 * dispatcher. A failed request, an empty array or an element without "value" leaves the web view
 * blank. The web view is destroyed before the base fragment's onDestroy runs.
 */
package com.cydario.main.ui.fragment.find

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.viewModelScope
import app.common2.HandlerPoster
import com.google.gson.JsonArray
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.main.R
import com.cydario.main.databinding.FragmentNearLaayoutBinding
import com.cydario.main.ui.activity.near.NearbyListActivity
import com.cydario.main.ui.viewmodel.SquareViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NearFragment : BaseVBFragment<FragmentNearLaayoutBinding, SquareViewModel>() {


    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, l: Long): Boolean {
        // The fragment is the token, so its posts on the shared main handler can be told apart
        // from others.
        return handler.postAtTime(runnable, this, l)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun viewBinding(): FragmentNearLaayoutBinding {
        return FragmentNearLaayoutBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.bannerLayout.setOnClickDelayedListener {
            NearbyListActivity.start(requireContext())
        }
    }

    override fun createObserver() {
    }

    override fun lazyLoadData() {
        getHtml()
    }

    private fun getHtml(){
        var map = hashMapOf<String,String>()
        map.put("dictType","nearRule")
        NIMClient.getHtml(map!!,object :RequestCallback<JsonArray>{
            override fun onFailed(error: Int, msg: String) {
            }

            override fun onSuccess(json: JsonArray) {
                if (json.size() > 0) {
                    val bean = json.get(0).asJsonObject
                    if(bean.has("value")){
                        val html = bean.get("value").asString
                        // Loading switches to the Main dispatcher because the callback's thread is
                        // not assumed. The job runs in the view model's scope, not in the
                        // fragment's view lifecycle.
                        mViewModel.viewModelScope.launch(Dispatchers.Main) {
                            vb.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                        }

                    }
                }
            }

        })
    }

    override fun onDestroy() {
        vb.webView.destroy()
        super.onDestroy()
    }
}
