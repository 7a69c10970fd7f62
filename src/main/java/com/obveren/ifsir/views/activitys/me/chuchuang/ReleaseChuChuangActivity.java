/*
 * Collects a showcase entry (a title, a description, a price, a participant count, an online or
 * offline type, a location, and either tagged photos or one video) and submits it to a create or
 * an edit endpoint. initViews sets up the media grid and a default params object. initEdit then
 * fills the screen from an "info" extra, or getCaoGao restores JSON stored under
 * "caogao_chuchuang", while setLocation fills in the position asynchronously. On release, photos
 * pass through the recursive yasuo upload and a video through loadVideo, which fill imageList.
 * create or edit then sends params, and message 1 to handler ends the screen. params, imageList
 * and releasetype are shared by all of these steps, and onDestroy writes params back to storage
 * unless a submit succeeded.
 */
package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.EditPhoneBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.event.ActivityEvent;
import com.obveren.ifsir.domain.params.ChuchuangReleaseParams;
import com.obveren.ifsir.domain.params.ImageTagParams;
import com.obveren.ifsir.domain.result.InfoActivityResult;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.bigimg.OnImgMangerListener;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.GsonUtils;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.utils.LoadImgUtils;
import com.obveren.ifsir.utils.zxing.LocationUtils;
import com.obveren.ifsir.views.activitys.SeleLocationActivity;
import com.obveren.ifsir.views.activitys.release.OnReleaseImgClickListener;
import com.obveren.ifsir.views.activitys.release.PhotoVideoSelectBaseActivity;
import com.obveren.ifsir.views.activitys.release.ReleaseAdapter;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

//发布橱窗
public class ReleaseChuChuangActivity extends PhotoVideoSelectBaseActivity {


    /**
     * Fields marked with BindView are filled by ButterKnife.bind in initViews and are null until
     * that call runs.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.ll_pop)
    RelativeLayout llPop;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.tv_lin_up)
    TextView tvLinUp;
    @BindView(R.id.view_lin_up)
    CardView viewLinUp;
    @BindView(R.id.tv_lin_down)
    TextView tvLinDown;
    @BindView(R.id.view_lin_down)
    CardView viewLinDown;
    @BindView(R.id.ed_input_price)
    EditText edInputPrice;
    @BindView(R.id.tv_locaiton)
    TextView tvLocaiton;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    /**
     * Holds the chosen media as EditPhoneBean items, and its list drives validation, the upload
     * count and the serialized tag positions.
     */
    private ReleaseAdapter imgAdapter;
    /**
     * Collects the uploaded URLs in adapter order: one per photo, or for a video the video URL
     * followed by a second entry. The photo upload is done when its size equals the adapter's item
     * count.
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * Set by a location success or by the picker's result, and handed back to SeleLocationActivity
     * when it is opened.
     */
    private String cityName = "";
    /// 2：线上（btn_lin_up），1：线下（btn_lin_down）
    private int line_type = 2;

