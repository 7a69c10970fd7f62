/*
 * Shows one showcase listing, fetched by id, and lets the viewer act on it according to who they
 * are and what stage the booking is in. initData sends the info request. Its success handler fills
 * the header, the image pager or video cover and the like, collect and follow icons, then hands
 * off to initStatus. initStatus picks the bottom buttons and the lower fragment from the type
 * extra, the owner check and the apply status. Most action methods send one request and, on
 * success, reload through initData, post an EventBus event or close the page. collection instead
 * updates counters in place. The cached result in info and the string flags isLike, isShoucang and
 * isGuanZhu are the state the click handlers share.
 */
package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jmessage.biz.k.i;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tumblr.remember.Remember;
import com.umeng.socialize.UMShareAPI;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.bean.SharBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.ActivityEvent;
import com.obveren.ifsir.domain.event.ChuChuangEvent;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.event.ReadmsgEvent;
import com.obveren.ifsir.domain.params.ChangestatusParams;
import com.obveren.ifsir.domain.params.ChuchuangEndParams;
import com.obveren.ifsir.domain.params.ChuchuangInfoParams;
import com.obveren.ifsir.domain.params.ChuchuangStartParams;
import com.obveren.ifsir.domain.params.ChuchuangYudingParams;
import com.obveren.ifsir.domain.params.CollectionActivityParams;
import com.obveren.ifsir.domain.params.HelplistParams;
import com.obveren.ifsir.domain.params.ImageTagParams;
import com.obveren.ifsir.domain.params.RepayShouzhangParams;
import com.obveren.ifsir.domain.params.ReplyDisplayParams;
import com.obveren.ifsir.domain.result.HelplistResult;
import com.obveren.ifsir.domain.result.InfoActivityResult;
import com.obveren.ifsir.domain.result.OrderCreateResult;
import com.obveren.ifsir.listener.OnChuChuangReplanListener;
import com.obveren.ifsir.listener.OnCreateGroupListener;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.DragFloatManager;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.FloatUtils;
import com.obveren.ifsir.utils.InputUtils;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.utils.SharPopWindow;
import com.obveren.ifsir.utils.StartMapUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.activitys.VideoPlayActivity;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.follow.ExerciseDetailsPingJiaFragment;
import com.obveren.ifsir.views.activitys.follow.TagImageFragment;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.ifsir.views.activitys.me.MyWalletActivity;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnChuChuangReplanListener because the reviews fragment is created with this activity
 * as its listener and reports through it which review the owner wants to answer.
 */
