/*
 * Renders a group vote card and keeps it in step with the vote state in the message's
 * VoteAttachment. bindContentView sets the anonymous tag, the single/multiple choice badge and the
 * deadline, and hands the state-dependent parts to refreshStatus. refreshStatus shows either the
 * ended summary, with the title and top option highlighted, or the open vote with its option list
 * and action button. setVoteBtn chooses between a participation count and "查看详情" on the shared
 * button. Static onStatusClick, onVoteClick and onVoteButtonClick hooks let outside listeners act.
 * The first and last open VoteDetailActivity, and the middle one casts a vote through the option
 * adapter.
 */
package com.cydario.main.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.velretia.socket.uikit.attachment.VoteAttachment;
import com.cydario.commonlib.helper.DateUtils;
import com.velretia.socket.xmpp.ConfigOptions;
import com.cydario.commonlib.helper.gson.JsonExtKt;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.model.VoteItem;
import com.cydario.main.ui.activity.team.vote.VoteAdapter;
import com.cydario.main.ui.activity.team.vote.VoteDetailActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 投票
 */
public class MsgViewHolderVote extends MsgViewHolderBase {

    protected  TextView tvAnonymous,tvContent,tvSelectType,tvStatus,tvVote,tvTime, tvLookMore;

    protected  RecyclerView voteRv;


    protected LinearLayout bodyLayout;


    public MsgViewHolderVote(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.chat_vote_layout;
    }

    @Override
    public void inflateContentView() {
        bodyLayout = findViewById(R.id.nim_message_body);
        tvAnonymous = findViewById(R.id.tvAnonymous);
        tvContent = findViewById(R.id.tvContent);
        tvSelectType = findViewById(R.id.tvSelectType);
        tvStatus = findViewById(R.id.tvStatus);
        tvVote = findViewById(R.id.tvVote);
        tvTime = findViewById(R.id.tvTime);
        voteRv = findViewById(R.id.voteRv);
        tvLookMore = findViewById(R.id.tvLookMore);
    }

    private void clickStatus(View view){
        startVoteDetail();
    }

    private void voteFromAdapter(VoteAdapter adapter, View view){
        // Casting the vote is handed to the option adapter, keyed by this message's uuid.
        adapter.vote(message.getUuid(),null);
    }

    private void clickVoteButton(View view){
        startVoteDetail();
    }

    // 供外部点击监听调用
    public static void onStatusClick(MsgViewHolderVote vote, View view){
        vote.clickStatus(view);
    }

    public static void onVoteClick(MsgViewHolderVote vote, VoteAdapter adapter, View view){
        vote.voteFromAdapter(adapter, view);
    }

    public static void onVoteButtonClick(MsgViewHolderVote vote, View view){
        vote.clickVoteButton(view);
    }

    private void setVoteBtn(VoteAttachment attachment){
        // The count form needs at least one participant and a recorded result, plus either
        // mainJoin 0 or a vote owned by someone other than the logged-in user. For example,
        // joinSum 3 with a result and mainJoin 0 gives a grey "已有3人参与". Every other case gets the
        // theme-coloured "查看详情".
        if(attachment.getJoinSum() > 0
            && attachment.getOptionResult() != null
                && (attachment.getMainJoin() == 0
                    || !TextUtils.equals(attachment.getUserId(), ConfigOptions.INSTANCE.getLoginId()))){
            tvVote.setText("已有"+attachment.getJoinSum()+"人参与");
            tvVote.setTextColor(context.getColor(com.cydario.commonlib.R.color.color_999999));
            tvVote.setBackgroundResource(R.drawable.grad_boder_drawable_4);
        }else{
            tvVote.setTextColor(context.getColor(com.cydario.baselib.R.color.themeColor));
            tvVote.setBackgroundResource(R.drawable.common_theme_boder_drawable_4);
            tvVote.setText("查看详情");
        }
        // Both button forms share listener code 0.
        tvVote.setOnClickListener(new VoteClickListener(this, 0));
    }

    private void startVoteDetail(){
        VoteAttachment voteAttachment = getAttachment(VoteAttachment.class);
        // No detail page opens without an attachment and a vote id.
        if(voteAttachment == null){
            return;
        }
        if(voteAttachment.getId() == null){
            return;
        }
        Intent intent = new Intent(context, VoteDetailActivity.class);
        intent.putExtra("account", voteAttachment.getGroupId());
        intent.putExtra("nick_name", message.getFromNick());
        intent.putExtra("avatar", message.getFromHeader());
        intent.putExtra("msgId", message.getUuid());
        // protect is added only when the container has a team loaded; otherwise the detail page
        // gets no such extra.
        if(container.getTeam()!=null){
            intent.putExtra("protect", container.getTeam().getProtect());
        }
        intent.putExtra("id",voteAttachment.getId());
        context.startActivity(intent);
    }
    /**
     * Left empty, so tapping the card itself does nothing; only the listeners set on individual
     * views act.
     */
    @Override
    public void onItemClick() {

    }

    @Override
    public void bindContentView() {
        VoteAttachment attachment = getAttachment(VoteAttachment.class);
        if(attachment == null){
            return;
        }

        if(attachment.getAnonymous() == 1){
            tvAnonymous.setVisibility(View.VISIBLE);
        }else{
            tvAnonymous.setVisibility(View.GONE);
        }
        // Choice 1 means multiple choice, shown with a fixed green badge. Any other value is
        // single choice, shown in the theme colour.
        if(attachment.getChoice() == 1) {//多选
            tvSelectType.setText("多选");
            tvSelectType.setTextColor(Color.parseColor("#1FB31A"));
            tvSelectType.setBackgroundResource(R.drawable.shape_vote_bg2);
        }else{
            tvSelectType.setText("单选");
            tvSelectType.setTextColor(ContextCompat.getColor(context,com.cydario.baselib.R.color.themeColor));
            tvSelectType.setBackgroundResource(R.drawable.shape_vote_bg);
        }
        refreshStatus();
        // The end time is formatted as yyyy/MM/dd HH:mm and followed by "截止".
        tvTime.setText(DateUtils.dateString(attachment.getEndTime(),"yyyy/MM/dd HH:mm")+"截止");
        layoutByDirection();
    }

