/*
 * Stand-in for the AMap search SDK's ShareSearch (not served): the walk-route share query that the
 * app's share engine takes.
 */
package com.amap.api.services.share;

import com.amap.api.services.core.LatLonPoint;

public class ShareSearch {
    public static class ShareFromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public ShareFromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class ShareWalkRouteQuery {
        private final ShareFromAndTo shareFromAndTo;
        private final int walkMode;

        public ShareWalkRouteQuery(ShareFromAndTo shareFromAndTo, int walkMode) {
            this.shareFromAndTo = shareFromAndTo;
            this.walkMode = walkMode;
        }

        public ShareFromAndTo getShareFromAndTo() {
            return shareFromAndTo;
        }

        public int getWalkMode() {
            return walkMode;
        }
    }
}
