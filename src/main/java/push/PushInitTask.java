/*
 * Runs one of two jobs chosen by action. Action 0 scans a dex file for entry names with a given
 * prefix, adds them to a shared set, and counts down a latch. Any other action performs push SDK
 * registration: it drops a request repeated within 5 seconds, then either refreshes an existing
 * registration or sends a new register request, and afterwards stamps the request time, schedules
 * a recurring job and updates sync stamps in the "mipush_extra" preferences. Failures inside each
 * branch's try block are logged, not thrown.
 */
package push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.e_2;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.f_2;
import com.xiaomi.mipush.sdk.h0_2;
import com.xiaomi.mipush.sdk.h_2;
import com.xiaomi.mipush.sdk.o;
import com.xiaomi.mipush.sdk.r0_2;
import com.xiaomi.mipush.sdk.w_2;
import com.xiaomi.mipush.sdk.x_2;
import com.xiaomi.push.af;
import com.xiaomi.push.ao;
import com.xiaomi.push.bc;
import com.xiaomi.push.cy;
import com.xiaomi.push.dd;
import com.xiaomi.push.de;
import com.xiaomi.push.ee;
import com.xiaomi.push.g_2;
import com.xiaomi.push.gg;
import com.xiaomi.push.gl;
import com.xiaomi.push.gq;
import com.xiaomi.push.gu;
import com.xiaomi.push.hf;
import com.xiaomi.push.hg;
import com.xiaomi.push.i_2;
import com.xiaomi.push.j_2;
import com.xiaomi.push.l_2;
import com.xiaomi.push.p;
import com.xiaomi.push.s_2;
import com.xiaomi.push.service.ah;
import com.xiaomi.push.service.aj;
import com.xiaomi.push.y_2;

import com.cydario.main.ui.viewmodel.RouteNavigator;

import dalvik.system.DexFile;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import logging.LogDelegate;
import logging.Logger2;

public final class PushInitTask implements Runnable {
   public final String appId;
   public final String appKey;
   /**
    * Extra and latch are typed Object because the actions use them differently: case 0 casts them
    * to Set and CountDownLatch, while the other branch treats extra as a String and only
    * null-checks latch.
    */
   public final int action;
   public final Object extra;
   public final Object latch;

   public PushInitTask(String appId, String appKey, HashSet extra, CountDownLatch latch, int action) {
      this.action = action;
      this.appId = appId;
      this.appKey = appKey;
      this.extra = extra;
      this.latch = latch;
   }

