/*
 * Serializes an outgoing body value to JSON with the Gson adapter chosen by
 * BaseGsonConverterFactory, writing UTF-8 into an in-memory buffer and sending the bytes as
 * application/json.
 */
package com.cydario.commonlib.http

import com.google.gson.Gson
import com.google.gson.TypeAdapter

import java.io.OutputStreamWriter

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import okio.Buffer

import retrofit2.Converter

class BaseGsonRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) :Converter<T,RequestBody> {
    override fun convert(value: T): RequestBody {
        //序列化，通过内存流
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), BaseGsonConverterFactory.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer's pending characters into the buffer; reading before this
        // could drop the tail of the JSON.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }
}
