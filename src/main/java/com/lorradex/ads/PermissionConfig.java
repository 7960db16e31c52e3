/*
 * Wraps another ConfigBase and answers its settings queries, either through the overridden getters
 * or through dispatch, which picks a getter from a numeric id held in a SparseArray. Most getters
 * forward to the delegate and fall back to the base class when the delegate is null. The
 * permission getters also ask PermissionChecker whether the app holds the matching Android
 * permission. Two getters return fixed answers when SdkConfig.sdkVersion is below a threshold.
 * Through Function, a caller can pass a SparseArray to apply and get dispatch's result back.
 */
package com.lorradex.ads;

import android.util.SparseArray;

import com.sdk.values.ValueSetBuilder;
import com.sdk.permission.PermissionChecker;
import com.sdk.meta.ClassInfo;
import com.sdk.config.ConfigBase;
import com.sdk.config.Coordinates;

import java.io.Serializable;
import java.util.Map;
import java.util.function.Function;

@ClassInfo(ids = {0, 1, 33, 143})
public class PermissionConfig extends ConfigBase implements Serializable, Function {
    // Source of the forwarded values; it may be null, and then each getter uses the ConfigBase
    // implementation instead.
    public ConfigBase delegate;

    public PermissionConfig(ConfigBase delegate) {
        // Passes null to ConfigBase; the base methods are reached only when delegate is null.
        super(null);
        this.delegate = delegate;
    }

    @Override
    public String getName() {
        if (delegate == null) {
            return super.getName();
        } else {
            return delegate.getName();
        }
    }

    @Override
    public Object apply(Object o) {
        // The argument must be a SparseArray or null; any other type fails the cast with a
        // ClassCastException.
        return dispatch((SparseArray<Object>) o);
    }

    @Override
    public boolean isEnabled() {
        if (delegate == null) {
            return super.isEnabled();
        } else {
            return delegate.isEnabled();
        }
    }

    @Override
    public Map<String, Object> getExtras() {
        // Below 6408 no extras are reported, whatever the delegate holds; for example, 6400 gives
        // null while 6408 reaches the delegate or base.
        if (SdkConfig.sdkVersion < 6408) {
            return null;
        } else {
            if (delegate == null) {
                return super.getExtras();
            } else {
                return delegate.getExtras();
            }
        }
    }

    @Override
    public boolean isAllowed() {
        // Below 7000 access is granted outright, without asking the delegate or base.
        if (SdkConfig.sdkVersion < 7000) {
            return true;
        } else {
            if (delegate == null) {
                return super.isAllowed();
            } else {
                return delegate.isAllowed();
            }
        }
    }

    @Override
    public boolean hasLocationPermission() {
        // In either branch, location needs the config to allow it and the app to hold both coarse
        // and fine location; lacking either permission gives false. The && short-circuits, so the
        // checker is not asked when the config already says no.
        if (delegate == null) {
            return super.hasLocationPermission()
                    && PermissionChecker.getInstance().hasPermission(AppContext.getContext(), "android.permission.ACCESS_COARSE_LOCATION")
                    && PermissionChecker.getInstance().hasPermission(AppContext.getContext(), "android.permission.ACCESS_FINE_LOCATION");

        } else {
            return delegate.hasLocationPermission()
                    && PermissionChecker.getInstance().hasPermission(AppContext.getContext(), "android.permission.ACCESS_COARSE_LOCATION")
                    && PermissionChecker.getInstance().hasPermission(AppContext.getContext(), "android.permission.ACCESS_FINE_LOCATION");
        }
    }

    @Override
    public boolean isSupported() {
        if (delegate == null) {
            return super.isSupported();
        } else {
            return delegate.isSupported();
        }
    }

    @Override
    public String getVersion() {
        if (delegate == null) {
            return super.getVersion();
        } else {
            return delegate.getVersion();
        }
    }

    @Override
    public boolean isDisabled() {
        // Returns false whatever the delegate says, so dispatch id 262111 always yields false.
        return false;
    }

    @Override
    public String getAppId() {
        if (delegate == null) {
            return super.getAppId();
        } else {
            return delegate.getAppId();
        }
    }

    @Override
    public String getSdkName() {
        if (delegate == null) {
            return super.getSdkName();
        } else {
            return delegate.getSdkName();
        }
    }

    @Override
    public Coordinates getLocation() {
        if (delegate == null) {
            return super.getLocation();
        } else {
            return delegate.getLocation();
        }
    }

    @Override
    public boolean hasWifiPermission() {
        // Without a delegate the base answer is returned as is; only the delegate branch adds the
        // runtime check for the Wi-Fi state permission. Storage and phone follow the same pattern.
        if (delegate == null) {
            return super.hasWifiPermission();
        } else {
            return delegate.hasWifiPermission()
                    && PermissionChecker.getInstance().hasPermission(AppContext.getContext(), "android.permission.ACCESS_WIFI_STATE");
        }
    }

    @Override
    public boolean hasStoragePermission() {
        if (delegate == null) {
            return super.hasStoragePermission();
        } else {
            return delegate.hasStoragePermission()
                    && PermissionChecker.getInstance().hasPermission(AppContext.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    @Override
    public boolean hasPhonePermission() {
        if (delegate == null) {
            return super.hasPhonePermission();
        } else {
            return delegate.hasPhonePermission()
                    && PermissionChecker.getInstance().hasPermission(AppContext.getContext(), "android.permission.READ_PHONE_STATE");
        }
    }

    // Returns null for a null array or an unrecognised id; otherwise it returns the matching
    // getter's result, boxed.
    public Object dispatch(SparseArray<Object> properties) {
        if (properties == null) {
            return null;
        } else {
            // the requested property id is stored under this key
            int method = (int) properties.get(-99999987);
            // The id entry must be present and hold an Integer, because the cast unboxes it. Each
            // case maps one id to a getter above; for example, 262101 returns
            // hasLocationPermission.
            switch (method) {
                case 262103:
                    return isEnabled();
                case 262101:
                    return hasLocationPermission();
                case 262111:
                    return isDisabled();
                case 262104:
                    return hasPhonePermission();

                case 262108:
                    return hasStoragePermission();

                case 262106:
                    return hasWifiPermission();

                case 262107:
                    return getVersion();
                case 262120:
                    return isAllowed();
                case 262119:
                    return getExtras();
                case 262102:
                    // Location is returned not as Coordinates but as a new SparseArray with
                    // latitude under 262001 and longitude under 262002; a null location gives
                    // null.
                    Coordinates coordinates = getLocation();
                    if (coordinates != null) {
                        double latitude = coordinates.getLatitude();
                        double longitude = coordinates.getLongitude();
                        return ValueSetBuilder.create().put(262001, latitude).put(262002, longitude).build().sparseArray();
                    } else {
                        return null;
                    }
                case 262112:
                    return getAppId();
                case 262109:
                    return getSdkName();
                case 262105:
                    return getName();
                case 262110:
                    return isSupported();
            }
            return null;
        }
    }
}
