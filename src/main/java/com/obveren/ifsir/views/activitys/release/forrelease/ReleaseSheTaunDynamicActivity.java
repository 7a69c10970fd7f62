/*
 * Lets the user write a post with text plus either images or a single video, link it to a
 * community group, and attach a location, then submits it through ApiReposition.createDynamics.
 * Setup runs in three steps: initVariables creates the shared request params, initViews binds the
 * views and reads any group id or preset media from the intent, and initLocation fills in a place.
 * When the release button is tapped, the code checks that a group is linked and then branches on
 * ImageType. Media is uploaded first through LoadImgUtils, which fills urllist, and the success
 * callback then calls release(), which builds the content list and sends the request. The call
 * field blocks a second request while one is pending or has succeeded.
 */
package com.obveren.ifsir.views.activitys.release.forrelease;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.EditPhoneBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.bean.SharEvent;
import com.obveren.ifsir.domain.event.RefashShequEvent;
import com.obveren.ifsir.domain.params.CreateDynamicsParams;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.utils.LoadImgUtils;
import com.obveren.ifsir.utils.zxing.LocationUtils;
import com.obveren.ifsir.views.activitys.SeleLocationActivity;
import com.obveren.ifsir.views.activitys.release.OnReleaseImgClickListener;
import com.obveren.ifsir.views.activitys.release.PhotoVideoSelectBaseActivitys;
import com.obveren.ifsir.views.activitys.release.ReleaseAdapter;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * 发布动态
 */
