/*
 * Stand-in for the Tencent COS SDK's CosXmlServiceConfig (not served): region and connection
 * settings of a CosXmlService.
 */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;
    private final boolean https;
    private final int socketTimeout;
    private final int connectionTimeout;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        https = builder.https;
        socketTimeout = builder.socketTimeout;
        connectionTimeout = builder.connectionTimeout;
    }

    public String getRegion() {
        return region;
    }

    public static class Builder {
        private String region;
        private boolean https;
        private int socketTimeout;
        private int connectionTimeout;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setSocketTimeout(int socketTimeout) {
            this.socketTimeout = socketTimeout;
            return this;
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
