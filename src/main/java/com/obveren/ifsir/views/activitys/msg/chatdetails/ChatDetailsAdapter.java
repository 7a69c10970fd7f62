/*
 * Binds a chat conversation's message list to a RecyclerView, with one row layout per message
 * kind: text, image, video file, location, gift, voice and system event. getItemViewType maps each
 * message's content type to a number from 0 to 6, onCreateViewHolder inflates the matching holder,
 * and onBindViewHolder fills it. Every row except system events first goes through setBaseMsgData,
 * which picks the sent or received half of the row, loads the avatar, shows the send or read state
 * and decides whether a time label appears. Slow work (file downloads, map snapshots, avatars)
 * runs through callbacks, and a view tag stops a late result from landing on a recycled row. The
 * adapter also keeps the id of the last voice row clicked, which the voice player uses to tell a
 * repeat click from a new one.
 */
package com.obveren.ifsir.views.activitys.msg.chatdetails;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.obveren.ifsir.R;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.utils.CreateLocationBitmapUtils;
import com.obveren.ifsir.utils.StartMapUtils;
import com.obveren.ifsir.utils.TimeFormat;
import com.obveren.ifsir.utils.yuyin.playyuyin.YYLayoutUtils;
import com.obveren.ifsir.views.activitys.VideoPlayActivity;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.ifsir.views.activitys.msg.chatdetails.msglistener.OnReSendClickListener;
import com.obveren.ifsir.views.widght.biaoqing.SmileUtils;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * The adapter owns the only list it reads from; callers change it through the add, remove and
 * clear methods or through getList.
 */
public class ChatDetailsAdapter extends RecyclerView.Adapter {
    /**
     * The activity is used to inflate rows, start other screens, run callbacks on the UI thread
     * and load images with Glide.
     */
    private Activity context;
    private List<Message> list;
    private final LayoutInflater inflater;

    /**
     * This listener must be set before any failed outgoing message can be clicked, because the
     * retry click handler calls it without a null check.
     */
    public void setOnReSendClickListener(OnReSendClickListener onReSendClickListener) {
        this.onReSendClickListener = onReSendClickListener;
    }

    private OnReSendClickListener onReSendClickListener;

    /**
     * An AppCompatActivity is required because StartMapUtils is given its support fragment
     * manager.
     */
    public ChatDetailsAdapter(AppCompatActivity context) {
        this.context = context;
        list = new ArrayList<Message>();
        inflater = LayoutInflater.from(context);
        startMapUtils=new StartMapUtils(context,context.getSupportFragmentManager());
    }

    /**
     * Returns the live backing list, not a copy, so any change a caller makes must be followed by
     * a notify call on this adapter.
     */
    public List<Message> getList() {
        return list;
    }

    /**
     * Only the removed slot is reported, so later rows move up one place; a position outside the
     * list makes List.remove throw.
     */
    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Inserts without telling RecyclerView, so the caller must call a notify method afterwards or
     * the rows will not match the list.
     */
    public void addData(int posion, Message data) {
        this.list.add(posion, data);
    }

