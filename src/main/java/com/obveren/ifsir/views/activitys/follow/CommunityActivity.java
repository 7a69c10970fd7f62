/*
 * Lets the user compose a sign-up entry for an activity from text, several images or one video,
 * and one recorded voice clip, then submits it. initViews wires the text watcher, the media grid
 * and the hold-to-record button so that the release button is enabled whenever there is text,
 * selected media or an uploaded voice clip. A voice clip is uploaded as bytes as soon as recording
 * stops, and the returned value is kept in audio. On release, images or video are uploaded into
 * urllist first, and only then does baoming send the combined content under the id passed to
 * start.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.bean.EditPhoneBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.params.ApplyActivityParams;
import com.obveren.ifsir.domain.params.loadAudioParams;
import com.obveren.ifsir.domain.result.CreateActivityResult;
import com.obveren.ifsir.domain.result.loadAudioResult;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.bigimg.OnImgMangerListener;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.utils.LoadImgUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.utils.yuyin.luzhi.AudioRecoderUtils;
import com.obveren.ifsir.utils.yuyin.luzhi.PopupWindowFactory;
import com.obveren.ifsir.utils.yuyin.luzhi.TimeUtils;
import com.obveren.ifsir.utils.yuyin.playyuyin.PlayerUtils;
import com.obveren.ifsir.views.activitys.DeleteDialog;
import com.obveren.ifsir.views.activitys.release.OnReleaseImgClickListener;
import com.obveren.ifsir.views.activitys.release.PhotoVideoSelectBaseActivitys;
import com.obveren.ifsir.views.activitys.release.ReleaseAdapter;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * onSelectResult is overridden to receive the picker's chosen paths; type and the grid contents
 * always reflect the last selection.
 */
public class CommunityActivity extends PhotoVideoSelectBaseActivitys {


