/*
 * Runs messages for several unrelated targets through one Handler subclass, and the type fixed at
 * construction picks the behaviour. Type 0 queues codec input buffers for a BufferEnqueuer. Type 1
 * validates and dispatches requests for an h2. Type 2 retries pending syncs for an r0_2. Types 3
 * and 4 ease a view's scroll offset back to rest. Type 2 is handled entirely in dispatchMessage,
 * and every other type reaches handleMessage through the base dispatch. The target is kept as
 * Object and cast per type, so a mismatched target fails with ClassCastException.
 */
package player.codec;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.View;

import com.loc.er;
import com.loc.ex;
import com.loc.g2;
import com.loc.h2;
import com.loc.q3_2;
import com.loc.r3_2;
import com.loc.x3_2;
import com.loc.z0;
import com.xiaomi.mipush.sdk.b0_2;
import com.xiaomi.mipush.sdk.d_2;
import com.xiaomi.mipush.sdk.i0_2;
import com.xiaomi.mipush.sdk.r0_2;
import com.xiaomi.mipush.sdk.v_2;
import com.cydario.commonlib.widget.SelectTextView;
import com.cydario.commonlib.widget.date.DatePickerView;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.TimerTask;

import picker.OnSelectListener;

public final class DispatchHandler extends Handler {
  public final int type;
  public final Object target;

  /**
   * The no-argument Handler constructor binds to the Looper of the constructing thread, so that
   * thread must already have one.
   */
  public DispatchHandler(View view, int i) {
    super();
    this.type = i;
    this.target = view;
  }

  /**
   * Only type 2 is intercepted here. Because super.dispatchMessage is skipped for it, neither
   * handleMessage nor posted Runnables ever run on a type 2 handler.
   */
  @Override
  public final void dispatchMessage(Message message) {
    switch (this.type) {
      default:
        super.dispatchMessage(message);
        return;
      case 2:
        // Only what 19 is acted on. obj carries the key and arg1 the ordinal of the v_2 operation
        // to retry. Any other message sent to a type 2 handler is dropped.
        if (message.what == 19) {
          String str = (String) message.obj;
          int i = message.arg1;
          // The i0_2 class lock covers the whole check, retry and g/h update, so code locking the
          // same class cannot interleave with it.
          synchronized (i0_2.class) {
            i0_2 syncInfo = i0_2.b(((r0_2) this.target).b);
            if (syncInfo.f(str)) {
              // Retry a pending sync at most 10 times before giving up on it
              if (syncInfo.a(str) < 10) {
                // The reason is forwarded only to the token-upload branches. It falls back to an
                // empty string only when getData returns null.
                String string = message.getData() != null ? message.getData().getString("third_sync_reason") : "";
                int ordinal = v_2.DISABLE_PUSH.ordinal();
                r0_2 pushClient = (r0_2) this.target;
                // arg1 is matched against each v_2 ordinal in turn, and a branch resends only
                // while c(type) still reads "syncing". DISABLE_PUSH and ENABLE_PUSH call j with
                // true and no map. The token uploads call j with false and a map from b0_2.d.
                if (ordinal != i) {
                  int ordinal2 = v_2.ENABLE_PUSH.ordinal();
                  v_2 huaweiType = v_2.UPLOAD_HUAWEI_TOKEN;
                  if (ordinal2 != i) {
                    int ordinal3 = huaweiType.ordinal();
                    if (ordinal3 == i && "syncing".equals(i0_2.b(pushClient.b).c(huaweiType))) {
                      Context context = pushClient.b;
                      d_2 huaweiPush = d_2.ASSEMBLE_PUSH_HUAWEI;
                      HashMap huaweiParams = b0_2.d(context, huaweiPush);
                      huaweiParams.put("third_sync_reason", string);
                      pushClient.j(str, huaweiType, false, huaweiParams);
                    } else {
                      v_2 fcmType = v_2.UPLOAD_FCM_TOKEN;
                      // Unlike the HUAWEI, COS and FTOS branches, the UPLOAD_FCM_TOKEN map is
                      // passed without a third_sync_reason entry.
                      if (fcmType.ordinal() == i && "syncing".equals(i0_2.b(pushClient.b).c(fcmType))) {
                        pushClient.j(str, fcmType, false, b0_2.d(pushClient.b, d_2.ASSEMBLE_PUSH_FCM));
                      } else {
                        v_2 cosType = v_2.UPLOAD_COS_TOKEN;
                        if (cosType.ordinal() == i && "syncing".equals(i0_2.b(pushClient.b).c(cosType))) {
                          Context context2 = pushClient.b;
                          d_2 cosPush = d_2.ASSEMBLE_PUSH_COS;
                          HashMap cosParams = b0_2.d(context2, cosPush);
                          cosParams.put("third_sync_reason", string);
                          pushClient.j(str, cosType, false, cosParams);
                        } else {
                          v_2 ftosType = v_2.UPLOAD_FTOS_TOKEN;
                          if (ftosType.ordinal() == i && "syncing".equals(i0_2.b(pushClient.b).c(ftosType))) {
                            Context context3 = pushClient.b;
                            d_2 ftosPush = d_2.ASSEMBLE_PUSH_FTOS;
                            HashMap ftosParams = b0_2.d(context3, ftosPush);
                            ftosParams.put("third_sync_reason", string);
                            pushClient.j(str, ftosType, false, ftosParams);
                          }
                        }
                      }
                    }
                  } else {
                    if ("syncing".equals(i0_2.b(pushClient.b).c(v_2.ENABLE_PUSH))) {
                      pushClient.j(str, v_2.ENABLE_PUSH, true, null);
                    }
                  }
                } else {
                  if ("syncing".equals(i0_2.b(pushClient.b).c(v_2.DISABLE_PUSH))) {
                    pushClient.j(str, v_2.DISABLE_PUSH, true, null);
                  }
                }
                // g(str) runs after every attempt, even when arg1 matched no branch or the status
                // was no longer "syncing".
                i0_2.b(pushClient.b).g(str);
              } else {
                // Reached once a(str) is 10 or more, so no resend happens on this path.
                i0_2.b(((r0_2) this.target).b).h(str);
              }
            }
          }
        }
    }
  }

