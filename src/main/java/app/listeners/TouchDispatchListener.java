/*
 * Routes a touch event to one handler chosen by a tag set at construction, casting the stored
 * target to the type that the tag expects. Most tags forward the target, view and event to a
 * static method and return its result as the consumed flag. Tag 4 instead drives a
 * RecordVoiceView's hold-to-record state inline: it tracks whether the finger is inside a target
 * view as it moves and reports the final position on release.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.cydario.main.R$mipmap;
import com.cydario.main.ui.activity.friend.NewFriendActivity;
import com.cydario.main.ui.fragment.find.CircleFragment;
import com.cydario.main.ui.fragment.find.StrangerFragment;
import com.cydario.main.widget.record.RecordVoiceView;
import com.cydario.me.ui.activity.aty.MyObiActivity;
import com.cydario.me.ui.activity.invite.ExpFragment;
import com.cydario.me.ui.activity.invite.InviteRecordActivity;

/**
 * TouchDispatchListener 按标签把触摸事件分发给对应类的处理方法。
 */
public final class TouchDispatchListener implements View.OnTouchListener {

    public final int tag;

    public final Object target;


    public TouchDispatchListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Tags outside 0 to 6 reach the default branch and cast the target to
        // InviteRecordActivity.
        switch (tag) {
            case 1:
                return NewFriendActivity.handleTouch((NewFriendActivity) target, view, event);
            case 5:
                return MyObiActivity.handleTouch((MyObiActivity) target, view, event);
            case 2:
                return CircleFragment.handleTouch((CircleFragment) target, view, event);
            case 3:
                return StrangerFragment.handleTouch((StrangerFragment) target, view, event);
            case 4: {
                RecordVoiceView voiceView = (RecordVoiceView) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    voiceView.recorder.start();
                    // Each press starts outside the target area, so the first move into it
                    // produces a change callback.
                    voiceView.inTargetArea = false;
                    voiceView.pressIcon.setImageResource(R$mipmap.nim_record_voice_yianzhu);
                    voiceView.touching = true;
                } else if (event.getAction() != MotionEvent.ACTION_CANCEL && event.getAction() != MotionEvent.ACTION_UP) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        voiceView.touching = true;
                        View targetView = voiceView.targetView;
                        int[] location = new int[2];
                        targetView.getLocationOnScreen(location);
                        // 触点是否在 targetView 右边缘的左侧
                        boolean inside = event.getRawX() < targetView.getWidth() + location[0];
                        // The callback fires only while recording and only when the state flips,
                        // not on every move event.
                        if (voiceView.recording && voiceView.inTargetArea != inside) {
                            voiceView.inTargetArea = inside;
                            voiceView.onTargetAreaChanged(inside);
                        }
                    }
                } else {
                    voiceView.touching = false;
                    View targetView = voiceView.targetView;
                    int[] location = new int[2];
                    targetView.getLocationOnScreen(location);
                    voiceView.onTouchReleased(event.getRawX() < targetView.getWidth() + location[0]);
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
            case 6:
                return ExpFragment.handleTouch((ExpFragment) target, view, event);
            case 0:
                return BaseDraggableModule.b((BaseDraggableModule) target, view, event);
            default:
                return InviteRecordActivity.handleTouch((InviteRecordActivity) target, view, event);
        }
    }
}
