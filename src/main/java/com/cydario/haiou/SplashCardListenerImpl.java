/*
 * Reacts to splash card events from the ad. When the card is ready, it moves the splash view held
 * by SplashManager into a new full-screen container on the activity's decor view and shows the
 * card there. When the card closes, it removes that container. The activity, the close listener
 * and the container are held through weak references, so this listener keeps none of them alive.
 * SplashManager is the shared state: it supplies the ad, the view and the start listener for
 * showing, and its ad and view are cleared on close.
 */
package com.cydario.haiou;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public final class SplashCardListenerImpl implements CSJSplashAd.SplashCardListener {
    public final WeakReference activityRef;
    public final WeakReference listenerRef;
    /**
     * Set in onSplashCardReadyToShow on the instance stored in SplashManager.cardListener, which
     * need not be this one; it stays null until then, and onSplashCardClose allows for that.
     */
    public WeakReference decoratedViewRef;

    public SplashCardListenerImpl(LaunchActivity activity, CSJSplashAd csjSplashAd, SplashStateListener splashStateListener) {
        this.activityRef = new WeakReference(activity);
        new WeakReference(csjSplashAd);
        this.listenerRef = new WeakReference(splashStateListener);
    }

    @Override
    public final void onSplashCardClick() {
    }

    @Override
    public final void onSplashCardClose() {
        // Creates the shared manager if it does not exist yet; it is fetched again below.
        SplashManager.getInstance();
        WeakReference viewRef = this.decoratedViewRef;
        // The container is removed only if it was recorded and is still alive; otherwise the
        // method goes straight to notifying the listener.
        if (viewRef != null && viewRef.get() != null) {
            ((View) this.decoratedViewRef.get()).setVisibility(View.GONE);
            // The reference is read again, and its null check covers a view collected between the
            // two reads.
            View view = (View) this.decoratedViewRef.get();
            if (view != null) {
                ViewParent parent = view.getParent();
                // A view without a ViewGroup parent is already detached and is left alone.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
        }

        // The close listener is told after the container is gone, so it sees the decor view
        // without the card.
        if (this.listenerRef.get() != null) {
            ((SplashStateListener) this.listenerRef.get()).onClose();
        }
        // Clearing the ad and the view stops a later ready event from showing them again, since
        // showing requires both to be non-null.
        SplashManager manager = SplashManager.getInstance();
        manager.adRef = null;
        manager.splashView = null;
    }

    @Override
    public final void onSplashCardReadyToShow(CSJSplashAd csjSplashAd) {
        SplashManager.getInstance().ready = true;
        if (SplashManager.getInstance().ready) {
            SplashManager manager = SplashManager.getInstance();
            Activity activity = (Activity) this.activityRef.get();
            // Showing needs a live activity and a stored ad reference; if either is missing,
            // nothing is shown and ready stays true.
            if (manager.ready && activity != null && manager.adRef != null) {
                View splashView = manager.splashView;
                if (splashView != null) {
                    // The decor view is the window's top view, so a container added to it with
                    // MATCH_PARENT covers the whole window.
                    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                    SoftReference startListenerRef = manager.startListenerRef;
                    // The start listener is told before the view is moved; an absent or collected
                    // listener is skipped.
                    if (startListenerRef != null && startListenerRef.get() != null) {
                        ((SplashStateListener) manager.startListenerRef.get()).onStart();
                    }
                    ViewParent parent = splashView.getParent();
                    // A View can have only one parent, so addView would throw
                    // IllegalStateException if the splash view were still attached elsewhere.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(splashView);
                    }
                    // Wrap the splash view in a full-screen container on top of the decor view
                    ViewGroup container = new FrameLayout(splashView.getContext());
                    container.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    decorView.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The ad is read again from its soft reference, which may have been cleared;
                    // in that case the card is not shown, but the container stays on the decor
                    // view.
                    SoftReference adRef = SplashManager.getInstance().adRef;
                    CSJSplashAd ad;
                    if (adRef != null) {
                        ad = (CSJSplashAd) adRef.get();
                    } else {
                        ad = null;
                    }
                    if (ad != null) {
                        ad.showSplashCardView(decorView, activity);
                    }
                    // The container is recorded on the manager's registered listener, which may be
                    // a different instance from this one, so that instance's close callback can
                    // remove it; with no registered listener, nothing records it.
                    SplashCardListenerImpl cardListener = manager.cardListener;
                    if (cardListener != null) {
                        cardListener.decoratedViewRef = new WeakReference(container);
                    }
                }
            }
        }
    }
}
