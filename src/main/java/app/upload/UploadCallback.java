/*
 * Logs completion, resets the shared ByteGrid's rows, shuts down the executor held in its cells,
 * and drops ByteGrid.instance so a new no-argument ByteGrid can register again. Exceptions are
 * printed, and the call returns null.
 */
package app.upload;

import android.util.Log;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;

public final class UploadCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        if (ByteGrid.instance == null) {
            ByteGrid.instance = new ByteGrid();
        }
        ByteGrid grid = ByteGrid.instance;
        try {
            Log.e("xx", "上传完成");
            grid.rows = 0;
            if ((ExecutorService) grid.cells != null &&  !((ExecutorService) grid.cells).isShutdown()) {
                ((ExecutorService) grid.cells).shutdownNow();
            }
            grid.cells = null;
            ByteGrid.instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
