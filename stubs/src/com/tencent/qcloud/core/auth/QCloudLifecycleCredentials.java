/*
 * Stand-in for Tencent Cloud's QCloudLifecycleCredentials (COS SDK, not served): credentials with a
 * validity window in seconds.
 */
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    /** True while now (seconds) lies inside the credentials' window. */
    boolean isValid();
}