  @Override
  public final void handleMessage(Message message) {
    // Set only for what 0 and 1, so only messages that carried a PendingBuffer return one to the
    // pool.
    PendingBuffer params = null;
    switch (this.type) {
      case 0: {
        BufferEnqueuer enqueuer = (BufferEnqueuer) this.target;
        int what = message.what;
        if (what == 0) {
          params = (PendingBuffer) message.obj;
          int index = params.index;
          int offset = params.offset;
          int size = params.size;
          long presentationTimeUs = params.presentationTimeUs;
          int flags = params.flags;
          try {
            // Failures are stored in pendingException instead of being thrown, so the looper
            // thread keeps running and the error waits in that field for whoever reads it.
            enqueuer.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
          } catch (RuntimeException e) {
            enqueuer.pendingException.set(e);
          }
        } else if (what == 1) {
          params = (PendingBuffer) message.obj;
          int index = params.index;
          int offset = params.offset;
          MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
          long presentationTimeUs = params.presentationTimeUs;
          int flags = params.flags;
          try {
            // With needsSynchronization set, the secure queue call is serialized on the static
            // CODEC_LOCK, so only one enqueuer issues it at a time.
            if (enqueuer.needsSynchronization) {
              synchronized (BufferEnqueuer.CODEC_LOCK) {
                enqueuer.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
              }
            } else {
              enqueuer.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
            }
          } catch (RuntimeException e) {
            enqueuer.pendingException.set(e);
          }
        } else if (what == 2) {
          // what 2 carries no PendingBuffer and only opens condition. A Looper handles messages
          // one at a time in queue order, so messages queued ahead of it without delay have
          // already run.
          enqueuer.condition.open();
        } else {
          // Unknown codes are recorded as an IllegalStateException whose message is the code, for
          // example what 7 gives "7".
          enqueuer.pendingException.set(new IllegalStateException(String.valueOf(message.what)));
        }
        // Return the consumed parameters to the shared pool for reuse
        if (params != null) {
          // Locked because the deque is a static shared by every enqueuer. Each returned
          // PendingBuffer keeps its cryptoInfo instance for reuse.
          ArrayDeque pool = BufferEnqueuer.MESSAGE_PARAMS_POOL;
          synchronized (pool) {
            pool.add(params);
          }
        }
        return;
      }
      case 1: {
        Object target = this.target;
        Messenger messenger = null;
        Bundle bundle = null;
        try {
          bundle = message.getData();
          messenger = message.replyTo;
          String scode = bundle != null ? bundle.getString("c") : null;
          {
            h2 core = (h2) target;
            // r is derived from core.h once and cached, and every later message compares against
            // the cached value.
            if (TextUtils.isEmpty(core.r)) {
              core.r = g2.i(z0.l(core.h));
            }
            // Reject callers whose code does not match this service's code
            if (TextUtils.isEmpty(scode) || !scode.equals(core.r)) {
              // On a bad code only what 1 gets an error reply, through e with tag "#1002". Every
              // other what is dropped with no reply.
              if (message.what == 1) {
                x3_2.j(null, 2102);
                ex error = h2.a(10, "invalid handlder scode!!!#1002");
                er info = new er();
                info.i = "#1002";
                info.h = "conitue";
                ((h2) target).e(messenger, error, error.V, info);
              }
              return;
            }
          }
        } catch (Throwable t) {
          // Any throwable during validation, including a failed cast of target, is logged and the
          // message is dropped. The inner try keeps a failure in logging itself from escaping.
          try {
            r3_2.f(t, "ApsServiceCore", "ActionHandler handlerMessage");
            return;
          } catch (Throwable t2) {
            r3_2.f(t2, "actionHandler", "handleMessage");
            return;
          }
        }
        try {
          // what 0 and 1 pass the bundle to c first, then to h2.h or h2.k respectively. Cases 9,
          // 10 and 15 also start with c.
          int what = message.what;
          if (what != 0) {
            if (what != 1) {
              switch (what) {
                case 9: {
                  ((h2) target).c(bundle);
                  h2 core = (h2) target;
                  try {
                    // Wrapped on its own so a failure here is logged under a separate tag and the
                    // handler still finishes normally.
                    q3_2.i(core.h);
                  } catch (Throwable t) {
                    r3_2.f(t, "ApsServiceCore", "doCallOtherSer");
                  }
                  break;
                }
                // Cases 10 and 15 take the same path and differ only in the "FINE_LOC" or
                // "COARSE_LOC" string passed to d.
                case 10:
                  ((h2) target).c(bundle);
                  ((h2) target).d(messenger, bundle, "FINE_LOC");
                  break;
                case 11:
                  ((h2) target).m();
                  break;
                case 12:
                  ((h2) target).k.remove(messenger);
                  break;
                case 13: {
                  Messenger replyTo = message.replyTo;
                  // o is kept free of duplicates and null replyTo values. n() runs only when the
                  // first messenger is added, that is, when the size goes from 0 to 1.
                  if (replyTo != null && ((h2) target).o != null && !((h2) target).o.contains(replyTo)) {
                    ((h2) target).o.add(replyTo);
                    if (((h2) target).o.size() == 1) {
                      ((h2) target).n();
                    }
                  }
                  break;
                }
                case 14: {
                  Messenger replyTo = message.replyTo;
                  if (replyTo != null && ((h2) target).o != null && ((h2) target).o.contains(replyTo)) {
                    ((h2) target).o.remove(replyTo);
                  }
                  // This check runs even when replyTo was not in o, so any 14 arriving while o is
                  // empty calls j.s().
                  if (((h2) target).o != null && ((h2) target).o.size() == 0) {
                    ((h2) target).j.s();
                  }
                  break;
                }
                case 15:
                  ((h2) target).c(bundle);
                  ((h2) target).d(messenger, bundle, "COARSE_LOC");
                  break;
                case 16:
                  // Cases 16 and 17 set the objHash entry in q to TRUE or FALSE and then call l().
                  // A missing or empty bundle does nothing.
                  if (bundle != null && !bundle.isEmpty()) {
                    String objHash = bundle.getString("objHash");
                    ((h2) target).q.put(objHash, Boolean.TRUE);
                    ((h2) target).l();
                  }
                  break;
                case 17:
                  if (bundle != null && !bundle.isEmpty()) {
                    String objHash = bundle.getString("objHash");
                    ((h2) target).q.put(objHash, Boolean.FALSE);
                    ((h2) target).l();
                  }
                  break;
                default:
                  break;
              }
            } else {
              ((h2) target).c(bundle);
              h2.k((h2) target, messenger, bundle);
            }
          } else {
            ((h2) target).c(bundle);
            h2.h((h2) target, messenger, bundle);
          }
          // Reached only when no exception occurred. The base Handler.handleMessage does nothing.
          super.handleMessage(message);
          return;
        } catch (Throwable t) {
          r3_2.f(t, "actionHandler", "handleMessage");
        }
        return;
      }
      case 3: {
        SelectTextView textView = (SelectTextView) this.target;
        // Ease the scroll offset back toward zero in steps of 10
        if (Math.abs(textView.moveOffset) < 10.0F) {
          textView.moveOffset = 0.0F;
          TimerTask task = textView.timerTask;
          if (task != null) {
            task.cancel();
            textView.timerTask = null;
          }
        } else {
          float offset = textView.moveOffset;
          // offset / |offset| is the sign (±1), so each tick moves the offset 10 toward zero: 25 →
          // 15 → 5, after which the branch above snaps 5 to 0 and cancels the timer. The division
          // cannot hit zero because |offset| ≥ 10 in this branch.
          textView.moveOffset = offset - offset / Math.abs(offset) * 10.0F;
        }
        textView.invalidate();
        return;
      }
      case 4: {
        DatePickerView pickerView = (DatePickerView) this.target;
        // Ease the scroll offset back toward zero, then report the selection
        if (Math.abs(pickerView.moveOffset) < 10.0F) {
          pickerView.moveOffset = 0.0F;
          TimerTask task = pickerView.timerTask;
          // The listener fires only while a timer task is still set, so one settle reports once.
          // Later ticks find timerTask null and stay silent.
          if (task != null) {
            task.cancel();
            pickerView.timerTask = null;
            OnSelectListener listener = pickerView.onSelectListener;
            if (listener != null) {
              // items must hold a String at selectedIndex, and selectedIndex must be in range, or
              // the cast or get throws on the handler thread.
              listener.onSelect((String) pickerView.items.get(pickerView.selectedIndex));
            }
          }
        } else {
          float offset = pickerView.moveOffset;
          pickerView.moveOffset = offset - offset / Math.abs(offset) * 10.0F;
        }
        // invalidate runs on every tick, including the final snap to 0, so the last frame is drawn
        // at rest.
        pickerView.invalidate();
        return;
      }
      default:
        super.handleMessage(message);
        return;
    }
  }

  /**
   * Binds to the given Looper, so messages run on that looper's thread rather than the caller's.
   */
  public DispatchHandler(Object obj, Looper looper, int i) {
    super(looper);
    this.type = i;
    this.target = obj;
  }
}