    /**
     * The single request object, mutated by location callbacks, the counter buttons, create, edit
     * and saveCaoGao. getCaoGao may replace it with a restored instance.
     */
    ChuchuangReleaseParams params;
    /**
     * Set while a create request is in flight and kept after it succeeds, so create returns early
     * and repeated release taps send nothing more. It is reset to null only on failure.
     */
    private Call<BaseResult> call;
    /**
     * Cleared on a successful submit so that onDestroy does not store the content that was just
     * sent.
     */
    private boolean isSave = true;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Network
     * success callbacks post message 1 here to end the screen.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The stored JSON is removed and isSave cleared before finish. Otherwise onDestroy
                // would write the submitted content back under the same key.
                Remember.remove("caogao_chuchuang");
                isSave = false;
                // Posts an ActivityEvent carrying true on the default EventBus before the screen
                // closes.
                EventBus.getDefault().post(new ActivityEvent(true));
                finish();
            }
        }
    };

    @Override
    protected int setLayoutId() {

        return R.layout.activity_release_chuchuang;
    }

    @Override
    public void initVariables() {
        ImmersionBar.with(this).transparentBar().
                statusBarDarkFont(true).navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .fullScreen(false).init();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("发布橱窗");
        // The drawable is cast to AnimationDrawable, so progress_drawable_white must be an
        // animation resource for start() to work.
        ivLoading.setImageResource(R.drawable.progress_drawable_white);
        ((AnimationDrawable) ivLoading.getDrawable()).start();

        // The adapter must exist before initEdit or getCaoGao run, because both add media to it.
        initImgAdapter();

        // Defaults are set first because initEdit writes into this object, and getCaoGao may swap
        // it for a restored one.
        params = new ChuchuangReleaseParams();
        params.setType(line_type + "");//默认 线上
        params.setNumber(1);//默认参与人数一个

        initEdit();
        // Runs after the fill step, so a later location fix overwrites city, place and coordinates
        // in whatever params is current, including an edit or a restored entry.
        setLocation();
    }

    /**
     * Parses the stored JSON and, if it yields an object, adopts it as params. It then rebuilds
     * the media beans and the form fields from it. Any exception during media rebuilding is
     * swallowed, so the text fields are still restored.
     */
    private void getCaoGao() {
        String content = Remember.getString("caogao_chuchuang", "");
        if (!TextUtils.isEmpty(content)) {
            ChuchuangReleaseParams chuchuangParams = GsonUtils.init().fromJson(content, ChuchuangReleaseParams.class);
            if (chuchuangParams != null) {
                params = chuchuangParams;
                try {
                    List<String> img = params.getImg();

                    if (img != null && img.size() != 0) {
                        List<EditPhoneBean> list = ListUtils.sOrbean(img);
                        // Tag lists pair with images by index: the position list at index i holds
                        // the tags for image i.
                        List<List<ImageTagParams>> lists = params.getPosition();
                        for (int i = 0; i < list.size(); i++) {
                            EditPhoneBean bean = list.get(i);
                            List<EditPhoneBean.PositionBean> beanList = bean.getPositionlist();
                            List<ImageTagParams> tagParams = lists.get(i);
                            for (int j = 0; j < tagParams.size(); j++) {
                                ImageTagParams imageTagParams = tagParams.get(j);
                                EditPhoneBean.PositionBean tagPosition = new EditPhoneBean.PositionBean();
                                tagPosition.setTagName(imageTagParams.getTagName());
                                tagPosition.setX(imageTagParams.getTagX());
                                tagPosition.setY(imageTagParams.getTagY());
                                // Each stored ImageTagParams is turned into a PositionBean
                                // appended to the bean's existing tag list.
                                beanList.add(tagPosition);
                            }
                            bean.setPositionlist(beanList);
                            list.set(i, bean);
                        }
                        imgAdapter.addData(list);
                        // If the stored entry also has a video, the block below raises releasetype
                        // to 2.
                        releasetype = 1;
                    }

                    List<String> video = params.getVideo();

                    if (video != null && video.size() != 0) {
                        releasetype = 2;
                        // The first stored video path goes to addVideoPatrh, and the whole video
                        // list is added in mode 1.
                        imgAdapter.addVideoPatrh(video.get(0));
                        imgAdapter.addData(ListUtils.sOrbean(video), 1);
                    }
                }catch (Exception e){

                }
                // An empty stored price is shown as "0".
                edInputPrice.setText(TextUtils.isEmpty(params.getPrice())?"0":params.getPrice());
                line_type = Integer.parseInt(TextUtils.isEmpty(params.getType()) ? "2" : params.getType());
                // This second parse decides line_type. An empty stored type yields 0, which falls
                // to the else branch and highlights the offline option.
                line_type = Integer.parseInt(TextUtils.isEmpty(params.getType()) ? "0" : params.getType());
                // The chosen option gets the darker text colour and a visible indicator card, and
                // the other one is dimmed and hidden.
                if (line_type == 2) {
                    tvLinUp.setTextColor(Color.parseColor("#333333"));
                    tvLinDown.setTextColor(Color.parseColor("#666666"));

                    viewLinUp.setVisibility(View.VISIBLE);
                    viewLinDown.setVisibility(View.INVISIBLE);
                } else {
                    tvLinDown.setTextColor(Color.parseColor("#333333"));
                    tvLinUp.setTextColor(Color.parseColor("#666666"));

                    viewLinDown.setVisibility(View.VISIBLE);
                    viewLinUp.setVisibility(View.INVISIBLE);
                }
                edTitle.setText(TextUtils.isEmpty(params.getTitle())?"":params.getTitle());
                edContent.setText(TextUtils.isEmpty(params.getExplain())?"":params.getExplain());
                tvLocaiton.setText(TextUtils.isEmpty(params.getPlace())?"":params.getPlace());
                // Shows the participant count, which is 1 by default.
                tvNum.setText(params.getNumber() + "");
            }
        }
    }

    /**
     * When an "info" extra is present, its fields are copied into params and the form, with null
     * strings mapped to "". Otherwise the stored entry is restored through getCaoGao.
     */
    private void initEdit() {
        InfoActivityResult result = (InfoActivityResult) getIntent().getSerializableExtra("info");
        if (result != null) {
            InfoActivityResult.DataBean.InfoBean info = result.getData().getInfo();
            String explain = info.getExplain()==null?"":info.getExplain();
            String title = info.getTitle()==null?"":info.getTitle();
            String latitude = info.getLatitude()==null?"":info.getLatitude();
            String longitude = info.getLongitude()==null?"":info.getLongitude();
            String place = info.getPlace()==null?"":info.getPlace();
            String city = info.getCity()==null?"":info.getCity();
            String number = info.getNumber()==null?"":info.getNumber();
            params.setId(info.getId());
            params.setExplain(explain);
            params.setTitle(title);
            params.setLatitude(latitude);
            params.setLongitude(longitude);
            params.setPlace(place);
            params.setCity(city);
            params.setNumber(Integer.parseInt(number));
            // The price is taken from the field's current text here. Both create and edit re-read
            // the field before sending.
            params.setPrice(edInputPrice.getText().toString());
            params.setType(line_type + "");
            try{
                List<String> img = info.getImg_or_video().getImg();
                List<String> video = info.getImg_or_video().getVideo();
                if (img != null && img.size() != 0) {
                    List<EditPhoneBean> list = ListUtils.sOrbean(img);
                    // The position data from the server is split by ListUtils.sToList into one tag
                    // list per image URL.
                    List<List<ImageTagParams>> lists = ListUtils.sToList(info.getImg_or_video().getPosition(), img);
                    for (int i = 0; i < list.size(); i++) {
                        EditPhoneBean bean = list.get(i);
                        List<EditPhoneBean.PositionBean> beanList = bean.getPositionlist();
                        List<ImageTagParams> tagParams = lists.get(i);
                        for (int j = 0; j < tagParams.size(); j++) {
                            ImageTagParams imageTagParams = tagParams.get(j);
                            EditPhoneBean.PositionBean tagPosition = new EditPhoneBean.PositionBean();
                            tagPosition.setTagName(imageTagParams.getTagName());
                            tagPosition.setX(imageTagParams.getTagX());
                            tagPosition.setY(imageTagParams.getTagY());
                            beanList.add(tagPosition);
                        }
                        bean.setPositionlist(beanList);
                        list.set(i, bean);
                    }
                    imgAdapter.addData(list);
                    releasetype = 1;
                }else{
                    List<String> eList = new ArrayList<>();
                    eList.addAll(video);
                    String last=eList.get(1);
                    eList.remove(1);
                    releasetype=2;
                    imgAdapter.addVideoPatrh(last);
                    imgAdapter.addData(ListUtils.sOrbean(eList), 1);

                }


            }catch (Exception e){

            }
            edInputPrice.setText(TextUtils.isEmpty(result.getData().getInfo().getPrice()) ? "0" : result.getData().getInfo().getPrice());
            // Here an empty type falls back to 2, the online option.
            line_type = Integer.parseInt(TextUtils.isEmpty(info.getType()) ? "2" : info.getType());
            if (line_type == 2) {
                tvLinUp.setTextColor(Color.parseColor("#333333"));
                tvLinDown.setTextColor(Color.parseColor("#666666"));

                viewLinUp.setVisibility(View.VISIBLE);
                viewLinDown.setVisibility(View.INVISIBLE);
            } else {
                tvLinDown.setTextColor(Color.parseColor("#333333"));
                tvLinUp.setTextColor(Color.parseColor("#666666"));

                viewLinDown.setVisibility(View.VISIBLE);
                viewLinUp.setVisibility(View.INVISIBLE);
            }
            edTitle.setText(title);
            edContent.setText(explain);
            tvLocaiton.setText(place);
            // Shows the count as the raw string from the server.
            tvNum.setText(number);
        } else {
            getCaoGao();
        }

    }


    private void initImgAdapter() {
        imgAdapter = new ReleaseAdapter(ReleaseChuChuangActivity.this);
        // A three-column grid whose own vertical scrolling is turned off.
        myRecyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        myRecyclerView.setAdapter(imgAdapter);

        imgAdapter.setOnClickListener(new OnReleaseImgClickListener() {
            @Override
            public void onClick() {
                // Passes the number of items already chosen to the base class's selection flow.
                onSelect(imgAdapter.getList().size());
            }

            @Override
            public void onDelete(int position) {
                remove(position);
                // Once the last item is deleted, releasetype returns to 0, so the next pick may be
                // either kind and saveCaoGao stores no media.
                if (imgAdapter.getItemCount() == 0) {
                    releasetype = 0;
                }
            }
        });
    }


    private void setLocation() {
        LocationUtils locationUtils = new LocationUtils(this);
        locationUtils.setListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onPrepar(String msg) {
                // Shows the interim message from LocationUtils until a fix arrives.
                tvLocaiton.setText(msg);
            }

            @Override
            public void onSuccess(LatLonBean bean) {
                // params receives the city code, while the city name is kept separately in
                // cityName for the picker.
                params.setCity(bean.getCityCode());
                params.setPlace(bean.getPlace());
                params.setLongitude(bean.getLon());
                params.setLatitude(bean.getLat());
                tvLocaiton.setText(bean.getPlace());
                cityName = bean.getCityName();
            }
        }).startLocation();

    }

    @Override
    public void onSelectResult(List<EditPhoneBean> list, boolean isPhoto, boolean isClear) {
        commpress(list, isPhoto, isClear);
    }

    private void commpress(List<EditPhoneBean> list, boolean isPhoto, boolean isClear) {

        // With isClear set, the new selection replaces the current media instead of being
        // appended.
        if (isClear) {
            imgAdapter.clear();
        }

        // Photos are added in mode 0 and a video in mode 1, and releasetype follows the latest
        // selection.
        if (isPhoto) {
            releasetype = 1;
            imgAdapter.addData(list, 0);
        } else {
            releasetype = 2;
            imgAdapter.addData(list, 1);
        }
    }

    /**
     * 0 means no media, 1 photos and 2 video. It chooses the upload path on release and what
     * saveCaoGao stores.
     */
    int releasetype = 0;

    @OnClick({R.id.btn_lin_up, R.id.back, R.id.btn_lin_down, R.id.btn_release, R.id.btn_location, R.id.btn_jia, R.id.btn_jian, R.id.ll_pop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_jia:
                // The Integer is unboxed and raised with no upper bound.
                Integer number = params.getNumber();
                number++;
                params.setNumber(number);
                tvNum.setText(number + "");
                break;
            case R.id.btn_jian:

                Integer number_j = params.getNumber();
                // The count never drops below 1: at 1 a toast is shown and nothing changes.
                if (number_j == 1) {
                    showToast("参与人数最少一个");
                    return;
                }
                number_j--;
                params.setNumber(number_j);
                tvNum.setText(number_j + "");

                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_lin_up:
                // Only the field and the highlight change here. params.type is written at create,
                // edit or save time.
                line_type = 2;
                viewLinUp.setVisibility(View.VISIBLE);
                viewLinDown.setVisibility(View.INVISIBLE);
                tvLinUp.setTextColor(Color.parseColor("#333333"));
                tvLinDown.setTextColor(Color.parseColor("#666666"));
                break;
            case R.id.btn_lin_down:
                line_type = 1;
                viewLinDown.setVisibility(View.VISIBLE);
                viewLinUp.setVisibility(View.INVISIBLE);
                tvLinDown.setTextColor(Color.parseColor("#333333"));
                tvLinUp.setTextColor(Color.parseColor("#666666"));
                break;
            case R.id.btn_location:
                Intent intent = new Intent(ReleaseChuChuangActivity.this,
                        SeleLocationActivity.class);
                intent.putExtra("lat", params.getLatitude());
                intent.putExtra("lng", params.getLongitude());
                intent.putExtra("poiname", params.getPlace());
                intent.putExtra("cityName", cityName);
                // For offline entries a "type" extra with this literal string is added, and
                // SeleLocationActivity reads it.
                if (line_type == 1) {
                    intent.putExtra("type", "不显示位置");
                }
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_release:

                // Checks run in order (media, title, description, price), and each failure hides
                // the llPop overlay.
                if (imgAdapter.getList().size() == 0) {
                    showToast("请选择图片或视频");
                    llPop.setVisibility(View.GONE);
                    return;
                }

                if (TextUtils.isEmpty(edTitle.getText().toString())) {
                    showToast("请填写标题");
                    llPop.setVisibility(View.GONE);
                    return;
                }
                if (TextUtils.isEmpty(edContent.getText().toString())) {
                    showToast("请添加详细描述");
                    llPop.setVisibility(View.GONE);
                    return;
                }
                if (TextUtils.isEmpty(edInputPrice.getText().toString())) {
                    showToast("请输入价格");
                    llPop.setVisibility(View.GONE);
                    return;
                }
                // The overlay stays visible during the upload and is hidden again by the error
                // paths.
                llPop.setVisibility(View.VISIBLE);


                // The photo upload starts on a new thread, so yasuo's first steps run off the main
                // thread. Every other releasetype takes the video path with the first adapter
                // item.
                if ( releasetype== 1) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            imageList.clear();
                            loadPhoto();
                        }
                    }).start();

                } else {
                    imageList.clear();
                    loadVideo(imgAdapter.getList().get(0).getPath());
                }
                break;
        }
    }

    /**
     * Walks the list by index. A URL starting with "http" is kept as it is, and a local file is
     * compressed by ImgManger and uploaded by LoadImgUtils.load, which fills imageList. For
     * example, [http a, local b, http c] gives size 1, then 2 after uploading b, then 3, which
     * matches the three items and sends the request.
     */
    private void yasuo(final List<String> list, final int index) {

        if (list.get(index).startsWith("http")) {
            imageList.add(list.get(index));

            if (imageList.size() == imgAdapter.getList().size()) {
                // Only the second start overload sets the "id" extra, so its absence means a new
                // entry.
                if (TextUtils.isEmpty(getIntent().getStringExtra("id"))){
                    create(1);
                }else{
                    edit(1);
                }


            } else {
                yasuo(list, index + 1);
            }
        } else {
            ImgManger.compress(this, list.get(index), new OnImgMangerListener() {
                @Override
                public void onSuccess(List<String> compressPath) {
                    LoadImgUtils.load(ReleaseChuChuangActivity.this, compressPath, imageList, 0, new LoadImgUtils.OnLoadImgLitener() {
                        @Override
                        public void onSuccess() {
                            // Depends on LoadImgUtils.load having appended the uploaded URL to
                            // imageList before this callback.
                            if (imageList.size() == imgAdapter.getList().size()) {
                                if (TextUtils.isEmpty(getIntent().getStringExtra("id"))){
                                    create(1);
                                }else{
                                    edit(1);
                                }
                            } else {
                                yasuo(list, index + 1);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // On failure the collected URLs are discarded and the overlay hidden.
                            // The recursion stops, so no request is sent.
                            imageList.clear();
                            llPop.setVisibility(View.GONE);
                        }
                    });
                }
            });
        }
    }

    private void loadPhoto() {

        // beanOrS turns the adapter beans into path strings in adapter order, so index i still
        // matches the tags of image i.
        yasuo(ListUtils.beanOrS(imgAdapter.getList()), 0);

    }


    private void loadVideo(String path) {
        // A remote path means an unchanged video from an edit session. imageList gets that path
        // plus element 1 of the "info" extra's video list.
        if (path.startsWith("http")) {
            imageList.clear();
            imageList.add(path);
            InfoActivityResult result = (InfoActivityResult) getIntent().getSerializableExtra("info");
            imageList.add(result.getData().getInfo().getImg_or_video().getVideo().get(1));
            if (TextUtils.isEmpty(getIntent().getStringExtra("id"))){
                create(2);
            }else{
                edit(2);
            }

        } else {
            // Both buffers are out-parameters filled by LoadImgUtils.loadVideo before onSuccess,
            // giving imageList as [video URL, image URL].
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer imgbuffer = new StringBuffer();
            LoadImgUtils.loadVideo(this, path, stringBuffer, imgbuffer, new LoadImgUtils.OnLoadImgLitener() {
                @Override
                public void onSuccess() {
                    imageList.clear();
                    imageList.add(stringBuffer.toString());
                    imageList.add(imgbuffer.toString());
                    if (TextUtils.isEmpty(getIntent().getStringExtra("id"))){
                        create(2);
                    }else{
                        edit(2);
                    }

                }

                @Override
                public void onError(String msg) {
                    llPop.setVisibility(View.GONE);
                    showToast(msg);
                }
            });
        }
    }

    /**
     * 上传 1 图片，2 视频，0 不附带图片或视频
     */
    private void create(int type) {

        if (call != null) return;

        params.set_t(getToken());
        // With type 0 no media map is attached. Otherwise a single map holding "img" and
        // "position", or "video", is wrapped in a one-element list.
        if (type != 0) {
            Map<String, Object> map = new HashMap<>();

            if (type == 1) {
                map.put("img", imageList);
                // The tags of every adapter bean are serialized to one JSON string of per-image
                // lists.
                map.put("position", GsonUtils.init().toJson(ListUtils.beanOrListBean(imgAdapter.getList())));
            } else if (type == 2) {
                map.put("video", imageList);
            }

            ArrayList<Object> imgs = new ArrayList<>();

            imgs.add(map);
            params.setImg_or_video(imgs);
        }

        // The text fields and type are read at send time, overriding anything restored or loaded
        // earlier.
        params.setTitle(edTitle.getText().toString());
        params.setExplain(edContent.getText().toString());
        params.setPrice(edInputPrice.getText().toString());
        params.setType(line_type + "");


        call = RetrofitManger
                .initRetrofit()
                .create(ApiReposition.class)
                .chuchuangRelease(params);

        call.enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                showToast("您提交的内容平台正在审核，请耐心等待");
                // call stays set after success, so any further release tap is ignored until the
                // screen finishes.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onThrowable(String msg) {
                llPop.setVisibility(View.GONE);
                showToast(msg);
                // Clearing call lets the user retry the release.
                call = null;
            }
        });

    }

    private void edit(int type){
        if (TextUtils.isEmpty(edTitle.getText().toString())){
            showToast("请填写标题");
            return;
        }

        if (TextUtils.isEmpty(edContent.getText().toString())){
            showToast("请添加详细描述");
            return;
        }
        if (TextUtils.isEmpty(edInputPrice.getText().toString())){
            showToast("请输入价格");
            llPop.setVisibility(View.GONE);
            return;
        }

        // An empty imageList blocks the request with a toast.
        if (imageList.size() == 0){
            showToast("至少选一张图片或一个视频");
            return;
        }

        params.set_t(getToken());

        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            map.put("img", imageList);
            map.put("position", GsonUtils.init().toJson(ListUtils.beanOrListBean(imgAdapter.getList())));
        } else if (type == 2) {
            map.put("video", imageList);
        }
        ArrayList<Object> objects = new ArrayList<>();
        objects.add(map);
        params.setImg_or_video(objects);
        params.setTitle(edTitle.getText().toString());
        params.setExplain(edContent.getText().toString());
        params.setPrice(edInputPrice.getText().toString());
        params.setType(line_type + "");

        // Sends the same params shape to the edit endpoint. params carries the id copied in
        // initEdit.
        RetrofitManger
                .initRetrofit()
                .create(ApiReposition.class)
                .chuchuangEdit(params)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        showToast("修改成功");
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onThrowable(String msg) {
                        llPop.setVisibility(View.GONE);
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 1 is used. The city code goes into params and the
        // name into cityName.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            params.setLatitude(data.getStringExtra("lat"));
            params.setLongitude(data.getStringExtra("lng"));
            tvLocaiton.setText(data.getStringExtra("poiname"));
            params.setPlace(data.getStringExtra("poiname"));
            params.setCity(data.getStringExtra("cityCode"));
            cityName = data.getStringExtra("cityName");
        }
    }

    public static void start(Context context) {
        // The context is cast to Activity to check isFinishing, so callers must pass an Activity.
        if (context == null) return;
        if (((Activity) context).isFinishing()) return;
        Intent intent = new Intent(context, ReleaseChuChuangActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start(Context context,InfoActivityResult result) {
        if (context == null) return;
        if (((Activity) context).isFinishing()) return;
        Intent intent = new Intent(context, ReleaseChuChuangActivity.class);
        Bundle bundle=new Bundle();
        // "info" marks edit mode for initEdit, loadVideo and onDestroy, while the "id" extra picks
        // edit over create when sending.
        bundle.putSerializable("info",result);
        intent.putExtras(bundle);
        intent.putExtra("id",result.getData().getInfo().getId());

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A new showcase is saved as a draft on every destroy, including back presses, unless a
        // successful submit cleared isSave. An edit session, whose media are already uploaded,
        // saves none.
        if (isSave && getIntent().getSerializableExtra("info") == null) {
            saveCaoGao();
        }
    }

    private void saveCaoGao() {
        // Media is stored only when releasetype is set and the adapter holds items: photos as
        // paths plus tag positions, a video as paths. The text fields and type are always stored.
        if (releasetype != 0) {
            List<EditPhoneBean> list = imgAdapter.getList();
            if (list != null && list.size() != 0) {
                if (releasetype == 1) {
                    params.setImg(ListUtils.beanOrS(list));
                    params.setPosition(ListUtils.beanOrListBean(list));
                } else if (releasetype == 2) {
                    params.setVideo(ListUtils.beanOrS(list));
                }
            }
        }
        params.setTitle(edTitle.getText().toString());
        params.setExplain(edContent.getText().toString());
        params.setPrice(edInputPrice.getText().toString());
        params.setType(line_type + "");
        // The whole params object, the last location included, is stored as JSON under the key
        // getCaoGao reads on the next fresh open.
        Remember.putString("caogao_chuchuang", GsonUtils.init().toJson(params));
    }
}
