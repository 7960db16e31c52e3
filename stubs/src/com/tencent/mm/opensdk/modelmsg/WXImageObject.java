/*
 * Stand-in for the WeChat open SDK's WXImageObject (not served): an image to share, by path.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath;

    public void setImagePath(String path) {
        imagePath = path;
    }
}
