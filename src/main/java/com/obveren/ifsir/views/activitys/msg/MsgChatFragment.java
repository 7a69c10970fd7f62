package com.obveren.ifsir.views.activitys.msg;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.event.ReadmsgEvent;
import com.obveren.ifsir.domain.event.TuiSongEvent;
import com.obveren.ifsir.domain.params.MsgUserParams;
import com.obveren.ifsir.domain.result.MsgUserResult;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.MsgUtils;
import com.obveren.ifsir.utils.SortConvList;
import com.obveren.ifsir.utils.SortTopConvList;
import com.obveren.ifsir.utils.TimeFormat;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

//————————消息模块——消息
/**
 * 消息页：上面是系统消息、涂墙和喜欢、新增关注、评论四个入口和它们的未读数（user/msg 的计数加上推送记下的
 * MsgUtils 计数），下面是聊天会话列表：置顶会话（extra 非空，按 SortTopConvList）在前，其余按最后消息时间新到旧
 * （SortConvList）。点会话进入聊天。每次回到本页、收到新消息或未读数变化时刷新
 */
public class MsgChatFragment extends CustomBaseFragment {
    @BindView(R.id.tv_system_num)
    TextView tvSystemNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private BaseAdapter<Conversation> adapter;

    public static MsgChatFragment newInstance() {
        Bundle args = new Bundle();
        MsgChatFragment fragment = new MsgChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_chat, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter = new BaseAdapter<>(getActivity(), R.layout.item_msg_chat, new BaseAdapter.MainAdapterBindHolder<Conversation>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<Conversation> list, int position) {
                bindConversation(holder, list.get(position));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.btn_system, R.id.btn_like, R.id.btn_follow, R.id.btn_pinglun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_system:
                SystemActivity.start(getActivity());
                break;
            case R.id.btn_like:
                LikeShouCangActivity.start(getActivity());
                break;
            case R.id.btn_follow:
                FollowMsgActivity.start(getActivity());
                break;
            case R.id.btn_pinglun:
                MsgPingLunActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReadMsg(ReadmsgEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTuiSong(TuiSongEvent event) {
        refresh();
    }

    private void refresh() {
        loadConversations();
        loadMsgNum();
    }

    private void loadConversations() {
        List<Conversation> topList = new ArrayList<>();
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : JMessageClient.getConversationList()) {
            if (TextUtils.isEmpty(conversation.getExtra())) {
                list.add(conversation);
            } else {
                topList.add(conversation);
            }
        }
        Collections.sort(topList, new SortTopConvList());
        Collections.sort(list, new SortConvList());
        topList.addAll(list);
        adapter.clear();
        adapter.addData(topList);
    }

    private void bindConversation(BaseAdapter.Holder holder, final Conversation conversation) {
        final ImageView ivAvatar = holder.findView(R.id.iv_avatar);
        TextView tvUsername = holder.findView(R.id.tv_username);
        TextView tvContent = holder.findView(R.id.tv_content);
        TextView tvTime = holder.findView(R.id.tv_time);
        TextView tvUnread = holder.findView(R.id.tv_unread);
        tvUsername.setText(conversation.getTitle());
        Message latest = conversation.getLatestMessage();
        tvContent.setText(latest == null ? "" : summary(latest));
        tvTime.setText(new TimeFormat(getActivity(), conversation.getLastMsgDate()).getTime());
        int unread = conversation.getUnReadMsgCnt();
        tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        // The avatar arrives later; the tag keeps a recycled row from showing another row's avatar.
        ivAvatar.setImageResource(R.mipmap.smallhead);
        ivAvatar.setTag(conversation.getTargetId());
        Object info = conversation.getTargetInfo();
        if (info instanceof UserInfo) {
            ((UserInfo) info).getAvatarBitmap(new GetAvatarBitmapCallback() {
                @Override
                public void gotResult(int code, String msg, Bitmap bitmap) {
                    if (code == 0 && conversation.getTargetId().equals(ivAvatar.getTag())) {
                        ivAvatar.setImageBitmap(bitmap);
                    }
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JpushManager.startChat(getActivity(), conversation.getTargetId(), conversation.getTitle(), conversation.getType());
            }
        });
    }

    /**
     * The list line for a message: its text, the event text, or a label for the other kinds.
     */
    private static String summary(Message message) {
        switch (message.getContentType()) {
            case text:
                return ((TextContent) message.getContent()).getText();
            case image:
                return "[图片]";
            case voice:
                return "[语音]";
            case location:
                return "[位置]";
            case file:
                return "[视频]";
            case custom:
                return "[礼物]";
            case eventNotification:
                return ((EventNotificationContent) message.getContent()).getEventText();
            default:
                return "";
        }
    }

    /**
     * 四个入口的未读数：服务端计数（count 系统、collectc_like 涂墙和喜欢、follow 关注、comment 评论）加上推送记下的本地计数
     */
    private void loadMsgNum() {
        MsgUserParams params = new MsgUserParams();
        params.set_t(getToken());
        params.setPn("1");
        params.setType("0");
        RetrofitManger.initRetrofit().create(ApiReposition.class).msgUser(params)
                .enqueue(new BaseCallBack<MsgUserResult>(false) {
                    @Override
                    public void onSuccess(MsgUserResult result) {
                        MsgUserResult.DataBean data = result.getData();
                        setNum(tvSystemNum, data.getCount(), MsgUtils.getMsgNum(3));
                        setNum(tvLikeNum, data.getCollectc_like(), MsgUtils.getMsgNum(0));
                        setNum(tvFollowNum, data.getFollow(), MsgUtils.getMsgNum(1));
                        setNum(tvCommentNum, data.getComment(), MsgUtils.getMsgNum(2));
                    }

                    @Override
                    public void onThrowable(String message) {

                    }
                });
    }

    private void setNum(TextView tv, Integer serverNum, int localNum) {
        int num = (serverNum == null ? 0 : serverNum) + localNum;
        tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tv.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
