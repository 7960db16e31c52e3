package com.cydario.me.http

import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.AddressModel
import com.cydario.me.model.ObiConfig
import okhttp3.RequestBody

/**
 * Every method here wraps a single mineRepository call in executeResponse inside safeApiCall, so
 * callers always get an HttpHelper back and never the raw service result.
 */
class MineRepository : BaseRepository() {


    /**
     * 查看收货地址列表
     */
     suspend fun productAddress(map: HashMap<String, String>): HttpHelper<AddressModel> {
        return safeApiCall {
            executeResponse(mineRepository.productAddress(map))
        }
    }

    /**
     * 兑换产品的优惠券查询
     */
     suspend fun productCoupon(json: RequestBody?): HttpHelper<Any> {
        // A null body is passed on unchanged. This is the only method here whose body may be null.
        return safeApiCall {
            executeResponse(mineRepository.productCoupon(json))
        }
    }

    /**
     * 设置欢迎词
     */
     suspend fun putWelcome(json: RequestBody): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.putWelcome(json))
        }
    }

    /**
     * 实名认证
     */
     suspend fun realNameAuth(request: RequestBody): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.realNameAuth(request))
        }
    }

    /**
     * 验证实名认证
     */
     suspend fun realNameVerify(request: RequestBody): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.realNameVerify(request))
        }
    }

    /**
     * 兑换产品并领取优惠券
     */
     suspend fun receiveCoupon(map: HashMap<String, String>): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.receiveCoupon(map))
        }
    }


    /**
     * 领取奖励
     */
     suspend fun receiveReward(id: Int): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.receiveReward(id))
        }
    }

    /**
     * 充值OBI配置
     */
     suspend fun rechargeObi(): HttpHelper<ObiConfig> {
        return safeApiCall {
            executeResponse(mineRepository.rechargeObi())
        }
    }


    /**
     * 替换手机号
     */
     suspend fun replacePhone(map: Map<String, String>): HttpHelper<Any> {
        // Unlike productAddress and receiveCoupon, this takes a read-only Map. The map goes to the
        // service call as given.
        return safeApiCall {
            executeResponse(mineRepository.replacePhone(map))
        }
    }
}
