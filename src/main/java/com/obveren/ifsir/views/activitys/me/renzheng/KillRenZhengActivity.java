/*
 * Lets the user submit or edit a skill certification made of a tag, a description, and either a
 * set of images or one video. The form starts empty, or it is prefilled from the
 * authenticationinfo request when the activity is started with isRenzheng true. The type field
 * records which kind of media the ReleaseAdapter grid holds, and it decides both which picker a
 * grid click opens and which upload path submit takes. On submit the text fields are checked
 * first. Then loadImg or loadVideo uploads the media into urllist, and release or edit sends one
 * shared payload shape to the create or edit endpoint. On success KillSubmitActivity opens and
 * this screen finishes.
 */
package com.obveren.ifsir.views.activitys.me.renzheng;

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
import com.obveren.ifsir.domain.params.AuthenticationParams;
import com.obveren.ifsir.domain.params.AuthenticationinfoParams;
import com.obveren.ifsir.domain.result.AuthenticationinfoResult;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.bigimg.OnImgMangerListener;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.utils.LoadImgUtils;
import com.obveren.ifsir.views.activitys.release.OnReleaseImgClickListener;
import com.obveren.ifsir.views.activitys.release.PhotoVideoSelectBaseActivitys;
import com.obveren.ifsir.views.activitys.release.ReleaseAdapter;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KillRenZhengActivity extends PhotoVideoSelectBaseActivitys {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ed_kill_tag)
    EditText edKillTag;
    @BindView(R.id.tv_kill_tag_count)
    TextView tvKillTagCount;
    @BindView(R.id.ed_kill_miaoshu)
    EditText edKillMiaoshu;
    @BindView(R.id.tv_miaoshu_count)
    TextView tvMiaoshuCount;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    /**
     * Holds the picked or prefilled media; its list is what loadImg and loadVideo upload, and its
     * item count drives the reset of type on delete.
     */
    private ReleaseAdapter imgAdapter;
    @BindView(R.id.ll_pop)
    RelativeLayout ll_pop;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    // 0: nothing selected, 1: images, 2: video
    private int type = 0;
    /**
     * Receives the remote URLs from an upload and becomes the media list in the request body; it
     * is cleared before each upload so repeated submits do not accumulate entries.
     */
    private List<String> urllist = new ArrayList<>();
    /**
     * True means edit mode: initViews prefills the form, and a successful upload calls edit
     * instead of release.
     */
    private boolean isRenzheng;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_kill_renzheng;
    }

    @Override
    public void initVariables() {
        isRenzheng = getIntent().getBooleanExtra("isRenzheng", false);
    }

    @Override
    public void initViews() {
        // Binding must run before any field below is touched, otherwise the view fields are still
        // null.
        ButterKnife.bind(this);

        toolbarTitle.setText("技能认证");
        iv_loading.setImageResource(R.drawable.progress_drawable_white);
        ((AnimationDrawable) iv_loading.getDrawable()).start();
        edKillTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counter shows the current length against 30, for example "7/30" after seven
                // characters; it only displays the count and does not cut the text.
                tvKillTagCount.setText(charSequence.toString().length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edKillMiaoshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvMiaoshuCount.setText(charSequence.toString().length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The adapter must exist before initData, because the request callback adds items to it.
        initImgAdapter();
        if (isRenzheng) {
            initData();
        }
    }

    /**
     * Fetches the current user's existing certification and loads its text and media into the form
     * in edit mode.
     */
    private void initData() {
        DialogManager.showLoading(this);
        AuthenticationinfoParams params = new AuthenticationinfoParams();
        params.set_t(getToken());
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .authenticationinfo(params).enqueue(new BaseCallBack<AuthenticationinfoResult>() {
            @Override
            public void onSuccess(AuthenticationinfoResult result) {
                // An empty or null value becomes "" so that length() below is always safe.
                String miaoshu = TextUtils.isEmpty(result.getData().getInfo().getExplain()) ? "" : result.getData().getInfo().getExplain();
                edKillMiaoshu.setText(miaoshu);
                tvMiaoshuCount.setText(miaoshu.length() + "/500");
                String biaoqian = TextUtils.isEmpty(result.getData().getInfo().getTags()) ? "" : result.getData().getInfo().getTags();
                edKillTag.setText(biaoqian);
                tvKillTagCount.setText(biaoqian.length() + "/30");
                AuthenticationinfoResult.DataBean.InfoBean.ImgOrVideoBean img_or_video = result.getData().getInfo().getImg_or_video();
                List<String> img = img_or_video.getImg();
                // A non-null img list puts the form into image mode. Otherwise the response is
                // expected to carry a video list with at least two entries, and get(1) throws if
                // there are fewer.
                if (img != null) {
                    imgAdapter.addData(ListUtils.sOrbean(img));
                    type = 1;
                } else {
                    List<String> video = img_or_video.getVideo();
                    List<String> video1 = new ArrayList<>();
                    video1.addAll(video);
                    // The entry at index 1 is handed to the adapter as its video path and then
                    // dropped, so only the entry at index 0 is added as a grid item with mode flag
                    // 1, the same flag commpress uses for video.
                    String remove = video1.get(1);
                    type = 2;
                    imgAdapter.addVideoPatrh(remove);
                    video1.remove(1);
                    imgAdapter.addData(ListUtils.sOrbean(video1), 1);
                }
            }

            @Override
            public void onThrowable(String error) {
                showToast(error);
            }
        });
    }

    @Override
    public void onSelectResult(List<String> resultList, boolean isImage) {
        commpress(resultList, isImage);
    }


    private void initImgAdapter() {
        imgAdapter = new ReleaseAdapter(this);
        // Three columns with vertical scrolling turned off.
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
                // Once images are in the grid, clicks go to onSelect2. With no media or a video,
                // clicks go to onSelect.
                if (type == 1) {
                    onSelect2();
                } else {
                    onSelect();
                }
            }

            @Override
            public void onDelete(int position) {
                remove(position);
                // When the last item is removed, type returns to 0, so submit asks for media again
                // and the next click uses onSelect.
                if (imgAdapter.getItemCount() == 0) {
                    type = 0;
                }
            }
        });
    }

    /**
     * Replaces the grid contents with the new selection. Images are compressed asynchronously
     * first, while a video is added right away with mode flag 1. Type is set before compression
     * finishes.
     */
    private void commpress(List<String> listurl, boolean isImage) {
        if (isImage) {
            type = 1;
            ImgManger.compress(this, listurl, new OnImgMangerListener() {
                @Override
                public void onSuccess(List<String> list) {
                    imgAdapter.clear();
                    imgAdapter.addData(ListUtils.sOrbean(list), 0);
                }
            });
        } else {
            type = 2;
            imgAdapter.clear();
            imgAdapter.addData(ListUtils.sOrbean(listurl), 1);
        }

    }

    /**
     * Uploads every grid path in order, starting at index 0, into urllist, then calls edit or
     * release according to isRenzheng. On failure it hides ll_pop and shows the error.
     */
    private void loadImg() {
        urllist.clear();
        LoadImgUtils.load(this, ListUtils.beanOrS(imgAdapter.getList()), urllist, 0, new LoadImgUtils.OnLoadImgLitener() {
            @Override
            public void onSuccess() {
                if (isRenzheng) {
                    edit();
                } else {
                    release();
                }
            }

            @Override
            public void onError(String msg) {
                ll_pop.setVisibility(View.GONE);
                showToast(msg);
            }
        });
    }

    /**
     * Builds a two-entry urllist for the first grid item. A path starting with "http" is already
     * remote, as after the prefill in initData, so no upload happens and the adapter's stored
     * video path is appended second. Otherwise loadVideo uploads the file and fills the two
     * buffers, and they are appended in order: buffer, then imagbuffer.
     */
    private void loadVideo() {
        urllist.clear();
        if (imgAdapter.getList().get(0).getPath().startsWith("http")) {
            urllist.add(imgAdapter.getList().get(0).getPath());
            urllist.add(imgAdapter.getVideopath());
            if (isRenzheng) {
                edit();
            } else {
                release();
            }
        } else {
            StringBuffer buffer = new StringBuffer();
            StringBuffer imagbuffer = new StringBuffer();
            LoadImgUtils.loadVideo(this, imgAdapter.getList().get(0).getPath(), buffer, imagbuffer, new LoadImgUtils.OnLoadImgLitener() {
                @Override
                public void onSuccess() {
                    urllist.add(buffer.toString());
                    urllist.add(imagbuffer.toString());
                    if (isRenzheng) {
                        edit();
                    } else {
                        release();
                    }
                }

                @Override
                public void onError(String msg) {
                    showToast(msg);
                    ll_pop.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Creates a new certification. The media go in as a one-element list holding a map keyed "img"
     * or "video", for example [{"img": [url1, url2]}] for two uploaded images. The map stays empty
     * only for type 0, which onViewClicked never lets through.
     */
    private void release() {
        AuthenticationParams params = new AuthenticationParams();
        HashMap stringListHashMap = new HashMap<>();
        if (type == 1) {
            stringListHashMap.put("img", urllist);
        } else if (type == 2) {
            stringListHashMap.put("video", urllist);
        }
        ArrayList<Object> list = new ArrayList<>();
        list.add(stringListHashMap);
        params.setImg_or_video(list);
        params.setExplain(edKillMiaoshu.getText().toString());
        params.set_t(getToken());
        params.setTags(edKillTag.getText().toString());
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .authentication(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                KillSubmitActivity.start(KillRenZhengActivity.this);
                finish();
            }

            @Override
            public void onThrowable(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Builds the same payload as release but posts it to the edit endpoint. On success it also
     * opens KillSubmitActivity and closes this form.
     */
    private void edit() {
        AuthenticationParams params = new AuthenticationParams();
        HashMap stringListHashMap = new HashMap<>();
        if (type == 1) {
            stringListHashMap.put("img", urllist);
        } else if (type == 2) {
            stringListHashMap.put("video", urllist);
        }
        ArrayList<Object> list = new ArrayList<>();
        list.add(stringListHashMap);
        params.setImg_or_video(list);
        params.setExplain(edKillMiaoshu.getText().toString());
        params.set_t(getToken());
        params.setTags(edKillTag.getText().toString());
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .authenticationedit(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                KillSubmitActivity.start(KillRenZhengActivity.this);
                finish();
            }

            @Override
            public void onThrowable(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Checks run in a fixed order (tag, then description, then media), and the first failure shows
     * its toast and stops. Clicks on ll_pop match no case, so they do nothing.
     */
    @OnClick({R.id.back, R.id.btn_submit, R.id.ll_pop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(edKillTag.getText().toString())) {
                    showToast("请输入技能标签");
                    return;
                }
                if (TextUtils.isEmpty(edKillMiaoshu.getText().toString())) {
                    showToast("请输入技能描述");
                    return;
                }
                if (type == 1) {
                    DialogManager.showLoading(this);
                    loadImg();
                } else if (type == 2) {
                    DialogManager.showLoading(this);
                    loadVideo();
                } else {
                    showToast("请选择图片或者视频");
                }
                break;
        }
    }

    /**
     * Opens the form empty, because isRenzheng defaults to false.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, KillRenZhengActivity.class));
    }

    /**
     * Passing true opens the form in edit mode with the existing certification loaded.
     */
    public static void start(Context context, boolean isRenzheng) {
        Intent intent = new Intent(context, KillRenZhengActivity.class);
        intent.putExtra("isRenzheng", isRenzheng);
        context.startActivity(intent);
    }
}
