/*
 * Stand-in for the Tencent COS SDK's HeadObjectRequest (not served): asks whether an object exists.
 */
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

public class HeadObjectRequest extends CosXmlRequest {
    public HeadObjectRequest(String bucket, String cosPath) {
        super(bucket, cosPath);
    }
}