public class ChuChuangDetailsActivity extends CustomBaseActivity implements OnChuChuangReplanListener {


    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_Video_bg)
    ImageView ivVideoBg;
    @BindView(R.id.btn_like)
    LinearLayout btnLike;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.iv_is_guanzhu)
    ImageView ivIsGuanzhu;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_shoucang_num)
    TextView tvShoucangNum;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.btn_pingjia)
    RelativeLayout btnPingjia;
    @BindView(R.id.btn_canyu)
    TextView btnCanyu;
    @BindView(R.id.btn_canyu_activity)
    RelativeLayout btnCanyuActivity;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.ll_more_info)
    LinearLayout llMoreInfo;
    @BindView(R.id.tv_vp_num)
    TextView tvVpNum;
    @BindView(R.id.tv_browse_count)
    TextView tvBrowseCount;
    @BindView(R.id.tv_canyu_count)
    TextView tvCanyuCount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_avatar)
    StrokeCircularImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    private Unbinder bind;
    /**
     * Index of the image page shown in the pager. onPageSelected updates it and initData restores
     * it with setCurrentItem, so reloads after an action keep the same page. Only pull-to-refresh
     * resets it to 0.
     */
    private int position;
    private FragmentManager manager;
    private ExerciseDetailsPingJiaFragment pingJiaFragment;
    /**
     * Listing id from the "id" intent extra. Most requests in this class send it as id, display id
     * or appraise target.
     */
    private String id;
    /**
     * isLike, isShoucang and isGuanZhu hold "0" or "1". Each load overwrites them with the server
     * values, a click flips them before its request is sent, and a failed request flips them back.
     */
    private String isLike = "0";
    private String isShoucang = "0";
    private String isGuanZhu = "0";
    /**
     * Last successful info response, null until the first load finishes. pingjia, canyu and
     * collection read the title, price, owner and counts from it, and most click handlers return
     * early while it is null.
     */
    private InfoActivityResult info;
    private StartMapUtils startMapUtils;
    @BindView(R.id.is_me)
    LinearLayout isMe;
    /**
     * Value of the "type" intent extra, -1 when absent. initStatus compares it with 1 to choose
     * the listing flow or the booking flow. A local variable of the same name inside initData's
     * success handler shadows it there.
     */
    private int type;
    @BindView(R.id.tv_guozhi_price)
    TextView tv_guozhi_price;
    private ChuChuangStartFragment chuChuangStartFragment;
    private PayPassDialog payPassDialog;
    @Override
    public void initVariables() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type",-1);
        // Sets the soft input mode to adjust resize, so the window resizes for the keyboard.
        // Keyboard handling inside ImmersionBar itself is turned on later, and only when the
        // owner's keyboard first opens.
        immersionBar = ImmersionBar.with(this).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        immersionBar.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initViews. The isRegistered check keeps unregister from
        // running for an object that was never registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // bind stays null if the activity is destroyed before initViews ran.
        if(bind!=null){
            bind.unbind();
        }
    }

    @Override
    public void initViews() {
        // Binding has to come first, because initData's success handler writes to these views and
        // the listeners set below refer to them.
        bind = ButterKnife.bind(this);
        // Registered so that onLogin reloads the page whenever a LoginIfSirEvent is posted.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        startMapUtils = new StartMapUtils(this,getSupportFragmentManager());
        // manager is set before initData, so it is ready when initStatus and createOrCanyu swap
        // the lower fragment from inside the response.
        manager = getSupportFragmentManager();
        initData();
        // Only pull-to-refresh is used; loading further pages is switched off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts the pager again from its first image. finishRefresh is
                // called from both callbacks of initData to stop the spinner.
                position = 0;
                initData();
            }
        });
    }

    /**
     * Loads the listing and redraws the whole page from the response. It is the single reload
     * path: pull-to-refresh, the login event, onActivityResult and most successful actions call it
     * again. Each call rebuilds fragments, listeners and the pager adapter from scratch. Only a
     * throw while building the request reaches the catch below; request failures go to
     * onThrowable.
     */
    public void initData(){
        try{
            DialogManager.showLoading(this);
            ChuchuangInfoParams params = new ChuchuangInfoParams();
            params.set_t(getToken());
            params.setId(id);
            // The request reads the type extra on its own with a default of 1, separately from the
            // field, which uses -1 when the extra is missing.
            params.setType(getIntent().getIntExtra("type",1));
            // The cached latitude and longitude are sent with the request. The response carries a
            // distance string, which is shown after the address.
            LatLonBean latlonBean = CaCheUtils.getCaChe(this).getLatlonBean();
            params.setLatitude(latlonBean.getLat());
            params.setLongitude(latlonBean.getLon());
            RetrofitManger.initRetrofit().create(ApiReposition.class).chuchuangInfo(params).enqueue(new BaseCallBack<InfoActivityResult>() {
                @Override
                public void onSuccess(InfoActivityResult result) {
                    // The answer can come after the user has left and onDestroy has unbound the
                    // views.
                    if (isFinishing()) return;
                    info = result;
                    final InfoActivityResult.DataBean.InfoBean bean = result.getData().getInfo();
                    // The stored user_id, "" when no one is signed in, decides owner against
                    // visitor. Only the owner gets the keyboard listener that turns the bottom bar
                    // into a reply bar.
                    String userId = Remember.getString("user_id","");
                    if(userId.equals(bean.getUser_id())){
                        InputUtils.InputListener(ChuChuangDetailsActivity.this, new InputUtils.OnInputUtilsListener() {
                            @Override
                            public void inputShow() {
                                // keyboardEnable is turned on the first time the keyboard opens
                                // and stays on for later openings.
                                if(!immersionBar.getBarParams().keyboardEnable){
                                    immersionBar.keyboardEnable(true).init();
                                }
                                // While the keyboard is up the reply bar replaces the button bar.
                                // inoutGone swaps them back and makes send unclickable.
                                ll_pinglun.setVisibility(View.VISIBLE);
                                ll_bottom_anniu.setVisibility(View.GONE);
                                btn_send_msg.setClickable(true);
                                btn_send_msg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String content = ed_Content.getText().toString();
                                        if(TextUtils.isEmpty(content)){
                                            showToast("请输入回复内容");
                                        }else {
                                            // replanBean is set only by onChuChuangReplanClick. If
                                            // the keyboard opens without a review being picked
                                            // first, send shows the failure toast.
                                            if(replanBean!=null){
                                                reply(replanBean.getId(),content);
                                            }else {
                                                showToast("回复失败");
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void inoutGone() {
                                ll_pinglun.setVisibility(View.GONE);
                                ll_bottom_anniu.setVisibility(View.VISIBLE);
                                btn_send_msg.setClickable(false);
                            }
                        });
                        GlideManager.loadAvatar(ChuChuangDetailsActivity.this,bean.getAvatar(),iv_avatar_huifu);
                    }else {
                        // Visitors never see the reply bar.
                        ll_pinglun.setVisibility(View.GONE);
                        ll_bottom_anniu.setVisibility(View.VISIBLE);
                    }
                    // This local type is the listing's own type and shadows the field. "1" picks
                    // the first label; every other value, null included, picks the second.
                    String type = bean.getType();
                    if("1".equals(type)){
                        tvType.setText("线上活动");
                    }else {
                        tvType.setText("线下活动");
                    }
                    // A null or empty price is shown as 0.
                    tvPrice.setText("￥"+(TextUtils.isEmpty(bean.getPrice())?"0":bean.getPrice()));
                    // The second price is the first one times ten, rounded: "12.5" becomes
                    // Math.round(125.0) and is shown as 125. canyu uses the same factor of ten
                    // when it compares the user's balance with the price.
                    tv_guozhi_price.setText(Math.round(Double.parseDouble(TextUtils.isEmpty(bean.getPrice())?"0":bean.getPrice())*10)+"");
                    tvUsername.setText(bean.getNikename());
                    if(!isFinishing()){
                        GlideManager.loadAvatar(ChuChuangDetailsActivity.this,bean.getAvatar(),ivAvatar);
                    }
                    ivAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserCenterActivity.start(ChuChuangDetailsActivity.this,bean.getUser_id(),bean.getNikename());
                        }
                    });
                    isGuanZhu = bean.getIs_follow()==null?"0":bean.getIs_follow();
                    isLike = bean.getIs_like()==null?"0":bean.getIs_like();
                    isShoucang = bean.getIs_collect()==null?"0":bean.getIs_collect();
                    // The follow slot has no counter, so the "0" passed here is only a
                    // placeholder. A null collect count shows as an empty string, while a null
                    // like count shows 0.
                    iscollection(isGuanZhu,"1","0");
                    iscollection(isLike,"3",bean.getLike_num()==null?"0":bean.getLike_num());
                    iscollection(isShoucang,"2",bean.getCollect_num()==null?"":bean.getCollect_num());
                    tvTitle.setText(bean.getTitle()==null?"":bean.getTitle());
                    tvTitle.setTypeface(com.obveren.ifsir.utils.TextUtils.getTyle());
                    tvContent.setText(bean.getExplain()==null?"":bean.getExplain());
                    // A null participant count is shown as 1.
                    tvPeopleNum.setText(bean.getNum()==null?"1":bean.getNum());
                    String address = bean.getPlace()==null?"":bean.getPlace();
                    // A place equal to the fixed hidden-location text hides the whole address row.
                    // Otherwise place, distance and the km suffix are joined: place "A" with
                    // distance "3.2" shows "A3.2km".
                    if(address.equals("不显示位置")){
                        layoutAddress.setVisibility(View.GONE);
                    }else{
                        layoutAddress.setVisibility(View.VISIBLE);
                        String distance = bean.getDistance()==null?"":bean.getDistance();
                        tvLocationAddress.setText(address + distance + "km");
                    }
                    InfoActivityResult.DataBean.InfoBean.ImgOrVideoBean img_or_video = bean.getImg_or_video();
                    // Read before the image branch so the video branch can use it. When both
                    // images and video exist, the video branch runs last and hides the pager.
                    final List<String> video = img_or_video.getVideo();
                    if((img_or_video.getImg()!=null)){
                        final List<String> img = img_or_video.getImg();
                        if (img.size()>0){
                            List<Fragment> list = new ArrayList<>();
                            // ListUtils.sToList turns the position data and the image list into
                            // tag lists, read by index in step with img in the loop below.
                            List<List<ImageTagParams>> lists = ListUtils.sToList(img_or_video.getPosition(), img);
                            MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager());
                            for (int s = 0;s<img.size();s++){
                                list.add(TagImageFragment.newInstance(img.get(s),lists.get(s),img,s));
                            }
                            // A new adapter replaces the old one on each load, so pages from an
                            // earlier response do not remain.
                            mViewPager.setAdapter(adapter);
                            adapter.addData(list);
                            ivVideoBg.setVisibility(View.GONE);
                            mViewPager.setVisibility(View.VISIBLE);
                            // Restores the page index kept in position; after pull-to-refresh it
                            // is 0.
                            mViewPager.setCurrentItem(position);
                            // Keeps up to ten pages on each side of the current one alive, so tag
                            // fragments are not rebuilt while swiping.
                            mViewPager.setOffscreenPageLimit(10);
                            // The counter is hidden for a single image. With three images and page
                            // index 1 it reads 2/3.
                            if(img.size()==1){
                                tvVpNum.setVisibility(View.GONE);
                            }else {
                                tvVpNum.setVisibility(View.VISIBLE);
                                tvVpNum.setText((position + 1) + "/" + img.size());
                            }
                            // Cleared first because every reload adds a listener. Without this,
                            // listeners from earlier loads would keep updating the counter with
                            // their own image lists.
                            mViewPager.clearOnPageChangeListeners();
                            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int i) {
                                    position = i;
                                    tvVpNum.setText((i + 1) + "/" + img.size());
                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {

                                }
                            });
                        }
                    }
                    if (video!=null && video.size()>0) {
                        ivVideoBg.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.GONE);
                        tvVpNum.setVisibility(View.GONE);
                        ivVideoPlay.setVisibility(View.VISIBLE);
                        String imgUrl = "";
                        // A one-element list uses its only URL as the cover. With two or more, the
                        // second entry is the cover and the first is always what plays: [clip,
                        // still] loads still and plays clip.
                        if(video.size()<=1){
                            imgUrl = video.get(0);
                        }else {
                            imgUrl = video.get(1);
                        }
                        GlideManager.loadPath(ChuChuangDetailsActivity.this,imgUrl,ivVideoBg);
                        ivVideoPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VideoPlayActivity.start(ChuChuangDetailsActivity.this, video.get(0));
                            }
                        });
                        ivVideoBg.setClickable(true);
                        ivVideoBg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VideoPlayActivity.start(ChuChuangDetailsActivity.this, video.get(0));
                            }
                        });
                    }
                    // initStatus runs last because it chooses buttons and the lower fragment from
                    // the same bean just shown.
                    initStatus(bean,bean.getApply());
                    mSmartRefreshLayout.finishRefresh(true);
                }

                @Override
                public void onThrowable(String message) {
                    // A failed load shows the message and closes the page.
                    showToast(message);
                    finish();
                    mSmartRefreshLayout.finishRefresh(false);
                }
            });
        }catch (Exception e){
            showToast("System Error!");
        }
    }

    /**
     * Chooses the bottom buttons and the lower fragment. A type of 1 shows reviews and continues
     * in createOrCanyu. Any other type shows the booking flow, keyed on applyBean's status and
     * handled separately for owner and visitor. Each branch sets visibility, text, colour,
     * background and clickability together, because the same views are reused across reloads and
     * anything left out would keep its value from the previous state.
     */
    private void initStatus(final InfoActivityResult.DataBean.InfoBean bean, final InfoActivityResult.DataBean.InfoBean.ApplyBean applyBean) {
        // The floating help button starts hidden on every pass. Only the visitor's in-progress
        // state shows it again.
        ImageView btnShar = (ImageView) findViewById(R.id.btn_release_suiji);
        btnShar.setVisibility(View.GONE);
        String userId = Remember.getString("user_id","");
       if(type==1){
            if(bean.getUser_id().equals(userId)){
                // The two calls differ only in the owner flag. This activity is passed in as the
                // reply listener.
                pingJiaFragment = ExerciseDetailsPingJiaFragment.newInstance(bean.getAppraises(),1,bean.getNikename(),bean.getAvatar(),true,this);
            }else {
                pingJiaFragment = ExerciseDetailsPingJiaFragment.newInstance(bean.getAppraises(),1,bean.getNikename(),bean.getAvatar(),false,this);
            }
            createOrCanyu(bean);
        }else {
            if(bean.getUser_id().equals(userId)){//我发布的
                ivIsGuanzhu.setVisibility(View.GONE);
                // In the booking flow, the lower area shows the apply entry's nickname and avatar
                // instead of reviews.
                chuChuangStartFragment = ChuChuangStartFragment.newInstance(applyBean.getUser_nikename(),applyBean.getUser_avatar());
                // commitAllowingStateLoss lets the transaction commit even when this response
                // arrives after the activity has saved its state.
                manager.beginTransaction().replace(R.id.ll_more_info,chuChuangStartFragment).commitAllowingStateLoss();
                // Owner side. Status "1" offers start, "2" offers end, and any other value shows a
                // greyed, unclickable finished label.
                if(applyBean.getStatusX().equals("1")){
                    btnCanyuActivity.setVisibility(View.GONE);
                    btnPingjia.setVisibility(View.VISIBLE);
                    tvPingjia.setText("开始");
                    tvPingjia.setTextColor(Color.parseColor("#ffffff"));
                    tvPingjia.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                    tvPingjia.setClickable(true);
                    tvPingjia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startChuchuang();
                        }
                    });
                }else if(applyBean.getStatusX().equals("2")){
                    btnCanyuActivity.setVisibility(View.GONE);
                    btnPingjia.setVisibility(View.VISIBLE);
                    tvPingjia.setText("结束");
                    tvPingjia.setTextColor(Color.parseColor("#ffffff"));
                    tvPingjia.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                    tvPingjia.setClickable(true);
                    tvPingjia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // endChuchuang receives the apply entry's user id, but its request
                            // sends only the listing id.
                            endChuchuang(applyBean.getUser_idX());
                        }
                    });
                }else{
                    btnCanyuActivity.setVisibility(View.GONE);
                    btnPingjia.setVisibility(View.VISIBLE);
                    tvPingjia.setText("已结束");
                    tvPingjia.setTextColor(Color.parseColor("#999999"));
                    tvPingjia.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                    tvPingjia.setClickable(false);
                }
            }else {                          //别人发布的
                ivIsGuanzhu.setVisibility(View.VISIBLE);
                // Visitor side. "1" is booked and offers a refund; "2" is in progress and shows
                // the help button; "4" is finished; "5" waits for the visitor to confirm
                // completion. Any other value opens the review screen.
                if(applyBean.getStatusX().equals("1")){//已预订
                    btnCanyuActivity.setVisibility(View.VISIBLE);
                    btnPingjia.setVisibility(View.GONE);
                    btnCanyu.setText("退款");
                    btnCanyu.setTextColor(Color.parseColor("#ffffff"));
                    btnCanyu.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                    btnCanyuActivity.setClickable(true);
                    btnCanyuActivity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The group id is passed so the refund can also close the chat group
                            // that was created at booking time.
                            tuikuan(bean.getGroup_id());
                        }
                    });
                }else if(applyBean.getStatusX().equals("2")){//已开始
                    btnCanyuActivity.setVisibility(View.VISIBLE);
                    btnPingjia.setVisibility(View.GONE);
                    btnCanyu.setText("进行中");
                    btnCanyu.setTextColor(Color.parseColor("#999999"));
                    btnCanyu.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                    btnCanyuActivity.setClickable(false);
                    // Looked up again by id. DragFloatManager makes it draggable, keeps 50 of
                    // padding at the bottom, and the click opens help.
                    ImageView btnShar2 = (ImageView) findViewById(R.id.btn_release_suiji);
                    btnShar2.setVisibility(View.VISIBLE);
                    DragFloatManager.init(this).bindView(btnShar2).setPaddingBottom(50).setListener(new FloatUtils.OnFloatListener() {
                        @Override
                        public void onFloat(boolean is_side) {

                        }
                    }).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogManager.showLoading(ChuChuangDetailsActivity.this);
                            HelplistParams params = new HelplistParams();
                            // Only the first page of the help list is requested; its phone number
                            // is all that is used.
                            params.setPn("1");
                            RetrofitManger.initRetrofit().create(ApiReposition.class).helplist(params).enqueue(new BaseCallBack<HelplistResult>() {
                                @Override
                                public void onSuccess(HelplistResult result) {
                                    //调用系统的拨号服务实现电话拨打功能
                                    //封装一个拨打电话的intent,并且将电话号码包装成一个Uri对象传入
                                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + result.getData().getPhone())));
                                }

                                @Override
                                public void onThrowable(String message) {

                                }
                            });
                        }
                    }).start();
                }else if(applyBean.getStatusX().equals("4")){//已结束
                    btnCanyuActivity.setVisibility(View.VISIBLE);
                    btnPingjia.setVisibility(View.GONE);
                    btnCanyu.setText("已结束");
                    btnCanyu.setTextColor(Color.parseColor("#999999"));
                    btnCanyu.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                    btnCanyuActivity.setClickable(false);
                }else if(applyBean.getStatusX().equals("5")){//房主已结束
                    btnCanyuActivity.setVisibility(View.VISIBLE);
                    btnPingjia.setVisibility(View.GONE);
                    btnCanyu.setText("确认完成");
                    btnCanyu.setTextColor(Color.parseColor("#ffffff"));
                    btnCanyu.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                    btnCanyuActivity.setClickable(true);
                    btnCanyuActivity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirmation uses the listing id field, not anything from the apply
                            // entry.
                            chuchuangOk(id);
                        }
                    });
                }else {
                    btnCanyuActivity.setVisibility(View.VISIBLE);
                    btnPingjia.setVisibility(View.GONE);
                    btnCanyu.setText("评价");
                    btnCanyu.setTextColor(Color.parseColor("#ffffff"));
                    btnCanyu.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                    btnCanyuActivity.setClickable(true);
                    btnCanyuActivity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pingjia();
                        }
                    });
                }
            }
        }
    }
    //确认完成
    private void chuchuangOk(String id){
        // Confirms completion for this listing. Success reloads, so the visitor's button follows
        // the new apply status, and posts a ChuChuangEvent to its subscribers.
        DialogManager.showLoading(this);
        RepayShouzhangParams params = new RepayShouzhangParams();
        params.setId(id);
        params.set_t(getToken());
        RetrofitManger.initRetrofit().create(ApiReposition.class).okchuchuang(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                initData();
                EventBus.getDefault().post(new ChuChuangEvent());
            }

            @Override
            public void onThrowable(String message) {
                showToast(message);
            }
        });
    }
    //退款
    private void tuikuan(final String group_id){
        // Cancels the booking for this listing id. A successful reply always ends with the success
        // toast, a ChuChuangEvent and finish. This happens inside the group-closing callback,
        // whatever status that reports, or in the catch if parsing the group id throws, for
        // example on a null or non-numeric id.
        DialogManager.showLoading(this);
        ChuchuangStartParams params = new ChuchuangStartParams();
        params.setId(id);
        params.set_t(getToken());
        RetrofitManger.initRetrofit().create(ApiReposition.class).chuchuangCancle(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                try {
                    JpushManager.closeGroup(Long.parseLong(group_id), new BasicCallback() {
                        @Override
                        public void gotResult(int status, String desc) {
                            EventBus.getDefault().post(new ChuChuangEvent());
                            showToast("取消成功");
                            finish();
                        }
                    });
                }catch (Exception e){
                    EventBus.getDefault().post(new ChuChuangEvent());
                    showToast("取消成功");
                    finish();
                }
            }

            @Override
            public void onThrowable(String message) {
                showToast(message);
            }
        });
    }
    /**
     * Opens the review screen with request code 256, passing the listing id, owner id, a cover
     * image, title and explain text. The cover is the first image, or the second video entry when
     * there are no images. A RESULT_OK coming back is handled in onActivityResult, which reloads
     * the page.
     */
    private void pingjia() {
        if(info!=null){
            InfoActivityResult.DataBean.InfoBean info = this.info.getData().getInfo();
            InfoActivityResult.DataBean.InfoBean.ImgOrVideoBean img_or_video = info.getImg_or_video();
            String image_url = "";
            if (img_or_video.getImg() != null) {
                image_url = img_or_video.getImg().get(0);
            } else {
                image_url = img_or_video.getVideo().get(1);
            }
            startActivityForResult(ChuChuangPingJiaActivity.start(this,id,info.getUser_id(),image_url,info.getTitle(),info.getExplain()), 256);
        }
    }
    //房主结束
    private void endChuchuang(String user_id){
        // Ends the session on the owner side. Success notifies subscribers and reloads, so the
        // button follows the new apply status.
        DialogManager.showLoading(this);
        ChuchuangEndParams params = new ChuchuangEndParams();
        params.set_t(getToken());
        params.setId(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).chuchuangEnd(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                EventBus.getDefault().post(new ChuChuangEvent());
                initData();
            }

            @Override
            public void onThrowable(String message) {
                showToast(message);
            }
        });
    }

    //房主开始
    private void startChuchuang(){
        // Starts the session. Success posts a ChuChuangEvent and reloads, so the button is rebuilt
        // from the new apply status.
        DialogManager.showLoading(this);
        ChuchuangStartParams params = new ChuchuangStartParams();
        params.set_t(getToken());
        params.setId(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).chuchuangStart(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                EventBus.getDefault().post(new ChuChuangEvent());
                initData();
            }
            @Override
            public void onThrowable(String message) {
                showToast(message);
            }
        });
    }

    //预约
    private void canyu() {
        // Books the listing after a balance check. The user's usable gold is divided by ten and
        // compared with the price: 150 gold gives 15.0, which is enough for a price of 12.5. For a
        // price of 20 the dialog offers the wallet instead. After a successful booking, a chat
        // group named after the title is created and the owner is added. If that succeeds, the
        // group chat opens and this page closes.
        DialogManager.showLoading(this);
        UserUtils.getUserInfos(this, new OnUserInfoListener() {
            @Override
            public void onSuccess(UserBean bean) {
                // An empty balance or an empty price counts as 0.
                String usable_gold = TextUtils.isEmpty(bean.getUsable_gold()) ? "0" : bean.getUsable_gold();
                String price =!TextUtils.isEmpty( info.getData().getInfo().getPrice())? info.getData().getInfo().getPrice():"0";

                Double user_money = Double.parseDouble(usable_gold)/10;

                if (user_money < Double.parseDouble(price)) {
                    //如果余额不足去充值
                    DiaLogUtils.showDialog(ChuChuangDetailsActivity.this, "提示 ", "余额不足，是否充值?", "确认", new DiaLogUtils.OnOKClickLisenter() {
                        @Override
                        public void OnClick() {
                            MyWalletActivity.start(ChuChuangDetailsActivity.this);
                        }
                        @Override
                        public void dismiss() {}
                    });
                } else {
                    DialogManager.showLoading(ChuChuangDetailsActivity.this);
                    ChuchuangYudingParams params = new ChuchuangYudingParams();
                    params.set_t(getToken());
                    params.setDisplay_id(id);
                    // Unlike the other callbacks in this class, this one is constructed with
                    // false.
                    RetrofitManger.initRetrofit().create(ApiReposition.class).chuchuangYuding(params).enqueue(new BaseCallBack<OrderCreateResult>(false) {
                        @Override
                        public void onSuccess(OrderCreateResult result) {
                            //预约成功以后创建jiguang组群
                            String name = info.getData().getInfo().getTitle();
                            // Group names are cut to the first 15 characters; a 20-character title
                            // keeps characters 0 to 14.
                            if (name.length() > 15) {
                                name = name.substring(0, 15);
                            }
                            final String finalName = name;
                            // The order id from the booking response is passed along with the
                            // name.
                            JpushManager.createChuchuangGroup(ChuChuangDetailsActivity.this, finalName, result.getData().getId(), new OnCreateGroupListener() {
                                @Override
                                public void onSuccess(String groupId) {
                                    //将群主添加到群组中
                                    List<String> users = new ArrayList<String>();
                                    // Only the owner is added explicitly, so this list holds one
                                    // id.
                                    users.add(info.getData().getInfo().getUser_id());
                                    JpushManager.addGroupMembers(groupId, users, new i.b() {
                                        @Override
                                        public void gotResult(int responseCode, String responseMessage, List<String> userNames) {
                                            // Only a zero response code shows the toast, opens the
                                            // group chat and closes this page. Any other code
                                            // closes the loading and says so.
                                            if(responseCode == 0){//添加群员成功
                                                showToast("您已预约参与该橱窗服务，请到我的-我的橱窗中查看您预约的橱窗服务");
                                                EventBus.getDefault().post(new ReadmsgEvent());
                                                JpushManager.startChat(ChuChuangDetailsActivity.this,groupId, finalName, ConversationType.group);
                                                finish();
                                            }else{
                                                DialogManager.dimissDialog();
                                                showToast("添加群成员失败");
                                            }
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onThrowable(String message) {
                            showToast(message);
                        }
                    });
                }
            }

            // A failure to read user info does nothing here.
            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Takes the listing down by sending status 0. Success posts ActivityEvent(true) and reloads,
     * so the owner's button is rebuilt from the new listing status.
     */
    private void xiajia() {
        DialogManager.showLoading(this);
        ChangestatusParams params = new ChangestatusParams();
        params.set_t(Remember.getString("token_value",""));
        params.setId(id);
        params.setStatus(0);
        RetrofitManger.initRetrofit().create(ApiReposition.class).changestatus(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                showToast("下架成功");
                EventBus.getDefault().post(new ActivityEvent(true));
                initData();
            }

            @Override
            public void onThrowable(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Puts the listing up by sending status 1. Success posts ActivityEvent(true) and reloads, so
     * the owner's button is rebuilt from the new listing status.
     */
    private void shangjia() {
        DialogManager.showLoading(this);
        ChangestatusParams params = new ChangestatusParams();
        params.set_t(Remember.getString("token_value",""));
        params.setId(id);
        params.setStatus(1);
        RetrofitManger.initRetrofit().create(ApiReposition.class).changestatus(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                showToast("上架成功");
                EventBus.getDefault().post(new ActivityEvent(true));
                initData();
            }

            @Override
            public void onThrowable(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Listing flow for type 1, with reviews in the lower area. The owner gets the is_me area and
     * one button driven by the listing status: "0" offers publish, "1" offers unpublish, and "3"
     * or "4" show a greyed under-review label. Any other value hides both bars. Visitors get the
     * buy button instead.
     */
    private void createOrCanyu(InfoActivityResult.DataBean.InfoBean bean) {
        String userId = Remember.getString("user_id","");
        // pingJiaFragment is created in initStatus just before this method is called.
        manager.beginTransaction().replace(R.id.ll_more_info,pingJiaFragment).commitAllowingStateLoss();
        if(userId.equals(bean.getUser_id())){
            ivIsGuanzhu.setVisibility(View.GONE);
            btnCanyuActivity.setVisibility(View.GONE);
            btnPingjia.setVisibility(View.VISIBLE);
            isMe.setVisibility(View.VISIBLE);
            String status = bean.getStatus();
            if("0".equals(status)){
                tvPingjia.setText("上架");
                tvPingjia.setTextColor(Color.parseColor("#ffffff"));
                tvPingjia.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                tvPingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shangjia();
                    }
                });
            }else if("1".equals(status)){
                tvPingjia.setText("下架");
                tvPingjia.setTextColor(Color.parseColor("#ffffff"));
                tvPingjia.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                tvPingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xiajia();
                    }
                });
            }else if("4".equals(status) || "3".equals(status)){
                tvPingjia.setText("审核中");
                tvPingjia.setTextColor(Color.parseColor("#999999"));
                tvPingjia.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                // The empty listener replaces any listener left from an earlier state, so the
                // label stays clickable but does nothing.
                tvPingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }else {
                btnCanyuActivity.setVisibility(View.GONE);
                btnPingjia.setVisibility(View.GONE);
            }
        }else {
            ivIsGuanzhu.setVisibility(View.VISIBLE);
            btnCanyuActivity.setVisibility(View.VISIBLE);
            isMe.setVisibility(View.GONE);
            btnPingjia.setVisibility(View.GONE);
            // A logged-out visitor is sent to login. A signed-in one confirms in a dialog before
            // canyu runs.
            btnCanyuActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isLogined()){
                        DiaLogUtils.showDialog(ChuChuangDetailsActivity.this, "提示 ", "是否购买?", "购买", new DiaLogUtils.OnOKClickLisenter() {
                            @Override
                            public void OnClick() {
                                canyu();
                            }
                            @Override
                            public void dismiss() {

                            }
                        });
                    }else {
                        LoginActivity.startActivity(ChuChuangDetailsActivity.this);
                    }
                }
            });
        }
    }

    /**
     * Reloads after a login event, so the owner check, the flags and the buttons reflect the new
     * user.
     */
    @Subscribe
    public void onLogin(LoginIfSirEvent event){
        initData();
    }
    /**
     * Handles the header and action buttons bound by ButterKnife. Follow, collect and like need a
     * signed-in user and a loaded info. Each flips its flag first and passes the new value to
     * collection, which flips it back if the request fails.
     */
    @OnClick({R.id.back, R.id.btn_edit, R.id.btn_delete, R.id.btn_shar, R.id.iv_is_guanzhu, R.id.btn_start_location, R.id.btn_like, R.id.btn_shoucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 删除
            case R.id.btn_delete:
                DiaLogUtils.showDialog(this, "提示 ", "是否删除橱窗?", "确认", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        delete();
                    }
                    @Override
                    public void dismiss() {
                    }
                });
                break;
            //修改
            case R.id.btn_edit:
                // Hands the whole cached response to the editor.
                ReleaseChuChuangActivity.start(this, info);
                break;
            //关注
            case R.id.iv_is_guanzhu:
                if (isLogined()) {
                    if(info==null){
                        return;
                        }
                    if (isGuanZhu.equals("0")) {
                        isGuanZhu = "1";
                    } else {
                        isGuanZhu = "0";
                    }
                    collection(isGuanZhu, "1");
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            // Share and map check each level of the response, since they can be clicked before the
            // first load succeeds.
            case R.id.btn_shar: {
                if(info==null){
                    return;
                }
                InfoActivityResult.DataBean data = info.getData();
                if(data==null){
                    return;
                }
                InfoActivityResult.DataBean.InfoBean shareInfo = data.getInfo();
                if(shareInfo==null){
                    return;
                }
                SharBean sharBean = new SharBean();
                sharBean.setType("橱窗");
                sharBean.setTitle(shareInfo.getTitle()==null?"":shareInfo.getTitle());
                sharBean.setContent(shareInfo.getExplain()==null?"":shareInfo.getExplain());
                sharBean.setId(id);
                // The share link carries the listing id as its query parameter.
                sharBean.setUrl("http://h5.app.example/h5/index.html#/pages/new/displayinfo/index?id="+id);
                // The popup is anchored at the bottom centre of the root layout.
                new SharPopWindow(this, false, sharBean,  null).showAtLocation((View) findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            }
            //收藏
            case R.id.btn_shoucang:
                if (isLogined()) {
                    if(info==null){
                        return;
                    }
                    if (isShoucang.equals("0")) {
                        isShoucang = "1";
                    } else {
                        isShoucang = "0";
                    }
                    collection(isShoucang, "9");
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            //点赞
            case R.id.btn_like:
                if (isLogined()) {
                    if(info==null){
                        return;
                    }
                    if (isLike.equals("0")) {
                        isLike = "1";
                    } else {
                        isLike = "0";
                    }
                    collection(isLike, "8");
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.btn_start_location: {
                if(info==null){
                    return;
                }
                if(info.getData()==null){
                    return;
                }
                InfoActivityResult.DataBean.InfoBean locationInfo = info.getData().getInfo();
                if(locationInfo==null){
                    return;
                }
                // Passes the listing's coordinates and place name to the map launcher created in
                // initViews.
                startMapUtils.start(locationInfo.getLatitude(),locationInfo.getLongitude(), locationInfo.getPlace());
                break;
            }
            //返回
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Deletes the listing by setting status 99. Success posts ActivityEvent(true) and closes the
     * page rather than reloading it.
     */
    private void delete() {
        ChangestatusParams params = new ChangestatusParams();
        params.set_t(Remember.getString("token_value",""));
        params.setId(id);
        params.setStatus(99);
        RetrofitManger.initRetrofit().create(ApiReposition.class).changestatus(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                showToast("删除成功");
                EventBus.getDefault().post(new ActivityEvent(true));
                finish();
            }

            @Override
            public void onThrowable(String message) {
                showToast(message);
            }
        });
    }

    //处理收藏，关注，点赞 的item
    private void iscollection(String state, String slot, String num) {
        // state "1" selects the filled icon and anything else the plain one. slot picks the icon: "1"
        // follow, "2" collect, "3" like. Only collect and like have a counter, so num is ignored
        // for follow.
        if (state.equals("1")) {
            //代表已经关注，显示深色
            if (slot.equals("1")) {
                ivIsGuanzhu.setImageResource(R.mipmap.huodong_guanzhu);
            } else if (slot.equals("2")) {
                ivShoucang.setImageResource(R.mipmap.start_huodong);
            } else if (slot.equals("3")) {
                ivLike.setImageResource(R.mipmap.woyijingxihuanla);
            }
        } else {
            //代表没有关注，显示浅色
            if (slot.equals("1")) {
                ivIsGuanzhu.setImageResource(R.mipmap.msg_huxiangguanzhu);
            } else if (slot.equals("2")) {
                ivShoucang.setImageResource(R.mipmap.morende_start);
            } else if (slot.equals("3")) {
                ivLike.setImageResource(R.mipmap.gerenxiaoxinxin_false);
            }
        }
        // Only the collect and like slots have a counter to update.
        if(!slot.equals("1")){
            if(slot.equals("2")){
                tvShoucangNum.setText(num);
            }else if(slot.equals("3")){
                tvLikeNum.setText(num);
            }
        }
    }

    /**
     * Every result is forwarded to the share SDK first, so its share callbacks get the result. Any
     * RESULT_OK, including one from the review screen opened with code 256, posts a ChuChuangEvent
     * and reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(ChuChuangDetailsActivity.this).onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            EventBus.getDefault().post(new ChuChuangEvent());
            initData();
        }
    }

    //收藏，关注，点赞
    private void collection(final String state, final String collectType) {
        // Sends one follow, like or collect change. state is the new flag, and collectType is the
        // server code.
        DialogManager.showLoading(this);
        CollectionActivityParams params = new CollectionActivityParams();
        // token
        params.set_t(getToken());
        // id
        if(collectType.equals("1")){
            // Following targets the owner's user id. Like and collect target the listing's id from
            // the response.
            params.setRid(info.getData().getInfo().getUser_id());
        }else {
            params.setRid(info.getData().getInfo().getId());
        }
        // 99取消，0收藏
        if (state.equals("0")) {
            // A new state of "0" sends 99 to remove; "1" sends 0 to add.
            params.setStatus("99");
        } else {
            params.setStatus("0");
        }
        //1-关注用户，8-点赞，9-收藏
        params.setType(collectType);
        RetrofitManger.initRetrofit().create(ApiReposition.class).collectionActivity(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(final BaseResult result) {
                // Counts are adjusted locally instead of reloading. A collect count of "5" becomes
                // 4 on removal and 6 on adding, and is written back into info so the next toggle
                // starts from it. Follow has no count and leaves countText at "0", which
                // iscollection ignores for that slot.
                InfoActivityResult.DataBean.InfoBean bean = info.getData().getInfo();
                String countText = "0";
                if (state.equals("0")) {
                    if(collectType.equals("1")){
                        showToast("取消关注成功");
                    }else if(collectType.equals("9")){
                        String collection_num = bean.getCollect_num()==null?"0":bean.getCollect_num();
                        int num = Integer.parseInt(collection_num) - 1;
                        bean.setCollect_num(num+"");
                        countText = num+"";
                        showToast("取消收藏成功");
                    }else if(collectType.equals("8")){
                        String like_num = bean.getLike_num()==null?"0":bean.getLike_num();
                        int num = Integer.parseInt(like_num) - 1;
                        bean.setLike_num(num+"");
                        countText = num+"";
                    }
                } else {
                    if(collectType.equals("1")){
                        showToast("关注成功");
                    }else if(collectType.equals("9")){
                        showToast("收藏成功");
                        String collection_num = bean.getCollect_num()==null?"0":bean.getCollect_num();
                        int num = Integer.parseInt(collection_num) + 1;
                        bean.setCollect_num(num+"");
                        countText = num+"";
                    }else if(collectType.equals("8")){
                        String like_num = bean.getLike_num()==null?"0":bean.getLike_num();
                        int num = Integer.parseInt(like_num) + 1;
                        bean.setLike_num(num+"");
                        countText = num+"";
                    }
                }
                EventBus.getDefault().post(new ActivityEvent(true));
                // Server codes 9 and 8 map to icon slots 2 and 3. Follow's code 1 is also its slot
                // number.
                if(collectType.equals("9")){
                    iscollection(state,"2",countText);
                }else if(collectType.equals("8")){
                    iscollection(state,"3",countText);
                }else {
                    iscollection(state,collectType,countText);
                }
            }

            @Override
            public void onThrowable(String message) {
                // On failure the flag goes back to the opposite of the requested state: a failed
                // like with state "1" restores isLike to "0". The icons only change on success, so
                // nothing else needs undoing.
                String old = state.equals("0") ? "1" : "0";
                if(collectType.equals("1")){
                    isGuanZhu = old;
                }else if(collectType.equals("9")){
                    isShoucang = old;
                }else if(collectType.equals("8")){
                    isLike = old;
                }
                showToast(message);
            }
        });
    }

    //当点击返回键的时候把fragment的异常进行处理
    @Override
    public void onBackPressed() {
        // onStateNotSaved clears the fragment manager's saved-state flag before the default back
        // handling runs.
        onStateNotSaved();
        super.onBackPressed();
    }

    /**
     * Both starters call ExerciseDetailsForActivity.start with the given id instead of building an
     * intent for this class.
     */
    public static void start(Context context, String activity_id) {
        ExerciseDetailsForActivity.start(context, activity_id, false);
    }

    public static void start(Context context, String activity_id,int type) {
        ExerciseDetailsForActivity.start(context, activity_id, type);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_chuchuang_details;
    }
    /**
     * The review the owner chose to answer. onChuChuangReplanClick sets it, and the send button
     * reads its id.
     */
    private InfoActivityResult.DataBean.InfoBean.appraisesBean replanBean;
    @Override
    public void onChuChuangReplanClick(InfoActivityResult.DataBean.InfoBean.appraisesBean item) {
        // Called from the reviews fragment. The edit box takes focus with a hint naming the
        // review's author, and the button bar is hidden. Then the keyboard is shown, which fires
        // inputShow to bring up the reply bar and its send listener.
        ed_Content.setFocusable(true);
        ed_Content.setFocusableInTouchMode(true);
        ed_Content.requestFocus();
        ed_Content.setHint("回复"+item.getNikename());
        replanBean = item;
        ll_bottom_anniu.setVisibility(View.GONE);
        InputUtils.show(this);
    }

    /**
     * These views belong to the reply bar. ButterKnife binds them like the fields at the top,
     * wherever they appear in the class.
     */
    @BindView(R.id.ed_Content)
    EditText ed_Content;
    @BindView(R.id.btn_send_msg)
    TextView btn_send_msg;
    @BindView(R.id.iv_avatar_huifu)
    StrokeCircularImageView iv_avatar_huifu;
    @BindView(R.id.ll_pinglun)
    LinearLayout ll_pinglun;
    @BindView(R.id.ll_bottom_anniu)
    LinearLayout ll_bottom_anniu;
    /**
     * Created in initVariables and reused by the keyboard listener to turn on keyboard handling.
     */
    private ImmersionBar immersionBar;

    /**
     * Sends a reply to the given review id. Success reloads the page so the reply appears; a
     * failure shows the error message.
     */
    private void reply(String id,String content) {
        // The send handler has already rejected empty content and checked that a review was picked
        // before this runs.
        DialogManager.showLoading(ChuChuangDetailsActivity.this);
        ReplyDisplayParams params = new ReplyDisplayParams();
        params.set_t(getToken());
        params.setAppraise_id(id);
        params.setContent(content);
        RetrofitManger.initRetrofit().create(ApiReposition.class).replyDisplay(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                showToast("回复成功");
                initData();
            }

            @Override
            public void onThrowable(String message) {
                showToast(message);
            }
        });
    }
}
