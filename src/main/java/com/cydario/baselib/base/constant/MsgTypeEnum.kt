/*
 * Maps the integer content types carried by chat messages to named constants and classifies them
 * with independent predicates that only read this fixed table. Lookups go through typeOfValue,
 * which turns any unlisted number into undef. Several checks also compare against mineMsgType,
 * which returns serviceMsg (98), so types above 98 fall outside the normal message range.
 */
package com.cydario.baselib.base.constant

/**
 * The values are unique, so typeOfValue finds at most one match; numbers not listed, such as 6 or
 * 45 to 97, resolve to undef.
 */
enum class MsgTypeEnum(val type: Int) {
	//未定义
	undef(-3),

	//web离线
	webOffLine(-2),

	//web上线
	webOnLine(-1),

	//文本
	text(0),

	//图片
	image(1),

	//语音
	audio(2),

	//视频
	video(3),

	//文件
	file(4),

	//聊天记录通知
	chatNotice(5),

	//群聊通知
	groupNotice(7),

	//地图
	location(8),

	//加好友申请
	friendApply(9),

	//群聊信息设置
	groupInfoSet(10),

	//好友分享名片
	userCard(11),

	//群分享名片
	groupCard(12),

	//撤回
	withdraw(13),

	//双向撤回
	withdrawDouble(14),

	//群踢人
	groupKick(15),

	//截屏
	shotScreen(16),

	//输入中状态
	inputStatus(17),

	//转发
	mergeForward(18),

	//回复
	reply(19),

	//状态同步
	userStatus(20),

	//公告
	announcement(21),

	//系统通知
	systemNotice(22),

	//语音视频通话
	videoCall(23),

	//自定义表情
	emotion(24),

	//群双向撤回
	withdrawDoubleTeam(25),

	//多图
	moreImage(26),

	//卡券标识
	couponCard(27),

	//鸥币红包
	cionRedPacket(28),

	//特效
	specialEffects(29),

	//动作表情 (游戏表情)
	gameEmotion(30),

	//打招呼
	messaging(31),

	//喇叭
	groupHorn(32),

	//送房
	groupHouse(33),

	//福袋
	blessingBag(34),

	//进群特效
	joinSpecialEfficacy(35),

	//VIP成长值
	vipGrowthValue(36),

	//群语聊
	GroupVoiceCall(37),

	//新版朋友圈

	Trends(38),

	//入群验证
	verifyJoin(39),

	//打卡
	signGroup(40),

	//卡包
	couponPack(41),

	//群聊通知
	groupChatNotice(42),

	//转播
	relay(43),

	//投票表情
	vote(44),

	//客服服务消息
	serviceMsg(98),

	//清除会话
	clearMsg(99),

	//本地消息
	localMsg(100),

	//本地展示的 系统通知
	localNotice(101),

	//添加好友自动回复
	verifyFriend(102),

	//打招呼才显示的欢迎语，类型为文本，用于AI 欢迎语提示
	AIWelcome(103),

	//设置群管理员（旧版 IM 的群通知）
	SetTeamMeager(1111);

