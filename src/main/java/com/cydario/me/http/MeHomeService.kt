package com.cydario.me.http

import com.cydario.commonlib.http.HttpConfig
import com.cydario.commonlib.http.core.Resp
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** Media type of the JSON bodies MineRepository builds itself. */
const val APPLICATION_JSON = "application/json; charset=utf-8"

/**
 * The package-order calls MineRepository makes through meHomeService (paths after the method
 * names: no screen calls these).
 */
interface MeHomeService {
    /*我的套餐*/
    @GET("pack/order/info")
    suspend fun packOrderInfo(@QueryMap map: HashMap<String, String>): Resp<MutableList<MyPriceOrderVo>>

    /*套餐续费订单状态*/
    @GET("pack/recharge/state")
    suspend fun getRechargeState(@Query("payTradeNo") payTradeNo: String): Resp<RechargeStateVo>
}

/** Each call goes through HttpConfig.service, as mineRepository does. */
val meHomeService: MeHomeService
    get() = HttpConfig.service(MeHomeService::class.java)

/** 套餐订单（我的套餐）; its fields are read by no screen. */
class MyPriceOrderVo

/** 套餐续费订单状态; its fields are read by no screen. */
class RechargeStateVo

/** 卡片组详情; its fields are read by no screen. */
class CpGroupInfoVo

/** 透传 sign 的结果; its fields are read by no screen. */
class RegisterSign
