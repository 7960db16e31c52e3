/*
 * Shows the compose screen for a message with voice and image or video attachments and a
 * burn-after-read timer. The shared MessagingViewModel supplies voice rows through its own
 * adapterVoice, while thumbnails go through the fragment's adapterImage. createObserver refills
 * both adapters from the view model's LiveData. User actions on the screen are forwarded to the
 * view model, and posted runnables run on the shared main handler with this fragment as their
 * token.
 */
package com.talbefen.messaging.ui.edit

import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.SeekBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.talbefen.messaging.R
import com.talbefen.messaging.databinding.MessFragmentSendMessagingLayoutBinding
import com.talbefen.messaging.viewmodel.MessagingViewModel
import com.cydario.baselib.R.color
import com.cydario.commonlib.R.string
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.widget.GridItemDecoration
import app.common2.HandlerPoster
import java.io.File

class SendMessagingFragment : BaseMessagingFragment<MessagingViewModel, MessFragmentSendMessagingLayoutBinding>() {
    /**
     * Each attachment's local file is loaded with 4 dp rounded corners, and the play overlay is
     * shown only when the attachment is a VideoAttachment.
     */
    private val adapterImage: BaseQuickAdapter<BaseFileAttachment, BaseViewHolder> =
        object : BaseQuickAdapter<BaseFileAttachment, BaseViewHolder>(R.layout.mess_item_image_layout) {
            override fun convert(holder: BaseViewHolder, item: BaseFileAttachment) {
                val ivPlay: ImageView = holder.getView(R.id.ivPlay)
                val localPath: String? = item.path
                holder.getView<HioImageView>(R.id.ivImage).loadCorners(File(localPath ?: ""), dip2px(4))
                ivPlay.setKtxVisible(item is VideoAttachment)
            }
        }

    override fun createViewModel(): MessagingViewModel {
        return getViewModel(MessagingViewModel::class.java, true)
    }

    override fun createObserver() {
        // Each new voices list replaces the whole content of the view model's voice adapter rather
        // than being merged into it.
        mViewModel.voicesData.observe(getLifecycleOwner(), Observer {
            mViewModel.adapterVoice.setNewInstance(it)
        })

        mViewModel.imagesData.observe(getLifecycleOwner(), Observer {
            adapterImage.setNewInstance(it)
        })
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun getLayoutId(): Int {
        return R.layout.mess_fragment_send_messaging_layout
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)

        mDatabind.voiceRecyclerView.layoutManager = (LinearLayoutManager(requireActivity()))
        mDatabind.voiceRecyclerView.adapter = (mViewModel.adapterVoice)

        // Thumbnails are laid out three per row with 6 dp transparent gaps in both directions.
        mDatabind.imageRecyclerView.layoutManager = (GridLayoutManager(requireActivity(), 3))
        mDatabind.imageRecyclerView.adapter = (adapterImage)
        mDatabind.imageRecyclerView.addItemDecoration(
            GridItemDecoration(dip2px(6f), dip2px(6f), getKtxColor(color.transparent), false)
        )

        // Account verification runs only when the field loses focus and the name in the view model
        // holds non-blank text.
        mDatabind.editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !mViewModel.name.value.isNullOrBlank()) {
                mViewModel.verifyAccount()
            }
        }

        // Passes the adapter position of the tapped thumbnail to the view model's preview.
        adapterImage.setOnItemClickListener { _, _, position ->
            mViewModel.picturePreview(requireActivity(), position)
        }

        mDatabind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags update state, so progress set from code leaves the label and
                // burn time untouched. The colored span starts at character 4 and covers the
                // digits of progress. For progress 15 it spans 4 to 6, which assumes the formatted
                // string places the number at index 4.
                if (fromUser) {
                    mViewModel.burnAfterReadTime
                        .setValue(
                            String.format(getString(string.chat_set_yhjf_time), progress)
                                .getSpanColor(
                                    4,
                                    4 + progress.toString().length
                                )
                        )
                    // With no attachment set, the label still updates but no burn time is stored.
                    mViewModel.attachment?.burnTime = progress.toLong()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Using this fragment as the token groups its callbacks on the main handler so they can be
        // removed by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

}