	companion object {
		/**
		 * Gives the collection category code: image 1, video 2, file 3, audio 4, location 5,
		 * Trends 6, and 0 for every other type.
		 */
		fun getCollectionType(type: MsgTypeEnum): Int {
			return when (type) {
				image -> 1
				video -> 2
				file -> 3
				audio -> 4
				location -> 5
				Trends -> 6
				else -> 0
			}
		}

		/**
		 * Returns false for unlisted numbers, for anything above 98, and for the three transient
		 * types (input status, user status, join effect). Listed negative values such as -2 pass
		 * and return true, while -3 matches undef and returns false.
		 */
		fun isAckMsg(type: Int): Boolean {
			return when {
				typeOfValue(type) == undef -> false
				type > mineMsgType().type -> false
				type == inputStatus.type -> false
				type == userStatus.type -> false
				type == joinSpecialEfficacy.type -> false
				else -> true
			}
		}

		//是否为下行优惠券类
		fun isCouponCard(type: MsgTypeEnum): Boolean {
			return when (type) {
				couponCard, blessingBag, couponPack, cionRedPacket, vipGrowthValue -> true
				else -> false
			}
		}

		/**
		 * Lists types that carry no per-message state; withdraw (13) and groupChatNotice (42) are
		 * not in this list, so they return true here even though isNoticeMsg counts them as
		 * notices.
		 */
		fun isMsgState(contentType: Int): Boolean {
			return when {
				contentType == chatNotice.type -> false
				contentType == groupNotice.type -> false
				contentType == friendApply.type -> false
				contentType == groupInfoSet.type -> false
				contentType == groupKick.type -> false
				contentType == clearMsg.type -> false
				contentType == localMsg.type -> false
				contentType == localNotice.type -> false
				contentType == verifyFriend.type -> false
				contentType == AIWelcome.type -> false
				contentType == GroupVoiceCall.type -> false
				contentType == withdrawDouble.type -> false
				contentType == withdrawDoubleTeam.type -> false
				contentType == inputStatus.type -> false
				contentType == messaging.type -> false
				contentType == userStatus.type -> false
				contentType == shotScreen.type -> false
				isUndefMsg(contentType) -> false
				else -> true
			}
		}

		fun isNewMsg(type: MsgTypeEnum): Boolean {
			return when {
				// verifyFriend (102) and clearMsg (99) are tested before the 98 cutoff; moving
				// them below it would make both return false.
				type == verifyFriend -> true
				type == clearMsg -> true
				type.type > mineMsgType().type -> false
				type == inputStatus -> false
				type == userStatus -> false
				type == messaging -> false
				else -> true
			}
		}

		fun isNotChatDb(type: Int): Boolean {
			// Unlisted numbers become undef (-3), so they count as not stored, as do webOffLine
			// and webOnLine; every other listed value is 0 or more.
			return typeOfValue(type).type < 0
		}

		fun isNoticeMsg(contentType: Int): Boolean {
			return when {
				contentType == chatNotice.type -> true
				contentType == groupNotice.type -> true
				contentType == friendApply.type -> true
				contentType == groupInfoSet.type -> true
				contentType == groupKick.type -> true
				contentType == clearMsg.type -> true
				contentType == localMsg.type -> true
				contentType == localNotice.type -> true
				contentType == verifyFriend.type -> true
				contentType == AIWelcome.type -> true
				contentType == GroupVoiceCall.type -> true
				contentType == withdrawDouble.type -> true
				contentType == groupChatNotice.type -> true
				contentType == withdraw.type -> true
				contentType == withdrawDoubleTeam.type -> true
				contentType == shotScreen.type -> true
				else -> false
			}
		}

		//删改消息类型
		fun isRefactorMsg(type: Int): Boolean {
			return when {
				type == withdraw.type -> true
				type == shotScreen.type -> true
				else -> false
			}
		}

		//需要发送特效的消息类型
		fun isSpecialMsg(type: Int): Boolean {
			return when {
				type == specialEffects.type -> true
				type == gameEmotion.type -> true
				else -> false
			}
		}

		/**
		 * True for an unlisted number such as 50, and for a listed one above 98 such as 99, which
		 * passes the lookup but fails the cutoff.
		 */
		fun isUndefMsg(type: Int): Boolean {
			return when {
				typeOfValue(type) == undef -> true
				type > mineMsgType().type -> true
				else -> false
			}
		}

		fun isUpload(type: Int): Boolean {
			return when {
				MsgTypeEnum.image.type == type -> true
				MsgTypeEnum.file.type == type -> true
				MsgTypeEnum.audio.type == type -> true
				MsgTypeEnum.moreImage.type == type -> true
				MsgTypeEnum.video.type == type -> true
				MsgTypeEnum.location.type == type -> true
				else -> false
			}
		}

		/**
		 * @return 自己能发出的最大的消息类型
		 */
		fun mineMsgType(): MsgTypeEnum {
			return serviceMsg
		}

		/**
		 * Linear scan over all constants that returns the first one whose type equals value, and
		 * falls back to undef when none does.
		 */
		fun typeOfValue(value: Int): MsgTypeEnum {
			for (mte in MsgTypeEnum.values()) {
				if (mte.type == value) {
					return mte
				}
			}
			return undef

		}

	}

}