   @Override
   public void run() {
      int action = this.action;
      DexFile file = null;
      String appKey = this.appKey;
      String appId = this.appId;
      Object latch = this.latch;
      Object extra = this.extra;
      switch (action) {
      case 0:
         // appId holds the dex file path, appKey the prefix of the entries to collect
         try {
            // A path ending in ".zip" is loaded with DexFile.loadDex, using the same path plus
            // ".tmp" as output (for example "app.zip" becomes "app.zip.tmp"), while any other path
            // is opened directly.
            file = appId.endsWith(".zip") ? DexFile.loadDex(appId, appId.concat(".tmp"), 0) : new DexFile(appId);
            Enumeration<String> entries = file.entries();

            while (entries.hasMoreElements()) {
               String entry = entries.nextElement();
               if (entry.startsWith(appKey)) {
                  ((Set) extra).add(entry);
               }
            }
         } catch (Throwable error) {
            // An error ends the scan, but entries added before it stay in the set.
            Log.e("ARouter", "Scan map file in dex files made error.", error);
         } finally {
            // Closing the file and counting down both happen in finally, so the latch is released
            // once per run even when loading fails.
            if (file != null) {
               try {
                  file.close();
               } catch (Throwable ignored) {
               }
            }

            ((CountDownLatch) latch).countDown();
         }
         return;
      default:
         Context context = o.a;
         String extraValue = (String) extra;
         RouteNavigator.checkNotNull(latch);

         initialize:
         {
            try {
               Context applicationContext = context.getApplicationContext();
               int currentLevel = Logger2.logLevel;
               if (j_2.a(applicationContext)) {
                  Logger2.enabledForContext = true;
               }

               if (j_2.a()) {
                  Logger2.enabledGlobally = true;
               }

               Logger2.log("sdk_version = 6_0_1-C");
               ao.a(context).a_7();
               cy.a(context);
               if (s_2.a_7(o.a)) {
                  Context taskContext = o.a;
                  f_2 task = new f_2(taskContext, 1);
                  (new Thread(task)).start();
               }

               boolean envTypeChanged;
               // The stored env type (field i) is compared with y_2.a_6(). A difference forces a
               // full registration and also bypasses the 5-second check.
               if (((w_2) x_2.d(o.a).d).i != y_2.a_6()) {
                  envTypeChanged = true;
               } else {
                  envTypeChanged = false;
               }

               if (!envTypeChanged) {
                  SharedPreferences preferences = o.a.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
                  // A request within 5000 ms of last_reg_request is dropped after
                  // manager.n(manager.a()); the difference is absolute, and a missing stamp reads
                  // as -1, far outside the window. This return also skips the stamp written at the
                  // end of the method.
                  if (Math.abs(System.currentTimeMillis() - preferences.getLong("last_reg_request", -1L)) <= 5000L) {
                     r0_2 manager = r0_2.b(o.a);
                     manager.n(manager.a());
                     Logger2.warn("Could not send  register message within 5s repeatly .");
                     return;
                  }
               }

               // The refresh path needs an unchanged env type, stored credentials that w_2.a
               // accepts for this appId and appKey, and flag g set; any other case goes to the
               // full registration in the else branch.
               if (!envTypeChanged && ((w_2) x_2.d(o.a).d).a(appId, appKey) && ((w_2) x_2.d(o.a).d).g) {
                  // When e_2.x returns 1, o.f is called and the block is left before any stamping
                  // or scheduling happens.
                  if (1 == e_2.x(o.a)) {
                     o.f(null, "callback");
                     break initialize;
                  }

                  // Re-sends a register command whose single argument is x_2.d(o.a).p(), then
                  // calls manager.n(manager.a()).
                  ArrayList list = new ArrayList();
                  list.add(x_2.d(o.a).p());
                  MiPushCommandMessage message = e_2.t(ee.COMMAND_REGISTER.a_6, list, 0L, null, null, null);
                  e_2.G(o.a, message);
                  r0_2 manager = r0_2.b(o.a);
                  manager.n(manager.a());
                  x_2 config = x_2.d(o.a);
                  Context configContext = (Context) config.c;
                  // Client info is re-sent only when the current version name differs from the
                  // stored field e. The update carries the version name and code, the SDK version
                  // name and code, and deviceid when it is non-empty.
                  if (!TextUtils.equals(g_2.a(configContext, configContext.getPackageName()), ((w_2) config.d).e)) {
                     hf update = new hf();
                     update.b(x_2.d(o.a).e());
                     update.c(gq.ClientInfoUpdate.a_6);
                     update.a(aj.a());
                     HashMap<String, String> map = new HashMap<>();
                     update.a_11 = map;
                     Context versionContext = o.a;
                     map.put("app_version", g_2.a(versionContext, versionContext.getPackageName()));
                     Map<String, String> params = update.a_11;
                     Context codeContext = o.a;
                     params.put("app_version_code", Integer.toString(g_2.a_6(codeContext, codeContext.getPackageName())));
                     update.a_11.put("push_sdk_vn", "6_0_1-C");
                     update.a_11.put("push_sdk_vc", Integer.toString(60001));
                     String deviceId = ((w_2) x_2.d(o.a).d).f;
                     if (!TextUtils.isEmpty(deviceId)) {
                        update.a_11.put("deviceid", deviceId);
                     }

                     r0_2.b(o.a).g(update, gg.Notification, false, null);
                     r0_2.b(o.a).d(o.a);
                  }

                  // The flag is read with default false and set right after the h_2 thread starts,
                  // so the thread starts at most once while the preference is kept.
                  if (!l_2.a(o.a, "update_devId", false)) {
                     h_2 task = new h_2(1);
                     (new Thread(task)).start();
                     l_2.a_6(o.a, "update_devId", true);
                  }

                  if (r0_2.b(o.a).l()) {
                     SharedPreferences preferences = o.a.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
                     // Offline-message pulls need r0_2.l() to be true and are limited to one per
                     // 300000 ms (5 minutes); the stamp is written only after a pull is sent.
                     if (Math.abs(System.currentTimeMillis() - preferences.getLong("last_pull_notification", -1L)) > 300000L) {
                        hf pull = new hf();
                        pull.b(x_2.d(o.a).e());
                        pull.c(gq.PullOfflineMessage.a_6);
                        pull.a(aj.a());
                        pull.a(false);
                        r0_2 pullManager = r0_2.b(o.a);
                        gg type = gg.Notification;
                        Context managerContext = pullManager.b;
                        pullManager.h(pull, type, false, true, null, false, managerContext.getPackageName(), x_2.d(managerContext).e(), true, true, "com.xiaomi.mipush.SEND_MESSAGE");
                        SharedPreferences.Editor editor = o.a.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE).edit();
                        editor.putLong("last_pull_notification", System.currentTimeMillis());
                        p.a(editor);
                     }
                  }
               } else {
                  // The new env type is stored both in field i and under "envType" via commit, so
                  // the next run finds it unchanged. appId, appKey and the new token are saved via
                  // h before the request is built.
                  String randomToken = bc.a(6);
                  x_2.d(o.a).f();
                  x_2 config = x_2.d(o.a);
                  int envType = y_2.a_6();
                  ((w_2) config.d).i = envType;
                  x_2.c((Context) config.c).edit().putInt("envType", envType).commit();
                  x_2.d(o.a).h(appId, appKey, randomToken);
                  com.xiaomi.mipush.sdk.p.a().f("com.xiaomi.xmpushsdk.tinydataPending.appId");
                  o.g(o.a);
                  r0_2.b(context).c(-1, 0);
                  hg register = new hg();
                  register.a(aj.b());
                  register.b(appId);
                  register.e(appKey);
                  register.d(o.a.getPackageName());
                  register.f(randomToken);
                  Context versionContext = o.a;
                  register.c(g_2.a(versionContext, versionContext.getPackageName()));
                  Context codeContext = o.a;
                  register.b(g_2.a_6(codeContext, codeContext.getPackageName()));
                  register.h("6_0_1-C");
                  register.a(60001);
                  register.a(gu.Init);
                  // Optional fields are added as follows: extraValue only when non-empty, the i_2
                  // pair only when j_2.d() is false and i_2.c yields text, and the number only
                  // when it is non-negative.
                  if (!TextUtils.isEmpty(extraValue)) {
                     register.g(extraValue);
                  }

                  if (!j_2.d()) {
                     String value = i_2.c(o.a);
                     if (!TextUtils.isEmpty(value)) {
                        register.i(bc.a(value) + "," + i_2.e(o.a));
                     }
                  }

                  int number = i_2.a();
                  if (number >= 0) {
                     register.c(number);
                  }

                  r0_2.b(o.a).e(register, envTypeChanged);
                  o.a.getSharedPreferences("mipush_extra", 4).getBoolean("mipush_registed", true);
               }

               // Both paths reach this point. The stamp read by the 5-second check is written
               // here, then an h0_2 job is scheduled with a frequency from ah's config (default
               // 86400) and 5.
               SharedPreferences.Editor editor = o.a.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE).edit();
               editor.putLong("last_reg_request", System.currentTimeMillis());
               p.a(editor);
               int frequency = ah.a(o.a).a(gl.OcVersionCheckFrequency.a(), 86400);
               af scheduler = af.a(o.a);
               Context jobContext = o.a;
               h0_2 job = new h0_2();
               job.c = jobContext;
               scheduler.a(job, frequency, 5);
               o.w(o.a);
               o.n(o.a);
               syncInfo(o.a);
               // Unless the app's own package is the one named here, a user logger, if set, is
               // wrapped in a dd writer, and the log level is set to 2 in either case.
               if (!o.a.getPackageName().equals("com.xiaomi.xmsf")) {
                  LogDelegate delegate = Logger2.userLogger;
                  if (delegate != null) {
                     Context delegateContext = o.a;
                     Logger2.userLogger = delegate;
                     de target = de.a(delegateContext);
                     Logger2.writer = new dd(delegate, target);
                  }

                  Logger2.logLevel = 2;
               }

               o.o(context);
               return;
            } catch (Throwable error) {
               Logger2.logError(error);
               return;
            }
         }

         // only reached when the callback check above returns instead of throwing
         throw null;
      }
   }

   /**
    * Stamps when the client info was last synced; the SDK re-syncs after the configured interval
    * (two weeks unless the online config says otherwise). The sync itself talks to the push
    * server, which the stand-in has not, so only the stamp is kept.
    */
   private static void syncInfo(Context context) {
      // Stamps here are in seconds, and a missing stamp or one older than the configured interval
      // is replaced. With the default 1209600, a stamp from 15 days ago (1296000 s) is replaced,
      // while one from 10 days ago (864000 s) is kept.
      SharedPreferences preferences = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
      long lastSync = preferences.getLong("last_sync_info", -1L);
      long nowSeconds = System.currentTimeMillis() / 1000L;
      long interval = ah.a(context).a(gl.SyncInfoFrequency.a(), 1209600);
      if (lastSync == -1L || Math.abs(nowSeconds - lastSync) > interval) {
         preferences.edit().putLong("last_sync_info", nowSeconds).commit();
      }
   }
}
