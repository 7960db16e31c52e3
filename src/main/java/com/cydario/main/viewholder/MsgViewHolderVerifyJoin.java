/*
 * Shows a group-join verification question with up to three answer choices and records the user's
 * pick. The question, answers and result are filled in inflateContentView from the message's
 * VerifyJoinAttachment, so message must already be set when the views are inflated.
 * bindContentView only sets the text size and long-click and applies styling through
 * layoutByDirection. A tap on a choice goes through VerifyJoinClickListener to a static dispatch
 * method and then to answer, which grades it, updates the view, sends it through NIMClient and
 * stores the changed attachment. The attachment's status field carries the result between these
 * steps and later inflations.
 */
package com.cydario.main.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.uikit.attachment.VerifyJoinAttachment;
import com.velretia.socket.xmpp.MsgManager;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.helper.NinePathExtKt;
import com.cydario.commonlib.uikit.http.NIMClient;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.model.UserElement;
import com.cydario.main.utils.AnimExtKt;

import java.util.List;

public class MsgViewHolderVerifyJoin extends MsgViewHolderBase {
    protected LinearLayout bodyLayout;
    protected TextView bodyTextView;
    protected TextView tvProblem;  //问题
    protected TextView tvAnswer1;
    protected TextView tvAnswer2;
    protected TextView tvAnswer3;
    protected TextView tvAnswer;  //回答结果
    protected LinearLayout answerLayout;

