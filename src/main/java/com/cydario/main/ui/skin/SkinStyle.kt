/*
 * Applies an optional downloaded skin from ConfigOptions.skin to the main screens, list rows,
 * popups and chat views, and writes bundled resource colors and drawables back when no skin is
 * set. Most set…Skin methods follow one path: with a skin they read colors and image names from
 * its sections, turn colors into ints with toSkinColorInt and fetch images asynchronously through
 * loadDrawable or loadBitmap; without one they set fixed resource colors. The tint helpers wrap
 * and mutate a drawable before tinting it, so a change stays on one view and does not reach other
 * users of the same resource. Many chat methods return at once when
 * ConfigOptions.isCurrentChat("team_1001") is true. The only shared state is chatDrawableBgs, a
 * soft-referenced window background that layerDrawable reuses and setMainSkin clears.
 */
package com.cydario.main.ui.skin

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velretia.socket.common.FileCache
import com.cydario.commonlib.tri.loader.loadUrlBitmap
import com.cydario.commonlib.tri.loader.loadUrlDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.ItemVo
import com.velretia.socket.model.SkinModel
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.R.mipmap
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxColorStateList
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.adapter.conversation.ChatHolder
import com.cydario.main.databinding.ActivityMainBinding
import com.cydario.main.databinding.ChatTopGroupCallLayoutBinding
import com.cydario.main.databinding.ChatTopGroupNoticeLayoutBinding
import com.cydario.main.databinding.EmptyFindLayoutBinding
import com.cydario.main.databinding.FragmentFindLayoutBinding
import com.cydario.main.databinding.FragmentFriendsBinding
import com.cydario.main.databinding.FragmentHealthLayoutBinding
import com.cydario.main.databinding.FragmentHomeBinding
import com.cydario.main.databinding.FragmentMessageLayoutBinding
import com.cydario.main.databinding.FragmentMineBinding
import com.cydario.main.databinding.HomeHeaderLayoutBinding
import com.cydario.main.databinding.PopAddAttachLayoutBinding
import com.cydario.main.databinding.PopAddFriendLayoutBinding
import com.cydario.main.widget.record.RecordVoiceView

import java.lang.ref.SoftReference

import app.camera2.AppUtils2

/**
 * A singleton whose methods change views. It must be called on the main thread, as any code that
 * touches views must be. Apart from the cached window background in chatDrawableBgs it keeps no
 * state between calls.
 */
object SkinStyle {

