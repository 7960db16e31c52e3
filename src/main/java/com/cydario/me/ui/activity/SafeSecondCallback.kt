/*
 * Handles the help-list response for SafeSecondActivity. Both success and failure dismiss the
 * loading indicator. An HTTP 200 body's "data" array is parsed into HelpModel objects and passed
 * to the activity's adapter on the main thread.
 */
package com.cydario.me.ui.activity

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.cydario.me.ui.activity.setting.HelpModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SafeSecondCallback(var activity: SafeSecondActivity): Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        activity.dismissLoading()
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        activity.dismissLoading()
        // Non-200 responses leave the current list unchanged.
        if(response.code() == 200){
            try{
                response.body()?.let {
                    val body = it.get("data")
                    // asJsonArray throws if "data" is not an array, and the catch below swallows
                    // that, so the list stays as it was.
                    body?.asJsonArray?.let {
                        val listtype = object : TypeToken<List<HelpModel>>() {}.type
                        val data = Gson().fromJson<List<HelpModel>>(it, listtype)
                        // The adapter update is posted to the main dispatcher so the list is
                        // changed on the UI thread.
                        GlobalScope.launch(Dispatchers.Main) {
                            activity.adapter.setNewInstance(data.toMutableList())
                        }
                    }
                }
            }catch (e:Exception){}

        }
    }
}
