/*
 * Home screen fragment that shows a swipeable stack of cards loaded page by page from the home
 * feed endpoint, with extra detail fetched for cards before the page is added to the adapter.
 * Location comes from the cache or the city picker, filters come from the screen activity, and an
 * accelerometer shake moves the classify filter. All three reload page 1 through initData, which
 * reads the shared fields pn, classifyList, is_search, tag, age, sex, lat and lon. Swipes and card
 * buttons always act on the card at adapter index 0: likes, dislikes and follows post to the
 * collection endpoint, comments open a dialog, and joining either opens a community screen or
 * books the item and opens a group chat. onViewCreated builds the sensor listener that onResume
 * registers and onPause unregisters, and the front card's video follows resume, pause and hide.
 */
package com.obveren.ifsir.views.activitys.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jmessage.biz.k.i;
import cn.jpush.im.android.api.enums.ConversationType;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.IndexBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.bean.SharBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.LocationEvent;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.event.ReadmsgEvent;
import com.obveren.ifsir.domain.params.ActivityInfoParams;
import com.obveren.ifsir.domain.params.ChuchuangYudingParams;
import com.obveren.ifsir.domain.params.CollectionActivityParams;
import com.obveren.ifsir.domain.params.HomeParmas;
import com.obveren.ifsir.domain.result.HomeResult;
import com.obveren.ifsir.domain.result.InfoActivityResult;
import com.obveren.ifsir.domain.result.OrderCreateResult;
import com.obveren.ifsir.listener.OnCreateGroupListener;
import com.obveren.ifsir.listener.OnDismissListener;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.ApiSearchUtils;
import com.obveren.ifsir.utils.OnApiSearchCallBack;
import com.obveren.ifsir.utils.SharPopWindow;
import com.obveren.ifsir.utils.StartMapUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.follow.CommunityActivity;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.ifsir.views.activitys.me.MyWalletActivity;
import com.obveren.ifsir.views.activitys.shequ.SheTuanDetailsActivity;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.ifsir.views.activitys.user.RealNameAuthenticationActivity;
import com.obveren.ifsir.views.progressdialog.CommentDialog;
import com.obveren.ifsir.views.widght.centerlabel.FlowLabelBean;
import com.obveren.ifsir.views.widght.flingswipe.SwipeFlingAdapterView;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registers with EventBus in onCreateView and unregisters in onDestroy, so the location and login
 * events reach it for as long as the instance exists.
 */
public class HomeFragment extends CustomBaseFragment {

    /**
     * Bound by ButterKnife in onViewCreated, so this and tvLocation are only usable from that
     * point on.
     */
    @BindView(R.id.mSwipeFlingAdapterView)
    SwipeFlingAdapterView mSwipeFlingAdapterView;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Created in onViewCreated and holding the card list; index 0 is the front card that every
     * click handler, youhua and collection read.
     */
    private HomeAdapter adapter;


    private ImmersionBar immersionBar;

    /**
     * Replaced by a fresh dialog on every onResume; onCommentClick depends on that having run
     * before a click.
     */
    private CommentDialog commentDialog;

    private StartMapUtils startMapUtils;


    /**
     * Subtracted from the current time on each sensor event; events whose gap to it is under 70 ms
     * are dropped.
     */
    private long lastTime;
    /**
     * The previous accelerometer reading on each axis; the next reading minus these gives the
     * shake movement, and all three go back to 0 after a shake is detected.
     */
    float lastX;
    float lastY;
    float lastZ;
    /**
     * Stays null until yaoyiyao fetches it, and registerListener and unregisterListener do nothing
     * while it is null.
     */
    SensorManager sensorManager;
    private SensorEventListener listener;

