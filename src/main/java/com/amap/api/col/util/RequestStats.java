/*
 * Collects the timing and outcome of one HTTP request into a record and passes it to
 * network-monitor helpers for host marking, degrade decisions, queuing and upload. The kind field
 * chooses between two parallel sets of types: 0 means this package's request, record and monitor
 * classes, and any other value means the com.loc ones. Each method casts record and client to
 * match kind. Callers set startTime and baseTime before the request, call the phase setters as it
 * progresses, then finish with reportErrorCode on failure, or with completeRequest or
 * completeRequestLegacy on success. reportStatistics serialises a copy of the record to JSON and
 * uploads it.
 */
package com.amap.api.col.util;

import android.os.SystemClock;
import android.text.TextUtils;

import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

import org.json.JSONObject;

public final class RequestStats {
    /**
     * Holds a RequestRecord of whichever package kind names; both types are assignable to
     * Cloneable, so one field can hold either.
     */
    public final Cloneable record;
    /**
     * Request object whose shouldReport, degradeAllowed and degradeHost gate reporting; it is cast
     * to the NetworkRequest type that matches kind.
     */
    public final Object client;
    /**
     * Switches use default for the com.loc path, so any value other than 0 behaves like 1.
     */
    public final int kind ;
    /**
     * With kind 0 this is queued on pendingRecords when a request fails; with kind 1 it is cast to
     * RecordKey for recordResult.
     */
    public Cloneable cachedRecord;
    /**
     * Roles are reversed from cachedRecord: with kind 0 this is the RecordKey, and with kind 1 it
     * is the record queued on failure.
     */
    public Cloneable config;
    /**
     * Reference point for totalTime, which is elapsedRealtime minus this value; left at 0,
     * totalTime becomes milliseconds since boot.
     */
    public long startTime;
    /**
     * Reference point for the connect, write and read times, which are all measured from this same
     * instant.
     */
    public long baseTime;
    /**
     * Marked through markHost on success when the degrade type uses a fixed host, instead of the
     * record's hostName.
     */
    public String serverIp;
    /**
     * Only its string form is used, for logRequest; if it is null, the resulting exception is
     * swallowed and logging is skipped.
     */
    public URL url;

    // Statistics for requests of the com.loc client.
    public RequestStats(com.loc.NetworkRequest client) {
        this.kind = 1 ;
        this.client = client ;
        this.startTime = 0L;
        this.baseTime = 0L;
        // Strings start empty and the size and remark start as "-", so the JSON export has a value
        // for every field even if no setter runs.
        com.loc.RequestRecord record = new com.loc.RequestRecord();
        record.csid = "";
        record.degradeType = com.loc.DegradePolicy.Type.FIRST_NONDEGRADE;
        record.serverIp = "";
        record.path = "";
        record.hostName = "";
        record.totalTime = 0L;
        record.waitTime = 0L;
        record.connectTime = 0L;
        record.writeTime = 0L;
        record.readTime = 0L;
        record.remark = "-";
        record.dataSize = "-";
        // Stays 0 unless reportErrorCode sets it; the slow-request paths set 1 only on copies.
        record.errorCode = 0;
        record.errorSubCode = 0;
        this.record = record;
    }

    // Statistics for requests of this package's client.
    public RequestStats(NetworkRequest client) {
        kind = 0 ;
        this.client = client ;
        this.startTime = 0L;
        this.baseTime = 0L;
        RequestRecord record = new RequestRecord();
        record.csid = "";
        record.degradeType = DegradePolicy.Type.FIRST_NONDEGRADE;
        record.serverIp = "";
        record.path = "";
        record.hostName = "";
        record.totalTime = 0L;
        record.waitTime = 0L;
        record.connectTime = 0L;
        record.writeTime = 0L;
        record.readTime = 0L;
        record.remark = "-";
        record.dataSize = "-";
        record.errorCode = 0;
        record.errorSubCode = 0;
        this.record = record;
    }

