/*
 * Runs one chat screen, either a group chat or a one-to-one chat, on top of JMessage: initViews
 * reads the target id and group flag that initVariables takes from the intent, then looks up or
 * creates the conversation. Group chats build the message list at once. One-to-one chats first
 * fetch a message quota from the server and build the list when that reply arrives. Scrolling to
 * the top loads 20 older messages at a time. Text, voice, image, video, location and gift sends
 * all follow one path: check the conversation, check and spend the quota (gifts do this in the
 * gift click handler), add the message to the adapter, send it through JMessageClient, and refresh
 * when the send completes. Incoming MessageEvents for this target are appended after any media
 * download. The emoji, "more" and voice panels are kept out of each other's way and out of the
 * soft keyboard's way through the inputIsShow, inputGoneStatus and isShowInput flags.
 */
package com.obveren.ifsir.views.activitys.msg.chatdetails;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.ReadmsgEvent;
import com.obveren.ifsir.domain.params.FindGroupByActivityIdParamas;
import com.obveren.ifsir.domain.params.MsgcountParmas;
import com.obveren.ifsir.domain.params.MsgcountResult;
import com.obveren.ifsir.domain.params.MsgcounteditParams;
import com.obveren.ifsir.domain.params.SendGiftParams;
import com.obveren.ifsir.domain.result.FindGroupByActivityIdResult;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.InputUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.utils.yuyin.luzhi.AudioRecoderUtils;
import com.obveren.ifsir.utils.yuyin.luzhi.PopupWindowFactory;
import com.obveren.ifsir.utils.yuyin.luzhi.TimeUtils;
import com.obveren.ifsir.views.activitys.SeleLocationActivity;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.msg.chatdetails.msglistener.OnReSendClickListener;
import com.obveren.ifsir.views.activitys.release.PhotoVideoSelectBaseActivitys;
import com.obveren.ifsir.views.widght.MtTextView;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.biaoqing.widget.EmojiBoard;
import com.obveren.myutils.widght.biaoqing.widget.EmojiEdittext;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天
 */

public class ChatDetailsActivity extends PhotoVideoSelectBaseActivitys {

