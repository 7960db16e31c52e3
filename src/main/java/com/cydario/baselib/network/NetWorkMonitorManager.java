/*
 * Lazily created singleton that keeps a map from listener keys to MonitorMethod records and sends
 * network state changes to them by reflection. notifyListeners walks a snapshot of the keys. For
 * each record whose filter contains the new state, it invokes the record's method on its target
 * with that state. getInstance builds the manager under the class lock, together with a receiver
 * and a NetworkStateCallback helper, before publishing it.
 */
package com.cydario.baselib.network;

import android.content.Context;

import com.amap.api.col.util.NetworkStateCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class NetWorkMonitorManager{
	public static NetWorkMonitorManager instance;

	public Context context;

	public NetworkStateCallback helper;

	public HashMap listeners;

	public static void notifyListeners(final NetWorkMonitorManager netwmanager, final NetWorkState state) {
		// Creates the map on first use, so a manager with no registrations gets an empty map and
		// returns without dispatching.
		if (netwmanager.listeners == null) {
			netwmanager.listeners = new HashMap();
		}
		if (!netwmanager.listeners.isEmpty()) {
			// Iterating a copied key array means listeners added or removed during a callback do
			// not disturb this loop; a key removed meanwhile gets null back and is skipped by the
			// check below.
			Object[] listenerArray = netwmanager.listeners.keySet().toArray();
			Object fromWhere;
			for (int i = 0; i < listenerArray.length; i++) {
				fromWhere = listenerArray[i];
				// invoke all listeners whose filter contains the current network state, skip the others
				MonitorMethod methodValue = (MonitorMethod) netwmanager.listeners.get(fromWhere);
				if (methodValue != null) {
					// Reflection failures, including exceptions thrown inside the listener, which
					// arrive wrapped in InvocationTargetException, are printed; the loop then
					// moves on to the next listener.
					try {
						// filter ,access method or ignore
						NetWorkState[] states = methodValue.states;
						for (int index = 0 , strLen  = states.length ; index < strLen ; index++) {
							NetWorkState item = states[index];
							// The break limits each listener to one call per change, even if its
							// filter lists the state twice; with filter {WIFI, WIFI} and state
							// WIFI, the method runs once.
							if (item == state) {
								methodValue.method.invoke(methodValue.target, (new Object[]{state}));
								break;
							}
						}
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public static NetWorkMonitorManager getInstance() {
		// The class lock ensures two threads calling at once cannot both create and publish a
		// manager.
		synchronized (NetWorkMonitorManager.class) {
			if (instance == null) {
				final NetWorkMonitorManager netWorkMonitorManager = new NetWorkMonitorManager();
				new NetWorkMonitorManager$1(netWorkMonitorManager);
				netWorkMonitorManager.helper = new NetworkStateCallback(netWorkMonitorManager, 3);
				instance = netWorkMonitorManager;
			}
		}
		return instance;
	}
}
