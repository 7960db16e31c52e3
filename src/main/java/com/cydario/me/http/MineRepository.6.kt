package com.cydario.me.http

import com.google.gson.JsonObject
import com.velretia.socket.model.BuyExp
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.GHouseMember
import com.cydario.me.model.CardGroupHoseNumVo
import com.cydario.me.model.CompositeRecord
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.http.Body

/**
 * Being top-level, this is built once when the file's class is first loaded and is shared by every
 * MineRepository. Despite its name, it is the MineService proxy, not an instance of the class
 * below.
 */
val mineRepository = HttpHelper.create<MineService>()

/**
 * Every method has the same shape: the MineService call runs inside safeApiCall, and its response
 * passes through executeResponse. New endpoints follow the same pattern so they return the same
 * HttpHelper result.
 */
class MineRepository : BaseRepository() {

    //角色经验卡兑换列表
    suspend fun expCard(): HttpHelper<List<BuyExp>> {
        return safeApiCall {
            executeResponse(mineRepository.expCard())
        }
    }

    //头像框兑换记录
    suspend fun exchangeRecord(map: HashMap<String, String>): HttpHelper<List<CompositeRecord>> {
        return safeApiCall {
            executeResponse(mineRepository.exchangeRecord(map))
        }
    }

    //G房间配置列表
    suspend fun gHouseConfig(): HttpHelper<List<GHouseMember>> {
        return safeApiCall {
            executeResponse(mineRepository.gHouseConfig())
        }
    }

    //拆卡记录
    suspend fun disassembleRecord(map: HashMap<String, String>): HttpHelper<List<CompositeRecord>> {
        return safeApiCall {
            executeResponse(mineRepository.disassembleRecord(map))
        }
    }

    //角色体力卡兑换方案列表
    suspend fun expVoucherNum(map: HashMap<String, String>): HttpHelper<List<CardGroupHoseNumVo>> {
        return safeApiCall {
            executeResponse(mineRepository.expVoucherNum(map))
        }
    }

    //角色体力卡兑换
    suspend fun exchangeLiang(map: HashMap<String, String>): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.exchangeLiang(map))
        }
    }

    //卡片收藏编辑
    suspend fun editCollection(json: RequestBody): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.editCollection(json))
        }
    }

    //克隆卡片
    suspend fun cloneCard(json: RequestBody): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.cloneCard(json))
        }
    }

    // The result stays an untyped JsonObject, so callers read its fields by name.
    suspend fun queryPrize(json: RequestBody): HttpHelper<JsonObject> {
        return safeApiCall {
            executeResponse(mineRepository.queryPrize(json))
        }
    }

    suspend fun exchangeCoinNum(@Body json: RequestBody): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.exchangeCoinNum(json))
        }
    }

    suspend fun exchangeConfig(): HttpHelper<JsonObject> {
        return safeApiCall {
            executeResponse(mineRepository.exchangeConfig())
        }
    }


}
