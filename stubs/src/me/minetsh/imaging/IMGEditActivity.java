/*
 * Stand-in for the image editor's IMGEditActivity (me.minetsh.imaging; not served, UI). It opens no
 * editor: the image (extra IMAGE_URI) is saved unchanged into IMAGE_SAVE_PATH (a folder, or the file
 * to write) and answered as RESULT_OK with MediaStore.EXTRA_OUTPUT = the saved file, as when the user
 * presses done without edits; an unreadable image answers RESULT_CANCELED.
 */
package me.minetsh.imaging;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IMGEditActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra("IMAGE_URI");
        String savePath = getIntent().getStringExtra("IMAGE_SAVE_PATH");
        File out = null;
        if (source != null && savePath != null) {
            File target = new File(savePath);
            if (target.isDirectory() || savePath.endsWith("/")) {
                target.mkdirs();
                target = new File(target, "IMG_EDIT_" + System.currentTimeMillis() + ".jpg");
            }
            try (InputStream in = getContentResolver().openInputStream(source);
                 OutputStream os = new FileOutputStream(target)) {
                if (in == null) {
                    throw new IOException("no stream for " + source);
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                }
                out = target;
            } catch (IOException | SecurityException e) {
                out = null;
            }
        }
        if (out != null) {
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
