// Stand-in API/IM server (test scope): uploads and the files they keep.
package standin;

import com.google.gson.JsonObject;

final class ApiMisc {
    private ApiMisc() {}

    static void register(StandInServer srv) {
        Api.Router r = srv.router;
        r.post("upload", c -> upload(c, "upload"));
        r.post("uploadIdCard", c -> upload(c, "idCard"));
    }

    /** Keeps the multipart file and answers its address under files/. */
    static JsonObject upload(Api.Ctx c, String kind) {
        Store.Account me = c.me();
        Req.Part f = c.r.file();
        if (f == null || f.bytes.length == 0) throw Api.fail("请选择文件");
        String name = c.s.randomHex(8) + "_" + (f.fileName == null ? "file" : f.fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        String url = c.srv.baseUrl() + "files/" + name;
        JsonObject row = c.s.insert("files", J.obj("id", name, "userId", me.id, "kind", kind, "type", c.r.i("type", 0),
                "url", url, "size", f.bytes.length, "contentType", f.contentType));
        c.s.table("fileBytes").put(name, J.obj("id", name, "b64", java.util.Base64.getEncoder().encodeToString(f.bytes)));
        return J.obj("url", url, "path", url, "fileUrl", url, "name", name, "size", f.bytes.length, "id", J.str(row, "id"));
    }

    static byte[] file(StandInServer srv, String name) {
        synchronized (srv.store) {
            JsonObject row = srv.store.row("fileBytes", name);
            return row == null ? null : java.util.Base64.getDecoder().decode(J.str(row, "b64"));
        }
    }
}
