package com.cydario.me.model

/**
 * vip记录
 */

data class VipGradeRecordVo(var id:Int,
                                      var amount : Int,
                                      var rewardType:Int,
                                      var img : String,
                                      var mark : String,
                                      var sort:Int,
                                      var state:Int,
                                      var value:Double,
                                      var vipGrade:Int,
                                      var cornerMarkUrl:String,
                                      var integral:Double )
