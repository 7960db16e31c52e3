/*
 * Shows a game list screen with a rounded banner and a one-row list, and both open GameActivity
 * with the same pay URL carrying the current login token and id. Only list rows add a
 * task-clearing flag to that launch. Posted runnables go to the shared main-thread handler with
 * this activity as their token.
 */
package com.cydario.main.ui.activity.find

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.gamePayUrl
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.main.R
import com.cydario.main.databinding.ActivityGameListLayoutBinding

class GameListActivity : BaseTitleActivity<ActivityGameListLayoutBinding, BaseViewModel>() {

    /**
     * Built on first access, so the token and id are read then; a later login change leaves the
     * stored URL unchanged.
     */
    private val listData by lazy {
        mutableListOf(
            R.mipmap.game_icon1 to gamePayUrl + "?token=" + ConfigOptions.loginToken
                    + "&uid=" + ConfigOptions.loginId
        )
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("敢不敢来玩一局")

        vt.ivBanner.loadCorners(R.mipmap.game_banner, dp2px(20), null)

        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)

        vt.ivBanner.setOnClickDelayedListener {
            startActivity(
                Intent(this, GameActivity::class.java).apply {
                    // The banner always uses entry 0, which exists because the list is created
                    // with exactly one pair.
                    putExtra("url", listData[0].second)
                }
            )
        }

        // The adapter is given listData itself, so each pair becomes one row showing its icon
        // resource.
        vt.mRecyclerView.adapter = object : BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>
            (R.layout.item_game_layout, listData) {
            override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
                holder.getView<ImageView>(R.id.ivLogo).loadAvatar(item.first, null, null, null, null, false, true)
                holder.itemView.setOnClickListener {
                    startActivity(
                        Intent(this@GameListActivity, GameActivity::class.java).apply {
                            putExtra("url", item.second)
                            // Only row clicks add FLAG_ACTIVITY_CLEAR_TASK; banner clicks launch
                            // without it.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                    )
                }
            }
        }
    }

    override fun createObserver() {

    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * A zero delay makes post behave as an immediate postDelayed.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    /**
     * Passing this as the token lets all of this activity's pending runnables be removed together
     * by token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        getHandler().postAtTime(runnable, this, uptimeMillis)

    // Inflates the page layout into the title layout's content container.
    override fun viewBindingContent(): ActivityGameListLayoutBinding =
        ActivityGameListLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)

}