    public final void setConnectTime() {
        //  Record the elapsed time spent establishing the transport connection.
        switch (kind){
            case 0 : {
                RequestRecord _record = null ;

                _record = (RequestRecord) this.record;
                // Example: with baseTime 5000 and a clock reading of 5120, connectTime is 120 ms.
                // Write and read times use the same base, so they include earlier phases unless
                // baseTime is moved.
                _record.connectTime = SystemClock.elapsedRealtime() - this.baseTime;
                break;
            }
            default: {
                com.loc.RequestRecord _record = null ;

                _record = (com.loc.RequestRecord) this.record;
                _record.connectTime = SystemClock.elapsedRealtime() - this.baseTime;
                break;
            }
        }

    }

    public final void setWriteTime() {
        //  Record the elapsed time spent sending the HTTP request.
        switch (kind){
            case 0 : {
                RequestRecord _record = null ;

                _record = (RequestRecord) this.record;
                // Measured from baseTime, not from the end of the connect phase.
                _record.writeTime = SystemClock.elapsedRealtime() - this.baseTime;
                break;
            }
            default: {
                com.loc.RequestRecord _record = null ;

                _record = (com.loc.RequestRecord) this.record;
                _record.writeTime = SystemClock.elapsedRealtime() - this.baseTime;
                break;
            }
        }

    }

    public final void setErrorSubCode(int subCode) {
        //  Attach the sub-error code reported for the current failure.
        switch (kind){
            case 0 : {
                RequestRecord _record = null ;

                _record = (RequestRecord) this.record;
                _record.errorSubCode = subCode;
                break;
            }
            default: {
                com.loc.RequestRecord _record = null ;

                _record = (com.loc.RequestRecord) this.record;
                _record.errorSubCode = subCode;
                break;
            }
        }

    }

    public final void setReadTime() {
        //  Record the elapsed time spent reading the HTTP response.
        switch (kind){
            case 0 : {
                RequestRecord _record = (RequestRecord) this.record;
                // With baseTime 5000 and a clock of 5900, readTime is 900 ms, which covers connect
                // and write time as well.
                _record.readTime = SystemClock.elapsedRealtime() - this.baseTime;
                break;
            }
            default: {
                com.loc.RequestRecord _record = null ;

                _record = (com.loc.RequestRecord) this.record;
                _record.readTime = SystemClock.elapsedRealtime() - this.baseTime;
                break;
            }
        }

    }

    public final void setDataSize(long bytes) {
        //  Record the response size in kilobytes with two decimal places.
        switch (kind){
            case 0 : {
                RequestRecord _record = (RequestRecord) this.record;
                NumberFormat n = new DecimalFormat("0.00") ;
                // Example: 2560 bytes gives 2.5, formatted as "2.50". The float division loses
                // precision for very large sizes, and the default locale's decimal separator is
                // used.
                _record.dataSize = n.format(bytes/ 1024.0f);
                break;
            }
            default:{
                com.loc.RequestRecord _record = (com.loc.RequestRecord) this.record;
                NumberFormat n = new DecimalFormat("0.00") ;
                _record.dataSize = n.format(bytes / 1024.0f);
                break;
            }
        }

    }

