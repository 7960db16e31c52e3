/*
 * ItemController builds one row of a settings-style list inside a vertical LinearLayout, with a
 * fluent API where every setter returns the controller. asStyle picks one of four layouts,
 * inflates it, binds it and adds it as a child. The later setters test the binding's runtime type
 * and only touch views that layout has; on other styles they do nothing. The shared
 * itemLayoutParams object carries the row's margin and height. vipType, set before the click
 * handlers, decides whether a tap runs the caller's callback or opens the VIP dialog instead.
 */
package com.cydario.commonlib.widget.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.cydario.commonlib.R
import com.cydario.commonlib.databinding.ControllerSetItemAvatarLayoutBinding
import com.cydario.commonlib.databinding.ControllerSetItemNormalLayoutBinding
import com.cydario.commonlib.databinding.ControllerSetItemTitleSubLayoutBinding
import com.cydario.commonlib.databinding.ControllerSetItemTitleSwitchLayoutBinding
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.getVipType
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.widget.dialog.showOpenVipDialog

class ItemController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Binding for the single row layout. It is assigned only in asStyle, so any method that reads
     * it throws UninitializedPropertyAccessException until asStyle has run.
     */
    private lateinit var vb: ViewBinding
    private var style = ItemStyle.NORMAL
    /**
     * Required level for this row, where 0 or less means no check. onCheckedChange reads it when
     * it is called, so setVipType must come first. onItemClick reads it at click time, so order
     * does not matter there.
     */
    private var vipType = 0
    private var isSelect = false

    /**
     * Last view inflated by root(), which is also vb.root for the current style.
     */
    private var root: View? = null

    fun setControllerId(controllerId: Int) = apply {
        id = controllerId
    }

    /**
     * The header is inserted at index 0, so it sits above the row whether it is added before or
     * after asStyle.
     */
    fun addSectionView(title: String) = apply {
        addView(
            (LayoutInflater.from(context).inflate(R.layout.controller_set_section_layout, null, false) as TextView).apply {
                text = title
            },
            0,
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Calling this more than once inflates and adds another row each time, and vb then points only
     * at the newest one.
     */
    fun asStyle(style: ItemStyle) = apply {
        this.style = style
        orientation = VERTICAL
        vb = when (style) {
            ItemStyle.NORMAL -> root<ControllerSetItemNormalLayoutBinding>(R.layout.controller_set_item_normal_layout)
            ItemStyle.SWITCH -> root<ControllerSetItemTitleSwitchLayoutBinding>(R.layout.controller_set_item_title_switch_layout)
            // The avatar style fixes the row height at 68dp on the shared params instead of
            // wrapping its content.
            ItemStyle.AVATAR -> root<ControllerSetItemAvatarLayoutBinding>(R.layout.controller_set_item_avatar_layout).also {
                itemLayoutParams.height = dip2px(68)
            }
            ItemStyle.TITLE_SUB -> root<ControllerSetItemTitleSubLayoutBinding>(R.layout.controller_set_item_title_sub_layout)
        }
        // The layout is inflated with a null parent, so its own root layout attributes are
        // dropped. itemLayoutParams supplies the width, height and any top margin set earlier
        // through setSectionSpace.
        addView(vb.root, itemLayoutParams)
    }

    /**
     * Only the normal layout has an icon, and the icon is made visible only when one is set.
     */
    fun setIcon(icon: Int) = apply {
        when (vb) {
            is ControllerSetItemNormalLayoutBinding -> {
                (vb as ControllerSetItemNormalLayoutBinding).ivIcon.apply {
                    setImageResource(icon)
                    visible()
                }
            }

            else -> {}
        }
    }

    fun setTitle(title: String) = apply {
        when (vb) {
            is ControllerSetItemTitleSwitchLayoutBinding -> {
                (vb as ControllerSetItemTitleSwitchLayoutBinding).tvTitle.text = title
            }

            is ControllerSetItemTitleSubLayoutBinding -> {
                (vb as ControllerSetItemTitleSubLayoutBinding).tvTitle.text = title
            }

            is ControllerSetItemNormalLayoutBinding -> {
                (vb as ControllerSetItemNormalLayoutBinding).tvTitle.text = title
            }

            is ControllerSetItemAvatarLayoutBinding -> {
                (vb as ControllerSetItemAvatarLayoutBinding).tvTitle.text = title
            }

            else -> {}
        }
    }

    fun setTitleColor(@ColorInt color: Int) = apply {
        when (vb) {
            is ControllerSetItemTitleSwitchLayoutBinding -> {
                (vb as ControllerSetItemTitleSwitchLayoutBinding).tvTitle.setTextColor(color)
            }

            is ControllerSetItemTitleSubLayoutBinding -> {
                (vb as ControllerSetItemTitleSubLayoutBinding).tvTitle.setTextColor(color)
            }

            is ControllerSetItemNormalLayoutBinding -> {
                (vb as ControllerSetItemNormalLayoutBinding).tvTitle.setTextColor(color)
            }

            is ControllerSetItemAvatarLayoutBinding -> {
                (vb as ControllerSetItemAvatarLayoutBinding).tvTitle.setTextColor(color)
            }

            else -> {}
        }
    }

    /**
     * The arguments are drawable resource ids, and 0 leaves that side empty. The chosen title
     * TextView, or null for an unknown binding, goes through ?.apply, so nothing happens when no
     * branch matches.
     */
    fun setTitleDrawable(
        left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0
    ) = apply {
        when (vb) {
            is ControllerSetItemTitleSwitchLayoutBinding -> {
                (vb as ControllerSetItemTitleSwitchLayoutBinding).tvTitle
            }

            is ControllerSetItemTitleSubLayoutBinding -> {
                (vb as ControllerSetItemTitleSubLayoutBinding).tvTitle
            }

            is ControllerSetItemNormalLayoutBinding -> {
                (vb as ControllerSetItemNormalLayoutBinding).tvTitle
            }

            is ControllerSetItemAvatarLayoutBinding -> {
                (vb as ControllerSetItemAvatarLayoutBinding).tvTitle
            }

            else -> null
        }?.apply {
            setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        }
    }

    fun setSubTitle(title: String, @ColorInt color: Int? = null) = apply {
        // A blank subtitle returns early and leaves the subtitle view in whatever visibility its
        // layout gives it.
        if (title.isBlank()) return@apply
        when (vb) {
            is ControllerSetItemTitleSwitchLayoutBinding -> {
                (vb as ControllerSetItemTitleSwitchLayoutBinding).tvTitleSub
            }

            is ControllerSetItemTitleSubLayoutBinding -> {
                (vb as ControllerSetItemTitleSubLayoutBinding).tvTitleSub
            }

            else -> null
        }?.apply {
            visible()
            // With no colour given, the subtitle falls back to R.color.color_999999, so a colour
            // set earlier through setSubTitleColor is overwritten by a later setSubTitle call.
            if (color != null) {
                setTextColor(color)
            } else {
                setTextColor(getKtxColor(R.color.color_999999))
            }
            text = title
        }
    }

    fun setSubTitleColor(@ColorInt color: Int) = apply {
        when (vb) {
            is ControllerSetItemTitleSwitchLayoutBinding -> {
                (vb as ControllerSetItemTitleSwitchLayoutBinding).tvTitleSub
            }

            is ControllerSetItemTitleSubLayoutBinding -> {
                (vb as ControllerSetItemTitleSubLayoutBinding).tvTitleSub
            }

            else -> null
        }?.setTextColor(color)
    }

    /**
     * The default size is worked out on each call. Rows that are not the avatar style ignore the
     * call.
     */
    fun setAvatar(userId: String?, url: Any?, size: Int = dip2px(48)) = apply {
        when (vb) {
            is ControllerSetItemAvatarLayoutBinding -> {
                (vb as ControllerSetItemAvatarLayoutBinding).ivAvatar.loadAvatar(size, url, userId)
            }

            else -> {}
        }
    }

    fun setVipType(type: Int) = apply {
        vipType = type
    }

    /**
     * Unlike setRightIcon, this only sets the end drawable and does not call visible() on tvRight.
     * The switch style has no tvRight and is skipped.
     */
    fun showMore(icon: Int = R.mipmap.right_ico_more) = apply {
        when (vb) {
            is ControllerSetItemTitleSubLayoutBinding -> {
                (vb as ControllerSetItemTitleSubLayoutBinding).tvRight
            }

            is ControllerSetItemNormalLayoutBinding -> {
                (vb as ControllerSetItemNormalLayoutBinding).tvRight
            }

            is ControllerSetItemAvatarLayoutBinding -> {
                (vb as ControllerSetItemAvatarLayoutBinding).tvRight
            }

            else -> null
        }?.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
    }

    fun setRightText(text: String, @ColorInt color: Int? = null) = apply {
        // Blank text is ignored. A colour is applied only when one is given, so otherwise the
        // layout's own text colour stays.
        if (text.isBlank()) return@apply
        when (vb) {
            is ControllerSetItemTitleSubLayoutBinding -> {
                (vb as ControllerSetItemTitleSubLayoutBinding).tvRight
            }

            is ControllerSetItemNormalLayoutBinding -> {
                (vb as ControllerSetItemNormalLayoutBinding).tvRight
            }

            else -> null
        }?.apply {
            visible()
            this.text = text
            if (color != null) {
                setTextColor(color)
            }
        }
    }

    fun setRightIcon(icon: Int) = apply {
        when (vb) {
            is ControllerSetItemTitleSubLayoutBinding -> {
                (vb as ControllerSetItemTitleSubLayoutBinding).tvRight
            }

            is ControllerSetItemNormalLayoutBinding -> {
                (vb as ControllerSetItemNormalLayoutBinding).tvRight
            }

            is ControllerSetItemAvatarLayoutBinding -> {
                (vb as ControllerSetItemAvatarLayoutBinding).tvRight
            }

            else -> null
        }?.apply {
            visible()
            // The icon is set as the end (right) compound drawable, which replaces any arrow set
            // by showMore, since both write the same slot.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
        }
    }

    /**
     * 默认间距 0.8dp
     */
    private fun setSpace(space: Int = dip2px(0.8f)) = apply {
        // This changes the same params object that asStyle hands to addView. Calling
        // setSectionSpace before asStyle makes sure the margin is in place when the row is added.
        itemLayoutParams.topMargin = space
    }

    /**
     * It is lazy so that setSectionSpace and asStyle, in either order, share one instance rather
     * than each making its own.
     */
    private val itemLayoutParams by lazy {
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A section start gets an 8dp gap above the row, and any other row gets the default from
     * setSpace.
     */
    fun setSectionSpace(isSection: Boolean = false) = apply {
        if (isSection) {
            setSpace(dip2px(8))
        } else {
            setSpace()
        }
    }

    fun setChecked(isCheck: Boolean) = apply {
        when (vb) {
            is ControllerSetItemTitleSwitchLayoutBinding -> {
                (vb as ControllerSetItemTitleSwitchLayoutBinding).mSwitch.isChecked = isCheck
            }

            else -> {}
        }
    }

    /**
     * This flips the switch from code. It returns Unit, so it ends a call chain. The callback from
     * onCheckedChange is a click listener, so this change does not invoke it.
     */
    fun reversalSwitch() {
        when (vb) {
            is ControllerSetItemTitleSwitchLayoutBinding -> {
                (vb as ControllerSetItemTitleSwitchLayoutBinding).mSwitch.isChecked =
                    (vb as ControllerSetItemTitleSwitchLayoutBinding).mSwitch.isChecked.not()
            }

            else -> {}
        }
    }

    fun onCheckedChange(click: (isChecked: Boolean) -> Unit) = apply {
        when (vb) {
            is ControllerSetItemTitleSwitchLayoutBinding -> {
                (vb as ControllerSetItemTitleSwitchLayoutBinding).run {
                    // Example: with vipType = 2 and getVipType() returning 1, the switch stops
                    // taking clicks and a tap on the row opens the VIP dialog for level 2. With
                    // vipType = 0, the first test fails, so the switch always stays clickable.
                    if (vipType > 0 && getVipType() < vipType) {
                        mSwitch.isClickable = false
                        clRoot.doClick {
                            context.showOpenVipDialog(vipType)
                        }
                    } else {
                        mSwitch.isClickable = true
                        // A click listener is used instead of a checked-change listener, so only
                        // user taps reach the callback. CompoundButton toggles before it notifies
                        // click listeners, so isChecked already holds the new state.
                        mSwitch.setOnClickListener {
                            click.invoke(mSwitch.isChecked)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    fun onItemClick(click: (v: View) -> Unit) = apply {
        when (vb) {
            is ControllerSetItemTitleSwitchLayoutBinding -> {
                (vb as ControllerSetItemTitleSwitchLayoutBinding).clRoot
            }

            is ControllerSetItemTitleSubLayoutBinding -> {
                (vb as ControllerSetItemTitleSubLayoutBinding).clRoot
            }

            is ControllerSetItemNormalLayoutBinding -> {
                (vb as ControllerSetItemNormalLayoutBinding).clRoot
            }

            is ControllerSetItemAvatarLayoutBinding -> {
                (vb as ControllerSetItemAvatarLayoutBinding).clRoot
            }

            else -> null
        }?.doClick {
            // The level is checked on every tap, so a change in getVipType() after setup takes
            // effect on the next click.
            if (vipType > 0 && getVipType() < vipType) {
                context.showOpenVipDialog(vipType)
            } else {
                click.invoke(it)
            }
        }
    }

    /**
     * Only true puts the select icon on the right view. Passing false just records the flag and
     * leaves any icon already shown in place.
     */
    fun setSelectedItem(isSelect: Boolean) = apply {
        this.isSelect = isSelect
        if (isSelect) {
            setRightIcon(R.mipmap.group_ico_select)
        }
    }

    enum class ItemStyle {
        NORMAL, SWITCH, AVATAR, TITLE_SUB
    }

    /**
     * The reified type argument picks which binding's bind() is run on the freshly inflated view.
     * A class not listed falls through to the normal-layout binding.
     */
    private inline fun <reified T> root(
        @LayoutRes resId: Int
    ): T {
        root = LayoutInflater.from(context).inflate(resId, null, false)
        return when (T::class.java) {
            ControllerSetItemTitleSwitchLayoutBinding::class.java ->
                ControllerSetItemTitleSwitchLayoutBinding.bind(root!!) as T

            ControllerSetItemTitleSubLayoutBinding::class.java ->
                ControllerSetItemTitleSubLayoutBinding.bind(root!!) as T

            ControllerSetItemNormalLayoutBinding::class.java ->
                ControllerSetItemNormalLayoutBinding.bind(root!!) as T

            ControllerSetItemAvatarLayoutBinding::class.java ->
                ControllerSetItemAvatarLayoutBinding.bind(root!!) as T

            else -> ControllerSetItemNormalLayoutBinding.bind(root!!) as T
        }
    }
}
