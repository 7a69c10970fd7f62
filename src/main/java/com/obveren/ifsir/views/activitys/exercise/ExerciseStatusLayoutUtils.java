/*
 * Builds the bottom action bar of an activity detail screen and puts it into a container chosen by
 * the caller. init creates an instance that stores the activity id, the school flag and the
 * listener. initView then inflates a fresh layout and wires the two shared buttons, and bindView
 * puts that layout into a ViewGroup. initView compares the saved user_id with creatorId to take
 * either the creator branch or the participant branch. Each branch sets the visibility, text,
 * colour, clickability and background of the buttons from the int activityStatus and the string
 * status, and tells the listener through onisMe and then onGone or onVisibility. On the
 * participant join path, the code first fetches the applicant list and then the user's info before
 * it calls onCanyuActivity.
 */
package com.obveren.ifsir.views.activitys.exercise;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.result.ApplylistActivityResult;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.utils.ApplylistUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.views.activitys.follow.EvaluateActivity;
import com.obveren.ifsir.views.activitys.index.CommonScanActivity;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.ifsir.views.activitys.user.RealNameAuthenticationActivity;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.Toaster;

import java.util.List;

/**
 * Instances are made only through init. Each instance keeps the layout from its latest initView
 * call.
 */
public class ExerciseStatusLayoutUtils {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * This stays null until initView runs, and each initView call replaces it with a newly
     * inflated layout.
     */
    private View view;
    /**
     * These fields belong to each instance. Its click handlers read the values given to the init
     * call that created it.
     */
    private OnExerciseStatusLayoutListener onExerciseStatusLayoutListener;
    private String id;
    /**
     * This flag picks the participant button at activityStatus 1, hides the QR code button for
     * creators, and skips the finish confirmation dialog.
     */
    private boolean isSchool;

