/*
 * Shows a user's skill certification as a read-only page. An authenticationinfo request for the
 * user_id extra fills the avatar, nickname, description and tags, and a three-column grid shows
 * either one tile per image or a single video tile. When the isme extra is true, the ll_bottom bar
 * is shown, and tapping it opens KillRenZhengActivity in edit mode for the current certification.
 */
package com.obveren.ifsir.views.activitys.me.renzheng;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.AuthenticationinfoParams;
import com.obveren.ifsir.domain.result.AuthenticationinfoResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.index.suiji.SuijiDetailsAdapter;
import com.obveren.ifsir.views.activitys.index.suiji.SuijiDetailsBean;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class KillSuccessActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_avatar)
    StrokeCircularImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Controls only whether the bottom edit bar is visible.
     */
    private boolean isme;
    /**
     * Sent as the user to look up. It is null when the extra is absent, and it is passed on
     * unchanged.
     */
    private String user_id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_kill_success;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        isme = intent.getBooleanExtra("isme", false);
        user_id =intent.getStringExtra("user_id");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("认证技能");
        // The adapter must be set before initData, because the request callback adds items to it.
        initImgAdapter();
        initData();
        // Visibility is set right away, while the data loads asynchronously.
        if (isme) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }

    }
    private SuijiDetailsAdapter adapter;

    private void initImgAdapter() {
        adapter = new SuijiDetailsAdapter(this);
        myRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        myRecyclerView.setAdapter(adapter);
    }

    /**
     * Requests the certification for user_id and converts its media into SuijiDetailsBean items
     * for the grid.
     */
    private void initData() {

        DialogManager.showLoading(this);
        AuthenticationinfoParams params = new AuthenticationinfoParams();
        params.set_t(getToken());
        params.setUser_id(user_id);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .authenticationinfo(params).enqueue(new BaseCallBack<AuthenticationinfoResult>() {
            @Override
            public void onSuccess(AuthenticationinfoResult result) {
                GlideManager.loadAvatar(KillSuccessActivity.this,result.getData().getInfo().getUser_avatar(),ivAvatar);
                tvUsername.setText(result.getData().getInfo().getUser_nikename());
                // Null or empty description and tags become "", so the tags line reads "认证技能:"
                // followed by nothing.
                tvMiaoshu.setText(TextUtils.isEmpty(result.getData().getInfo().getExplain())?"":result.getData().getInfo().getExplain());
                String tags = TextUtils.isEmpty(result.getData().getInfo().getTags())?"":result.getData().getInfo().getTags();
                tvContent.setText("认证技能:"+tags);

                AuthenticationinfoResult.DataBean.InfoBean.ImgOrVideoBean img_or_video = result.getData().getInfo().getImg_or_video();
                List<SuijiDetailsBean> list = new ArrayList<>();
                List<String> img = img_or_video.getImg();
                // A non-null img list gives one image tile per URL, for example three URLs fill
                // one row of the grid. Otherwise the video list must have at least two entries,
                // and get(1) throws if it has fewer.
                if (img != null) {
                    for(int i=0; i<img.size(); i++){
                        SuijiDetailsBean bean = new SuijiDetailsBean();
                        bean.setVideo(false);
                        bean.setImgPath(img.get(i));
                        list.add(bean);
                    }
                } else {
                    // the video list holds the video first, then its cover image
                    List<String> video = img_or_video.getVideo();
                    SuijiDetailsBean bean = new SuijiDetailsBean();
                    bean.setImgPath(video.get(1));
                    bean.setVideoPath(video.get(0));
                    bean.setVideo(true);
                    list.add(bean);
                }
                // All tiles are added in a single call after the list is built.
                adapter.addData(list);
            }

            // Failures are silently ignored, so the fields and grid stay empty and no message is
            // shown.
            @Override
            public void onThrowable(String error) {

            }
        });
    }


    @OnClick({R.id.back, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_bottom:
                // Reopens the form with isRenzheng true, so it is prefilled for editing.
                KillRenZhengActivity.start(this, true);
                break;
        }
    }


    /**
     * isme chooses whether the edit bar appears, and user_id selects whose certification is
     * fetched.
     */
    public static void start(Context context, boolean isme, String user_id) {
        Intent intent = new Intent(context, KillSuccessActivity.class);
        intent.putExtra("isme", isme);
        intent.putExtra("user_id",user_id);
        context.startActivity(intent);
    }

}
