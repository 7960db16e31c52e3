/*
 * Drives an editing screen with a horizontal list of attached images and videos, a list of voice
 * clips, and a record/playback panel, all held in the shared MessagingViewModel. Observers
 * registered in createObserver turn each LiveData change into icon swaps and further posted
 * visibility values. Recording runs as a state machine on recordState: 0 reset, 1 recording, 2
 * recorded, 3 playing. The recorder helper reports back through the RecordStateListener callbacks,
 * which store the finished clip in voiceData or push the state back to 0.
 */
package com.talbefen.messaging.ui.edit

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c6.RecordManager
import handler.mainHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.uikit.attachment.AudioAttachment
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.velretia.socket.uikit.record.RecordStateListener
import com.velretia.socket.utils.DateUtils
import com.talbefen.messaging.R
import com.talbefen.messaging.databinding.MessFragmentEditMessagingLayoutBinding
import com.talbefen.messaging.viewmodel.MessagingViewModel
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.widget.dialog.showSheetDialog
import java.io.File

/**
 * Besides the screen, this class is the recorder's callback target and supplies the main-thread
 * Handler through the getHandler, post and postAtTime overrides.
 */
class EditMessagingFragment : BaseMessagingFragment<MessagingViewModel, MessFragmentEditMessagingLayoutBinding>(),
    RecordStateListener {

    override fun getLayoutId(): Int = R.layout.mess_fragment_edit_messaging_layout

    /**
     * The helper lives on the view model and is only created when none exists yet. This fragment
     * registers itself as its listener each time its view is made, as onDestroy clears it.
     */
    private fun initAudioRecord() {
        if (mViewModel.audioMessageHelper == null) {
            mViewModel.audioMessageHelper = RecordManager.create()
            mViewModel.audioMessageHelper?.bizType = "103"
        }
        mViewModel.audioMessageHelper?.listener = this
    }

    /**
     * Shows each attachment as a thumbnail from its local file with 4dp rounded corners, and shows
     * the play badge only for VideoAttachment items, so images and videos share one row layout.
     */
    private val adapterImage = object :
        BaseQuickAdapter<BaseFileAttachment, BaseViewHolder>(R.layout.mess_item_image_layout) {
        override fun convert(holder: BaseViewHolder, item: BaseFileAttachment) {
            val ivPlay = holder.getView<ImageView>(R.id.ivPlay)
            val ivImage = holder.getView<HioImageView>(R.id.ivImage)
            ivImage.loadCorners(File(item.path), dip2px(4))
            ivPlay.setKtxVisible(item is VideoAttachment)
        }
    }

    /**
     * The voice list uses the adapter owned by the view model, so its contents are kept there
     * rather than in this fragment's view.
     */
    private fun intRecyclerView() {
        mDatabind.rvImage.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        mDatabind.rvImage.adapter = adapterImage
        adapterImage.setEmptyView(R.layout.mess_iamge_empty_layout)
        mDatabind.rvVoice.layoutManager = LinearLayoutManager(requireActivity())
        mDatabind.rvVoice.adapter = mViewModel.adapterVoice
        // The callback gets the adapter and the tapped position so it can act on that exact item.
        adapterImage.setOnItemClickListener { adapter, _, position ->
            val context = requireActivity()
            val list = mutableListOf("预览", "删除")
            // second entry removes the picked image from the letter, the first previews it
            context.showSheetDialog(list, PreviewOrDeleteCallBack(adapter, position, this))
        }
    }

    /**
     * Stops both the fragment's own player and the view model's audio control; any exception is
     * swallowed so the state changes that call this are not cut short.
     */
    private fun stopMediaPlayer() {
        try {
            mediaPlayer?.stop()
            mViewModel.audioControl.stopAudio()
        } catch (_: Exception) {
        }
    }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        initAudioRecord()
        intRecyclerView()
        // Setting softState to 0 also makes the softState observer hide the option area; the three
        // icons go back to their default look.
        mDatabind.etInput.setOnClickListener {
            mViewModel.softState.postValue(0)
            mViewModel.isOpView.postValue(View.GONE)
            mDatabind.ivVoice.setImageResource(R.mipmap.letter_voice_def)
            mDatabind.ivPicture.setImageResource(R.mipmap.letter_picture_def)
            mDatabind.ivKeyboard.setImageResource(R.mipmap.letter_keyboard_open)
        }

    }

    /**
     * Forces record state 0 after the base load so the panel starts from the cleared,
     * not-recording layout.
     */
    override fun loadLocData() {
        super.loadLocData()
        mViewModel.recordState.postValue(0)
    }

    override fun createObserver() {
        // isImageView and isVoiceView hold View visibility values, and 0 is View.VISIBLE, so an
        // icon is highlighted only when its panel shows while the option area is open (softState
        // 1).
        mViewModel.isImageView.observe(getLifecycleOwner()) {
            if (it == null)
                return@observe
            if (it == 0) {
                if (mViewModel.softState.value == 1) {
                    mDatabind.ivVoice.setImageResource(R.mipmap.letter_voice_def)
                    mDatabind.ivPicture.setImageResource(R.mipmap.letter_picture)
                }
            }
        }

        mViewModel.isVoiceView.observe(getLifecycleOwner()) {
            if (it == null)
                return@observe
            if (it == 0) {
                if (mViewModel.softState.value == 1) {
                    mDatabind.ivVoice.setImageResource(R.mipmap.letter_voice)
                    mDatabind.ivPicture.setImageResource(R.mipmap.letter_picture_def)
                }
            }
        }

        mViewModel.imagesData.observe(getLifecycleOwner()) {
            adapterImage.setNewInstance(it)
            // A null list is posted as the count "0".
            mViewModel.imageCount.postValue((it?.size ?: 0).toString())
        }
        mViewModel.voicesData.observe(getLifecycleOwner()) {
            mViewModel.adapterVoice.setNewInstance(it)
        }
        // voiceData.time is in seconds, so it is scaled to milliseconds before dividing: a 2.5 s
        // clip gives 2500, and a position of 1250 sets the bar to 50. Positions past the clip
        // length are dropped, so progress stays at most 100.
        mViewModel.palyerTime.observe(getLifecycleOwner()) {
            val voiceData = mViewModel.voiceData ?: return@observe
            val voiceTime = voiceData.time * 1000
            if (it == null || it > voiceTime)
                return@observe
            mDatabind.progressVoice.setProgress((it / voiceTime * 100).toInt())
        }
        // softState 1 opens the option area and hides the soft keyboard; any other value, null
        // included, closes it and resets every icon.
        mViewModel.softState.observe(getLifecycleOwner()) {
            if (it == null || it != 1) {
                mViewModel.isOpView.postValue(View.GONE)
                mDatabind.ivVoice.setImageResource(R.mipmap.letter_voice_def)
                mDatabind.ivPicture.setImageResource(R.mipmap.letter_picture_def)
                mDatabind.ivKeyboard.setImageResource(R.mipmap.letter_keyboard_open)
            } else {
                AppUtils.hideInputMethod(requireActivity())
                mViewModel.isOpView.postValue(View.VISIBLE)

                mDatabind.ivKeyboard.setImageResource(R.mipmap.letter_keyboard_putaway)
            }
        }

        // Each state reconfigures visibility and also drives the recorder or player, so posting a
        // value here is how recording and playback start or stop.
        mViewModel.recordState.observe(getLifecycleOwner()) {
            when (it) {
                0 -> {
                    mDatabind.progressVoice.setProgress(0)
                    mViewModel.isButnTextView.postValue(View.VISIBLE)//语音按钮可见
                    mViewModel.isTimeShow.postValue(View.INVISIBLE)//时间不显示
                    mViewModel.recordText.postValue(getString(R.string.click_record))//语音按钮文字
                    mViewModel.isPlayerView.postValue(View.INVISIBLE)//播放按钮不可见
                    mViewModel.isSaveView.postValue(View.GONE)//保存按钮不可见
                    mDatabind.ivRecord.setImageResource(R.mipmap.letter_soundrecording)
                    mViewModel.timeVoice.postValue("00:00")
                    stopMediaPlayer()
                }//未录制||完成
                1 -> {
                    // Playback is stopped before recording starts so the two do not run together;
                    // both wave backgrounds must be AnimationDrawable for these casts to hold.
                    stopMediaPlayer()
                    (mDatabind.ivWaveLeft.background as AnimationDrawable).start()
                    (mDatabind.ivWaveRight.background as AnimationDrawable).start()
                    //显示时间
                    mViewModel.isTimeShow.postValue(View.VISIBLE)
                    mViewModel.isPlayerView.postValue(View.VISIBLE)
                    //开始录制
                    mViewModel.audioMessageHelper?.startRecord()
                    mViewModel.recordText.postValue(getString(R.string.click_end))
                    mDatabind.ivRecord.setImageResource(R.mipmap.letter_soundrecording_pause)
                }
                2 -> {
                    mViewModel.isButnTextView.postValue(View.GONE)//语音按钮不可见
                    mViewModel.isPressrView.postValue(View.GONE)//语音进度条不可见
                    (mDatabind.ivWaveLeft.background as AnimationDrawable).stop()
                    (mDatabind.ivWaveRight.background as AnimationDrawable).stop()
                    // stopRecord is called only while the helper still records, since
                    // onRecordTimeChange may already have stopped it at the maximum length.
                    if (mViewModel.audioMessageHelper?.isRecording == true) {
                        mViewModel.audioMessageHelper?.stopRecord()
                    }

                    mViewModel.isPlayerView.postValue(View.INVISIBLE)//播放按钮不可见
                    mViewModel.isSaveView.postValue(View.VISIBLE)//保存按钮可见
                    stopMediaPlayer()
                    mDatabind.ivRecord.setImageResource(R.mipmap.letter_voice_play2)

                    // Reads voiceData as it stands now: a 2.5 s clip shows 2500 ms, and with no
                    // voiceData, 1.0 s (1000 ms) is shown.
                    mViewModel.timeVoice.postValue(
                        DateUtils.getTime(
                            (((mViewModel.voiceData?.time ?: 1.0) * 1000).toLong())
                        )
                    )
                }
                3 -> {
                    mViewModel.isPressrView.postValue(View.VISIBLE)//语音进度条可见
                    // With no clip the path falls back to an empty string, which goes to
                    // playerVoice unchanged.
                    val url = mViewModel.voiceData?.path ?: ""
                    playerVoice(url)

                    mDatabind.ivRecord.setImageResource(R.mipmap.letter_voice_pause)
                }
            }
        }
    }


    override fun getHandler(): Handler = mainHandler

    /**
     * Forwards to postDelayed with zero delay.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    /**
     * With the fragment as token, all of its pending runnables can be removed at once through the
     * Handler's token-based removal.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // posts are tagged with this fragment as token
        return mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun createViewModel(): MessagingViewModel {
        return getViewModel(MessagingViewModel::class.java, true)
    }

    /**
     * The helper lives on the view model and can outlive this fragment, so the listener is cleared
     * first to keep callbacks from reaching a destroyed fragment.
     */
    override fun onDestroy() {
        mViewModel.audioMessageHelper?.listener = null
        super.onDestroy()

    }

    /**
     * Cancel and error both return to state 0, which also stops any playback.
     */
    override fun onRecordCancel() {
        //恢复界面
        mViewModel.timeVoice.postValue("00:00")

        mViewModel.recordState.postValue(0)

    }

    override fun onRecordError() {
        LogUtilBase.e("录制失败")
        mViewModel.recordState.postValue(0)

    }

    /**
     * Turns the millisecond duration into seconds as a Double (2500 becomes 2.5) and replaces
     * voiceData with a new attachment; recordState is left unchanged here.
     */
    override fun onRecordFinish(file: String, duration: Long) {
        LogUtilBase.e("录制成功:$file")
        val time = duration * 1.000 / 1000
        mViewModel.voiceData = AudioAttachment()
        mViewModel.voiceData?.path = file
        mViewModel.voiceData?.time = time

    }

    override fun onRecordStart() {
        mViewModel.timeVoice.postValue("00:00")
    }

    override fun onRecordStarting() {
        //录制中
    }

    /**
     * recordTime is in seconds and is scaled by 1000 for formatting; once it reaches
     * UIKitImpl.audioRecordMaxTime recording is stopped, yet that tick's time is still posted.
     */
    override fun onRecordTimeChange(recordTime: Int) {
        if (recordTime >= UIKitImpl.audioRecordMaxTime) {
            mViewModel.audioMessageHelper?.stopRecord()
        }
        mViewModel.timeVoice.postValue(DateUtils.getTime(recordTime * 1000L))
    }

    /**
     * Left empty, so a too-short recording changes nothing on this screen.
     */
    override fun onRecordTooShoot() {

    }

    override fun onRecordVolumeChange(volume: Int) {
    }


}
