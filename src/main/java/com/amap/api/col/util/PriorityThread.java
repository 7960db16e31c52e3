/*
 * Runs work on a thread whose behaviour is fixed at construction by mode. Mode 1 lowers the
 * Android thread priority and then runs the Runnable. Mode 2 calls decode on the decoder task held
 * in target until it returns false. Mode 0, or any other value, runs the Runnable and swallows any
 * Throwable it throws.
 */
package com.amap.api.col.util;

import java.util.concurrent.ThreadFactory;

/** A {@link Thread} whose {@code run} depends on its mode: errors swallowed, lowered priority, or a decoder loop */
public final class PriorityThread extends Thread {
  public final int mode ;
  public final Object target ;

  public PriorityThread(WorkerPool.Factory target, Runnable runnable) {
    super(runnable);
    this.mode = 1 ;
    this.target = target;
  }

  @Override
  public void run() {
      switch (mode) {
          case 0: {
              try{
                  super.run() ;
              }catch (Throwable e){
              }

              break;
          }
          case 1: {
              // On Android a larger niceness means a lower priority, so 9 runs the task below the
              // default of 0.
              android.os.Process.setThreadPriority(9);
              super.run();

              break;
          }
          case 2: {
              BaseDecoder.DecoderTask decoder = (BaseDecoder.DecoderTask) target ;

              try {
                  while (decoder.decode()) {
                      // Do nothing.
                  }
              } catch (InterruptedException e) {
                 // Unlike mode 0 and the default case, an interrupt here is rethrown unchecked and
                 // ends the thread.
                 throw new IllegalStateException(e);
              }

              break;
          }
          default: {
              try{
                  super.run() ;
              }catch (Throwable e){
              }

              break;
          }
      }

  }

  public PriorityThread(ThreadFactory threadFactory, Runnable r, String name, int mode) {
      super(r, name);
      this.mode = mode ;
      this.target = threadFactory ;
  }

  public PriorityThread(final BaseDecoder.DecoderTask decoder){
      super("ExoPlayer:SimpleDecoder") ;
      this.mode = 2 ;
      this.target = decoder ;
  }
}
