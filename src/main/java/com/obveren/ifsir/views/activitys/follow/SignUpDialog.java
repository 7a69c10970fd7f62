/*
 * Shows a dialog that cannot be cancelled, holding one applicant's profile fetched from the
 * applyinfo API by the id given to newInstance. newInstance stores the id, a list position, a
 * create-group flag and a derived isSelect flag in the arguments. onViewCreat reads those
 * arguments, sets up the tag grid, the media list and the voice player, and only then calls
 * initData, whose callback fills the views. The select button hands the id and position back to
 * the listener passed to newInstance, unless the create-group flag is set. Voice playback started
 * from the dialog is stopped in onPause.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.ApplyinfoParams;
import com.obveren.ifsir.domain.result.ApplyinfoResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.yuyin.playyuyin.PlayerUtils;
import com.obveren.ifsir.views.activitys.ImgAdapter;
import com.obveren.ifsir.views.activitys.VideoPlayActivity;
import com.obveren.ifsir.views.activitys.index.OnSignUpSelectListener;
import com.obveren.ifsir.views.widght.MyEasyRecyclerView;
import com.obveren.myutils.base.BaseDialogFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.List;

public class SignUpDialog extends BaseDialogFragment {
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.iv_main_play)
    ImageView iv_main_play;
    /**
     * Tag adapter for myRecyclerView; it is created in onViewCreat and filled with the user's tags
     * in initData's callback.
     */
    private UserCenterLabAdapter adapter;
    @BindView(R.id.iv_avatar)
    StrokeCircularImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_hua_num)
    TextView tvHuaNum;
    @BindView(R.id.tv_huiyuan_num)
    TextView tvHuiyuanNum;
    @BindView(R.id.tv_School)
    TextView tvSchool;
    @BindView(R.id.tv_guanzhu_num)
    TextView tvGuanzhuNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_xinyong_num)
    TextView tvXinyongNum;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_time_yuyin)
    TextView tvTimeYuyin;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_edit_qianming)
    ImageView btn_edit_qianming;
    @BindView(R.id.imgRecycler)
    MyEasyRecyclerView imgRecycler;
    @BindView(R.id.btn_play_yuyin)
    LinearLayout btn_play_yuyin;
    @BindView(R.id.iv_yuyin_img)
    ImageView iv_yuyin_img;
    @BindView(R.id.btn_select)
    TextView btn_select;
    private int windowWith;
    private int heightPixels;
    private String id;
    /**
     * Feeds imgRecycler with the content's images and with every video after the first.
     */
    private ImgAdapter imgAdapter;
    /**
     * Voice player taken from PlayerUtils.getInstance; the play button toggles it and onPause
     * stops it.
     */
    private PlayerUtils playerUtils;
    /**
     * Set by newInstance for this instance only, without the Bundle. It is not kept when the
     * dialog is recreated, so select then does nothing.
     */
    private OnSignUpSelectListener onSignUpSelectListener;
    @Override
    public int setLayout() {
        return R.layout.activity_signuo;

    }

    @Override
    public boolean setBottom() {
        return false;
    }

    /**
     * Binds the views first, because every later step writes to bound fields.
     */
    @Override
    public void onViewCreat(View view) {
        ButterKnife.bind(this, view);
        // Back presses and taps outside no longer dismiss the dialog, so within this class it
        // closes only through the dismiss call under btn_close.
        this.getDialog().setCancelable(false);
        this.getDialog().setCanceledOnTouchOutside(false);
        // Requires arguments from newInstance: id, isSelect, iscreateGroup and position are all
        // read from them.
        id = getArguments().getString("id");
        // isSelect is true when the status was "2" or "3", and then the select button is hidden;
        // any other status leaves it visible.
        if(getArguments().getBoolean("isSelect")){
            btn_select.setVisibility(View.GONE);
        }else {
            btn_select.setVisibility(View.VISIBLE);
        }
        adapter = new UserCenterLabAdapter(getActivity());
        // The grid has three columns and vertical scrolling turned off, so it does not scroll by
        // itself.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        myRecyclerView.setLayoutManager(manager);
        myRecyclerView.setAdapter(adapter);
        btn_edit_qianming.setVisibility(View.GONE);
        if (getActivity() != null && !getActivity().isFinishing()) {
            Resources resources = getActivity().getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            windowWith = (int) (metrics.widthPixels - resources.getDimension(R.dimen.x70));
            heightPixels = metrics.heightPixels;
        }
        imgAdapter = new ImgAdapter(getActivity());
        // The media list is a single column, also with vertical scrolling turned off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        imgRecycler.setLayoutManager(layoutManager);
        imgRecycler.setAdapter(imgAdapter);
        playerUtils = PlayerUtils.getInstance(getActivity());
        // Runs last because its callback writes into adapter, imgAdapter and listeners that use
        // playerUtils, all of which must exist by then.
        initData();
    }


    /**
     * Packs userId, position and iscreateGroup into the arguments and derives isSelect from
     * status. For example, status "3" gives isSelect true and a hidden select button, while "1" or
     * null gives false, because equals is called on the literal and so tolerates null.
     */
    public static SignUpDialog newInstance(Activity activity, String userId, int position, String status, boolean iscreateGroup,OnSignUpSelectListener onSignUpSelectListener) {
        Bundle args = new Bundle();
        args.putString("id", userId);
        args.putBoolean("iscreateGroup", iscreateGroup);
        args.putInt("position", position);
        if("2".equals(status) || "3".equals(status)){
            args.putBoolean("isSelect",true);
        }else {
            args.putBoolean("isSelect",false);
        }
        SignUpDialog fragment = new SignUpDialog();
        fragment.onSignUpSelectListener = onSignUpSelectListener;
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Receives clicks for all six ids bound in the binding class; close dismisses the dialog and
     * select reports the choice.
     */
    @OnClick({R.id.btn_close, R.id.btn_select, R.id.btn_fans, R.id.btn_follow, R.id.btn_like, R.id.btn_xinyongfen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_select:
                // When the dialog was opened with iscreateGroup true, select shows a toast and
                // returns without calling the listener.
                if(getArguments().getBoolean("iscreateGroup")){
                    showToast("选择完成不能继续选择");
                    return;
                }
                // A null listener makes select do nothing; otherwise the listener receives this
                // user's id and the position stored by newInstance.
                if(onSignUpSelectListener != null){
                    onSignUpSelectListener.onClick(id,getArguments().getInt("position"));
                }
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Shows a loading indicator, then requests applyinfo with the session token and the id
        // from the arguments; the request is enqueued asynchronously and the views are filled in
        // onSuccess.
        DialogManager.showLoading(getActivity());
        ApplyinfoParams params = new ApplyinfoParams();
        params.set_t(getToken());
        params.setId(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).applyinfo(params).enqueue(new BaseCallBack<ApplyinfoResult>() {
            @Override
            public void onSuccess(ApplyinfoResult model) {
                // If any level is missing (model, data, info or user), the callback returns before
                // touching a view and leaves the layout as inflated.
                if (model == null) {
                    return;
                }
                ApplyinfoResult.DataBean data = model.getData();
                if(data == null){
                    return;
                }
                final ApplyinfoResult.DataBean.InfoBean info = data.getInfo();
                if(info == null){
                    return;
                }
                ApplyinfoResult.DataBean.InfoBean.UserBean user = info.getUser();
                if(user == null){
                    return;
                }
                GlideManager.loadAvatar(getActivity(), info.getUser().getAvatar(), ivAvatar);
                ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserCenterActivity.start(getActivity(), info.getUser_id(), info.getUser().getNikename());
                    }
                });
                tvUsername.setText(info.getUser().getNikename());
                // A null sex becomes "0"; only "1" and "2" set an icon, and any other value leaves
                // ivSex as it is in the layout.
                String sex = user.getSex() == null ? "0" : user.getSex();
                if (sex.equals("1")) {
                    ivSex.setImageResource(R.mipmap.nadeicon);
                } else if (sex.equals("2")) {
                    ivSex.setImageResource(R.mipmap.nv_xiangqing);
                }
                // Null counters fall back to "0" and null texts to "", so every label renders from
                // a partial response; for example, a null gift_num builds the label around "0".
                String gift_num = user.getGift_num() == null ? "0" : user.getGift_num();
                tvHuaNum.setText("获得" + gift_num + "个果汁");
                String garde = user.getGrade() == null ? "0" : user.getGrade();
                tvHuiyuanNum.setText(garde + "级");
                String school = user.getSchool() == null ? "" : user.getSchool();
                String spec = user.getSpeciality() == null ? "" : user.getSpeciality();
                // School and speciality are joined by a space, so when both are null the view
                // shows a single space.
                tvSchool.setText(school + " " + spec);
                String follow_num = user.getFollow_num() == null ? "0" : user.getFollow_num();
                tvGuanzhuNum.setText(follow_num);
                String fans_num = user.getFans_num() == null ? "0" : user.getFans_num();
                tvFansNum.setText(fans_num);
                String signature = user.getSignature() == null ? "" : user.getSignature();
                tvSign.setText("签名:" + signature);
                String likedNum = user.getBe_liked_num() == null ? "0" : user.getBe_liked_num();
                tvLikeNum.setText(likedNum);
                String credit = user.getCredit() == null ? "0" : user.getCredit();
                tvXinyongNum.setText(credit);
                List<String> tags = user.getTags();
                // Hidden first; only a non-empty video list further down shows it again.
                iv_main_play.setVisibility(View.GONE);
                // A null tag list hides the grid; an empty list still shows it, with nothing
                // added.
                if(tags != null){
                    adapter.addData(tags);
                    myRecyclerView.setVisibility(View.VISIBLE);
                }else {
                    myRecyclerView.setVisibility(View.GONE);
                }
                final ApplyinfoResult.DataBean.InfoBean.ContentBean contentBeans =info.getContent();
                // A null content leaves tvContent, the media list and the voice button as they
                // were inflated.
                if(contentBeans!=null){
                    List<String> pithList = contentBeans.getImg();
                    if(pithList != null){
                        imgAdapter.addData(pithList);
                    }
                    // The first video becomes the play target of iv_main_play and is removed
                    // before the rest go to imgAdapter along with that path. For example, [a, b,
                    // c] plays a and passes [b, c] with false and a. The removal changes the
                    // model's own list.
                    List<String> videolist = contentBeans.getVideo();
                    if(videolist != null && videolist.size()!=0){
                        final String path = videolist.get(0);
                        videolist.remove(0);
                        imgAdapter.addData(videolist,false,path);
                        iv_main_play.setVisibility(View.VISIBLE);
                        iv_main_play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //视频
                                VideoPlayActivity.start(getActivity(),path);
                            }
                        });
                    }
                    // Only the first text entry is shown; an empty or null list hides tvContent.
                    List<String> infoList = contentBeans.getText();
                    if(infoList != null){
                        if(infoList.size()==0){
                            tvContent.setVisibility(View.GONE);
                        }else {
                            tvContent.setVisibility(View.VISIBLE);
                            tvContent.setText(infoList.get(0));
                        }
                    }else {
                        tvContent.setVisibility(View.GONE);
                    }

                    List<String> voicelist = contentBeans.getVoice();
                    // Voice entries are split by prefix. An entry that does not start with "http"
                    // is shown as a duration with an "s" suffix, so "15" becomes "15s". An entry
                    // that starts with "http" becomes the play URL. With several URLs, each one
                    // replaces the previous click listener, so the last one is what plays.
                    if(voicelist != null && voicelist.size()!=0){
                        btn_play_yuyin.setVisibility(View.VISIBLE);
                        for(int i=0;i<voicelist.size();i++){
                            final String path = voicelist.get(i);
                            if(!path.startsWith("http")){
                                tvTimeYuyin.setText(path+"s");
                            }else {
                                // A tap while playing stops the player; otherwise it points the
                                // player at iv_yuyin_img, loads this path and starts.
                                btn_play_yuyin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(playerUtils == null){
                                            return;
                                        }
                                        if(playerUtils.isPalying()){
                                            playerUtils.stop();
                                        }else {
                                            playerUtils.setImageView(iv_yuyin_img);
                                            playerUtils.initPlayer(path);
                                            playerUtils.start();
                                        }
                                    }
                                });
                            }
                        }

                    }else {
                        // A null or empty voice list hides the play button.
                        btn_play_yuyin.setVisibility(View.GONE);
                    }
                    reLoadHeight();
                }
            }
            @Override
            public void onThrowable(String message) {

            }
        });
    }

    private void reLoadHeight(){

    }
    /**
     * Stops voice playback when the dialog pauses, so audio started from the play button does not
     * keep running; a null player is skipped.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(playerUtils == null){
            return;
        }
        if(playerUtils.isPalying()){
            playerUtils.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
