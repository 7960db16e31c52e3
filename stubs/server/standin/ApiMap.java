// Stand-in API/IM server (test scope): the AMap web-service paths that the AMap search stand-in asks on this host
// (v3/place/text, v3/place/around, v3/weather/weatherInfo), answered in AMap's own JSON from the places and
// weather the server holds - the seeded ones and the locations users shared.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ApiMap {
    private ApiMap() {}

    static void register(StandInServer srv) {
        Api.Router r = srv.router;
        r.get("v3/place/text", c -> places(c, false));
        r.get("v3/place/around", c -> places(c, true));
        r.get("v3/weather/weatherInfo", c -> {
            String city = c.r.or("city", "");
            JsonArray lives = new JsonArray();
            for (JsonObject w : c.s.table("weather").values()) {
                if (city.equals(J.str(w, "city")) || city.equals(J.str(w, "adcode"))) lives.add(w.deepCopy());
            }
            if (lives.isEmpty()) return new Api.Raw(J.obj("status", "0", "info", "INVALID_PARAMS", "infocode", "20000"));
            return new Api.Raw(J.obj("status", "1", "info", "OK", "infocode", "10000", "count", "1", "lives", lives));
        });
    }

    private static Api.Raw places(Api.Ctx c, boolean around) {
        String kw = c.r.or("keywords", "");
        String city = c.r.or("city", "");
        double[] at = around ? point(c.r.or("location", "")) : null;
        int radius = c.r.i("radius", 3000);
        List<JsonObject> hits = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(c.s.table("place").values());
        for (JsonObject sl : c.s.table("sharedLocation").values()) {
            String loc = J.str(sl, "location", J.str(sl, "x", "") + "," + J.str(sl, "y", ""));
            if (point(loc) != null) all.add(J.obj("id", "share" + J.str(sl, "id"), "name", J.str(sl, "name", J.str(sl, "title", "共享位置")),
                    "address", J.str(sl, "address", ""), "location", loc, "pname", "", "cityname", "", "adname", "", "type", "共享位置"));
        }
        for (JsonObject p : all) {
            if (!kw.isEmpty() && !J.str(p, "name", "").contains(kw) && !J.str(p, "address", "").contains(kw) && !J.str(p, "type", "").contains(kw)) continue;
            if (!around && !city.isEmpty() && !J.str(p, "cityname", "").contains(city) && !J.str(p, "adcode", "").equals(city)) continue;
            JsonObject o = p.deepCopy();
            if (at != null) {
                double[] pt = point(J.str(p, "location", ""));
                if (pt == null) continue;
                double d = meters(at[1], at[0], pt[1], pt[0]);
                if (d > radius) continue;
                o.addProperty("distance", String.valueOf(Math.round(d)));
            }
            hits.add(o);
        }
        if (at != null) hits.sort((a, b) -> Double.compare(Double.parseDouble(J.str(a, "distance")), Double.parseDouble(J.str(b, "distance"))));
        int size = Math.max(1, c.r.i("offset", 20));
        int page = Math.max(1, c.r.i("page", 1));
        return new Api.Raw(J.obj("status", "1", "info", "OK", "infocode", "10000", "count", String.valueOf(hits.size()),
                "pois", Store.page(hits, page, size)));
    }

    /** "lng,lat" to {lng, lat}, or null. */
    private static double[] point(String s) {
        String[] p = s.split(",");
        if (p.length != 2) return null;
        try {
            return new double[] {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000.0, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
