/*
 * Shows a user's profile page inside a fragment: header details, counters, a tag grid and a
 * three-tab pager of that user's posts. The host creates it with newInstance, where an empty id
 * means the logged-in user, and then hands it the profile response through setData. setData must
 * come after onViewCreated has bound the views. getUserInfos fills the header, calls isMe to
 * switch between own-profile and other-profile controls, and finally builds the pager, whose tab
 * listener drives isVGrelease. The follow button goes through collection, which posts the request
 * and then updates the shared isFollow field, the fan counter and followStatus.
 */
package com.obveren.ifsir.views.activitys.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.enums.ConversationType;

import com.google.android.material.tabs.TabLayout;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.SharBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.params.CollectionActivityParams;
import com.obveren.ifsir.domain.result.GetMyInfoResult;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.SharPopWindow;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.follow.FollowDynamicFragment;
import com.obveren.ifsir.views.activitys.follow.TimlelneFragment;
import com.obveren.ifsir.views.activitys.follow.UserCenterLabAdapter;
import com.obveren.ifsir.views.activitys.index.IndexListFragment;
import com.obveren.ifsir.views.activitys.me.CreditFenActivity;
import com.obveren.ifsir.views.activitys.me.LookMeActivity;
import com.obveren.ifsir.views.activitys.me.MyFansActivity;
import com.obveren.ifsir.views.activitys.me.MyFollowActivity;
import com.obveren.ifsir.views.activitys.me.UserInfoActivity;
import com.obveren.ifsir.views.activitys.release.ReleaseDynamicActivity;
import com.obveren.ifsir.views.widght.EnhanceTabLayout;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class MeFragmentOld extends CustomBaseFragment {


    @BindView(R.id.iv_avatar)
    StrokeCircularImageView ivAvatar;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.btn_cehua)
    ImageView btnCehua;
    @BindView(R.id.btn_guanzhu)
    TextView btnGuanzhu;
    @BindView(R.id.btn_jiaruduoshaotian)
    TextView btnJiaruduoshaotian;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_qianmingOrRezheng)
    TextView tvQianmingOrRezheng;
    @BindView(R.id.tv_hua_num)
    TextView tvHuaNum;
    @BindView(R.id.btn_xuexiao)
    TextView btnXuexiao;
    @BindView(R.id.btn_zhuanye)
    TextView btnZhuanye;
    @BindView(R.id.tv_huiyuan_num)
    TextView tvHuiyuanNum;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_xinyong_num)
    TextView tvXinyongNum;
    @BindView(R.id.tv_guanzhu_num)
    TextView tvGuanzhuNum;
    @BindView(R.id.tablayout)
    EnhanceTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_send_chat)
    ImageView btnSendChat;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.btn_look)
    ImageView btnLook;
    @BindView(R.id.btn_release)
    LinearLayout btn_release;
    @BindView(R.id.btn_edit)
    ImageView btn_edit;


    /**
     * Tab labels for the pager; each label becomes one tab, so their count must match the three
     * child fragments built in initViewPager.
     */
    private String[] title1 = {"手帖", "动态", "TIMELINE"};
    private String[] title2 = {"手帖", "动态", "TIMELINE", "橱窗"};
    private UserCenterLabAdapter adapter;
    /**
     * Profile owner id from the arguments. Null or empty means the logged-in user, whose id is
     * then read from the stored user_id.
     */
    private String id;
    /**
     * Follow state of the viewed user: "1" means followed and anything else means not followed. It
     * stays null on one's own profile, which makes the follow click do nothing.
     */
    private String isFollow;
    /**
     * Root view kept so the share popup can find its anchor layout.
     */
    private View view;
    /**
     * Last loaded profile. It is null until setData runs, and the click handler checks for that
     * before using it.
     */
    private UserBean user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me_old, container, false);
    }

    /**
     * Shows the release button only when the user is logged in, the page is their own (empty id,
     * or id equal to the stored user_id) and the second tab (position 1) is selected. For example,
     * logged in with stored user_id 42 and viewing id 42, position 1 shows the button and
     * positions 0 or 2 hide it; viewing id 7 hides it on every tab.
     */
    private void isVGrelease(int position) {
        if (isLogined()) {
            if (TextUtils.isEmpty(id)) {
                if (position == 1) {
                    btn_release.setVisibility(View.VISIBLE);
                } else {
                    btn_release.setVisibility(View.GONE);
                }
            } else {
                String user_id = Remember.getString("user_id", "");
                if (user_id.equals(id)) {
                    if (position == 1) {
                        btn_release.setVisibility(View.VISIBLE);
                    } else {
                        btn_release.setVisibility(View.GONE);
                    }
                } else {
                    btn_release.setVisibility(View.GONE);
                }
            }

        } else {
            btn_release.setVisibility(View.GONE);
        }
        // The listener is set again on every call, replacing the previous one, so a visible button
        // always opens the release screen.
        btn_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseDynamicActivity.start(getActivity());
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        ButterKnife.bind(this, view);
        // Arguments come from newInstance; without them getArguments returns null and this line
        // throws, so the fragment must be created through that factory.
        id = getArguments().getString("id");
        adapter = new UserCenterLabAdapter(getActivity());
        // Five tags per row. Vertical scrolling is turned off so the grid does not scroll by
        // itself but sizes within the surrounding layout.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        myRecyclerView.setLayoutManager(manager);
        myRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds the three child pages for the profile owner and links them to the tabs. It is called
     * at the end of getUserInfos, so the pages and the tab listener exist only once data has
     * arrived.
     */
    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        MyFragmentAdapter mMyFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager(), title1);


        // Each page receives the owner's id, falling back to the stored user_id for one's own
        // profile, so all three lists query the same user.
        if (TextUtils.isEmpty(id)) {
            list.add(IndexListFragment.newInstance(IndexListFragment.TYPE_SHOUZHANG, -1, Remember.getString("user_id", "")));
            list.add(FollowDynamicFragment.newInstance(FollowDynamicFragment.DYNAMIC_USERCENTER, Remember.getString("user_id", "")));
            list.add(TimlelneFragment.newInstance(Remember.getString("user_id", "")));

        } else {
            list.add(IndexListFragment.newInstance(IndexListFragment.TYPE_SHOUZHANG, -1, id));
            list.add(FollowDynamicFragment.newInstance(FollowDynamicFragment.DYNAMIC_USERCENTER, id));
            list.add(TimlelneFragment.newInstance(id));
        }

        // Every tab switch recomputes the release button's visibility for the newly selected
        // position.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isVGrelease(tab.getPosition());


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewpager.setAdapter(mMyFragmentAdapter);
        // Existing tabs are removed before the labels are added, so each call starts from an empty
        // tab row.
        tablayout.getTabLayout().removeAllTabs();
        for (int i = 0; i < title1.length; i++) {
            tablayout.addTab(title1[i]);
        }
        mMyFragmentAdapter.addData(list);
        // The page listener keeps the tab indicator in step with swipes.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout.getTabLayout()));
        tablayout.setupWithViewPager(viewpager);
        // A limit of 3 covers every other page, so all three child fragments stay alive while the
        // user swipes.
        viewpager.setOffscreenPageLimit(3);//设置预加载的内容
    }

    /**
     * Decides between own and other profile by comparing id with the stored user_id, not by the
     * server's is_me flag. The chat and follow setup further down relies on is_me instead.
     */
    private void getUserInfos(GetMyInfoResult result) {
        user = result.getData().getUser();
        if (TextUtils.isEmpty(id)) {//获取自己
            isMe(true);
        } else {
            String user_id = Remember.getString("user_id", "");
            if (user_id.equals(id)) {//获取自己
                isMe(true);
            } else {
                isMe(false);
            }
        }
        btnJiaruduoshaotian.setText("加入" + user.getDays() + "天");
        tvUserName.setText(user.getNikename() == null ? "" : user.getNikename());
        GlideManager.loadAvatar(getActivity(), user.getAvatar(), ivAvatar);
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgManger.startImg(getActivity(), user.getAvatar());
            }
        });
        // The chat action and follow state are set only when the server does not flag the profile
        // as the viewer's own; otherwise isFollow keeps its previous value.
        String is_me = user.getIs_me() == null ? "" : user.getIs_me();
        if (!is_me.equals("1")) {//不是自己
            btnSendChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JpushManager.startChat(getActivity(), id, user.getNikename(), ConversationType.single);
                }
            });
            isFollow = user.getIs_follow() == null ? "" : user.getIs_follow();//1已关注 0未关注
            followStatus();
        }
        tvQianmingOrRezheng.setText(user.getSignature() == null ? "" : user.getSignature());
        // Sex "1" and "2" pick the two icons. Any other value, including a null mapped to "0",
        // leaves the layout's default image.
        String sex = user.getSex() == null ? "0" : user.getSex();
        if (sex.equals("1")) {
            ivSex.setImageResource(R.mipmap.nadeicon);
        } else if (sex.equals("2")) {
            ivSex.setImageResource(R.mipmap.nv_xiangqing);
        }
        // Counters that come back null are shown as "0".
        String gift_num = user.getGift_num() == null ? "0" : user.getGift_num();
        tvHuaNum.setText(gift_num);
        String grade = user.getGrade() == null ? "0" : user.getGrade();
        tvHuiyuanNum.setText(grade + "级");
        String school = user.getSchool() == null ? "" : user.getSchool();//学校
        String speciality = user.getSpeciality() == null ? "" : user.getSpeciality();//专业
        // School and speciality chips are hidden when empty rather than shown blank.
        if (TextUtils.isEmpty(school)) {
            btnXuexiao.setVisibility(View.GONE);
        } else {
            btnXuexiao.setText(school);
            btnXuexiao.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(speciality)) {
            btnZhuanye.setVisibility(View.GONE);
        } else {
            btnZhuanye.setText(speciality);
            btnZhuanye.setVisibility(View.VISIBLE);
        }
        String follow_num = user.getFollow_num() == null ? "0" : user.getFollow_num();//关注
        tvGuanzhuNum.setText(follow_num);
        String fans_num = user.getFans_num() == null ? "0" : user.getFans_num();//粉丝
        tvFansNum.setText(fans_num);
        String be_liked_num = user.getBe_liked_num() == null ? "0" : user.getBe_liked_num();//获赞
        tvLikeNum.setText(be_liked_num);
        String credit = user.getCredit() == null ? "0" : user.getCredit();  //信用
        tvXinyongNum.setText(credit);
        // Tags are appended to the adapter when present; a null list leaves the grid as it was.
        List<String> tags = user.getTags();
        if (tags != null) {
            adapter.addData(tags);
        }
        initViewPager();
    }

    //收藏、取关
    private void collection(String status) {
        // Sends the follow toggle for the viewed user, with type "1" and the profile id as rid. A
        // current state of "1" sends status "99"; anything else sends "0". A loading dialog is
        // shown first.
        DialogManager.showLoading(getActivity());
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
                // On success the displayed fan count is adjusted locally instead of being
                // reloaded. With status "1" and 12 fans shown, isFollow becomes "0" and the text
                // becomes 11; otherwise isFollow becomes "1" and 12 becomes 13.
                int fansCount = Integer.parseInt(tvFansNum.getText().toString());
                if (status.equals("1")) {
                    isFollow = "0";
                    fansCount--;

                } else {
                    isFollow = "1";
                    fansCount++;
                }
                tvFansNum.setText("" + fansCount);
                followStatus();
            }

            @Override
            public void onThrowable(String error) {
                // On failure only the error text is shown; isFollow and the counter stay
                // unchanged.
                showToast(error);
            }
        });
    }

    /**
     * Restyles the follow button from isFollow. "1" gets the followed label, the outline
     * background and darker text; any other value gets the follow label, the filled background and
     * white text.
     */
    private void followStatus() {
        if (isFollow.equals("1")) {//已关注
            btnGuanzhu.setText("已关注");
            btnGuanzhu.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
            btnGuanzhu.setTextColor(Color.parseColor("#666666"));
        } else {    //0未关注
            btnGuanzhu.setText("＋关注");
            btnGuanzhu.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
            btnGuanzhu.setTextColor(Color.parseColor("#ffffff"));

        }
    }

    /**
     * 判断是不是自己
     *
     * @param isme 是不是自己
     */
    private void isMe(boolean isme) {
        // For one's own profile the back control depends on the host. With an empty id the
        // fragment sits in MainActivity and the control calls its showMeLayout; otherwise it
        // finishes the hosting UserCenterActivityNew.
        if (isme) {
            if (TextUtils.isEmpty(id)) {
                btnCehua.setImageResource(R.mipmap.cehua);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        mainActivity.showMeLayout();
                    }
                });
            } else {
                btnCehua.setImageResource(R.mipmap.back_baise_left);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((UserCenterActivityNew) getActivity()).finish();
                    }
                });
            }
            // Own profile shows the edit and look buttons and hides follow and chat.
            btnCehua.setVisibility(View.VISIBLE);
            btnLook.setVisibility(View.VISIBLE);
            btnGuanzhu.setVisibility(View.GONE);
            btnSendChat.setVisibility(View.GONE);
            btn_edit.setVisibility(View.VISIBLE);
            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoActivity.start(getActivity());
                }
            });

        } else {
            // Another user's profile shows follow and chat and hides edit and look. Its back
            // control always finishes the hosting UserCenterActivityNew.
            btnLook.setVisibility(View.GONE);
            btnCehua.setImageResource(R.mipmap.back_baise_left);
            btnCehua.setVisibility(View.VISIBLE);
            btnGuanzhu.setVisibility(View.VISIBLE);
            btnSendChat.setVisibility(View.VISIBLE);
            btn_edit.setVisibility(View.GONE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((UserCenterActivityNew) getActivity()).finish();
                }
            });

        }
    }

    /**
     * One handler serves all the bound buttons. The fans, follow-list and credit screens open only
     * when the server marks the profile as the viewer's own, and they receive the current id,
     * which may be null for the logged-in user.
     */
    @OnClick({R.id.btn_guanzhu, R.id.btn_follow, R.id.btn_fans, R.id.btn_shar, R.id.btn_xinyongfen, R.id.btn_look, R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fans:
                String is_me = user == null || user.getIs_me() == null ? "" : user.getIs_me();
                if (is_me.equals("1"))
                    MyFansActivity.start(getActivity(), id);
                break;
            case R.id.btn_follow:
                String is_me1 = user == null || user.getIs_me() == null ? "" : user.getIs_me();
                if (is_me1.equals("1"))

                    MyFollowActivity.start(getActivity(), id);
                break;
            case R.id.btn_guanzhu:
                // isFollow is null until another user's profile has loaded, so a tap before then,
                // or on one's own profile, does nothing.
                if (isFollow == null) {
                    return;
                }
                collection(isFollow);
                break;
            case R.id.btn_xinyongfen:
                String is_me3 = user == null || user.getIs_me() == null ? "" : user.getIs_me();
                if (is_me3.equals("1"))
                    CreditFenActivity.start(getActivity(), id);
                break;
            case R.id.btn_shar:
                // Sharing needs the loaded profile for avatar, title and signature, so it is
                // ignored until setData has run.
                if (user == null) {
                    return;
                }
                SharBean sharBean = new SharBean();
                sharBean.setId(id);
                sharBean.setUrl("http://app.example/share/h5/index.html#/pages/new/userinfo/index?id=" + id);
                sharBean.setAvatar(user.getAvatar());
                sharBean.setTitle(user.getNikename());
                sharBean.setContent(user.getSignature() == null ? "" : user.getSignature());
                sharBean.setType("个人中心");
                SharPopWindow sharPopWindow = new SharPopWindow(getActivity(), false, sharBean, null);
                // The popup is anchored at the bottom centre of ll_layout inside the saved root
                // view.
                sharPopWindow.showAtLocation((View) this.view.findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_look:
                LookMeActivity.start(getActivity());
                break;
        }
    }

    /**
     * Public entry for the host to deliver the profile response. It must arrive after
     * onViewCreated, because getUserInfos writes to the bound views and to the tag adapter created
     * there.
     */
    public void setData(GetMyInfoResult result) {
        getUserInfos(result);
    }


    /**
     * Stores the id under the "id" key that onViewCreated reads back. Pass an empty or null id for
     * the logged-in user's own profile.
     */
    public static MeFragmentOld newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        MeFragmentOld fragment = new MeFragmentOld();
        fragment.setArguments(args);
        return fragment;
    }

}
