package com.cydario.me.ui.activity.level

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.getRankingTip
import com.cydario.me.R
import com.cydario.me.databinding.ActivityRankingDesLayoutBinding

/**
 * 排行榜说明（排行榜弹窗的说明入口）：说明文字取自应用配置的 rankingTip。
 */
@Route(path = "/mine/RankingDes")
class RankingDesActivity : BaseTitleActivity<ActivityRankingDesLayoutBinding, BaseViewModel>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("排行榜说明")
        vt.contentText.text = getRankingTip()
    }

    override fun createObserver() {
    }

    override fun viewBindingContent(): ActivityRankingDesLayoutBinding {
        val view = layoutInflater.inflate(R.layout.activity_ranking_des_layout, vb.contentLayout, false)
        vb.contentLayout.addView(view)
        return ActivityRankingDesLayoutBinding(
            view as ScrollView,
            view.findViewById<TextView>(R.id.tvContent),
            view.findViewById<TextView>(R.id.tvTitle)
        )
    }
}