    /**
     * Adds the messages at the end and redraws every row, so this is safe to call with any number
     * of messages, including none.
     */
    public void addLastData(List<Message> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends without any notify call; the caller is responsible for refreshing the view.
     */
    public void addData(Message data) {
        this.list.add(data);
    }

    /**
     * Walks the list with a ListIterator so the match can be removed during the walk. Only the
     * first message with the same id is removed, and the full redraw runs only when a match is
     * found; if nothing matches, nothing changes.
     */
    public void delete(Message message) {
        for (ListIterator<Message> iterator = list.listIterator(); iterator.hasNext(); ) {
            // Ids are compared as ints with ==, so two distinct Message objects with the same id
            // count as the same message.
            if (iterator.next().getId() == message.getId()) {
                iterator.remove();
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Empties the list and redraws, leaving the RecyclerView with no rows.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * The numbers match getItemViewType: 0 text, 1 image, 2 video file, 3 location, 4 gift, 5
     * voice, 6 system event.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {//文字
            View inflate = inflater.inflate(R.layout.tv_item_chat_text, parent, false);
            return new TextHolder(inflate);
        } else if (viewType == 1) {//图片
            View inflate = inflater.inflate(R.layout.tv_item_chat_img, parent, false);
            return new ImgHolder(inflate);
        } else if (viewType == 2) {
            View inflate = inflater.inflate(R.layout.tv_item_chat_video, parent, false);
            return new VideoHolder(inflate);
        } else if (viewType == 3) {
            View inflate = inflater.inflate(R.layout.tv_item_chat_location, parent, false);
            return new LocationHolder(inflate);
        } else if (viewType == 4) {
            View inflate = inflater.inflate(R.layout.tv_item_chat_gift, parent, false);
            return new GiftHolder(inflate);
        } else if (viewType == 5) {
            View inflate = inflater.inflate(R.layout.tv_item_chat_voice, parent, false);
            return new VoiceHolder(inflate);
        } else if (viewType == 6) {
            View inflate = inflater.inflate(R.layout.yb_chat_system, parent, false);
            return new SystemHolder(inflate);
        }
        // getItemViewType only returns values from 0 to 6, since other content types fall back to
        // 0, so in practice this return is not reached.
        return null;
    }

    /**
     * Each branch casts the holder to the class that onCreateViewHolder made for the same view
     * type, so the two methods must stay in step.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Message message = list.get(position);
        // The view type is recomputed from the same message, so it always agrees with the holder
        // that was created for this row.
        final int itemViewType = getItemViewType(position);
        //头像、名字、时间、发送状态显示
        if (itemViewType == 0) {//文字
            TextHolder  textHolder= (TextHolder) holder;
            //设置消息的基本数据
            setBaseMsgData(position, message, itemViewType, textHolder.layoutMe, textHolder.layoutYou, textHolder.ybIvAvatarMe, textHolder.ybIvAvatarYou, textHolder.ybLoadingMe, textHolder.ybLoadingYou, textHolder.tvChatTime);
            //文本消息数据展示
            setTextMsg(textHolder.ybChaTextMe, textHolder.ybChaTextYou, message);
        } else if (itemViewType == 1) {//图片
            ImgHolder imgHolder = (ImgHolder) holder;
            //消息的基本数据
            setBaseMsgData(position, message, itemViewType, imgHolder.layoutMe, imgHolder.layoutYou, imgHolder.ybIvAvatarMe, imgHolder.ybIvAvatarYou, imgHolder.ybLoadingMe, imgHolder.ybLoadingYou, imgHolder.tvChatTime);
            //图片消息数据展示
            setImgMsg(imgHolder.ybChaImgMe, imgHolder.ybChaImgYou, message, position);
        } else if (itemViewType == 2) {//视频
            VideoHolder videoHolder = (VideoHolder) holder;
            //消息的基本数据
            setBaseMsgData(position, message, itemViewType, videoHolder.layoutMe, videoHolder.layoutYou, videoHolder.ybIvAvatarMe, videoHolder.ybIvAvatarYou, videoHolder.ybLoadingMe, videoHolder.ybLoadingYou, videoHolder.tvChatTime);
            //视频消息数据展示
            setVideoMsg(videoHolder.ybChaImgMe, videoHolder.ybChaImgYou, videoHolder.ybTvVideTimeMe, videoHolder.ybTvVideTimeYou, message,position);
        } else if (itemViewType == 3) {//地理位置
            LocationHolder locationHolder = (LocationHolder) holder;
            //消息的基本数据
            setBaseMsgData(position, message, itemViewType, locationHolder.layoutMe, locationHolder.layoutYou, locationHolder.ybIvAvatarMe, locationHolder.ybIvAvatarYou, locationHolder.ybLoadingMe, locationHolder.ybLoadingYou, locationHolder.tvChatTime);
            //地图消息数据展示
            setLocationImgInfo(locationHolder.ybIvLocationBgMe, locationHolder.ybIvLocationBgYou, message,position);
            //地址标题数据展示
            setLocationTitleInfo(locationHolder.ybTvLocationTitleMe, locationHolder.ybTvLocationTitleYou, message);
        } else if (itemViewType == 4) {//礼物
            GiftHolder giftHolder = (GiftHolder) holder;
            //消息的基本数据
            setBaseMsgData(position, message, itemViewType, giftHolder.layoutMe, giftHolder.layoutYou, giftHolder.ybIvAvatarMe, giftHolder.ybIvAvatarYou, giftHolder.ybLoadingMe, giftHolder.ybLoadingYou, giftHolder.tvChatTime);
            //礼物信息显示
            setGiftInfo(giftHolder.ybTvGiftMe, giftHolder.ybTvGiftYou,giftHolder.ybTvGiftContentMe, giftHolder.ybTvGiftContentYou,message);
        } else if (itemViewType == 5) {//语音
            VoiceHolder voiceHolder = (VoiceHolder) holder;
            //消息的基本数据
            setBaseMsgData(position, message, itemViewType, voiceHolder.layoutMe, voiceHolder.layoutYou, voiceHolder.ybIvAvatarMe, voiceHolder.ybIvAvatarYou, voiceHolder.ybLoadingMe, voiceHolder.ybLoadingYou, voiceHolder.tvChatTime);
            //语音数据显示
            setVoiceInfo(voiceHolder.ybTvVoideTimeMe, voiceHolder.ybTvVoideTimeYou, message);
            //语音点击监听
            setVoiceInfo(voiceHolder.btn_player_voice_me, voiceHolder.btn_player_voice_you,voiceHolder.ybIvVoidePlayerMe,voiceHolder.ybIvVoidePlayerYou,voiceHolder.ybLoadingYou, message, position);

            // The voice duration is passed to YYLayoutUtils for the bubble of whichever side is
            // visible, so the bubble can be sized by the recording length.
            MessageDirect direct=message.getDirect();
            int duration = ((VoiceContent) message.getContent()).getDuration();
            if (direct==MessageDirect.send) {
                YYLayoutUtils.setyyParams(voiceHolder.btn_player_voice_me, duration);
            }else {
                YYLayoutUtils.setyyParams(voiceHolder.btn_player_voice_you, duration);
            }
        } else if (itemViewType == 6) {
            SystemHolder systemHolder= (SystemHolder) holder;
            EventNotificationContent content=(EventNotificationContent)message.getContent();
            message.getDirect();
            String eventText=content.getEventText();
            systemHolder.tv_content.setVisibility(View.VISIBLE);
            systemHolder.tv_content.setText(eventText);
        }

    }

    /**
     * Runs the four steps every normal row shares. Each one hides or shows parts of a row that may
     * be recycled, so all four must run on every bind to clear what the previous message left
     * behind.
     */
    private void setBaseMsgData(int position, Message message, int itemViewType, LinearLayout layoutMe, LinearLayout layoutYou, StrokeCircularImageView ybIvAvatarMe, StrokeCircularImageView ybIvAvatarYou, ImageView ybLoadingMe, ImageView ybLoadingYou, TextView tvChatTime) {
        //是否本人消息，展示对应的布局
        isDirect(layoutMe, layoutYou, message);
        //设置头像
        setAvatar(ybIvAvatarMe, ybIvAvatarYou, message);
        //设置本人发送状态
        setSendMessageStatus(itemViewType, ybLoadingMe, ybLoadingYou, message, position);
        //设置时间（消息下面）
        setMessageTime(tvChatTime, message, position);
    }

    //是否本人消息，展示对应的布局
    private void isDirect(LinearLayout layoutMe, LinearLayout layoutYou, Message message) {
        // Only one half of the row stays visible: the sent half for outgoing messages and the
        // received half for everything else.
        if (message.getDirect() == MessageDirect.send) {
            layoutMe.setVisibility(View.VISIBLE);
            layoutYou.setVisibility(View.GONE);
        } else {
            layoutMe.setVisibility(View.GONE);
            layoutYou.setVisibility(View.VISIBLE);
        }
    }

    //设置头像
    private void setAvatar(final StrokeCircularImageView ivAvatarMe, final StrokeCircularImageView ivAvatarYou, final Message message) {
        // The avatar always comes from the sender (getFromUser), so an outgoing row shows the
        // current user's own picture.
        MessageDirect direct = message.getDirect();
        UserInfo userInfo = message.getFromUser();
        if (direct == MessageDirect.send) {
            // getAvatarBitmap reports asynchronously. A result code of 0 shows the bitmap and any
            // other code shows the smallhead placeholder, and in both cases a click opens the
            // sender's profile screen with their user name and nickname.
            userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                @Override
                public void gotResult(int i, String s, Bitmap bitmap) {
                    if (i==0) {
                        ivAvatarMe.setImageBitmap(bitmap);
                    }else {
                        ivAvatarMe.setImageResource(R.mipmap.smallhead);
                    }
                    ivAvatarMe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserCenterActivity.start(context, message.getFromUser().getUserName(), message.getFromUser().getNickname());
                        }
                    });
                }
            });
        } else {
            userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                @Override
                public void gotResult(int i, String s, Bitmap bitmap) {
                    if (i==0) {
                        ivAvatarYou.setImageBitmap(bitmap);
                    }else {
                        ivAvatarYou.setImageResource(R.mipmap.smallhead);
                    }
                    ivAvatarYou.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserCenterActivity.start(context, message.getFromUser().getUserName(), message.getFromUser().getNickname());
                        }
                    });
                }
            });
        }
    }

    //设置本人发送状态
    private void setSendMessageStatus(int itemViewType, ImageView ybLoadingMe, ImageView ybLoadingYou, final Message message, final int position) {
        // Sets the small status icon beside the bubble. On outgoing rows it shows failed, sending
        // or nothing; on incoming voice rows the other side's icon marks the message as unread.
        MessageDirect direct = message.getDirect();
        // Hidden first so a recycled row never keeps an unread mark from a previous message; the
        // received branch below sets it again anyway.
        ybLoadingYou.setVisibility(View.GONE);
        if (direct == MessageDirect.send) {
            // A failed send shows the error icon and makes it clickable. The click passes this
            // row's position to the resend listener, which then decides how to retry.
            if (message.getStatus() == MessageStatus.send_fail) {//发送失败
                ybLoadingMe.setVisibility(View.VISIBLE);
                ybLoadingMe.setClickable(true);
                ybLoadingMe.setImageResource(R.drawable.jmui_send_error_press);
                //监听重新发送发送
                ybLoadingMe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("sssssssssssssssss","点击了重新发送按钮");
                        onReSendClickListener.onReSendClick(position);
                    }
                });
            } else if (message.getStatus() == MessageStatus.send_success) {//发送成功
                // Once sent, the icon is hidden and stops taking clicks, so an old retry listener
                // on a recycled view cannot fire.
                ybLoadingMe.setVisibility(View.GONE);
                ybLoadingMe.setClickable(false);
            } else {//发送中...
                ybLoadingMe.setClickable(false);
                ybLoadingMe.setVisibility(View.VISIBLE);
                // Any status other than failed or sent counts as in progress. The loadingheader
                // drawable is cast to AnimationDrawable and started, so that resource must stay an
                // animation drawable or the cast fails.
                ybLoadingMe.setImageResource(R.drawable.loadingheader);
                ((AnimationDrawable) ybLoadingMe.getDrawable()).start();
            }
        } else {
            //别人的消息状态
            if (itemViewType==5) {//语音消息
                // Only received voice rows use this icon, as an unread marker: visible until
                // haveRead() is true. Playing the voice in setVoiceInfo hides it and marks the
                // message as read.
                if (message.haveRead()) {//已读
                    ybLoadingYou.setVisibility(View.GONE);
                }else {//未读
                    ybLoadingYou.setVisibility(View.VISIBLE);
                }
            }else {
                ybLoadingYou.setVisibility(View.GONE);
            }
        }
    }

    //设置时间（消息下面）
    private void setMessageTime(TextView tvChatTime, Message message, int position) {
        // Decides whether a time label appears under a message. The label shows at every page
        // boundary and whenever more than five minutes (5 * 60 * 1000 = 300000 ms) have passed
        // since the message just before it.
        int count = list.size();
        long createTime = message.getCreateTime();
        // With exactly 20 messages, positions 0 and every multiple of 20 always show the time;
        // other rows show it only after a gap of more than five minutes.
        if (count == 20) {
            if (position == 0 || (position % 20) == 0) {
                String detailTime = new TimeFormat(context, createTime).getDetailTime();
                tvChatTime.setText(detailTime);
                tvChatTime.setVisibility(View.VISIBLE);
            } else {
                // Position is never 0 here, so position - 1 is always a valid index. For example,
                // messages created at 10:00:00 and 10:06:00 differ by 360000 ms, which is over
                // 300000, so the second one shows its time.
                if ((createTime - list.get(position - 1).getCreateTime()) > 5 * 60 * 1000) {
                    String detailTime = new TimeFormat(context, createTime).getDetailTime();
                    tvChatTime.setText(detailTime);
                    tvChatTime.setVisibility(View.VISIBLE);
                } else {
                    tvChatTime.setVisibility(View.GONE);
                }
            }
        } else {
            // position == count can never be true because positions run from 0 to count - 1. The
            // remainder test marks rows whose distance from the end is a multiple of 20. With
            // count 45, position 25 gives (25 - 45) % 20 = -20 % 20 = 0 and position 5 gives -40 %
            // 20 = 0, so both show their time, while position 10 gives -35 % 20 = -15 and falls
            // back to the five-minute gap test.
            if (position == 0 || position == count || ((position - count) % 20) == 0) {
                String detailTime = new TimeFormat(context, createTime).getDetailTime();
                tvChatTime.setText(detailTime);
                tvChatTime.setVisibility(View.VISIBLE);
            } else {
                if ((createTime - list.get(position - 1).getCreateTime()) > 5 * 60 * 1000) {
                    String detailTime = new TimeFormat(context, createTime).getDetailTime();
                    tvChatTime.setText(detailTime);
                    tvChatTime.setVisibility(View.VISIBLE);
                } else {
                    tvChatTime.setVisibility(View.GONE);
                }
            }
        }
    }

    //文本消息数据展示
    private void setTextMsg(TextView ybChaTextMe, TextView ybChaTextYou, Message message) {
        MessageDirect direct = message.getDirect();
        // Content types with no mapping also end up as view type 0, so a non-text message can
        // reach this text row; both sides are cleared in that case instead of attempting the cast.
        if (!(message.getContent() instanceof TextContent)) {
            ybChaTextMe.setText("");
            ybChaTextYou.setText("");
            return;
        }
        TextContent content = (TextContent) message.getContent();
        String text = content.getText();
        // SmileUtils turns the raw text into a Spannable that the TextView shows. The hidden side
        // is cleared so a recycled row does not keep old text.
        Spannable spannable = SmileUtils.getSmiledText2(context, text);
        if (direct == MessageDirect.send) {
            ybChaTextMe.setText(spannable);
            ybChaTextYou.setText("");
        } else {
            ybChaTextYou.setText(spannable);
            ybChaTextMe.setText("");
        }
    }

    //图片消息数据展示
    private void setImgMsg(final ImageView ybChaImgMe, final ImageView ybChaImgYou, final Message message, final int position) {
        // Both branches use the same steps; they differ only in which ImageView they fill. A local
        // path is loaded at once, and otherwise the original image is downloaded first.
        MessageDirect direct = message.getDirect();
        if (direct == MessageDirect.send) {
            ImageContent content = (ImageContent) message.getContent();
            String localPath = content.getLocalPath();
            if (localPath == null) {
                // The message id is stored as the view's tag before the download starts, so the
                // callback can check that this view still belongs to the same message when the
                // file arrives.
                ybChaImgMe.setTag(message.getId());
                content.downloadOriginImage(message, new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int i, String s, File file) {
                        if (i == 0) {
                            // A null tag means the view was later bound to a message that already
                            // had a local file, so this late download result is dropped.
                            if (ybChaImgMe.getTag() == null) {return;}
                            // If the id in the tag differs, the view was recycled for another
                            // image message and this result is dropped; only a matching id loads
                            // the file and makes it clickable to open the viewer.
                            if ((int) ybChaImgMe.getTag() == message.getId()) {
                                GlideManager.loadPath(context, file, ybChaImgMe);
                                ybChaImgMe.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startImg(message.getId());
                                    }
                                });
                            }
                        }
                    }
                });
            }else {
                // Clearing the tag cancels the effect of any download started for this view by an
                // earlier binding, since that callback returns when it finds a null tag.
                ybChaImgMe.setTag(null);
                GlideManager.loadPath(context, localPath, ybChaImgMe);
                ybChaImgMe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startImg(message.getId());
                    }
                });
            }
        }else {
            ImageContent content = (ImageContent) message.getContent();
            final String localPath = content.getLocalPath();
            // Mirrors the outgoing branch above, using the received-side ImageView and its tag.
            if (localPath == null) {
                ybChaImgYou.setTag(message.getId());
                content.downloadOriginImage(message, new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int i, String s, File file) {
                        if (i == 0) {
                            if (ybChaImgYou.getTag() == null) {return;}
                            if ((int) ybChaImgYou.getTag() == message.getId()) {
                                GlideManager.loadPath(context, file, ybChaImgYou);
                                ybChaImgYou.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startImg(message.getId());
                                    }
                                });
                            }
                        }
                    }
                });
            }else {
                ybChaImgYou.setTag(null);
                GlideManager.loadPath(context, localPath, ybChaImgYou);
                ybChaImgYou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startImg(message.getId());
                    }
                });
            }
        }
    }
    /**
     * Opens the full-screen image viewer on every image message in the conversation, starting at
     * the clicked one. Images that already have a local path are collected now, and others start a
     * download.
     */
    private void startImg(int messageId) {
        // Pairs each message id with a file path, so the clicked message can be found by id among
        // the collected images.
        final List<PathBean> pathlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final Message message = list.get(i);
            ContentType contentType = message.getContentType();
            if (contentType == ContentType.image) {
                ImageContent content = (ImageContent) message.getContent();
                // TextUtils.isEmpty treats both null and "" as missing, so either one starts a
                // download.
                if (!TextUtils.isEmpty(content.getLocalPath())) {
                    pathlist.add(new PathBean(message.getId(), content.getLocalPath()));
                }else {
                    // The download callback adds its path on the UI thread at some later time, so
                    // the index search and the path list below only see the entries that pathlist
                    // holds when this loop ends.
                    content.downloadOriginImage(message, new DownloadCompletionCallback() {
                        @Override
                        public void onComplete(int i, String s, final File file) {
                            if (i==0) {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pathlist.add(new PathBean(message.getId(), file.getPath()));
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }
        // Stays -1 when the clicked image has no collected path; then the viewer is not opened.
        int startIndex=-1;
        for (int i = 0; i < pathlist.size(); i++) {
            // The loop runs to the end without breaking, so if an id appeared twice the last match
            // would be used.
            if (messageId==pathlist.get(i).getId()) {
                startIndex=i;
            }
        }
        List<String> paths=new ArrayList<>();
        for (int i = 0; i < pathlist.size(); i++) {
            paths.add(pathlist.get(i).getPath());
        }
        // The viewer opens only when at least one path exists and the clicked image is among them.
        // For example, with images at ids 3, 7 and 9 all stored locally and id 7 clicked, paths
        // holds three entries and startIndex is 1.
        if (paths.size()!=0 && startIndex!=-1) {
            pathlist.clear();
            ImgManger.startImg(context, paths, startIndex);
        }
    }
    /**
     * The position of the last voice row clicked. playVoice compares against it to decide whether
     * a click toggles the current clip or starts a new one; it starts at 0.
     */
    private int position;
    //视频消息展示
    private void setVideoMsg(final ImageView meIv, final ImageView youIv, final TextView metxt, final TextView youtxt, final Message message, final int position) {
        // Messages with the file content type are treated as videos; the file's local path is used
        // both for the Glide thumbnail and for playback.
        final FileContent content = (FileContent) message.getContent();
        // A one-element array lets the anonymous callbacks replace the path after a download,
        // since a plain local variable captured by them would have to stay unchanged.
        final String[] videoPath = {content.getLocalPath()};
        // With no local file, the view of the visible side is tagged with the message id and the
        // file is downloaded; the tag check in the callback keeps a recycled view from showing the
        // wrong video.
        if (TextUtils.isEmpty(videoPath[0])) {
            if (message.getDirect()== MessageDirect.send) {
                meIv.setTag(message.getId());
            }else {
                youIv.setTag(message.getId());
            }
            content.downloadFile(message, new DownloadCompletionCallback() {
                @Override
                public void onComplete(int i, String s, File file) {
                    MessageDirect direct = message.getDirect();
                    // A null file means the download produced nothing, so the row is left
                    // unchanged.
                    if (file == null) {return;}
                    videoPath[0] = file.getAbsolutePath();
                    if (direct==MessageDirect.send) {
                        // The tag must still hold this message's id; otherwise the view now shows
                        // a different message. Once it matches, the thumbnail, duration label and
                        // play click are set from the downloaded path.
                        if (meIv.getTag() != null && (int)meIv.getTag() == message.getId()) {
                            Glide.with(context).load(videoPath[0]).into(meIv);
                            setTime(""+getLocalVideoDuration(videoPath[0]),metxt);
                            //播放视频
                            meIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    VideoPlayActivity.start(context, videoPath[0]);
                                }
                            });
                        }
                    }else {
                        if (youIv.getTag() != null && (int)youIv.getTag() == message.getId()) {
                            Glide.with(context).load(videoPath[0]).into(youIv);
                            setTime(""+getLocalVideoDuration(videoPath[0]),youtxt);
                            //播放视频
                            youIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    VideoPlayActivity.start(context, videoPath[0]);
                                }
                            });
                            // Asks RecyclerView to bind this position again after a received video
                            // has been downloaded.
                            notifyItemChanged(position);
                        }
                    }
                }
            });
        } else {
            // The file is already local, so the tag is cleared to stop any earlier download for
            // this view from applying, and the thumbnail, length and play action are set at once.
            if (message.getDirect()== MessageDirect.send) {
                meIv.setTag(null);
                Glide.with(context).load(videoPath[0]).into(meIv);
                setTime(""+getLocalVideoDuration(videoPath[0]),metxt);
                //播放视频
                meIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoPlayActivity.start(context, videoPath[0]);
                    }
                });
            }else {
                youIv.setTag(null);
                Glide.with(context).load(videoPath[0]).into(youIv);
                setTime(""+getLocalVideoDuration(videoPath[0]),youtxt);
                //播放视频
                youIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoPlayActivity.start(context, videoPath[0]);
                    }
                });
            }
        }
    }
    /**
     * Callers pass the result of getLocalVideoDuration, which is 0 when the length cannot be read,
     * so such a video shows "00:00" through the normal path; the empty-string branch only applies
     * to an empty input.
     */
    private void setTime(String duration, TextView videoTimeView) {
        if (!TextUtils.isEmpty(duration)) {
            // The duration is a decimal string of milliseconds. It is shown as minutes and seconds,
            // each padded to two digits, so 7500 gives "00:07" and 75000 gives "01:15".
            int time = Integer.parseInt(duration) / 1000;
            int min = time / 60;
            int sec = time % 60;
            videoTimeView.setText((min < 10 ? "0" + min : "" + min) + (sec < 10 ? ":0" + sec : ":" + sec));
        } else {
            videoTimeView.setText("00:00");
        }
    }
    /**
     * 本地视频时长
     */
    private int getLocalVideoDuration(String videoPath) {
        // Returns the video length in milliseconds, or 0 when the file cannot be opened or the
        // length cannot be read.
        int duration=0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoPath);
            // extractMetadata returns the duration as a decimal string of milliseconds; parseInt
            // on a missing or non-numeric value throws and is caught below, leaving duration at 0.
            String durationTime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration=Integer.parseInt(durationTime);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The retriever is released in finally so its native resources are freed whether or
            // not reading succeeded; errors from release are caught too.
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }
    /**
     * Built in the constructor; it opens a map at the given latitude and longitude when a location
     * thumbnail is clicked.
     */
    private StartMapUtils startMapUtils;
    //地理位置地图数据展示
    private void setLocationImgInfo(final ImageView ybIvLocationBgMe, final ImageView ybIvLocationBgYou, Message message,int position) {
        MessageDirect direct = message.getDirect();
        final LocationContent location = (LocationContent) message.getContent();
        if (direct == MessageDirect.send) {
            // The map image URL is built from the message's longitude and latitude, so rows with
            // the same coordinates share the same URL.
            final String url = CreateLocationBitmapUtils.getUrl(location.getLongitude(), location.getLatitude());
            // The URL becomes the view tag so the callback can tell whether this view still shows
            // the same location when the bitmap arrives.
            ybIvLocationBgMe.setTag(url);
            CreateLocationBitmapUtils.createLocationBitmap(url, new CreateLocationBitmapUtils.OnCreateLocationBitmap() {
                @Override
                public void onSuccess(final Bitmap bitmap, final String url) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The callback may arrive off the UI thread, so the view is updated
                            // inside runOnUiThread. The bitmap is applied only if the tag still
                            // equals the URL it was made for; the click then opens the map with
                            // latitude first, then longitude, and a fixed destination label.
                            if (((String)ybIvLocationBgMe.getTag()).equals(url)) {
                                ybIvLocationBgMe.setImageBitmap(bitmap);
                                ybIvLocationBgMe.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startMapUtils.start(location.getLatitude().doubleValue()+"",location.getLongitude().doubleValue()+"","目的地");
                                    }
                                });
                            }
                        }
                    });
                }

                @Override
                public void onError() {

                }
            });
        } else {
            final String url = CreateLocationBitmapUtils.getUrl(location.getLongitude(), location.getLatitude());
            ybIvLocationBgYou.setTag(url);
            CreateLocationBitmapUtils.createLocationBitmap(url, new CreateLocationBitmapUtils.OnCreateLocationBitmap() {
                @Override
                public void onSuccess(final Bitmap bitmap, final String url) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Same check as for the outgoing side: a recycled view whose tag now
                            // holds another URL keeps its current image.
                            if (((String)ybIvLocationBgYou.getTag()).equals(url)) {
                                ybIvLocationBgYou.setImageBitmap(bitmap);
                                ybIvLocationBgYou.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startMapUtils.start(location.getLatitude().doubleValue()+"",location.getLongitude().doubleValue()+"","目的地");
                                    }
                                });
                            }
                        }
                    });
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    //地址标题数据展示
    private void setLocationTitleInfo(TextView ybTvLocationTitleMe, TextView ybTvLocationTitleYou, Message message) {
        // Only the visible side gets the address text; the other side's text is left as it was.
        MessageDirect direct = message.getDirect();
        LocationContent content = (LocationContent) message.getContent();
        if (direct == MessageDirect.send) {
            ybTvLocationTitleMe.setText(content.getAddress());
        } else {
            ybTvLocationTitleYou.setText(content.getAddress());
        }
    }

    //语音数据显示
    private void setVoiceInfo(TextView ybTvVoideTimeMe, TextView ybTvVoideTimeYou, Message message) {
        // The duration from VoiceContent is shown followed by a prime mark, for example 8 becomes
        // "8′".
        MessageDirect direct = message.getDirect();
        VoiceContent content = (VoiceContent) message.getContent();
        int duration = content.getDuration();
        if (direct == MessageDirect.send) {
            // Writes to the sent side; the received side keeps whatever text it had.
            ybTvVoideTimeMe.setText(duration + "′");
        } else {
            ybTvVoideTimeYou.setText(duration + "′");
        }
    }

    //语音点击监听
    private void setVoiceInfo(final LinearLayout btn_player_voice_me, final LinearLayout btn_player_voice_you, final ImageView meIv, final ImageView youIv, final ImageView LoadYou, final Message message, final int position) {
        // Binds the click that plays a voice message. Each click downloads the voice file first
        // through the SDK and, when a file comes back, hands it to playVoice with this row's
        // position.
        MessageDirect direct=message.getDirect();
        final VoiceContent voice = (VoiceContent) message.getContent();
        if (direct == MessageDirect.send) {
            btn_player_voice_me.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    voice.downloadVoiceFile(message, new DownloadCompletionCallback() {
                        @Override
                        public void onComplete(int i, String s, File file) {
                            // A null file means nothing can be played, so the click does nothing
                            // more.
                            if (file == null) {return;}
                            //语音播放
                            playVoice(file, meIv, position,true);
                            // The field is updated after playVoice, so playVoice compares this
                            // click's position against the row clicked before. Clicking the same
                            // row twice therefore stops the clip that is playing.
                            ChatDetailsAdapter.this.position=position;
                        }
                    });
                }
            });
        }else {
            btn_player_voice_you.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    voice.downloadVoiceFile(message, new DownloadCompletionCallback() {
                        @Override
                        public void onComplete(int i, String s, File file) {
                            if (file == null) {return;}
                            //语音播放
                            playVoice(file, youIv, position,false);
                            // Same ordering as on the sent side: playVoice sees the previous
                            // click, and only then is this row recorded.
                            ChatDetailsAdapter.this.position=position;
                            //设置已读
                            LoadYou.setVisibility(View.GONE);
                            // Playing a received voice message marks it as read once: the unread
                            // icon is hidden at once and setHaveRead is called only if the message
                            // is still unread, with an empty result callback.
                            if (!message.haveRead()) {
                                message.setHaveRead(new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {

                                    }
                                });
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Uses one shared PlayVoiceConturll instance. The same row clicked again stops it if playing
     * or restarts it if not; another row stops any clip that is playing and then always starts the
     * new one.
     */
    private void playVoice(File file, ImageView imageView, int ybPosition, boolean isMe) {
        PlayVoiceConturll playVoiceConturll = PlayVoiceConturll.getInstance(context);
        // position holds the row clicked before this one (see setVoiceInfo). For example, after
        // rows 4 then 4, the second click compares 4 with 4 and takes this toggle branch.
        if (position==ybPosition) {
            if (playVoiceConturll.isPalying()) {
                playVoiceConturll.stop();
            } else {
                if (isMe) {
                    // The icon resource and playing animation differ for sent and received
                    // bubbles, so the resources are set again before every start.
                    playVoiceConturll.initResources(R.mipmap.yb_chat_methree, R.drawable.meplay_voice);
                }else {
                    playVoiceConturll.initResources(R.mipmap.genwozuobian, R.drawable.youplay_voice);
                }
                playVoiceConturll.initPlayer(file.getAbsolutePath());
                playVoiceConturll.setImageView(imageView);
                playVoiceConturll.start();
            }
        } else {
            // A different row was clicked: any playing clip is stopped first so only one voice
            // plays at a time.
            if (playVoiceConturll.isPalying()) {
                playVoiceConturll.stop();
            }
            if (isMe) {
                playVoiceConturll.initResources(R.mipmap.yb_chat_methree, R.drawable.meplay_voice);
            }else {
                playVoiceConturll.initResources(R.mipmap.genwozuobian, R.drawable.youplay_voice);
            }
            playVoiceConturll.initPlayer(file.getAbsolutePath());
            playVoiceConturll.setImageView(imageView);
            playVoiceConturll.start();
        }
    }
    //礼物信息显示
    private void setGiftInfo(TextView ybTvGiftMe, TextView ybTvGiftYou,TextView ybTvGiftContentMe, TextView ybTvGiftContentYou, Message message) {
        // Gift rows read values from a custom message. The nickName value is read but not used;
        // giftNum fills both text lines.
        MessageDirect direct = message.getDirect();
        CustomContent content = (CustomContent) message.getContent();
        content.getStringValue("nickName");
        // giftNum is placed into the text as a string. For example "3" gives "送你3个果汁呦~" on the
        // first line and a coin line with 3 on the second.
        String giftNum = content.getStringValue("giftNum");
        // The sent side and the received side use different wording on the second line; only the
        // visible side is filled.
        if (direct == MessageDirect.send) {
            ybTvGiftMe.setText("送你" + giftNum + "个果汁呦~");
            ybTvGiftContentMe.setText("收礼人增加" + giftNum + "金币");
        } else {
            ybTvGiftContentYou.setText("为你增加" + giftNum + "金币");
            ybTvGiftYou.setText("送你" + giftNum + "个果汁呦~");
        }
    }

    /**
     * The row count always equals the size of the backing list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Maps content type to view type for onCreateViewHolder and onBindViewHolder; both methods
     * depend on these exact numbers.
     */
    @Override
    public int getItemViewType(int position) {
        Message message = list.get(position);
        ContentType contentType = message.getContentType();
        if (contentType == ContentType.text) {
            return 0;
        } else if (contentType == ContentType.image) {
            return 1;
        } else if (contentType == ContentType.file) {
            return 2;
        } else if (contentType == ContentType.location) {
            return 3;
        } else if (contentType == ContentType.custom) {
            return 4;
        } else if (contentType == ContentType.voice) {
            return 5;
        } else if (contentType == ContentType.eventNotification) {
            return 6;
        }
        // RecyclerView.Adapter's default view type is 0, so any other content type is shown with
        // the text layout, where setTextMsg clears the text because the content is not
        // TextContent.
        return super.getItemViewType(position);
    }

    /**
     * Pairs a message id with the local path of its image, so startImg can find the clicked
     * image's index in the list of paths it gives to the viewer.
     */
    public static class PathBean{
        private int id;
        private String path;

        public PathBean(int id, String path) {
            this.id = id;
            this.path = path;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

}
