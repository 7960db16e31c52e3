package com.cydario.haiou;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydario.commonlib.helper.ext.ConfigExtKt;
import com.cydario.commonlib.helper.ext.UserExtKt;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;
import com.cydario.commonlib.TestKeyStore;
import com.cydario.commonlib.TestStart;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): {@code mvn -q test-compile exec:java}. Starts the API/IM stand-in, boots App (the
 * manifest's Application) under Robolectric from the real manifest and resources, stores the debug host setting that
 * points the app at the stand-in (prefs app_sp_name: dev_host_type 1, dev_host = its URL, what the debug host dialog
 * stores), starts the LAUNCHER activity and lets the app go where it goes: the screens and services it starts are
 * started in turn, the main looper and the clock run along with real time. Then it prints the visible texts of the
 * screen on top (and of its dialogs) and saves a PNG of it (NATIVE graphics).
 * <ul>
 * <li>-Dlaunch.seconds=8: how long the app runs before each look;</li>
 * <li>-Dlaunch.agree=true: the privacy consent was given on an earlier start (else the first-start consent shows);</li>
 * <li>-Dlaunch.click=easy_dialog_positive_btn,...: then clicks these views (resource ids), letting the app run after
 * each;</li>
 * <li>-Dlaunch.route=/sign/Login: then opens this screen by its route, as the app does (ARouter); implies
 * launch.agree;</li>
 * <li>-Dlaunch.png=target/screen.png ("" for none).</li>
 * </ul>
 * Not a *Test class, so Surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class Launch {
    private static volatile boolean done;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", System.getProperty("robolectric.usePreinstrumentedJars", "false"));
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!done) System.out.println("the app ended its process");
        }));
        Result r = new JUnitCore().run(Request.method(Launch.class, "run"));
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        done = true;
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private final List<Activity> screens = new ArrayList<>();
    private Application app;

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // what a device has and the JVM lacks (the Android VM's name, an Android id, the app's signature, the key store
        // the device key is made in), the config an earlier start stored (the API's answers are read with its key), and
        // the debug host pointing at the stand-in
        TestStart.INSTANCE.appStarted(server.baseUrl());
        // that earlier start was against this stand-in: the config kept is the one it serves (sys/config's data)
        try (okhttp3.Response config = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url(server.baseUrl() + "sys/config").build()).execute()) {
            ConfigExtKt.putUserConfig(com.google.gson.JsonParser.parseString(config.body().string())
                    .getAsJsonObject().get("data").getAsString());
        }
        TestKeyStore.INSTANCE.install();
        System.out.println("Application: " + app.getClass().getName() + ", API stand-in: " + server.baseUrl());
        String route = System.getProperty("launch.route", "");
        if (Boolean.getBoolean("launch.agree") || !route.isEmpty()) {
            UserExtKt.putIsAgreePool(true);
        }
        long millis = (long) (Double.parseDouble(System.getProperty("launch.seconds", "8")) * 1000);

        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        run(millis);
        for (String id : System.getProperty("launch.click", "").split(",")) {
            if (id.isEmpty()) continue;
            View v = find(id);
            // a disabled view takes no tap on a device, so it is not clicked
            System.out.println("click " + id + ": " + (v == null ? "not found" : !v.isEnabled() ? "disabled" : v.performClick()));
            run(millis);
        }
        if (!route.isEmpty()) {
            Object result = ARouter.getInstance().build(route).navigation(top());
            if (result instanceof DialogFragment && top() instanceof FragmentActivity) {
                ((DialogFragment) result).show(((FragmentActivity) top()).getSupportFragmentManager(), route);
            }
            System.out.println("route " + route + ": " + (result == null ? "started" : result.getClass().getName()));
            run(millis);
        }
        Activity top = top();
        if (top == null) {
            System.out.println("no screen left open");
            return;
        }
        System.out.println("Activity: " + top.getClass().getName());
        dump(top.getWindow().getDecorView(), "");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                System.out.println("Dialog: " + d.getClass().getName());
                dump(d.getWindow().getDecorView(), "  ");
            }
        }
        String png = System.getProperty("launch.png", "target/screen.png");
        if (!png.isEmpty()) save(top, png);
        server.stop();
    }

    /** Lets the app run for millis: the main looper and its clock, and the screens and services it starts. */
    private void run(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) start(next);
            while ((next = shadowOf(app).getNextStartedService()) != null) startService(next);
        }
    }

    private void start(Intent intent) {
        Class<?> cls = component(intent, app.getPackageManager().resolveActivity(intent, 0));
        if (cls == null || !Activity.class.isAssignableFrom(cls)) {
            System.out.println("started outside the app: " + intent);
            return;
        }
        System.out.println("screen: " + cls.getName());
        screens.add(Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get());
    }

    private void startService(Intent intent) {
        Class<?> cls = component(intent, app.getPackageManager().resolveService(intent, 0));
        if (cls == null || !Service.class.isAssignableFrom(cls)) return;
        System.out.println("service: " + cls.getName());
        Robolectric.buildService(cls.asSubclass(Service.class), intent).create().startCommand(0, 1);
    }

    private static Class<?> component(Intent intent, ResolveInfo resolved) {
        ComponentName c = intent.getComponent();
        String name = c != null ? c.getClassName()
                : resolved == null ? null
                : resolved.activityInfo != null ? resolved.activityInfo.name : resolved.serviceInfo.name;
        try {
            return name == null ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The screen on top: the last one started that is still open. */
    private Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing() && !screens.get(i).isDestroyed()) return screens.get(i);
        }
        return null;
    }

    private View find(String id) {
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) roots.add(0, d.getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        for (View root : roots) {
            View v = root.findViewById(res);
            if (v != null) return v;
        }
        return null;
    }

    private void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = "";
            try {
                if (v.getId() > 0) id = " #" + app.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
            }
            System.out.println(indent + v.getClass().getSimpleName() + id + ": \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent);
        }
    }

    /** The screen, with its dialogs drawn over it where their windows sit. */
    private static void save(Activity top, String png) throws Exception {
        View root = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            View w = d.getWindow().getDecorView();
            int gravity = d.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int y = gravity == Gravity.BOTTOM ? root.getHeight() - w.getHeight()
                    : gravity == Gravity.TOP ? 0 : (root.getHeight() - w.getHeight()) / 2;
            canvas.save();
            canvas.translate((root.getWidth() - w.getWidth()) / 2f, y);
            w.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }
}
