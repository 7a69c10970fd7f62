/*
 * Shows a profile page for the user whose id arrives in the launching intent: a header filled from
 * a getMyInfo request, a five-column tag grid, and a two-page ViewPager holding that user's feed
 * and timeline fragments. initVariables reads the id before initViews binds views, registers with
 * EventBus, builds the pager and grid, and calls initData. initData's callback stores the loaded
 * user and the follow flag, which followStatus draws and collection flips after a follow request
 * succeeds. Any UserEvent posted on EventBus reruns initData, and the release button's drag state,
 * held in isDarg, decides whether a tap on it opens the release screen.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.UserInfo;

import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMShareAPI;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.SharBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.UserEvent;
import com.obveren.ifsir.domain.params.CollectionActivityParams;
import com.obveren.ifsir.domain.params.GetMyInfoParams;
import com.obveren.ifsir.domain.result.GetMyInfoResult;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.DragFloatManager;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.FloatUtils;
import com.obveren.ifsir.utils.SharPopWindow;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.activitys.me.UpDataNameActivity;
import com.obveren.ifsir.views.activitys.release.ReleaseDynamicActivity;
import com.obveren.ifsir.views.activitys.user.UserCenterActivityNew;
import com.obveren.ifsir.views.widght.EnhanceTabLayout;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class UserCenterActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_menu_right)
    ImageView toolbarMenuRight;
    @BindView(R.id.btn_guanzhu)
    LinearLayout btnGuanzhu;
    @BindView(R.id.iv_avatar)
    StrokeCircularImageView ivAvatar;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.btn_edit_qianming)
    ImageView btn_edit_qianming;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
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
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tablayout)
    EnhanceTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_release)
    LinearLayout toolbarMenuRight2;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_guanzhu)
    ImageView ivGuanzhu;

    /**
     * Follow state as sent by the server: "1" means followed and any other value means not
     * followed. It stays null until the first load succeeds, which is why onViewClicked checks it
     * before calling collection.
     */
    private String isFollow;

    /**
     * Id of the profile's user, read from the "id" extra. It is sent as user_id and rid, passed to
     * both fragments, and compared with the signed-in user's id, so it must not be null.
     */
    private String id;
    private UserCenterLabAdapter adapter;
    /**
     * Tab titles. Index 0 pairs with the feed fragment and index 1 with the timeline fragment
     * added in initViewPager, so both lists must keep the same order and length.
     */
    private String[] title = {"动态","TIMLELNE"};
    /**
     * Profile loaded by initData. It is null until then, which is why the chat and share clicks
     * return early.
     */
    private UserBean  user;

    @Override
    public void initVariables() {
        // Must run before initViews, since initViewPager and initData both read id.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The check stops a second register call if initViews runs again while this activity is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        toolbarTitle.setText(getIntent().getStringExtra("name"));
        UserUtils.getUserInfo(this, new OnUserInfoListener() {
            @Override
            public void onSuccess(UserBean user) {
                // Compares the signed-in user's id with the viewed id. The release button shows
                // only on one's own profile; otherwise it is INVISIBLE and still keeps its layout
                // space.
                if (id.equals(user.getId())){
                    toolbarMenuRight2.setVisibility(View.VISIBLE);
                }else {
                    toolbarMenuRight2.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
        toolbarMenuRight.setVisibility(View.VISIBLE);
        initViewPager();
        //标签
        adapter = new UserCenterLabAdapter(UserCenterActivity.this);
        // Five tags per row. Vertical scrolling is turned off so the grid lays out every row at
        // full height inside the page instead of scrolling on its own.
        myRecyclerView.setLayoutManager(new GridLayoutManager(UserCenterActivity.this, 5) {
            @Override
            public boolean canScrollVertically() {//禁止滚动
                return false;
            }
        });
        myRecyclerView.setAdapter(adapter);
        initData();

        // Makes the release button draggable, kept 50 above the bottom. The listener reports
        // whether the last gesture was a drag, so onViewClicked can ignore the click that ends a
        // drag.
        DragFloatManager
                .init(this)
                .bindView(toolbarMenuRight2)
                .setPaddingBottom(50)
                .setListener(new FloatUtils.OnFloatListener() {
                    @Override
                    public void onFloat(boolean isDarg) {
                        UserCenterActivity.this.isDarg = isDarg;
                    }
                })
                .start();
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        MyFragmentAdapter fragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), title);
        // Fragment order here must match title: the feed fragment for this id goes first and the
        // timeline second.
        fragmentList.add(FollowDynamicFragment.newInstance(FollowDynamicFragment.DYNAMIC_USERCENTER, id));
        fragmentList.add(TimlelneFragment.newInstance(id));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("log", "onTabSelected");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        viewpager.setAdapter(fragmentAdapter);
        for (int i = 0; i < title.length; i++) {
            tablayout.addTab(title[i]);
        }

        fragmentAdapter.addData(fragmentList);
        // Syncs both ways: page swipes move the tab selection through this listener, and
        // setupWithViewPager makes tab taps change pages.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout.getTabLayout()));
        tablayout.setupWithViewPager(viewpager);
    }

    private void initData() {

        GetMyInfoParams params = new GetMyInfoParams();
        params.set_t(getToken());
        params.setUser_id(id);
        // Runs on each load and on each UserEvent. On failure only a toast is shown, and the
        // earlier view contents stay.
        RetrofitManger.initRetrofit().create(ApiReposition.class).getMyInfo(params).enqueue(new BaseCallBack<GetMyInfoResult>() {
            @Override
            public void onSuccess(GetMyInfoResult result) {
                JMessageClient.getUserInfo(id, new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int i, String s, UserInfo userInfo) {

                    }
                });
                GetMyInfoResult.DataBean info = result.getData();
                user = info.getUser();
                // Null fields from the server are shown as "" for text and "0" for counts, so no
                // view ever shows the word null.
                tvSign.setText("签名：" + (user.getSignature() == null ? "" : user.getSignature()));

                GlideManager.loadAvatar(UserCenterActivity.this, info.getUser().getAvatar(), ivAvatar);

                ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImgManger.startImg(UserCenterActivity.this, info.getUser().getAvatar());
                    }
                });
                tvUsername.setText(info.getUser().getNikename());

                String is_mes = user.getIs_me() == null ? "" : user.getIs_me();

                // "1" marks the viewer's own profile: the ll_bottom bar is hidden and the
                // signature edit button opens UpDataNameActivity in EDIT_SIGN mode with the
                // current signature. Any other value, including a missing one, shows the bar and
                // hides the edit button.
                if (is_mes.equals("1")) {
                    ll_bottom.setVisibility(View.GONE);
                    btn_edit_qianming.setVisibility(View.VISIBLE);
                    btn_edit_qianming.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UpDataNameActivity.start(UserCenterActivity.this, user.getSignature()==null?"":user.getSignature(), UpDataNameActivity.EDIT_SIGN);
                        }
                    });
                } else {
                    ll_bottom.setVisibility(View.VISIBLE);
                    btn_edit_qianming.setVisibility(View.GONE);
                }
                //0 关注  1已关注
                isFollow = user.getIs_follow() == null ? "" : user.getIs_follow();

                // Drawn here after isFollow is set, so the button matches the loaded state on each
                // reload.
                followStatus();

                String user_sex = user.getSex() == null ? "0" : user.getSex();

                // "1" and "2" pick the two sex icons. A missing sex becomes "0", and that or any
                // other value leaves the icon as it was.
                if (user_sex.equals("1")) {
                    ivSex.setImageResource(R.mipmap.nadeicon);
                } else if (user_sex.equals("2"))
                    ivSex.setImageResource(R.mipmap.nv_xiangqing);

                String gift = user.getGift_num() == null ? "0" : user.getGift_num();
                tvHuaNum.setText("获得" + gift + "个果汁");

                //等级
                String grade = user.getGrade() == null ? "0" : user.getGrade();
                tvHuiyuanNum.setText(grade + "级");
                //学校
                String school = user.getSchool() == null ? "" : user.getSchool();
                String spec = user.getSpeciality() == null ? "" : user.getSpeciality();

                // School and speciality are joined by a space, so when both are missing the text
                // is a single space.
                tvSchool.setText(school + " " + spec);
                //关注数
                String guanzhus = user.getFollow_num() == null ? "0" : user.getFollow_num();
                tvGuanzhuNum.setText(guanzhus);
                //粉丝数
                String fans = user.getFans_num() == null ? "0" : user.getFans_num();
                // The fans count is written here as plain text and parsed back as an integer in
                // collection, so it must stay a bare number.
                tvFansNum.setText(fans);
                //获赞数
                String likes = user.getBe_liked_num() == null ? "0" : user.getBe_liked_num();
                tvLikeNum.setText(likes);
                //信用
                String xinyong = user.getCredit() == null ? "0" : user.getCredit();
                tvXinyongNum.setText(xinyong);

                //标签
                List<String> tags = user.getTags();
                if (tags != null) {
                    adapter.addData(tags);
                }
            }

            @Override
            public void onThrowable(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Repaints the follow button from isFollow. Callers must set isFollow first, because equals is
     * called on it.
     */
    private void followStatus() {
        if (isFollow.equals("1")) {
            btnGuanzhu.setBackground(getResources().getDrawable(R.color.all_members_bg_color));
            ivGuanzhu.setImageResource(R.mipmap.yijingguanzhule);
            tvGuanzhu.setTextColor(Color.parseColor("#333333"));
            tvGuanzhu.setText("已关注");
        } else {
            btnGuanzhu.setBackground(getResources().getDrawable(R.color.btn_red));
            ivGuanzhu.setImageResource(R.mipmap.guanzhu_herenzhongxin);
            tvGuanzhu.setTextColor(Color.parseColor("#ffffff"));
            tvGuanzhu.setText("关注");
        }
    }

    /**
     * Set by the drag listener in initViews. It is true when the release button's last gesture was
     * a drag and false after a plain tap.
     */
    private boolean isDarg;

    /**
     * Handles taps on the bound views. Each case that needs the loaded profile returns early while
     * user or isFollow is still null.
     */
    @OnClick({R.id.back, R.id.toolbar_menu_right, R.id.btn_release, R.id.btn_guanzhu, R.id.btn_sixin, R.id.btn_fans, R.id.btn_follow, R.id.btn_like,
            R.id.btn_xinyongfen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_guanzhu:
                if (isFollow == null) {
                    return;
                }
                collection(isFollow);
                break;
            case R.id.btn_sixin:
                if(user==null){
                    return;
                }
                JpushManager.startChat(this, id, user.getNikename(), ConversationType.single);
                break;
            case R.id.toolbar_menu_right:
                if(user==null){
                    return;
                }
                SharBean b=new SharBean();
                b.setId(id);
                // The shared link is the profile's web page with the id as a query parameter.
                // Title, avatar and content come from the loaded profile, the content type is 5,
                // and the popup opens at the bottom centre of ll_layout.
                b.setUrl("http://app.example/h5/index.html#/pages/new/userinfo/index?id=" + id);
                b.setAvatar(user.getAvatar());
                b.setTitle(user.getNikename());
                String sig = user.getSignature() == null ? "" : user.getSignature();

                b.setContent(sig);
                b.setType("个人中心");
                b.setNtentType(5);
                new SharPopWindow(UserCenterActivity.this, false, b,null).showAtLocation((View) findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_release:
                // isDarg is true after a drag gesture, so only a plain tap opens the release
                // screen.
                if (!isDarg) {
                    ReleaseDynamicActivity.start(UserCenterActivity.this);
                }
                break;

        }
    }

    /**
     * Sends a follow toggle for id with type "1": status "1" (already followed) sends "99", and
     * any other status sends "0". The loading dialog is shown before the request starts.
     */
    private void collection(String status) {
        DialogManager.showLoading(UserCenterActivity.this);
        CollectionActivityParams params = new CollectionActivityParams();
        params.set_t(getToken());
        params.setRid(id);
        if (status.equals("1")) {
            params.setStatus("99");
        } else {
            params.setStatus("0");
        }
        params.setType("1");
        RetrofitManger.initRetrofit().create(ApiReposition.class).collectionActivity(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // The callback uses the captured status, not the current isFollow. Example: fans
                // shows "12" and status was "1"; the request succeeds, isFollow becomes "0", the
                // text becomes "11", and the button is redrawn as not followed. The count is
                // updated locally rather than by reloading.
                int fans_num = Integer.parseInt(tvFansNum.getText().toString());
                if (status.equals("1")) {
                    isFollow = "0";
                    fans_num--;
                } else {
                    isFollow = "1";
                    fans_num++;
                }
                tvFansNum.setText("" + fans_num);
                followStatus();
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
        // Forwards the result to the UMShareAPI share SDK so share flows started from the popup
        // can finish their callbacks.
        UMShareAPI.get(UserCenterActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEventLoad(final UserEvent event) {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer holds this activity or delivers events to it after it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Opens UserCenterActivityNew, not this class, with the id and name extras and
     * FLAG_ACTIVITY_NEW_TASK. A null context returns at once. A non-null context must be an
     * Activity because of the cast, and a finishing one starts nothing.
     */
    public static void start(Context context, String id, String name) {
        if (context == null) return;
        if (((Activity) context).isFinishing()) return;
        Intent intent = new Intent(context, UserCenterActivityNew.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        // Layout for this screen. It must contain every id bound above, including ll_layout, which
        // anchors the share popup.
        return R.layout.activity_usercenter;
    }
}
