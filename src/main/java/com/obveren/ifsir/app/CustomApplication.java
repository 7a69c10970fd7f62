/*
 * Sets up the app's global libraries at startup and turns JMessage IM events into app actions. A
 * static block installs SmartRefreshLayout defaults before any layout exists, an instance
 * initializer registers share platform keys, and onCreate initializes crash reporting, caching,
 * storage, image loading, IM and fonts. Because onCreate registers this object with
 * JMessageClient, the public onEvent overloads receive notification clicks, login state changes
 * and incoming messages. A login state change goes through a Handler that clears saved login data
 * and opens the login screen. Getter and setter pairs hold app-wide values that screens share
 * through the Application instance.
 */
package com.obveren.ifsir.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import androidx.multidex.MultiDex;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.bumptech.glide.request.target.ViewTarget;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tumblr.remember.Remember;
import com.umeng.socialize.PlatformConfig;
import com.obveren.ifsir.R;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.event.ReadmsgEvent;
import com.obveren.ifsir.domain.result.ApplylistActivityResult;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.utils.FontsOverride;
import com.obveren.ifsir.utils.MyExceptionHandlers;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.ifsir.views.widght.jiugongge.NineGridView;
import com.obveren.myutils.ActivtyManager;
import com.obveren.myutils.dialogtiplib.util.AppUtils;
import com.obveren.myutils.tool.Config;
import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.tool.HomeUtil;
import com.obveren.myutils.tool.Toaster;
import com.obveren.myutils.widght.biaoqing.EmojiManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePalApplication;

/**
 * 自定义Application
 */
public class CustomApplication extends LitePalApplication {