    /**
     * Sent as the classify filter of every home request. A shake or the filter screen replaces its
     * contents, while an empty page appends the next classify to it.
     */
    private List<Integer> classifyList;
    /**
     * Interest labels chosen on the filter screen; a shake or an empty page leaves them in place.
     */
    private List<String> tag;
    private String startAge, endAge, sex;
    /**
     * Mirrors the value passed to onHiddenChanged; while true, onResume skips both video playback
     * and sensor registration.
     */
    private boolean hidden = false;
    /**
     * Gate for the shake handler: a shake only reloads while this is true, and it then clears it.
     * getData's success, a search that ran through all classifies and registerListener set it
     * back.
     */
    private boolean isStart = true;
    /**
     * Page number of the latest home request. Paging while logged in increments it, every reload
     * resets it to 1, and a failed later page rolls it back.
     */
    private int pn = 1;
    /**
     * Set false by an empty page and true by a page with items; paging in
     * removeFirstObjectInAdapter only runs while it is true.
     */
    private boolean isHaveData = true;
    /**
     * Current classify in the cycle 1 to 5. It starts at 0, so the first shake or empty page moves
     * it to 1, and from 5 it wraps back to 1.
     */
    private int classify = 0;
    /**
     * Sent as is_search; stays "0" until a shake, the filter screen or an empty page sets it to
     * "1", and nothing in this class sets it back.
     */
    private String is_search ="0";
    /**
     * Coordinates sent with home requests, set by initLocation once the adapter exists and by the
     * city picker result; getData uses the cached coordinates instead.
     */
    private String lat, lon;
    Sensor sensor;
    /**
     * Loaded by initLocation; getData and the filter result read it, so initLocation has to run
     * before either of them.
     */
    private CaCheBean caChe;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Status and navigation bar styling; onHiddenChanged applies it again each time the
        // fragment is shown.
        immersionBar = ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fullScreen(false);
        immersionBar.init();
        // The check stops a second registration when the view is recreated while this instance
        // lives on, since only onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.fragment_home, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Built with the child fragment manager; onDaohang passes the front card's coordinates and
        // place to it.
        startMapUtils = new StartMapUtils(getContext(),getChildFragmentManager());
        adapter = new HomeAdapter(getContext());
        mSwipeFlingAdapterView.setAdapter(adapter);
        mSwipeFlingAdapterView.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                // Clears the swipe hint icons once a card has left; onScroll raises them while
                // dragging.
                view.findViewById(R.id.iv_right).setAlpha(0);
                view.findViewById(R.id.iv_left).setAlpha(0);
                // A logged-out user's card is removed here, while a logged-in user's card is
                // removed by onLeftCardExit or onRightCardExit after youhua has run.
                if (!isLogined()) {
                    adapter.remove();
                    // Logged out with an empty stack, nothing is loaded. With two or fewer cards
                    // left and more data expected, page 1 is requested again rather than the next
                    // page.
                    if (adapter.getCount() == 0) {
                    } else if (isHaveData && adapter.getCount() <= 2) {
                        pn = 1;
                        initData(pn);
                    }
                }else {
                    // Logged in with five or fewer cards, the next page is requested; for example,
                    // with pn at 1 and five cards left, page 2 is fetched. Each further swipe at
                    // this level increments pn and requests again.
                    if(adapter.getCount() <=5 && isHaveData){
                        if(adapter.getCount() <=5){
                            pn++;
                            initData(pn);
                        }
                    }
                }

            }

            @Override
            public void onLeftCardExit(Object dataObject) {
                // Leaving to the left sends "0" through youhua and leaving to the right sends "1";
                // this only happens for logged-in users and only when the front card has its
                // detail bean.
                if (isLogined()) {
                    if (((HomeResult.DataBean.ListBean) adapter.getItem(0)).getBean() != null) {
                        youhua("0");
                        // The last card is never removed through this path, so the stack keeps at
                        // least one item here.
                        if (adapter.getList().size() > 1) {
                            adapter.remove();
                        }
                    }

                }
            }

            @Override
            public void onRightCardExit(Object dataObject) {
                if (isLogined()) {
                    if (((HomeResult.DataBean.ListBean) adapter.getItem(0)).getBean() != null) {
                        youhua("1");
                        if (adapter.getList().size() > 1) {
                            adapter.remove();
                        }
                    }
                }
            }
            @Override
            public void onScroll(float scrollProgressPercent) {
                // Negative progress shows iv_right and positive shows iv_left, with alpha equal to
                // the magnitude: a progress of -0.4 gives iv_right 0.4 and iv_left 0.
                view.findViewById(R.id.iv_right).setAlpha(scrollProgressPercent < 0 ? -scrollProgressPercent : 0);
                view.findViewById(R.id.iv_left).setAlpha(scrollProgressPercent > 0 ? scrollProgressPercent : 0);
                // The card behind grows from 0.85 to 1.0 as the front card is dragged. Both
                // branches give the absolute progress, so 0.6 or -0.6 scales it to 0.85 + 0.09 =
                // 0.94.
                View nextCard = adapter.getConvertView();
                if (nextCard != null) {
                    float value;
                    if (scrollProgressPercent > 0) {
                        value = scrollProgressPercent > 0 ? scrollProgressPercent : 0;
                    } else {
                        value = Math.abs(scrollProgressPercent < 0 ? -scrollProgressPercent : 0);
                    }
                    nextCard.setScaleX((float) (value * 0.15 + 0.85));
                    nextCard.setScaleY((float) (value * 0.15 + 0.85));

                }

            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {

            }
        });
        mSwipeFlingAdapterView.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
            @Override
            public void onItemLeftOrRightClicked(int position, Object dataObject, boolean rightClicked) {
                // A tap on the left or right side flips the front card's pager in that direction.
                adapter.setViewPagerPosition(rightClicked);
            }

            @Override
            public void onItemClicked(int position, Object dataObject) {
                if (!isLogined()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }
                List<HomeResult.DataBean.ListBean> list = adapter.getList();
                if (list.size() == 0) return;
                HomeResult.DataBean.ListBean bean = list.get(0);
                String classify = bean.getClassify();
                if ("4".equals(classify) || "5".equals(classify)) {
                    ExerciseDetailsForActivity.start(getContext(),bean.getId(),false);
                } else {
                    ExerciseDetailsForActivity.start(getContext(),bean.getId(),true);
                }
            }

            @Override
            public void onAvatarClick() {
                if (!isLogined()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }
                List<HomeResult.DataBean.ListBean> list = adapter.getList();
                if (list.size() == 0) return;
                HomeResult.DataBean.ListBean bean = list.get(0);
                if (bean.getBean() != null) {
                    InfoActivityResult.DataBean.InfoBean infoBean = bean.getBean();
                    UserCenterActivity.start(getContext(),infoBean.getUser_id(),infoBean.getNikename());
                }
            }

            @Override
            public void onZhuanfaClick() {
                List<HomeResult.DataBean.ListBean> list = adapter.getList();
                if (list.size() == 0) return;
                HomeResult.DataBean.ListBean bean = list.get(0);
                InfoActivityResult.DataBean.InfoBean infoBean = bean.getBean();
                if (infoBean == null) return;
                String classify = bean.getClassify();
                String img = infoBean.getAvatar();
                SharPopWindow sharPopWindow = null;
                if ("1".equals(classify) || "2".equals(classify) || "3".equals(classify)) {
                    SharBean sharBean = new SharBean();
                    sharBean.setType("活动");
                    sharBean.setAvatar(img);
                    sharBean.setTitle(infoBean.getTitle() == null ? "" : infoBean.getTitle());
                    sharBean.setContent(infoBean.getExplain() != null ? infoBean.getExplain() : "");
                    sharBean.setId(bean.getId());
                    sharBean.setNtentType(1);
                    sharBean.setUrl("http://share.example/h5/index.html#/pages/new/activityinfo/index?id=" + infoBean.getId());
                    sharPopWindow = new SharPopWindow(getActivity(), false, sharBean, null);
                } else {
                    SharBean sharBean = new SharBean();
                    sharBean.setType("橱窗");
                    sharBean.setAvatar(img);
                    sharBean.setTitle(infoBean.getTitle() == null ? "" : infoBean.getTitle());
                    sharBean.setContent(infoBean.getExplain() != null ? infoBean.getExplain() : "");
                    sharBean.setId(infoBean.getId());
                    sharBean.setNtentType(2);
                    sharBean.setUrl("http://share.example/h5/index.html#/pages/new/displayinfo/index?id=" + infoBean.getId());
                    sharPopWindow = new SharPopWindow(getActivity(), false, sharBean, null);
                }


                // The popup is anchored to ll_layout at the bottom centre.
                sharPopWindow.showAtLocation((View) view.findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }

            @Override
            public void onCommentClick() {
                if (isLogined()) {
                    List<HomeResult.DataBean.ListBean> list = adapter.getList();
                    if (list.size() == 0) return;
                    HomeResult.DataBean.ListBean bean = list.get(0);
                    if (bean.getBean() != null) {
                        final InfoActivityResult.DataBean.InfoBean infoBean = bean.getBean();
                        String classify = bean.getClassify();
                        // The dismiss callback receives the new comment count and writes it back
                        // into the front card and the adapter. commentDialog is created in
                        // onResume, so it exists before any click.
                        commentDialog.onDissMissListener(new OnDismissListener() {
                            @Override
                            public void onDissmiss(int commentNum) {
                                infoBean.setComment_num(commentNum + "");
                                bean.setBean(infoBean);
                                list.set(0,bean);
                                adapter.setCommentNum(commentNum+"");
                            }
                        });
                        // Classify "4" or "5" opens the dialog with kind 2, any other classify
                        // with kind 1, matching the activity and showcase split used elsewhere.
                        if ("4".equals(classify) || "5".equals(classify)) {
                            commentDialog.show(infoBean.getId(), infoBean.getUser_id(), infoBean.getComment_num(), 2);
                        } else {
                            commentDialog.show(infoBean.getId(), infoBean.getUser_id(), infoBean.getComment_num(), 1);
                        }
                    }
                } else {
                    LoginActivity.startActivity(getActivity());
                }
            }

            @Override
            public void onCanyuClick() {
                if (isLogined()) {
                    List<HomeResult.DataBean.ListBean> list = adapter.getList();
                    if (list.size() == 0) return;
                    HomeResult.DataBean.ListBean bean = list.get(0);
                    if (bean.getBean() != null) {
                        InfoActivityResult.DataBean.InfoBean infoBean = bean.getBean();
                        String id = Remember.getString("user_id", "");

                        if (id.equals(infoBean.getUser_id())) {
                            String classify = bean.getClassify();
                            if ("4".equals(classify) || "5".equals(classify)) {
                                ExerciseDetailsForActivity.start(getContext(),bean.getId(),false);
                            } else {
                                ExerciseDetailsForActivity.start(getContext(),bean.getId(),true);
                            }
                            return;
                        }
                        String classify = bean.getClassify();
                        // For classify 1 to 3, the user's real-name status must be "1" (null
                        // counts as "0") before the community screen opens with request code
                        // 0x111; otherwise a toast shows and the verification screen opens. Other
                        // classifies go to canyus.
                        if ("1".equals(classify) || "2".equals(classify) || "3".equals(classify)) {
                            UserUtils.getUserInfo(getContext(), new OnUserInfoListener() {
                                @Override
                                public void onSuccess(UserBean bean) {
                                    String status = bean.getStatus() == null ? "0" : bean.getStatus();
                                    if (status.equals("1")) {
                                        Intent intent = new Intent(getContext(), CommunityActivity.class);
                                        intent.putExtra("id", infoBean.getId());
                                        startActivityForResult(intent, 0x111);
                                    } else {
                                        showToast("请实名认证");
                                        RealNameAuthenticationActivity.start(getContext());
                                    }
                                }

                                @Override
                                public void onError(String msg) {
                                    showToast(msg);
                                }
                            });
                        } else {
                            canyus(infoBean);
                        }
                    }
                } else {
                    LoginActivity.startActivity(getContext());
                }
            }

            @Override
            public void onGuanzhu() {
                if (isLogined()) {
                    List<HomeResult.DataBean.ListBean> list = adapter.getList();
                    if (list.size() == 0) return;
                    HomeResult.DataBean.ListBean bean = list.get(0);
                    if (bean.getBean() != null) {
                        InfoActivityResult.DataBean.InfoBean info = bean.getBean();
                        String is_follow = info.getIs_follow() == null ? "0" : info.getIs_follow();
                        if (is_follow.equals("0")) {
                            collection("1", info.getUser_id(), "1", false);
                        } else {
                            collection("0", info.getUser_id(), "1", false);
                        }
                    }
                } else {
                    LoginActivity.startActivity(getContext());
                }
            }

            @Override
            public void onZan() {
                if (isLogined()) {
                    List<HomeResult.DataBean.ListBean> list = adapter.getList();
                    if (list.size() == 0) return;
                    HomeResult.DataBean.ListBean bean = list.get(0);
                    if (bean.getBean() != null) {
                        InfoActivityResult.DataBean.InfoBean info = bean.getBean();
                        String is_like = info.getIs_like() == null ? "0" : info.getIs_like();
                        if (is_like.equals("0")) {
                            is_like = "1";
                        } else {
                            is_like = "0";
                        }
                        String classify = bean.getClassify();
                        if ("1".equals(classify) || "2".equals(classify) || "3".equals(classify)) {
                            collection(is_like, info.getId(), "3", true);
                        } else {
                            collection(is_like, info.getId(), "8", true);
                        }
                    }
                } else {
                    LoginActivity.startActivity(getContext());
                }
            }

            @Override
            public void onDaohang() {
                List<HomeResult.DataBean.ListBean> list = adapter.getList();
                if (list.size() == 0) return;
                HomeResult.DataBean.ListBean bean = list.get(0);
                if (bean.getBean() != null) {
                    InfoActivityResult.DataBean.InfoBean infoBean = bean.getBean();
                    startMapUtils.start(infoBean.getLatitude(),infoBean.getLongitude(),infoBean.getPlace());

                }

            }

            @Override
            public void onShetuan() {
                if (isLogined()) {
                    List<HomeResult.DataBean.ListBean> list = adapter.getList();
                    if (list.size() == 0) return;
                    HomeResult.DataBean.ListBean bean = list.get(0);
                    if (bean.getBean() != null) {
                        InfoActivityResult.DataBean.InfoBean infoBean = bean.getBean();
                        SheTuanDetailsActivity.start(getContext(),infoBean.getCid());
                    }
                } else {
                    LoginActivity.startActivity(getContext());
                }
            }
        });
        // initLocation runs after the adapter exists, so a cached location triggers the first page
        // load here; yaoyiyao only builds the sensor listener, which onResume registers later.
        initLocation();
        yaoyiyao();
    }

    /**
     * Turns a swipe into a collection call: type "0" is a left swipe and "1" a right swipe. For
     * classify 1 to 3 these become types "10" and "3", and for the rest "11" and "8". Because
     * isZan is false, collection sends status "0" for all four types.
     */
    private void youhua(String type) {
        if (isLogined()) {
            List<HomeResult.DataBean.ListBean> list = adapter.getList();
            if (list.size() == 0) return;
            HomeResult.DataBean.ListBean bean = list.get(0);
            if (bean.getBean() != null) {
                InfoActivityResult.DataBean.InfoBean info = bean.getBean();
                String classify = bean.getClassify();

                if ("1".equals(classify) || "2".equals(classify) || "3".equals(classify)) {
                    if (type.equals("0")) {
                        collection(type, info.getId(), "10", false);
                    } else {
                        collection(type, info.getId(), "3", false);//点赞
                    }
                } else {
                    if (type.equals("0")) {
                        collection(type, info.getId(), "11", false);
                    } else {
                        collection(type, info.getId(), "8", false);//点赞
                    }
                }
            }
        }
    }

    /**
     * Books a showcase item after a balance check. It reloads the user, and the balance is
     * usable_gold divided by 10, compared against the item's price, with empty values counting as
     * 0. For example, gold "250" gives 25.0, which is below a price of "30", so the recharge
     * dialog opens; a non-numeric value makes parseDouble throw inside the callback.
     */
    private void canyus(InfoActivityResult.DataBean.InfoBean bean) {
        DialogManager.showLoading(getContext());
        UserUtils.getUserInfos(getContext(), new OnUserInfoListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                String gold = TextUtils.isEmpty(userBean.getUsable_gold()) ? "0" : userBean.getUsable_gold();
                String price = !TextUtils.isEmpty(bean.getPrice()) ? bean.getPrice() : "0";
                double balance = Double.parseDouble(gold) / 10;
                double cost = Double.parseDouble(price);
                if (balance < cost) {
                    DiaLogUtils.showDialog(getContext(), "提示 ", "余额不足，是否充值?", "确认", new DiaLogUtils.OnOKClickLisenter() {
                        @Override
                        public void OnClick() {
                            MyWalletActivity.start(getContext());
                        }

                        @Override
                        public void dismiss() {

                        }
                    });
                } else {
                    DialogManager.showLoading(getContext());
                    final ChuchuangYudingParams params = new ChuchuangYudingParams();
                    params.set_t(getToken());
                    params.setDisplay_id(bean.getId());
                    // After the booking succeeds, the steps run in order: create the chat group,
                    // add the item's owner, then on response code 0 confirm, post ReadmsgEvent and
                    // open the group chat. Any other code closes the loading and says so.
                    RetrofitManger.initRetrofit().create(ApiReposition.class).chuchuangYuding(params).enqueue(new BaseCallBack<OrderCreateResult>(false) {
                        @Override
                        public void onSuccess(OrderCreateResult result) {
                            // The group name is the title cut to its first 15 characters, so a
                            // 20-character title keeps characters 0 to 14.
                            String title = bean.getTitle();
                            if (title.length() > 15) {
                                title = title.substring(0, 15);
                            }
                            DialogManager.showLoading(getContext());
                            final String finalTitle = title;
                            // The chat group is tied to the id of the booking order just created,
                            // and only the item's owner is added to it as a member.
                            JpushManager.createChuchuangGroup(getContext(), title, result.getData().getId(), new OnCreateGroupListener() {
                                @Override
                                public void onSuccess(final String grounid) {
                                    List<String> list = new ArrayList<>();
                                    list.add(bean.getUser_id());
                                    DialogManager.showLoading(getContext());
                                    JpushManager.addGroupMembers(grounid, list, new i.b() {
                                        @Override
                                        public void gotResult(int responseCode, String responseMessage, List<String> members) {
                                            if (responseCode == 0) {
                                                showToast("您已预约参与该橱窗服务，请到我的-我的橱窗中查看您预约的橱窗服务");
                                                EventBus.getDefault().post(new ReadmsgEvent());
                                                JpushManager.startChat(getContext(), grounid, finalTitle, ConversationType.group);
                                            } else {
                                                DialogManager.dimissDialog();
                                                showToast("添加群成员失败");
                                            }
                                        }
                                    });

                                }
                            });
                        }

                        @Override
                        public void onThrowable(String t) {
                            DialogManager.dimissDialog();
                            showToast(t);
                        }
                    });


                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new dialog on every resume, so each return to the screen starts with a fresh one; the
        // comment click handler sets its dismiss listener per click.
        commentDialog = new CommentDialog(getContext());
        // While hidden, the front card's video stays paused and the shake sensor stays
        // unregistered.
        if (!hidden) {
            if (adapter != null) {
                VideoView videoView = adapter.getVideoView();
                if (videoView != null) {
                    if (!videoView.isPlaying()) {
                        videoView.start();
                    }
                }
            }
            registerListener();
        }

    }

    /**
     * Plays or pauses the front card's video; when the adapter or video view is missing it only
     * logs. onHiddenChanged calls it with true when shown and false when hidden.
     */
    public void videoPlayOrPause(boolean isPlay) {
        if (adapter != null) {
            VideoView videoView = adapter.getVideoView();
            if (videoView != null) {
                if (isPlay) {
                    Log.e("sssssssssssvideo", "播放了");
                    videoView.start();
                } else {
                    Log.e("sssssssssssvideo", "暂停了");
                    videoView.pause();
                }
            } else {
                Log.e("sssssssssssvideo", "VideoView为空了");
            }
        } else {
            Log.e("sssssssssssvideo", "adapter为空了");
        }
    }

    /**
     * Pauses the video only if it is playing, then unregisters the sensor so shakes are ignored
     * while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            VideoView videoView = adapter.getVideoView();
            videoView = adapter.getVideoView();
            if (videoView != null) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
            }
        }

        unregisterListener();
    }

    public void unregisterListener() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener, sensor);
        }
    }

    /**
     * Resetting isStart here lets shaking work again after resume, even if a reload begun by an
     * earlier shake never reached getData's success.
     */
    public void registerListener() {
        if (sensorManager != null) {
            isStart = true;
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Only builds the listener; registration happens in onResume, which runs after onViewCreated
     * has called this. If the system returns no sensor service, sensor and listener stay unset.
     */
    private void yaoyiyao() {
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        //加速度传感器
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                try {
                    long currentUpdateTime = System.currentTimeMillis();
                    //两次检测的时间间隔
                    long timeInterval = currentUpdateTime - lastTime;
                    //如果小于所需时间，直接退出
                    if (timeInterval < Double.valueOf(70))
                        return;
                    // 获得x,y,z坐标
                    float valuesX = event.values[0];
                    float valuesY = event.values[1];
                    float valuesZ = event.values[2];

                    //输出检测值，记录数据
                    if (Math.abs(valuesZ) > 11 || Math.abs(valuesX) > 5 || Math.abs(valuesY) > 3) {
                        Log.i("TAG", "x:" + valuesX);
                        Log.i("TAG", "y:" + valuesY);
                        Log.i("TAG", "z:" + valuesZ);
                    }

                    //一次检测的位移量
                    float x = valuesX - lastX;
                    float y = valuesY - lastY;
                    float z = valuesZ - lastZ;
                    // 将现在的坐标变成last坐标
                    lastX = valuesX;
                    lastY = valuesY;
                    lastZ = valuesZ;

                    //开根号  v 就是摇动的速度
                    double v = Math.sqrt(x * x + y * y + z * z);
                    // The movement between two readings is scaled by 100/70 to give the speed. A
                    // change of (21, 21, 21) gives v of about 36.4 and a speed of about 51.9,
                    // which counts as a shake; a change of (20, 20, 20) gives about 49.5, which
                    // does not. After a reset the next reading is measured from zero, so gravity
                    // alone, about 9.8, gives only about 14.
                    double shack_speed = (v / Double.valueOf(70)) * 100;

                    //摇动速度超过50视为一次摇一摇
                    if (shack_speed > Double.valueOf(50)) {
                        //isStart 防止重复触发
                        if (isStart) {
                            // Cleared here and set back to true only by getData's success, a
                            // search that ended empty or registerListener, so one shake starts
                            // at most one reload until then.
                            isStart = false;
                            // 归零变量  屏幕震动
                            lastX = 0.0f;
                            lastY = 0.0f;
                            lastZ = 0.0f;
                            // Vibrates off 50 ms, on 400 ms, off 50 ms, on 400 ms; the index -1
                            // means the pattern plays once.
                            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            //数组中数字的含义依次是[静止时长，震动时长，静止时长，震动时长。。。。。。]时长的单位是毫秒
                            long[] pattern = {50, 400, 50, 400};
                            // 不重复
                            vibrator.vibrate(pattern, -1);
                            //请求网络数据
                            if (classifyList == null) {
                                classifyList = new ArrayList<>();
                            } else {
                                classifyList.clear();
                            }
                            // A shake replaces the classify filter with just the next classify in
                            // the 1 to 5 cycle (0 or 5 become 1) and reloads page 1 as a search.
                            // Tags, age and sex from the filter screen are kept.
                            if (classify == 5) {
                                classify = 1;
                            } else {
                                classify++;
                            }
                            classifyList.add(classify);
                            is_search = "1";
                            pn = 1;
                            adapter.clear();
                            initData(pn);//发送请求
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };

    }


    /**
     * Maps the caller's status to the request status. For a like, "0" becomes "99" and anything
     * else becomes "0". Otherwise types "3", "8", "10" and "11" always send "0", and any other
     * type maps "0" to "99" and the rest to "0", so following sends "0" and unfollowing sends
     * "99".
     */
    private void collection(final String status, String id, final String type, final boolean isZan) {
        DialogManager.showLoading(getContext());
        final CollectionActivityParams params = new CollectionActivityParams();
        params.set_t(getToken());
        params.setRid(id);
        if (isZan) {
            if (status.equals("0")) {
                params.setStatus("99");
            } else {
                params.setStatus("0");
            }
        } else {
            if (type.equals("3") || type.equals("8") || type.equals("10") || type.equals("11")) {
                params.setStatus("0");
            } else {
                if (status.equals("0")) {
                    params.setStatus("99");
                } else {
                    params.setStatus("0");
                }
            }
        }
        params.setType(type);
        RetrofitManger.initRetrofit().create(ApiReposition.class).collectionActivity(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // Updates whichever card is at index 0 when the response arrives. Type "1" marks
                // it followed; for likes, status "1" turns the like on and any other status turns
                // it off; a swipe only refreshes the adapter.
                List<HomeResult.DataBean.ListBean> list = adapter.getList();
                if (list.size() == 0) return;
                HomeResult.DataBean.ListBean bean = list.get(0);
                InfoActivityResult.DataBean.InfoBean infoBean = bean.getBean();
                if ("1".equals(type)) {
                    if (!"1".equals(infoBean.getIs_follow())) {
                        infoBean.setIs_follow("1");
                        adapter.setGuan(true);
                    }
                } else {
                    if ("1".equals(status)) {
                        if (isZan) {
                            adapter.setZan(true);
                        }
                    } else {
                        if (isZan) {
                            adapter.setZan(false);
                        }
                    }
                }

                bean.setBean(infoBean);
                list.set(0, bean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onThrowable(String t) {
                showToast(t);
            }
        });
    }


    /**
     * Every reload and every page goes through here, and the request carries the current values of
     * all the filter and location fields. The pn argument is the page being requested, which the
     * failure branch compares against the field.
     */
    private void initData(final int pn) {
        DialogManager.showLoading(getContext());
        final HomeParmas parmas = new HomeParmas();
        parmas.set_t(getToken());
        parmas.setClassify(classifyList);
        parmas.setPn(pn);
        parmas.setLongitude(lon);
        parmas.setLatitude(lat);
        parmas.setIs_search(is_search);
        parmas.setTag(tag);
        parmas.setStart_age(startAge);
        parmas.setEnd_age(endAge);
        parmas.setSex(sex);
        RetrofitManger.initRetrofit().create(ApiReposition.class).homeIndex(parmas).enqueue(new BaseCallBack<HomeResult>(false) {
            @Override
            public void onSuccess(HomeResult result) {
                List<HomeResult.DataBean.ListBean> list = result.getData().getList();
                // While the stored flag isLoadHomeMengban is false, every successful page also
                // opens SwitchHomeActivity.
                if(!Remember.getBoolean("isLoadHomeMengban",false)){
                    SwitchHomeActivity.start(getActivity());
                }

                // An empty page marks the feed exhausted, advances classify in the same 1 to 5
                // cycle as a shake and requests page 1 again. The call recurses through classifies
                // until one returns items, or ends once a request that held all five came back
                // empty; the shake then works again.
                if (list.size() == 0) {
                    // For example, a shake leaves classifyList as [3]. Empty pages then grow it to
                    // [3,4], [3,4,5], [3,4,5,1] and [3,4,5,1,2], each requested in turn. If the
                    // last one is also empty, containsAll matches, the loading closes and shaking
                    // is re-enabled.
                    isHaveData = false;
                    if (classifyList != null && classifyList.containsAll(Arrays.asList(1, 2, 3, 4, 5))) {
                        DialogManager.dimissDialog();
                        isStart = true;
                        return;
                    }
                    if (classify == 5) {
                        classify = 1;
                    } else {
                        classify++;
                    }
                    if (classifyList == null) {
                        classifyList = new ArrayList<>();
                    }
                    if (!classifyList.contains(classify)) {
                        classifyList.add(classify);
                    }
                    is_search = "1";
                    HomeFragment.this.pn = 1;
                    adapter.clear();
                    initData(HomeFragment.this.pn);
                } else {
                    // A page with items clears the exhausted state and starts loading details from
                    // position 0.
                    isHaveData = true;
                    getData(list, 0, false);
                }
            }

            @Override
            public void onThrowable(String t) {
                // Rolls back the page only for pages after the first and only if no newer request
                // has moved pn. For example, if page 3 fails while pn is still 3, pn becomes 2; if
                // pn has already moved to 4, it stays.
                showToast(t);
                if (pn > 1 && HomeFragment.this.pn == pn) {
                    HomeFragment.this.pn--;
                }
            }
        });
    }

    /**
     * Fetches the detail bean for one item and stores it in the list. With isSet false, success at
     * position 0 adds the whole list if it has one item, or otherwise fetches position 1, and
     * success at any other position adds the whole list. So at most items 0 and 1 get details
     * here, and buttons that check getBean do nothing on the others. With isSet true, only the one
     * item is handed to setData.
     */
    private void getData(final List<HomeResult.DataBean.ListBean> list, final int position, final boolean isSet) {
        BaseCallBack<InfoActivityResult> callBack = new BaseCallBack<InfoActivityResult>() {
            @Override
            public void onSuccess(InfoActivityResult result) {
                // Every detail success re-enables shaking, which ends the guard a shake set.
                isStart = true;
                InfoActivityResult.DataBean.InfoBean bean = result.getData().getInfo();
                HomeResult.DataBean.ListBean listBean = list.get(position);
                listBean.setBean(bean);
                list.set(position, listBean);
                if (isSet) {
                    adapter.setData(listBean);
                } else {
                    if (position != 0) {
                        adapter.addData(list);
                    } else {
                        if (position == (list.size() - 1)) {
                            adapter.addData(list);
                        } else {
                            getData(list, position + 1, isSet);
                        }
                    }
                }

            }

            @Override
            public void onThrowable(String t) {
                // On failure only a toast shows; the list is not added, so a failure at position 0
                // or 1 leaves that page out of the stack.
                showToast("sssssssssss" + t);
            }
        };
        String classify = list.get(position).getClassify();
        ActivityInfoParams params = new ActivityInfoParams();
        params.set_t(Remember.getString("token_value", ""));
        params.setId(list.get(position).getId());
        // Uses the cached coordinates, not the lat and lon fields, so details keep the cached
        // location even after a city was picked.
        LatLonBean latlonBean = caChe.getLatlonBean();
        params.setLatitude(latlonBean.getLat());
        params.setLongitude(latlonBean.getLon());
        // Classify 1 to 3 are fetched from the activity detail endpoint and any other classify
        // from the showcase detail endpoint; both fill the same callback.
        if ("1".equals(classify) || "2".equals(classify) || "3".equals(classify)) {
            RetrofitManger.initRetrofit().create(ApiReposition.class).activityInfo(params).enqueue(callBack);
        } else {
            RetrofitManger.initRetrofit().create(ApiReposition.class).displayInfo(params).enqueue(callBack);
        }

    }

    /**
     * A new location fix re-runs initLocation, which reloads page 1 if the cache now holds a
     * location.
     */
    @Subscribe
    public void onEvent(LocationEvent locationEvent) {
        initLocation();
    }

    /**
     * Logging in also re-runs initLocation, so the feed reloads with the new token.
     */
    @Subscribe
    public void onEvent(LoginIfSirEvent loginIfSirEvent) {
        initLocation();
    }

    /**
     * Reads the cached location. If one is present, the label shows the city, cut to three
     * characters plus an ellipsis when longer (a five-character name keeps its first three), and
     * page 1 reloads with those coordinates once the adapter exists. Without a location it shows a
     * loading dialog and a placeholder label and waits for a LocationEvent.
     */
    private void initLocation() {
        caChe = CaCheUtils.getCaChe(getActivity());
        LatLonBean latlonBean = caChe.getLatlonBean();
        if (latlonBean.isIslocation()) {
            if (latlonBean.getCityName().length() > 3) {
                tvLocation.setText(latlonBean.getCityName().substring(0, 3) + "…");
            } else {
                tvLocation.setText(latlonBean.getCityName());
            }

            if (adapter != null) {
                lat = latlonBean.getLat();
                lon = latlonBean.getLon();
                adapter.setLocation(latlonBean.getLat(), latlonBean.getLon());
                pn = 1;
                adapter.clear();
                initData(pn);
            }
        } else {
            DialogManager.showLoading(getContext());
            tvLocation.setText("定位中...");
        }


    }


    /**
     * Stores the flag for onResume, re-applies the bar styling when shown, and plays the video
     * when shown or pauses it when hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            if (immersionBar != null) {
                immersionBar.init();
            }
        }
        videoPlayOrPause(!hidden);
    }

    /**
     * The location and filter buttons start activities with request codes 0x001 and 0x002, which
     * onActivityResult compares as 1 and 2. The location button only opens the picker once a
     * location is cached; liked records need login.
     */
    @OnClick({R.id.btn_like_jilu, R.id.btn_location, R.id.btn_shaixuan, R.id.btn_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_qrcode://二维码
                CommonScanActivity.start(getActivity());
                break;
            case R.id.btn_like_jilu:
                if (isLogined()) {
                    LikeRecordActivity.start(getContext());
                } else {
                    LoginActivity.startActivity(getActivity());
                }

                break;
            case R.id.btn_location:
                CaCheBean caChe = CaCheUtils.getCaChe(getActivity());
                LatLonBean latlonBean = caChe.getLatlonBean();
                if (latlonBean.isIslocation()) {
                    Intent intent = new Intent(getActivity(), CitySelectActivity.class);
                    startActivityForResult(intent, 0x001);
                } else {
                    showToast("定位中");
                }
                break;
            case R.id.btn_shaixuan:
                Intent intent = new Intent(getActivity(), ScreenActivity.class);
                startActivityForResult(intent, 0x002);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // City picked: the city is geocoded, with the citycode extra used and cityCode read only
        // when citycode is empty. On success, lat and lon are updated (the cache is not), the
        // label is cut like initLocation's, and page 1 reloads.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //定位
            DialogManager.showLoading(getActivity());
            String cityname = data.getStringExtra("cityname");
            String cityCode = TextUtils.isEmpty(data.getStringExtra("citycode")) ? data.getStringExtra("cityCode") : data.getStringExtra("citycode");
            ApiSearchUtils.init(getActivity(), cityname, cityCode, new OnApiSearchCallBack() {
                @Override
                public void onSuccess(Object object) {
                    DialogManager.dimissDialog();
                    LatLonBean latLonBean = (LatLonBean) object;
                    lat = latLonBean.getLat();
                    lon = latLonBean.getLon();
                    latLonBean.getCityCode();
                    if (data.getStringExtra("cityname").length() <= 3) {
                        tvLocation.setText(data.getStringExtra("cityname"));
                    } else {
                        tvLocation.setText(data.getStringExtra("cityname").substring(0, 3) + "…");
                    }
                    pn = 1;
                    adapter.clear();
                    initData(pn);
                }
            });

        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            //筛选
            startAge = data.getStringExtra("startage");
            endAge = data.getStringExtra("endage");
            sex = data.getStringExtra("sex");
            IndexBean indexBean = caChe.getIndexBean();
            List<FlowLabelBean> wanneng = indexBean.getWanneng();
            List<FlowLabelBean> xingqu = indexBean.getXingqu();
            if (classifyList == null) {
                classifyList = new ArrayList<>();
            } else {
                classifyList.clear();
            }
            for (int i = 0; i < wanneng.size(); i++) {
                if (wanneng.get(i).isClick()) {
                    classifyList.add(i + 1);
                }
            }
            if (tag == null) {
                tag = new ArrayList<>();
            } else {
                tag.clear();
            }
            for (int i = 0; i < xingqu.size(); i++) {
                FlowLabelBean flowLabelBean = xingqu.get(i);
                if (flowLabelBean.isClick()) {
                    tag.add(flowLabelBean.getContent());
                }
            }
            is_search = "1";
            pn = 1;
            adapter.clear();
            initData(pn);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, pairing with the guarded register in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returns a fragment with an empty arguments bundle; nothing in this class reads the
     * arguments.
     */
    public static HomeFragment newInstance() {

        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
