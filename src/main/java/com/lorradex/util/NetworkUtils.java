package com.lorradex.util;

import android.content.Context;
import android.text.TextUtils;

import com.lorradex.annotation.ClassInfo;

@ClassInfo(value = {0, 1, 49, 108})
public class NetworkUtils {

    /**
     * 返回转换后的网络类型代码<br>
     * 1 转换为 0;<br>
     * 4 转换为 1;<br>
     * 5 转换为 4;<br>
     * 其他值保持不变。<br>
     *
     * @param context The context.
     *
     * @return 返回网络类型
     */
    public static int getNetworkCode(Context context) {
        // The result uses its own code space: 1 becomes 0, 4 (wifi) becomes 1, 5 (4G) becomes 4,
        // and 6 or any other value passes through. A 4 here therefore means 4G, so never compare
        // it with getNetworkType codes.
        int networkType = getNetworkType(context);
        switch (networkType) {
            case 1: {
                return 0;
            }
            case 4: {
                return 1;
            }
            case 5: {
                return 4;
            }
            case 6: {
                return 6;
            }
        }
        return networkType;
    }

    /**
     * 设置网络检查器
     *
     * @param checker 检查器实例
     */
    public static void setChecker(NetworkChecker checker) {
        // Only forwards; this class keeps no checker of its own.
        NetworkProbe.setChecker(checker);
    }

    /**
     * 判断是否正在使用 5G 数据网络。
     *
     * @param context The context.
     *
     * @return {@code true} if using 5G data network, {@code false} otherwise.
     */
    public static boolean is5G(final Context context) {
        return getNetworkType(context) == 6;
    }

    /**
     * 返回网络类型名称
     *
     * @param context 上下文
     *
     * @return 网络类型名称
     */
    public static String getNetworkName(Context context) {
        int networkType = getNetworkType(context);
        String type;
        // Unlisted codes, including 0 for no network, are reported as "mobile".
        switch (networkType) {
            case 2: {
                type = "2g";
            }
            break;
            case 3: {
                type = "3g";
            }
            break;
            case 5: {
                type = "4g";
            }
            break;
            case 6: {
                type = "5g";
            }
            break;
            case 4: {
                type = "wifi";
            }
            break;
            default: {
                type = "mobile";
            }
        }
        return type;
    }

    /**
     * 判断是WiFi是否连接
     *
     * @param context The context.
     *
     * @return {@code true} if is WiFi, {@code false} otherwise.
     */
    public static boolean isWifi(final Context context) {
        return getNetworkType(context) == 4;
    }

    /**
     * 判断网络是否是 4G 类型
     *
     * @param context 上下文
     *
     * @return {@code true} 如果网络类型是 4G，{@code false} 否则
     */
    public static boolean is4G(final Context context) {
        return getNetworkType(context) == 5;
    }

    /**
     * 返回网络类型。<br>
     * 无网络 = 0;<br>
     * 2G = 2;<br>
     * 3G = 3;<br>
     * WIFI = 4;<br>
     * 4G = 5;<br>
     * 5G = 6;<br>
     *
     * @param context 调用此方法的上下文，用于获取网络类型
     *
     * @return 返回网络类型
     */
    public static int getNetworkType(Context context) {
        // Every helper in this class calls this separately, so take checks that must agree from
        // one call's result.
        return NetworkProbe.probeNetworkType(context, 60 * 1000L);
    }

    /**
     * 判断当前是否有网络连接。
     *
     * @param context 上下文对象，用于访问系统服务
     *
     * @return 如果当前有网络连接，则返回 {@code true}；否则返回 {@code false}
     */
    public static boolean isConnected(Context context) {
        int networkType = getNetworkType(context);
        // Any nonzero code counts as connected, including codes not listed above.
        return networkType != 0;
    }

    /**
     * 判断给定的 URI 是否是一个有效的 HTTP 或 HTTPS 链接。
     *
     * @param uri 需要检查的 URI 字符串
     *
     * @return 如果 URI 是一个有效的 HTTP 或 HTTPS 链接，则返回 {@code true}；否则返回 {@code false}
     */
    public static boolean isHttpUrl(String uri) {
        return !TextUtils.isEmpty(uri) && (uri.startsWith("http://") || uri.startsWith("https://"));
    }

}