public class ReleaseSheTaunDynamicActivity extends PhotoVideoSelectBaseActivitys {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_guanlianshetuan)
    TextView tvGuanlianshetuan;
    @BindView(R.id.tv_locaiton)
    TextView tvLocaiton;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.ll_pop)
    RelativeLayout llPop;
    @BindView(R.id.btn_guanlianshetuan)
    LinearLayout btn_guanlianshetuan;

    private ReleaseAdapter imgAdapter;

    private CreateDynamicsParams params;
    private Call<BaseResult> call;
    /**
     * Decides which upload path the release button takes and which content key release() uses. It
     * is set from the intent type, changed by onSelectResult, and reset to 0 by onDelete when the
     * adapter becomes empty.
     */
    private int ImageType = 0;  //0是文字 1是图片 2是视频
    private String cityName = "";


    private int releaseType;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_release_shetuan_dynamic;
    }

    /**
     * Opens the screen for a fixed group: initViews hides the group picker and stores this id as
     * cid, so the release check passes without the user choosing a group.
     */
    public static void start(Context mContext, String id) {
        Intent intent = new Intent(mContext, ReleaseSheTaunDynamicActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /**
     * Passes preselected media in a bundle. The cast requires the concrete list to be
     * Serializable, otherwise it throws ClassCastException. A type of 1 loads the items as images;
     * any other value loads them into the video slot.
     */
    public static void start(Context mContext, List<EditPhoneBean> list, int type) {
        Intent intent = new Intent(mContext, ReleaseSheTaunDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        intent.putExtra("type", type);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void initVariables() {

        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .fullScreen(false)
                .init();

        // Params must exist before initViews runs, because initViews may write cid into them. The
        // token is set once here and goes with every create request.
        releaseType = getIntent().getIntExtra("releaseType", -1);
        params = new CreateDynamicsParams();
        params.set_t(getToken());

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("发布动态");
        String id = getIntent().getStringExtra("id");
        // A missing or empty id leaves the group picker visible, and release is then refused until
        // onActivityResult sets cid.
        if (TextUtils.isEmpty(id)){
            btn_guanlianshetuan.setVisibility(View.VISIBLE);
        }else{
            btn_guanlianshetuan.setVisibility(View.GONE);
            params.setCid(id);
        }

        ivLoading.setImageResource(R.drawable.progress_drawable_white);
        //开启动画
        ((AnimationDrawable) ivLoading.getDrawable()).start();
        initImgAdapter();
        initLocation();

        List<EditPhoneBean> list = (List<EditPhoneBean>) getIntent().getSerializableExtra("list");
        int type = getIntent().getIntExtra("type", -1);
        // A type of -1 means no preset media was passed. The adapter is cleared first so the
        // preset list replaces its contents instead of adding to them. ImageType 1 maps to adapter
        // kind 0 (images); every other value, including 0, maps to kind 1.
        if (type != -1){
            ImageType = type;
            if (ImageType == 1) {
                imgAdapter.clear();
                imgAdapter.addData(list, 0);
            } else {
                imgAdapter.clear();
                imgAdapter.addData(list, 1);
            }
        }


    }

    @Override
    public void onSelectResult(List<String> pathList, boolean isImg) {
        if (isImg) {
            ImageType = 1;
            imgAdapter.addData(ListUtils.sOrbean(pathList), 0);
        } else {
            ImageType = 2;
            imgAdapter.addData(ListUtils.sOrbean(pathList), 1);
        }
    }

    /**
     * onPrepar puts the error text into the location label. onSuccess copies the place and
     * coordinates into params and keeps cityName, which is later handed to the location picker.
     */
    private void initLocation() {
        new LocationUtils(this).setListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onPrepar(String error) {
                tvLocaiton.setText(error);
            }

            @Override
            public void onSuccess(LatLonBean bean) {
                params.setPlace(bean.getPlace());
                params.setLongitude(bean.getLon());
                params.setLatitude(bean.getLat());
                tvLocaiton.setText(bean.getPlace());
                cityName = bean.getCityName();
            }
        }).startLocation();
    }

    private void initImgAdapter() {
        imgAdapter = new ReleaseAdapter(this, false);

        // Lays the thumbnails out in a 3-column grid with vertical scrolling switched off, so the
        // grid does not scroll on its own.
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
                onSelect();
            }

            @Override
            public void onDelete(int position) {
                // Removal goes through the base class; once nothing is left, the post falls back
                // to text only.
                remove(position);
                if (imgAdapter.getItemCount() == 0) {
                    ImageType = 0;
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_location, R.id.tv_release, R.id.btn_guanlianshetuan,R.id.ll_pop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_location:
                // Sends the current coordinates, place and city so the picker can open on them.
                // Request code 1 is handled in onActivityResult.
                Intent intent = new Intent(ReleaseSheTaunDynamicActivity.this, SeleLocationActivity.class);
                intent.putExtra("lat", params.getLatitude());
                intent.putExtra("lng", params.getLongitude());
                intent.putExtra("poiname", params.getPlace());
                intent.putExtra("cityName", cityName);
                intent.putExtra("type", "不显示位置");
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_guanlianshetuan:
                startActivityForResult(SelectSheTuanActivity.start(this), 2);
                break;
            case R.id.tv_release:
                // A group is required before anything is uploaded, so no media is sent for a post
                // that would be refused.
                if (TextUtils.isEmpty(params.getCid())){
                    showToast("请关联社团");
                    return;
                }
                //0是文字 1是图片 2是视频
                if (ImageType == 0) {
                    release();
                } else if (ImageType == 1) {
                    loadImg();
                } else {
                    loadVideo();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 replaces the coordinates, place and city. Code 2 replaces cid and the shown group
        // name. An is_join value other than "1" only shows a notice, and the selection is still
        // accepted.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            params.setLatitude(data.getStringExtra("lat"));
            params.setLongitude(data.getStringExtra("lng"));
            tvLocaiton.setText(data.getStringExtra("poiname"));
            params.setPlace(data.getStringExtra("poiname"));
            cityName = data.getStringExtra("cityName");
        }else if (requestCode == 2 && resultCode == RESULT_OK){
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            String is_join = data.getStringExtra("is_join");
            if (!"1".equals(is_join)){
                showToast("选择未加入的社团，发布动态后自动加入哦");
            }
            params.setCid(id);
            tvGuanlianshetuan.setText(name);
        }
    }

    /**
     * Holds the uploaded URLs and is put by reference into the content map in release(). Each
     * upload path clears it first so that a retry does not duplicate entries.
     */
    private List<String> urllist = new ArrayList<>();

    /**
     * Converts the adapter beans back to paths. LoadImgUtils.load, starting at index 0, appends
     * uploaded URLs into urllist and reports once through the listener. An error hides the overlay
     * and leaves call unset, so the user can tap release again.
     */
    private void loadImg() {
        urllist.clear();
        llPop.setVisibility(View.VISIBLE);
        LoadImgUtils.load(this, ListUtils.beanOrS(imgAdapter.getList()), urllist, 0, new LoadImgUtils.OnLoadImgLitener() {
            @Override
            public void onSuccess() {
                release();
            }

            @Override
            public void onError(String error) {
                llPop.setVisibility(View.GONE);
                showToast(error);
            }
        });
    }

    /**
     * Uploads only the first adapter item. The two buffers receive the video URL and the cover
     * image URL, and on success they are appended in that order, so the video entry becomes
     * [videoUrl, coverUrl].
     */
    private void loadVideo(){
        urllist.clear();
        llPop.setVisibility(View.VISIBLE);
        StringBuffer buffer = new StringBuffer();
        StringBuffer imagbuffer = new StringBuffer();
        LoadImgUtils.loadVideo(this, imgAdapter.getList().get(0).getPath(), buffer, imagbuffer, new LoadImgUtils.OnLoadImgLitener() {
            @Override
            public void onSuccess() {
                urllist.add(buffer.toString());
                urllist.add(imagbuffer.toString());
                release();
            }

            @Override
            public void onError(String error) {
                llPop.setVisibility(View.GONE);
                showToast(error);
            }
        });
    }

    /**
     * Returns at once if a request is pending or has already succeeded. Emptiness is checked on
     * the trimmed text, but the untrimmed text is sent. For example, the text "hi" with two
     * uploaded images gives [{text:[hi]}, {img:[u1, u2]}], while ImageType 0 sends only the text
     * map.
     */
    private void release() {
        if (call != null) return;
        ArrayList<Object> objects = new ArrayList<>();
        if (!TextUtils.isEmpty(edContent.getText().toString().trim())) {
            HashMap<String, List<String>> map = new HashMap<>();
            List<String> list = new ArrayList<>();
            list.add(edContent.getText().toString());
            map.put("text", list);
            objects.add(map);
        }
        //0是文字 1是图片 2是视频
        if (ImageType == 1) {
            HashMap<String, List<String>> map = new HashMap<>();
            map.put("img", urllist);
            objects.add(map);
        } else if (ImageType == 2) {
            HashMap<String, List<String>> map = new HashMap<>();
            map.put("video", urllist);
            objects.add(map);
        }
        params.setContent(objects);

        call = RetrofitManger.initRetrofit().create(ApiReposition.class).createDynamics(params);
        call.enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                showToast("您提交的内容平台正在审核，请耐心等待");
                EventBus.getDefault().post(new RefashShequEvent(ReleaseSheTaunDynamicActivity.this));
                EventBus.getDefault().post(new SharEvent());
                finish();
            }

            @Override
            public void onThrowable(String error) {
                llPop.setVisibility(View.GONE);
                // Clearing call re-enables release after a failure.
                call = null;
                showToast(error);
            }
        });
    }


}
