package com.cydario.me.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.uikit.enums.NobleType
import com.cydario.commonlib.uikit.enums.VipColorType
import com.cydario.me.R
import com.cydario.me.ui.viewmodule.VipViewModel

/**
 * A bottom sheet for choosing the nickname color. The current choice lives in mVipColorType, which
 * ColorAdapter reads for its check icons and overwrites on taps. onCreate seeds the choice from
 * the user's svipColor, and the select button saves it.
 */
class SelectColorDialog(context: Context, val viewModel: VipViewModel) :
    BottomPopupView(context) {
    private val colors = mutableListOf(
        VipColorType.RED, VipColorType.CYAN, VipColorType.YELLOW, VipColorType.PURPLE,
        VipColorType.PINK, VipColorType.GOLDEN, VipColorType.BLACK
    )

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_color_layout
    }

    var mVipColorType: VipColorType? = null

    override fun onCreate() {
        val mRecyclerView: RecyclerView = findViewById(R.id.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // Falls back to value 5 when there is no user or no svipColor.
        mVipColorType = VipColorType.typeOfValue(viewModel.user?.svipColor ?: 5)
        val login = loginUserInfo()
        // With no logged-in user, an empty noble string is passed to NobleType.typeOfValue.
        val noble = login?.noble ?: ""
        mRecyclerView.adapter = ColorAdapter(
            NobleType.typeOfValue(noble),
            this, R.layout.item_select_color, colors
        )
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvSelect).setOnClickListener {
            // A null choice saves RED. The type is written to viewModel.user, to its stored
            // settings through setSettingAttribute, and sent through modifyPrivacySetting as a
            // string.
            val type = (mVipColorType ?: VipColorType.RED).type
            viewModel.user?.nickNameColour = type
            viewModel.user?.setSettingAttribute {
                it?.nickNameColour = type
            }
            viewModel.modifyPrivacySetting(hashMapOf("nickNameColour" to type.toString()))
            dismiss()
        }
    }
}
