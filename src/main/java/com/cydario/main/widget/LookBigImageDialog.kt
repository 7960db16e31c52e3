/*
 * Shows a full-screen, swipeable preview of media items that opens at a given index and keeps a
 * current position in step with the pager. Each page change updates the title counter, the play
 * button's visibility and the checkbox from the item at that position. With a callback, the
 * checkbox marks items as selected and the callback fires on dismiss. Without a callback, a more
 * button opens a save popup for the current item. The play button opens either a chat message
 * viewer or a local media preview.
 */
package com.cydario.main.widget

import android.content.Context
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.velretia.socket.uikit.enums.MsgFileTypeEnum
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.startActivityPreview
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.cydario.commonlib.uikit.adapter.AdvAdapter
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.commonlib.uikit.view.SaveImagePopup
import com.cydario.main.R
import com.cydario.main.model.MediaBean
import java.io.File

class LookBigImageDialog(
    context: Context,
    val index: Int,
    val list: List<MediaBean>,
    val callBack: BaseCallBack? = null
) : FullScreenPopupView(context) {

    // 当前预览文件位于集合中的位置
    private var position = 0
    private var tvTitle: TextView? = null
    private var ivPlay: ImageView? = null


    override fun getImplLayoutId(): Int {
        return R.layout.pop_look_big_image_layout
    }

    override fun onCreate() {
        // Both click handlers and title() read position, so it must start at the opening index
        // before any of them runs.
        position = index

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            dismiss()
        }

        val cbSelect = findViewById<CheckBox>(R.id.cbSelect)
        val ivMore = findViewById<ImageView>(R.id.ivMore)
        // Only one of the two controls is shown: the selection checkbox when a callback exists,
        // otherwise the save menu.
        if (callBack != null) {
            cbSelect.visible()
        } else {
            ivMore.visible()
            ivMore.setOnClickListener {
                val model = list[position]

                val popView = SaveImagePopup(context, model.path, true, null, false, null)
                XPopup.Builder(context)
                    .isDarkTheme(true)
                    .asCustom(popView).show()

            }
        }

        tvTitle = findViewById(R.id.tvTitle)
        ivPlay = findViewById(R.id.ivPlay)
        ivPlay?.setOnClickListener {
            val bean = list[position]
            // Items that carry a chat message open the message viewer; other items are wrapped as
            // a single LocalMedia and previewed at index 0.
            if (bean.chat != null) {
                val option = WatchImageOption()
                option.message = bean.chat
                startWatchImage(option)
            } else {
                val list = ArrayList<LocalMedia>()
                val media = LocalMedia().apply {
                    path = bean.path
                    chooseModel = SelectMimeType.ofAll()
                    if (MsgFileTypeEnum.isVideo(bean.ext)) {
                        mimeType = "video/mp4"
                    } else {
                        mimeType == "image/jpeg"
                    }
                }
                list.add(media)
                context.startActivityPreview(0, list)
            }
        }

        // Runs after tvTitle and ivPlay are looked up, otherwise the counter and play button would
        // stay unset for the first page.
        title()

        cbSelect.setOnClickListener {
            // Writes the checked state into the MediaBean object itself, so anyone holding the
            // same list objects sees the selection.
            list[position].isSelect = cbSelect.isChecked
        }

        val mViewPager = findViewById<ViewPager>(R.id.mViewPager)
        // Keeps up to five pages alive on each side, so nearby images are not reloaded when
        // swiping back.
        mViewPager.offscreenPageLimit = 5
        // Paths starting with "http" are passed to Glide as strings, and all others as local
        // Files.
        val view = list.map {
            val path = it.path
            if (path.startsWith("http")) {
                path
            } else {
                File(path)
            }
        }
        // Each page is the image layout of the big-image viewer, loading the path or the address.
        mViewPager.adapter = AdvAdapter(view.map { model ->
            LayoutInflater.from(context).inflate(com.cydario.commonlib.R.layout.base_image_layout, null).also {
                Glide.with(context).load(model).into(it.findViewById<ImageView>(com.cydario.commonlib.R.id.matrixImageView))
            }
        })
        // This is set before the listener is added, so onPageSelected does not fire for the
        // opening page; the earlier title() call covers that page.
        mViewPager.currentItem = position
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                this@LookBigImageDialog.position = position
                // Restores the checkbox from the newly shown item, so the box reflects that item's
                // own flag and not the previous page's state.
                cbSelect.isChecked = list[this@LookBigImageDialog.position].isSelect
                title()
            }
        })
    }


    private fun title() {
        // For example, position 0 of 3 items shows "1/3".
        tvTitle?.text = "${position + 1}/${list.size}"
        ivPlay?.setKtxVisible(MsgFileTypeEnum.isVideo(list[position].ext))
    }

    override fun onDismiss() {
        super.onDismiss()
        // Fires on every dismiss with an empty string; the selections themselves live only in the
        // items' isSelect flags.
        callBack?.callBack("")
    }


}
