/*
 * Stand-in for the QQ open SDK's QQShare (not served): the share types.
 */
package com.tencent.connect.share;

public class QQShare {
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 5;
}
