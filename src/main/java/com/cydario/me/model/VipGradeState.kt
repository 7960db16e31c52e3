package com.cydario.me.model

import java.util.ArrayList

//我的会员等级
data class VipGradeState(
    var rewardState: Int,
    var labelName: String,
    var typeVoList: ArrayList<VipGradeState2>,
)
