package com.cydario.baselib.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.cydario.baselib.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class NetWorkMonitorManagerTest {
    class Subscriber {
        val heard = mutableListOf<NetWorkState>()

        @NetWorkMonitor(monitorFilter = [NetWorkState.WIFI, NetWorkState.NONE])
        fun onChange(state: NetWorkState) {
            heard += state
        }
    }

    private fun register(manager: NetWorkMonitorManager, subscriber: Subscriber) {
        val method = Subscriber::class.java.getMethod("onChange", NetWorkState::class.java)
        manager.listeners = hashMapOf<Any, Any>(subscriber to MonitorMethod().also {
            it.states = method.getAnnotation(NetWorkMonitor::class.java).monitorFilter
            it.method = method
            it.target = subscriber
        })
    }

    private fun setNetwork(type: Int, connected: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
            type, 0, true, connected))
    }

    @Test
    fun networkChangesReachTheAnnotatedSubscriberThroughItsFilter() {
        val manager = NetWorkMonitorManager.getInstance()
        manager.context = RuntimeEnvironment.getApplication()
        val subscriber = Subscriber()
        val network = ShadowNetwork.newInstance(1)
        register(manager, subscriber)

        setNetwork(ConnectivityManager.TYPE_WIFI, true)
        manager.helper.onAvailable(network)
        setNetwork(ConnectivityManager.TYPE_MOBILE, true)
        manager.helper.onAvailable(network) // GPRS is outside the filter
        manager.helper.onLost(network)

        assertEquals(listOf(NetWorkState.WIFI, NetWorkState.NONE), subscriber.heard)
    }
}
