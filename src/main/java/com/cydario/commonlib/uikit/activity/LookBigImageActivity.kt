/*
 * Shows a full-screen, swipeable gallery of the image URLs passed in the launching intent, opening
 * at a chosen index. onViewCreated reads the extras, loads each image with Glide into its own
 * zoomable page, and gives the pages to AdvAdapter on the ViewPager. The position field is shared
 * state: the page-change listener updates it, title() shows it as a counter, and the save button
 * uses it to pick the URL for SaveImagePopup.
 */
package com.cydario.commonlib.uikit.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cydario.commonlib.business.activity.BaseActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.uikit.adapter.AdvAdapter
import com.cydario.commonlib.uikit.view.SaveImagePopup
import com.cydario.commonlib.uikit.view.TouchImageView
import com.lxj.xpopup.XPopup

class LookBigImageActivity : BaseActivity<BaseViewModel>() {
    /**
     * Image URLs from the "list" extra, where page i of the pager shows element i.
     */
    private var imags: List<String>? = null
    /**
     * Index of the visible page, read from the "position" extra and then kept current by
     * onPageSelected.
     */
    private var position: Int = 0
    private var defAvatar: Int = 0

    val list: ArrayList<View> = arrayListOf()

    private var adapter: AdvAdapter? = null

    private val mViewPager by lazy { findViewById<ViewPager>(R.id.mViewPager) }
    private val item_title_back_layout by lazy { findViewById<View>(R.id.item_title_back_layout) }
    private val item_title_back_right by lazy { findViewById<View>(R.id.item_title_back_right) }
    private val item_title_name by lazy { findViewById<TextView>(R.id.item_title_name) }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(savedInstanceState: Bundle?) {

        imags = intent.getSerializableExtra("list") as MutableList<String>?
        position = intent.getIntExtra("position", 0)
        // Shown while each image loads and when loading fails; it falls back to base_def_avatar
        // when the extra is absent.
        defAvatar = intent.getIntExtra("defAvatar", R.mipmap.base_def_avatar)

        item_title_back_layout.setOnClickListener {
            finish()
        }

        if (imags == null) {
            finish()
        } else {
            // Builds one page per entry, added in order, so indices in list match page indices.
            imags!!.forEach {
                val inflate = LayoutInflater.from(this)
                    .inflate(R.layout.base_image_layout, null)
                val imageView = inflate.findViewById<TouchImageView>(R.id.matrixImageView)
                Glide.with(this).load(it).dontAnimate().placeholder(defAvatar).error(defAvatar)
                    .into(imageView)
                list.add(inflate);
            }

            adapter = AdvAdapter(list)
            mViewPager.adapter = adapter

            // Opens on the image the caller chose, so position 2 shows the third image.
            mViewPager.currentItem = position
        }

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(page: Int, offset: Float, offsetPixels: Int) {

            }

            override fun onPageSelected(page: Int) {
                position = page
                title()
            }

        })

        // Saves the image on the visible page, looked up through the current position.
        item_title_back_right.setOnClickDelayedListener {
            XPopup.Builder(this).asCustom(SaveImagePopup(this,
                imags!!.get(position)
            )).show()
        }
    }



    override fun setStatus() {
        setStatusColor(R.color.color_000000, false, 0.2f)
    }


    override fun getLayoutId(): Int = R.layout.activity_look_big_image_layout

    override fun initData() {
    }

    override fun createObserver() {

    }

    @SuppressLint("SetTextI18n")
    fun title() {
        // Turns the zero-based position into a one-based counter, so page 0 of 3 images shows
        // "1/3".
        item_title_name.text = "${position + 1}/${imags!!.size}"
    }
}