    @BindView(R.id.iv_avatar)
    StrokeCircularImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ed_release_content)
    EditText ed_re;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;

    @BindView(R.id.btn_release)
    TextView btn_release;

    @BindView(R.id.btn_yuyin)
    ImageView btn_yuyin;

    /**
     * The visibility of ll_voice also serves as the flag that an uploaded voice clip exists:
     * baoming and every release-button check read it.
     */
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    /**
     * The recording control is shown while no clip exists and is swapped with ll_voice when a clip
     * is uploaded or deleted.
     */
    @BindView(R.id.layout_luzhi)
    LinearLayout layout_luzhi;
    @BindView(R.id.btn_play_yuyin)
    LinearLayout btn_play_yuyin;

    @BindView(R.id.iv_yuyin_img)
    ImageView iv_yuyin_img;
    private ReleaseAdapter adapter;

    @BindView(R.id.tv_time_yuyin)
    TextView tv_time_yuyin;

    @BindView(R.id.iv_loading)
    ImageView iv_loading;

    /**
     * Overlay shown while an upload or submission runs; each failure callback hides it again.
     */
    @BindView(R.id.ll_pop)
    RelativeLayout ll_pop;


    /**
     * audio is the value returned by the voice upload, time is the clip length in whole seconds as
     * text, and filePath is the local recording; the recorder's onStop sets time and filePath, and
     * the upload callback sets audio.
     */
    private String audio;
    private String time;
    private String filePath;

    @Override
    public void initVariables() {

    }

    private AudioRecoderUtils mAudioRecoderUtils;//录音类

    private ImageView mImageView;

    private TextView mTextView,tv_move;

    private PopupWindowFactory mPop;//弹窗
    private PlayerUtils playerUtils;
    /**
     * True means the current gesture should discard the recording: set when the finger slides up
     * far enough or the touch is cancelled.
     */
    private boolean ismove=false;
    /**
     * Y coordinate recorded at ACTION_DOWN, used as the baseline for the slide-up distance.
     */
    private float y=0;
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Fills avatar and name from the user info; a null nickname shows as empty, and an error
        // leaves the views as laid out.
        UserUtils.getUserInfo(this, new OnUserInfoListener() {
            @Override
            public void onSuccess(UserBean bean) {
                GlideManager.loadAvatar(CommunityActivity.this,bean.getAvatar(),iv_avatar);
                tv_name.setText(bean.getNikename()==null?"":bean.getNikename());

            }

            @Override
            public void onError(String message) {

            }
        });
        // The empty listener makes the overlay clickable, so taps during an upload are consumed
        // instead of reaching the form beneath it.
        ll_pop.setOnClickListener(v->{

        });
        // The cast requires this drawable to be an AnimationDrawable; starting it animates the
        // overlay spinner.
        iv_loading.setImageResource(R.drawable.progress_drawable_white);
        ((AnimationDrawable) iv_loading.getDrawable()).start();
        adapter=new ReleaseAdapter(this,false);
        // Three-column grid with vertical scrolling turned off, so the grid does not scroll on its
        // own inside the page.
        myRecyclerView.setLayoutManager(new GridLayoutManager(this, 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        myRecyclerView.setAdapter(adapter);
        adapter.setOnClickListener(new OnReleaseImgClickListener() {
            @Override
            public void onClick() {
                onSelect();
            }

            @Override
            public void onDelete(int position) {
                // The release state is recomputed only once the grid becomes empty: type returns
                // to 0, and the button stays enabled only if text or a voice clip remains.
                remove(position);
                if (adapter.getList().size()==0) {
                    type = 0;
                    if (ed_re.getText().toString().trim().length()==0 && ll_voice.getVisibility() != View.VISIBLE) {
                        btn_release.setClickable(false);
                        btn_release.setBackground(getResources().getDrawable(R.drawable.release_bg));

                     } else {
                        btn_release.setClickable(true);
                        btn_release.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                    }
                }
            }
        });
        ed_re.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-blank text enables release; for blank text it stays enabled only when media
                // is chosen or a voice clip exists. For example, clearing the text with two images
                // chosen keeps it enabled.
                if (s.toString().trim().length() != 0) {
                    btn_release.setClickable(true);
                    btn_release.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                } else {
                    if (type != 0 || ll_voice.getVisibility() == View.VISIBLE) {
                        btn_release.setClickable(true);
                        btn_release.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                    } else {
                        btn_release.setClickable(false);
                        btn_release.setBackground(getResources().getDrawable(R.drawable.release_bg));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initVoice(btn_yuyin);
        // This one player is reused for playback, for clip deletion and in onDestroy.
        playerUtils = PlayerUtils.getInstance(this);
        // A long press on the voice row asks for confirmation, then stops any playback and deletes
        // the local recording.
        btn_play_yuyin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DeleteDialog.newInstance(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (filePath != null) {
                            if (playerUtils == null) {
                                return;
                            } else if (playerUtils.isPalying()) {
                                playerUtils.stop();
                            }
                            File file = new File(filePath);
                            if (file.delete()) {
                                showToast("删除成功");
                                // After a successful delete the recording control returns and the
                                // voice row hides, so baoming no longer adds a voice part and the
                                // button depends on text or media alone.
                                layout_luzhi.setVisibility(View.VISIBLE);
                                ll_voice.setVisibility(View.GONE);
                                if (type == 0) {
                                     if (ed_re.getText().toString().trim().length()==0) {
                                        btn_release.setClickable(false);
                                        btn_release.setBackground(getResources().getDrawable(R.drawable.release_bg));

                                    } else {
                                        btn_release.setClickable(true);
                                        btn_release.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));

                                    }
                                } else {
                                    btn_release.setClickable(true);
                                    btn_release.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                                }
                            } else {
                                // When the delete fails, the voice row stays visible and the clip
                                // is still sent.
                                showToast("删除失败");
                            }
                        } else {
                            // A null filePath means no recording has finished yet.
                            showToast("文件不存在");
                        }

                    }
                }).show(getSupportFragmentManager(), "delete");

                // Returning true consumes the long press, so the row's click-to-play does not also
                // fire.
                return true;

            }
        });
    }

    /**
     * 录音界面主UI及录音方法
     */
    private void initVoice(View view) {
        //录音弹窗布局
        View pop = View.inflate(this, R.layout.layout_microphone, null);
        //喇叭中间的图片
        mImageView = pop.findViewById(R.id.iv_recording_icon);
        //计时
        mTextView = pop.findViewById(R.id.tv_recording_time);
        //上滑取消录制
        tv_move = pop.findViewById(R.id.tv_move);
        //获取弹窗对象
        mPop = new PopupWindowFactory(this, pop);
        // The recorder's listener decides what happens to each recording: onUpdate drives the
        // popup and onStop keeps or discards the clip.
        mAudioRecoderUtils = new AudioRecoderUtils();
        //录音回调
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            //录音中....db为声音分贝，time为录音时长ms
            @Override
            public void onUpdate(double db, long time) {
                // Maps decibels to a drawable level of 3000 + 6000 × db / 100: 0 dB gives 3000, 50
                // dB gives 6000 and 100 dB gives 9000, inside Android's 0–10000 level range.
                mImageView.getDrawable().setLevel((int) (3000 + 6000 * db / 100));
                // time is cast to int before dividing, so 2500 ms shows "2"; the fraction is
                // dropped.
                int seconds= (int) time/1000;
                mTextView.setText(seconds+"");
            }
            @Override
            public void onStop(String filePath1) {
                // A cancelled gesture discards the clip, so nothing is uploaded and the form state
                // is unchanged.
                if (ismove) {
                    mAudioRecoderUtils.cancelRecord();
                } else {

                    // The length is the last whole-second value shown; for example "7" is shown as
                    // "7s" and is later sent with the voice part.
                    time=mTextView.getText().toString();
                    tv_time_yuyin.setText(time+"s");
                    filePath = filePath1;
                    btn_release.setClickable(true);
                    btn_release.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));

                    // The upload starts right away; the voice row appears only once it succeeds.
                    loadAudio();

                    // Resets the counter text for the next recording.
                    mTextView.setText(TimeUtils.long2String(0));

                }
            }
        });

        //长按录音
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // A new gesture records its start Y and clears the cancel state; the popup is
                    // shown before recording starts.
                    case MotionEvent.ACTION_DOWN:
                        y = event.getY();
                        ismove = false;
                        tv_move.setVisibility(View.GONE);
                        mTextView.setVisibility(View.VISIBLE);
                        //在这里显示弹窗，优点是用户点下后弹窗直接显示，
                        //缺点是没有对录音方法录制失败进行判断，如果想在点击后，录音执行成功才显示弹窗，可以在录音方法中返回一个boolean，成功为TRUE
                        mPop.showAtLocation((View) findViewById(R.id.layout_ll), Gravity.CENTER, 0, 0);
                        //开始录音
                        mAudioRecoderUtils.startRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A negative value means the finger moved up. For example, a touch down at
                        // 600 that then moves to 380 gives -220, past the -200 threshold, so the
                        // cancel hint shows and ismove is set; moving back undoes both.
                        float downY = event.getY()-y;
                        Log.e("ssssssssssssssssss","我在移动"+downY);
                        if (downY<=-200) {
                            tv_move.setVisibility(View.VISIBLE);
                            mTextView.setVisibility(View.GONE);
                            ismove = true;
                        } else {
                            tv_move.setVisibility(View.GONE);
                            mTextView.setVisibility(View.VISIBLE);
                            ismove = false;
                        }
                        break;
                    // ACTION_CANCEL sets ismove and then falls through into ACTION_UP, so
                    // recording still stops and the popup closes, but onStop discards the clip.
                    case MotionEvent.ACTION_CANCEL:
                        ismove = true;
                    case MotionEvent.ACTION_UP:
                        //松开后弹窗消失
                        Log.e("ssssssssssssssssss","我抬起来");
                        // ismove, as the gesture left it, is what onStop checks to keep or discard
                        // this recording.
                        mAudioRecoderUtils.stopRecord();
                        //在录音方法结束后关闭弹窗
                        mPop.dismiss();
                        break;
                }
                // Returning true for every action, including ACTION_DOWN, keeps MOVE and UP events
                // coming to this listener for the rest of the gesture.
                return true;
            }
        });
    }

    /**
     * Reads the whole recording into memory and uploads it with the session token. On success it
     * stores the returned audio value and swaps the recording control for the voice row; on
     * failure the voice row stays hidden, so no voice part is submitted.
     */
    private void loadAudio() {
        ll_pop.setVisibility(View.VISIBLE);
         byte[] b = getRecorderStream(filePath);
        loadAudioParams params = new loadAudioParams();
        params.set_t(getToken());
        params.setAudio(b);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .loadAudio(params).enqueue(new BaseCallBack<loadAudioResult>() {
            @Override
            public void onSuccess(loadAudioResult result) {
                ll_pop.setVisibility(View.GONE);
                audio=result.getData().getAudio();
                layout_luzhi.setVisibility(View.GONE);
                ll_voice.setVisibility(View.VISIBLE);
            }

            @Override
            public void onThrowable(String message) {
                ll_pop.setVisibility(View.GONE);
                showToast(message);
            }
        });
    }

    //将文件转换成字节数组
    private byte[] getRecorderStream(String path) {
        // Copies the file in 1024-byte chunks. On a read failure the exception is printed and the
        // final return gives whatever bytes were copied, possibly none; closing a
        // ByteArrayOutputStream does not clear its contents.
        ByteArrayOutputStream bos = null;
        FileInputStream fis = null;
        try {

            bos = new ByteArrayOutputStream();
            fis = new FileInputStream(path);
            byte[] buf = new byte[1024];
            int num;
            while ((num = fis.read(buf)) != -1) {
                bos.write(buf, 0, num);
            }
            bos.flush();
            return bos.toByteArray();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return bos.toByteArray();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_communit;
    }


    @Override
    public void onSelectResult(List<String> list, boolean isImag) {
        // Each selection replaces the grid contents rather than adding to them.
        this.commpress(list, isImag);
    }

    @OnClick({R.id.btn_release, R.id.btn_cancle, R.id.btn_play_yuyin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                finish();
                break;
            case R.id.btn_play_yuyin:
                // Playback needs a finished recording; any current playback is stopped before the
                // player is set up again with this file.
                if (TextUtils.isEmpty(filePath)) {
                    return;
                } else if (playerUtils == null) {
                    return;
                }
                if (playerUtils.isPalying()) {
                    playerUtils.stop();
                }
                playerUtils.setImageView(iv_yuyin_img);
                playerUtils.initPlayer(filePath);
                playerUtils.start();
                break;
            case R.id.btn_release:
                // The overlay is shown first, then type picks the path: text only submits at once,
                // images upload on a background thread through loadPhoto, and video uploads
                // through loadVideo. Both upload paths call baoming only after their upload
                // succeeds.
                ll_pop.setVisibility(View.VISIBLE);
                if (type == 0) {
                    baoming();
                } else if (type == 1) {
                    // With no media selected, the dialog is dismissed and no request is made.
                    if (adapter.getList().size() == 0) {
                        DialogManager.dimissDialog();
                        return;
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            loadPhoto();
                        }
                    }).start();
                } else {
                    if (adapter.getList().size() == 0) {
                        DialogManager.dimissDialog();
                        return;
                    }
                    loadVideo();
                }
                break;
        }
    }

    /**
     * Set by commpress and reset to 0 when the grid empties; baoming uses it to choose the "img"
     * or "video" key for urllist.
     */
    private int type = 0; //0 文字，1 图片 2，视频
    /**
     * Clears the grid, loads the new paths and sets type; images pass 0 to addData and video
     * passes 1. Because a type is always set here, every selection enables release.
     */
    private void commpress(List<String> imags, boolean isImag) {

        if (isImag) {
            this.type = 1;
            adapter.clear();
            adapter.addData(ListUtils.sOrbean(imags),0);
        } else {
            this.type = 2;
            adapter.clear();
            adapter.addData(ListUtils.sOrbean(imags),1);
        }
        if (this.type != 0) {
            btn_release.setClickable(true);
            btn_release.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));

        } else {
            btn_release.setClickable(false);
            btn_release.setBackground(getResources().getDrawable(R.drawable.release_bg));

        }
    }

    /**
     * Holds the uploaded URLs: image URLs for type 1, or the video URL followed by the cover URL
     * for type 2. Each upload clears it first, so a retry does not append to old URLs.
     */
    private List<String> urllist = new ArrayList<>();
    /**
     * Builds the content as a one-element list holding a map with optional keys: "text" as a
     * one-item list, "img" or "video" as urllist, and "voice" as [audio, time]. For example, text
     * "hi" plus a 5-second clip gives text [hi] and voice [audio, "5"]. With no part at all it
     * shows a toast and hides the overlay without sending anything.
     */
    private void baoming() {
        ApplyActivityParams params = new ApplyActivityParams();
        params.set_t(getToken());
        // The activity id comes from the "id" extra that start puts on the intent.
        params.setActivity_id(getIntent().getStringExtra("id"));
        ArrayList<Object> parts = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        boolean hasContent = false;
        if (!TextUtils.isEmpty(ed_re.getText().toString().trim())) {
            ArrayList<String> content = new ArrayList<>();
            content.add(ed_re.getText().toString().trim());
            map.put("text", content);
            hasContent = true;
        }
        // The media key is added whenever type is set, using urllist as loadPhoto or loadVideo
        // filled it.
        if (type == 1) {
            map.put("img", urllist);
            hasContent = true;
        } else if (type == 2) {
            map.put("video", urllist);
            hasContent = true;
        }
        // Voice is included only while its row is visible, that is, after a successful upload and
        // before any delete.
        if (ll_voice.getVisibility() == View.VISIBLE) {
            ArrayList<Object> arrayList = new ArrayList<>();
            arrayList.add(audio);
            arrayList.add(time);
            map.put("voice", arrayList);
            hasContent = true;
        }
        if (!hasContent) {
            showToast("文字图片视频语音，至少选择一个");
            ll_pop.setVisibility(View.GONE);
            return;
        }
        parts.add(map);

        params.setContent(parts);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .applyActivity(params).enqueue(new BaseCallBack<CreateActivityResult>() {
            @Override
            public void onSuccess(CreateActivityResult result) {
                // Success closes the screen and returns to the caller that launched it through
                // start.
                showToast("报名成功");
                CommunityActivity.this.finish();
            }

            @Override
            public void onThrowable(String message) {
                ll_pop.setVisibility(View.GONE);
                showToast(message);
            }
        });

    }

    /**
     * Compresses the grid's images, then LoadImgUtils.load uploads them from index 0 into urllist
     * and calls baoming on success.
     */
    private void loadPhoto() {
        urllist.clear();
        ImgManger.compress(this, ListUtils.beanOrS(adapter.getList()), new OnImgMangerListener() {
            @Override
            public void onSuccess(List<String> img) {
                LoadImgUtils.load(CommunityActivity.this,
                        img, urllist, 0, new LoadImgUtils.OnLoadImgLitener() {
                            @Override
                            public void onSuccess() {
                                baoming();
                            }

                            @Override
                            public void onError(String error) {
                                ll_pop.setVisibility(View.GONE);
                                // Drops any URLs already uploaded, so a retry starts from an empty
                                // list.
                                urllist.clear();
                                showToast(error);
                            }
                        });
            }
        });
    }

    /**
     * Uploads only the first grid item; the video and cover URLs come back through the two
     * StringBuffers.
     */
    private void loadVideo() {
        urllist.clear();
        StringBuffer videoUrl = new StringBuffer();
        StringBuffer coverUrl = new StringBuffer();
        EditPhoneBean bean = adapter.getList().get(0);
        LoadImgUtils.loadVideo(this, bean.getPath(), videoUrl,coverUrl, new LoadImgUtils.OnLoadImgLitener() {
            @Override
            public void onSuccess() {
                // The order is kept: the video URL first, then the cover image.
                urllist.add(videoUrl.toString());
                urllist.add(coverUrl.toString());

                baoming();
            }

            @Override
            public void onError(String error) {
                ll_pop.setVisibility(View.GONE);
                showToast(error);
            }
        });

    }

    /**
     * Does nothing for a null context; otherwise it passes id as the "id" extra and launches with
     * request code 1.
     */
    public static void start(Activity context, String id) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CommunityActivity.class);
        intent.putExtra("id", id);
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops any playback when the screen is destroyed, so the clip does not keep playing.
        if (playerUtils == null) {
            return;
        } else if (playerUtils.isPalying()) {
            playerUtils.stop();
        }


    }
}
