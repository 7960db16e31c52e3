/*
 * Stand-in for com.loc.RequestRecord, the AMap location SDK's record of one request's timings and
 * errors (internal; not served).
 */
package com.loc;

public class RequestRecord implements Cloneable {
    public String csid = "";
    public DegradePolicy.Type degradeType = DegradePolicy.Type.FIRST_NONDEGRADE;
    public String serverIp = "";
    public String path = "";
    public String hostName = "";
    public long totalTime;
    public long waitTime;
    public long connectTime;
    public long writeTime;
    public long readTime;
    public String remark = "-";
    public String dataSize = "-";
    public int errorCode;
    public int errorSubCode;

    public RequestRecord copy() {
        try {
            return (RequestRecord) clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "RequestRecord{host=" + hostName + ", path=" + path + ", degrade=" + degradeType + ", total=" + totalTime
                + ", connect=" + connectTime + ", write=" + writeTime + ", read=" + readTime + ", size=" + dataSize
                + ", error=" + errorCode + "/" + errorSubCode + "}";
    }
}
