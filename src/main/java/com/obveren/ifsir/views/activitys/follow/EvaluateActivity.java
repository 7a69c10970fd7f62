/*
 * Lets the user rate one activity, identified by the "id" intent extra. The activity itself gets a
 * five-star row and free text, and each participant gets stars, tags and text in a recycler list.
 * initVariables reads the id first. initViews then binds the views, wires the adapter, asks the
 * applyusers request for the activity and its participants, and builds the star row. The adapter's
 * label callback opens an input dialog, and its text is sent through tagscreate and then marked
 * selected for that participant. Submit gathers everything into one list of maps for appraise, and
 * on success posts a SignEvent and closes the screen.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.event.SignEvent;
import com.obveren.ifsir.domain.params.ApplyusersParams;
import com.obveren.ifsir.domain.params.AppraiseParams;
import com.obveren.ifsir.domain.params.TagsCreateParams;
import com.obveren.ifsir.domain.result.ApplyusersResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.OnEvaluatelClickListener;
import com.obveren.ifsir.views.widght.linelayout.LineBreakBean;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 评价
 */

public class EvaluateActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.start_layout)
    LinearLayout start_layout;
    @BindView(R.id.ed_content)
    EditText ed_content;


    /**
     * Holds the participant rows; addTags and pingjia read participants back from it by position.
     */
    private EvaluateAdapter adapter;
    /**
     * Activity id from the launching intent, sent with both the participant query and the final
     * appraisal.
     */
    private String id;
    /**
     * Index 0 to 4 of the tapped star for the activity itself, or -1 when none is chosen. It is
     * submitted as startnum + 1, so tapping the third star (index 2) sends "3".
     */
    private int startnum = -1;

    @Override
    public void initVariables() {
        // Reads the same "id" key that start puts into the intent.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initViews() {
        // Binding has to run before any bound view is touched below.
        ButterKnife.bind(this);
        toolbarTitle.setText("评价");
        adapter = new EvaluateAdapter(EvaluateActivity.this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(EvaluateActivity.this));
        mEasyRecylerView.setAdapter(adapter);
        ((SimpleItemAnimator) mEasyRecylerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnLablesClickListener(new OnEvaluatelClickListener() {
            @Override
            public void onClick(final int parentPosition, int index) {
                InputDialog.newInstance(new InputDialog.MyBuMenDiaListener() {
                    @Override
                    public void onClick(String text) {
                        addTags(parentPosition, text);
                    }
                }).show(getSupportFragmentManager(), "自定义");
            }
        });
        // initData returns before the response arrives, so the star row is built while
        // participants are still loading.
        initData();
        initStart();


    }

    /**
     * Rebuilds all five stars whenever startnum changes, so the row matches the current choice.
     * Each star's view id is its index, and the click handler reads that id back as the new
     * startnum. With no choice every star gets geianxingxing; once index n is chosen, stars 0 to n
     * get start_huodong and the others keep the layout's image.
     */
    private void initStart() {
        // Clearing first keeps repeated rebuilds from appending more than five stars.
        start_layout.removeAllViews();

        for (int i = 0; i < 5; i++) {
            ImageView mLabel = (ImageView) LayoutInflater.from(EvaluateActivity.this).inflate(R.layout.pingxing_layout, start_layout, false);
            mLabel.setId(i);
            mLabel.setId(i);
            if (startnum != -1) {
                if (i <= startnum) {
                    mLabel.setImageResource(R.mipmap.start_huodong);
                }
            } else {
                mLabel.setImageResource(R.mipmap.geianxingxing);
            }
            // The final copy lets the anonymous listener read this particular star's id.
            final ImageView finalMLabel = mLabel;
            mLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startnum = finalMLabel.getId();
                    // Calling back into initStart redraws the row with the new fill count.
                    initStart();
                    // Any star tap makes the comment box visible.
                    ed_content.setVisibility(View.VISIBLE);
                }
            });
            start_layout.addView(mLabel);
        }
    }


    /**
     * Shows the loading dialog and requests the activity and its participants. On success an image
     * path and, if present, a video path are loaded into ivAvatar. Title and explanation fill the
     * header, with null shown as "". Each participant's tag strings become LineBreakBean items
     * before the list goes to the adapter. A failure only shows a toast.
     */
    private void initData() {
        DialogManager.showLoading(EvaluateActivity.this);
        ApplyusersParams params = new ApplyusersParams();
        params.set_t(getToken());
        params.setActivity_id(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).applyusers(params).enqueue(new BaseCallBack<ApplyusersResult>() {
            @Override
            public void onSuccess(ApplyusersResult msg) {
                ApplyusersResult.DataBean data = msg.getData();
                ApplyusersResult.DataBean.ActivityBean activity = data.getActivity();
                ApplyusersResult.DataBean.ActivityBean.ImgOrVideoBean img_or_video = activity.getImg_or_video();
                List<String> img = img_or_video.getImg();
                if (img != null && img.size() != 0) {
                    GlideManager.loadPath(EvaluateActivity.this, img.get(0), ivAvatar);
                }
                List<String> video = img_or_video.getVideo();
                if (video != null && video.size() != 0) {
                    GlideManager.loadPath(EvaluateActivity.this, video.get(1), ivAvatar);
                }
                tvTitle.setText(activity.getTitle() == null ? "" : activity.getTitle());
                tvContent.setText(activity.getExplain() == null ? "" : activity.getExplain());

                List<ApplyusersResult.DataBean.UsersBean> users = data.getUsers();
                if (users != null) {
                    for (int i = 0; i < users.size(); i++) {
                        ApplyusersResult.DataBean.UsersBean usersBean = users.get(i);
                        List<String> tags = usersBean.getTags();
                        List<LineBreakBean> tagslist = new ArrayList<>();
                        for (String tage : tags) {
                            LineBreakBean bean = new LineBreakBean(tage);
                            tagslist.add(bean);
                        }
                        // This entry is appended after every server tag, so it is always the last
                        // label in each row.
                        tagslist.add(new LineBreakBean("自定义"));
                        usersBean.setTagslist(tagslist);
                        users.set(i, usersBean);
                    }
                    adapter.addData(users);
                }

            }

            @Override
            public void onThrowable(String t) {
                showToast(t);
            }
        });
    }

    /**
     * Sends a new tag for the participant at parentPosition, then updates that row locally. If the
     * text equals an existing tag, that tag is marked selected and the row is replaced. Otherwise
     * a new selected LineBreakBean is appended through addlabs.
     */
    private void addTags(final int parentPosition, final String msg) {

        DialogManager.showLoading(EvaluateActivity.this);
        TagsCreateParams params = new TagsCreateParams();
        params.set_t(getToken());
        params.setTag(msg);
        // onSuccess looks the participant up again by position, so parentPosition must still name
        // the same row when the response comes back.
        params.setUser_id(adapter.getList().get(parentPosition).getId());
        RetrofitManger.initRetrofit().create(ApiReposition.class).tagscreate(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                ApplyusersResult.DataBean.UsersBean usersBean = adapter.getList().get(parentPosition);
                List<LineBreakBean> tagslist = usersBean.getTagslist();
                boolean isEixt = false;
                // The comparison is exact and case-sensitive, and the loop keeps going after a
                // match, so every tag equal to msg is selected.
                for (int i = 0; i < tagslist.size(); i++) {
                    LineBreakBean tag = tagslist.get(i);
                    if (tag.getContent().equals(msg)) {
                        tag.setSelect(true);
                        tagslist.set(i, tag);
                        usersBean.setTagslist(tagslist);
                        usersBean.setTagSelect(true);
                        adapter.addData(usersBean, parentPosition);
                        isEixt = true;
                    }
                }
                if (!isEixt) {
                    LineBreakBean bean = new LineBreakBean(msg);
                    bean.setSelect(true);
                    bean.setContent(msg);
                    adapter.addlabs(bean, parentPosition);
                }


            }

            @Override
            public void onThrowable(String t) {
                showToast(t);
            }
        });
    }

    /**
     * Needs a star or some text for the activity itself; otherwise it toasts and stops. The first
     * map has user_id "0" and holds the activity's own rating. Then each participant with a star,
     * a selected tag or text adds one map. A participant whose getPosition() is -1 but who has
     * tags sends star "0".
     */
    private void pingjia() {
        if (startnum == -1 && TextUtils.isEmpty(ed_content.getText().toString())) {
            showToast("请完成对活动的评价");
            return;
        }
        DialogManager.showLoading(EvaluateActivity.this);

        AppraiseParams params = new AppraiseParams();
        params.set_t(getToken());
        params.setActivity_id(id);


        List<HashMap> hashMapsLis = new ArrayList<>();
        List<ApplyusersResult.DataBean.UsersBean> list = adapter.getList();
        HashMap pin = new HashMap();
        pin.put("user_id", "0");
        // No star sends "0"; otherwise index 4 becomes "5".
        if (startnum == -1) {
            pin.put("star", "0");
        } else {
            pin.put("star", startnum + 1 + "");
        }

        pin.put("content", ed_content.getText().toString());
        hashMapsLis.add(pin);

        for (int i = 0; i < list.size(); i++) {
            ApplyusersResult.DataBean.UsersBean usersBean = list.get(i);
            HashMap hashMap = new HashMap();
            List<LineBreakBean> tagslist = usersBean.getTagslist();
            StringBuffer stringBuffer = new StringBuffer();
            for (LineBreakBean tagsbean : tagslist) {
                if (tagsbean.isSelect()) {
                    stringBuffer.append(tagsbean.getContent() + ",");
                }
            }
            // A participant with no star, no selected tag and no text is left out of the list, and
            // the loading dialog is dismissed without leaving the loop.
            if (usersBean.getPosition() == -1 && stringBuffer.length() == 0 && TextUtils.isEmpty(usersBean.getEdtext())) {
                DialogManager.dimissDialog();
            } else {
                hashMap.put("user_id", usersBean.getId());
                hashMap.put("star", usersBean.getPosition() + 1 + "");
                if (stringBuffer.length() == 0) {
                    hashMap.put("tags", "");
                } else {
                    // Drops the trailing comma, so selected "A" and "B" give "A,B".
                    hashMap.put("tags", stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                }
                hashMap.put("content", usersBean.getEdtext());
                hashMapsLis.add(hashMap);
            }
        }
        params.setAppraises(hashMapsLis);

        RetrofitManger.initRetrofit().create(ApiReposition.class).appraise(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult msg) {
                // Posts a SignEvent on the default EventBus before the toast and finish.
                EventBus.getDefault().post(new SignEvent());
                showToast("评价成功");
                finish();
            }

            @Override
            public void onThrowable(String t) {
                showToast(t);
            }
        });

    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_evaluate;
    }

    /**
     * The back and submit buttons both land here, and the view id chooses between closing and
     * submitting.
     */
    @OnClick({R.id.back, R.id.btn_sunmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_sunmit:
                pingjia();
                break;
        }
    }

    /**
     * Does nothing for a null or finishing caller. Otherwise it stores the id under "id", the key
     * initVariables reads.
     */
    public static void start(Activity activity, String id) {
        if (activity == null) return;
        if (activity.isFinishing()) return;
        Intent intent = new Intent(activity, EvaluateActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }
}