    /**
     * ButterKnife.bind in initViews fills the views from here down to iv_loading, so none of them
     * may be touched before that call.
     */
    @BindView(R.id.yb_chat_list)
    RecyclerView ybChatList;
    @BindView(R.id.et_chat_input)
    EmojiEdittext edChatInput;
    @BindView(R.id.iv_choose_emotion)
    ImageView ivChooseEmotion;
    @BindView(R.id.btn_send_msg)
    TextView btnSendMsg;
    @BindView(R.id.iv_choose_more)
    ImageView ivChooseMore;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_face)
    LinearLayout llFace;
    @BindView(R.id.iv_open_keyboard_left)
    ImageView ivOpenKeyboardLeft;
    /**
     * Cover layout. initViews gives it an empty click listener so taps on it are consumed rather
     * than passed to views beneath. It is hidden in group mode and when the quota request in
     * isHaoyou finishes.
     */
    @BindView(R.id.ll_pop)
    RelativeLayout ll_pop;
    @BindView(R.id.vPager)
    EmojiBoard vPager;
    @BindView(R.id.tv_record_voice)
    MtTextView tvRecordVoice;
    @BindView(R.id.btn_start_Activity)
    ImageView btn_start_Activity;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_chat_gift)
    LinearLayout btn_chat_gift;
    /**
     * Header row whose icon heardIv is spun by show() while an older page is pending; hide()
     * removes it.
     */
    @BindView(R.id.heard)
    LinearLayout heard;
    @BindView(R.id.heard_iv)
    ImageView heardIv;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    /**
     * Rotation animator for heardIv; show() creates a new one on every call, and hide() ends it.
     */
    private ValueAnimator animator;

    /**
     * Target of the chat. For groups it is parsed as a long group id. For one-to-one chats it is
     * passed as the user name to JMessage, as user_id to msgcount and as to_user_id for gifts. It
     * is also compared with JpushManager.SYSTEM_ID to skip the quota.
     */
    private String yb_chat_id;
    private boolean yb_chat_group;

    /**
     * Conversation for yb_chat_id. Every send method and initData checks it for null before use.
     */
    private Conversation conversation;
    private ChatDetailsAdapter adapter;
    /**
     * Popup holding the recording indicator; the voice button's touch handler shows it on press
     * and dismisses it on release.
     */
    private PopupWindowFactory mPop;
    /**
     * Set while the finger is dragged 200 px or more above the voice button during recording;
     * onStop then deletes the recording instead of sending it.
     */
    private boolean ismove = false;

    private AudioRecoderUtils mAudioRecoderUtils;

    /**
     * //录音时显示Dialog界面
     */
    private ImageView mImageView;
    /**
     * Shows the elapsed recording seconds; onStop reads this text back as the voice message
     * duration.
     */
    private TextView mTextView;
    private TextView tv_move;
    /**
     * Latch so that reaching the top of the list starts one page load; it resets only after the
     * list can scroll up again.
     */
    private boolean isShowTop=false;
    /**
     * Page counter. 1 means the first load, which jumps to the bottom; each top reach increments
     * it. The query offset itself comes from the adapter size, not from this value.
     */
    private int pn=1;
    private ChatGiftDialog chatGiftDialog;
    /**
     * Remaining message quota as returned by msgcount. Empty or null makes isSendMsg allow sending
     * without a check, and sendMsgCount lowers it by one per send.
     */
    private String count;
    /**
     * Record id from the msgcount reply, passed back to msgcountedit when the quota is spent.
     */
    private String haoyouId;

    @Override
    public void initVariables() {
        // Makes the system bars transparent with dark icons and resizes the layout for the soft
        // keyboard. Then it reads the chat target and group flag that initViews depends on.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .keyboardEnable(true)
                .fullScreen(false)
                .init();
        yb_chat_id = getIntent().getStringExtra("yb_chat_id");
        yb_chat_group = getIntent().getBooleanExtra("yb_chat_group", false);
    }
    /**
     * Shows the loading dialog and the spinning header. The animator runs from the current
     * rotation to 359 degrees past it in 1 s, repeating forever. For example, rotation 0 yields
     * values 0..359 applied to heardIv each frame.
     */
    private void show(){
        DialogManager.showLoading(this);
        heard.setVisibility(View.VISIBLE);
        animator = ValueAnimator.ofFloat(heardIv.getRotation(), heardIv.getRotation() + 359);
        animator.setDuration(1000).start();
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                heardIv.setRotation((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
    /**
     * Undoes show(). initData calls it at the start of each page load, so the spinner disappears
     * as soon as messages are read. The animator is ended only if it exists and is running, so
     * calling this before any show() is harmless.
     */
    private void hide(){
        heard.setVisibility(View.GONE);
        DialogManager.dimissDialog();
        if (animator!=null&&animator.isRunning()){
            animator.end();
        }
    }
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Registers this activity for JMessage events delivered to onEvent; onDestroy unregisters
        // it.
        JMessageClient.registerEventReceiver(this);
        ll_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //开启动画
        iv_loading.setImageResource(R.drawable.progress_drawable_white);
        ((AnimationDrawable)iv_loading.getDrawable()).start();
        // Group mode. Long.parseLong throws NumberFormatException if yb_chat_id is not numeric, so
        // callers must pass a numeric group id here.
        if (yb_chat_group) {//群聊
            ll_pop.setVisibility(View.GONE);
            btn_start_Activity.setVisibility(View.VISIBLE);
            conversation = JMessageClient.getGroupConversation(Long.parseLong(yb_chat_id));
            if (conversation == null) {
                conversation = Conversation.createGroupConversation(Long.parseLong(yb_chat_id));
                showToast("已断开连接，请重新登陆");
                finish();
            }
            btn_chat_gift.setVisibility(View.INVISIBLE);
            GroupInfo targetInfo = (GroupInfo) conversation.getTargetInfo();
            // Title is the passed name plus the member count in parentheses, for example
            // "Team(12)". It needs the conversation's target to be a GroupInfo.
            toolbarTitle.setText(getIntent().getStringExtra("yb_chat_name") + "(" + targetInfo.getGroupMemberInfos().size() + ")");
            // Group chats need no quota, so the list is built immediately. One-to-one chats build
            // it only in the isHaoyou success callback.
            initMsgListView();
            btn_start_Activity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityInfo(yb_chat_id);

                }
            });
        } else {//单聊
            btn_chat_gift.setVisibility(View.INVISIBLE);
            toolbarTitle.setText(getIntent().getStringExtra("yb_chat_name"));
            // One-to-one mode. The conversation is looked up by user name and app key, and created
            // when it does not exist yet.
            conversation = JMessageClient.getSingleConversation(yb_chat_id, "YOUR_JMESSAGE_APPKEY");
            if (conversation == null) {
                conversation = Conversation.createSingleConversation(yb_chat_id, "YOUR_JMESSAGE_APPKEY");
            }
            btn_chat_gift.setVisibility(View.VISIBLE);
            // The message list for one-to-one chats is built only after this quota request
            // succeeds; on failure the screen closes.
            isHaoyou();
        }
        // Input and voice recording are wired up in both modes.
        initInput();
        initVoice(tvRecordVoice);
    }
    /**
     * Asks the server which activity owns this group and opens its details screen. classify "1",
     * "2" or "3" uses the boolean overload of ExerciseDetailsForActivity.start; any other value,
     * including null, uses the overload with the int 2. Errors are ignored here.
     */
    private void startActivityInfo(String yb_chat_id) {
        DialogManager.showLoading(this);
        FindGroupByActivityIdParamas paramas=new FindGroupByActivityIdParamas();
        paramas.setGroup_id(yb_chat_id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).findGroupByActivityId(paramas)
                .enqueue(new BaseCallBack<FindGroupByActivityIdResult>() {
                    @Override
                    public void onSuccess(FindGroupByActivityIdResult result) {
                        FindGroupByActivityIdResult.DataBean data = result.getData();
                        String classify = data.getClassify();
                        if ("1".equals(classify)||"2".equals(classify)||"3".equals(classify)){
                            ExerciseDetailsForActivity.start(ChatDetailsActivity.this,data.getId(),true);
                        }else{
                            ExerciseDetailsForActivity.start(ChatDetailsActivity.this,data.getId(),2);
                        }
                    }

                    @Override
                    public void onThrowable(String error) {

                    }
                });
    }
    /**
     * Requests the message quota between the current user and yb_chat_id. On success it stores
     * count and haoyouId, removes the cover and builds the list. On failure it shows the error and
     * finishes the activity.
     */
    private void isHaoyou(){
        MsgcountParmas parmas=new MsgcountParmas();
        parmas.set_t(getToken());
        parmas.setUser_id(yb_chat_id);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .msgcount(parmas).enqueue(new BaseCallBack<MsgcountResult>() {
            @Override
            public void onSuccess(MsgcountResult result) {
                ll_pop.setVisibility(View.GONE);
                MsgcountResult.DataBean data = result.getData();
                count = data.getCount();
                haoyouId = data.getId();
                initMsgListView();
            }

            @Override
            public void onThrowable(String error) {
                ll_pop.setVisibility(View.GONE);
                showToast(error);
                finish();
            }
        });
    }
    /**
     * Decides whether a message may be sent. It allows sending when no quota was received, when
     * either side is JpushManager.SYSTEM_ID, or when count parses to a value above zero. For
     * example, "3" gives true, while "0" gives false. A value that is not a number throws inside
     * the try, the exception is swallowed, and the result is false.
     */
    private boolean isSendMsg(){
        if (TextUtils.isEmpty(count)){
            return true;
        }
        String user_id = Remember.getString("user_id", "");
        if (user_id.equals(JpushManager.SYSTEM_ID)){
            return true;
        }
        if (yb_chat_id.equals(JpushManager.SYSTEM_ID)){
            return true;
        }
        try {
            if (Integer.parseInt(count) > 0){
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
    /**
     * Spends one unit of quota locally and on the server, with the same exemptions as isSendMsg.
     * Callers run isSendMsg first, so when the parse is reached, count is a positive integer: "3"
     * becomes "2". The server reply is ignored both ways. The unit is spent before the message is
     * created or sent.
     */
    private void sendMsgCount(){
        String user_id = Remember.getString("user_id", "");
        if (TextUtils.isEmpty(count)) {
            return;
        }
        if (user_id.equals(JpushManager.SYSTEM_ID)){
            return;
        }
        if (yb_chat_id.equals(JpushManager.SYSTEM_ID)){
            return;
        }
        count = (Integer.parseInt(count) - 1) + "";
        MsgcounteditParams params=new MsgcounteditParams();
        params.set_t(getToken());
        params.setId(haoyouId);
        RetrofitManger.initRetrofit().create(ApiReposition.class).msgcountedit(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
            }

            @Override
            public void onThrowable(String error) {
            }
        });
    }

    @Override
    public void onSelectResult(List<String> data, boolean isImage) {
        // Each selected image is sent as its own message, and each one checks and spends quota
        // separately. For video, only the first path is used.
        if (isImage) {
            for (int i = 0; i < data.size(); i++) {
                File file = new File(data.get(i));
                sendImgMsg(file);
            }
        } else {
            sendVideoMsg(new File(data.get(0)));
        }
        // Resets the base class's selection state once every file has been handed off.
        clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keyboard show/hide callbacks are registered on every resume; they drive inputIsShow and
        // the pending panel in inputGoneStatus.
        observeSoftKeyBord();
    }

    /**
     * Creates a fresh adapter and layout manager, adds top-of-list paging and tap-to-dismiss
     * handling, then loads the first page.
     */
    private void initMsgListView() {
        adapter = new ChatDetailsAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ybChatList.setLayoutManager(linearLayoutManager);
        ybChatList.setAdapter(adapter);
        ybChatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // canScrollVertically(-1) is false only at the very top. The first time the top is
                // reached, the spinner shows and the next page loads 1 s later.
                if (ybChatList.canScrollVertically(-1)) {
                    isShowTop = false;
                } else {
                    if (!isShowTop) {
                        isShowTop = true;
                        show();
                        ybChatList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pn++;
                                initData(pn);
                            }
                        },1000);
                    }
                }
            }
        });
        ybChatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging or lifting a finger on the list closes the keyboard and both panels.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    InputUtils.hideIputKeyboard(ChatDetailsActivity.this);
                    llFace.setVisibility(View.GONE);
                    llSelect.setVisibility(View.GONE);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    InputUtils.hideIputKeyboard(ChatDetailsActivity.this);
                    llFace.setVisibility(View.GONE);
                    llSelect.setVisibility(View.GONE);
                }
                // Returning false leaves the event to the RecyclerView, so scrolling and item
                // clicks still work.
                return false;
            }
        });
        initData(pn);
    }

    /**
     * Loads up to 20 messages older than those already shown, using the adapter's current size as
     * the offset. Each message is inserted at index 0 in turn, so the last one returned ends up at
     * the top. The pn parameter shadows the field.
     */
    private void initData( int pn) {
        if (conversation==null){
            return;
        }
        hide();
        List<Message> msgs = conversation.getMessagesFromNewest(adapter.getList().size(), 20);
        for (Message m : msgs) {
                adapter.addData(0,m);
        }
        adapter.notifyDataSetChanged();
        // The first page jumps to the newest message. Later pages keep the view on the message
        // that was on top before the load, which now sits at index msgs.size(). For example, 20
        // loaded messages puts position 20 at offset 0. An empty page leaves the scroll position
        // alone.
        if (pn==1) {
            ybChatList.scrollToPosition(adapter.getItemCount() - 1);
        }else if (msgs.size()!=0){
            ybChatList.scrollToPosition(msgs.size());
            ((LinearLayoutManager)ybChatList.getLayoutManager()).scrollToPositionWithOffset(msgs.size(),0);
        }
        // The resend listener is set again on every page load. It resends the stored message at
        // the tapped position and refreshes the list when that send completes.
        adapter.setOnReSendClickListener(new OnReSendClickListener() {
            @Override
            public void onReSendClick(int position) {
                Message message = adapter.getList().get(position);
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        adapter.notifyDataSetChanged();
                    }
                });
                JMessageClient.sendMessage(message);
            }
        });
    }


    /**
     * Wires the text box, the emoji board and panel closing on focus and click.
     */
    private void initInput() {
        edChatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty. For example, "  " shows the more button,
                // while "hi" shows the send button.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    btnSendMsg.setVisibility(View.GONE);
                    ivChooseMore.setVisibility(View.VISIBLE);
                } else {
                    btnSendMsg.setVisibility(View.VISIBLE);
                    ivChooseMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        edChatInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the text box closes both panels so they do not sit under the keyboard.
                if (hasFocus) {
                    llFace.setVisibility(View.GONE);
                    llSelect.setVisibility(View.GONE);
                }
            }
        });
        vPager.setItemClickListener(new EmojiBoard.OnEmojiItemClickListener() {
            @Override
            public void onClick(String content) {
                // The emoji board reports delete as "/DEL". It is turned into a backspace key
                // event; any other content is inserted at the cursor.
                if (content.equals("/DEL")) {
                    edChatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    edChatInput.getText().insert(edChatInput.getSelectionStart(), content);
                }
            }
        });
        edChatInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                llFace.setVisibility(View.GONE);
                llSelect.setVisibility(View.GONE);

            }
        });
    }

    //语音
    private void initVoice(TextView recordVoiceTv) {
        // Inflates the recording indicator and sets up the recorder. The recorder reports level
        // and time while recording and the file path when it stops.
        View view = View.inflate(this, R.layout.layout_microphone, null);

        mImageView = (ImageView) view.findViewById(R.id.iv_recording_icon);
        mTextView = (TextView) view.findViewById(R.id.tv_recording_time);
        tv_move = (TextView) view.findViewById(R.id.tv_move);
        mPop = new PopupWindowFactory(this, view);
        //录音类
        mAudioRecoderUtils = new AudioRecoderUtils();

        //录音回调
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {

            //录音中....db为声音分贝，time为录音时长
            @Override
            public void onUpdate(double db, long time) {
                //根据分贝值来设置录音时话筒图标的上下波动
                mImageView.getDrawable().setLevel((int) (3000 + 6000 * db / 100));

                // The level set above maps db 0..100 onto 3000..9000; for example, db 50 gives
                // 6000. The time is shown in whole seconds, so 2500 ms shows "2".
                int seconds = (int) time / 1000;
                mTextView.setText(seconds + "");


            }

            //录音结束，filePath为保存路径
            @Override
            public void onStop(String filePath) {
                // When the recording was cancelled by dragging up, its file is deleted, and a
                // toast appears only if the delete fails. Otherwise the seconds shown become the
                // duration, the display is reset, and the file is sent.
                if (ismove) {
                    File file = new File(filePath);
                    boolean delete = false;//true代表删除成功，false代表删除失败
                    delete = file.delete();
                    if (delete == true) {
                    } else {//如果删除失败，提示“删除失败”

                        showToast("删除失败");
                    }

                } else {
                    String time = mTextView.getText().toString();
                    mTextView.setText(TimeUtils.long2String(0));

                    sendVoiceMsg(time, new File(filePath));
                }
            }
        });

        // Press starts recording and shows the popup; release stops it, which leads to onStop.
        // Returning true consumes the whole gesture, so the later MOVE and UP events reach this
        // listener.
        recordVoiceTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        event.getY();
                        ismove = false;
                        tv_move.setVisibility(View.GONE);
                        mTextView.setVisibility(View.VISIBLE);
                        mPop.showAtLocation((View) findViewById(R.id.layout_ll), Gravity.CENTER, 0, 0);

                        mAudioRecoderUtils.startRecord();
                        recordVoiceTv.setText("松开结束");
                        recordVoiceTv.setBackground(getResources().getDrawable(R.drawable.yb_chat_input_bg_true));

                        break;

                    case MotionEvent.ACTION_UP:
                        mAudioRecoderUtils.stopRecord();
                        mPop.dismiss();
                        recordVoiceTv.setText("按住说话");
                        recordVoiceTv.setBackground(getResources().getDrawable(R.drawable.yb_chat_input_bg));

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // getY is relative to the button, so a value of -200 or less means the
                        // finger is at least 200 px above its top edge. Moving back below that
                        // line undoes the cancel.
                        if (event.getY() - 0 <= -200) {
                            tv_move.setVisibility(View.VISIBLE);
                            mTextView.setVisibility(View.GONE);
                            ismove = true;


                        } else {
                            tv_move.setVisibility(View.GONE);
                            mTextView.setVisibility(View.VISIBLE);
                            ismove = false;
                        }
                        recordVoiceTv.setText("松开结束");
                        recordVoiceTv.setBackground(getResources().getDrawable(R.drawable.yb_chat_input_bg_true));

                        break;


                }
                return true;
            }
        });
    }

    /**
     * Dispatches taps for the back button, media, location, send, panel toggles and gift buttons.
     */
    @OnClick({R.id.back, R.id.iv_choose_emotion, R.id.btn_chat_img, R.id.btn_chat_paizhao, R.id.btn_chat_location, R.id.btn_send_msg, R.id.iv_open_keyboard_left, R.id.iv_choose_more, R.id.btn_chat_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chat_gift:
                // Confirming the gift dialog reads the chosen count, then fetches the user
                // profile. The quota is checked and spent before sendGift runs with the user's
                // nickname; without quota, the msg_no_follow string is shown.
                chatGiftDialog = ChatGiftDialog.newInstance(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String giftCount = chatGiftDialog.getGiftCount();
                        UserUtils.getUserInfo(ChatDetailsActivity.this, new OnUserInfoListener() {
                            @Override
                            public void onSuccess(UserBean userBean) {
                                chatGiftDialog.dismiss();
                                if (isSendMsg()) {
                                    sendMsgCount();
                                    sendGift(userBean.getNikename(), giftCount);
                                } else {
                                    showToast(getResources().getString(R.string.msg_no_follow));
                                }
                            }

                            @Override
                            public void onError(String error) {
                                showToast(error);
                            }
                        });

                    }
                });
                chatGiftDialog.show(getSupportFragmentManager(), "gift");
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_chat_img:
                onXiangCe();
                break;
            case R.id.btn_chat_paizhao:
                onPaiZhao();
                break;
            case R.id.btn_chat_location:
                // Opens the location picker preset to the cached position. The chosen place comes
                // back to onActivityResult under request code 10001.
                CaCheBean caChe = CaCheUtils.getCaChe(this);
                LatLonBean latlonBean = caChe.getLatlonBean();


                Intent intent = new Intent(this, SeleLocationActivity.class);
                intent.putExtra("lat", latlonBean.getLat());
                intent.putExtra("lng", latlonBean.getLon());
                intent.putExtra("poiname", latlonBean.getPlace());

                startActivityForResult(intent, 10001);
                break;
            case R.id.btn_send_msg:
                // Trimmed text is sent, and the box is cleared before sending; empty text does
                // nothing.
                String content = edChatInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                edChatInput.setText("");
                sendTextMsg(content);
                break;
            case R.id.iv_choose_emotion:

                // Emoji toggle. An open face panel closes. If the keyboard is up, inputGoneStatus
                // 1 is recorded and the keyboard is hidden, and the panel opens in the
                // keyboard-gone callback. This way the keyboard and the panel are never on screen
                // together.
                llSelect.setVisibility(View.GONE);
                if (llFace.getVisibility() == View.VISIBLE) {
                    InputUtils.hideIputKeyboard(this);
                    llFace.setVisibility(View.GONE);
                    return;
                }
                if (inputIsShow) {
                    inputGoneStatus = 1;
                    InputUtils.hideIputKeyboard(this);
                    return;
                }
                edChatInput.setFocusable(true);
                edChatInput.setFocusableInTouchMode(true);
                edChatInput.requestFocus();
                llFace.setVisibility(View.VISIBLE);
                ivOpenKeyboardLeft.setImageResource(R.mipmap.voice_chat2x);
                tvRecordVoice.setVisibility(View.GONE);
                edChatInput.setVisibility(View.VISIBLE);

                ybChatList.scrollToPosition(adapter.getItemCount() - 1);
                break;
            case R.id.iv_choose_more:

                // More toggle, working like the emoji toggle but with inputGoneStatus 2 for the
                // select panel.
                llFace.setVisibility(View.GONE);
                if (llSelect.getVisibility() == View.VISIBLE) {
                    llSelect.setVisibility(View.GONE);
                    InputUtils.hideIputKeyboard(this);
                    return;
                }
                if (inputIsShow) {
                    inputGoneStatus = 2;
                    InputUtils.hideIputKeyboard(this);
                    return;
                }
                llSelect.setVisibility(View.VISIBLE);
                ybChatList.scrollToPosition(adapter.getItemCount() - 1);

                ivOpenKeyboardLeft.setImageResource(R.mipmap.voice_chat2x);
                tvRecordVoice.setVisibility(View.GONE);
                edChatInput.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_open_keyboard_left:

                // Switches between voice mode, which shows the hold-to-talk button and hides the
                // keyboard and panels, and text mode, which shows the text box and opens the
                // keyboard.
                if (tvRecordVoice.getVisibility() == View.GONE) {
                    ivOpenKeyboardLeft.setImageResource(R.mipmap.keyboard_chat2x);
                    tvRecordVoice.setVisibility(View.VISIBLE);
                    edChatInput.setVisibility(View.GONE);
                    llFace.setVisibility(View.GONE);
                    llSelect.setVisibility(View.GONE);
                    InputUtils.hideIputKeyboard(this);
                } else {
                    ivOpenKeyboardLeft.setImageResource(R.mipmap.voice_chat2x);
                    tvRecordVoice.setVisibility(View.GONE);
                    edChatInput.setVisibility(View.VISIBLE);
                    InputUtils.show(this);

                }


                break;
        }
    }

    /**
     * giftCount is both the request value and the amount taken from the cached balance.
     * The chat message and the cache update happen only after the server accepts the gift.
     */
    private void sendGift(final String nickName, final String giftCount) {
        DialogManager.showLoading(this);
        SendGiftParams params=new SendGiftParams();
        params.set_t(getToken());
        params.setGift(giftCount);
        params.setTo_user_id(yb_chat_id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).sendGift(params)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // The gift chat message goes out first. Then the cached balance is lowered
                        // by the same amount and truncated to an int: "120" less "30" stores "90",
                        // and 10.5 less 3 stores "7".
                        sendGitfMsg(giftCount, nickName);

                        CaCheBean caChe = CaCheUtils.getCaChe(ChatDetailsActivity.this);
                        UserBean userBean = caChe.getUserBean();
                        String usable_gold = userBean.getUsable_gold();
                        double usableGold = Double.parseDouble(usable_gold);
                        double gift = Double.parseDouble(params.getGift());
                        userBean.setUsable_gold("" + (int) (usableGold - gift));
                        caChe.setUserBean(userBean);
                        CaCheUtils.setCaChe(ChatDetailsActivity.this,caChe);
                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the location picker is sent; lat and lng arrive as strings that
        // sendLocationMsg parses as doubles.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            sendLocationMsg(data.getStringExtra("lat"), data.getStringExtra("lng"), data.getStringExtra("poiname"));
        }
    }

    /**
     * True while the soft keyboard is visible, so the panel toggles know to wait for it to close.
     */
    private boolean inputIsShow = false;
    /**
     * Panel to open once the keyboard is gone: 0 means none, 1 the emoji panel, 2 the select
     * panel. inoutGone clears it back to 0.
     */
    private int inputGoneStatus = 0;
    /**
     * Lets inputShow do its work once per keyboard appearance; inoutGone re-arms it.
     */
    private boolean isShowInput = true;

    private void observeSoftKeyBord() {
        // When the keyboard appears, the list jumps to the newest message and any open panel
        // closes. When it hides, the panel requested by the toggles opens.
        InputUtils.InputListener(this, new InputUtils.OnInputUtilsListener() {
            @Override
            public void inputShow() {
                inputIsShow = true;
                if (isShowInput) {
                    isShowInput = false;
                    ybChatList.scrollToPosition(adapter.getItemCount() - 1);

                    if (llFace.getVisibility() == View.VISIBLE) {
                        llFace.setVisibility(View.GONE);

                    }
                    if (llSelect.getVisibility() == View.VISIBLE) {
                        llSelect.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void inoutGone() {
                isShowInput = true;
                inputIsShow = false;
                // Status 1 repeats the direct emoji-open steps from onViewClicked; status 2
                // repeats the select-panel steps.
                if (inputGoneStatus == 1) {
                    edChatInput.setFocusable(true);
                    edChatInput.setFocusableInTouchMode(true);
                    edChatInput.requestFocus();
                    llFace.setVisibility(View.VISIBLE);
                    ivOpenKeyboardLeft.setImageResource(R.mipmap.voice_chat2x);
                    tvRecordVoice.setVisibility(View.GONE);
                    edChatInput.setVisibility(View.VISIBLE);

                    ybChatList.scrollToPosition(adapter.getItemCount() - 1);
                } else if (inputGoneStatus == 2) {

                    llSelect.setVisibility(View.VISIBLE);
                    ybChatList.scrollToPosition(adapter.getItemCount() - 1);

                    ivOpenKeyboardLeft.setImageResource(R.mipmap.voice_chat2x);
                    tvRecordVoice.setVisibility(View.GONE);
                    edChatInput.setVisibility(View.VISIBLE);
                }
                inputGoneStatus = 0;
            }
        });
    }

    /**
     * Receives JMessage message events and moves the work onto the UI thread. Events that arrive
     * before the adapter exists, or that belong to another target, are dropped.
     */
    public void onEvent(final MessageEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    return;
                }
                if (event.getMessage().getTargetID().equals(yb_chat_id)) {
                    final Message message = event.getMessage();
                    // Images and files are added only after their download reports state 0; a
                    // failed download leaves the message out of the list. Other content types are
                    // added at once.
                    if (message.getContentType() == ContentType.image) {
                        ((ImageContent) message.getContent()).downloadOriginImage(message, new DownloadCompletionCallback() {
                            @Override
                            public void onComplete(int state, String s, File file) {
                                if (state == 0) {
                                    adapter.addData(event.getMessage());
                                    adapter.notifyDataSetChanged();
                                    ybChatList.scrollToPosition(adapter.getItemCount() - 1);
                                    ybChatList.setHasFixedSize(true);
                                    if (conversation != null) {
                                        // Resetting the unread count keeps messages seen on this
                                        // screen from counting as unread.
                                        conversation.resetUnreadCount();
                                    }
                                }
                            }
                        });
                    } else if (message.getContentType() == ContentType.file) {
                        ((FileContent) message.getContent()).downloadFile(message, new DownloadCompletionCallback() {
                            @Override
                            public void onComplete(int state, String s, File file) {
                                if (state == 0) {
                                    adapter.addData(event.getMessage());
                                    adapter.notifyDataSetChanged();
                                    ybChatList.scrollToPosition(adapter.getItemCount() - 1);
                                    ybChatList.setHasFixedSize(true);
                                    if (conversation != null) {
                                        conversation.resetUnreadCount();
                                    }
                                }
                            }
                        });
                    } else {
                        adapter.addData(event.getMessage());
                        adapter.notifyDataSetChanged();
                        ybChatList.scrollToPosition(adapter.getItemCount() - 1);
                        ybChatList.setHasFixedSize(true);
                        if (conversation != null) {
                            conversation.resetUnreadCount();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops voice playback that is still running when the screen closes.
        if (PlayVoiceConturll.getInstance(this).isPalying()) {
            PlayVoiceConturll.getInstance(this).stop();
        }
        if (conversation != null) {
            conversation.resetUnreadCount();
        }
        // Clears the unread count and posts ReadmsgEvent so other screens can refresh their
        // counts. Then it undoes the registration made in initViews.
        EventBus.getDefault().post(new ReadmsgEvent());
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * Adds the message to the list before sending so it appears right away. The whole list is
     * refreshed when the send completes, to show the final status.
     */
    private void sendTextMsg(String msg) {
        if (conversation == null) {
            showToast("已断开连接");
            return;
        }
        if (isSendMsg()) {
            sendMsgCount();
            final Message message = conversation.createSendTextMessage(msg);
            ((SimpleItemAnimator) ybChatList.getItemAnimator()).setSupportsChangeAnimations(false);
            adapter.addData(message);
            ybChatList.scrollToPosition(adapter.getItemCount() - 1);
            message.setOnSendCompleteCallback(new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    adapter.notifyDataSetChanged();
                    sendLog("文字", i, s);
                }
            });
            JMessageClient.sendMessage(message);
        }
        else {
            showToast(getResources().getString(R.string.msg_no_follow));
        }
    }

    /**
     * duration is the seconds text from the recording popup, parsed as an int. If the voice file
     * cannot be opened, any message already added is removed and a toast is shown.
     */
    private void sendVoiceMsg(String duration, File file) {
        if (conversation == null) {
            showToast("已断开连接");
            return;
        }
        if (isSendMsg()) {
            sendMsgCount();
            Message message = null;
            try {
                message = conversation.createSendVoiceMessage(file, Integer.parseInt(duration));
                ((SimpleItemAnimator) ybChatList.getItemAnimator()).setSupportsChangeAnimations(false);
                adapter.addData(message);
                ybChatList.scrollToPosition(adapter.getItemCount() - 1);

                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        adapter.notifyDataSetChanged();
                        sendLog("语音", i, s);
                    }
                });
                JMessageClient.sendMessage(message);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                if (message != null) {
                    adapter.delete(message);
                }
                showToast("文件已损坏");
            }
        }
        else {
            showToast(getResources().getString(R.string.msg_no_follow));
        }
    }

    /**
     * Image content is built asynchronously, so the message is created and sent inside the
     * callback. A non-zero result shows a damaged-image toast, and the quota has already been
     * spent by then.
     */
    private void sendImgMsg(File file) {
        if (conversation == null) {
            showToast("已断开连接");
            return;
        }
        if (isSendMsg()) {
            sendMsgCount();
            ImageContent.createImageContentAsync(file, new ImageContent.CreateImageContentCallback() {
                @Override
                public void gotResult(int i, String s, ImageContent imageContent) {
                    if (i == 0) {
                        Message message = conversation.createSendMessage(imageContent);

                        ((SimpleItemAnimator) ybChatList.getItemAnimator()).setSupportsChangeAnimations(false);

                        adapter.addData(message);
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                        ybChatList.scrollToPosition(adapter.getItemCount() - 1);
                        message.setOnSendCompleteCallback(new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                adapter.notifyDataSetChanged();

                                sendLog("图片", i, s);
                            }
                        });
                        JMessageClient.sendMessage(message);

                    } else {
                        showToast("图片已损坏");
                    }
                }
            });
        }
        else {
            showToast(getResources().getString(R.string.msg_no_follow));
        }
    }


    /**
     * Video is sent as file content with its length in milliseconds under the "video" extra; the
     * length is 0 when it cannot be read. Any failure while building or sending removes the added
     * message and shows a toast.
     */
    private void sendVideoMsg(File file) {
        if (conversation == null) {
            showToast("已断开连接");
            return;
        }
        if (isSendMsg()) {
            sendMsgCount();
            int localVideoDuration = getLocalVideoDuration(file.getAbsolutePath());
            Message message = null;

            try {
                FileContent content = new FileContent(file);
                content.setStringExtra("video", localVideoDuration + "");
                message = conversation.createSendMessage(content);

                ((SimpleItemAnimator) ybChatList.getItemAnimator()).setSupportsChangeAnimations(false);
                adapter.addData(message);
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                ybChatList.scrollToPosition(adapter.getItemCount() - 1);
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        adapter.notifyDataSetChanged();
                        sendLog("视频", i, s);
                    }
                });
                JMessageClient.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
                if (message != null) {
                    adapter.delete(message);
                }
                showToast("文件已损坏");
            }
        } else {
            showToast(getResources().getString(R.string.msg_no_follow));
        }
    }

    /**
     * lat and lng are parsed as doubles, so a missing or non-numeric extra throws here. The value
     * 16 is passed with them as the third argument.
     */
    private void sendLocationMsg(String lat, String lng, String poiName) {
        if (conversation == null) {
            showToast("已断开连接");
            return;
        }
        if (isSendMsg()) {
            sendMsgCount();
            Message message = conversation.createLocationMessage(
                    Double.parseDouble(lat), Double.parseDouble(lng), 16, poiName);
            ((SimpleItemAnimator) ybChatList.getItemAnimator()).setSupportsChangeAnimations(false);
            adapter.addData(message);
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
            ybChatList.scrollToPosition(adapter.getItemCount() - 1);
            message.setOnSendCompleteCallback(new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    adapter.notifyDataSetChanged();
                    sendLog("位置", i, s);
                }
            });
            JMessageClient.sendMessage(message);
        }
        else {
            showToast(getResources().getString(R.string.msg_no_follow));
        }
    }

    /**
     * Sends the gift as a custom message with nickName and giftNum keys. It checks no quota,
     * because the gift click handler already did.
     */
    private void sendGitfMsg(String giftNum, String nickName) {
        if (conversation == null) {
            showToast("已断开连接");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("nickName", nickName);
        map.put("giftNum", giftNum);
        Message message = conversation.createSendCustomMessage(map);
        ((SimpleItemAnimator) ybChatList.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.addData(message);
        ybChatList.scrollToPosition(adapter.getItemCount() - 1);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                adapter.notifyDataSetChanged();
                sendLog("礼物", i, s);
            }
        });
        JMessageClient.sendMessage(message);
    }

    public int getLocalVideoDuration(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // 读取视频时长（毫秒）
            retriever.setDataSource(videoPath);
            // The duration comes as a millisecond string. Any failure, including a null string,
            // falls through to return 0.
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The retriever is released whether reading worked or not, and errors from the release
            // are logged and swallowed.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Logs the message kind, the JMessage result code and its description at error level for each
     * completed send.
     */
    private void sendLog(String msg, int code, String msgDesc) {
        Log.e("sssssssssssssss", "发送:" + msg + "消息:" + code + "    " + msgDesc);
    }

    /**
     * Layout inflated by the base activity for this screen.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.yb_activity_chat;
    }

}
