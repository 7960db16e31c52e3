/*
 * Stand-in for the Tencent COS SDK's CosXmlResult (not served): the HTTP status and the object's URL.
 */
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;

    public CosXmlResult(int httpCode, String accessUrl) {
        this.httpCode = httpCode;
        this.accessUrl = accessUrl;
    }
}
