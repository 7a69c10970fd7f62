/*
 * Lets the user compose a post of text plus either picked images or one video, upload the media
 * and submit it through createDynamics. The field type holds the draft's state: 0 for text only, 1
 * for images, 2 for video. commpress sets it when media are picked, and onDelete resets it to 0
 * once the adapter is empty. The release button runs release directly, or first uploads through
 * loadImg or loadVideo, which prepare urllist and call release on success. params gathers the
 * token, the place from LocationUtils or SeleLocationActivity, and finally the content blocks,
 * while call stops a second request from going out while one is pending or has succeeded.
 */
package com.obveren.ifsir.views.activitys.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.EditPhoneBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.bean.SharEvent;
import com.obveren.ifsir.domain.event.LocationEvent;
import com.obveren.ifsir.domain.params.CreateDynamicsParams;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.bigimg.OnImgMangerListener;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.utils.LoadImgUtils;
import com.obveren.ifsir.utils.zxing.LocationUtils;
import com.obveren.ifsir.views.activitys.SeleLocationActivity;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ReleaseDynamicActivity extends PhotoVideoSelectBaseActivitys {

    @BindView(R.id.ed_release_content)
    EditText edReleaseContent;
    @BindView(R.id.tv_ed_count)
    TextView tvEdCount;
    @BindView(R.id.btn_location)
    TextView tvLocation;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.ll_pop)
    RelativeLayout ll_pop;
    private Call<BaseResult> call;
    private CreateDynamicsParams params;
    private int type = 0;
    private ReleaseAdapter adapter;
    private String cityName;
    private List<String> urllist = new ArrayList<>();


    /**
     * The context must be an Activity, since it is cast to one to skip launching from a finishing
     * screen; a null context returns quietly.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        Intent intent = new Intent(context, ReleaseDynamicActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_release_dynamic;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded by the same isRegistered check as the register call in initViews, so
        // LocationEvent is no longer delivered to this destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // An empty listener still makes ll_pop clickable, so while it covers the screen during an
        // upload it takes the taps instead of letting them reach the buttons underneath.
        ll_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The drawable must be an AnimationDrawable for the cast to succeed; the animation is
        // started once here, before the overlay is first shown.
        iv_loading.setImageResource(R.drawable.progress_drawable_white);
        ((AnimationDrawable) iv_loading.getDrawable()).start();
        // params is created before setLocation, because the location callback writes into it.
        params = new CreateDynamicsParams();
        params.set_t(getToken());
        setLocation();
        edReleaseContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 500; typing "hello" gives 5/500. This watcher only
                // displays the count and does not limit input.
                tvEdCount.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        adapter = new ReleaseAdapter(this,false);
        // Three columns, with vertical scrolling turned off so the grid does not scroll on its
        // own.
        myRecyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        myRecyclerView.setAdapter(adapter);
        adapter.setOnClickListener(new OnReleaseImgClickListener() {
            @Override
            public void onClick() {
                ReleaseDynamicActivity.this.onSelect();
            }

            @Override
            public void onDelete(int position) {
                // After the inherited remove, an empty adapter turns the draft back to text only,
                // so release sends no media block.
                remove(position);
                if (adapter.getItemCount() == 0) {
                    type = 0;
                }
            }
        });
    }

    private void setLocation() {
        new LocationUtils(this).setListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onPrepar(String msg) {
                tvLocation.setText(msg);
            }

            @Override
            public void onSuccess(LatLonBean bean) {
                // A location result sets place, longitude, latitude and city together, keeping
                // params, the label and cityName in step.
                params.setPlace(bean.getPlace());
                params.setLongitude(bean.getLon());
                params.setLatitude(bean.getLat());
                tvLocation.setText(bean.getPlace());
                cityName = bean.getCityName();
            }
        }).startLocation();
    }

    /**
     * Any LocationEvent on the default EventBus starts a fresh lookup, whose success overwrites
     * the place held in params.
     */
    @Subscribe
    public void onLocation(LocationEvent event) {
        setLocation();
    }

    @OnClick({R.id.btn_cancle, R.id.btn_release, R.id.btn_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                finish();
                break;
            case R.id.btn_location:
                // Passes the current coordinates, place and city so the picker can start from
                // them; request code 1 is matched in onActivityResult.
                Intent intent = new Intent(this, SeleLocationActivity.class);
                intent.putExtra("lat", params.getLatitude());
                intent.putExtra("lng", params.getLongitude());
                intent.putExtra("poiname", params.getPlace());
                intent.putExtra("cityName", cityName);
                intent.putExtra("type", "不显示位置");
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_release:
                // Picks the path by type: text-only goes straight out, while images and video are
                // uploaded first and reach release from their success callbacks.
                if (type == 0) {
                    release();
                } else if (type == 1) {
                    loadImg();
                } else {
                    loadVideo();
                }
                break;
        }
    }

    @Override
    public void onSelectResult(List<String> list, boolean isImage) {
        commpress(list, isImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick with request code 1 replaces the location; cancelling leaves the
        // detected place in params.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            params.setLatitude(data.getStringExtra("lat"));
            params.setLongitude(data.getStringExtra("lng"));
            tvLocation.setText(data.getStringExtra("poiname"));
            params.setPlace(data.getStringExtra("poiname"));
            cityName = data.getStringExtra("cityName");
        }
    }

    /**
     * type changes at once, while the image list is replaced only when compression reports
     * success; each new selection clears the previous items rather than adding to them.
     */
    private void commpress(List<String> list, boolean isImage) {
        if (isImage) {
            type = 1;
            ImgManger.compress(this, list, new OnImgMangerListener() {
                @Override
                public void onSuccess(List<String> list) {
                    adapter.clear();
                    adapter.addData(ListUtils.sOrbean(list), 0);
                }
            });
        } else {
            // Video skips compression and is added with the second argument 1, where images use 0.
            type = 2;
            adapter.clear();
            adapter.addData(ListUtils.sOrbean(list), 1);
        }
    }

    private void loadImg() {
        // urllist is emptied first so a retry after onError does not repeat entries; it is handed
        // to the loader and later sent as the img block.
        urllist.clear();
        ll_pop.setVisibility(View.VISIBLE);
        // ll_pop stays visible until release succeeds and finishes the screen, or an error
        // callback hides it again.
        LoadImgUtils.load(this, ListUtils.beanOrS(adapter.getList()), urllist, 0, new LoadImgUtils.OnLoadImgLitener() {
            @Override
            public void onSuccess() {
                release();
            }

            @Override
            public void onError(String msg) {
                ll_pop.setVisibility(View.GONE);
                showToast(msg);
            }
        });
    }

    private void loadVideo() {
        urllist.clear();
        ll_pop.setVisibility(View.VISIBLE);
        final StringBuffer buffer = new StringBuffer();
        final StringBuffer imagbuffer = new StringBuffer();
        // Only the first adapter item is uploaded, as the single video.
        LoadImgUtils.loadVideo(this, adapter.getList().get(0).getPath(), buffer, imagbuffer, new LoadImgUtils.OnLoadImgLitener() {
            @Override
            public void onSuccess() {
                // urllist ends up holding buffer's text and then imagbuffer's, in that order,
                // which release sends as the video block.
                urllist.add(buffer.toString());
                urllist.add(imagbuffer.toString());
                release();
            }

            @Override
            public void onError(String msg) {
                ll_pop.setVisibility(View.GONE);
                showToast(msg);
            }
        });
    }

    private void release() {
        // A non-null call means a request is pending or has already succeeded, so repeated taps
        // send nothing; only onThrowable resets it.
        if (call != null) {
            return;
        }
        ArrayList<Object> maps=new ArrayList<>();
        // The trimmed text decides whether a text block is added, but the untrimmed text is what
        // gets sent: "  hi " is sent as "  hi ", while "   " adds no block.
        if (!TextUtils.isEmpty(edReleaseContent.getText().toString().trim())){
            Map<String,Object> textBlock=new HashMap<>();
            List<String> list=new ArrayList<>();
            list.add(edReleaseContent.getText().toString());
            textBlock.put("text",list);
            maps.add(textBlock);
        }
        // Media follow text, so content looks like [{text:[...]}, {img:[url1, url2]}]; type 0 adds
        // no media block.
        if (type==1){
            Map<String,Object> imgBlock=new HashMap<>();
            imgBlock.put("img",urllist);
            maps.add(imgBlock);
        }else if (type==2){
            Map<String,Object> videoBlock=new HashMap<>();
            videoBlock.put("video",urllist);
            maps.add(videoBlock);
        }
        params.setContent(maps);
        call = RetrofitManger.initRetrofit()
                .create(ApiReposition.class)
                .createDynamics(params);
        call.enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // call is not cleared here because the screen finishes right after.
                showToast("您提交的内容平台正在审核，请耐心等待");
                EventBus.getDefault().post(new SharEvent());
                finish();
            }

            @Override
            public void onThrowable(String error) {
                // Hiding the overlay and clearing call lets the user tap release again after a
                // failure.
                ll_pop.setVisibility(View.GONE);
                call = null;
                showToast(error);
            }
        });
    }
}
