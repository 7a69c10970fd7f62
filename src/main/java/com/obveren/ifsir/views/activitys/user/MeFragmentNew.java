/*
 * Profile screen fragment that shows either the signed-in user's own profile, when its "id"
 * argument is null or empty, or another user's profile identified by that id. Profile data is
 * pushed in from outside through setData, which fills the header, the tag grid and a three-tab
 * pager whose fragments all load for the same user id. Until setData runs, user stays null and the
 * click handlers that need it return early. Scrolling the app bar fades in a white toolbar and
 * swaps the icons and status-bar font at the halfway point. Picking a new background uploads the
 * image, posts its path and reloads it.
 */
package com.obveren.ifsir.views.activitys.user;

import android.graphics.Bitmap;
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

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.SharBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.params.ChangebgParams;
import com.obveren.ifsir.domain.params.CollectionActivityParams;
import com.obveren.ifsir.domain.result.GetMyInfoResult;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.manager.syatemphoto.PhotoFragment;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.LoadImgUtils;
import com.obveren.ifsir.utils.SharPopWindow;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.follow.UserCenterLabAdapter;
import com.obveren.ifsir.views.activitys.index.IndexListFragment;
import com.obveren.ifsir.views.activitys.me.CreditFenActivity;
import com.obveren.ifsir.views.activitys.me.LookMeActivity;
import com.obveren.ifsir.views.activitys.me.MyFansActivity;
import com.obveren.ifsir.views.activitys.me.MyFollowActivity;
import com.obveren.ifsir.views.activitys.me.UpDataAvatarDialog;
import com.obveren.ifsir.views.activitys.me.UserInfoActivity;
import com.obveren.ifsir.views.activitys.me.ZujiFragment;
import com.obveren.ifsir.views.activitys.me.chuchuang.OrderManagerActivity;
import com.obveren.ifsir.views.activitys.me.renzheng.KillErrorActivity;
import com.obveren.ifsir.views.activitys.me.renzheng.KillRenZhengActivity;
import com.obveren.ifsir.views.activitys.me.renzheng.KillSuccessActivity;
import com.obveren.ifsir.views.activitys.release.ReleaseDynamicActivity;
import com.obveren.ifsir.views.activitys.shequ.ShequDynamicFragment;
import com.obveren.ifsir.views.widght.tablayout.SlidingTabLayout;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class MeFragmentNew extends PhotoFragment {

    @BindView(R.id.btn_send_chat)
    ImageView btnSendChat;
    @BindView(R.id.btn_jiaruduoshaotian)
    TextView btnJiaruduoshaotian;
    @BindView(R.id.tv_huiyuan_num)
    TextView tvHuiyuanNum;
    @BindView(R.id.btn_xuexiao)
    TextView btnXuexiao;
    @BindView(R.id.btn_zhuanye)
    TextView btnZhuanye;
    @BindView(R.id.btn_guanzhu)
    TextView btnGuanzhu;
    @BindView(R.id.btn_qianming_more)
    TextView btnQianmingMore;
    @BindView(R.id.btn_cehua_layout)
    RelativeLayout btn_cehua_layout;
    private View view;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.btn_cehua)
    ImageView btnCehua;
    @BindView(R.id.btn_release)
    LinearLayout btn_release;
    @BindView(R.id.rl_toobar)
    RelativeLayout rl_toobar;
    @BindView(R.id.btn_shar)
    ImageView btn_shar;
    @BindView(R.id.btn_look)
    ImageView btnLook;
    @BindView(R.id.btn_edit)
    ImageView btn_edit;
    @BindView(R.id.mtabLyaout)
    SlidingTabLayout mtabLyaout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_beijing)
    ImageView ivBeijing;
    @BindView(R.id.iv_avatar)
    StrokeCircularImageView ivAvatar;
    private String id;
    @BindView(R.id.iv_v)
    StrokeCircularImageView iv_v;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;

    @BindView(R.id.tv_hua_num)
    TextView tvHuaNum;

    @BindView(R.id.tv_guanzhu_num)
    TextView tvGuanzhuNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;

    /**
     * 当前登录者是否关注该用户
     */
    private String isFollow;


    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_qianmingOrRezheng)
    TextView tvQianmingOrRezheng;
    @BindView(R.id.tv_xinyong_num)
    TextView tvXinyongNum;

    /**
     * 头部toobar
     */
    @BindView(R.id.tv_toobar)
    TextView tv_toobar;

    private String[] title1 = {"手帐", "动态", "TIMELINE"};

    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    private UserCenterLabAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me_new, container, false);
    }

    /**
     * 根据登录状态和用户身份设置发布按钮
     */
    private void isVGrelease(int isv) {
        if (isLogined()) {
            if (TextUtils.isEmpty(id)) {
                if (isv == 1) {
                    btn_release.setVisibility(View.GONE);
                } else {
                    btn_release.setVisibility(View.GONE);
                }
            } else {
                String userid = Remember.getString("user_id", "");
                if (userid.equals(id)) {
                    if (isv == 1) {
                        btn_release.setVisibility(View.GONE);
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
        btn_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseDynamicActivity.start(getActivity());
            }
        });

    }

    /**
     * Wires the static parts of the screen once the layout exists: binding, status bar, tag grid,
     * background picker, scroll-driven toolbar and the verification row. The profile fields
     * themselves are filled later by setData.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so the share popup in onViewClicked can find its anchor view.
        this.view = view;
        ButterKnife.bind(this, view);
        gaidaohang(false);
        // Requires arguments set by newInstance; getArguments() would be null for an instance
        // created any other way.
        id = getArguments().getString("id");
        adapter = new UserCenterLabAdapter(getActivity());
        // Five tags per row. Vertical scrolling is turned off so the grid takes its full height
        // inside the collapsing header instead of scrolling by itself.
        myRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        myRecyclerView.setAdapter(adapter);

        // 设置背景
        ivBeijing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userid = Remember.getString("user_id", "");
                // Only the owner may change the background: either id is empty (own profile) or id
                // equals the stored user_id. Both choices pass false to the PhotoFragment pickers,
                // and the chosen image arrives through the getImgByte override.
                if (TextUtils.isEmpty(id) || userid.equals(id)) {
                    UpDataAvatarDialog.newInstance(new UpDataAvatarDialog.UpDataAvatarListener() {
                        @Override
                        public void xiangce() {
                            selectFromAlbum(false);
                        }

                        @Override
                        public void paizhao() {
                            takePicture(false);
                        }
                    }).show(getChildFragmentManager(), "背景");
                }
            }
        });
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the header already collapsed, from 0 when fully open to 1 when
                // collapsed. For example, offset -300 with a scroll range of 400 gives 0.75, which
                // is past the 0.5 switch point.
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                if (alpha > 0.5) {
                    // isSetBg makes the icon swap and status-bar update happen once per crossing
                    // of 0.5, rather than on every offset callback.
                    if (!isSetBg) {
                        isSetBg = true;
                        btn_shar.setImageResource(R.mipmap.fenxiang_black);
                        btnLook.setImageResource(R.mipmap.look_gengduo_black);
                        gaidaohang(true);
                        tv_toobar.setVisibility(View.VISIBLE);
                        yes = true;
                        // Own profile gets the dark menu icon and another user's profile gets the
                        // dark back arrow, to match the white toolbar.
                        if (TextUtils.isEmpty(id)) {
                            btnCehua.setImageResource(R.mipmap.cehua_black);
                        } else {
                            btnCehua.setImageResource(R.mipmap.back_black_left);
                        }
                    }
                } else {
                    if (isSetBg) {
                        isSetBg = false;
                        btn_shar.setImageResource(R.mipmap.fenxiang);
                        btnLook.setImageResource(R.mipmap.look_gengduo);
                        tv_toobar.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(id)) {
                            btnCehua.setImageResource(R.mipmap.cehua);
                        } else {
                            btnCehua.setImageResource(R.mipmap.back_baise_left);
                        }

                        gaidaohang(false);
                        yes = false;
                    }
                }
                // Unlike the icon swap, this runs on every callback, so the white toolbar
                // background fades in continuously with the scroll.
                rl_toobar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), alpha));
            }
        });
        btnQianmingMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userid = Remember.getString("user_id", "");
                // On the own profile, the verification state selects the next screen. On another
                // user's profile, the success screen opens in read-only mode for that id.
                if (TextUtils.isEmpty(id) || userid.equals(id)) {
                    if (user == null) {
                        return;
                    }
                    String is_tegentication;
                    // An empty state is treated as "0", unverified, so it opens the verification
                    // form. "1" only shows a toast, "2" opens the success screen in own mode, and
                    // any other value opens the error screen.
                    if (TextUtils.isEmpty(user.getIs_autgentication())) {
                        is_tegentication = "0";
                    } else {
                        is_tegentication = user.getIs_autgentication();
                    }
                    if (is_tegentication.equals("0")) {
                        KillRenZhengActivity.start(getActivity());
                    } else if (is_tegentication.equals("1")) {
                        showToast("审核中");
                    } else if (is_tegentication.equals("2")) {
                        KillSuccessActivity.start(getActivity(), true, "");
                    } else {
                        KillErrorActivity.start(getActivity());
                    }
                } else {
                    KillSuccessActivity.start(getActivity(), false, id);
                }

            }
        });
    }


    /**
     * 设置是否沉浸
     */
    private ImmersionBar immersionBar;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the stored bar settings when this fragment is shown again after being hidden,
        // since the system bars are shared with whatever was shown in between.
        if (!hidden) {
            if (immersionBar != null) {
                immersionBar.init();
            }
        }
    }

    /**
     * Switches the status bar text between dark and light. The ImmersionBar instance is created
     * lazily on the first call with transparent bars and dark navigation icons, and init() is
     * rerun only when the requested font differs from the current one.
     */
    public void gaidaohang(boolean isBlack) {
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this).transparentBar().navigationBarDarkIcon(true).fullScreen(false);
            immersionBar.statusBarDarkFont(isBlack);
            immersionBar.init();
        }
        // After the first-time setup the flags already match, so this branch is skipped for that
        // call.
        if (immersionBar.getBarParams().statusBarDarkFont != isBlack) {
            immersionBar.statusBarDarkFont(isBlack);
            immersionBar.init();
        }
    }


    /**
     * 按比例修改颜色的透明度
     */
    public int changeAlpha(int baseColor, float alpha) {
        // Scales only the alpha byte of an ARGB color and keeps red, green and blue unchanged. For
        // opaque white 0xFFFFFFFF and alpha 0.5, a = (int)(255 * 0.5) = 127, giving 0x7FFFFFFF.
        int newColor = baseColor;
        // The unsigned shift keeps the alpha byte positive; a signed shift of an opaque color
        // would give -1 instead of 255.
        int a = (int) ((newColor >>> 24) * alpha);
        int r = (newColor & 0xff0000) >> 16;
        int g = (newColor & 0xff00) >> 8;
        int b = (newColor & 0xff);
        newColor = a << 24 | r << 16 | g << 8 | b;
        return newColor;
    }

    /**
     * Receives a picked or captured image from PhotoFragment and uploads its bytes before telling
     * the server about the new background.
     */
    @Override
    public void getImgByte(Bitmap bitmap, final byte[] bytes) {
        // Handed to LoadImgUtils and read only in onSuccess, so its contents at that point become
        // the background path sent by loadBg.
        final StringBuffer buffer = new StringBuffer();
        DialogManager.showLoading(getActivity());
        LoadImgUtils.load(getActivity(), bytes, buffer, new LoadImgUtils.OnLoadImgLitener() {
            @Override
            public void onSuccess() {
                loadBg(buffer.toString(), bitmap);
            }

            @Override
            public void onError(String msg) {
                DialogManager.dimissDialog();
                showToast(msg);
            }
        });
    }

    /**
     * Posts the uploaded path with the login token as the new background. Once the server accepts
     * it, the header shows that path; a failure only shows the error text.
     */
    private void loadBg(final String bg, final Bitmap bitmap) {
        ChangebgParams params = new ChangebgParams();
        params.set_t(getToken());
        params.setBg_img(bg);
        RetrofitManger.initRetrofit().create(ApiReposition.class).changebg(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                GlideManager.loadAvatar(getActivity(), bg, ivBeijing);
            }

            @Override
            public void onThrowable(String error) {
                showToast(error);
            }
        });
    }

    /**
     * True while the header is more than half collapsed and the dark icon set is showing.
     */
    private boolean isSetBg = false;

    /**
     * Builds the three tabs for the profile being viewed; the flag argument is not read here.
     */
    private void initViewPager(String flag) {
        List<Fragment> list = new ArrayList<>();

        title1 = new String[]{"动态", "足迹", "交易"};

        // The own profile uses the stored user_id, so the tabs load the same user as when a
        // matching id is passed.
        if (TextUtils.isEmpty(id)) {
            list.add(ShequDynamicFragment.newInstance(Remember.getString("user_id", "")));
            list.add(ZujiFragment.newInstance(Remember.getString("user_id", "")));
            list.add(IndexListFragment.newInstance(IndexListFragment.TYPE_CHUCHUANG, -1, Remember.getString("user_id", "")));
        } else {
            list.add(ShequDynamicFragment.newInstance(id));
            list.add(ZujiFragment.newInstance(id));
            list.add(IndexListFragment.newInstance(IndexListFragment.TYPE_CHUCHUANG, -1, id));
        }
        // A local adapter for the pager; the field named adapter, which serves the tag grid, is
        // untouched. Titles and the fragment list must stay in the same order and count.
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), title1);
        viewpager.setAdapter(adapter);
        adapter.addData(list);
        mtabLyaout.setViewPager(viewpager);

        // A limit of 4 is above the three pages, so every tab stays alive once created.
        viewpager.setOffscreenPageLimit(4);
    }

    private UserBean user;

    /**
     * Fills the whole header from the server response and stores the user for later click
     * handlers. It ends by rebuilding the tab pager, so each call recreates the tabs.
     */
    private void getUserInfos(final GetMyInfoResult result) {
        user = result.getData().getUser();

        //确认是个人信息还是别人
        if (TextUtils.isEmpty(id)) {
            // The profile counts as the user's own when id is empty or equals the stored user_id.
            // Only then does the release button show, and it opens order management.
            isMe(true);
            btn_release.setVisibility(View.VISIBLE);
        } else {
            String userid = Remember.getString("user_id", "");
            if (userid.equals(id)) {
                btn_release.setVisibility(View.VISIBLE);
                isMe(true);
            } else {
                isMe(false);
                btn_release.setVisibility(View.GONE);
            }
        }
        btn_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderManagerActivity.start(getActivity());
            }
        });

        GlideManager.loadPath(getActivity(), user.getBg_img(), ivBeijing);
        btnJiaruduoshaotian.setText("加入" + user.getDays() + "天");
        tvUserName.setText(user.getNikename() == null ? "" : user.getNikename());
        GlideManager.loadAvatar(getActivity(), user.getAvatar(), ivAvatar);
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgManger.startImg(getActivity(), user.getAvatar());
            }
        });
        // The server's is_me flag, not the id comparison above, decides between the chat button
        // and the follow button state. A null flag counts as another user.
        String isMeFlag = user.getIs_me() == null ? "" : user.getIs_me();
        if (isMeFlag.equals("1")) {
            btnSendChat.setVisibility(View.GONE);
            btnSendChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoActivity.start(getActivity());
                }
            });
        } else {
            btnSendChat.setVisibility(View.VISIBLE);
            btnSendChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JpushManager.startChat(getActivity(), id, user.getNikename(), ConversationType.single);
                }
            });
            //头部关注按钮
            isFollow = user.getIs_follow() == null ? "" : user.getIs_follow();
            // isFollow is only set on this branch, so on the own profile it stays null and the
            // follow click in onViewClicked does nothing.
            followStatus();
        }

        // Falls back to a fixed "not verified" text when no tags come back.
        if (TextUtils.isEmpty(user.getAuthentication_tags())) {
            tvQianmingOrRezheng.setText("认证技能:" + "未认证");
        } else {
            tvQianmingOrRezheng.setText("认证技能:" + user.getAuthentication_tags());
        }

        //性别
        String sex = user.getSex() == null ? "0" : user.getSex();
        // "1" and "2" pick the two gender icons; any other value, including the "0" default,
        // leaves the icon as it was.
        if (sex.equals("1")) {
            ivSex.setImageResource(R.mipmap.nadeicon);
        } else if (sex.equals("2")) {
            ivSex.setImageResource(R.mipmap.nv_xiangqing);
        }

        //赠花数
        String gift_num = user.getGift_num() == null ? "0" : user.getGift_num();
        // Every count below defaults to "0" when the server sends null, so the fans field is never
        // empty when collection later parses it.
        tvHuaNum.setText(gift_num);

        //会员等级
        String grade = user.getGrade() == null ? "0" : user.getGrade();
        tvHuiyuanNum.setText(grade + "级");
        String school = user.getSchool() == null ? "" : user.getSchool();

        //专业
        String zhuanye = user.getSpeciality() == null ? "" : user.getSpeciality();

        if (TextUtils.isEmpty(school)) {
            btnXuexiao.setVisibility(View.GONE);
        } else {
            btnXuexiao.setText(school);
            btnXuexiao.setVisibility(View.VISIBLE);

        }
        if (TextUtils.isEmpty(zhuanye)) {
            btnZhuanye.setVisibility(View.GONE);
        } else {
            btnZhuanye.setText(zhuanye);
            btnZhuanye.setVisibility(View.VISIBLE);
        }

        //关注人数
        String follow_num = user.getFollow_num() == null ? "0" : user.getFollow_num();
        tvGuanzhuNum.setText(follow_num);

        //粉丝数
        String fans_num = user.getFans_num() == null ? "0" : user.getFans_num();
        tvFansNum.setText(fans_num);

        //获赞数
        String zanNum = user.getBe_liked_num() == null ? "0" : user.getBe_liked_num();
        tvLikeNum.setText(zanNum);

        //信用度
        String infor_num = user.getCredit() == null ? "0" : user.getCredit();
        tvXinyongNum.setText(infor_num);

        //标签
        List<String> list = user.getTags();
        // Tags are appended to the grid adapter only when the list is present.
        if (list != null) {
            adapter.addData(list);
        }

        // Only state "2" shows the verified badge; an empty value counts as "0".
        String is_v = TextUtils.isEmpty(user.getIs_autgentication()) ? "0" : user.getIs_autgentication();
        if ("2".equals(is_v)) {
            iv_v.setVisibility(View.VISIBLE);
        } else {
            iv_v.setVisibility(View.GONE);
        }

        //更新ViewPage
        initViewPager(is_v);
    }

    /**
     * 按钮文字的关注或取消
     */
    private void followStatus() {
        // Expects isFollow to be non-null. "1" shows the followed style; any other value shows the
        // follow style.
        if (isFollow.equals("1")) {
            btnGuanzhu.setText("已关注");
            btnGuanzhu.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
            btnGuanzhu.setTextColor(Color.parseColor("#666666"));
        } else {
            btnGuanzhu.setText("＋关注");
            btnGuanzhu.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
            btnGuanzhu.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Mirrors isSetBg for outside readers: true once the header passes half collapse with dark
     * icons, false after it opens again.
     */
    public boolean yes = false;

    /**
     * 关注按钮，编辑按钮设置
     */
    private void isMe(boolean flag) {
        // true sets up the owner controls: edit button, look button, no follow button, and a side
        // button whose action depends on how the screen was opened. false does the reverse and
        // makes the side icon close the host.
        if (flag) {
            if (TextUtils.isEmpty(id)) {
                btnCehua.setImageResource(R.mipmap.cehua);
                btn_cehua_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no id, the fragment is expected to sit inside MainActivity; the
                        // cast fails with any other host.
                        MainActivity activity = (MainActivity) getActivity();
                        activity.showChuchuang();
                        activity.showMeLayout();
                    }
                });
            } else {
                btnCehua.setImageResource(R.mipmap.back_baise_left);
                // With an id, the host is expected to be UserCenterActivityNew, which this click
                // closes.
                btn_cehua_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((UserCenterActivityNew) getActivity()).finish();
                    }
                });
            }
            btnCehua.setVisibility(View.VISIBLE);
            btnLook.setVisibility(View.VISIBLE);
            btnGuanzhu.setVisibility(View.GONE);
            btn_edit.setVisibility(View.VISIBLE);
            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoActivity.start(getActivity());
                }
            });

        } else {
            btnLook.setVisibility(View.GONE);
            btnCehua.setImageResource(R.mipmap.cehua);
            btnCehua.setImageResource(R.mipmap.back_baise_left);
            btnGuanzhu.setVisibility(View.VISIBLE);
            btn_edit.setVisibility(View.GONE);
            // Here the listener goes on the icon itself, while the owner branch listens on the
            // surrounding layout.
            btnCehua.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((UserCenterActivityNew) getActivity()).finish();
                }
            });
        }
    }

    /**
     * Header buttons bound by ButterKnife. Every branch except look needs data from setData and
     * returns if it has not arrived.
     */
    @OnClick({R.id.btn_look, R.id.btn_shar, R.id.btn_guanzhu, R.id.btn_follow, R.id.btn_fans, R.id.btn_like, R.id.btn_xinyongfen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_guanzhu:
                // Null before setData and on the own profile, where the follow button is hidden.
                if (isFollow == null) {
                    return;
                }
                collection(isFollow);
                break;
            case R.id.btn_look:
                LookMeActivity.start(getActivity());
                break;
            case R.id.btn_fans:
                // Ignored until user info has arrived, as for sharing.
                if (user == null) {
                    return;
                }
                // The follow, fans and credit lists open only when the server marks the profile as
                // the viewer's own; otherwise the tap does nothing.
                if ("1".equals(user.getIs_me())) {
                    MyFansActivity.start(getActivity(), id);
                }
                break;
            case R.id.btn_follow:
                if (user == null) {
                    return;
                }
                if ("1".equals(user.getIs_me())) {
                    MyFollowActivity.start(getActivity(), id);
                }
                break;
            case R.id.btn_xinyongfen:
                if (user == null) {
                    return;
                }
                if ("1".equals(user.getIs_me())) {
                    CreditFenActivity.start(getActivity(), id);
                }
                break;
            case R.id.btn_shar:
                if (user == null) {
                    return;
                }
                // Share data comes from the loaded user: id, avatar, nickname as the title, and
                // signature as the content, with an empty string as fallback.
                String url = user.getAvatar();
                SharBean sharBean = new SharBean();
                sharBean.setId(user.getId());
                sharBean.setAvatar(url);
                sharBean.setUrl("http://app.example/app/h5/index.html#/pages/new/userinfo/index?id=" + user.getId());
                sharBean.setAvatar(user.getAvatar());
                sharBean.setTitle(user.getNikename());
                String content = user.getSignature() == null ? "" : user.getSignature();
                sharBean.setContent(content);
                sharBean.setType("个人中心");
                sharBean.setNtentType(5);
                SharPopWindow window = new SharPopWindow(getActivity(), true, sharBean, null);
                // The popup is anchored at the bottom centre of the root layout, found through the
                // view kept in onViewCreated.
                window.showAtLocation((View) this.view.findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 关注或取消关注，status为1时取消关注
     */
    private void collection(final String status) {
        // Toggles the follow relation with the user in id. A current status of "1" sends "99" and
        // any other value sends "0", always with type "1".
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
        RetrofitManger.initRetrofit().create(ApiReposition.class).collectionActivity(params)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // Updates the counter locally instead of refetching: it parses the shown
                        // fans number and moves it by one, so "12" becomes "13" after following.
                        // It then flips isFollow and restyles the button.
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
                        showToast(error);
                    }
                });
    }


    /**
     * 设置数据
     */
    public void setData(GetMyInfoResult result) {
        // Entry point for profile data. It must be called after onViewCreated, since it writes to
        // the bound views.
        getUserInfos(result);
    }

    /**
     * A null or empty id opens the signed-in user's own profile.
     */
    public static MeFragmentNew newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        MeFragmentNew frament = new MeFragmentNew();
        frament.setArguments(bundle);
        return frament;
    }

}