    @Override
    public void refreshStatus() {
        // Both are hidden first, so a recycled row never keeps the option list or "look more" of a
        // previous vote. Only the open-vote branch shows them again.
        voteRv.setVisibility(View.GONE);
        tvLookMore.setVisibility(View.GONE);
        VoteAttachment attachment = getAttachment(VoteAttachment.class);
        if (attachment == null) {
            return;
        }
        // 已结束
        if(attachment.getState() != null && attachment.getState() == 1){
            String maxScore = attachment.getMaxScore();
            String content;
            // An empty maxScore means nobody voted, so the summary leaves out the count and the
            // top option.
            if(TextUtils.isEmpty(maxScore)){
                content = "投票“"+attachment.getTitle()+"”已结束，无人参与投票。";
            }else{
                content = "投票“"+attachment.getTitle()+"”已结束，共"+attachment.getJoinSum()+"人参与投票，最高票数为“"+maxScore+"”。";
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(content);
            // If a span fails, the exception is swallowed and the summary text is still shown,
            // just without colour.
            try {
                int themeColor = ContextCompat.getColor(context,com.cydario.baselib.R.color.themeColor);
                // The title starts at index 3, right after "投票“", so for a title "午餐" the span
                // covers 3 to 5. The top option ends two characters before the end, ahead of "”。".
                // For example, maxScore "A" in a 30-character text spans 27 to 28.
                ssb.setSpan(new ForegroundColorSpan(themeColor), 3, 3+attachment.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置票数颜色
                if(!TextUtils.isEmpty(maxScore)){
                    ssb.setSpan(new ForegroundColorSpan(themeColor), content.length()-maxScore.length()-2, content.length()-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }catch (Exception e){

            }
            tvContent.setText(ssb);
            tvStatus.setText("已截止");
            tvStatus.setTextColor(ContextCompat.getColor(context,com.cydario.commonlib.R.color.color_999999));
            tvStatus.setBackgroundResource(R.drawable.shape_vote_bg3);
            setVoteBtn(attachment);
        }else {
            voteRv.removeAllViews();
            // The options are skipped when there is no option JSON, or when mainJoin is non-zero
            // and the vote's userId is the logged-in user. In that second case setVoteBtn always
            // shows "查看详情". The list stays hidden then, as it may hold a recycled row's adapter.
            if(TextUtils.isEmpty(attachment.getOptionTitle()) ||
                    (attachment.getMainJoin() != 0 && TextUtils.equals(attachment.getUserId(), ConfigOptions.INSTANCE.getLoginId()))
            ){// 没有option
                setVoteBtn(attachment);
            } else {
                try {
                    Type type = new TypeToken<List<String>>() {
                    }.getType();
                    // optionTitle holds a JSON array of option strings, and each one becomes an
                    // unselected VoteItem.
                    List<String> options = JsonExtKt.getAppGson().fromJson(attachment.getOptionTitle(), type);
                    List<VoteItem> items = new ArrayList<>();
                    for(int i = 0;i<options.size();i++){
                        VoteItem voteItem = new VoteItem(options.get(i),false);
                        items.add(voteItem);
                    }
                    voteRv.setLayoutManager(new LinearLayoutManager(context));
                    VoteAdapter adapter = new VoteAdapter(attachment,message.getSessionId(), 0,true);
                    voteRv.setAdapter(adapter);
                    voteRv.setVisibility(View.VISIBLE);
                    // At most 15 options are listed inline. With 20 options, the first 15 are
                    // shown and "look more" appears, with a listener carrying code 1.
                    if (options.size() > 15) {
                        tvLookMore.setVisibility(View.VISIBLE);
                        adapter.setNewInstance(items.subList(0, 15));
                        tvLookMore.setOnClickListener(new VoteClickListener(this, 1));
                    } else {
                        adapter.setNewInstance(items);
                    }


                    // A non-null optionResult means the user has already voted, so the button
                    // falls back to setVoteBtn. Otherwise it becomes "立即投票" with action 5 on
                    // MsgItemClickListener, which reaches onVoteClick with this adapter.
                    if(attachment.getOptionResult() != null){ // 已经参与投票
                        setVoteBtn(attachment);
                    }else{// 去投票
                        tvVote.setTextColor(context.getColor(com.cydario.baselib.R.color.themeColor));
                        tvVote.setBackgroundResource(R.drawable.common_theme_boder_drawable_4);
                        tvVote.setText("立即投票");
                        tvVote.setOnClickListener(new MsgItemClickListener(5, MsgViewHolderVote.this, adapter));
                    }
                } catch (Exception e) {
                    // Any failure while parsing or setting up the list falls back to setVoteBtn.
                    setVoteBtn(attachment);
                }
            }
            // The open vote shows the bare title, with no colouring.
            tvContent.setText(attachment.getTitle());
            tvStatus.setText("进行中");
            tvStatus.setTextColor(ContextCompat.getColor(context,com.cydario.baselib.R.color.themeColor));
            tvStatus.setBackgroundResource(R.drawable.shape_vote_bg);
        }
    }

    @Override
    public int rightBackground() {
        return com.cydario.commonlib.R.drawable.nim_message_item_right_w_selector;
    }
}
