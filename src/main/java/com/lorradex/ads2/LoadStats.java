/*
 * Plain counters and timestamps for a load: retries, successes, an error code, bytes, elapsed
 * milliseconds, page count, start and end times, a limit and a finished flag. It does not extend
 * BaseContext. No value is derived from another, and no setter checks its range.
 */
package com.lorradex.ads2;

import com.lorradex.meta.ClassInfo;

@ClassInfo(data = {0, 1, 252, 27})
public class LoadStats {
    // Every counter starts at 0 and finished starts false, so an errorCode of 0 cannot be told
    // apart from one never set.
    public int retryCount;
    
    public int successCount;
    
    public boolean finished;
    
    public int errorCode;
    
    public long totalBytes;
    
    // Stored as set; it is not computed from startTime and endTime, and setting those two leaves
    // it unchanged.
    public long elapsedMs;
    
    public int pageCount;
    
    public long startTime;
    
    public long endTime;
    
    // Only stored; no method here compares pageCount, retryCount or successCount against it.
    public int limit;
    
    public int getRetryCount() {
        return retryCount;
    }
    
    public int getSuccessCount() {
        return successCount;
    }
    
    public boolean isFinished() {
        return finished;
    }
    
    public int getErrorCode() {
        return errorCode;
    }
    
    public long getTotalBytes() {
        return totalBytes;
    }
    
    public long getElapsedMs() {
        return elapsedMs;
    }
    
    public int getPageCount() {
        return pageCount;
    }
    
    public long getStartTime() {
        return startTime;
    }
    
    public long getEndTime() {
        return endTime;
    }
    
    public int getLimit() {
        return limit;
    }
    
    public void setSuccessCount(final int successCount) {
        this.successCount = successCount;
    }
    
    public void setErrorCode(final int errorCode) {
        this.errorCode = errorCode;
    }
    
    public void setElapsedMs(final long elapsedMs) {
        this.elapsedMs = elapsedMs;
    }
    
    public void setRetryCount(final int retryCount) {
        this.retryCount = retryCount;
    }
    
    public void setLimit(final int limit) {
        this.limit = limit;
    }
    
    public void setEndTime(final long endTime) {
        this.endTime = endTime;
    }
    
    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }
    
    public void setPageCount(final int pageCount) {
        this.pageCount = pageCount;
    }
    
    public void setTotalBytes(final long totalBytes) {
        this.totalBytes = totalBytes;
    }
    
    public void setFinished(final boolean finished) {
        this.finished = finished;
    }
}