    public final void reportErrorCode(int errorcode) {
        //  Report failure telemetry for a request error code.
        switch (kind){
            case 0 : {
                RequestRecord _record =null ;
                "----errorcode-----".concat(String.valueOf(errorcode));
                try {
                    //  Total time and error code of the failed request.
                    _record = (RequestRecord) this.record;
                    // Total time for a failed request runs from startTime to the moment the error
                    // is reported.
                    _record.totalTime = SystemClock.elapsedRealtime() - this.startTime;
                    _record = (RequestRecord) this.record;
                    _record.errorCode = errorcode;
                    // For types that degrade on error, the host is marked false before
                    // shouldReport is consulted, so this runs even when reporting is suppressed.
                    if(_record.degradeType.degradesOnError()){
                        NetworkMonitor.markHost(false,_record.hostName);
                    }

                    // Gates the degrade trigger, queuing, recordResult and reportRecord;
                    // logRequest below still runs and receives this flag.
                    boolean report = ((NetworkRequest)client).shouldReport(_record.hostName);
                    if(report) {
                        // Degrading needs all three: the client allows it, it has a non-empty
                        // degrade host, and the record's type can degrade.
                        if (((NetworkRequest)client).degradeAllowed && !TextUtils.isEmpty(((NetworkRequest)client).degradeHost)) {
                            if (_record.degradeType.canDegrade()) {
                                NetworkMonitor.triggerDegrade();
                            }

                        }

                        if (_record.degradeType.isDegraded()) {
                            NetworkMonitor.markHost(_record.degradeType.isDegraded(), _record.hostName);
                        }

                        // On failure the kind 0 path queues cachedRecord, not the live record; a
                        // null cachedRecord queues nothing.
                        if (this.cachedRecord == null) {
                            int level = NetworkMonitor.logLevel;
                        } else if(NetworkMonitor.recordingEnabled) {
                            // Offers lock the shared queue itself, the same lock the success paths
                            // use.
                            synchronized(NetworkMonitor.pendingRecords) {
                                NetworkMonitor.pendingRecords.offer((RequestRecord) this.cachedRecord);
                            }
                        }

                        NetworkMonitor.recordResult(false, (RecordKey) this.config);
                        NetworkMonitor.reportRecord(_record);
                    }

                    String urlString = this.url.toString();
                    // The third argument is true for failures here and false in the completion
                    // methods.
                    NetworkMonitor.logRequest(_record.degradeType.isDegraded(), urlString, true, report);
                    _record.toString();
                } catch (Throwable e) {
                }
                break;
            }
            default: {
                com.loc.RequestRecord _record = null;
                "----errorcode-----".concat(String.valueOf(errorcode));
                try {
                    //  Same as above, with the com.loc helpers.
                    _record = (com.loc.RequestRecord) this.record;
                    _record.totalTime = SystemClock.elapsedRealtime() - this.startTime;
                    _record = (com.loc.RequestRecord) this.record;
                    _record.errorCode = errorcode;
                    if(_record.degradeType.degradesOnError()){
                        com.loc.NetworkMonitor.markHost(false,_record.hostName);
                    }

                    boolean report = ((com.loc.NetworkRequest) client).shouldReport(_record.hostName);
                    if(report) {
                        if (((com.loc.NetworkRequest) client).degradeAllowed && !TextUtils.isEmpty(((com.loc.NetworkRequest) client).degradeHost)) {
                            if (_record.degradeType.canDegrade()) {
                                com.loc.NetworkMonitor.triggerDegrade();
                            }

                        }

                        if (_record.degradeType.isDegraded()) {
                            com.loc.NetworkMonitor.markHost(_record.degradeType.isDegraded(), _record.hostName);
                        }

                        // In this branch config is the queued record and cachedRecord is cast to
                        // RecordKey, the reverse of the kind 0 branch.
                        if (this.config == null) {
                            int level = com.loc.NetworkMonitor.logLevel;
                        } else if(com.loc.NetworkMonitor.recordingEnabled) {
                            synchronized(com.loc.NetworkMonitor.pendingRecords) {
                                com.loc.NetworkMonitor.pendingRecords.offer((com.loc.RequestRecord) this.config);
                            }
                        }

                        com.loc.NetworkMonitor.recordResult(false, (com.amap.api.col.util.RecordKey) this.cachedRecord);
                        com.loc.NetworkMonitor.reportRecord(_record);
                    }

                    String urlString = this.url.toString();
                    com.loc.NetworkMonitor.logRequest(_record.degradeType.isDegraded(), urlString, true, report);
                    _record.toString();
                } catch (Throwable e) {
                }
                break;
            }
        }
    }

