/*
 * Stand-in for the Tencent COS SDK's GetSnapshotRequest (not served): a frame of a stored video,
 * saved as localPath/localFileName.
 */
package com.tencent.cos.xml.model.ci;

import com.tencent.cos.xml.model.CosXmlRequest;

public class GetSnapshotRequest extends CosXmlRequest {
    private final String localPath;
    private final String localFileName;
    private final float time;
    private int width;
    private int height;
    private String format;
    private String rotate;
    private String mode;

    public GetSnapshotRequest(String bucket, String cosPath, String localPath, String localFileName, float time) {
        super(bucket, cosPath);
        this.localPath = localPath;
        this.localFileName = localFileName;
        this.time = time;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
