/*
 * Holds one task row: an integer icon, title, exp text and counts.
 */
package com.cydario.main.model

/**
 * Callers must pass the first five fields; the rest default to null, empty or "-1".
 */
data class TaskItem(var icon:Int,
                    var title:String,
                    var exp:String,
                    var advertSum:Int,
                    var alreadyCount:Int,
                    var dayCount:Int?=null,
                    var positionId:String="",
                    var advertType:String="-1",
                    var todayCount:Int?=null,
                    var mark:String?=null)
