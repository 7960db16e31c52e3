package com.cydario.haiou;

import dalvik.system.DexFile;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

/**
 * The host's side of the APK's dex listing. ARouter's init (LogisticsCenter.init through ClassUtils) lists the
 * classes of the app's dex files to find its generated tables in com.alibaba.android.arouter.routes; on the JVM
 * there is no dex, so the listing is the class path's classes of that package (the app's tables and arouter-api's
 * own). Named in src/test/resources/robolectric.properties, so every test and the launcher have it.
 */
@Implements(DexFile.class)
public class ShadowDexFileEntries extends ShadowDexFile {
    static final String ROUTES = "com/alibaba/android/arouter/routes/";

    @Implementation
    protected static String[] getClassNameList(Object cookie) throws Exception {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> urls = ShadowDexFileEntries.class.getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) add(names, entries.nextElement().getName());
            } else {
                String[] files = new File(url.toURI()).list();
                for (String f : files == null ? new String[0] : files) add(names, ROUTES + f);
            }
        }
        return names.toArray(new String[0]);
    }

    private static void add(TreeSet<String> names, String path) {
        if (path.startsWith(ROUTES) && path.endsWith(".class") && path.indexOf('/', ROUTES.length()) < 0) {
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
