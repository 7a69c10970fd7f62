package com.obveren.ifsir.views.activitys;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.app.CustomApplication;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.IndexBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.LocationEvent;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.event.ReLoadMsgEvent;
import com.obveren.ifsir.domain.event.ReadmsgEvent;
import com.obveren.ifsir.domain.event.SheQuTopEvent;
import com.obveren.ifsir.domain.event.TuiSongEvent;
import com.obveren.ifsir.domain.event.UserEvent;
import com.obveren.ifsir.domain.params.ActivityendParams;
import com.obveren.ifsir.domain.params.GetMyInfoParams;
import com.obveren.ifsir.domain.params.LogParams;
import com.obveren.ifsir.domain.params.MsgUserParams;
import com.obveren.ifsir.domain.params.WelcomeParams;
import com.obveren.ifsir.domain.result.ActivityendResult;
import com.obveren.ifsir.domain.result.GetMyInfoResult;
import com.obveren.ifsir.domain.result.MsgUserResult;
import com.obveren.ifsir.domain.result.WelcomeResult;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.manager.notification.NotificationsUtils;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.ApiSearchUtils;
import com.obveren.ifsir.utils.BadgeUtil;
import com.obveren.ifsir.utils.MsgUtils;
import com.obveren.ifsir.utils.OnApiSearchCallBack;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.follow.DynamicDetailsActivity;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.ifsir.views.activitys.index.HomeFragment;
import com.obveren.ifsir.views.activitys.index.IndexFragment;
import com.obveren.ifsir.views.activitys.me.AboutUsActivity;
import com.obveren.ifsir.views.activitys.me.FanKuiActivity;
import com.obveren.ifsir.views.activitys.me.HelpCenetrActivity;
import com.obveren.ifsir.views.activitys.me.MyCollectionActivity;
import com.obveren.ifsir.views.activitys.me.MyDynamicActivity;
import com.obveren.ifsir.views.activitys.me.MyGradeActivity;
import com.obveren.ifsir.views.activitys.me.MyLikeActivity;
import com.obveren.ifsir.views.activitys.me.MyParticipateinActivity;
import com.obveren.ifsir.views.activitys.me.MyReleaseActivity;
import com.obveren.ifsir.views.activitys.me.MyWalletActivity;
import com.obveren.ifsir.views.activitys.me.UserInfoActivity;
import com.obveren.ifsir.views.activitys.me.chuchuang.ChuChuangServiceActivity;
import com.obveren.ifsir.views.activitys.me.renzheng.KillErrorActivity;
import com.obveren.ifsir.views.activitys.me.renzheng.KillRenZhengActivity;
import com.obveren.ifsir.views.activitys.me.renzheng.KillSuccessActivity;
import com.obveren.ifsir.views.activitys.msg.FollowMsgActivity;
import com.obveren.ifsir.views.activitys.msg.LikeShouCangActivity;
import com.obveren.ifsir.views.activitys.msg.MsgFragment;
import com.obveren.ifsir.views.activitys.msg.MsgPingLunActivity;
import com.obveren.ifsir.views.activitys.release.forrelease.ReleaseDialog;
import com.obveren.ifsir.views.activitys.shequ.SheQuFragment;
import com.obveren.ifsir.views.activitys.shouzhang.ShouZhangFragment;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.ifsir.views.activitys.user.RealNameAuthenticationActivity;
import com.obveren.ifsir.views.activitys.user.UserCenterFragemnt;
import com.obveren.ifsir.views.widght.tablayout.CommonTabLayout;
import com.obveren.ifsir.views.widght.tablayout.CustomTabEntity;
import com.obveren.ifsir.views.widght.tablayout.OnTabSelectListener;
import com.obveren.ifsir.views.widght.tablayout.widget.MsgView;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.UpdateManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends CustomBaseActivity {
    public static final int TAB_MAININDEX = 0;
    public static final int TAB_TWO = 1;
    public static final int TAB_THREE = 2;
    public static final int TAB_ME = 3;
    public static final int TAB_FOR = 4;

    public static final String[] tab = {"万能墙", "M社", "", "消息", "我的"};
    @BindView(R.id.btn_chuchuang)
    LinearLayout btn_chuchuang;
    @BindView(R.id.layout_me)
    LinearLayout layoutMe;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.view)
    View view;
    //地图相关
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;
    @BindView(R.id.tabs)
    CommonTabLayout tabs;
    private Fragment[] fragments;
    private int[] mIconUnselectIds = {R.mipmap.wannengqiang_false, R.mipmap.mshe_false, R.mipmap.msg_false,
            R.mipmap.msg_false, R.mipmap.me_false};
    private int[] mIconSelectIds = {R.mipmap.wanchengqiang_true, R.mipmap.mshe_true, R.mipmap.msg_true,
            R.mipmap.msg_true, R.mipmap.me_true};
    ArrayList<CustomTabEntity> list = new ArrayList<>();

    @BindView(R.id.btn_release)
    ImageView btn_release;
    private int currentFragment = TAB_MAININDEX;
    private HomeFragment homeFragment;
    private IndexFragment indexFragment;
    private ShouZhangFragment followFragment;
    private UserCenterFragemnt userCenterFragemnt;
    private MsgFragment msgFragment;
    private UpdateManager manager;

    @Override
    protected int setLayoutId() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | layoutParams.flags);
        }
        return R.layout.activity_main;
    }

    @Override
    public void initVariables() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
       tzdaoda();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        NotificationsUtils.initNotification(this);
        isUpData();
        homeFragment = HomeFragment.newInstance();
        indexFragment = IndexFragment.newInstance();
        followFragment = ShouZhangFragment.newInstance();
        userCenterFragemnt = UserCenterFragemnt.newInstance();
        msgFragment = MsgFragment.newInstance();
        initFragment();
        initBottomTabBar();
        unReadMsgNum();

        btn_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogined()) {
                    LoginActivity.startActivity(MainActivity.this);
                    return;
                }
                DialogManager.showLoading(MainActivity.this);
                GetMyInfoParams params = new GetMyInfoParams();
                params.set_t(Remember.getString("token_value",""));
                RetrofitManger.initRetrofit().create(ApiReposition.class).getMyInfo(params)
                        .enqueue(new BaseCallBack<GetMyInfoResult>(){
                            @Override
                            public void onSuccess(GetMyInfoResult result) {
                                UserBean user = result.getData().getUser();
                                String status = user.getStatus()==null?"0":user.getStatus();
                                if(status.equals("1")){
                                 String isShiMing =    result.getData().getUser().getIs_autgentication();
                                 if(TextUtils.isEmpty(isShiMing)){
                                        ReleaseDialog.newInstance(getSupportFragmentManager());
                                 }else{
                                     ReleaseDialog.newInstance(getSupportFragmentManager());
                                }
                                }else {
                                    showToast("请实名认证");
                                    RealNameAuthenticationActivity.start(MainActivity.this);
                                }
                            }

                            @Override
                            public void onThrowable(String message) {
                                showToast(message);
                            }
                        });
            }
        });
        startActivitySuccess();

        ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if(!Remember.getBoolean("isload_mb_home",false)){
            Remember.putBoolean("isload_mb_home",true);
        }
        /**********高德定位******/

        gaodeLocation();
    }
    /*
    *********高德定位********
    * */
    private void gaodeLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 单次定位
        mLocationOption.setOnceLocation(true);
        // 设置是否返回最新GPS定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(false);
        //设置定位频率
        mLocationOption.setInterval(1000);
        // 设置允许模拟位置
        mLocationOption.setMockEnable(true);
        //设置http请求超时时间
        mLocationOption.setHttpTimeOut(10*1000);
        // 关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
    //声明AMapLocationListener接口对象
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容 。

                    //定位类型
                    amapLocation.getLocationType();
                    //经度
                    String longitude = "" + amapLocation.getLongitude();
                    //纬度
                    String latitude = "" + amapLocation.getLatitude();
                    //精度信息
                    amapLocation.getAccuracy();
                    //地址
                    amapLocation.getAddress();
                    //城市信息
                    amapLocation.getCity();
                    //城区信息
                    amapLocation.getDistrict();
                    //省信息
                    amapLocation.getProvince();
                    amapLocation.getDescription();
                    //获取中心点名字
                    String placeName = amapLocation.getPoiName();
                    //获取当前城市编码
                    amapLocation.getCityCode();
                    String city = amapLocation.getCity();
                    amapLocation.getDistrict();
                    //获取当前地区编码
                    amapLocation.getAdCode();

                    CaCheBean caChe = CaCheUtils.getCaChe(MainActivity.this);
                    LatLonBean bean = caChe.getLatlonBean();
                    bean.setLat(latitude);
                    bean.setCityName(city);
                    bean.setLon(longitude);
                    bean.setPlace(placeName);
                    caChe.setLatlonBean(bean);
                    IndexBean indexBean = caChe.getIndexBean();
                    indexBean.setCityName(city);
                    indexBean.setLat(latitude);
                    indexBean.setLon(longitude);
                    caChe.setIndexBean(indexBean);
                    CaCheUtils.setCaChe(MainActivity.this,caChe);
                    //停止定位
                    if(mLocationClient !=null ){
                        mLocationClient.stopLocation();
                    }
                    ApiSearchUtils.init(MainActivity.this, new OnApiSearchCallBack() {
                        @Override
                        public void onSuccess(Object result) {
                            EventBus.getDefault().post(new LocationEvent());
                            DialogManager.dimissDialog();
                        }
                    });
                } else {
                    /** 定位失败，重新定位 **/
                    if (null != mLocationClient) {
                        mLocationClient.startLocation();
                    }
                    Log.e("定位失败", "errorCode:" + amapLocation.getErrorCode() + ",,errorInfo:" + amapLocation.getErrorInfo());

                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        //上传崩溃日志
        String crashLog = Remember.getString("crashlog","");
        if(!TextUtils.isEmpty(crashLog)){
            LogParams params = new LogParams();
            params.setLog(crashLog);
            params.setType("1");
            RetrofitManger.initRetrofit().create(ApiReposition.class).log(params)
                    .enqueue(new BaseCallBack<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            Remember.remove("crashlog");
                        }

                        @Override
                        public void onThrowable(String message) {

                        }
                    });
        }

        CustomApplication customApplication = CaCheUtils.init(this);
        if(isLogined() && customApplication.isH5Start()){
            String id = customApplication.getId();
            String type = customApplication.getType();
            customApplication.setH5Start(false);
            if("1".equals(type)) {
                //个人中心
                UserCenterActivity.start(this,id,"");
            }else if("2".equals(type)){
                //活动
                HashMap<String, String> obj = customApplication.getObj();
                String title = obj.get("title");
                String pnum = obj.get("pnum");
                String bnum = obj.get("bnum");
            }else if("3".equals(type)) {
                //动态
                DynamicDetailsActivity.start(this,id);
            }else if("4".equals(type)){
                //活动
                ExerciseDetailsForActivity.start(this,id,false);
            }else if("5".equals(type)){
                //课程
                ExerciseDetailsForActivity.start(this,id);
            }else if("6".equals(type)){
                //文字
            }
        }

    }

    private void startActivitySuccess() {
        ActivityendParams params = new ActivityendParams();
        params.set_t(Remember.getString("token_value",""));
        params.setType("1");
        RetrofitManger.initRetrofit().create(ApiReposition.class).activityend(params)
                .enqueue(new BaseCallBack<ActivityendResult>(false){
                    @Override
                    public void onSuccess(ActivityendResult result) {
                        List<ActivityendResult.DataBean> data = result.getData();

                        if(data==null)
                            return;

                        for(int i = 0;i<data.size();i++){
                            DialogLayoutActivity.start(MainActivity.this,data.get(i).getActivity_id(),data.get(i).getText());
                        }
                    }

                    @Override
                    public void onThrowable(String message) {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reLoagin(UserEvent event) {
        handler.sendEmptyMessage(99);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reLoagin(LoginIfSirEvent event) {
        handler.sendEmptyMessage(1);
        unReadMsgNum();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void readMsgEvent(ReadmsgEvent msgEvent) {
        unReadMsgNum();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void readMsgEventReLoad(ReLoadMsgEvent msgEvent) {
        unReadMsgNum();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void sysmsgEvent(TuiSongEvent event) {
        unReadMsgNum();
    }

    private void unReadMsgNum() {
        MsgUserParams params = new MsgUserParams();
        params.set_t(getToken());
        params.setPn("1");
        params.setType("0");
        RetrofitManger.initRetrofit().create(ApiReposition.class).msgUser(params)
                .enqueue(new BaseCallBack<MsgUserResult>(false) {
                    @Override
                    public void onSuccess(MsgUserResult result) {
                        MsgUserResult.DataBean data = result.getData();
                        int count = data.getCount() == null ? 0 : data.getCount();//系统消息
                        int dianZanShouCang = data.getCollectc_like() == null ? 0 : data.getCollectc_like();//点赞收藏
                        int plNum = data.getComment() == null ? 0 : data.getComment(); //评论
                        int fensi = data.getFollow() == null ? 0 : data.getFollow(); //粉丝

                        int unreadMsg = JMessageClient.getAllUnReadMsgCount();//极光聊天消息数量
                        int msgNum = MsgUtils.getMsgNum();//极光系统通知
                        int msgCount = unreadMsg + msgNum + count + dianZanShouCang + plNum + fensi;
                        if (msgCount > 0) {
                           tabs.showMsg(3,msgCount);
                            tabs.setMsgMargin(3,-5,6);
                            MsgView msgView = tabs.getMsgView(3);
                            if(msgCount>99){
                             msgView.setPadding(10,0,10,0);
                            }
                        } else {
                            //按手机厂商设置桌面图标角标
                            if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                                BadgeUtil.setBadgeCount(MainActivity.this, msgCount, BadgeUtil.Platform.mi);
                            } else if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                                BadgeUtil.setBadgeCount(MainActivity.this, msgCount, BadgeUtil.Platform.samsung);
                            } else if (Build.MANUFACTURER.equalsIgnoreCase("htc")) {
                                BadgeUtil.setBadgeCount(MainActivity.this, msgCount, BadgeUtil.Platform.htc);
                            } else if (Build.MANUFACTURER.equalsIgnoreCase("lg")) {
                                BadgeUtil.setBadgeCount(MainActivity.this, msgCount, BadgeUtil.Platform.lg);
                            } else if (Build.MANUFACTURER.equalsIgnoreCase("sony")) {
                                BadgeUtil.setBadgeCount(MainActivity.this, msgCount, BadgeUtil.Platform.sony);
                            }else if(Build.MANUFACTURER.equalsIgnoreCase("vivo")){
                                BadgeUtil.setBadgeCount(MainActivity.this, msgCount, BadgeUtil.Platform.vivo);
                            }else if(Build.MANUFACTURER.equalsIgnoreCase("OPPO")){
                                BadgeUtil.setBadgeCount(MainActivity.this, msgCount, BadgeUtil.Platform.oppo);
                            }else if(Build.MANUFACTURER.equalsIgnoreCase("ZUK")){
                                BadgeUtil.setBadgeCount(MainActivity.this, msgCount, BadgeUtil.Platform.zuk);
                            }
                            tabs.hideMsg(3);
                        }
                    }

                    @Override
                    public void onThrowable(String message) {

                    }
                });
    }

    /**
     * 检查更新
     */
    private void isUpData() {
        //检测更新
        WelcomeParams params = new WelcomeParams();

        params.set_v("and");
        RetrofitManger.initRetrofit().create(ApiReposition.class).getBanben(params)
                .enqueue(new retrofit2.Callback<WelcomeResult>(){
                    @Override
                    public void onResponse(Call<WelcomeResult> call, Response<WelcomeResult> response) {
                        WelcomeResult data = response.body();
                        if(data!=null){
                            if(data.getFlag()!=0){
                                return;
                            }else{
                                PackageManager packageManager = MainActivity.this.getPackageManager();
                                int localVersionCode=0;
                                int versionCode=0;
                                try {
                                    versionCode = Integer.parseInt(data.getData().getV().getCode());
                                    try {
                                        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                                        localVersionCode = packageInfo.versionCode;
                                        String versionName = packageInfo.versionName;
                                        CaCheBean caChe = CaCheUtils.getCaChe(MainActivity.this);
                                        caChe.setNumber(versionName);
                                        CaCheUtils.setCaChe(MainActivity.this,caChe);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                        localVersionCode = 1;
                                    }
                                } catch (NumberFormatException e) {

                                }
                                String downUrl = data.getData().getV().getUrl();
                                if (versionCode != 0 && localVersionCode != 0 && !downUrl.equals("")) {
                                    if (versionCode>localVersionCode) {
                                        showUpDataDialog(downUrl);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<WelcomeResult> call, Throwable t) {

                    }
                });
    }

    private Fragment newFragmentInstance(int position) {
        switch (position) {
            case TAB_MAININDEX:
                return homeFragment;
            case 1:
                return SheQuFragment.newInstance();
            case 3:
                return msgFragment;
            case 4:
                return userCenterFragemnt;
            case 2:
                return HomeFragment.newInstance();
        }
        return homeFragment;
    }

    private void initFragment() {
        for (int i = 0; i < mIconUnselectIds.length; i++) {
            list.add(new TabEntity(tab[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        fragments = new Fragment[tab.length];
        fragments[MainActivity.TAB_MAININDEX] = homeFragment;
        getSupportFragmentManager().beginTransaction().add(R.id.content_main, fragments[MainActivity.TAB_MAININDEX]).
                show(fragments[MainActivity.TAB_MAININDEX]).
                commit();
        currentFragment = TAB_MAININDEX;

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showTargetFragment(currentFragment, TAB_MAININDEX);
                tabs.setCurrentTab(TAB_MAININDEX);
            } else if (msg.what == 99) {
                //隐藏消息气泡
                tabs.hideMsg(3);
            }
        }
    };
    boolean isclick = true;

    private class TabEntity implements CustomTabEntity {
        private int icon1, icon2;
        private String name;

        public TabEntity(String s, int icon1, int icon2) {
            name = s;
            this.icon1 = icon1;
            this.icon2 = icon2;
        }

        @Override
        public String getTabTitle() {
            return name;
        }

        @Override
        public int getTabSelectedIcon() {
            return icon1;
        }

        @Override
        public int getTabUnselectedIcon() {
            return icon2;
        }
    }

    private void initBottomTabBar() {
        tabs.setTabData(list);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position != TAB_MAININDEX) {
                    if (isLogined()) {
                        homeFragment.unregisterListener();
                    }else{
                        tabs.setCurrentTab(currentFragment);
                        LoginActivity.startActivity(MainActivity.this);
                        return;
                    }
                        if(position == 1){

                            EventBus.getDefault().post(new SheQuTopEvent());
                        }
                        showTargetFragment(currentFragment, position);
                } else {
                    homeFragment.registerListener();
                    showTargetFragment(currentFragment, position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void showTargetFragment(int origin, int target) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragments[target] == null) {
            fragments[target] = newFragmentInstance(target);
            fragmentTransaction.add(R.id.content_main, fragments[target]);
            fragmentTransaction.hide(fragments[origin]).show(fragments[target]).commitAllowingStateLoss();
            currentFragment = target;
        } else {
            fragmentTransaction.hide(fragments[origin]).show(fragments[target]).commitAllowingStateLoss();
            currentFragment = target;
        }
    }

    public void showChuchuang() {
        btn_chuchuang.setVisibility(View.GONE);
    }

    private Animation end;
    private Animation show;

    public void showMeLayout() {
        if(isclick){
            if (layoutMe.getVisibility() == View.VISIBLE) {
                if (end == null) {
                    end = AnimationUtils.loadAnimation(this, R.anim.cehuaend);
                }
                end.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isclick = false;
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        layoutMe.setVisibility(View.GONE);
                        btn_chuchuang.setVisibility(View.GONE);
                        isclick =true;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ll_layout.startAnimation(end);
            } else {
                layoutMe.setVisibility(View.VISIBLE);
                if (show == null) {
                    show = AnimationUtils.loadAnimation(this, R.anim.cehua);
                }
                ll_layout.startAnimation(show);
            }
        }

    }

    /**
     * 获取用户信息,判断是否认证
     */
    private void getUserinfo() {
        DialogManager.showLoading(this);
        GetMyInfoParams params = new GetMyInfoParams();
        params.set_t(Remember.getString("token_value",""));
        RetrofitManger.initRetrofit().create(ApiReposition.class).getMyInfo(params)
                .enqueue(new BaseCallBack<GetMyInfoResult>(){
                    @Override
                    public void onSuccess(GetMyInfoResult result) {
                     String status =   result.getData().getUser().getIs_autgentication();
                       if(TextUtils.isEmpty(status)){
                           status = "0";
                       }
                     if(status.equals("0")){
                        KillRenZhengActivity.start(MainActivity.this);
                     }else if(status.equals("1")){
                         showToast("审核中");
                     }else if(status.equals("2")){
                         KillSuccessActivity.start(MainActivity.this,true,"");
                     }else {
                            KillErrorActivity.start(MainActivity.this);
                     }

                    }

                    @Override
                    public void onThrowable(String message) {
                        showToast(message);
                    }
                });
    }

    @OnClick({R.id.btn_jineng, R.id.btn_chuchuang, R.id.btn_myrelease, R.id.btn_canyu, R.id.btn_qianbao, R.id.btn_dengji, R.id.btn_dongtai, R.id.btn_pinglun,
            R.id.btn_xihuan, R.id.btn_ziliao, R.id.btn_shoucang, R.id.btn_aboutus, R.id.btn_help_center, R.id.btn_fankui, R.id.layout_me, R.id.view, R.id.btn_wodechuchuang,
            R.id.view_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_aboutus:
                AboutUsActivity.start(this);
                break;
            case R.id.btn_canyu:
            //我参与的筑梦
                MyParticipateinActivity.start(this);
                break;
            case R.id.btn_chuchuang:
            //创建筑梦
                ChuChuangServiceActivity.start(this, ChuChuangServiceActivity.CCTYPE_CREATE);
                break;
            case R.id.btn_dengji:
                MyGradeActivity.start(this);
                break;
            case R.id.btn_dongtai:
                MyDynamicActivity.start(this);
                break;
            case R.id.btn_fankui:
                FanKuiActivity.start(this);
                break;
            case R.id.btn_help_center:
                HelpCenetrActivity.start(this);
                break;
            case R.id.btn_jineng:
            //我要实名认证
                getUserinfo();
                break;
            case R.id.btn_myrelease:
            //我的作品
              MyReleaseActivity.start(this);
                break;
            case R.id.btn_pinglun:
            //评论
             MsgPingLunActivity.start(this);
                break;
            case R.id.btn_qianbao:
                MyWalletActivity.start(this);
                break;
            case R.id.btn_shoucang:
            //编辑个人资料
                UserInfoActivity.start(this);
                break;
            case R.id.btn_wodechuchuang:
            //我的筑梦
                ChuChuangServiceActivity.start(this, ChuChuangServiceActivity.CCTYPE_CANYU);
                break;
            case R.id.btn_xihuan:
                MyLikeActivity.start(this);
                break;
            case R.id.btn_ziliao:
            //我的收藏
                MyCollectionActivity.start(this);
                break;
            case R.id.view:
                showMeLayout();
                break;
        }
        showMeLayout();

    }

    private void showUpDataDialog(String downUrl) {
        manager = new UpdateManager(this, downUrl,new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            //跳转到设置-允许安装未知来源-页面
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intentInstall = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI);
                startActivityForResult(intentInstall,256);
            }
        });
        manager.checkUpdateInfo();
}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutMe.getVisibility() == View.VISIBLE) {
                showMeLayout();
            } else {
                exitBy2Click();      //调用双击退出函数
            }
        }
        return false;
    }

    private static Boolean isExit = false;

    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            final Timer tExit;
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    tExit.cancel();
                }
            }, 3000);
        } else {
            finishAllActivity();
            System.exit(0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
    /*
    *
    * 根据推送参数跳转
    *
    * */
    private void tzdaoda() {
        Intent intent = getIntent();
        if(intent==null)
            return;
        String type = intent.getStringExtra("type");
        if(TextUtils.isEmpty(type))
            return;
        String id = intent.getStringExtra("id");
        if(TextUtils.isEmpty(id))
            return;
        String title = intent.getStringExtra("title");
        if(TextUtils.isEmpty(title))
            return;
        if(type.equals("1")){
            //去活动(课程)
            ExerciseDetailsForActivity.start(this,id);
        }else if(type.equals("2")){
            DynamicDetailsActivity.start(this, id);
        }else if(type.equals("3")){
            tzStartWeb(id,title);
        }else if(type.equals("4")){
            tzStartWeb(id,title);
        }
        else if(type.equals("5")){
            MyWalletActivity.start(this);
        }else if(type.equals("6")){
            LikeShouCangActivity.start(this);
        }else if(type.equals("7")){
            FollowMsgActivity.start(this);
        }else if(type.equals("8")){
            MsgPingLunActivity.start(this);
        }else if(type.equals("99")){
            String isgroup = intent.getStringExtra("isgroup");
            JpushManager.startChat(this, id, title, TextUtils.isEmpty(isgroup)? ConversationType.single:ConversationType.group);
        }
    }

    private void tzStartWeb(String id, String title) {
        Intent intent = new Intent(this,WebActivity.class);
        if(!TextUtils.isEmpty(id)){
            if(id.startsWith("http")){
                intent.putExtra("path",id);
                intent.putExtra("type",WebActivity.TYPE_URL);
                intent.putExtra("title",title);
            }else if(id.startsWith("<p>")){
                intent.putExtra("type",WebActivity.TYPE_TEXT);
                intent.putExtra("title", title);
                intent.putExtra("path",id);
            }else{
                intent.putExtra("type",WebActivity.TYPE_URL);
                intent.putExtra("title", title);
                intent.putExtra("path", "http://app.example/app/h5/index.html#/pages/editor/index?id=" + id);
            }
            startActivity(intent);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 256){
            //判断是否获取权限成功
            if(resultCode == RESULT_OK){
                manager.installApk(this);
            }
        }
    }
}
