/*
 * Stand-in for com.loc.DegradePolicy, the AMap location SDK's host-degrade policy (internal; not
 * served): whether a request went to the main host, a fall-back host, or a fixed address.
 */
package com.loc;

public final class DegradePolicy {
    private DegradePolicy() {
    }

    public enum Type {
        FIRST_NONDEGRADE(0),
        NEVER_GRADE(1),
        DEGRADE_BYERROR(2),
        DEGRADE_ONLY(3),
        FIX_NONDEGRADE(4),
        FIX_DEGRADE_BYERROR(5),
        FIX_DEGRADE_ONLY(6);

        private final int code;

        Type(int code) {
            this.code = code;
        }

        public int code() {
            return code;
        }

        /** The request may still fall back to the degrade host. */
        public boolean canDegrade() {
            return this == FIRST_NONDEGRADE || this == FIX_NONDEGRADE;
        }

        /** The request went to the degrade host. */
        public boolean isDegraded() {
            return this == DEGRADE_BYERROR || this == DEGRADE_ONLY || this == FIX_DEGRADE_BYERROR || this == FIX_DEGRADE_ONLY;
        }

        /** The request was degraded because an earlier one failed. */
        public boolean degradesOnError() {
            return this == DEGRADE_BYERROR || this == FIX_DEGRADE_BYERROR;
        }

        /** The request goes to a fixed address instead of a host name. */
        public boolean usesFixedHost() {
            return code >= FIX_NONDEGRADE.code;
        }
    }
}
