package com.cydario.me.model

//"beautifulType": "豹子",(描述靓号类型)
//"prettyNumberVos": [],(各个靓号编号)
//"groupMaxCount": 8

data class LiangGroupModel(
    var prettyNumberVos:List<LiangModel>,
    var beautifulType:String,
    var groupMaxCount:Int //每组最大数量
)
