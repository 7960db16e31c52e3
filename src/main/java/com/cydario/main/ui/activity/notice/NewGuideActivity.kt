/*
 * Shows a titled screen listing guide images taken from a SystemNoticeModel passed in the
 * launching intent, with the model's first image left out. Posted runnables go to the shared main
 * handler, and timed posts are tagged with this activity as their token.
 */
package com.cydario.main.ui.activity.notice

import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.attachment.SystemNoticeModel
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.main.R
import com.cydario.main.databinding.ActivityNewGuideLayoutBinding
import com.cydario.main.ui.viewmodel.main.MainViewModel

class NewGuideActivity: BaseTitleActivity<ActivityNewGuideLayoutBinding,MainViewModel>(){




    override fun createObserver() {

    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(run: Runnable): Boolean {
        return postDelayed(run,0)
    }

    override fun postAtTime(run: Runnable, uptime: Long): Boolean {
        // Passing this activity as the token tags each callback, so
        // removeCallbacksAndMessages(this) on the main handler can cancel them together.
        return HandlerPoster.mainHandler.postAtTime(run, this,uptime)
    }

    override fun viewBindingContent(): ActivityNewGuideLayoutBinding {
       // Inflated into the title layout's content container and attached to it
       return ActivityNewGuideLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("新人指导")
        // From API 33 the model is read through NoticeIntentHelper; earlier versions read the
        // serializable "model" extra. A missing extra or failed cast gives null, and the list then
        // gets no adapter.
        val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NoticeIntentHelper.getSystemNoticeModel(intent) as? SystemNoticeModel
        }else{
            intent.getSerializableExtra("model") as? SystemNoticeModel
        }
        model?.imgList?.apply {
            // Copies the list, so removing the first item leaves the model's imgList untouched;
            // three images become two rows, one image none.
            val mutableList = toMutableList()
            // The first image is not shown in the guide list
            if (mutableList.isNotEmpty()) mutableList.removeAt(0)
            vt.guideRecyclerView.layoutManager = LinearLayoutManager(this@NewGuideActivity)
            vt.guideRecyclerView.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_new_guide_img_layout, mutableList){
                override fun convert(holder: BaseViewHolder, item: String) {
                    // Each row loads its image string into ivCover.
                    holder.getView<HioImageView>(R.id.ivCover).loadNormal(item)
                }
            }
        }
    }
}
