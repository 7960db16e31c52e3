/*
 * Shows one saved chat message passed in the intent: a three-column image grid for multi-image
 * messages, otherwise the rendered text, plus a line with the save time and an optional source
 * team name. A nonzero id enables a top-right menu to forward, delete or, for text messages, edit.
 * Deletion goes through the view model, whose UI state then shows a toast, posts
 * COLLECT_UPDATE_EVENT and closes the screen. Edited text comes back on that same event and
 * replaces the cached content.
 */
package com.cydario.me.ui.activity.collect

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.uikit.attachment.ImageMoreAttachment
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.help.getScreenWidth
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.utils.TextInputHelper
import com.cydario.me.databinding.MeActCollectTextLayoutBinding
import com.cydario.me.ui.viewmodule.CollectViewModel

class CollectMoreActivity : BaseTitleActivity<MeActCollectTextLayoutBinding, CollectViewModel>() {

    /**
     * A missing extra reads as 0, which hides the menu button and makes the right-click handler
     * return early.
     */
    private val id by lazy { intent.getIntExtra("id",0) }

    private  val name by lazy{ intent?.getStringExtra("nick_name")}

    private var content : String? = null

    /**
     * API 33 and later use the typed overload; older versions fall back to the untyped call.
     */
    private val msg : ChatMessage? by lazy {
        if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("model", ChatMessage::class.java)
        else intent.getParcelableExtra("model")
    }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.detial))
        if (id != 0) {
            setRightActionBar(R.mipmap.base_nav_ico_more)
        }
        if (msg != null) {
            val date = DateUtils.convertTimeToFormat4(msg!!.createTime)
            // The location part is empty when the team name is null or blank, so the source line
            // shows only the date.
            val location = if(msg!!.fromTeamName.isNullOrBlank()) ""else "来源:${msg!!.fromTeamName}"
            vt.tvSoure.text  = "收藏于$date${location}"
            if(msg!!.msgType == MsgTypeEnum.moreImage){
                vt.tvContent.gone()
                var imageMoreAttachment = msg!!.attachment
                // If the attachment has another type or no images, no adapter is set, and the text
                // view is already hidden.
                if(imageMoreAttachment is ImageMoreAttachment){
                    var images = imageMoreAttachment.images
                    if(!images.isNullOrEmpty()){
                          vt.mRecyclerView.apply {
                              layoutManager = GridLayoutManager(this@CollectMoreActivity,3)
                              adapter = object : BaseQuickAdapter<ImageAttachment, BaseViewHolder>(com.cydario.me.R.layout.item_collect_more_image_layout,imageMoreAttachment.images!!.toMutableList()){
                                  override fun convert(holder: BaseViewHolder, item: ImageAttachment) {
                                      val image = holder.itemView as HioImageView
                                      // Cell height is the screen width minus 44dp, split in
                                      // three. For example, on a 1080px screen at 3x density this
                                      // is (1080 - 132) / 3 = 316px.
                                      val dp_44 = (getScreenWidth() - dp2px(44)) / 3
                                      image.layoutParams.height = dp_44
                                      image.loadCorners(item.url,6.dip2px())
                                      // Every cell opens the viewer with the whole message, not
                                      // only the tapped image.
                                      holder.itemView.setOnClickListener{onImageClicked()}
                                  }
                              }
                          }
                    }
                }
            }else{
                vt.mRecyclerView.gone()
                content = msg?.showContent.toString()
                setEditContent(content)
            }
        }
    }


    override fun onRightClickListener(view: View) {
        if(id == 0){
            return
        }
        val tag = ArrayList<String>()
        tag.add("转发给朋友")
        tag.add("删除")

        // The edit entry is added at index 0, so menu indexes shift. Text messages get edit 0,
        // forward 1, delete 2; other messages get forward 0, delete 1.
        val isText =
            msg?.msgType == MsgTypeEnum.text
        if(isText){
            tag.add(0,"编辑")
        }

        showSheetDialog(tag,object : BaseCallBack{
            override fun callBack(result: Any) {
                if(isText && result == 0){
                    val intent = Intent(this@CollectMoreActivity, EditCollectTextActivity::class.java)
                    content?.let { intent.putExtra("content", it) }
                    intent.putExtra("id", id)
                    name?.let { intent.putExtra("nick_name", it) }
                    startActivity(intent)
                  }else if(!isText && result == 1 || isText && result == 2){
                      mViewModel.delCollection(hashMapOf("id" to id.toString()))
                }else if (msg != null){
                    // The held message gets a fresh id before it is forwarded, and this changes
                    // the same object this screen shows.
                    msg?.id = ConfigOptions.randomUUID()
                    ARouter.getInstance().build("/main/Forward")
                        .withParcelableArrayList("model", arrayListOf(msg!!))
                        .navigation()
                  }
           }
          })
    }

    private fun setEditContent(content:String?){
        // A null content is shown as an empty string.
        TextInputHelper.setContent(BaseApp.appContext,vt.tvContent,content?: "",true)
    }

    // 查看图片
    private fun onImageClicked(){
        val option = WatchImageOption()
        option.message = msg
        startWatchImage(option)
    }

    override fun createObserver() {
        // The cached content is updated as well, so the next edit starts from the latest text. The
        // delete path also posts "" on this event just before finish.
        LiveEventBus.get("COLLECT_UPDATE_EVENT", String::class.java).observe(this){
            content = it
            setEditContent(it)
        }
        // A deleted favourite closes this screen, and the other pages reload on the update event.
        mViewModel.uiState.observe(this) {
            if (it.delCollection) {
                toast("删除成功")
                LiveEventBus.get("COLLECT_UPDATE_EVENT", String::class.java).post("")
                finish()
            }
        }
    }

    /**
     * The content layout is inflated into the base class's contentLayout and attached there.
     */
    override fun viewBindingContent(): MeActCollectTextLayoutBinding =
        MeActCollectTextLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)


}