    /**
     * The inflater is created from this same context, so the layout is inflated with the
     * Activity's theme.
     */
    private ExerciseStatusLayoutUtils(Context context){
        this.context=context;
        this.inflater= LayoutInflater.from(context);
    }
    /**
     * Must run before initView, because it sets the instance's listener, id and isSchool. context
     * must be an Activity, since isFinishing and the evaluation screen cast it.
     */
    public static ExerciseStatusLayoutUtils init(Context context, String id, boolean isSchool, OnExerciseStatusLayoutListener onExerciseStatusLayoutListener){
        // Each call builds a new instance, so separate screens never share a listener, id or flag.
        ExerciseStatusLayoutUtils utils=new ExerciseStatusLayoutUtils(context);
        utils.onExerciseStatusLayoutListener=onExerciseStatusLayoutListener;
        utils.id=id;
        utils.isSchool=isSchool;
        return utils;
    }
    /**
     * The holder is local to this call and bound to a newly inflated layout, so listeners set by
     * an earlier call stay on the old layout and cannot carry over. Inflating with a null parent
     * means the layout's root LayoutParams are not applied until bindView adds it.
     */
    public ExerciseStatusLayoutUtils initView( String creatorId, final int activityStatus, String status, String selectedPeople, final int number){
        view = inflater.inflate(R.layout.bottonview_exercise, null);
        final ViewHolder holder=new ViewHolder(view);
        if (onExerciseStatusLayoutListener!=null){
            // The listener receives the count text and the image before any branch runs, so it can
            // fill them in itself.
            onExerciseStatusLayoutListener.onGetShuaZiView(holder.tvShuaziNum,holder.ivShuazi);
        }
        holder.btnShuzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExerciseStatusLayoutListener!=null){
                    onExerciseStatusLayoutListener.onShuaZiClick();
                }

            }
        });
        holder.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExerciseStatusLayoutListener!=null){
                    onExerciseStatusLayoutListener.onComment();
                }

            }
        });
        // equals is called on the stored id, so a null creatorId simply gives false and leads to
        // the participant branch.
        if (Remember.getString("user_id","").equals(creatorId)){
            initReleaseData(holder,activityStatus,selectedPeople,status);
        }else{
            initPartakeData(holder,activityStatus,status,number);
        }
        return this;
    }

    /**
     * The container is emptied first, so calling this again replaces the bar instead of stacking a
     * second one. If initView has not run, the container is left empty.
     */
    public ExerciseStatusLayoutUtils bindView(ViewGroup flMain) {
        if (flMain.getChildCount() != 0) {
            flMain.removeAllViews();}
        if (view == null) {
            return this;}
        flMain.addView(view);
        return this;
    }

    /**
     * The method first resets the bar to its participant default: the sign button and its area are
     * visible and the other three areas are gone. It then checks activityStatus 9, then 4 and 5,
     * before it reads status. Any status value that no branch below handles leaves that default in
     * place. Because equals is called on status, status must not be null when activityStatus is
     * not 9, 4 or 5.
     */
    private void initPartakeData(final ViewHolder holder, int activityStatus, final String status, final int number) {
        if (onExerciseStatusLayoutListener!=null)
            onExerciseStatusLayoutListener.onisMe(false);
        holder.btnActivityIsstart.setVisibility(View.GONE);
        holder.btnPingjia.setVisibility(View.GONE);
        holder.btnStartHuodong.setVisibility(View.GONE);
        holder.btnSign.setVisibility(View.VISIBLE);
        holder.btnCanyuActivity.setVisibility(View.VISIBLE);
        // Status 9 takes precedence over the status string. The sign button shows a grey label
        // that cannot be clicked.
        if (activityStatus==9){
            if (onExerciseStatusLayoutListener!=null)
                onExerciseStatusLayoutListener.onGone();
            holder.btnCanyuActivity.setVisibility(View.VISIBLE);
            holder.btnSign.setVisibility(View.GONE);
            holder.btnSign.setText("已过期");
            holder.btnSign.setClickable(false);
            holder.btnSign.setTextColor(Color.parseColor("#999999"));
            // getResources returns null once the Activity is finishing. In that case the
            // background is not changed, while the text and colour still are.
            if (getResources()!=null){
                holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
            }
            holder.btnSign.setVisibility(View.VISIBLE);
        }else if (activityStatus == 4||activityStatus == 5){
            if (onExerciseStatusLayoutListener!=null)
                onExerciseStatusLayoutListener.onGone();
            holder.btnPingjia.setVisibility(View.VISIBLE);
            holder.btnPingjia.setClickable(false);
            holder.tvPingjia.setText("审核中");
            holder.tvPingjia.setTextColor(Color.parseColor("#999999"));
            if (getResources()!=null)
                holder.tvPingjia.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
        }else {
            if (status.equals("0")){
                if (onExerciseStatusLayoutListener!=null)
                    onExerciseStatusLayoutListener.onGone();
                // The capacity check happens only for activityStatus 0. The request is
                // asynchronous, so the sign button keeps its layout look until one of the
                // callbacks below runs.
                if (activityStatus==0){
                    //如果满员，需要显示
                    ApplylistUtils.initData(context,id, new ApplylistUtils.OnApplylistListener() {
                        @Override
                        public void onSussess(ApplylistActivityResult result) {
                            List<ApplylistActivityResult.DataBean.PartakeBean> list = result.getData().getPartake();
                            // The bar counts as full only when number equals the size of the
                            // partake list. For example, with number 10, a list of 10 gives the
                            // grey label, while a list of 9 makes the button an active join
                            // button.
                            if (number==list.size()){
                                holder.btnSign.setText("参与人数已满");
                                holder.btnSign.setClickable(false);
                                holder.btnSign.setTextColor(Color.parseColor("#999999"));
                                if (getResources()!=null){
                                    holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                                }
                            }else{
                                holder.btnSign.setText("立即参与");
                                holder.btnSign.setClickable(true);
                                holder.btnSign.setTextColor(Color.parseColor("#ffffff"));
                                if (getResources()!=null){
                                    holder.btnSign.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                                }

                                // The join click handler is attached only when the activity is not
                                // full. Clicking checks the login flag, then fetches the user's
                                // info, and only then decides whether the user may join.
                                holder.btnSign.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A missing login flag reads as false, which opens the
                                        // login screen instead.
                                        if (Remember.getBoolean("login_status",false)){
                                            UserUtils.getUserInfo(context, new OnUserInfoListener() {
                                                @Override
                                                public void onSuccess(UserBean userBean) {
                                                    // A null status counts as "0", so only an
                                                    // explicit "1" lets the user join; anything else
                                                    // leads to verification.
                                                    String authStatus = userBean.getStatus() == null ? "0" : userBean.getStatus();
                                                    if (authStatus.equals("1")){
                                                        if (onExerciseStatusLayoutListener!=null)
                                                            onExerciseStatusLayoutListener.onCanyuActivity();
                                                    }else{
                                                        showToast("请实名认证");
                                                        RealNameAuthenticationActivity.start(context);
                                                    }
                                                }

                                                @Override
                                                public void onError(String msg) {
                                                    showToast(msg);
                                                }
                                            });
                                        }else{
                                            LoginActivity.startActivity(context);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            showToast(msg);
                        }
                    });
                }
                // This runs right after the request starts, not after it finishes. For
                // activityStatus 0 it changes nothing, so the callback alone sets the button. For
                // 1, 2 and 3 it sets a grey label.
                canyuzheStatus(holder, activityStatus);
            }else if (status.equals("1")){
                if (onExerciseStatusLayoutListener!=null)
                    onExerciseStatusLayoutListener.onGone();
                if (activityStatus==0){
                    holder.btnSign.setText("等待选择");
                    holder.btnSign.setClickable(false);
                    holder.btnSign.setTextColor(Color.parseColor("#999999"));
                    if (getResources()!=null){
                        holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));}
                }
                // As in the status "0" case, a waiting label is set only at activityStatus 0. For
                // other values, canyuzheStatus handles 1 to 3.
                canyuzheStatus(holder, activityStatus);
            }else if (status.equals("2")){
                // Under status "2", activityStatus 1 is the only case with a clickable button, and
                // only when isSchool is false. That button opens the scanner.
                if (activityStatus==1){
                    if (isSchool){
                        if (onExerciseStatusLayoutListener!=null)
                            onExerciseStatusLayoutListener.onGone();
                        holder.btnSign.setText("进行中");
                        holder.btnSign.setClickable(false);
                        holder.btnSign.setTextColor(Color.parseColor("#999999"));
                        if (getResources()!=null){
                            holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                        }
                    }else{
                        if (onExerciseStatusLayoutListener!=null)
                            onExerciseStatusLayoutListener.onGone();
                        holder.btnSign.setText("签到");
                        holder.btnSign.setClickable(true);
                        holder.btnSign.setTextColor(Color.parseColor("#ffffff"));
                        if (getResources()!=null){
                            holder.btnSign.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                        }
                        holder.btnSign.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                CommonScanActivity.start(context);
                            }
                        });
                    }

                }else if (activityStatus==2){
                    if (onExerciseStatusLayoutListener!=null)
                        onExerciseStatusLayoutListener.onGone();
                    holder.btnSign.setText("活动已开始");
                    holder.btnSign.setClickable(false);
                    holder.btnSign.setTextColor(Color.parseColor("#999999"));
                    if (getResources()!=null){
                        holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));}
                }else if (activityStatus==3){
                    if (onExerciseStatusLayoutListener!=null)
                        onExerciseStatusLayoutListener.onGone();
                    holder.btnSign.setText("已结束");
                    holder.btnSign.setClickable(false);
                    holder.btnSign.setTextColor(Color.parseColor("#999999"));
                    if (getResources()!=null){
                        holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));}
                }else{
                    if (onExerciseStatusLayoutListener!=null)
                        onExerciseStatusLayoutListener.onGone();
                    holder.btnSign.setText("待开始");
                    holder.btnSign.setClickable(false);
                    holder.btnSign.setTextColor(Color.parseColor("#999999"));
                    if (getResources()!=null){
                        holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));}
                }
            }else if (status.equals("3")){
                // Status "3" calls onVisibility instead of onGone. An activityStatus outside 0 to
                // 3 leaves the layout's default sign button.
                if (onExerciseStatusLayoutListener!=null)
                    onExerciseStatusLayoutListener.onVisibility();
                if (activityStatus==1){
                    if (isSchool){
                        holder.btnSign.setText("进行中");
                        holder.btnSign.setClickable(false);
                        holder.btnSign.setTextColor(Color.parseColor("#999999"));
                        if (getResources()!=null){
                            holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                        }
                    }else{
                        holder.btnSign.setText("已签到");
                        holder.btnSign.setClickable(false);
                        holder.btnSign.setTextColor(Color.parseColor("#999999"));
                        if (getResources()!=null){
                            holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                        }
                    }
                }else if (activityStatus==0){
                    holder.btnSign.setText("等待选择");
                    holder.btnSign.setClickable(false);
                    holder.btnSign.setTextColor(Color.parseColor("#999999"));
                    if (getResources()!=null){
                        holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));}
                }else if (activityStatus==2){
                    holder.btnSign.setText("活动已开始");
                    holder.btnSign.setClickable(false);
                    holder.btnSign.setTextColor(Color.parseColor("#999999"));
                    if (getResources()!=null){
                        holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));}
                }else if (activityStatus==3){
                    holder.btnSign.setText("已结束");
                    holder.btnSign.setClickable(false);
                    holder.btnSign.setTextColor(Color.parseColor("#999999"));
                    if (getResources()!=null){
                        holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));}
                }
            }else if (status.equals("4")){
                if (onExerciseStatusLayoutListener!=null)
                    onExerciseStatusLayoutListener.onVisibility();
                holder.btnSign.setText("评价参与者");
                holder.btnSign.setClickable(true);
                holder.btnSign.setTextColor(Color.parseColor("#ffffff"));
                if (getResources()!=null){
                    holder.btnSign.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));}
                holder.btnSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context is cast to Activity, so init must be given an Activity.
                        EvaluateActivity.start((Activity) context,id);
                    }
                });
                // setClickable(false) comes after setOnClickListener, which itself makes a view
                // clickable. The order matters: with the calls reversed, the button would stay
                // clickable.
                if (activityStatus==3){
                    holder.btnSign.setText("已结束");
                    holder.btnSign.setClickable(false);
                    holder.btnSign.setTextColor(Color.parseColor("#999999"));
                    if (getResources()!=null){
                        holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));}
                }
            }else if (status.equals("5")){
                // Status "5" always shows a grey, non-clickable label and calls onVisibility,
                // whatever the activityStatus.
                if (onExerciseStatusLayoutListener!=null)
                    onExerciseStatusLayoutListener.onVisibility();
                holder.btnCanyuActivity.setVisibility(View.VISIBLE);
                holder.btnSign.setVisibility(View.GONE);
                holder.btnSign.setText("已完成");
                holder.btnSign.setClickable(false);
                holder.btnSign.setTextColor(Color.parseColor("#999999"));
                if (getResources()!=null){
                    holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                }
                holder.btnSign.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * In the creator branch, the method hides the participant area and the three status areas, and
     * wires the finish, QR code, pingjia and start buttons to the listener. It then shows one area
     * based on activityStatus. Like the participant branch, it reports to the listener through
     * onisMe and then onGone or onVisibility.
     */
    private void initReleaseData(final ViewHolder holder, int activityStatus, String selectedPeople, String status) {
        if (onExerciseStatusLayoutListener!=null)
            onExerciseStatusLayoutListener.onisMe(true);
        holder.btnCanyuActivity.setVisibility(View.GONE);
        holder.btnActivityIsstart.setVisibility(View.GONE);
        holder.btnPingjia.setVisibility(View.GONE);
        holder.btnStartHuodong.setVisibility(View.GONE);
        holder.btnFinishActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked when the button is clicked. With a null listener, the
                // click does nothing and no dialog opens.
                if (onExerciseStatusLayoutListener!=null){
                    if (isSchool){
                        onExerciseStatusLayoutListener.onFinishActivity();
                    }else{
                        // For non-school activities, onFinishActivity runs only after the user
                        // confirms in the dialog. Dismissing the dialog does nothing.
                        DiaLogUtils.showDialog(context, "完成确认 ", "未签到者将不可获得果汁奖励","确认",new DiaLogUtils.OnOKClickLisenter(){

                            @Override
                            public void OnClick() {
                                onExerciseStatusLayoutListener.onFinishActivity();
                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                    }
                }

            }
        });
        holder.btnQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExerciseStatusLayoutListener!=null){
                    onExerciseStatusLayoutListener.onQrcode();
                }

            }
        });
        holder.btnPingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExerciseStatusLayoutListener!=null){
                    onExerciseStatusLayoutListener.onPingjia();
                }

            }
        });
        holder.btnStartHuodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExerciseStatusLayoutListener!=null){
                    onExerciseStatusLayoutListener.onStartActivity();
                }

            }
        });

        // TextUtils.isEmpty treats both null and an empty selectedPeople as no one selected yet.
        // In that case the start area shows the selection label instead of the start label.
        if (activityStatus==0){
            if (onExerciseStatusLayoutListener!=null)
                onExerciseStatusLayoutListener.onGone();
            if (TextUtils.isEmpty(selectedPeople)){
                holder.tvStartHuodong.setText("选择参与者");
            }else{
                holder.tvStartHuodong.setText("开始活动");
            }
            holder.btnStartHuodong.setVisibility(View.VISIBLE);
        }else if (activityStatus==1){
            if (isSchool){
                holder.btnQrcode.setVisibility(View.GONE);;
            }else{
                holder.btnQrcode.setVisibility(View.VISIBLE);;
            }
            if (onExerciseStatusLayoutListener!=null)
                onExerciseStatusLayoutListener.onVisibility();
            holder.btnActivityIsstart.setVisibility(View.VISIBLE);
        }else if (activityStatus==2){
            if (onExerciseStatusLayoutListener!=null)
                onExerciseStatusLayoutListener.onVisibility();
            if (status.equals("5")){
                holder.btnPingjia.setVisibility(View.VISIBLE);
                holder.btnPingjia.setClickable(false);
                holder.tvPingjia.setText("已完成");
                holder.tvPingjia.setTextColor(Color.parseColor("#999999"));
                if (getResources()!=null){
                    holder.tvPingjia.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));}
            }else{
                holder.btnPingjia.setVisibility(View.VISIBLE);
                holder.btnPingjia.setClickable(true);
            }

        }else if (activityStatus==3){
            if (onExerciseStatusLayoutListener!=null)
                onExerciseStatusLayoutListener.onVisibility();
            holder.btnPingjia.setVisibility(View.VISIBLE);
            holder.btnPingjia.setClickable(false);
            holder.tvPingjia.setText("已完成");
            holder.tvPingjia.setTextColor(Color.parseColor("#999999"));
            if (getResources()!=null){
                holder.tvPingjia.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));}
        }else if (activityStatus == 4||activityStatus == 5){
            if (onExerciseStatusLayoutListener!=null)
                onExerciseStatusLayoutListener.onGone();
            holder.btnPingjia.setVisibility(View.VISIBLE);
            holder.btnPingjia.setClickable(false);
            holder.tvPingjia.setText("审核中");
            holder.tvPingjia.setTextColor(Color.parseColor("#999999"));
            if (getResources()!=null)
                holder.tvPingjia.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
        }else{
            if (onExerciseStatusLayoutListener!=null)
                onExerciseStatusLayoutListener.onGone();
            holder.btnPingjia.setVisibility(View.VISIBLE);
            holder.btnPingjia.setClickable(false);
            holder.tvPingjia.setText("已过期");
            holder.tvPingjia.setTextColor(Color.parseColor("#999999"));
            if (getResources()!=null)
                holder.tvPingjia.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
        }
    }

    /**
     * This shared helper sets participant labels for activityStatus 1, 2 and 3, where 1 and 2 get
     * the same label. Any other value, including 0, leaves the sign button unchanged.
     */
    private void canyuzheStatus(ViewHolder holder, int activityStatus) {
        if (activityStatus==1){
            holder.btnSign.setText("活动已开始");
            holder.btnSign.setClickable(false);
            holder.btnSign.setTextColor(Color.parseColor("#999999"));
            if (getResources()!=null){
                holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));}
        }else if (activityStatus==2){
            holder.btnSign.setText("活动已开始");
            holder.btnSign.setClickable(false);
            holder.btnSign.setTextColor(Color.parseColor("#999999"));
            if (getResources()!=null){
                holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));}
        }else if (activityStatus==3){
            holder.btnSign.setText("已结束");
            holder.btnSign.setClickable(false);
            holder.btnSign.setTextColor(Color.parseColor("#999999"));
            if (getResources()!=null){
                holder.btnSign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
            }
        }
    }
    /**
     * This returns null once the Activity is finishing, and every caller checks for that before it
     * sets a background.
     */
    private Resources getResources() {
        if (isFinishing()){
            return null;
        }
        return context.getResources();
    }

    /**
     * The cast throws ClassCastException if the context given to init is not an Activity.
     */
    private boolean isFinishing() {
        return ((Activity)context).isFinishing();
    }
    private void showToast(String str) {
        Toaster.showToast(context, str);
    }

    /**
     * The holder is an inner class, so each one keeps its outer instance. Its fields are filled by
     * the generated binding, which throws if any annotated id is missing from the layout.
     */
    class ViewHolder {
        @BindView(R.id.iv_Shuazi)
        ImageView ivShuazi;
        @BindView(R.id.tv_Shuazi_num)
        TextView tvShuaziNum;
        @BindView(R.id.btn_Shuazi)
        LinearLayout btnShuzi;
        @BindView(R.id.btn_comments)
        LinearLayout btnComment;
        @BindView(R.id.btn_sign)
        TextView btnSign;
        @BindView(R.id.btn_canyu_activity)
        RelativeLayout btnCanyuActivity;
        @BindView(R.id.btn_finish_activity)
        TextView btnFinishActivity;
        @BindView(R.id.btn_qrcode)
        TextView btnQrcode;
        @BindView(R.id.btn_activity_isstart)
        RelativeLayout btnActivityIsstart;
        @BindView(R.id.tv_pingjia)
        TextView tvPingjia;
        @BindView(R.id.btn_pingjia)
        RelativeLayout btnPingjia;
        @BindView(R.id.btn_start_huodong)
        RelativeLayout btnStartHuodong;
        @BindView(R.id.tv_start_huodong)
        TextView tvStartHuodong;

        ViewHolder(View view) {
            // The Unbinder that bind returns is not kept here, so these fields are never cleared
            // through it.
            ButterKnife.bind(this,view);
        }


    }
}