    /**
     * Casts record and client to this package's types, so it expects a kind 0 instance; a kind 1
     * instance throws ClassCastException, which is swallowed.
     */
    public final void completeRequest(HttpResult connection) {
        RequestRecord current = null;
        try {
            current = (RequestRecord) this.record;
            current.totalTime = SystemClock.elapsedRealtime() - this.startTime;
            // Copies the degrade state onto the result so the caller can see whether a degraded
            // route served it.
            connection.degraded = current.degradeType.isDegraded();
            if (current.degradeType.canDegrade()) {
                current = (RequestRecord) this.record;
                // Example: for a degradable type, a totalTime of 12000 ms exceeds the 10-second
                // limit and marks the host false; 9000 ms does not.
                if (current.totalTime > 10000L) {
                    NetworkMonitor.markHost(false, current.hostName);
                }
            }

            // Fixed-host types mark the resolved serverIp rather than hostName.
            if (current.degradeType.usesFixedHost()) {
                NetworkMonitor.markHost(false, this.serverIp);
            }

            boolean report = ((NetworkRequest)client).shouldReport(current.hostName);
            if(report) {
                current = (RequestRecord) this.record;
                if (current == null) {
                    int level = NetworkMonitor.logLevel;
                } else if(NetworkMonitor.recordingEnabled) {
                    synchronized(NetworkMonitor.pendingRecords) {
                        // On success the live record itself is queued, whereas the failure path
                        // queues cachedRecord.
                        NetworkMonitor.pendingRecords.offer(current);
                    }
                }

                NetworkMonitor.recordResult(true, (RecordKey) this.config);
                // Example: if slowThreshold were 3000 and totalTime 4500, a copy with errorCode 1
                // is reported while the original keeps its own code; a null copy skips the report.
                if (((RequestRecord) this.record).totalTime > NetworkMonitor.slowThreshold) {
                    //  Slow requests are reported again with error code 1.
                    RequestRecord slowRecord = ((RequestRecord) this.record).copy();
                    if (slowRecord != null) {
                        slowRecord.errorCode = 1;
                        NetworkMonitor.reportRecord(slowRecord);
                        slowRecord.toString();
                    }
                }
            }

            String urlString = this.url.toString();
            NetworkMonitor.logRequest(current.degradeType.isDegraded(), urlString, false, report);
            current.toString();
        } catch (Throwable e) {
        }

    }

    /**
     * Same flow as completeRequest but with com.loc types, so it expects a kind 1 instance. Here
     * cachedRecord, not config, is passed to recordResult.
     */
    public final void completeRequestLegacy(HttpResult connection) {
        com.loc.RequestRecord current = null;
        try {
            current = (com.loc.RequestRecord) this.record;
            current.totalTime = SystemClock.elapsedRealtime() - this.startTime;
            connection.degraded = current.degradeType.isDegraded();
            if (current.degradeType.canDegrade()) {
                current = (com.loc.RequestRecord) this.record;
                // Same 10-second rule: a degradable request taking over 10000 ms marks its host
                // false.
                if (current.totalTime > 10000L) {
                    com.loc.NetworkMonitor.markHost(false, current.hostName);
                }
            }

            if (current.degradeType.usesFixedHost()) {
                com.loc.NetworkMonitor.markHost(false, this.serverIp);
            }

            boolean report = ((com.loc.NetworkRequest)client).shouldReport(current.hostName);
            if(report) {
                current = (com.loc.RequestRecord) this.record;
                if (current == null) {
                    int level = com.loc.NetworkMonitor.logLevel;
                } else if(com.loc.NetworkMonitor.recordingEnabled) {
                    synchronized(com.loc.NetworkMonitor.pendingRecords) {
                        com.loc.NetworkMonitor.pendingRecords.offer(current);
                    }
                }

                com.loc.NetworkMonitor.recordResult(true, (com.amap.api.col.util.RecordKey) this.cachedRecord);
                // Slow successes are reported a second time through a copy marked errorCode 1,
                // leaving the live record unchanged.
                if (((com.loc.RequestRecord) this.record).totalTime > com.loc.NetworkMonitor.slowThreshold) {
                    //  Slow requests are reported again with error code 1.
                    com.loc.RequestRecord slowRecord = ((com.loc.RequestRecord) this.record).copy();
                    if (slowRecord != null) {
                        slowRecord.errorCode = 1;
                        com.loc.NetworkMonitor.reportRecord(slowRecord);
                        slowRecord.toString();
                    }
                }
            }

            String urlString = this.url.toString();
            com.loc.NetworkMonitor.logRequest(current.degradeType.isDegraded(), urlString, false, report);
            current.toString();
        } catch (Throwable e) {
        }

    }

