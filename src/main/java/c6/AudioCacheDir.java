package c6;

import android.text.TextUtils;

import com.velretia.socket.common.FileCache;
import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.xmpp.ConfigOptions;

import java.io.File;

public abstract class AudioCacheDir {
    /**
     * Read once when the class loads, so later changes to the app cache dir are not seen here.
     */
    public static String appCacheDir = UIKitImpl.INSTANCE.getAppCacheDir();

    /**
     * get audio dir
     * use the app cache dir if it is a writable directory, otherwise the audio file of the current session
     * @return audioDir
     */
    public static File getAudioDir() {
        String appCacheDir = AudioCacheDir.appCacheDir;
        if (!TextUtils.isEmpty(appCacheDir)) {
            //app cache dir
            File result = new File(appCacheDir);
            // A null or empty path, or one that is not a writable directory, falls through to the
            // session audio file.
            if (result.isDirectory() && result.canWrite()) {
                return result;
            }
        }

        //audio file of the current session
        return FileCache.INSTANCE.getAudioFile(ConfigOptions.INSTANCE.getCurrentSessionId());
    }

}
