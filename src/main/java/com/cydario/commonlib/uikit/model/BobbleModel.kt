package com.cydario.commonlib.uikit.model

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/**
 * IM气泡model
 */
data class BobbleModel(
    var backgroundColor: String,
    var bubbleUrl: String,
    var bubbleUrlIos: String,
    var bubbleUrlReceiver: String?,
    var createTime: Long,
    var fontColor: String,
    var id: String,
    var isDel: Int,
    var isShow: Int,
    var price: Double,
    var title: String,
    var usePermission: Int,
    var showType: Int, //气泡显示类型  1：普通气泡，2：动态气泡,3:频率气泡
    var showOrder: String,
    var isReach: Int,  //是否未达成（0：已购，1：可购买，2：未达成）
    var isUsage: Int,//是否启用
    var grade: Int,//气泡等级
    var effectsGrow: Int,//气泡作用成长值标准

    /**
     * 根节点中所有子节点的集合
     */
    override val childNode: MutableList<BaseNode>? = null,

    /** 详情页地址（点击装扮打开的网页） */
    var label: String? = null,

) : BaseNode(), Serializable
