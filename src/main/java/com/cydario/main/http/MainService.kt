/*
 * Declares the Retrofit endpoints that MainRepository and TeamRepository call through
 * mainRepository. Each suspend method maps to one HTTP verb and a relative path, resolved against
 * the base URL of the Retrofit instance that builds the service, and returns the parsed Resp
 * wrapper. Data travels in three ways: @QueryMap or @Query go into the query string, @Path goes
 * into the URL, and @Body goes into the request body. POST, PUT and DELETE methods with only a
 * @QueryMap send their data in the query string. For a suspend method returning a body type,
 * Retrofit throws on a non-2xx response or a failed call instead of returning.
 */
package com.cydario.main.http

import com.google.gson.JsonObject
import com.velretia.socket.model.NearModel
import com.velretia.socket.model.NewsFriendModel
import com.velretia.socket.model.TrendsModel
import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.db.model.UserChatSet
import com.cydario.commonlib.http.core.Resp
import com.cydario.commonlib.uikit.model.BlessingInfo
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.commonlib.uikit.model.CusEmojiModel
import com.cydario.commonlib.uikit.model.CusEmojiType
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.main.model.AttributeConfig
import com.cydario.main.model.AutoReply
import com.cydario.main.model.BanUser
import com.cydario.main.model.BlessingRecord
import com.cydario.main.model.CommentModel
import com.cydario.main.model.CoverModel
import com.cydario.main.model.DkModel
import com.cydario.main.model.DkRecord
import com.cydario.main.model.EmojiName
import com.cydario.main.model.FriendHome
import com.cydario.main.model.FriendsGroupingVo
import com.cydario.main.model.GroupFriendModel
import com.cydario.main.model.NearUserInfo
import com.cydario.main.model.QueryFriendData
import com.cydario.main.model.SignModel
import com.cydario.main.model.StrangeModel
import com.cydario.main.model.TalkModel
import com.cydario.main.model.TaskModel
import com.cydario.main.model.TeamClsModel
import com.cydario.main.model.TrendsNoticeModel
import com.cydario.main.model.UserReceiveInfo
import com.cydario.main.model.UserTrendsSet

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HTTP
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MainService {
    //新增表情包
    @POST("emoji")
    suspend fun addEmoji(@QueryMap map: Map<String, String>): Resp<Any?>
    //拉黑移除好友
    @PUT("friends/blacklist")
    suspend fun blacklist(@QueryMap map: Map<String, String>): Resp<Any?>
    //朋友圈评论
    @POST("dynamicComment/add")
    suspend fun comment(@Body json: RequestBody):Resp<JsonObject?>
    //获取评论列表
    @GET("dynamicComment/comment")
    suspend fun getComments(@QueryMap map: Map<String, String>):Resp<MutableList<CommentModel>?>
    //删除表情包
    @DELETE("emoji")
    suspend fun deleteEmoji(@QueryMap map: Map<String, String>): Resp<Any?>
    //查询好友动态
    @GET("dynamic/friendDynamicList")
    suspend fun getFriendDynamicList(@QueryMap map: Map<String, String>):Resp<MutableList<TrendsModel>?>
    //查询可见广场动态
    @GET("dynamic/squareDynamicList")
    suspend fun getSquareDynamicList(@QueryMap map: Map<String, String>):Resp<MutableList<TrendsModel>?>
    //查询话题动态
    @GET("dynamic/subjectDynamicList")
    suspend fun getSubjectDynamicList(@QueryMap map: Map<String, String>):Resp<MutableList<TrendsModel>?>
    //查询可用动态
    @GET("dynamic/canUseDynamic")
    suspend fun getCanUseDynamic(@QueryMap map: Map<String, String>):Resp<MutableList<TrendsModel>?>
    //获取动态交互消息
    @GET("dynamic/interaction/msg")
    suspend fun getTrendsNoticeList(@QueryMap map: Map<String, String>):Resp<MutableList<TrendsNoticeModel>?>
    /**
     * The id replaces {id}, so getTrendsDetail("42") requests GET dynamic/42. Retrofit
     * percent-encodes path values, so a slash inside id stays within the one segment.
     * getTalkDetail fills dynamic/subject/{id} the same way.
     */
    @GET("dynamic/{id}")
    suspend fun getTrendsDetail(@Path("id") id:String):Resp<TrendsModel?>
    //获取附近人资料
    @GET("near/people/view/userInformation")
    suspend fun getNearInfo(@QueryMap map: HashMap<String, Any>):Resp<NearUserInfo?>
    //获取附近人数据
    @GET("near/people")
    suspend fun getNearList(@QueryMap map: HashMap<String, Any>):Resp<MutableList<NearModel>?>
    //修改附近人数据
    @PUT("near/people/set/userInformation")
    suspend fun modifyNearData(@Body json: RequestBody):Resp<Any?>
    //朋友圈发布
    @POST("dynamic/publish")
    suspend fun publish(@Body json: RequestBody):Resp<Any?>
    //朋友圈删除
    @DELETE("dynamic/del")
    suspend fun delTrends(@QueryMap map: Map<String, String>):Resp<Any?>
    //删除动态评论
    @DELETE("dynamicComment/delete")
    suspend fun delComment(@QueryMap map: Map<String, String>):Resp<Any?>
    //删除动态交互消息
    @DELETE("dynamic/interaction/msg/clean")
    suspend fun trendsNoticeListClean():Resp<Any?>
    //动态点赞
    @POST("dynamic/like")
    suspend fun zan(@QueryMap map: Map<String, String>):Resp<Int?>
    //动态打赏
    @POST("dynamic/give/reward")
    suspend fun currency(@Body json: RequestBody):Resp<Int?>
    //动态收藏
    @POST("dynamic/collect")
    suspend fun collectTrends(@QueryMap map: Map<String, String>):Resp<Int?>
    //动态置顶或下线
    @PUT("dynamic/modify")
    suspend fun stickyTrends(@QueryMap map: Map<String, String>):Resp<Any?>
    //动态不看他
    @POST("dynamic/unLike")
    suspend fun unLikeTrends(@QueryMap map: Map<String, String>):Resp<Any?>

    //修改表情包位置
    @PUT("emoji")
    suspend fun moveEmoji(@QueryMap map: Map<String, String>): Resp<Any?>
    //修改聊天编组
    @PUT("grouping/editChatGrouping")
    suspend fun editChatGrouping(@Body json: RequestBody): Resp<Any?>
    //修改好友备注分组
    @PUT("grouping/modifyRemarksAndGrouping")
    suspend fun modifyRemarksAndGrouping(@Body json: RequestBody): Resp<Any?>
    //新建聊天编组
    @POST("grouping/newChatGrouping")
    suspend fun newChatGrouping(@Body json: RequestBody): Resp<Any?>
    //添加举报
    @POST("report/addReport")
    suspend fun addReport(@Body json: RequestBody): Resp<Any?>
    //添加好友
    @POST("friends/applyFriends")
    suspend fun addFriends(@Body json: RequestBody): Resp<Any?>
    //群聊批量操作
    @PUT("group/groupBatchOperation")
    suspend fun groupBatchOperation(@Body json: RequestBody): Resp<Any?>
    //获取动态审核数据
    @GET("dynamic/audit")
    suspend fun getAuditCount():Resp<JsonObject?>
    //剩余线上时长
    @GET("user/teenMode/lineTime")
    suspend fun getTeenLineTime():Resp<JsonObject?>
    //新建朋友编组
    @POST("grouping/newFriendsGrouping")
    suspend fun newGrouping(@Body json: RequestBody): Resp<JsonObject?>
    //新建群发编组
    @POST("grouping/newNotSendGrouping")
    suspend fun newMassGrouping(@Body json: RequestBody): Resp<JsonObject?>
    //修改表情包排序
    @PUT("emoji/move")
    suspend fun moveEmoji(@Body json: RequestBody): Resp<Any?>
    //获取banUser
    @GET("user/get/bannedUser")
    suspend fun getBanUser(): Resp<String?>
    //删除编组
    @DELETE("grouping/delGrouping")
    suspend fun delGrouping(@QueryMap map: Map<String, String>): Resp<Any?>
    //修改好友编组分组
    @PUT("grouping/editGrouping")
    suspend fun editGrouping(@QueryMap map: Map<String, String>): Resp<JsonObject?>
    //修改朋友圈设置
    @POST("dynamic/space/setting/modify")
    suspend fun modifyTrendsSet(@QueryMap map: Map<String, String>): Resp<Any?>
    //查询动态隐私设置
    @GET("dynamic/space/setting/get")
    suspend fun getUserTrendsSet(@QueryMap map: Map<String, String>): Resp<UserTrendsSet?>
    //查询动态隐私设置
    @GET("dynamic/space/setting/obtain")
    suspend fun getTrendsSet(): Resp<JsonObject?>
    //清空好友
    @POST("list/delFriends")
    suspend fun clearFriends(@Body json: RequestBody): Resp<Any?>
    //屏蔽
    @PUT("shield/set")
    suspend fun shieldFriends(@QueryMap map: Map<String, String>): Resp<Any?>
    //删除好友
    @DELETE("friends/delFriends")
    suspend fun delFriends(@QueryMap map: Map<String, String>): Resp<Any?>
    //修改隐私设置
    @PUT("settings/modifyPrivacySetting")
    suspend fun modifyPrivacySetting(@QueryMap map: Map<String, String>): Resp<Any?>
    //修改个人资料
    @PUT("personalCenter/modifyPersonalData")
    suspend fun modifyPersonalData(@QueryMap map: Map<String, String>): Resp<Any?>
    //获取封禁用户列表
    @GET("user/get/bannedUserList")
    suspend fun bannedUserList(@QueryMap map: HashMap<String, String>): Resp<MutableList<BanUser>?>
    //获取自动回复设置
    @GET("personalCenter/get/autoreplySetting")
    suspend fun getAutoReplySetting(): Resp<AutoReply?>
    //新增自动回复设置常用语
    @POST("personalCenter/add/replyContent")
    suspend fun aadReplyContent(@Body json: RequestBody): Resp<Any?>
    //修改自动回复设置常用语
    @PUT("personalCenter/edit/autoreplySetting")
    suspend fun updateReplyContent(@Body json: RequestBody): Resp<Any?>
    //删除自动回复设置常用语
    @DELETE("personalCenter/del/replyContent")
    suspend fun delReplyContent(@QueryMap map: HashMap<String, String>): Resp<Any?>
    //设置自动回复设置
    @POST("personalCenter/set/autoreplySetting")
    suspend fun setAutoreplySetting(@Body json: RequestBody): Resp<Any?>
    //获取好友编组列表
    @GET("grouping/getFriendsGrouping")
    suspend fun getFriendsGrouping(@QueryMap map: Map<String, String>): Resp<MutableList<FriendsGroupingVo>?>
    //获取备注，分组，标签，免打扰，隐身设置
    @GET("friends/userChatSet")
    suspend fun userChatSet(@QueryMap map: Map<String, String>): Resp<JsonObject?>
    //获取目标备注，分组，标签，免打扰，隐身设置
    @GET("friends/getChatSet")
    suspend fun getChatSet(@QueryMap map: Map<String, String>): Resp<UserChatSet?>
    //获取编组好友
    @GET("grouping/getGrouping")
    suspend fun getGrouping(@QueryMap map: Map<String, String>): Resp<MutableList<GroupFriendModel>?>
    //禁止语音和视频通话
    @POST("friends/ban/voiceAndVideo")
    suspend fun voiceAndVideo(@Body json: RequestBody): Resp<Any?>
    //修改好友标记
    @PUT("friends/updateFriendsMark")
    suspend fun updateFriendsMark(@QueryMap map: Map<String, String>): Resp<Any?>
    //查询话题列表
    @GET("dynamic/subjectList")
    suspend fun getTalkList(): Resp<MutableList<TalkModel>?>
    //查询话题详情
    @GET("dynamic/subject/{id}")
    suspend fun getTalkDetail(@Path("id") id:String): Resp<TalkModel?>
    //查询用户发布的动态
    @GET("dynamic/userDynamic")
    suspend fun getUserDynamic(@QueryMap map: Map<String, String>): Resp<MutableList<TrendsModel>?>
    //查询用户收藏
    @GET("collection/getCollection")
    @Headers("X-Timeout-Read: 60")
    suspend fun getCollection(@QueryMap map: Map<String, String>): Resp<MutableList<CollectModel>?>
    //查询有哪些人看过我
    @GET("dynamic/lookUser")
    suspend fun getLookUser(@QueryMap map: Map<String, String>): Resp<List<User?>?>
    //查询好友信息
    @GET("friends/queryByFriends")
    suspend fun queryByFriends(@QueryMap map: Map<String, String>): Resp<QueryFriendData?>
    //获取热门标签
    @GET("hotLabel/queryByHotLabel")
    suspend fun queryByHotLabel():Resp<JsonObject?>
    //获取相同关系的用户
    @GET("friends/userFollow")
    @Headers("X-Timeout-Read: 90")
    suspend fun userFollows(@QueryMap map: Map<String, String>):Resp<List<User?>?>
    //批量同意添加好友
    @PUT("list/allAgree")
    suspend fun allAgree():Resp<Any?>
    //批量拒绝添加好友
    @PUT("list/allRefuse")
    suspend fun allRefuse():Resp<Any?>
    //全部删除
    @DELETE("list/delDel")
    suspend fun allDelete():Resp<Any?>
    //操作好友
    @PUT("friends/operationFriends")
    suspend fun operationFriends(@QueryMap map: Map<String, String>):Resp<Any?>
    //查询友圈设置项
    @GET("personalCenter/discover/settings")
    suspend fun findSettings():Resp<MutableList<Int>?>
    //修改友圈设置项
    @PUT("personalCenter/discover/settings")
    suspend fun findSettings(@Body json: RequestBody):Resp<Any?>
    //获取表情包
    @GET("emoji")
    suspend fun getEmoji(@Query("emojiType") emojiType:Int):Resp<MutableList<CusEmojiModel>?>
    //获取表情包排序
    @GET("emoji/obtain/emoji/sorted")
    suspend fun getEmojiSorted():Resp<JsonObject?>
    //获取乐园头像和人数
    @GET("paradise/portraitAndNum")
    suspend fun getPortraitAndNum():Resp<JsonObject?>
    //获取红包数量
    @GET("blessing/blessingCount")
    suspend fun blessingCount():Resp<JsonObject?>
    //获取红包图片
    @GET("blessing/blessingBagImgSet")
    suspend fun blessingBagCover():Resp<MutableList<CoverModel>?>
    //签到
    @PUT("task/userSign")
    suspend fun userSign():Resp<Any?>
    //获取自定义表情类型
    @GET("emoji/emojiType")
    suspend fun getEmojiType():Resp<MutableList<CusEmojiType>?>
    //获取昵称表情
    @GET("emoji/nicknameEmoji")
    suspend fun getNameEmoji():Resp<MutableList<EmojiName>?>
    //获取未审核动态
    @GET("dynamic/auditDynamic")
    suspend fun getReviewTrends(@QueryMap map: Map<String, String>):Resp<MutableList<TrendsModel>?>
    //获取用户资料页动态
    @GET("dynamic/userInfoDynamic")
    suspend fun userInfoDynamic(@QueryMap map: Map<String, String>):Resp<MutableList<String>?>
    //获取群分组
    @GET("group/getUserGroup")
    suspend fun getUserGroup():Resp<JsonObject?>
    //获取可见用户群聊
    @GET("group/getUserGroupByRole")
    suspend fun getUserGroupByRole(@QueryMap map: Map<String, String>):Resp<List<Group?>?>
    //获取用户群聊数量
    @GET("group/getUserGroupCountByRole")
    suspend fun groupCount(@QueryMap map: HashMap<String, String>):Resp<JsonObject?>
    //获取用户任务
    @GET("task/userTask")
    suspend fun userTask():Resp<TaskModel?>
    //广告奖励
    @GET("task/advertReward")
    suspend fun advertReward():Resp<JsonObject>
    //获取用户属性配置
    @GET("near/people/userAttributeConfig")
    suspend fun userAttributeConfig(@QueryMap map: HashMap<String, String>):Resp<MutableList<AttributeConfig>?>
    //附近人定位
    @POST("near/people/submit/location")
    suspend fun uploadLoc(@Body json: RequestBody):Resp<Any>
    //附近人定位
    @POST("near/people/upload/location")
    suspend fun uploadLocation(@QueryMap map: HashMap<String, String>):Resp<Any>
    //获取好友分类列表
    @GET("friends/queryFriendsOfType")
    @Headers("X-Timeout-Read: 60")
    suspend fun queryFriendsOfType(@QueryMap map: Map<String, String>):Resp<FriendHome.FriendData>
    //删除好友申请
    @DELETE("list/deleteFriendApply")
    suspend fun deleteFriendApply(@QueryMap map: Map<String, String>):Resp<Any>
    //删除封面
    @DELETE("near/userAccessory")
    suspend fun deleteNearCover(@Query("pid") pid:String):Resp<Any>
    //收藏
    @POST("collection/setCollection")
    suspend fun collection(@Body json: RequestBody):Resp<Any>
    //设置头像框
    @PUT("shopping/setDress")
    suspend fun setDress(@QueryMap hashMap: HashMap<String, String>):Resp<Any>
    //获取用户状态
    @GET("user/userStatus")
    suspend fun userStatus(@QueryMap map: Map<String, String>):Resp<JsonObject?>
    //获取可用优惠券
    @GET("shopping/voucher")
    suspend fun voucher(@QueryMap map: HashMap<String, String>):Resp<MutableList<UserCoupon>>
    //优惠券撤销
    @PUT("shopping/voucher/revoke")
    suspend fun revokeCoupon(@QueryMap map: Map<String, String>):Resp<Any>
    //领取优惠券
    @PUT("shopping/voucher/receiveAdmin")
    suspend fun receiveAdmin(@QueryMap map: Map<String, String>):Resp<Any>
    //批量使用优惠券
    @PUT("shopping/voucher/useBatch")
    suspend fun useBatchCoupon(@Body json: RequestBody):Resp<Any>
    //获取红包详情
    @GET("blessing/info")
    suspend fun getBlessingInfo(@QueryMap map: HashMap<String, String>):Resp<BlessingInfo>
    //获取发出的红包
    @GET("blessing/record")
    suspend fun blessingRecord(@QueryMap map: HashMap<String, String>):Resp<BlessingRecord>
    //获取收到的红包
    @GET("blessing/userReceiveInfo")
    suspend fun userReceiveInfo(@QueryMap map: HashMap<String, String>):Resp<MutableList<UserReceiveInfo>?>
    //设置签到提醒
    @PUT("score/sign/signRemind")
    suspend fun signRemind(@Query("signRemind") signRemind:Int):Resp<Any?>
    //获取签到数据
    @GET("task/getUserSign")
    suspend fun getUserSign():Resp<SignModel?>
    //积分签到
    @PUT("score/sign/userSign")
    suspend fun userSignScore():Resp<Any?>

    //获取任务
    @GET("score/sign/task")
    suspend fun userTaskScore():Resp<TaskModel?>
    //获取签到数据
    @GET("score/sign/getUserSign")
    suspend fun getUserSignScore():Resp<SignModel?>
    //积分广告奖励
    @GET("score/sign/advertReward")
    suspend fun advertRewardScore():Resp<JsonObject?>
    //初始化AI
    @GET("ai/init")
    suspend fun initAi():Resp<JsonObject?>
    //获取答疑数据
    @GET("ai/tryProblem")
    suspend fun getAiProblemData():Resp<MutableList<String>?>
    //新增动态举报
    @POST("report/addDynamicReport")
    suspend fun addDynamicReport(@Body json: RequestBody):Resp<Any>
    //获取值得逛逛小组
    @GET("find/circleGroup")
    suspend fun circleGroup(@QueryMap map: Map<String, String>):Resp<MutableList<TeamModel>?>
    //获取小组分类
    @GET("find/groupClassify")
    suspend fun groupClass():Resp<MutableList<TeamClsModel>?>
    //获取搭子数据
    @GET("score/activity/info")
    suspend fun getDkInfo():Resp<DkModel>
    //搭子活动报名
    @PUT("score/activity/enroll")
    suspend fun dkEnroll():Resp<Any>
    //搭子活动使用情况确认
    @PUT("score/activity/check")
    suspend fun dkCheck():Resp<Any>
    //搭子活动参与记录
    @GET("score/activity/joinRecord")
    suspend fun getDkRecord(@QueryMap map: Map<String, String>):Resp<MutableList<DkRecord>>
    //获取陌生好友
    @GET("find/strangeFriends")
    suspend fun strangeFriends(@QueryMap map: Map<String, String>):Resp<MutableList<StrangeModel>>
    //获取申请好友信息
    @GET("list/getNewFriends")
    suspend fun getNewFriends(@QueryMap map: Map<String, String>):Resp<MutableList<NewsFriendModel?>>

    //获取曝光用户
    @GET("user/get/exposureUser")
    suspend fun getExposureUser():Resp<List<User?>>
    //设置隐身
    @POST("friends/set/invisible")
    suspend fun setStealth(@Body json: RequestBody):Resp<Any>
    //禁止对方语音视频通话
    @POST("friends/ban/voiceAndVideo")
    suspend fun banVoiceAndVideo(@Body json: RequestBody): Resp<Any>
    //设置免打扰
    @PUT("friends/set/targetUserDisturb")
    suspend fun targetUserDisturb(@Body json: RequestBody):Resp<Any>
    //撤销卡包
    @PUT("cardBag/revoke")
    suspend fun revokeCouponPack(@QueryMap map: Map<String, String>):Resp<Any>
    //获取好友活跃数据
    @GET("list/getFriendsActive")
    suspend fun getFriendsActive(@QueryMap map: Map<String, String>):Resp<JsonObject>


    //清空聊天记录
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "message/emptyMessage", hasBody = true)
    suspend fun emptyMessage(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Resp<Any?>

    //透传sign（MineRepository.sign 调用；路径按方法名）
    @POST("sys/sign")
    suspend fun sign(@Body json: RequestBody): Resp<com.cydario.me.http.RegisterSign>
}
