package com.cydario.commonlib.widget.code.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import com.cydario.commonlib.R

/**
 * The slider puzzle: the picture with a gap, the missing piece, and a slider that moves the piece
 * across. When the slider is let go, [onDragEnd] gets where the piece is, on the server's
 * 310-pixel-wide scale.
 */
class DragImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onDragEnd: ((Double) -> Unit)? = null

    private val cover: ImageView
    private val block: ImageView
    private val seekBar: SeekBar
    private var pieceWidth = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.drag_view, this, true)
        cover = findViewById(R.id.drag_iv_cover)
        block = findViewById(R.id.drag_iv_block)
        seekBar = findViewById(R.id.drag_sb)
        seekBar.max = 1000
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                block.translationX = (cover.width - pieceWidth).coerceAtLeast(0) * progress / 1000f
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {
                val width = cover.width
                if (width > 0) onDragEnd?.invoke(block.translationX * SERVER_WIDTH / width.toDouble())
            }
        })
    }

    /** Shows a new puzzle and puts the piece and the slider back at the start. */
    fun setUp(picture: Bitmap, piece: Bitmap) {
        cover.setImageBitmap(picture)
        cover.post {
            val scale = if (picture.width > 0) cover.width.toFloat() / picture.width else 1f
            pieceWidth = (piece.width * scale).toInt()
            block.layoutParams = block.layoutParams.apply {
                width = pieceWidth
                height = (piece.height * scale).toInt()
            }
            block.setImageBitmap(piece)
        }
        reset()
    }

    fun reset() {
        seekBar.progress = 0
        block.translationX = 0f
    }

    companion object {
        /** The width of the picture the server measures the piece's place in. */
        const val SERVER_WIDTH = 310.0
    }
}
