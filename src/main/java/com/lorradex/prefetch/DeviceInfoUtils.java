/*
 * Static facade that fetches the shared DeviceInfo service from ServiceRegistry on every call and
 * forwards each request to it, so callers never hold the instance themselves. Overloads taking a
 * DeviceQuery turn the query's permission flags into the boolean switch the matching DeviceInfo
 * getter expects, while the no-argument overloads pass null and leave that choice to DeviceInfo.
 * queryActivities bypasses DeviceInfo and asks the app's PackageManager directly.
 */
package com.lorradex.prefetch;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.lorradex.ads.AppContext;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.device.DeviceQuery;
import com.lorradex.info.DeviceInfo;
import com.lorradex.info.LocationInfo;
import com.lorradex.service.ServiceRegistry;

import java.util.List;

@ClassInfo({0, 1, 17, 131})
public class DeviceInfoUtils {

    public static DeviceInfo getDeviceInfo() {
        // Looked up afresh on every call rather than cached; if the registry yields null, each
        // forwarding method below fails with a NullPointerException when it calls through.
        return (DeviceInfo) ServiceRegistry.get("device_info");
    }

    public static String getAppLogDid() {
        return getDeviceInfo().getAppLogDid();
    }

    public static String getDeviceModel() {
        return getDeviceInfo().getDeviceModel();
    }

    public static int getDeviceType(boolean z) {
        return getDeviceInfo().getDeviceType(z);
    }

    public static String getRom() {
        return getDeviceInfo().getRom();
    }

    public static String getLocalLanguage() {
        return getDeviceInfo().getLocalLanguage();
    }

    public static int getTimeZoneOffset() {
        return getDeviceInfo().getTimeZoneInt();
    }

    public static String getMcc() {
        return getDeviceInfo().getMcc();
    }

    public static String getMnc() {
        return getDeviceInfo().getMnc();
    }

    public static String getOaid(boolean z) {
        return getDeviceInfo().getOAID(z);
    }

    public static LocationInfo getLocation() {
        return getDeviceInfo().getLocation();
    }

    public static String getTotalMemory() {
        return getDeviceInfo().getTotalMem();
    }

    public static String getImei() {
        return getDeviceInfo().getImei(null);
    }

    public static String getImei(DeviceQuery query) {
        // The phone-state flag is passed straight through, unlike the Wi-Fi getters below, which
        // pass a negation.
        return getDeviceInfo().getImei(query.isPhoneStateEnabled());
    }

    public static String getMacAddress() {
        return getDeviceInfo().getMacAddress(null);
    }

    public static String getMacAddress(DeviceQuery query) {
        return getDeviceInfo().getMacAddress(query.isMacEnabled());
    }

    public static String getWifiMac() {
        return getDeviceInfo().getWifiMac(null);
    }

    public static String getWifiMac(DeviceQuery query) {
        // Passes true when either the MAC or the Wi-Fi flag is off; for example MAC enabled and
        // Wi-Fi disabled gives !true || !false = true, and only both enabled gives false.
        return getDeviceInfo().getWifiMac(!query.isMacEnabled() || !query.isWifiEnabled());
    }

    public static String getAndroidId() {
        return getDeviceInfo().getAndroidId();
    }

    public static String getIp() {
        return getDeviceInfo().getIP();
    }

    public static String getSsid(DeviceQuery query) {
        return getDeviceInfo().getSSID(!query.isMacEnabled() || !query.isWifiEnabled());
    }

    public static String getBuildSerial() {
        return getDeviceInfo().getBuildSerial();
    }

    public static String getImsi(DeviceQuery query) {
        return getDeviceInfo().getImsi(query.isPhoneStateEnabled());
    }

    public static String getCompileTime() {
        return getDeviceInfo().getCompilingTime();
    }

    public static String getIpv6() {
        return getDeviceInfo().getIpv6();
    }

    public static String getUuid() {
        return getDeviceInfo().getUUId();
    }

    public static String[] getNewIpAddrs(boolean z) {
        return getDeviceInfo().getNewIpAddrs(z);
    }

    public static String getWebViewUa() {
        return getDeviceInfo().getWebViewUA();
    }

    public static String getTotalSpace() {
        return getDeviceInfo().getTotalSpace();
    }

    public static List<ResolveInfo> queryActivities(Intent intent, int flags) {
        // Uses the Context held by AppContext, so that context must be set before this is called.
        return AppContext.getContext().getPackageManager().queryIntentActivities(intent, flags);
    }

}
