/*
 * Lets the user choose who may pick up a blessing bag. It reads a GiveBagWay from the "way" extra
 * and lets GiveWayAdapter edit it in place. When the right action is tapped, it returns that
 * GiveBagWay to the caller under the same key. listData holds the four row labels that the adapter
 * shows and rewrites.
 */
package com.cydario.main.ui.activity.blessing

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.common2.HandlerPoster
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.main.R
import com.cydario.main.model.CoverModel
import com.cydario.main.model.GiveBagWay
import com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel

class SelectBlessingBagGiveWayActivity :
    BaseRecyclerActivity<CoverModel, BlessingBagViewModel>() {

    /**
     * Rows 2 and 3 start with the default levels SVIP 1 and grade 5, and are replaced once a saved
     * or newly picked level is known.
     */
    val listData by lazy {
        mutableListOf(
            Pair(0, "全体成员可领取"),
            Pair(1, "仅允许VIP及以上成员领取"),
            Pair(2, "仅允许SVIP(1)及以上成员领取"),
            Pair(3, "仅允许等级(5级)及以上成员领取")
        )
    }
    var model: GiveBagWay? = null

    override fun buildViews() {
        // On API 33 and above, the typed getSerializableExtra is used. A missing or wrong-typed
        // extra falls back to the everyone option, so model is non-null from here on.
        model = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("way", GiveBagWay::class.java)
        } else {
            intent.getSerializableExtra("way") as? GiveBagWay
        } ?: GiveBagWay(0, "全体成员可领取")
        setTitle("设置福袋领取条件")
        setRightActionBar(label = "完成")
        // Puts the saved level back into the label of the chosen row. For example, sivp 3 gives
        // "SVIP(3)".
        if (model?.index == 2) {
            listData[2] =
                Pair(2, "仅允许SVIP(${model?.sivp ?: 1})及以上成员领取")
        } else if (model?.index == 3) {
            listData[3] = Pair(3, "仅允许等级(${model?.grade ?: 5}级)及以上成员领取")
        }
    }

    override fun post(runnable: Runnable): Boolean {
        // Routes a plain post through postDelayed with zero delay.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(action: Runnable, uptimeMillis: Long): Boolean {
        // Schedules the action on the shared main handler, with this activity as the token.
        return HandlerPoster.mainHandler.postAtTime(action, this, uptimeMillis)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }


    override fun createObserver() {

    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        recyclerView.adapter =
            GiveWayAdapter(this, R.layout.item_select_give_way, listData)
    }

    override fun loadData() {

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Refresh is switched off before the base setup runs.
        setEnableRefresh(false)
        super.onViewCreated(savedInstanceState)
    }

    override fun onRightClickListener(v: View) {
        val result = Intent()
        // Returns the edited model, with its index, text and levels, to the caller.
        result.putExtra("way", model)
        setResult(RESULT_OK, result)
        finish()
    }
}
