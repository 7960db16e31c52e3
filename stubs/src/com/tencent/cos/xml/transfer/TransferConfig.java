/*
 * Stand-in for the Tencent COS SDK's TransferConfig (not served): a TransferManager's settings (none
 * matter to the stand-in).
 */
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
