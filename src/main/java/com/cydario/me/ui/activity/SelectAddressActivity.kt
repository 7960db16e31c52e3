/*
 * Lets the user pick a region through two stacked instances of one activity, and the "list_data"
 * extra decides which mode runs. Without it, the activity loads the full region list from a raw
 * JSON resource and may fill province and city from a device location fix. Tapping a region there
 * stores its name as province and opens a child instance for result 100, carrying that region's
 * sub-list. The child hides the selection layout, shows only that sub-list and returns the tapped
 * name as "city". The parent then shows it and, on the right action, returns the joined countries,
 * province and city.
 */
package com.cydario.me.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.velretia.socket.log.logw
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.main.ui.viewmodel.SelectLocationViewModel
import com.cydario.me.R
import com.cydario.me.databinding.ActivitySelectAddressBinding
import com.cydario.me.model.City
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Serializable

@Route(path = "/mine/setAddress")
class SelectAddressActivity :
    BaseTitleActivity<ActivitySelectAddressBinding, SelectLocationViewModel>() {

    /**
     * setAddress renders these three fields, and onRightClickListener returns them. An empty city
     * means nothing has been chosen yet, so confirming is refused.
     */
    private var countries = "中国"
    private var province = ""
    private var city = ""

    /**
     * Backs the adapter directly. It is filled in place and then announced with
     * notifyDataSetChanged rather than replaced.
     */
    val listData = mutableListOf<City>()

    val adapter by lazy {
        CityAdapter(R.layout.item_city, listData)
    }

    private fun setAddress() {
        vt.tvAddress.text = "$countries $province $city"
    }

    override fun createObserver() {
        // Child instances never request location.
        if (intent.hasExtra("list_data")) return
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            NIMClient.usePosition()

            mViewModel.initLocation(this) {
                // The isLocation flag makes only the first successful fix count. The flag is
                // cleared and updates are stopped, so later callbacks cannot overwrite a manual
                // choice.
                if (it != null && mViewModel.isLocation) {
                    if (it.errorCode == 0) {
                        mViewModel.isLocation = false
                        city = it.city ?: ""
                        province = it.province ?: ""
                        mViewModel.stopLocation()
                        mViewModel.uploadLocation(it)
                        setAddress()
                        vt.tvAddress.setOnClickListener {
                        }
                    } else {
                        toast(com.cydario.commonlib.helper.getString(com.cydario.main.R.string.location_fail))
                    }
                }
            }
        }
    }

    /**
     * Gives the base activity the shared main-thread handler.
     */
    override fun getHandler(): Handler {
            return HandlerPoster.mainHandler
        }


    override fun initData() {
        if (intent.hasExtra("list_data")) {
            vt.selectLayout.gone()
            // The parent attaches the sub-list only when it is Serializable, so the child reads it
            // back as a list of City.
            val data = intent.getSerializableExtra("list_data") as ArrayList<City>
            listData.addAll(data)
            adapter.notifyDataSetChanged()
        } else {
            // Reads and parses the raw resource off the main thread.
            runInLifeCycleIO {
                val builder = StringBuilder()
                val inputStream = resources.openRawResource(R.raw.city)
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                try {
                    var line = bufferedReader.readLine()
                    while (line != null) {
                        // Lines are joined without separators, which leaves the JSON text intact.
                        builder.append(line)
                        line = bufferedReader.readLine()
                    }
                    // Gson is tried first and fastjson is the fallback. If both fail, the result
                    // is null and the list stays empty.
                    val cityList = try {
                        appGson.fromJson<List<City>>(
                            builder.toString(),
                            object : TypeToken<List<City>>() {}.type
                        )
                    } catch (e: Exception) {
                        try {
                           logw("转换失败","json")
                            com.alibaba.fastjson.JSON.parseArray(builder.toString(),City::class.java)
                        } catch (e: java.lang.Exception) {
                            null
                        }

                    }
                    cityList?.let {
                        listData.addAll(it)
                    }
                    // The adapter refresh touches views, so it switches back to the main
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        adapter.notifyDataSetChanged()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 100 matches the child launch in the item click handler. The child returns only a
        // name, which becomes city while the province from the parent tap is kept.
        if (resultCode == RESULT_OK && requestCode == 100) {
            city = data?.getStringExtra("city").toString()
            setAddress()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location client held by the view model when the screen goes away.
        mViewModel.destroyLocation()
    }


    override fun onRightClickListener(view: View) {
        if (intent.hasExtra("list_data")) return
        if (city.isNotEmpty()) {
            val intent = Intent()
            // For example, province "A" and city "B" give countries followed by " A B".
            intent.putExtra("city", "$countries $province $city")
            setResult(RESULT_OK, intent)
            finish()
        } else {
            toast(getString(com.cydario.commonlib.R.string.location_per_dialog7))
        }
    }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("设置地区")
        // Only the top-level instance offers a confirm action.
        if (!intent.hasExtra("list_data")) {
            setRightActionBar(label = getString(com.cydario.commonlib.R.string.ok))

        }

        with(vt.mRecyclerView) {
            layoutManager = LinearLayoutManager(this@SelectAddressActivity)
            adapter = this@SelectAddressActivity.adapter
        }
        // The first render shows the country followed by two empty parts.
        setAddress()
        adapter.setOnItemClickListener { adapter, view, position ->
            if (intent.hasExtra("list_data")) {
                val intent = Intent()
                city = listData[position].name
                intent.putExtra("city", city)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                province = listData[position].name

                val list = listData[position].regionList
                if (!list.isNullOrEmpty()) {
                    val intent = Intent(this, SelectAddressActivity::class.java).apply {
                        // The sub-list is attached only when it is Serializable.
                        if (list is Serializable) putExtra("list_data", list)
                    }
                    startActivityForResult(intent, 100)

                } else {
                    // A single space makes city non-empty, so a region without sub-regions can
                    // still be confirmed.
                    city = " "
                    setAddress()
                }
            }

        }
    }

    /**
     * Inflates the screen's layout into the base activity's content container and attaches it
     * there.
     */
    override fun viewBindingContent(): ActivitySelectAddressBinding =
        ActivitySelectAddressBinding.inflate(layoutInflater, vb.contentLayout, true)


}