    static {
        // Runs once when the class loads, before any SmartRefreshLayout is built, so every layout
        // in the app starts from these settings and from the header and footer creators below.
        SmartRefreshLayout.
                setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
                    @Override
                    public void initialize(Context context, RefreshLayout layout) {
                // Content stays touchable while refreshing or loading, and load-more needs an
                // explicit pull because auto load-more is turned off.
                layout.setReboundDuration(250);/*回弹时间*/
                layout.setFooterHeight(50.0F);
                layout.setDisableContentWhenLoading(false);
                layout.setDisableContentWhenRefresh(false);
                layout.setEnableRefresh(true);/*启用刷新*/
                layout.setEnableLoadMore(true);/*启用加载更多*/
                layout.setEnableAutoLoadMore(false);/*启用自动加载更多*/
                layout.setPrimaryColorsId(android.R.color.white, android.R.color.white);//沉浸风格
            }
        });
        //静态代码块设置全局 SmartRefreshLayout头布局
        /*设置默认刷新头布局*/
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Uses LitePal's static application context rather than the context argument; the
                // footer below is built the same way with the same grey accent and white
                // background.
                ClassicsHeader header = new ClassicsHeader(LitePalApplication.getContext());
                /*指定为经典Header，默认是 贝塞尔雷达Header*/
                header.setAccentColor(Color.parseColor("#8B8A8A")).setPrimaryColor(Color.parseColor("#ffffff"));
                return header;
            }
        });
        //设置全局  SmartRefreshLayout 底布局
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(LitePalApplication.getContext());
                classicsFooter.setAccentColor(Color.parseColor("#8B8A8A")).setPrimaryColor(Color.parseColor("#ffffff"));
                /*指定为经典Footer*/
                return classicsFooter;
            }
        });


    }

    //人脸识别活体检测动作列表
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    //人脸识别活体检测动作是否随机
    public static boolean isLivenessRandom = false;
    /**
     * Shared values set and read only through the public accessors at the end of the class;
     * nothing here fills them, so each stays null until a caller sets it.
     */
    private List<ApplylistActivityResult.DataBean.PartakeBean> list;
    private CaCheBean caCheBean;
    private HashMap<String, String> obj;
    private String type;
    private String id;
    {
        //QQ和Qzone应用
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        //微信
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        //新浪微博
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");

    }

    @Override
    public void onCreate() {
        // The steps run in a set order: super.onCreate first, then crash reporting, then the cache
        // is cleared, so cached data never carries over from an earlier process. JMessage is
        // initialized before this object is registered as its event receiver.
        super.onCreate();
        //初始化bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        //初始化emoji控件
        EmojiManager.init(this);
        //清除缓存
        CaCheUtils.clear(this);
        //设置Glide使用的tag id
        ViewTarget.setTagId(R.id.glide_tag);
        LitePalApplication.initialize(this);
        PLShortVideoEnv.init(getApplicationContext());
        //创建项目目录
        FileUtil.createProjectDirection();
        //初始化Remember
        Remember.init(getApplicationContext(), Config.getProjectName() + ".share");
        //方法数超出 64K 解决方案
        MultiDex.install(this);
        //初始化工具类
        AppUtils.init(this);
        MyExceptionHandlers.create(this);
        FileUtil.createProjectDirection();
        // GlideManager is initialized before the grid loader that depends on it is installed.
        GlideManager.init();
        NineGridView.setImageLoader(new PicassoImageLoader());
        JMessageClient.setDebugMode(true);
        JMessageClient.init(this, true);
        JMessageClient.setNotificationFlag(7);
        // After this call, JMessageClient delivers each event to the public onEvent overload that
        // matches the event's type.
        JMessageClient.registerEventReceiver(this);


        settypeface();


    }


    /**
     * 设置默认字体
     */
    private void settypeface() {
        // TextUtils is initialized before the SERIF family name and a bundled font asset path are
        // handed to FontsOverride.
        TextUtils.init(this);
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/HYQiHei-50S.otf");

    }

    /**
     * 多贴图片加载用的到ImageLoader
     */
    class PicassoImageLoader implements NineGridView.ImageLoader {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            GlideManager.loadPath(context, url, imageView,false);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            // Returns null for every URL, so the grid never gets a cached bitmap from this loader
            // and always goes through onDisplayImage.
            return null;
        }
    }

    //通知点击事件
    public void onEvent(NotificationClickEvent event) {
        // A null event or a null message is ignored. Otherwise the code checks whether the app is
        // at home: if it is not, the chat opens directly; if it is, MainActivity starts with type
        // "99", the target id, the sender's nickname as title, and isgroup "true" only for group
        // conversations.
        Log.e("sssssssssssssssss", "通知点击事件");
        if (null == event) {
            return;
        }
        cn.jpush.im.android.api.model.Message msg = event.getMessage();
        if (msg != null) {
            String targetId = msg.getTargetID();
            ConversationType conversationType = msg.getTargetType();
            UserInfo userInfo = msg.getFromUser();
            boolean ishome = HomeUtil.isHome(this);
            if (!ishome) {

                JpushManager.startChat(this,targetId,userInfo.getNickname(),conversationType);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("id", targetId);
                intent.putExtra("type", "99");
                intent.putExtra("title", userInfo.getNickname());
                if (conversationType == ConversationType.group) {
                    intent.putExtra("isgroup", "true");
                }
                // NEW_TASK is required because startActivity is called from the Application
                // context and not from an Activity. CLEAR_TOP removes any activities above an
                // existing MainActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        }

    }

    public void onEvent(OfflineMessageEvent event) {

    }

    /**
     * Built while the Application is constructed, so its messages run on the main thread, where
     * the activity, toast and navigation calls below can run.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What value 1 is the logout signal sent by onEvent(LoginStateChangeEvent); no other
            // what value is handled.
            if (msg.what == 1) {
                // The steps run in this order: close every screen except MainActivity, show the
                // notice, remove the stored user id, login flag, token, red-dot flag and three
                // draft keys, broadcast LoginIfSirEvent, clear the cache, and open LoginActivity.
                ActivtyManager.finishOtherActivity(MainActivity.class);
                Toaster.showToast(getContext(),"该用户已在别处登录，请重新登陆");
                Remember.remove("user_id");
                Remember.remove("login_status");
                Remember.remove("token_value");
                Remember.remove("sysytem_msg_red");
                Remember.remove("caogao_huodong");
                Remember.remove("caogao_shouzhang");
                Remember.remove("caogao_chuchuang");
                EventBus.getDefault().post(new LoginIfSirEvent());
                CaCheUtils.clear(getContext());
                LoginActivity.startActivity(getContext());
            }
        }
    };

    /**
     * Every login state change is handled as being logged in elsewhere, whatever reason the event
     * carries. The work is posted to the handler so it runs on the main thread queue.
     */
    public void onEvent(LoginStateChangeEvent event) {
        Log.e("ssssssssssssssssssss", "下线了");
        handler.sendEmptyMessage(1);
    }

    /**
     * 接到信息事件
     *
     * @param event
     */

    public void onEvent(MessageEvent event) {
        // Every incoming message leads to a ReadmsgEvent post. Images and files are downloaded
        // first and post only when the callback status is 0, so a failed download posts nothing.
        // All other content types post at once.
        cn.jpush.im.android.api.model.Message msg = event.getMessage();
        if (msg.getContentType() == ContentType.image) {
                ImageContent imagecontent = (ImageContent) msg.getContent();
                imagecontent.downloadOriginImage(msg, new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int i, String s, File file) {
                        // Status 0 means the download succeeded; any other status is dropped
                        // without a retry.
                        if (i == 0) {
                            EventBus.getDefault().post(new ReadmsgEvent());
                        }
                    }
                });
        } else if (msg.getContentType() == ContentType.file) {
                FileContent filecontent = (FileContent) msg.getContent();
                filecontent.downloadFile(msg, new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int i, String s, File file) {
                        if (i == 0) {
                            EventBus.getDefault().post(new ReadmsgEvent());
                        }
                    }
                });
        } else {
                EventBus.getDefault().post(new ReadmsgEvent());
        }

    }


    @Override
    protected void attachBaseContext(Context base) {
        // Installs MultiDex here, before onCreate, so classes from the secondary dex files can be
        // loaded from the very start.
        super.attachBaseContext(base);
        //方法数超出 64K 解决方案
        MultiDex.install(this);
    }

    /**
     * Returns the stored list object itself, so a caller that changes it changes the shared list
     * too.
     */
    public List<ApplylistActivityResult.DataBean.PartakeBean> getList() {
        return list;
    }

    public void setList(List<ApplylistActivityResult.DataBean.PartakeBean> list) {
        this.list = list;
    }

    public CaCheBean getCaCheBean() {
        return caCheBean;
    }

    public void setCaCheBean(CaCheBean caCheBean) {
        this.caCheBean = caCheBean;
    }

    public HashMap<String, String> getObj() {
        return obj;
    }

    public void setObj(HashMap<String, String> obj) {
        this.obj = obj;
    }

    /**
     * 标记当前是否打开H5界面
     */
    private boolean isH5Start = false;

    public boolean isH5Start() {
        return isH5Start;
    }

    public void setH5Start(boolean h5Start) {
        isH5Start = h5Start;
    }

    /**
     * type and id are plain holders with no checks; each stays null until a screen sets it.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