    /**
     * Resolves name through FileCache.getZipFile and loads it as a Bitmap, starting from the
     * application context rather than the context passed in. back is invoked only from
     * onResourceReady, so if the load fails the caller is never called back and its view keeps
     * what it already had.
     */
    fun loadBitmap(context: Context, name: String, back: ((Bitmap) -> Unit)) {
        context.applicationContext.loadUrlBitmap(FileCache.getZipFile(name)).into(object : CustomTarget<Bitmap>() {
            // Nothing to release here: the bitmap has already been handed to back and is not held
            // by this target.
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                back.invoke(resource)
            }
        })
    }

    /**
     * Unlike loadBitmap, this accepts a null name. When name.isEmptyBase() is true, back receives
     * null at once and synchronously, and callers use that to clear an image or a background.
     * Otherwise the result arrives later through the Glide target. back is not called if the load
     * fails.
     */
    fun loadDrawable(context: Context, name: String?, back: ((Drawable?) -> Unit)) {
        if (name.isEmptyBase()){
            back.invoke(null)
            return
        }
        // toString() turns the nullable name into the String that FileCache.getZipFile takes. The
        // empty case has already returned above.
        context.applicationContext.loadUrlDrawable(FileCache.getZipFile(name.toString())).into(object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                back.invoke(resource)
                // An animated GIF is started only after back has attached it, so the animation
                // runs on the view that now shows it.
                if (resource is GifDrawable){
                    resource.start()
                }
            }
        })
    }


    /**
     * Sets a skin image, with an optional color overlay, as the background of either a window or a
     * view. When windows is non-null the window gets it and the view is ignored; otherwise the
     * view gets it. An empty name returns before anything changes.
     */
    fun layerDrawable(context: Context, view: View?, name: String?, nameAlpha: String?, windows: Window? = null) {
        if (name.isEmptyBase()) return
        // For a window, a cached drawable that the garbage collector has not yet cleared is reused
        // and nothing is loaded. The cache is not compared with name, so a different name still
        // gets the cached drawable until setMainSkin clears the cache or setChatDrawableBgs
        // replaces it.
        windows?.apply {
            chatDrawableBgs?.get()?.let {
                setBackgroundDrawable(it)
                return
            }
        }
        loadDrawable(context, name.toString()){ drawable ->
            if (drawable == null){
                // A null drawable clears both targets, so the view or window shows no stale skin
                // image.
                view?.background = null
                windows?.setBackgroundDrawable(null)
                return@loadDrawable
            }
            var item = drawable
            // nameAlpha is a color string placed as a ColorDrawable over the image. LayerDrawable
            // draws its array in order, so the color sits on top of the picture. Color.parseColor
            // throws IllegalArgumentException for a string it cannot read.
            if (!nameAlpha.isNullOrBlank()){
                val drawableAlpha = ColorDrawable()
                drawableAlpha.color = Color.parseColor(nameAlpha.toString())
                item = LayerDrawable(arrayOf(drawable, drawableAlpha))
            }
            // Only window backgrounds are cached; a view background is set anew on every call.
            if (windows != null){
                windows.setBackgroundDrawable(item)
                chatDrawableBgs = SoftReference(item)
            }else{
                view?.background = item
            }
        }
    }

    /**
     * Holds the last window background built by layerDrawable. A SoftReference lets the garbage
     * collector drop it under memory pressure; get() then returns null and the next window call
     * loads the image again.
     */
    private var chatDrawableBgs: SoftReference<Drawable>? = null

    /**
     * Lets other code replace the cached window background. Passing null makes the next window
     * call to layerDrawable load from name again.
     */
    fun setChatDrawableBgs(chatDrawableBgs: SoftReference<Drawable>?) {
        this.chatDrawableBgs = chatDrawableBgs
    }

    /**
     * Returns the same SoftReference that layerDrawable reads. Its get() may already be null if
     * the drawable was collected.
     */
    fun getChatDrawableBgs(): SoftReference<Drawable>? {
        return chatDrawableBgs
    }

    /**
     * An empty name clears the background at once. Otherwise the old background stays until the
     * load finishes, and it stays for good if the load fails.
     */
    private fun loadBackground(context: Context, name: String, view: View) {
        if (name.isEmptyBase()) {
            view.background = null
            return
        }
        loadDrawable(context, name) {
            view.background = it
        }
    }

    /**
     * A null or blank name leaves the current image untouched, whereas loadBackground clears the
     * background in that case.
     */
    private fun setImageDrawable(context: Context, icon: ImageView, name: String?) {
        if (!name.isNullOrBlank()) {
            loadDrawable(context, name) {
                icon.setImageDrawable(it)
            }
        }
    }

    /**
     * Gives the search text and its icon the same color. The icon is a mutated wrapper of
     * nav_ico_search_g, so the shared resource keeps its original color. It becomes the only
     * compound drawable, on the left.
     */
    private fun setSearchSkin(tvSearch: TextView, @ColorInt color: Int) {
        tvSearch.setTextColor(color)
        getKtxDrawable(mipmap.nav_ico_search_g)?.let {
            val drawableWrap = DrawableCompat.wrap(it).mutate()
            DrawableCompat.setTint(drawableWrap, color)
            tvSearch.setCompoundDrawablesWithIntrinsicBounds(drawableWrap, null, null, null)
        }
    }

    /**
     * With a skin, the root, header and body backgrounds are cleared and the title bar loads
     * navbar.bgImage, while the titles and the add-menu icon take navbar.tintColor. Without a
     * skin, every property that the skin branch touches is set back to a resource value, so
     * turning the skin off restores the screen.
     */
    fun setMainHomeSkin(
        context: Context,
        vb: FragmentHomeBinding
    ) {
        ConfigOptions.skin?.run {
            vb.rootLayout.background = null
            vb.headerLayout.llTopLayout.background = null
            vb.flBodyAll.background = null
            loadBackground(context, navbar.bgImage.toString(), vb.titleBar)
            val color = navbar.tintColor.toSkinColorInt()
            vb.tvTitle.setTextColor(color)
            vb.tvSubTitle.setTextColor(color)
            vb.tvTip.setTextColor(color)
            setDrawableTintColor(color, vb.addMenuButton)
            // The labeled return leaves the whole method, so the default styling below runs only
            // when skin is null.
            return@setMainHomeSkin
        }
        val textMainColor = getKtxColor(CommonR.color.color_333333)
        setDrawableTintColor(textMainColor, vb.addMenuButton)
        vb.rootLayout.setBackgroundColor(getKtxColor(BaseR.color.white))
        vb.flBodyAll.setBackgroundColor(getKtxColor(CommonR.color.color_normal))
        vb.headerLayout.llTopLayout.setBackgroundColor(getKtxColor(CommonR.color.color_normal))
        vb.titleBar.setBackgroundColor(getKtxColor(BaseR.color.white))
        vb.tvTitle.setTextColor(textMainColor)
        vb.tvSubTitle.setTextColor(textMainColor)
        vb.tvTip.setTextColor(textMainColor)
    }

    fun setMainFriendSkin(
        context: Context,
        vb: FragmentFriendsBinding
    ) {
        // Either branch fills textColor, and it is applied once at the end to the add-friend icon
        // and the title.
        var textColor: Int? = null
        if (ConfigOptions.skin != null) {
            ConfigOptions.skin?.run {
                vb.headDetail.background = null
                vb.llToolbar.background = null
                loadBackground(context, navbar.bgImage.toString(), vb.titleBar)
                vb.llSiderbar.background = null
                loadBackground(context, searchBar.bgImage.toString(), vb.search)
                val color = mainTextColor.toSkinColorInt()
                textColor = color
                // Here the search text and icon follow mainTextColor, whereas setHomeHeaderSkin
                // passes searchBar.tintColor to the same helper.
                setSearchSkin(vb.tvSearch, color)
            }
        } else {
            val colorWhite = getKtxColor(BaseR.color.white)
            vb.headDetail.setBackgroundColor(colorWhite)
            vb.llToolbar.setBackgroundColor(colorWhite)
            vb.titleBar.setBackgroundColor(colorWhite)
            vb.llSiderbar.setBackgroundColor(colorWhite)
            vb.search.setBackgroundResource(CommonR.drawable.common_grad_bg_drawable_22)
            vb.tvSearch.run {
                setTextColor(getKtxColor(CommonR.color.color_999999))
                setCompoundDrawablesWithIntrinsicBounds(mipmap.nav_ico_search_g, 0, 0, 0)
            }
            textColor = getKtxColor(CommonR.color.color_333333)
        }
        textColor?.let { color ->
            setDrawableTintColor(color, vb.ivAddFriend)
            vb.tvTitle.setTextColor(color)
        }
    }

    // 底部tab的文字颜色和选中/未选中图标
    private fun setTabStyle(
        context: Context,
        skin: SkinModel,
        tab: CompoundButton,
        nomalIcon: String,
        selectIcon: String
    ) {
        // ColorStateList picks the first spec that matches. An unchecked tab matches the negative
        // state_checked entry and gets nomalTextColor; a checked tab gets selsectTextColor.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            skin.tabbar.nomalTextColor.toSkinColorInt(),
            skin.tabbar.selsectTextColor.toSkinColorInt()
        )
        val csl = ColorStateList(states, colors)
        tab.setTextColor(csl)
        // The icon bounds use fixed sizes passed through dip2px, not the size of the downloaded
        // images, so every tab icon gets the same box whatever its pixel size.
        val width = 26.dip2px()
        val height = 24.dip2px()
        // The selected icon is requested only after the normal one has arrived. The tab keeps its
        // old icons unless both callbacks fire.
        loadDrawable(context, nomalIcon) { nomalDrawable ->
            loadDrawable(context, selectIcon) { selectDrawable ->
                val stateDrawable = StateListDrawable()
                // The checked entry must be added before the empty state set. StateListDrawable
                // uses the first match, and an empty set matches every state, so in the other
                // order the selected icon would never show.
                stateDrawable.addState(intArrayOf(android.R.attr.state_checked), selectDrawable)
                stateDrawable.addState(intArrayOf(), nomalDrawable)
                stateDrawable.setBounds(0, 0, width, height)
                // setCompoundDrawables, unlike the IntrinsicBounds variant, uses the bounds set
                // just above instead of the images' own sizes.
                tab.setCompoundDrawables(null, stateDrawable, null, null)
            }
        }
    }

    /**
     * Skins a system-account chat screen. The skin's main background goes onto the window through
     * layerDrawable. If conversation.navbar.tintColor is set, the title, its official badge, the
     * back icon and the title bar follow it. An empty mainBackground returns before anything
     * changes. Without a skin, only the content layout gets the default color.
     */
    fun setSystemAccount(context: Context, contentLayout: View, titleLayout: View, back: ImageView, title: TextView, windows: Window){
        ConfigOptions.skin?.run {
            if(mainBackground.isEmptyBase()) return@setSystemAccount
            contentLayout.background = null
            layerDrawable(context,null,mainBackground,mainBackgroundAlpha,windows)
            val navbarColor = conversation?.navbar?.tintColor
            if(navbarColor.isEmptyBase()){
                return@setSystemAccount
            }
            val iconColor = conversation.navbar.tintColor.toSkinColorInt()
            title.setTextColor(iconColor)
            val url = mipmap.official
            // Orientation 2 puts the tinted badge in the right slot and removes any other compound
            // drawables on the title.
            setDrawableTintColor(url, iconColor, title, 2)
            setChatTitleBg(titleLayout)
            setDrawableTintColor(iconColor, back)
            return@setSystemAccount
        }
        contentLayout.setBackgroundColor(getKtxColor(CommonR.color.color_normal))
    }

    fun setMainSkin(context: Context, vb: ActivityMainBinding) {
        // Dropping the cached window background here makes the next window call to layerDrawable
        // load again, instead of reusing a drawable from an earlier skin. The cache is cleared
        // even when no skin is set.
        chatDrawableBgs?.clear()
        ConfigOptions.skin?.run {
            if(mainBackground.isEmptyBase()) return@setMainSkin
            val url = mainBackground
            val alpha = mainBackgroundAlpha
            // A view and no window are passed, so the main container gets the layered background
            // and nothing is cached.
            layerDrawable(context, vb.flContainer, url, alpha, null)

            val navbarUrl = tabbar.bgImage.toString()
            loadBackground(context, navbarUrl, vb.mainBottom)
            // The skinned bottom bar is drawn at 0.7 alpha. The default branch sets 1.0f again
            // because the same view keeps this value.
            vb.mainBottom.alpha = 0.7f
            // Each tab gets the shared text colors and its own pair of normal and selected skin
            // icons.
            setTabStyle(context, this, vb.rbTab1, tabbar.msgNomalIcon, tabbar.msgSelectIcon)
            setTabStyle(context, this, vb.rbTab2, tabbar.contactNomalIcon, tabbar.contactSelectIcon)
            setTabStyle(context, this, vb.rbTab3, tabbar.findNomalIcon, tabbar.findSelectIcon)
            setTabStyle(context, this, vb.rbTab4, tabbar.mineNomalIcon, tabbar.mineSelectIcon)
            return@setMainSkin
        }
        vb.flContainer.setBackgroundColor(getKtxColor(BaseR.color.white))
        vb.mainBottom.setBackgroundColor(getKtxColor(BaseR.color.white))
        vb.mainBottom.alpha = 1.0f
        // The default tabs use the bundled color state list and drawables, which replace the
        // StateListDrawable icons that setTabStyle built.
        val csl = getKtxColorStateList(R.color.main_tab_btn_text)
        vb.rbTab1.setTextColor(csl)
        vb.rbTab2.setTextColor(csl)
        vb.rbTab3.setTextColor(csl)
        vb.rbTab4.setTextColor(csl)

        vb.rbTab1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_chat_normal_bg, 0, 0)
        vb.rbTab2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_friend_normal_bg, 0, 0)
        vb.rbTab3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_find_normal_bg, 0, 0)
        vb.rbTab4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_my_normal_bg, 0, 0)
    }

    /**
     * With a skin, the item name and the service time both take mainTextColor. Without one, the
     * name takes color_333333 and the service time takes color_999999.
     */
    fun setMainFriendHeaderSkin(view: BaseViewHolder) {
        val textColor: Int? = if (ConfigOptions.skin != null) {
            ConfigOptions.skin?.run { mainTextColor.toSkinColorInt() }
        } else {
            getKtxColor(CommonR.color.color_333333)
        }
        textColor?.let { color ->
            view.getView<TextView>(R.id.tvItemName).setTextColor(color)
            if (ConfigOptions.skin != null) {
                view.getView<TextView>(R.id.tvServiceTime).setTextColor(color)
            } else {
                view.getView<TextView>(R.id.tvServiceTime).setTextColor(getKtxColor(CommonR.color.color_999999))
            }
        }
    }

    /**
     * Binds a find-page row: it sets the text first, then either skin images and colors or the
     * bundled defaults.
     */
    fun setFindItem(context: Context, holder: BaseViewHolder, item: ItemVo) {
        val tvItem = holder.getView<TextView>(R.id.tvItem)
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        tvItem.text = item.name
        var textColor: Int? = null
        if (ConfigOptions.skin != null) {
            ConfigOptions.skin?.run {
                // An empty cellBgImage returns before the shared text-color step at the end, so
                // the row keeps the text color and icon it already had.
                if(find.cellBgImage.isEmptyBase()) return@setFindItem
                val mainTextColor = mainTextColor.toSkinColorInt()
                textColor = mainTextColor
                loadBackground(context, find.cellBgImage, holder.itemView)
                setDrawableTintColor(mipmap.right_ico_more, mainTextColor, tvItem, 2)
                // Only the icons listed here have skin counterparts; any other item.icon keeps its
                // bundled resource. A null or blank skin icon name leaves the previous image in
                // place, because setImageDrawable skips it.
                when (item.icon) {
                    R.mipmap.find_anquan -> setImageDrawable(context, ivIcon, find.safeIcon)
                    R.mipmap.find_dengji -> setImageDrawable(context, ivIcon, find.rankingIcon)
                    R.mipmap.find_dongtai -> setImageDrawable(context, ivIcon, find.trendsIcon)
                    R.mipmap.find_qiandao -> setImageDrawable(context, ivIcon, find.welfareIcon)
                    R.mipmap.find_integral -> setImageDrawable(context, ivIcon, find.IntegralIcon)
                    R.mipmap.find_souyisou -> setImageDrawable(context, ivIcon, find.searchIcon)
                    R.mipmap.find_yaoqing -> setImageDrawable(context, ivIcon, find.shareIcon)
                    R.mipmap.find_health -> setImageDrawable(context, ivIcon, find.teenIcon)
                    R.mipmap.find_quick -> setImageDrawable(context, ivIcon, find.quickPassIcon)
                    else -> ivIcon.setImageResource(item.icon)
                }
            }
        } else {
            textColor = getKtxColor(CommonR.color.color_333333)
            // The default branch restores the white rounded background, the bundled icon and the
            // right arrow that the skin branch replaced.
            holder.itemView.background = getKtxDrawable(CommonR.drawable.common_white_bg_drawable_8)
            ivIcon.setImageResource(item.icon)
            tvItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, mipmap.right_ico_more, 0)
        }
        textColor?.let { tvItem.setTextColor(it) }
    }

    /**
     * With a non-empty mainTextColor, the profile header is recolored to that color and its info
     * background image is loaded. Without a skin, each of these views gets a resource color or
     * drawable back. tvMode takes textColor after either branch.
     */
    fun setMainMineSkin(
        context: Context,
        vb: FragmentMineBinding
    ) {
        var textColor: Int? = null
        if (ConfigOptions.skin != null) {
            ConfigOptions.skin?.run {
                if (mainTextColor.isEmptyBase()) return@setMainMineSkin
                val mainTextColor = mainTextColor.toSkinColorInt()
                textColor = mainTextColor
                vb.llTop.background = null
                vb.flContainer.background = null
                vb.llBody.background = null
                val infoBgImage = personalCenter.personalInfoBgImage.toString()
                loadBackground(context, infoBgImage, vb.userInfoLayout)
                setMineImageTint(vb.ivQr, mainTextColor)
                setMineImageTint(vb.ivShare, mainTextColor)
                setMineImageTint(vb.ivMore, mainTextColor)
                vb.ltWapName.setDefaultColor(mainTextColor)
                vb.tvLabel.setTextColor(mainTextColor)
                setDrawableTintColor(R.mipmap.mine_ico_edit, mainTextColor, vb.tvLabel)
                // Night and day mode pick different bundled icons in both branches; the skin
                // branch only tints the chosen one.
                if (AppUtils2.isNightMode(context)) {
                    setDrawableTintColor(R.mipmap.my_ico_night, mainTextColor, vb.tvMode)
                } else {
                    setDrawableTintColor(R.mipmap.my_ico_daytime, mainTextColor, vb.tvMode)
                }
                setDrawableTintColor(R.mipmap.main_add_auto, mainTextColor, vb.tvAutoReply)
                vb.tvAutoReply.setTextColor(mainTextColor)
                // mutate gives this view's GradientDrawable its own state, so clearing the fill
                // (color 0 is fully transparent) and drawing a stroke 1.dip2px() wide in
                // mainTextColor does not change other views that use the same drawable resource.
                val bg: Drawable? = vb.tvAutoReply.background?.mutate()
                if (bg is GradientDrawable) {
                    bg.setColor(0)
                    bg.setStroke(1.dip2px(), mainTextColor)
                    vb.tvAutoReply.background = bg
                }
            }
        } else {
            val titleTextColor = getKtxColor(CommonR.color.color_333333)
            textColor = titleTextColor
            val iconTextColor = getKtxColor(CommonR.color.color_999999)
            val bgColor = getKtxColor(BaseR.color.white)
            setMineImageTint(vb.ivQr, iconTextColor)
            setMineImageTint(vb.ivShare, iconTextColor)
            setMineImageTint(vb.ivMore, iconTextColor)
            vb.flContainer.setBackgroundColor(bgColor)
            vb.llBody.setBackgroundColor(bgColor)
            vb.llTop.setBackgroundColor(getKtxColor(CommonR.color.color_normal))
            vb.userInfoLayout.setBackgroundColor(bgColor)
            vb.ltWapName.setDefaultColor(getKtxColor(CommonR.color.color_333333))
            if (AppUtils2.isNightMode(context)) {
                vb.tvMode.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_ico_night, 0, 0, 0)
            } else {
                vb.tvMode.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_ico_daytime, 0, 0, 0)
            }
            vb.tvAutoReply.setTextColor(iconTextColor)
            // Restores the bordered drawable resource, because the skin branch edited the
            // background's fill and stroke.
            vb.tvAutoReply.setBackgroundResource(R.drawable.main_ccc_border_drawable_22)
            vb.tvAutoReply.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.main_add_auto, 0, 0, 0)
            vb.tvLabel.setTextColor(getKtxColor(CommonR.color.color_cccccc))
            vb.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.mine_ico_edit, 0, 0, 0)
        }
        textColor?.let { vb.tvMode.setTextColor(it) }
    }

    /**
     * ivIcon is tinted with the row text color in both branches, whatever drawable the holder
     * shows at that moment. If it shows no drawable, the tint step does nothing.
     */
    fun setMineItem(context: Context, holder: BaseViewHolder) {
        val tvItem = holder.getView<TextView>(R.id.tvItem)
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        var textColor: Int? = null
        if (ConfigOptions.skin != null) {
            ConfigOptions.skin?.run {
                if (mainTextColor.isEmptyBase()) return@setMineItem
                val color = mainTextColor.toSkinColorInt()
                textColor = color
                loadBackground(context, personalCenter.cellBgImage.toString(), holder.itemView)
                setDrawableTintColor(mipmap.right_ico_more, color, tvItem, 2)
            }
        } else {
            textColor = getKtxColor(CommonR.color.color_333333)
            holder.itemView.background = null
            tvItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, mipmap.right_ico_more, 0)
        }
        textColor?.let { color ->
            tvItem.setTextColor(color)
            setDrawableTintColor(color, ivIcon)
        }
    }

    /**
     * Recolors the find page's title, close text, empty-state subtitle and three icons to
     * mainTextColor. The default branch sets bundled icons and colors back, and both branches give
     * the container a fixed color literal rather than a skin field.
     */
    fun setMainFindSkin(
        vb: FragmentFindLayoutBinding,
        empty: EmptyFindLayoutBinding
    ) {
        var textColor: Int? = null
        if (ConfigOptions.skin != null) {
            ConfigOptions.skin?.run {
                if (mainTextColor.isEmptyBase()) return@setMainFindSkin
                val mainTextColor = mainTextColor.toSkinColorInt()
                textColor = mainTextColor
                vb.tvFindClose.setTextColor(mainTextColor)
                empty.subtitleView.setTextColor(mainTextColor)
                setDrawableTintColor(mainTextColor, vb.ivTip)
                setDrawableTintColor(mainTextColor, vb.ivClose)
                setDrawableTintColor(mainTextColor, vb.ivSet)
                vb.find.setBackgroundColor(Color.parseColor("#48FFFFFF"))
                vb.llTopBg.background = null
            }
        } else {
            textColor = getKtxColor(CommonR.color.color_333333)
            val otherTextColor = getKtxColor(CommonR.color.color_999999)
            empty.subtitleView.setTextColor(otherTextColor)
            vb.tvFindClose.setTextColor(otherTextColor)
            vb.ivTip.setImageDrawable(getKtxDrawable(R.mipmap.find_safe_icon))
            vb.ivClose.setImageDrawable(getKtxDrawable(R.mipmap.ranking_clolse))
            vb.ivSet.setImageDrawable(getKtxDrawable(R.mipmap.find_set_icon))
            vb.find.setBackgroundColor(Color.parseColor("#F7F7F8"))
            vb.llTopBg.setBackgroundColor(getKtxColor(CommonR.color.color_normal))
        }
        textColor?.let { vb.tvTitle.setTextColor(it) }
    }

    /**
     * 换肤，改变会话列表中子项字体和图标的颜色
     */
    fun setHomeItemSkin(holder: ChatHolder) {
        // With a non-empty mainTextColor, the nickname, message, time and do-not-disturb icon all
        // take that color. Message and time are dimmed through alpha rather than through a second
        // color.
        ConfigOptions.skin?.run {
            if (mainTextColor.isEmptyBase()) return@setHomeItemSkin
            val mainTextColor = mainTextColor.toSkinColorInt()
            holder.getView<NameStyleTextView>(R.id.tv_nickname).setDefaultColor(mainTextColor)
            holder.getView<TextView>(R.id.tv_message).setTextColor(mainTextColor)
            holder.getView<TextView>(R.id.tv_message).setAlpha(0.85f)
            holder.getView<TextView>(R.id.tv_date_time).setTextColor(mainTextColor)
            holder.getView<TextView>(R.id.tv_date_time).setAlpha(0.7f)
            val imageView: ImageView = holder.getView(R.id.ivDisturb)
            imageView.run {
                setDrawableTintColor(mainTextColor, this)
                alpha = 0.7f
            }
            return@setHomeItemSkin
        }
        // The default branch sets alpha back to 1f on the message and time, because a reused
        // holder keeps the lowered alpha from a skinned bind.
        val mainColor = getKtxColor(CommonR.color.color_333333)
        val greyColor = getKtxColor(CommonR.color.color_999999)
        holder.getView<NameStyleTextView>(R.id.tv_nickname).setDefaultColor(mainColor)
        holder.getView<TextView>(R.id.tv_message).setTextColor(greyColor)
        holder.getView<TextView>(R.id.tv_message).setAlpha(1f)
        holder.getView<TextView>(R.id.tv_date_time).setTextColor(greyColor)
        holder.getView<TextView>(R.id.tv_date_time).setAlpha(1f)
    }

    /**
     * With a skin, the index letter loses its background and the divider is hidden. The default
     * branch shows the divider again and gives the index a white background, so a reused holder
     * does not keep the skinned look.
     */
    fun setFriendItemSkin(holder: BaseViewHolder) {
        ConfigOptions.skin?.run {
            if (mainTextColor.isEmptyBase()) return@setFriendItemSkin
            val mainTextColor = mainTextColor.toSkinColorInt()
            holder.getView<NameStyleTextView>(R.id.tv_name).setDefaultColor(mainTextColor)
            holder.getView<TextView>(R.id.tv_index).setTextColor(mainTextColor)
            holder.getView<TextView>(R.id.tv_index).setBackground(null)
            holder.getView<View>(R.id.line).invisible()
            holder.getView<TextView>(R.id.tv_online).setTextColor(mainTextColor)
            holder.getView<TextView>(R.id.tv_online).setAlpha(0.9f)
            return@setFriendItemSkin
        }
        holder.getView<NameStyleTextView>(R.id.tv_name).setDefaultColor(getKtxColor(CommonR.color.color_333333))
        holder.getView<View>(R.id.line).visible()
        val sub = getKtxColor(CommonR.color.color_999999)
        holder.getView<TextView>(R.id.tv_index).setTextColor(sub)
        holder.getView<TextView>(R.id.tv_index).setBackgroundColor(getKtxColor(BaseR.color.white))
        holder.getView<TextView>(R.id.tv_online).setTextColor(sub)
        holder.getView<TextView>(R.id.tv_online).setAlpha(1f)
    }


    /**
     * isSticky rows get color_55f8f8f8 when skinned and color_f8f8f8 otherwise. Other rows get no
     * background with a skin and white without one. An empty mainTextColor returns without
     * touching the row.
     */
    fun setHomeItemTopSkin(holder: ChatHolder, isSticky: Boolean) {
        ConfigOptions.skin?.run {
            if (mainTextColor.isEmptyBase()) {
                return@setHomeItemTopSkin
            }
            val holderView =
                holder.getView<View>(R.id.content)
            if(isSticky){
                holderView.setBackgroundColor(getKtxColor(R.color.color_55f8f8f8))
                return@setHomeItemTopSkin
            }
            holderView.setBackground(null)
            return@setHomeItemTopSkin
        }
        val holderView =
            holder.getView<View>(R.id.content)
        if(isSticky){
            holderView.setBackgroundColor(getKtxColor(R.color.color_f8f8f8))
            return
        }
        holderView.setBackgroundColor(getKtxColor(BaseR.color.white))
    }

    /**
     * Skins the home header's status line and search box. The skin branch ends with setSearchSkin,
     * which returns Unit, so run yields a non-null value and the ?: branch runs only when skin is
     * null.
     */
    fun setHomeHeaderSkin(context: Context, vb: HomeHeaderLayoutBinding) {
        ConfigOptions.skin?.run {
            vb.llTopLayout.background = null
            val color = navbar.tintColor.toSkinColorInt()
            vb.tvWebStatus.setTextColor(color)
            val right = mipmap.right_ico_more
            // The home_computer icon goes on the left and right_ico_more on the right, both tinted
            // to navbar.tintColor.
            setDrawableTintColor(R.mipmap.home_computer, right, color, vb.tvWebStatus)
            val searchUrl = searchBar.bgImage.toString()
            loadBackground(context, searchUrl, vb.searchLayout)
            val searchColor = searchBar.tintColor.toSkinColorInt()
            setSearchSkin(vb.tvSearch, searchColor)
        } ?: run {
            val mainTextColor = getKtxColor(CommonR.color.color_a4a4a4)
            vb.tvWebStatus.setTextColor(mainTextColor)
            val right = mipmap.right_ico_more
            setDrawableTintColor(R.mipmap.home_computer, right, mainTextColor, vb.tvWebStatus)
            vb.llTopLayout.setBackgroundColor(getKtxColor(CommonR.color.color_ffffff))
            vb.searchLayout.setBackgroundResource(CommonR.drawable.common_grad_bg_drawable_22)
            vb.tvSearch.run {
                setCompoundDrawablesWithIntrinsicBounds(mipmap.nav_ico_search_g, 0, 0, 0)
            }
        }
        // This runs for both branches, so the tab row always follows the header's state.
        setHomeTabSkin(vb)
    }

    /**
     * The checked radio button in rgMain gets themeColor and the others get the skin's navbar tint
     * or color_999999. The choice is read once from checkedRadioButtonId, so the colors show the
     * selection as it is at call time.
     */
    fun setHomeTabSkin(vb: HomeHeaderLayoutBinding) {
        val themeColor = getKtxColor(BaseR.color.themeColor)
        ConfigOptions.skin?.let { skin ->
            val color = skin.navbar.tintColor.toSkinColorInt()
            // compoundDrawables returns left, top, right and bottom. Only the left icon is
            // re-tinted, and the other three are set back unchanged.
            val composeDrawable = vb.rbLatest.compoundDrawables
            composeDrawable[0] = (composeDrawable[0]).getDrawableTint(color)
            vb.rbLatest.setCompoundDrawablesWithIntrinsicBounds(composeDrawable[0], composeDrawable[1], composeDrawable[2], composeDrawable[3])
            vb.rbLatest.setTextColor(color)
            vb.rbPm.setTextColor(color)
            vb.rbSetup.setTextColor(color)
            vb.rbMine.setTextColor(if (vb.rgMain.checkedRadioButtonId == vb.rbMine.id) themeColor else color)
            vb.rbMymsg.setTextColor(if (vb.rgMain.checkedRadioButtonId == vb.rbMymsg.id) themeColor else color)
            vb.rbSecond.setTextColor(if (vb.rgMain.checkedRadioButtonId == vb.rbSecond.id) themeColor else color)
            vb.rbFriend.setTextColor(if (vb.rgMain.checkedRadioButtonId == vb.rbFriend.id) themeColor else color)
            return@setHomeTabSkin
        }
        val normal = getKtxColor(CommonR.color.color_999999)
        val composeDrawable = vb.rbLatest.compoundDrawables
        composeDrawable[0] = (composeDrawable[0]).getDrawableTint(normal)
        vb.rbLatest.setCompoundDrawablesWithIntrinsicBounds(composeDrawable[0], composeDrawable[1], composeDrawable[2], composeDrawable[3])

        vb.rbSetup.setTextColor(normal)
        vb.rbMine.setTextColor(if (vb.rgMain.checkedRadioButtonId == vb.rbMine.id) themeColor else normal)
        vb.rbMymsg.setTextColor(if (vb.rgMain.checkedRadioButtonId == vb.rbMymsg.id) themeColor else normal)
        vb.rbSecond.setTextColor(if (vb.rgMain.checkedRadioButtonId == vb.rbSecond.id) themeColor else normal)
        vb.rbFriend.setTextColor(if (vb.rgMain.checkedRadioButtonId == vb.rbFriend.id) themeColor else normal)
        vb.rbLatest.setTextColor(normal)
        vb.rbPm.setTextColor(normal)
    }


    /**
     * 添加好友弹框item颜色
     */
    fun setAddFriendSkin(vb: PopAddFriendLayoutBinding) {
        // There is no default branch. Without a skin, or with an empty popup.backgroundColor, the
        // popup keeps the look it was inflated with.
        ConfigOptions.skin?.run {
            if (popup.backgroundColor.isEmptyBase()) return@setAddFriendSkin
            // pop_white is wrapped and mutated before tinting, so other users of that resource
            // keep their color. If the drawable cannot be obtained, the container background is
            // left alone.
            getKtxDrawable(R.drawable.pop_white)?.let {
                val bgBinding = DrawableCompat.wrap(it).mutate()
                DrawableCompat.setTint(bgBinding, popup.backgroundColor.toSkinColorInt())
                vb.ltContainer.background = bgBinding
            }
            val tintColor = popup.tintColor.toSkinColorInt()
            setAddFriendColor(vb.tvFriend, tintColor, R.mipmap.add_ico_activity)
            setAddFriendColor(vb.tvAddFriend, tintColor, R.mipmap.add_ico_addfriend)
            setAddFriendColor(vb.tvClear, tintColor, R.mipmap.add_ico_delete)
            setAddFriendColor(vb.tvScan, tintColor, R.mipmap.add_ico_scan)
            setAddFriendColor(vb.tvWelcome, tintColor, R.mipmap.ico_add_ico_welcome)
            setAddFriendColor(vb.tvCloseOnly, tintColor, R.mipmap.add_ico_close_only)
        }

    }

    /**
     * Follows the same steps as setAddFriendSkin for the attach popup: the tinted container
     * background, then five rows in popup.tintColor.
     */
    fun setAddAttachSkin(vb: PopAddAttachLayoutBinding) {
        ConfigOptions.skin?.run {
            if (popup.backgroundColor.isEmptyBase()) return@setAddAttachSkin
            getKtxDrawable(R.drawable.pop_white)?.let {
                val bgBinding = DrawableCompat.wrap(it).mutate()
                DrawableCompat.setTint(bgBinding, popup.backgroundColor.toSkinColorInt())
                vb.ltContainer.background = bgBinding
            }
            val tintColor = popup.tintColor.toSkinColorInt()
            setAddFriendColor(vb.tvSendMessaging, tintColor, R.mipmap.add_ico_messaging)
            setAddFriendColor(vb.tvAddFriend, tintColor, R.mipmap.add_ico_addfriend)
            setAddFriendColor(vb.tvMass, tintColor, R.mipmap.main_add_ico_massmailing)
            setAddFriendColor(vb.tvScan, tintColor, R.mipmap.add_ico_scan)
            setAddFriendColor(vb.tvCreateTeam, tintColor, R.mipmap.add_ico_groupchat)
        }
    }

    /**
     * The row's text takes color, and its tinted icon becomes its only compound drawable, on the
     * left.
     */
    private fun setAddFriendColor(item: AppCompatTextView, @ColorInt color: Int, @DrawableRes rid: Int) {
        item.setTextColor(color)
        setDrawableTintColor(rid, color, item)
    }

    /**
     * Both texts take mainTextColor when it is set. Otherwise the title takes themeColor and the
     * content takes color_999999.
     */
    fun setMainHealthSkin(vb: FragmentHealthLayoutBinding) {
        ConfigOptions.skin?.run {
            if (mainTextColor.isEmptyBase()) return@setMainHealthSkin
            val color = mainTextColor.toSkinColorInt()
            vb.titleText.setTextColor(color)
            vb.contentText.setTextColor(color)
            return@setMainHealthSkin
        }
        vb.titleText.setTextColor(getKtxColor(BaseR.color.themeColor))
        vb.contentText.setTextColor(getKtxColor(CommonR.color.color_999999))
    }

    /**
     * Returns at once when isCurrentChat("team_1001") is true. The side stripe and the title use
     * stickyContent.tintColor, the sender and message use textColor, and the container uses
     * backgroundColor. Only an empty tintColor stops the method; a blank textColor or
     * backgroundColor becomes color_333333 through toSkinColorInt.
     */
    fun setChatTeamTopSkin(
        vb: ChatTopGroupNoticeLayoutBinding
    ) {
        if (ConfigOptions.isCurrentChat("team_1001")) return
        ConfigOptions.skin?.run {
            if (conversation.stickyContent.tintColor.isEmptyBase()) return@setChatTeamTopSkin
            val color = conversation.stickyContent.tintColor.toSkinColorInt()
            val fontColor = conversation.stickyContent.textColor.toSkinColorInt()
            vb.viewOneLeft.setBackgroundColor(color)
            val backgroundColor = conversation.stickyContent.backgroundColor.toSkinColorInt()
            vb.llContainer.setBackgroundColor(backgroundColor)
            vb.tvOneTitle.setTextColor(color)
            vb.tvSendUserName.setTextColor(fontColor)
            vb.tvMsgSingle.setTextColor(fontColor)
        }
    }

    /**
     * Nothing here checks for empty values. A blank outBackgroundColor or textColor becomes
     * color_333333 through toSkinColorInt, while a blank inBackgroundColor is skipped inside
     * changeBackground.
     */
    fun setChatTeamCallSkin(
        vb: ChatTopGroupCallLayoutBinding
    ) {
        if (ConfigOptions.isCurrentChat("team_1001")) return
        ConfigOptions.skin?.run {
            val outBackground = conversation.groupVoiceContent.outBackgroundColor.toSkinColorInt()
            vb.callLayout.setBackgroundColor(outBackground)
            val inBackground = conversation.groupVoiceContent.inBackgroundColor
            changeBackground(inBackground, vb.textView)
            vb.textView.setTextColor(conversation.groupVoiceContent.textColor.toSkinColorInt())
        }
    }

    /**
     * Colors the bottom action panel.
     */
    fun setChatMoreSkin(actionBottomLayout: View,@ColorRes defColor:Int) {
        if (ConfigOptions.isCurrentChat("team_1001")) return
        ConfigOptions.skin?.run {
            // moreContent.backgroundColor wins. For example, if it is blank and
            // inputBar.backgroundColor is set, the inputBar color is used. If both are blank, the
            // panel keeps its current background.
            when {
                !conversation.moreContent.backgroundColor.isBlank() -> {
                    val backgroundColor = conversation.moreContent.backgroundColor.toSkinColorInt()
                    actionBottomLayout.setBackgroundColor(backgroundColor)
                }
                !conversation.inputBar.backgroundColor.isBlank() -> {
                    val backgroundColor = conversation.inputBar.backgroundColor.toSkinColorInt()
                    actionBottomLayout.setBackgroundColor(backgroundColor)
                }
            }
            // Only a RecordVoiceView has the record label, which takes moreContent.itemTextColor.
            if(actionBottomLayout is RecordVoiceView){
                actionBottomLayout.audioRecord?.setTextColor(conversation.moreContent.itemTextColor.toSkinColorInt())
            }
            return@setChatMoreSkin
        }

        // defColor is a color resource id, resolved through getKtxColor; it is not a color int.
        actionBottomLayout.setBackgroundColor(getKtxColor(defColor))
    }

    /**
     * Shows the icon for an action in the chat more-panel. Without a skin, or when
     * isCurrentChat("team_1001") is true, the bundled resource icon is set. Otherwise the resource
     * id picks a skin image name.
     */
    fun getActionIcon(icon:Int, textView: TextView, imageView: ImageView)
    {
        ConfigOptions.run {
            if (skin == null || ConfigOptions.isCurrentChat("team_1001")) {
                imageView.setImageResource(icon)
                return@getActionIcon
            }
        }
        ConfigOptions.skin?.run {
            // Any id not listed here gives null. The image view is then left as it was and is not
            // given the bundled icon.
            val url: String? = when (icon) {
                R.mipmap.chat_ico_add_photo -> conversation.moreContent.photoIcon
                R.mipmap.chat_ico_add_camera -> conversation.moreContent.cameraIcon
                R.mipmap.chat_ico_add_wter_camera -> conversation.moreContent.watermarkCameraIcon
                R.mipmap.chat_ico_add_voice -> conversation.moreContent.voiceChatIcon
                R.mipmap.chat_ico_add_luckybag -> conversation.moreContent.blessingBagIcon
                R.mipmap.chat_ico_add_card -> conversation.moreContent.cardIcon
                R.mipmap.chat_ico_add_currency -> conversation.moreContent.coinIcon
                R.mipmap.chat_ico_add_collect -> conversation.moreContent.collectionIcon
                R.mipmap.chat_ico_add_coupons -> conversation.moreContent.couponsIcon
                R.mipmap.chat_ico_add_file -> conversation.moreContent.fileIcon
                R.mipmap.chat_ico_add_growth_value -> conversation.moreContent.growValueIcon
                R.mipmap.chat_ico_add_position -> conversation.moreContent.locationIcon
                // This entry uses the common library's mipmap rather than this module's R.mipmap,
                // so only the common poke resource id matches it.
                mipmap.chat_ico_add_poke -> conversation.moreContent.jabIcon
                R.mipmap.chat_ico_add_video -> conversation.moreContent.videoChatIcon
                R.mipmap.chat_ico_add_list -> conversation.moreContent.editIcon
                R.mipmap.chat_ico_add_relay -> conversation.moreContent.relayIcon
                R.mipmap.chat_ico_add_vote -> conversation.moreContent.voteIcon
                else -> null
            }
            // If loadDrawable finds the name empty, it calls back with null and the image is
            // cleared.
            if (url != null) {
                loadDrawable(imageView.context, url) {
                    imageView.setImageDrawable(it)
                }
            }
            // The label color is set for every icon in the skinned path, including ids that found
            // no skin image.
            textView.setTextColor(conversation.moreContent.itemTextColor.toSkinColorInt())
        }

    }

    /**
     * Puts the chat background on the window and clears the root and content backgrounds. Without
     * a skin, the window drawable is removed and both views get color_chat_bg.
     */
    fun setChatBgSkin(context: Context, windows: Window, rootView: View, contentLayout: View) {
        if (ConfigOptions.isCurrentChat("team_1001")) return
        if (ConfigOptions.skin != null) {
            ConfigOptions.skin?.run {
                // chatBackground wins when it is not blank. For example, a null chatBackground
                // with a set mainBackground gives mainBackground. The overlay always comes from
                // chatBackgroundAlpha.
                val background = (if (!chatBackground.isNullOrBlank()) chatBackground else mainBackground).toString()
                if (background.isEmptyBase()) return@setChatBgSkin
                // Because a window is passed, a cached drawable from an earlier call is reused,
                // whichever name was chosen above.
                layerDrawable(context, null, background, chatBackgroundAlpha, windows)
                // With their backgrounds null, the root and content views no longer cover the
                // window background behind them.
                rootView.background = null
                contentLayout.background = null
            }
        } else {
            windows.setBackgroundDrawable(null)
            contentLayout.setBackgroundColor(getKtxColor(R.color.color_chat_bg))
            rootView.setBackgroundColor(getKtxColor(R.color.color_chat_bg))
        }
    }

    /**
     * Skins the chat input area. The skin or default branch picks textRightColor, and the end of
     * the method tints the five input icons with it.
     */
    fun setChatInputSkin(context: Context, vb: FragmentMessageLayoutBinding) {
        if (ConfigOptions.isCurrentChat("team_1001")) return
        var textRightColor:Int? = null
        ConfigOptions.run {
            if (skin != null) {
                with(vb){
                    skin?. run {
                        // An input-bar image takes precedence over inputBar.backgroundColor. If
                        // both are blank, flEdit keeps its current background.
                        val hasBg = !conversation.inputBar.bgImage.isBlank()
                        flEdit.run {
                            if (hasBg) {
                                val inpubarUrl = conversation.inputBar.bgImage
                                loadBitmap(context, inpubarUrl) {
                                    // The bitmap is wrapped with the context's resources, so the
                                    // BitmapDrawable takes that screen density.
                                    flEdit.background = BitmapDrawable(context.resources, it)
                                }
                                // Margins are written into the existing FrameLayout params only
                                // when the conversation navbar also has an image; params of any
                                // other type are left as they are.
                                if(!conversation.navbar.bgImage.isEmptyBase()) {
                                    (this.layoutParams as? FrameLayout.LayoutParams)?.apply {
                                        val margin = 8.dip2px()
                                        rightMargin = margin
                                        leftMargin = margin
                                        bottomMargin = margin
                                    }
                                }

                            } else if (!conversation.inputBar.backgroundColor.isBlank()) {
                                flEdit.setBackgroundColor(conversation.inputBar.backgroundColor.toSkinColorInt())
                            }
                        }

                        textRightColor = conversation.inputBar.tintColor.toSkinColorInt()
                        // The edit field's text color and the fill of its background states come
                        // from setChatInputEditSkin, which reads the same inputBar section.
                        setChatInputEditSkin(editTextMessage)
                        inputLine.gone()
                        flRecord.background = null
                        // The send button's background fill takes inputBar.tintColor, and its text
                        // takes mainTextColor.
                        changeBackground(conversation.inputBar.tintColor, tvChatButton)
                        tvChatButton.setTextColor(mainTextColor.toSkinColorInt())
                    }

                }

            } else {
                with(vb){
                    // The default branch sets the bundled input box back, shows the separator line
                    // again and gives the record area color_chat_bottom.
                    editTextMessage.background = getKtxDrawable(R.drawable.nim_message_input_edittext_new_box)
                    textRightColor = getKtxColor(CommonR.color.color_333333)
                    editTextMessage.setTextColor(textRightColor!!)
                    flRecord.setBackgroundColor(getKtxColor(CommonR.color.color_chat_bottom))
                    tvChatButton.setTextColor(getKtxColor(BaseR.color.white))
                    inputLine.visible()
                }
            }
        }
        // Each icon's current drawable is tinted. A view with no drawable is skipped inside
        // setDrawableTintColor.
        textRightColor?.let {textRightInt->
            vb.run {
                setDrawableTintColor(textRightInt, ivAudioMessage)
                setDrawableTintColor(textRightInt, ivMore)
                setDrawableTintColor(textRightInt, withdrawButton)
                setDrawableTintColor(textRightInt, emojiButton)
                setDrawableTintColor(textRightInt, ivInputExp)
            }

        }

    }
    /**
     * Tints one input-bar image with inputBar.tintColor. Without a skin it does nothing, and it
     * does not restore a default color.
     */
    fun setChatInputImageSkin(imageView: ImageView){
        if (ConfigOptions.isCurrentChat("team_1001")) return
        ConfigOptions.skin?.run {
            val textRightColor = conversation.inputBar.tintColor.toSkinColorInt()
            setDrawableTintColor(textRightColor, imageView)
        }
    }

    /**
     * 给TextView设置着色后的图标，orientation：0左 1上 2右 3下
     */
    private fun setDrawableTintColor(@DrawableRes icon: Int, @ColorInt color: Int, textView: TextView, orientation: Int = 0, drawableRight: Drawable? = null) {
        // drawableRight, when given, is used instead of loading icon. All four compound slots are
        // replaced, so drawables on the other sides are removed, and an orientation outside 0 to 3
        // clears all four.
        val drawable = drawableRight ?: getKtxDrawable(icon)
        drawable?.let {
            val wrappedDrawable = DrawableCompat.wrap(it).mutate()
            DrawableCompat.setTint(wrappedDrawable, color)
            textView.setCompoundDrawablesWithIntrinsicBounds(
                if (orientation == 0) wrappedDrawable else null,
                if (orientation == 1) wrappedDrawable else null,
                if (orientation == 2) wrappedDrawable else null,
                if (orientation == 3) wrappedDrawable else null
            )
        }
    }

    /**
     * Does nothing when the view has no drawable. The tint goes on a mutated wrapper, so other
     * views that show the same resource keep their color.
     */
    fun setDrawableTintColor(@ColorInt color: Int, view: ImageView) {
        view.drawable?.let {
            val drawableWrap = DrawableCompat.wrap(it).mutate()
            DrawableCompat.setTint(drawableWrap, color)
            view.setImageDrawable(drawableWrap)
        }
    }

    /**
     * 生成TintColor的Drawable
     */
    fun Drawable?.getDrawableTint(@ColorInt color: Int): Drawable? {
        // A null receiver gives null, so a missing compound drawable passes through without an
        // error.
        return this?.run {
            val wrappedDrawable = DrawableCompat.wrap(this).mutate()
            DrawableCompat.setTint(wrappedDrawable, color)
            return@run wrappedDrawable
        }
    }

    /**
     * getKtxDrawable may return null, and then the result is null.
     */
    fun getDrawableTint(@DrawableRes icon:Int, @ColorInt color: Int): Drawable?{
        return getKtxDrawable(icon).getDrawableTint(color)
    }

    /**
     * Both icons take the same tint. The top and bottom slots are cleared, and a resource that
     * gives no drawable leaves its side empty.
     */
    private fun setDrawableTintColor(@DrawableRes left:Int, @DrawableRes right: Int, @ColorInt color: Int, textView: TextView) {
        val drawableLeft:Drawable? = getKtxDrawable(left)?.run {
            val wrappedLeftDrawable = DrawableCompat.wrap(this).mutate()
            DrawableCompat.setTint(wrappedLeftDrawable, color)
            return@run wrappedLeftDrawable
        }
        val drawableRight:Drawable? = getKtxDrawable(right)?.run {
            val wrappedRightDrawable = DrawableCompat.wrap(this).mutate()
            DrawableCompat.setTint(wrappedRightDrawable, color)
            return@run wrappedRightDrawable
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,drawableRight,null)
    }

    /**
     * Works the same way as the public ImageView overload of setDrawableTintColor: a view without
     * a drawable is skipped, and the tint goes on a mutated wrapper.
     */
    private fun setMineImageTint(img:ImageView,@ColorInt color:Int){
        img.drawable?.let {
            val drawableWrap = DrawableCompat.wrap(it).mutate()
            DrawableCompat.setTint(drawableWrap, color)
            img.setImageDrawable(drawableWrap)
        }
    }

    /**
     * A blank textColor leaves the text color alone. A blank inputContentColor stops the method
     * before the background is touched.
     */
    fun setChatInputEditSkin(edit: EditText) {
        if (ConfigOptions.isCurrentChat("team_1001")) return
        ConfigOptions.skin?.run {
            if (!conversation.inputBar.textColor.isNullOrBlank()) {
                edit.setTextColor(conversation.inputBar.textColor.toSkinColorInt())
            }
            val bgColor = conversation.inputBar.inputContentColor
            if (bgColor.isNullOrBlank()) return@setChatInputEditSkin
            val color = conversation.inputBar.inputContentColor.toSkinColorInt()
            // The background is mutated before it is edited, so other views that use the same
            // drawable resource keep their fill.
            val background = edit.background?.mutate()
            if (background != null && background is StateListDrawable) {
                val curDrawable = background as StateListDrawable
                val count = curDrawable.stateCount
                // Every state whose drawable is a GradientDrawable gets the fill color; states of
                // other drawable types, and backgrounds that are not a StateListDrawable, are left
                // unchanged.
                for (i in 0 until count) {
                    val edittextCurrent = curDrawable.getStateDrawable(i)
                    if (edittextCurrent is GradientDrawable) {
                        val shap = edittextCurrent as GradientDrawable
                        shap.setColor(color)
                    }
                }
                // The mutated drawable is set back onto the view so it shows the recolored states.
                edit.background = background
            }
            return@setChatInputEditSkin
        }

    }

    /**
     * With a navbar image, the title bar loses its padding and is resized before the image loads;
     * otherwise a non-blank backgroundColor is used.
     */
    private fun setChatTitleBg(titleLayout: View){
        if(ConfigOptions.isCurrentChat("team_1001")) return
        ConfigOptions.skin?.conversation?.navbar?.run {
            if (!bgImage.isNullOrBlank()) {
                titleLayout.setPadding(0,0,0,0)
                val layoutParams = titleLayout.layoutParams
                if(layoutParams is LinearLayout.LayoutParams){
                    layoutParams.topMargin = 32.dip2px()
                    layoutParams.leftMargin = 8.dip2px()
                    layoutParams.rightMargin = 8.dip2px()
                }
                // The height is set for any LayoutParams type, but the margins above only for
                // LinearLayout params. The values are passed through dip2px.
                layoutParams.height = 48.dip2px()
                loadBackground(titleLayout.context, bgImage.toString(), titleLayout)
            } else if (!backgroundColor.isBlank()) {
                //背景颜色
                titleLayout.setBackgroundColor(backgroundColor.toSkinColorInt())
            }
        }
    }

    /**
     * Recolors the chat title bar's icons and texts to conversation.navbar.tintColor. The count
     * badge uses the stickyContent colors.
     */
    fun setChatTitleSkin(
        titleLayout: View,
        back: ImageView,
        more: ImageView,
        tvTitleRight: TextView,
        tvCount: TextView,
        title: Any?,
        tvOnline: TextView? = null,
        tvAccount: TextView? = null,
        tvGroupCount: TextView? = null,
    ) {
        if (ConfigOptions.isCurrentChat("team_1001")) return
        ConfigOptions.skin?.run {
            setChatTitleBg(titleLayout)
            val iconColor = conversation.navbar.tintColor.toSkinColorInt()
            setDrawableTintColor(iconColor, back)
            setDrawableTintColor(iconColor, more)
            (title as? NameStyleTextView)?.apply { setDefaultColor(iconColor) } ?: (title as? TextView)?.setTextColor(iconColor)
            tvOnline?.setTextColor(iconColor)
            tvAccount?.setTextColor(iconColor)
            tvGroupCount?.setTextColor(iconColor)
            tvTitleRight.setTextColor(iconColor)

            // The count's text and its background fill come from stickyContent, not from the
            // navbar tint.
            tvCount.setTextColor(conversation.stickyContent.textColor.toSkinColorInt())
            changeBackground(conversation.stickyContent.backgroundColor, tvCount)
            return@setChatTitleSkin
        }

        // Without a skin, only the title color is set back; the icons, bar and other texts keep
        // what they had.
        val titleTextColor = getKtxColor(CommonR.color.color_333333)

        (title as? NameStyleTextView)?.apply { setDefaultColor(titleTextColor) } ?: (title as? TextView)?.setTextColor(titleTextColor)
    }

    /**
     * Only a GradientDrawable background is recolored, and its fill is replaced with setColor. An
     * empty name, a null view or any other drawable type leaves the view unchanged.
     */
    fun changeBackground(name: String, view: View?) {
        if (!name.isEmptyBase() && view != null) {
            view.background?.let {
                val drawableWrap = DrawableCompat.wrap(it).mutate()
                if (drawableWrap is GradientDrawable) {
                    drawableWrap.setColor(name.toSkinColorInt())
                    view.background = drawableWrap
                }
            }
        }
    }

    /**
     * Unlike changeBackground, this tints a background of any drawable type, and it does nothing
     * when the color is null or blank.
     */
    fun setBackgroundTint(view: View, nameColor: String?) {
        if (!nameColor.isNullOrBlank()) {
            view.background?.let {
                val drawableWrap = DrawableCompat.wrap(it).mutate()
                DrawableCompat.setTint(drawableWrap, nameColor.toSkinColorInt())
                view.background = drawableWrap
            }
        }
    }

    /**
     * The resource passed as left is drawn in the right slot in both branches: tinted when
     * nameColor is set, and as the plain resource otherwise.
     */
    fun setCompoundDrawablesRight(textView: TextView, @DrawableRes left: Int, nameColor: String?) {
        if (!nameColor.isNullOrBlank()) {
            setDrawableTintColor(left, nameColor.toSkinColorInt(), textView, 2)
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, left, 0)
        }
    }

    /**
     * A null or blank color leaves the text color unchanged, instead of falling back to
     * color_333333 as toSkinColorInt would.
     */
    fun setTextColor(view: TextView, nameColor: String?) {
        if (!nameColor.isNullOrBlank()) {
            view.setTextColor(nameColor.toSkinColorInt())
        }
    }

    /**
     * Colors the group horn item's background with stickyContent.backgroundColor and its text with
     * tintColor. An empty background color stops the method, and there is no default branch.
     */
    fun setChatGroupHornSkin(itemLayout: View, tvContent: TextView) {
        ConfigOptions.skin?.run {
            if (conversation.stickyContent.backgroundColor.isEmptyBase()) return@setChatGroupHornSkin
            changeBackground(conversation.stickyContent.backgroundColor, itemLayout)
            tvContent.setTextColor(conversation.stickyContent.tintColor.toSkinColorInt())
            return@setChatGroupHornSkin
        }

    }



    /**
     * Skins the tips bar. An empty tipsBar.backgroundColor stops the method.
     */
    fun setChatTipsSkin(itemLayout: View, tvTips: TextView, tvStart: TextView) {
        if (ConfigOptions.isCurrentChat("team_1001")) return
        ConfigOptions.skin?.run {
            if (conversation.tipsBar.backgroundColor.isEmptyBase()) return@setChatTipsSkin
            changeBackground(conversation.tipsBar.backgroundColor, itemLayout)
            tvStart.setTextColor(conversation.tipsBar.openTextColor.toSkinColorInt())
            tvTips.setTextColor(conversation.tipsBar.textColor.toSkinColorInt())
            // The tips icon arrives later from loadDrawable and becomes the only compound
            // drawable, on the left. If the icon name is empty, the callback gets null and all
            // compound drawables on tvTips are cleared.
            loadDrawable(itemLayout.context, conversation.tipsBar.icon) {
                tvTips.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
            }
            return@setChatTipsSkin
        }
    }

    /**
     * Gives the scroll and horn controls of the chat fragment the stickyContent tint and
     * background. An empty tintColor stops the method.
     */
    fun setChatFragmentSkin(
        vb: FragmentMessageLayoutBinding
    ) {
        if (ConfigOptions.isCurrentChat("team_1001")) return
        ConfigOptions.skin?.run {
            if (conversation.stickyContent.tintColor.isEmptyBase()) return@setChatFragmentSkin
            val color: Int = conversation.stickyContent.tintColor.toSkinColorInt()
            vb.tvBottomHorn.run {
                setTextColor(color)
                // Each control's arrow or horn icon replaces all of its compound drawables with a
                // tinted left icon.
                setDrawableTintColor(R.mipmap.left_horn, color, this)
            }

            vb.tvTopSc.run {
                setTextColor(color)
                setDrawableTintColor(R.mipmap.top_la, color, this)
            }

            // These recolor only GradientDrawable backgrounds, as changeBackground does.
            changeBackground(conversation.stickyContent.backgroundColor, vb.tvBottomSc)
            changeBackground(conversation.stickyContent.backgroundColor, vb.tvTopSc)

            vb.tvBottomSc.run {
                setTextColor(color)
                setDrawableTintColor(R.mipmap.down_la, color, this)
            }

            // The left container's background is cleared so the recolored controls appear without
            // it.
            vb.llLeft.background = null
            return@setChatFragmentSkin
        }
    }
}

/**
 * Turns a skin color string into a color int.
 */
@ColorInt
fun String?.toSkinColorInt():Int{
    // A null or blank string falls back to the resolved color_333333 instead of failing.
    if (this.isNullOrBlank()) return CommonR.color.color_333333.getKtxColor()
    // Surrounding spaces are trimmed before parsing; for example, " #FF0000 " becomes 0xFFFF0000.
    // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few color names, and throws
    // IllegalArgumentException for anything else.
    return Color.parseColor(trim())
}
