package com.cydario.main.model

import android.view.View

/**
 * 描述:引导页基础数据
 */
data class GuidePageVo(
    var view :View?,//视图
    var layoutId :Int,//视图资源ID
    var padding :Int,//视图内边距
)