    /**
     * Builds the upload from a copy, so the slow marking below never changes the live record.
     */
    public final void reportStatistics() {
        switch (kind){
            case 0 : {
                //  Upload the request statistics as a log entry.
                RequestRecord cloned = ((RequestRecord)this.record).copy();
                // A request slower than slowThreshold is uploaded with errorCode 1 whatever code
                // the record holds.
                if (((RequestRecord) this.record).totalTime > NetworkMonitor.slowThreshold) {
                    cloned.errorCode = 1;
                }

                // Nothing is uploaded until the monitor has a context.
                if(cloned!=null && NetworkMonitor.context !=null){
                    // Every value is converted to a string; degrade carries the type's numeric
                    // code, not its name.
                    HashMap map = new HashMap();
                    map.put("serverip", cloned.serverIp);
                    map.put("hostname", cloned.hostName);
                    map.put("path", cloned.path);
                    map.put("csid", cloned.csid);
                    map.put("degrade", String.valueOf(cloned.degradeType.code()));
                    map.put("errorcode", String.valueOf(cloned.errorCode));
                    map.put("errorsubcode", String.valueOf(cloned.errorSubCode));
                    map.put("connecttime", String.valueOf(cloned.connectTime));
                    map.put("writetime", String.valueOf(cloned.writeTime));
                    map.put("readtime", String.valueOf(cloned.readTime));
                    map.put("datasize", String.valueOf(cloned.dataSize));
                    map.put("totaltime", String.valueOf(cloned.totalTime));
                    // Key order in the JSON follows HashMap iteration and is not fixed.
                    JSONObject json = new JSONObject(map);
                    String content = json.toString();
                    "--埋点--".concat(String.valueOf(content));
                    if(TextUtils.isEmpty(content) ) {
                        return;
                    }

                    try {
                        // An AuthException while building or uploading the entry is swallowed, so
                        // these statistics are dropped.
                        LogEntry entry = new LogEntry(NetworkMonitor.context, "core", "2.0", "O008");
                        entry.setContent(content);
                        LogUploader.upload(entry, NetworkMonitor.context);
                    } catch (AuthException e) {

                    }
                }
                break;
            }
            default:{
                //  Same as above, with the com.loc helpers.
                com.loc.RequestRecord cloned = ((com.loc.RequestRecord)this.record).copy();
                // The same slow-request rule applies, using the com.loc threshold.
                if (((com.loc.RequestRecord) this.record).totalTime > com.loc.NetworkMonitor.slowThreshold) {
                    cloned.errorCode = 1;
                }

                // Upload is skipped unless the com.loc monitor has a context.
                if(cloned!=null && com.loc.NetworkMonitor.context !=null){
                    HashMap map = new HashMap();
                    map.put("serverip", cloned.serverIp);
                    map.put("hostname", cloned.hostName);
                    map.put("path", cloned.path);
                    map.put("csid", cloned.csid);
                    map.put("degrade", String.valueOf(cloned.degradeType.code()));
                    map.put("errorcode", String.valueOf(cloned.errorCode));
                    map.put("errorsubcode", String.valueOf(cloned.errorSubCode));
                    map.put("connecttime", String.valueOf(cloned.connectTime));
                    map.put("writetime", String.valueOf(cloned.writeTime));
                    map.put("readtime", String.valueOf(cloned.readTime));
                    map.put("datasize", String.valueOf(cloned.dataSize));
                    map.put("totaltime", String.valueOf(cloned.totalTime));
                    JSONObject json = new JSONObject(map);
                    String content = json.toString();
                    "--埋点--".concat(String.valueOf(content));
                    if(TextUtils.isEmpty(content) ) {
                        return;
                    }

                    try {
                        // Built with the same fixed arguments as the kind 0 branch, but with the
                        // com.loc entry and uploader.
                        com.loc.LogEntry entry = new com.loc.LogEntry(com.loc.NetworkMonitor.context, "core", "2.0", "O008");
                        entry.setContent(content);
                        com.loc.LogUploader.upload(entry, com.loc.NetworkMonitor.context);
                    } catch (com.amap.api.col.util.AuthException e) {

                    }
                }
                break;
            }
        }

    }
}
