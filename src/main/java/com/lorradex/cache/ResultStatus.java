package com.lorradex.cache;

/**
 * A result code with an extra code and a message, as StatusRelay carries it.
 */
public interface ResultStatus {
    int getCode();
    int getExtraCode();
    String getMsg();
    void setCode(int code);
    void setExtraCode(int extraCode);
    void setMsg(String msg);
}
