/*
 * Lets the user compose or edit an entry made of a title, a description, an optional topic,
 * activity and location, and either tagged images or one video, then uploads the media and posts a
 * create or edit request. initViews fills the shared params object from intent extras, then from
 * an entry passed for editing or from JSON stored under the Remember key caogao_shouzhang, and
 * then starts a location lookup. The release click checks the input, shows a loading overlay and
 * uploads the images one by one through yasuo, or the video through loadVideo, before calling
 * create or edit. A successful request posts message 1 to the handler, which clears the stored
 * JSON and finishes. Any other exit saves the current state as JSON in onDestroy. The fields type,
 * imageList and bean steer every step of this path.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.EditPhoneBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.event.LocationEvent;
import com.obveren.ifsir.domain.params.HandaccountcreateParams;
import com.obveren.ifsir.domain.params.ImageTagParams;
import com.obveren.ifsir.domain.result.HandaccountinfoResult;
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
import com.obveren.ifsir.views.activitys.release.RelationActivity;
import com.obveren.ifsir.views.activitys.release.ReleaseAdapter;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ReleaseShouzhangActivity extends PhotoVideoSelectBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.ll_pop)
    RelativeLayout llPop;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Holds the selected media items. Their count decides when the upload is complete, and their
     * paths and tags are what gets sent or saved.
     */
    private ReleaseAdapter imgAdapter;
    /**
     * Stays non-null while a create request is pending or after it has succeeded, so create
     * ignores further calls. A failure sets it back to null so the user can release again.
     */
    private Call<BaseResult> call;
    /**
     * 0 means no media, 1 means images and 2 means video. It picks the upload path, the way media
     * is packed into the request, and what saveCaoGao stores.
     */
    private int type = 0;
    /**
     * Collects server-side paths during upload. In the image path its size is compared with the
     * adapter's item count to detect completion.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Request body built up step by step from intent extras, the edited entry, the stored JSON,
     * the location and the pickers. It is serialized to Remember on exit.
     */
    private HandaccountcreateParams params;
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 1 means a submission succeeded. Clearing isSave stops onDestroy from writing
            // the state back after the stored JSON has been removed.
            if (msg.what == 1){
                isSave = false;
                Remember.remove("caogao_shouzhang");
                finish();
            }
        }
    };
    /**
     * The entry being edited. While it is null every submission goes to create instead of edit.
     */
    private HandaccountinfoResult.DataBean.InfoBean bean;
    /**
     * Only kept so it can be passed back into the location picker.
     */
    private String cityName;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_releaseshouzhang;
    }
    /**
     * Stays true until a submission succeeds. onDestroy saves the state only while it is true.
     */
    private boolean isSave = true;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Checked first so the activity is never registered twice. onLocation needs the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // The animation runs on the overlay image from the start. The overlay itself only becomes
        // visible on release.
        ivLoading.setImageResource(R.drawable.progress_drawable_white);
        ((AnimationDrawable) ivLoading.getDrawable()).start();
        toolbarTitle.setText("发布手帐");
        params = new HandaccountcreateParams();
        String topic_id = getIntent().getStringExtra("topic_id");
        String topic_title = getIntent().getStringExtra("topic_title");
        // The topic title decides both the label and whether the id is copied into params.
        if (!TextUtils.isEmpty(topic_title)){
            tvTopic.setText(topic_title + "  ");
            params.setTopic_id(topic_id);
        }
        // The adapter must exist before the intent media, the edited entry or the stored JSON add
        // items to it.
        initImgAdapter();
        // -1 means no media was passed in. The field is only updated when a value was supplied.
        int passedType = getIntent().getIntExtra("type", -1);
        List<EditPhoneBean> list = (List<EditPhoneBean>) getIntent().getSerializableExtra("list");
        if (passedType != -1){
            String activityId = getIntent().getStringExtra("activityId");
            String activityTitle = getIntent().getStringExtra("activityTitle");

            params.setActivity_id(activityId);
            params.setActivity_title(activityTitle);
            tvActivity.setText(activityTitle + "  ");
            this.type = passedType;
            // Type 1 adds the list in image mode (0). Any other supplied type adds the whole list
            // in video mode (1).
            if (this.type == 1){
                imgAdapter.clear();
                imgAdapter.addData(list, 0);
            }else {
                imgAdapter.clear();
                imgAdapter.addData(list, 1);
            }
        }
        // The edited entry or stored JSON is applied after the intent extras. The location lookup
        // starts last, and its success later overwrites city, place and coordinates, including any
        // loaded ones.
        getEditInfo();
        setLocation();
    }
    /**
     * Rebuilds the screen from JSON stored under caogao_shouzhang. It replaces the params object
     * entirely, so values set earlier on the old params from intent extras are discarded.
     */
    private void getCaoGao() {
        String json = Remember.getString("caogao_shouzhang", "");
        if (!TextUtils.isEmpty(json)){
            HandaccountcreateParams params = GsonUtils.init().fromJson(json, HandaccountcreateParams.class);
            if (params != null){
                this.params = params;
                if (!TextUtils.isEmpty(this.params.getTitle())){
                    edTitle.setText(this.params.getTitle());
                }
                tvLocation.setText(this.params.getPlace() + "  ");
                if (!TextUtils.isEmpty(this.params.getExplain())){
                    edContent.setText(this.params.getExplain());
                }
                if (!TextUtils.isEmpty(this.params.getActivity_title())){
                    tvActivity.setText(this.params.getActivity_title() + "  ");
                }
                if (!TextUtils.isEmpty(this.params.getTopic_title())){
                    tvTopic.setText(this.params.getTopic_title() + "  ");
                }
                // Any exception while rebuilding the media, for example a missing or shorter tag
                // list, is swallowed. The text fields restored above stay in place.
                try{
                    List<String> imgs = this.params.getImg();
                    if (imgs != null && imgs.size() != 0){
                        // Each path becomes an adapter item, and that item's position list gets
                        // one PositionBean per stored tag. For example, an image with two tags
                        // gets two PositionBeans carrying their names and x/y values.
                        List<EditPhoneBean> imgList = ListUtils.sOrbean(imgs);
                        // Tag lists line up with images by index: tagLists.get(i) holds the tags
                        // for image i.
                        List<List<ImageTagParams>> tagLists = this.params.getPosition();
                        for (int i = 0; i < imgList.size(); i++) {
                            EditPhoneBean editPhoneBean = imgList.get(i);
                            List<EditPhoneBean.PositionBean> positionListBean = editPhoneBean.getPositionlist();
                            List<ImageTagParams> imgParams = tagLists.get(i);
                            for (int j = 0; j < imgParams.size(); j++) {
                                ImageTagParams imageTagParams = imgParams.get(j);
                                EditPhoneBean.PositionBean positionBean = new EditPhoneBean.PositionBean();
                                positionBean.setTagName(imageTagParams.getTagName());
                                positionBean.setX(imageTagParams.getTagX());
                                positionBean.setY(imageTagParams.getTagY());
                                positionListBean.add(positionBean);
                            }
                            editPhoneBean.setPositionlist(positionListBean);
                            imgList.set(i, editPhoneBean);
                        }
                        imgAdapter.addData(imgList);
                        type = 1;
                    }
                    List<String> video = this.params.getVideo();
                    // The first stored video path becomes the adapter's video path, and all stored
                    // paths are also added as items in video mode.
                    if (video != null && video.size() != 0){
                        type = 2;
                        imgAdapter.addVideoPatrh(video.get(0));
                        List<EditPhoneBean> videos = ListUtils.sOrbean(video);
                        imgAdapter.addData(videos, 1);
                    }
                }catch (Exception e){}
            }
        }

    }

    /**
     * A bean extra, supplied by start(context, bean), selects edit mode. Without it the stored
     * JSON is restored instead.
     */
    private void getEditInfo() {
        bean = (HandaccountinfoResult.DataBean.InfoBean) getIntent().getSerializableExtra("bean");
        if (bean == null){
            getCaoGao();
        }else {
            params.setActivity_id(bean.getActivity_id());
            params.setTopic_id(bean.getTopic_id());
            params.set_t(getToken());
            params.setCity(bean.getCity());
            params.setId(bean.getId());
            params.setLatitude(bean.getLatitude());
            params.setLongitude(bean.getLongitude());
            params.setPlace(bean.getPlace());

            String explain = bean.getExplain();
            params.setExplain(explain);
            String title = bean.getTitle();
            params.setTitle(title);
            if (!TextUtils.isEmpty(title)){
                edTitle.setText(title);
            }
            tvLocation.setText(bean.getPlace() + "  ");
            if (!TextUtils.isEmpty(explain)){
                edContent.setText(explain);
            }
            if (!TextUtils.isEmpty(bean.getActivity_title())){
                tvActivity.setText(bean.getActivity_title() + "  ");
            }
            if (!TextUtils.isEmpty(bean.getTopic_title())){
                tvTopic.setText(bean.getTopic_title() + "  ");
            }
            try{
                List<String> imgs = bean.getImg_or_video().getImg();
                if (imgs != null && imgs.size() != 0){
                    List<EditPhoneBean> imgList = ListUtils.sOrbean(imgs);
                    // Builds one tag list per image from the entry's position data, indexed like
                    // imgs.
                    List<List<ImageTagParams>> tagLists = ListUtils.sToList(bean.getImg_or_video().getPosition(), imgs);
                    for (int i = 0; i < imgList.size(); i++) {
                        EditPhoneBean editPhoneBean = imgList.get(i);
                        List<EditPhoneBean.PositionBean> positionListBean = editPhoneBean.getPositionlist();
                        List<ImageTagParams> imgParams = tagLists.get(i);
                        for (int j = 0; j < imgParams.size(); j++) {
                            ImageTagParams imageTagParams = imgParams.get(j);
                            EditPhoneBean.PositionBean positionBean = new EditPhoneBean.PositionBean();
                            positionBean.setTagName(imageTagParams.getTagName());
                            positionBean.setX(imageTagParams.getTagX());
                            positionBean.setY(imageTagParams.getTagY());
                            positionListBean.add(positionBean);
                        }
                        editPhoneBean.setPositionlist(positionListBean);
                        imgList.set(i, editPhoneBean);
                    }
                    imgAdapter.addData(imgList);
                    type = 1;
                }
                List<String> video = bean.getImg_or_video().getVideo();
                // The server list carries the video at index 1. For example, [a, b] sets the video
                // path to b and leaves [a] in the grid, the same order loadVideo sends back. The
                // copy keeps the bean's own list untouched.
                if (video != null && video.size() != 0){
                        List<String> paths = new ArrayList<>();
                        paths.addAll(video);
                        String netWorkVideo = paths.get(1);
                        paths.remove(1);
                        type = 2;
                        imgAdapter.addVideoPatrh(netWorkVideo);
                        List<EditPhoneBean> videos = ListUtils.sOrbean(paths);
                        imgAdapter.addData(videos, 1);
                }
            }catch (Exception e){}
        }
    }

    private void initImgAdapter() {
        imgAdapter = new ReleaseAdapter(this);
        // A three-column grid with vertical scrolling turned off.
        myRecyclerView.setLayoutManager(new GridLayoutManager(this,3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        myRecyclerView.setAdapter(imgAdapter);
        imgAdapter.setOnClickListener(new OnReleaseImgClickListener() {
            @Override
            public void onClick() {
                // Passes the current item count to the base class's media picker.
                onSelect(imgAdapter.getList().size());
            }

            @Override
            public void onDelete(int position) {
                remove(position);
                // An emptied grid resets type to 0, so neither saving nor create carries media.
                if (imgAdapter.getItemCount() == 0){
                    type = 0;
                }
            }
        });
    }

    /**
     * Each call creates a new LocationUtils. onPrepar shows interim text, and onSuccess fills the
     * location fields of params and cityName.
     */
    private void setLocation(){
        new  LocationUtils(this).setListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onPrepar(String des) {
                tvLocation.setText(des);
            }

            @Override
            public void onSuccess(LatLonBean latLonBean) {
                params.setCity(latLonBean.getCityCode());
                params.setPlace(latLonBean.getPlace());
                params.setLongitude(latLonBean.getLon());
                params.setLatitude(latLonBean.getLat());
                tvLocation.setText(latLonBean.getPlace() + "  ");
                cityName = latLonBean.getCityName();
            }

        }).startLocation();
    }

    /**
     * A LocationEvent received through EventBus starts another lookup.
     */
    @Subscribe
    public void onLocation(LocationEvent locationEvent) {
        setLocation();
    }


    @Override
    public void onSelectResult(List<EditPhoneBean> paths, boolean isImage, boolean isFit) {
        commpress(paths, isImage, isFit);
    }
    /**
     * When isFit is set the grid is cleared first, so the selection replaces items instead of
     * being appended. The latest selection's kind decides type and the adapter mode.
     */
    private void commpress(List<EditPhoneBean> paths, boolean isImage, boolean isFit) {
        if (isFit){
            imgAdapter.clear();
        }

        if (isImage){
                type = 1;
                imgAdapter.addData(paths, 0);
        }else {
            type = 2;
            imgAdapter.addData(paths, 1);
        }
    }

    /**
     * Handles one path per recursive step, starting at index size. Remote paths are added
     * directly, and local ones are compressed and then uploaded by LoadImgUtils.load, which fills
     * imageList. The chain ends when imageList's size equals the adapter's count, then calls
     * create(1) or edit. For example, with three items where only item 0 is remote, imageList
     * grows to 1, 2 and 3, and then create(1) runs. An upload error clears imageList, hides the
     * overlay and stops the chain.
     */
    private void yasuo(List<String> list, int size){
        if (list.get(size).startsWith("http")){
            imageList.add(list.get(size));
            if (imageList.size() == imgAdapter.getList().size()){
                if (bean == null){
                    create(1);
                }else {
                    edit();
                }
            }else {
                yasuo(list, size + 1);
            }
        }else {
            ImgManger.compress(this, list.get(size), new OnImgMangerListener() {
                @Override
                public void onSuccess(List<String> compressList) {
                    LoadImgUtils.load(ReleaseShouzhangActivity.this, compressList, imageList, 0, new LoadImgUtils.OnLoadImgLitener() {
                        @Override
                        public void onSuccess() {
                            if (imageList.size() == imgAdapter.getList().size()){
                                if (bean == null){
                                    create(1);
                                }else {
                                    edit();
                                }
                            }else {
                                yasuo(list, size + 1);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            imageList.clear();
                            llPop.setVisibility(View.GONE);
                        }
                    });
                }
            });
        }
    }




    /**
     * 加载图片
     */
    private void loadPhoto() {
        // Paths come out in adapter order, so the uploaded imageList lines up with the tag lists
        // that create builds from the same adapter list.
        yasuo(ListUtils.beanOrS(imgAdapter.getList()), 0);
    }

    /**
     * imageList ends up as [grid path, video path], both as server values. Already-remote paths
     * are sent as they are; local ones are uploaded first. As in the image path, create or edit
     * is chosen by bean.
     */
    private void loadVideo(String onePath) {
        // A remote path needs no upload, so imageList becomes [grid path, adapter video path].
        if (onePath.startsWith("http")){
            imageList.clear();
            imageList.add(onePath);
            imageList.add(imgAdapter.getVideopath());
            if (bean == null){
                create(2);
            }else {
                edit();
            }
        }else {
            // LoadImgUtils.loadVideo fills both buffers. They are read only in onSuccess, buffer
            // first and then imgbuffer.
            StringBuffer buffer = new StringBuffer();
            StringBuffer imgbuffer = new StringBuffer();
            LoadImgUtils.loadVideo(this, onePath, buffer, imgbuffer, new LoadImgUtils.OnLoadImgLitener() {
                @Override
                public void onSuccess() {
                    imageList.clear();
                    imageList.add(buffer.toString());
                    imageList.add(imgbuffer.toString());
                    if (bean == null){
                        create(2);
                    }else {
                        edit();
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
     * The parameter shadows the field. Type 1 packs the image paths plus a JSON string of
     * per-image tags, type 2 packs the video list, and 0 leaves img_or_video as it was.
     */
    private void create(int type){
        if (call != null) return ;
        params.set_t(getToken());
        if (type != 0){
            Map<String, Object> map = new HashMap<>();
            switch (type){
                case 1:
                    map.put("img", imageList);
                    List<List<ImageTagParams>> list = ListUtils.beanOrListBean(imgAdapter.getList());
                    map.put("position", GsonUtils.init().toJson(list));
                    break;
              case 2:
                    map.put("video", imageList);
                    break;
            }
            // img_or_video is sent as a one-element list holding the media map.
            List<Object> objects = new ArrayList<>();
            objects.add(map);
            params.setImg_or_video(objects);
        }
        // Title and description are read when the request is sent, so the latest edits are
        // included.
        params.setTitle(edTitle.getText().toString());
        params.setExplain(edContent.getText().toString());
        call = RetrofitManger.initRetrofit().create(ApiReposition.class).handaccountcreate(params);
        call.enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                showToast("您提交的内容平台正在审核，请耐心等待");
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onThrowable(String errorMsg) {
                showToast(errorMsg);
                llPop.setVisibility(View.GONE);
                // Clearing the pending call lets the release button retry.
                call = null;
            }
        });

    }

    /**
     * Sends the edited entry using the same media packaging as create. Failures hide the loading
     * overlay.
     */
    private void edit(){
        // Reads the type field, because edit has no parameter for it. Unlike create it has no
        // pending-call guard.
        if (type != 0){
            Map<String, Object> map = new HashMap<>();
            switch (type){
                case 1:
                    map.put("img", imageList);
                    List<List<ImageTagParams>> list = ListUtils.beanOrListBean(imgAdapter.getList());
                    map.put("position", GsonUtils.init().toJson(list));
                    break;
                case 2:
                    map.put("video", imageList);
                    break;
            }
            List<Object> objects = new ArrayList<>();
            objects.add(map);
            params.setImg_or_video(objects);
        }
        params.setTitle(edTitle.getText().toString());
        params.setExplain(edContent.getText().toString());
       RetrofitManger.initRetrofit().create(ApiReposition.class).handaccountedit(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                showToast("修改成功");
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onThrowable(String errorMsg) {
                showToast(errorMsg);
                llPop.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Request codes match onViewClicked: 1 is the location picker, 2 the activity picker and 3 the
     * topic picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1){
            if (resultCode == RESULT_OK){
                params.setLatitude(data.getStringExtra("lat"));
                params.setLongitude(data.getStringExtra("lng"));
                tvLocation.setText(data.getStringExtra("poiname") + "  ");
                params.setPlace(data.getStringExtra("poiname"));
                params.setCity(data.getStringExtra("cityCode"));
                cityName = data.getStringExtra("cityName");
            }
        }else if (requestCode == 2){
            if (resultCode == RESULT_OK){
                String activityTitle = data.getStringExtra("activityTitle");
                String activityId = data.getStringExtra("activityId");
                if (!TextUtils.isEmpty(activityTitle)){
                    // The activity picker can also return media. Type 1 replaces the grid with
                    // images. Otherwise, for a list [p0, p1], p1 becomes the video path and [p0]
                    // is added in video mode.
                    int resultType = data.getIntExtra("type", -1);
                    List<EditPhoneBean> list = (List<EditPhoneBean>) data.getSerializableExtra("list");
                    if (resultType != -1){
                        this.type = resultType;
                        if (this.type == 1){
                            imgAdapter.clear();
                            imgAdapter.addData(list, 0);
                        }else {
                            imgAdapter.clear();
                            if (list.size() > 1){
                                imgAdapter.addVideoPatrh(list.get(1).getPath());
                                list.remove(1);
                            }
                            imgAdapter.addData(list, 1);
                        }

                    }
                    params.setActivity_id(activityId);
                    params.setActivity_title(activityTitle);
                    tvActivity.setText(activityTitle + "  ");
                }else {
                    // An empty activity title clears the activity from params and from the label.
                    params.setActivity_id("");
                    params.setActivity_title("");
                    tvActivity.setText("");
                }
            }
        }else if (requestCode == 3){
            if (resultCode == RESULT_OK){
                String title = data.getStringExtra("title");
                params.setTopic_id(data.getStringExtra("id"));
                params.setTopic_title(title);
                tvTopic.setText(title + "  ");
            }
        }
    }

    @Override
    public void initVariables() {}

    @OnClick({R.id.back, R.id.btn_activity, R.id.btn_topic, R.id.btn_location, R.id.btn_release, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_activity:
               startActivityForResult(RelationActivity.start(this), 2);
                break;
            case R.id.btn_topic:
                startActivityForResult(TopicActivity.start(this), 3);
                break;
            case R.id.btn_location:
                Intent intent = new Intent(this, SeleLocationActivity.class);
                intent.putExtra("lat", params.getLatitude());
                intent.putExtra("lng", params.getLongitude());
                intent.putExtra("poiname", params.getPlace());
                intent.putExtra("cityName", cityName);
                intent.putExtra("type", "不显示位置");
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_release:
                // Checks run in order: media, then title, then description. Only after all three
                // pass is the overlay shown.
                if (imgAdapter.getList().size() == 0){
                    showToast("请选择图片或视频");
                    return;
                }
                if (TextUtils.isEmpty(edTitle.getText().toString().trim())){
                    showToast("请填写标题");
                    return;
                }
                if (TextUtils.isEmpty(edContent.getText().toString().trim())){
                    showToast("请填写详细描述");
                    return;
                }
                llPop.setVisibility(View.VISIBLE);
                if (type == 1){
                    // Image uploads and the recursive yasuo chain, including the final create or
                    // edit call, start on a new thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            imageList.clear();
                            loadPhoto();
                        }
                    }).start();
                }else {
                    imageList.clear();
                    // The first grid item is paired with the adapter's video path inside
                    // loadVideo.
                    loadVideo(imgAdapter.getList().get(0).getPath());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The state is saved unless the handler cleared isSave after a successful submission.
        if (isSave){
            saveCaoGao();
        }
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReleaseShouzhangActivity.class));
    }

    /**
     * Removes the stored JSON first, so getCaoGao finds nothing and the media passed in stays the
     * only content.
     */
    public static void start(Context context, List<EditPhoneBean> list, int type, String activityId, String activityTitle) {
        Remember.remove("caogao_shouzhang");
        Intent intent = new Intent(context, ReleaseShouzhangActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        intent.putExtras(bundle);
        intent.putExtra("type", type);
        intent.putExtra("activityId", activityId);
        intent.putExtra("activityTitle", activityTitle);
        context.startActivity(intent);
    }

    public static void start(Context context, String id, String topicTitle) {
        Intent intent = new Intent(context, ReleaseShouzhangActivity.class);
        intent.putExtra("topic_id", id);
        intent.putExtra("topic_title", topicTitle);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode for the given entry.
     */
    public static void start(Context context, HandaccountinfoResult.DataBean.InfoBean bean) {
        Intent intent = new Intent(context, ReleaseShouzhangActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Clears img, position and video first so media from the previous state are not kept. Type 0
     * or an empty grid therefore saves no media. position is saved next to img so getCaoGao can
     * pair tags with images by index.
     */
    private void saveCaoGao(){
        params.setImg(null);
        params.setPosition(null);
        params.setVideo(null);
        if (type != 0){
            List<EditPhoneBean> list = imgAdapter.getList();
            if (list != null && list.size() != 0){
                switch (type){
                    case 1:
                        params.setImg(ListUtils.beanOrS(list));
                        params.setPosition(ListUtils.beanOrListBean(list));
                        break;
                    case 2:
                        params.setVideo(ListUtils.beanOrS(list));
                        break;
                }
            }
        }
        params.setTitle(edTitle.getText().toString());
        params.setExplain(edContent.getText().toString());
        Remember.putString("caogao_shouzhang", GsonUtils.init().toJson(params));
    }
}
