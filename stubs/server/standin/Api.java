// Stand-in API/IM server (test scope): routing of API paths to handlers, the request context, and API errors.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Api {
    private Api() {}

    interface Handler {
        Object handle(Ctx c) throws Exception;
    }

    /** An answer with a non-zero code; the app reads code and msg (BaseRepository.executeResponse). */
    static final class Error extends RuntimeException {
        final int code;

        Error(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Error fail(String msg) {
        return new Error(1, msg);
    }

    /** What one request may touch: the request, the store, the IM hub, and the caller's session. */
    static final class Ctx {
        final Req r;
        final Store s;
        final StandInServer srv;

        Ctx(Req r, Store s, StandInServer srv) {
            this.r = r;
            this.s = s;
            this.srv = srv;
        }

        ImHub im() {
            return srv.im;
        }

        /** The caller, from the "token" header; code 401 (the app's "log in again") without a valid one. */
        Store.Account me() {
            Store.Account a = meOrNull();
            if (a == null) throw new Error(401, "登录已失效，请重新登录");
            return a;
        }

        Store.Account meOrNull() {
            return s.byToken(r.header("token"));
        }

        /** The user named by the request (any of names), or the caller when none is named. */
        Store.Account userParam(String... names) {
            String id = r.p(names);
            if (id == null || id.isBlank()) return me();
            Store.Account a = s.find(id);
            if (a == null) throw fail("用户不存在");
            return a;
        }

        Store.Group group(String... names) {
            String id = r.p(names.length == 0 ? new String[] {"groupId", "id"} : names);
            Store.Group g = id == null ? null : s.groups.get(id);
            if (g == null) throw fail("群不存在");
            return g;
        }

        Store.Group groupManaged(String... names) {
            Store.Group g = group(names);
            if (!g.isManager(me().id)) throw fail("没有权限");
            return g;
        }
    }

    /** Method + path table; a path segment "{x}" matches any one segment and is handed over as parameter x. */
    static final class Router {
        private final Map<String, Handler> exact = new LinkedHashMap<>();
        private final List<Object[]> patterns = new ArrayList<>();

        Router on(String method, String path, Handler h) {
            if (path.contains("{")) patterns.add(new Object[] {method, path.split("/"), h});
            else exact.put(method + " " + path, h);
            return this;
        }

        Router get(String path, Handler h) {
            return on("GET", path, h);
        }

        Router post(String path, Handler h) {
            return on("POST", path, h);
        }

        Router put(String path, Handler h) {
            return on("PUT", path, h);
        }

        Router delete(String path, Handler h) {
            return on("DELETE", path, h);
        }

        /** The same handler for several methods. */
        Router any(String path, Handler h, String... methods) {
            for (String m : methods) on(m, path, h);
            return this;
        }

        Handler find(Req r) {
            Handler h = exact.get(r.method + " " + r.path);
            if (h != null) return h;
            String[] segs = r.path.split("/");
            for (Object[] p : patterns) {
                String[] t = (String[]) p[1];
                if (!r.method.equals(p[0]) || t.length != segs.length) continue;
                boolean ok = true;
                Map<String, String> vars = new LinkedHashMap<>();
                for (int i = 0; i < t.length && ok; i++) {
                    if (t[i].startsWith("{")) vars.put(t[i].substring(1, t[i].length() - 1), segs[i]);
                    else ok = t[i].equals(segs[i]);
                }
                if (ok) {
                    r.pathParams.putAll(vars);
                    return (Handler) p[2];
                }
            }
            return null;
        }

        int size() {
            return exact.size() + patterns.size();
        }

        /** "METHOD path" of every route. */
        List<String> routes() {
            List<String> out = new ArrayList<>(exact.keySet());
            for (Object[] p : patterns) out.add(p[0] + " " + String.join("/", (String[]) p[1]));
            return out;
        }
    }

    /** An answer sent as it is, without the {code, msg, data} envelope (the AMap web-service paths). */
    static final class Raw {
        final JsonObject body;

        Raw(JsonObject body) {
            this.body = body;
        }
    }

    /** The data of an answer that carries nothing more than success. */
    static JsonObject ok() {
        return new JsonObject();
    }
}
