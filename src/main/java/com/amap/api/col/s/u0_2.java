/*
 * Runs one of nineteen unrelated deferred actions, chosen by the integer type in field b, against
 * the target object held in field c. Each instance is built with the target and type together and
 * handed to a thread, handler or view to run later. The type fixes how c is cast, so the two must
 * match or run() throws ClassCastException. Some cases reschedule themselves: case 17 posts this
 * same instance again on every run, and cases 7 and 8 post a runnable held by their target.
 */
package com.amap.api.col.s;

import android.content.Context;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import animation.AnimationController;
import animation.InvocationHandlerAdapter;
import animation.InvocationHandlerImpl2;
import app.camera2.CameraUiUpdater;
import comparators.SortComparator;
import disposal.StreamDisposer;
import holders.ResourceHolder;
import logging.Logger2;
import recording.RecordingConfig;
import releasable.ReleasableResource;
import signal.GateHolder;
import streams.StreamEntry;
import streams.StreamGroup;
import sync.Gate;
import taskqueue.QueueTask;
import taskqueue.TaskQueueWorker;

import com.amap.api.services.core.AMapException;
import com.velretia.socket.uikit.record.AudioRecorder$Status;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.stx.xhb.androidx.XBanner;
import com.xiaomi.mipush.sdk.NotificationClickedActivity;
import com.xiaomi.push.gg;
import com.xiaomi.push.gk;
import com.xiaomi.push.hf;
import com.xiaomi.push.service.az;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;
import com.cydario.commonlib.helper.logger.LogUtilBase;
import com.cydario.commonlib.widget.flexible.FlexibleLayout;
import com.cydario.commonlib.widget.spinner.NiceSpinner;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class u0_2 implements Runnable {
    /**
     * Type code that run() switches on; 0 to 18 select a specific case and any other value falls
     * through to the default spinner action.
     */
    public int b;
    /**
     * Target of the action, which run() casts to the class its case expects; for type 11 it is a
     * WeakReference rather than the banner itself.
     */
    public final Object c;

    /**
     * The caller must pass a target whose class matches what run() casts to for this type.
     */
    public u0_2(Object target, int type) {
        this.b = type;
        this.c = target;
    }

    /**
     * The type argument is ignored and the instance always gets type 11 from the single-argument
     * constructor.
     */
    public u0_2(XBanner banner, int type) {
        this(banner);
    }

    /**
     * The banner is held weakly, so a pending auto-scroll post does not keep a discarded banner
     * from being garbage collected.
     */
    public u0_2(XBanner banner) {
        this.b = 11;
        this.c = new WeakReference<>(banner);
    }

    @Override
    public final void run() {
        // Every case returns on its own, so no case falls through into the next.
        switch (this.b) {
            case 0: {
                x0 task = (x0) this.c;
                // The message is obtained before the work runs so a reply is still sent if the
                // call throws; arg1 and obj are fixed and only what changes with the outcome.
                Message message = task.d.obtainMessage();
                message.arg1 = 8;
                message.obj = task.a;
                try {
                    x0.b(task);
                    // 1000 is the success result code; on an AMapException its own error code
                    // replaces it.
                    message.what = 1000;
                } catch (AMapException e) {
                    message.what = e.getErrorCode();
                    s5_2.h(e, "NearbySearch", "clearUserInfoAsyn");
                } finally {
                    // Sent from finally, so the handler hears of both success and failure, but
                    // only if one is set.
                    Handler handler = task.d;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                }
                return;
            }
            case 1: {
                com.bumptech.glide.r_2 target = (com.bumptech.glide.r_2) this.c;
                target.d.h(target);
                return;
            }
            case 2: {
                TaskQueueWorker worker = (TaskQueueWorker) this.c;
                // The thread keeps taking and executing queued tasks until it is interrupted; an
                // interrupt restores the flag and ends the loop.
                while (true) {
                    try {
                        worker.execute((QueueTask) worker.queue.remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 3: {
                // Marks every entry closed, disposes each one that still has a disposer, and
                // clears its disposer and source so disposal happens once per entry.
                StreamGroup group = (StreamGroup) this.c;
                StreamEntry[] entries = group.entries;
                int length = entries.length;
                for (int index = 0; index < length; index++) {
                    StreamEntry streamEntry = entries[index];
                    streamEntry.setClosed(true);
                    StreamDisposer disposer = streamEntry.disposer;
                    if (disposer != null) {
                        disposer.dispose(streamEntry.token);
                        streamEntry.disposer = null;
                        streamEntry.source = null;
                    }
                }
                // After the entries, the group's shared resource is released once and the holder's
                // reference and tag are both cleared.
                ResourceHolder resourceHolder = group.resources;
                ReleasableResource releasableResource = (ReleasableResource) resourceHolder.resource;
                if (releasableResource != null) {
                    releasableResource.release();
                    resourceHolder.resource = null;
                }
                resourceHolder.tag = null;
                return;
            }
            case 4: {
                RecordingConfig recordingConfig = (RecordingConfig) this.c;
                // One buffer is reused for every read; bufferSize is copied locally so the bounds
                // check below uses the size the buffer was allocated with.
                int bufferSize = recordingConfig.bufferSize;
                byte[] buffer = new byte[bufferSize];
                FileOutputStream fileOutputStream = null;
                try {
                    // The file is opened in append mode. If opening fails the stream stays null
                    // and the loop still reads audio until the status changes, but writes nothing.
                    fileOutputStream = new FileOutputStream(recordingConfig.path, true);
                } catch (FileNotFoundException e) {
                    LogUtilBase.INSTANCE.e("AudioRecorder", e.getMessage());
                }

                // Reading stops when the status leaves STATUS_START or the recorder reference is
                // cleared.
                while (recordingConfig.status == AudioRecorder$Status.STATUS_START) {
                    AudioRecord audioRecord = recordingConfig.audioRecord;
                    if (audioRecord == null) {
                        break;
                    }
                    int readSize = audioRecord.read(buffer, 0, recordingConfig.bufferSize);
                    // -3 is AudioRecord.ERROR_INVALID_OPERATION; error codes, empty reads and
                    // reads larger than the buffer are skipped.
                    if (-3 != readSize && fileOutputStream != null && readSize > 0 && readSize <= bufferSize) {
                        try {
                            // The short view is backed by the byte array, so put() rewrites the
                            // samples in place and the same bytes are then written to the file.
                            ShortBuffer shortBuffer = ByteBuffer.wrap(buffer, 0, readSize)
                                    .order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                            int sum = 0;
                            for (int index = 0; index < shortBuffer.limit(); index++) {
                                short sample = shortBuffer.get(index);
                                // amplify three times, compressing everything above 0.75 of full scale
                                double level = Math.abs(sample) * 1.0 / 32768.0 * 3.0;
                                // Example: sample 4096 gives level 0.375 and becomes 12288; sample
                                // 16384 gives 1.5, compressed to 0.75/9+0.75 ≈ 0.833, so 27306;
                                // full scale 32767 maps to about 0.99999, giving 32767.
                                if (level > 0.75) {
                                    level = (level - 0.75) / 9.0 + 0.75;
                                }
                                int amplified = (int) (level * 32768.0);
                                // The sign is restored from the original sample; amplified is at
                                // most 32768, which fits only as -32768, the result for sample
                                // -32768.
                                shortBuffer.put((short) (sample >= 0 ? amplified : -amplified));
                                sum += amplified;
                            }

                            if (readSize > 0) {
                                // The stored volume is the mean of the amplified magnitudes over
                                // all samples in this read.
                                int volume = recordingConfig.lastVolume = sum / shortBuffer.limit();
                                LogUtilBase.INSTANCE.i("AudioRecorder",
                                        "writeDataTOFile: volumn -- " + volume + " / lastvolumn -- " + recordingConfig.lastVolume);
                            }

                            // Writes exactly the bytes read this time, now holding the amplified
                            // samples.
                            fileOutputStream.write(buffer, 0, readSize);
                        } catch (IOException e) {
                            LogUtilBase.INSTANCE.e("AudioRecorder", e.getMessage());
                        }
                    }
                }

                // The stream is closed once, after the loop ends.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        LogUtilBase.INSTANCE.e("AudioRecorder", e.getMessage());
                    }
                }
                return;
            }
            case 5: {
                Gate gate = ((GateHolder) this.c).gate;
                // Holds the gate's lock while flipping the flags so waiters see a consistent state
                // when notifyAll wakes them.
                Object lock = gate.lock;
                synchronized (lock) {
                    // Only the first run releases the gate; later runs find released set and do
                    // nothing, so onReleased runs once.
                    if (!gate.released) {
                        gate.released = true;
                        gate.notified = true;
                        gate.lock.notifyAll();
                        gate.onReleased();
                    }
                }
                return;
            }
            case 6:
                try {
                    com.loc.r2_2 client = (com.loc.r2_2) this.c;
                    // Both fields d and f must be set; any Throwable, including a failed cast, is
                    // caught and reported with fixed tags.
                    if (client.f != null && client.d != null) {
                        com.loc.d3_2 cacheWriter = client.d;
                        boolean pending = cacheWriter.o;
                        ArrayList cacheEntries = cacheWriter.c;
                        // Flag o decides whether e(true) runs on the writer before its list c is
                        // handed to w.
                        if (pending) {
                            cacheWriter.e(true);
                        }
                        com.loc.w0_2.w(cacheEntries);
                    }
                } catch (Throwable e) {
                    com.loc.r3_2.f(e, "cl", "upwr");
                }
                return;
            case 7: {
                com.loc.u2_2 logCache = (com.loc.u2_2) this.c;
                // Nothing happens, not even rescheduling, unless flag b is set; flag f decides
                // whether the map is pruned and written this round.
                if (logCache.b) {
                    if (logCache.f) {
                        com.loc.x2_2 cacheConfig = (com.loc.x2_2) logCache;
                        // Field h picks the limits: 0 means at most 100 entries kept up to 120000
                        // ms, any other value 1000 entries kept up to 60000 ms.
                        long maxSize = cacheConfig.h == 0 ? 100 : 1000;
                        ConcurrentHashMap entries = logCache.c;
                        if (maxSize > 0L) {
                            entries.size();
                            long maxAge = cacheConfig.h == 0 ? 120000 : 60000;
                            if (maxAge > 0L) {
                                // drop entries older than the allowed age
                                long now = SystemClock.elapsedRealtime();
                                Iterator iterator = entries.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    long age = now
                                            - ((com.loc.t2_2) entries.get(((Map.Entry) iterator.next()).getKey())).c;
                                    // Age is measured on the elapsedRealtime clock against each
                                    // entry's field c, so it is unaffected by wall-clock changes.
                                    if (age > (cacheConfig.h == 0 ? 120000 : 60000)) {
                                        iterator.remove();
                                    }
                                }
                            }
                            if (entries.size() > (cacheConfig.h == 0 ? 100 : 1000)) {
                                // keep only the first entries in sorted order
                                ArrayList keys = new ArrayList<>(entries.keySet());
                                // The comparator decides which keys come first; after sorting,
                                // every key at or beyond the limit index is removed, e.g. 130 keys
                                // with limit 100 drop the last 30.
                                Collections.sort(keys, new SortComparator(logCache, 2));
                                long limit = cacheConfig.h == 0 ? 100 : 1000;
                                for (int index = (int) limit; index < keys.size(); index++) {
                                    entries.remove(keys.get(index));
                                }
                            }
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        // Each remaining entry becomes the line key,a,b,c, which is UTF-8 encoded,
                        // transformed with field e, and appended one per line.
                        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                            String line = (String) entry.getKey() + "," + ((com.loc.t2_2) entry.getValue()).a + ","
                                    + ((com.loc.t2_2) entry.getValue()).b + ","
                                    + ((com.loc.t2_2) entry.getValue()).c;
                            try {
                                stringBuilder.append(com.loc.r4_2.c(com.loc.e3_2.c(line.getBytes("UTF-8"), logCache.e)) + "\n");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        String content = stringBuilder.toString();
                        // The transformed text is passed to v0_2.j with field a only when at least
                        // one line was produced.
                        if (!TextUtils.isEmpty(content)) {
                            com.loc.v0_2.j(logCache.a, content);
                        }
                        // Clearing f means the next run skips pruning and writing until f is set
                        // again elsewhere.
                        logCache.f = false;
                    }
                    Handler handler = logCache.d;
                    if (handler != null) {
                        // Posts runnable g again after 60 seconds, keeping the cycle going as long
                        // as a handler exists and b stays set.
                        handler.postDelayed(logCache.g, 60000L);
                    }
                }
                return;
            }
            case 8: {
                com.loc.c3_2 logBuffer = (com.loc.c3_2) this.c;
                // Same cycle as case 7, but it runs while flag c is clear and writes every
                // buffered item in list order without pruning.
                if (!logBuffer.c) {
                    if (logBuffer.f) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (com.loc.b3_2 item : (LinkedList<com.loc.b3_2>) logBuffer.a) {
                            try {
                                stringBuilder.append(com.loc.r4_2.c(com.loc.e3_2.c(item.a().getBytes("UTF-8"), logBuffer.e))
                                        + "\n");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        String content = stringBuilder.toString();
                        if (!TextUtils.isEmpty(content)) {
                            com.loc.v0_2.j(logBuffer.b, content);
                        }
                        // Cleared so an unchanged buffer is not written again on the next cycle.
                        logBuffer.f = false;
                    }
                    Handler handler = logBuffer.d;
                    if (handler != null) {
                        handler.postDelayed(logBuffer.g, 60000L);
                    }
                }
                return;
            }
            case 9: {
                // Starts from the stored keyboard height; some branches below reuse this variable
                // for a computed overlap.
                int offset = com.lxj.xpopup.util.XPopupUtils.correctKeyboardHeight;
                BasePopupView popupView = (BasePopupView) this.c;
                com.lxj.xpopup.core.PopupInfo popupInfo = popupView.popupInfo;
                // Only acts when the popup's info object has flag l set and the popup is not one
                // of the anchored position, attach or bubble kinds.
                if (popupInfo != null && popupInfo.l && !(popupView instanceof PositionPopupView)
                        && !(popupView instanceof AttachPopupView) && !(popupView instanceof BubbleAttachPopupView)) {
                    ArrayList editTexts = new ArrayList<>();
                    com.lxj.xpopup.util.XPopupUtils.findAllEditText(editTexts, popupView);
                    EditText focusedText = null;
                    // The first focused edit text found decides the overlap for full-screen,
                    // drawer and part-shadow popups; with none focused those popups do not move.
                    for (EditText editText : (ArrayList<EditText>) editTexts) {
                        if (editText.isFocused()) {
                            focusedText = editText;
                            break;
                        }
                    }
                    // Content height is capped by the implementation view's measured height when
                    // there is one.
                    int height = popupView.getPopupContentView().getHeight();
                    int width = popupView.getPopupContentView().getWidth();
                    if (popupView.getPopupImplView() != null) {
                        height = Math.min(height, popupView.getPopupImplView().getMeasuredHeight());
                        Math.min(width, popupView.getPopupImplView().getMeasuredWidth());
                    }
                    int measuredHeight = popupView.getMeasuredHeight();
                    int focusedBottom;
                    if (focusedText != null) {
                        int[] location = new int[2];
                        focusedText.getLocationInWindow(location);
                        // Bottom edge of the focused field in window coordinates.
                        focusedBottom = focusedText.getMeasuredHeight() + location[1];
                    } else {
                        focusedBottom = 0;
                    }
                    // how far the popup content has to move up
                    int translation = 0;
                    if (!(popupView instanceof FullScreenPopupView) && !(popupView instanceof DrawerPopupView)) {
                        if (popupView instanceof CenterPopupView) {
                            // Example: content 400 high in a 1000-high popup with keyboard 600
                            // gives (1400)/2 + 600 - 1000 = 300 pixels up; a negative result is
                            // clamped to 0.
                            translation = Math.max(0, (height + measuredHeight) / 2 + offset - measuredHeight);
                        } else if (!(popupView instanceof BottomPopupView)) {
                            if (popupView instanceof PartShadowPopupView) {
                                // Overlap is the field's bottom plus keyboard height minus the
                                // popup height, corrected by any translation already applied; only
                                // a positive overlap moves the content.
                                offset = (int) (focusedBottom + offset - measuredHeight
                                        - popupView.getPopupContentView().getTranslationY());
                                if (focusedText != null && offset > 0) {
                                    translation = offset;
                                }
                            }
                        } else {
                            // Bottom popups move up by the full keyboard height.
                            translation = offset;
                        }
                    } else {
                        offset = (int) (focusedBottom + offset - measuredHeight
                                - popupView.getPopupContentView().getTranslationY());
                        if (focusedText != null && offset > 0) {
                            translation = offset;
                        }
                    }
                    // Negative translation moves content up; with translation 0 the content
                    // animates back to its resting position.
                    popupView.getPopupContentView().animate().translationY(-translation).setDuration(180)
                            .setInterpolator(new LinearOutSlowInInterpolator()).start();
                    return;
                }
                return;
            }
            case 10:
                // Terminates the whole process with status 0.
                System.exit(0);
                return;
            case 11: {
                XBanner banner = (XBanner) ((WeakReference) this.c).get();
                if (banner != null) {
                    ViewPager viewPager = banner.h;
                    if (viewPager != null) {
                        // Advances the pager one page, then calls f() on the banner; nothing
                        // happens if the banner has already been collected.
                        int nextItem = viewPager.getCurrentItem() + 1;
                        banner.h.setCurrentItem(nextItem);
                    }
                    banner.f();
                }
                return;
            }
            case 12:
                ((CameraUiUpdater) this.c).activity.view.setVisibility(0);
                return;
            case 13: {
                AnimationController controller = ((InvocationHandlerAdapter) this.c).controller;
                int duration = AnimationController.DURATION;
                controller.start();
                return;
            }
            case 14: {
                AnimationController controller = ((InvocationHandlerImpl2) this.c).controller;
                int duration = AnimationController.DURATION;
                controller.stop();
                return;
            }
            case 15: {
                com.xiaomi.mipush.sdk.p client = (com.xiaomi.mipush.sdk.p) this.c;
                // Sends at most one queued item per run; once the list is empty the repeating
                // schedule in field b is cancelled and cleared.
                if (client.f.size() != 0) {
                    gk[] items = new gk[1];
                    gk item = items[0] = (gk) client.f.remove(0);
                    String packageName = ((Context) ((com.xiaomi.mipush.sdk.p) client.e).c).getPackageName();
                    String appId = com.xiaomi.mipush.sdk.x_2.d((Context) ((com.xiaomi.mipush.sdk.p) client.e).c).e();
                    // The single item is packed with the package name and app id into zero or more
                    // messages, each sent with type Notification.
                    for (hf message : az.a(Arrays.asList(items), packageName, appId, 30720)) {
                        Logger2.debug("MiTinyDataClient Send item by PushServiceClient.sendMessage(XmActionNotification)."
                                + item.d_5());
                        com.xiaomi.mipush.sdk.r0_2.b((Context) ((com.xiaomi.mipush.sdk.p) client.e).c)
                                .g(message, gg.Notification, true, null);
                    }
                } else {
                    // cancel(false) lets a run already in progress finish instead of interrupting
                    // it.
                    Future future = (ScheduledFuture) client.b;
                    if (future != null) {
                        future.cancel(false);
                        client.b = null;
                    }
                }
                return;
            }
            case 16:
                Logger2.info("clicked activity finish by timeout.");
                ((NotificationClickedActivity) this.c).finish();
                return;
            case 17: {
                StickyNestedScrollView scrollView = (StickyNestedScrollView) this.c;
                View stickyView = scrollView.c;
                if (stickyView != null) {
                    // Left and right edges come from the scroll view's c and d methods; the top is
                    // the sticky view's bottom summed with each ancestor's bottom up to the direct
                    // child.
                    int left = scrollView.c(stickyView);
                    View current = scrollView.c;
                    int bottom = current.getBottom();
                    // accumulate the bottom offsets up to the scroll view's direct child
                    while (current.getParent() != null && current.getParent() != scrollView.getChildAt(0)) {
                        current = (View) current.getParent();
                        bottom += current.getBottom();
                    }
                    int right = scrollView.d(scrollView.c);
                    float scrollY = scrollView.getScrollY();
                    // The invalidated height spans the sticky view's height plus field d plus the
                    // current scroll offset.
                    scrollView.invalidate(left, bottom, right, (int) (scrollView.c.getHeight() + scrollView.d + scrollY));
                }
                // Posts itself every 16 ms whether or not a sticky view exists, so the
                // invalidation repeats for as long as the view keeps processing posts.
                scrollView.postDelayed(this, 16L);
                return;
            }
            case 18: {
                FlexibleLayout flexibleLayout = (FlexibleLayout) this.c;
                // Records the target view's current size once layout has run, and sets the flag
                // that tells the layout the size is known.
                flexibleLayout.targetHeight = flexibleLayout.targetView.getHeight();
                flexibleLayout.targetWidth = flexibleLayout.targetView.getWidth();
                flexibleLayout.sizeMeasured = true;
                return;
            }
            default:
                ((NiceSpinner) this.c).runPostedAction();
                return;
        }
    }
}
