/*
 * Binds the picture or video-cover cells of one trends entry, sizing each image view and opening
 * the image viewer on click. convert picks the sizing path: several pictures get a fixed square
 * grid size, while a single picture or a video cover gets a size derived from its real dimensions.
 * loadSingImage and loadVideoCover measure in the IO lifecycle scope, switch to Main to apply
 * layout params and load the picture, then write the size back into the shared TrendsModel so
 * later binds reuse it instead of measuring again.
 */
package com.cydario.main.ui.activity.trends.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.common.FileCache
import com.velretia.socket.model.TrendsModel
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.help.BitmapUtils
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.isHttp
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * list holds the picture addresses; isVideo switches to single-cover mode with a play badge; model
 * supplies stored size, cover and permission flags.
 */
class ImageAdapter(
    private val isVideo: Boolean,
    val list: MutableList<String>,
    val model: TrendsModel
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_trends_image_layout, list) {


    /**
     * 非单张图片时显示的大小
     */
    private val imageWidth by lazy { (getScreenWidth() - dip2px(48)) / 3 }

    /**
     * Single images are clamped so that a side above 200dp becomes 200dp and a side below 120dp
     * becomes 120dp.
     */
    private val maxWidth by lazy { dip2px(200) }
    private val minWidth by lazy { dip2px(120) }

    /**
     * 如果只有一张显示原图宽高。
     */
    private fun loadSingImage(ivImage: HioImageView, item: String, lp: FrameLayout.LayoutParams?) {
        // Measuring only happens when the context is an AppCompatActivity; otherwise the view
        // keeps its current params and nothing is loaded.
        val ac = context as? AppCompatActivity
        ac?.runInLifeCycleIO {
            val netWorkImgWh = BitmapUtils.getNetWorkImgWh(item)
            withContext(Dispatchers.Main) {
                lp?.apply {
                    // An unknown or zero size falls back to a 120dp wide, 200dp tall portrait box.
                    if (netWorkImgWh == null || netWorkImgWh[0] == 0 || netWorkImgWh[1] == 0) {
                        width = minWidth
                        height = maxWidth
                    } else {
                        var w = netWorkImgWh[0] * 1.0f
                        var h = netWorkImgWh[1] * 1.0f
                        val wxh = w / h
                        // Landscape example: 1000x500 gives ratio 2, width clamps to 200dp, height
                        // becomes 100dp and is then raised to 120dp, so 200x120dp; extreme ratios
                        // are not kept exactly.
                        if (wxh > 1.0f) {
                            if (w > maxWidth || w < minWidth) {
                                w = maxWidth * 1.0f
                                h = w / wxh
                            }
                            if (h < minWidth) {
                                h = minWidth * 1.0f
                            }
                        } else {
                            // Portrait or square example: 300x600 gives ratio 0.5, height 200dp,
                            // width 100dp raised to 120dp; a 150x150 image inside the range stays
                            // 150x150.
                            if (h > maxWidth || h < minWidth) {
                                h = maxWidth * 1.0f
                                w = h * wxh
                            }
                            if (w < minWidth) {
                                w = minWidth * 1.0f
                            }
                        }
                        width = w.toInt()
                        height = h.toInt()
                    }
                    ivImage.layoutParams = this
                    ivImage.loadCorners(item, dip2px(4))
                    // Storing the final size lets convert take the stored-size branch on rebind.
                    model.width = width
                    model.height = height
                }
            }
        }
    }

    /**
     * 单张图片，默认使用本地缓存视频帧时，动态显示比例
     */
    private fun loadVideoCover(ivImage: HioImageView, item: String, lp: FrameLayout.LayoutParams?) {
        val ac = context as? AppCompatActivity
        ac?.runInLifeCycleIO {
            //如果是视频，加载本地缓存
            val path = FileCache.getVideoCover(ConfigOptions.getLoginId(), item)
            if (path != null) {
                // The first two entries of the result become width and height.
                val wh = BitmapUtils.getLocImgWh(context, path, maxWidth, minWidth)
                withContext(Dispatchers.Main) {
                    lp?.apply {
                        width = wh[0]
                        height = wh[1]
                        ivImage.layoutParams = this
                        ivImage.loadCorners(File(path), dip2px(4))
                        // Recording the cover path makes the next convert call skip the cache
                        // lookup.
                        model.pictures = path
                        model.width = width
                        model.height = height
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val ivImage = holder.getView<HioImageView>(R.id.ivImage)
        val ivPlay = holder.getView<ImageView>(R.id.ivPlay)
        ivImage.doClick {
            val data = WatchImageOption().apply {
                isSave = model.download == 1
                isShare = model.share == 1
            }
            if (isVideo) {
                //视频固定单张播放，播放包含封面在内只有一个。
                data.index = 0
                data.urls = model.videos
            } else {
                data.index = holder.bindingAdapterPosition
                // The viewer gets every picture comma-joined in list order and starts at the
                // tapped position.
                data.urls = list.joinToString(",")//有序的
            }
            startWatchImage(data)
        }
        ivPlay.setKtxVisible(isVideo)
        val lp = ivImage.layoutParams as? FrameLayout.LayoutParams
        if (isVideo) {
            //是视频
            val pictures = model.pictures
            // No stored cover yet, so the local cache is tried.
            if (pictures.isEmptyBase()) {
                loadVideoCover(ivImage, item, lp)
            } else {
                //存在缓存了
                if (model.width != null) {
                    lp?.apply {
                        // These fallbacks match the default box used by loadSingImage.
                        width = model.width ?: minWidth
                        height = model.height ?: maxWidth
                        ivImage.layoutParams = this
                        val source =
                            if (model.pictures.isHttp()) model.pictures else File(model.pictures)
                        ivImage.loadCorners(source, dip2px(4))
                    }
                } else {
                    // Without a stored size, only an http cover is measured, through
                    // loadSingImage.
                    if (pictures.isHttp()) {
                        loadSingImage(ivImage, model.pictures.toString(), lp)
                    }
                }
            }
        } else {
            // A lone picture reuses the stored size when present, else measures it once.
            if (list.size == 1) {
                if (model.width != null) {
                    lp?.apply {
                        width = model.width ?: minWidth
                        height = model.height ?: maxWidth
                        ivImage.layoutParams = this
                    }
                    ivImage.loadCorners(item, dip2px(4))
                } else {
                    loadSingImage(ivImage, item, lp)
                }
            } else {
                //多张图片
                lp?.apply {
                    // Grid cells share the screen width minus 48dp across three square columns.
                    width = imageWidth
                    height = imageWidth
                    ivImage.layoutParams = this
                }
                ivImage.loadCorners(item, dip2px(4))
            }
        }
    }
}
