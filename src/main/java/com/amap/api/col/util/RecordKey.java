/*
 * Identifies one counted record. Its fields are copied from a RecordInfo, with a counter that
 * starts at 1. buildKey joins the fields with '#', encrypts the text with CipherUtil using fixed
 * key bytes, and encodes the result with EncodeUtil.
 */
package com.amap.api.col.util;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 统计器 key
 */
public final class RecordKey implements Cloneable, Comparable {

    //sdk 唯一标识
    public final String sdkName;
    //sdk 版本号
    public final String sdkVersion;
    //子类 String
    public final String subName;
    //上传类型
    public final int type;
    //子 id
    public final int code;
    //标识
    public final int checksum;
    //模块
    public final String module;

    //时间戳
    public long timestamp;
    //计数器
    public volatile AtomicInteger counter;

    public RecordKey(RecordInfo recordInfo) {
        this.sdkName = recordInfo.sdkName;
        this.sdkVersion = recordInfo.sdkVersion;
        this.subName = recordInfo.subName;
        this.type = recordInfo.type;
        this.code = recordInfo.code;
        // Only the checksum is kept, not the checker object itself.
        this.checksum = recordInfo.checker.getChecksum();
        this.module = recordInfo.module;
        this.timestamp = recordInfo.timestamp;
        this.counter = new AtomicInteger(1);//计数器与 key 关联
    }

    /**
     * Object.clone is shallow, so the copy shares the same AtomicInteger, and increments made
     * through either key are seen by both.
     */
    public final RecordKey copy() {
        try {
            return (RecordKey) super.clone();
        }catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public final Object clone() {
        return copy();
    }

    /**
     * 生成 key
     * 格式为：type#subName#checksum#counter#sdkName#module#timestamp#sdkVersion#code，加密并编码后返回
     * @return String
     */
    public final String buildKey() {
        try {
            StringBuilder sb = new StringBuilder();

            sb.append(this.type).append("#");

            // An empty or null subName or sdkName is written as "-". Module and timestamp are
            // written only for type 1 and as "-" otherwise. For type 2, checksum 7, counter 1,
            // sdkName "s", sdkVersion "1.0" and code 3 with no subName, the text is
            // "2#-#7#1#s#-#-#1.0#3".
            if (TextUtils.isEmpty(this.subName)) {
                sb.append("-#");
            } else {
                sb.append(this.subName).append("#");
            }

            sb.append(this.checksum).append("#");
            // The AtomicInteger is appended through its string form, which is the counter's value
            // at this moment.
            sb.append(this.counter).append("#");

            if (!TextUtils.isEmpty(this.sdkName)) {
                sb.append(this.sdkName).append("#");
            } else {
                sb.append("-#");
            }

            if (this.type == 1) {
                sb.append(this.module).append("#");
            } else {
                sb.append("-#");
            }

            if (this.type == 1) {
                sb.append(this.timestamp).append("#");
            } else {
                sb.append("-#");
            }

            sb.append(this.sdkVersion).append("#");
            sb.append(this.code);

            // Any exception during encryption or encoding makes buildKey return null.
            byte[] bytes = CipherUtil.encrypt(sb.toString().getBytes(),
                    "YXBtX25ldHdvcmtf".getBytes());

            return EncodeUtil.encode(bytes);
        }catch (Exception e) {
        }
        return null;
    }

    @Override
    public final int compareTo(Object o) {
        // The cast throws ClassCastException for a non-RecordKey argument; any two RecordKeys
        // compare as 0.
        RecordKey other = (RecordKey) o;
        return 0;
    }
}