    public MsgViewHolderVerifyJoin(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    // 以下静态方法供外部监听类调用
    public static void dispatchClearSearch(MsgViewHolderVerifyJoin join, Object callbackData) {
        join.clearSearch(callbackData);
    }

    public static void dispatchSecondOption(MsgViewHolderVerifyJoin join, VerifyJoinAttachment attachment, List<String> answers, View view) {
        join.selectSecondOption(attachment, answers, view);
    }

    public static void dispatchThirdOption(MsgViewHolderVerifyJoin join, VerifyJoinAttachment attachment, List<String> answers, View view) {
        join.selectThirdOption(attachment, answers, view);
    }

    public static void dispatchFirstOption(MsgViewHolderVerifyJoin join, VerifyJoinAttachment attachment, List<String> answers, View view) {
        join.selectFirstOption(attachment, answers, view);
    }

    @Override
    public void bindContentView() {
        bodyTextView.setOnLongClickListener(longClickListener);
        UIKitImpl instance = UIKitImpl.INSTANCE;
        float textSize = instance.getWeightFontSize(instance.getChatTextWeight());
        bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        layoutByDirection();
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_verify_join;
    }

    @Override
    public void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
        bodyLayout = findViewById(R.id.nim_message_body);
        tvProblem = findViewById(R.id.tvProblem);
        tvAnswer1 = findViewById(R.id.tvAnswer1);
        tvAnswer2 = findViewById(R.id.tvAnswer2);
        tvAnswer3 = findViewById(R.id.tvAnswer3);
        tvAnswer = findViewById(R.id.tvAnswer);
        answerLayout = findViewById(R.id.answerLayout);
        // Because the attachment is read here, the content depends on message at inflate time
        // rather than at bind time.
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof VerifyJoinAttachment) {
            VerifyJoinAttachment joinAttachment = (VerifyJoinAttachment) attachment;
            bodyTextView.setText(joinAttachment.getText());
            VerifyJoinAttachment.GroupProblem groupProblem = joinAttachment.getGroupProblem();
            if (groupProblem != null) {
                tvProblem.setText(groupProblem.getProblem());
            }
            // Status 1 shows the error result and status 0 the success result, and both hide the
            // choices; any other value counts as unanswered and shows the choices.
            if (joinAttachment.getStatus() == 1) {
                answerLayout.setVisibility(View.GONE);
                tvAnswer.setVisibility(View.VISIBLE);
                tvAnswer.setText(context.getString(R.string.answer_error));
            } else if (joinAttachment.getStatus() == 0) {
                answerLayout.setVisibility(View.GONE);
                tvAnswer.setVisibility(View.VISIBLE);
                tvAnswer.setText(context.getString(R.string.answer_success));
            } else {
                tvAnswer.setVisibility(View.GONE);
                if (groupProblem != null) {
                    answerLayout.setVisibility(View.VISIBLE);
                    tvProblem.setText(groupProblem.getProblem());
                    List<String> answers = groupProblem.getAnswer();
                    // A choice is wired only for an index that exists, so each listener's fixed
                    // index is always within the answers list it captures. For example, two
                    // answers give tvAnswer1 and tvAnswer2 text and listeners and hide tvAnswer3.
                    if (answers != null && !answers.isEmpty()) {
                        tvAnswer1.setText(answers.get(0));
                        tvAnswer1.setOnClickListener(new VerifyJoinClickListener(this, joinAttachment, answers, 0));
                    }
                    if (answers != null && answers.size() > 1) {
                        tvAnswer2.setVisibility(View.VISIBLE);
                        tvAnswer2.setText(answers.get(1));
                        tvAnswer2.setOnClickListener(new VerifyJoinClickListener(this, joinAttachment, answers, 1));
                    } else {
                        tvAnswer2.setVisibility(View.GONE);
                    }
                    if (answers != null && answers.size() > 2) {
                        tvAnswer3.setVisibility(View.VISIBLE);
                        tvAnswer3.setText(answers.get(2));
                        tvAnswer3.setOnClickListener(new VerifyJoinClickListener(this, joinAttachment, answers, 2));
                    } else {
                        tvAnswer3.setVisibility(View.GONE);
                    }
                } else {
                    // Without a question, no choices are offered.
                    answerLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Both backgrounds are transparent because layoutByDirection draws the bubble on bodyLayout
     * itself.
     */
    @Override
    public int leftBackground() {
        return com.cydario.baselib.R.color.transparent;
    }

    @Override
    public int rightBackground() {
        return com.cydario.baselib.R.color.transparent;
    }

    public String getDisplayText() {
        return message.getContent();
    }


    @Override
    public void layoutByDirection() {
        // Clearing the text view's background leaves bodyLayout as the only bubble.
        bodyTextView.setBackground(null);

        int backGroundRes = isReceivedMessage() ? UIKitImpl.INSTANCE.getMessageLeftBackground() :
                UIKitImpl.INSTANCE.getMessageRightBackground();
        UserElement otherUserElement = getUserElement();
        boolean hasBubble = !TextUtils.isEmpty(otherUserElement.getBubbleUrl());
        // A user bubble URL is drawn as a nine-patch with no padding, with the direction-based
        // resource as its fallback. Without a bubble URL, the default bubble gets 12dp horizontal
        // and 8dp vertical padding, built from 4dp units.
        if (hasBubble) {
            bodyLayout.setPadding(0, 0, 0, 0);
            NinePathExtKt.loadNineBg(bodyLayout, otherUserElement.getBubbleUrl(), backGroundRes, isReceivedMessage());
        } else {
            int padding = DensityExtKt.dip2px(4);
            bodyLayout.setPadding(padding * 3, padding * 2, padding * 3, padding * 2);
            bodyLayout.setBackgroundResource(backGroundRes);
        }

        // A custom font colour overrides the default; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (TextUtils.isEmpty(otherUserElement.getFontColor())) {
            bodyTextView.setTextColor(UIKitImpl.INSTANCE.getMessageTextColor(isReceivedMessage()));
        } else {
            bodyTextView.setTextColor(Color.parseColor(otherUserElement.getFontColor()));
        }
        // Skin styling applies only to the default bubble.
        if (!hasBubble) {
            setSkinStyle(bodyTextView, bodyTextView);
        }

        // When this message is the container's current search target, a highlight animation runs
        // on the text.
        if (container.getSearchUuid() != null && TextUtils.equals(container.getSearchUuid(), message.getUuid())) {
            AnimExtKt.startSearchMsgAnim(bodyTextView, new ViewHolderCallBack(this, 7));
        }

    }

    /**
     * Resets the container's search target; the callback data is ignored.
     */
    private void clearSearch(Object callbackData) {
        container.setSearchUuid(null);
    }

    private void selectFirstOption(VerifyJoinAttachment attachment, List<String> answers, View view) {
        answer(attachment, answers.get(0));
    }

    private void selectSecondOption(VerifyJoinAttachment attachment, List<String> answers, View view) {
        answer(attachment, answers.get(1));
    }

    private void selectThirdOption(VerifyJoinAttachment attachment, List<String> answers, View view) {
        answer(attachment, answers.get(2));
    }

    /**
     * Grades the pick against the question's correct answer: a match sets status 0 and shows
     * success, while anything else, a missing question included, sets status 1 and shows the
     * error. The choices are hidden at once, so this view takes no further taps. The answer text
     * is then sent for the session, and the updated attachment is put back on the message and
     * saved as JSON under its uuid, so a later inflate shows the result.
     */
    private void answer(VerifyJoinAttachment attachment, String answer) {
        answerLayout.setVisibility(View.GONE);
        tvAnswer.setVisibility(View.VISIBLE);
        if (attachment.getGroupProblem() != null && TextUtils.equals(attachment.getGroupProblem().getCorrect(), answer)) {
            tvAnswer.setText(context.getString(R.string.answer_success));
            attachment.setStatus(0);
        } else {
            tvAnswer.setText(context.getString(R.string.answer_error));
            attachment.setStatus(1);
        }
        NIMClient.INSTANCE.answer(message.getSessionId(), answer);
        message.setAttachment(attachment);
        MsgManager.Companion.getInstance().updateMessageContent(message.getSessionId(), attachment.toJson(), message.getUuid());
    }
}
