/*
 * Plugs Gson into Retrofit. For whatever type a service method declares, it fetches Gson's adapter
 * for that type and wraps it in a request or response converter. It never declines a type, so once
 * registered it claims every body Retrofit offers it, and factories added after it are not asked.
 */
package com.cydario.commonlib.http

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.nio.charset.Charset

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 描述:
 * Converter.Factory基于Gson的实现，用来进行结果类的转换
 *
 */
class BaseGsonConverterFactory private constructor(private val gson: Gson) :
    Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // The unchecked cast to TypeAdapter<Any> lets one converter class serve any type; Gson
        // caches adapters, so repeated lookups for the same type are cheap.
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return BaseGsonRequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return BaseGsonResponseBodyConverter(gson, adapter)
    }

    companion object {
        /**
         * Shared charset, also used by BaseGsonRequestBodyConverter when writing JSON.
         */
        val UTF_8: Charset = Charset.forName("UTF-8")

        @JvmStatic
        fun create(gson: Gson = Gson()): BaseGsonConverterFactory {
            return BaseGsonConverterFactory(gson)
        }
    }
}
