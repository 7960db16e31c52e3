/*
 * Stand-in for the AMap location SDK's AMapLocationClient (not served). The location comes from a
 * setting, the system properties
 *   amap.standin.location = "latitude,longitude[,altitude]"  (default 39.908722,116.397499,44)
 *   amap.standin.address  = "province|city|district|street|streetNum|poiName|cityCode|adCode"
 *                           (default: the Tian'anmen square in Beijing)
 * startLocation answers on the main thread, then again every interval until stopLocation (once only
 * with onceLocation). Without updatePrivacyAgree(true) the answer is errorCode 555570, as in the
 * real SDK.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;
    private static volatile String apiKey;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocationListener l = listener;
            if (l != null) {
                l.onLocationChanged(current(option.isNeedAddress()));
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                main.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        this.context = context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        main.post(locate);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The location of the setting (or the privacy error). */
    static AMapLocation current(boolean withAddress) {
        AMapLocation location = new AMapLocation("lbs");
        if (!privacyShown || !privacyAgreed) {
            location.setErrorCode(AMapLocation.ERROR_CODE_PRIVACY);
            location.setErrorInfo("privacy not agreed: call updatePrivacyShow and updatePrivacyAgree first");
            return location;
        }
        String[] point = System.getProperty("amap.standin.location", "39.908722,116.397499,44").split(",");
        location.setLatitude(Double.parseDouble(point[0].trim()));
        location.setLongitude(Double.parseDouble(point[1].trim()));
        if (point.length > 2) {
            location.setAltitude(Double.parseDouble(point[2].trim()));
        }
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        if (withAddress) {
            String[] a = (System.getProperty("amap.standin.address",
                    "北京市|北京市|东城区|东长安街|1号|天安门广场|010|110101") + "|||||||").split("\\|", -1);
            location.setProvince(a[0]);
            location.setCity(a[1]);
            location.setDistrict(a[2]);
            location.setStreet(a[3]);
            location.setStreetNum(a[4]);
            location.setPoiName(a[5]);
            location.setCityCode(a[6]);
            location.setAdCode(a[7]);
            location.setAddress(a[0] + (a[1].equals(a[0]) ? "" : a[1]) + a[2] + a[3] + a[4]);
        }
        return location;
    }
}
