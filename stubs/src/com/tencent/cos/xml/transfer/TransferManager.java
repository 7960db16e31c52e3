/*
 * Stand-in for the Tencent COS SDK's TransferManager (not served): uploads a file path or a content
 * Uri through the CosXmlService stand-in, in the background.
 */
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.object.PutObjectRequest;

public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        PutObjectRequest request = new PutObjectRequest(bucket, cosPath, srcPath);
        return new COSXMLUploadTask(request, () -> service.putObject(request));
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, Uri uri, String uploadId) {
        PutObjectRequest request = new PutObjectRequest(bucket, cosPath, null);
        return new COSXMLUploadTask(request, () -> service.storeUri(request, uri));
    }
}
