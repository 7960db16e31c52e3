/*
 * Holds a task-progress snapshot: for each task kind (login, chats, invitation, real name) an Int
 * value, an exp figure and a sum count, plus a nullable advert state list.
 */
package com.cydario.main.model

/**
 * Only the personalData and portrait fields and their exp values are nullable Ints, so readers
 * must null-check them.
 */
data class TaskModel(var advertTaskStateList:List<AdvertTaskState>?,
                     var codedId:String,
                     var groupChat:Int,
                     var groupChatExp:Int,
                     var groupSumCount:Int,
                     var login:Int,
                     var loginCount:Int,
                     var loginExp:Int,
                     var loginSumCount:Int,
                     var personalData:Int?,
                     var personalDataExp:Int?,
                     var portrait:Int?,
                     var portraitExp:Int?,
                     var singleChat:Int,
                     var singleChatExp:Int,
                     var singleSumCount:Int,
                     var invitationChat:Int,
                     var invitationChatExp:Int,
                     var invitationSumCount:Int,
                     var realName:Int,
                     var realNamScore:Int,
                     var realNamScoreSumCount:Int
)
