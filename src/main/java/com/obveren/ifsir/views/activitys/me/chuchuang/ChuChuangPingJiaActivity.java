/*
 * Shows a rating screen for one item, with a header built from intent extras. The user picks one
 * to five stars, writes text and may attach images. Star taps store the chosen index in startnum
 * and rebuild the star row, and chosen images are compressed into a ReleaseAdapter. A submit click
 * runs loadImg: it shows the ll_pop overlay, hands urllist to the upload helper, then calls
 * pingjia, which validates the input and sends the request. Every failure path hides the overlay
 * again; success returns RESULT_OK and closes the screen.
 */
package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.params.ChuchuangPingjiaParams;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.bigimg.OnImgMangerListener;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.utils.LoadImgUtils;
import com.obveren.ifsir.views.activitys.release.OnReleaseImgClickListener;
import com.obveren.ifsir.views.activitys.release.PhotoVideoSelectBaseActivitys;
import com.obveren.ifsir.views.activitys.release.ReleaseAdapter;
import com.obveren.myutils.http.RetrofitManger;

import java.util.ArrayList;
import java.util.List;

public class ChuChuangPingJiaActivity extends PhotoVideoSelectBaseActivitys {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.start_layout)
    LinearLayout start_layout;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.mTagRecylerView)
    RecyclerView mTagRecylerView;
    @BindView(R.id.ll_pop)
    RelativeLayout ll_pop;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    private String id;
    private String avatar;
    private String title;
    private String content;
    private String user_id;

    /**
     * Reads the extras written by start under the same keys; an absent extra leaves its field
     * null.
     */
    @Override
    public void initVariables() {
        id = getIntent().getStringExtra("id");
        avatar = getIntent().getStringExtra("avatar");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        user_id = getIntent().getStringExtra("user_id");
    }

    private ReleaseAdapter adapter;

    @Override
    public void initViews() {
        // Binding must happen first, since every bound field used below is null until then.
        ButterKnife.bind(this);
        toolbarTitle.setText("橱窗评价");
        // The cast requires progress_drawable_white to be an animation drawable; the spinner runs
        // from here on, and ll_pop controls whether it is seen.
        iv_loading.setImageResource(R.drawable.progress_drawable_white);
        ((AnimationDrawable) iv_loading.getDrawable()).start();
        adapter = new ReleaseAdapter(this, false);
        mTagRecylerView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mTagRecylerView.setAdapter(adapter);
        // onClick opens selection through onSelect2; onDelete passes the tapped position to
        // remove.
        adapter.setOnClickListener(new OnReleaseImgClickListener() {
            @Override
            public void onClick() {
                onSelect2();
            }

            @Override
            public void onDelete(int i) {
                remove(i);
            }
        });
        GlideManager.loadPath(this, avatar, ivAvatar);
        tvTitle.setText(title);
        tvContent.setText(content);
        initStart();
    }


    @Override
    public void onSelectResult(List<String> data, boolean isOpenCamera) {
        commpress(data, isOpenCamera);
    }

    /**
     * Each compressed batch replaces the whole adapter content: the list is cleared and the
     * converted paths are inserted at position 0, so an earlier selection is not kept.
     */
    private void commpress(List<String> data, boolean isOpenCaty) {
        ImgManger.compress(this, data, new OnImgMangerListener() {
            @Override
            public void onSuccess(List<String> pathList) {
                adapter.clear();
                adapter.addData(ListUtils.sOrbean(pathList), 0);
            }
        });
    }

    /**
     * urllist is cleared first so a second submit after a failure does not resend addresses from
     * the earlier attempt. With no images the upload is skipped and pingjia runs at once;
     * otherwise pingjia waits for the upload to report success.
     */
    private void loadImg() {
        urllist.clear();
        ll_pop.setVisibility(View.VISIBLE);
        if (adapter.getList().size() != 0) {
            LoadImgUtils.load(this, ListUtils.beanOrS(adapter.getList()), urllist, 0, new LoadImgUtils.OnLoadImgLitener() {
                @Override
                public void onSuccess() {
                    pingjia();
                }

                @Override
                public void onError(String msg) {
                    ll_pop.setVisibility(View.GONE);
                    showToast(msg);
                }
            });
        } else {
            pingjia();
        }
    }

    private List<String> urllist = new ArrayList<>();

    @OnClick({R.id.back, R.id.btn_sunmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_sunmit:
                loadImg();
                break;
        }
    }

    /**
     * -1 means no star is chosen yet; otherwise it holds the 0-based index of the tapped star, 0
     * to 4.
     */
    private int startnum = -1;

    private void initStart() {
        // Clearing first keeps the row at exactly five stars on every rebuild, since each tap
        // calls this method again.
        start_layout.removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView iv = (ImageView) LayoutInflater.from(this).inflate(R.layout.pingxing_layout, start_layout, false);
            // the star's index is kept as its view id
            iv.setId(i);
            iv.setId(i);
            // With a selection, stars up to and including startnum get the filled image and later
            // ones keep the image from pingxing_layout; with none, all five get geianxingxing.
            // Example: tapping the third star sets startnum to 2, so stars 0, 1 and 2 are filled.
            if (startnum != -1) {
                if (i <= startnum) {
                    iv.setImageResource(R.mipmap.start_huodong);
                }
            } else {
                iv.setImageResource(R.mipmap.geianxingxing);
            }
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rating comes from the view id set above, so changing those ids changes
                    // the stored rating. The text box appears once any star is tapped.
                    startnum = iv.getId();
                    initStart();
                    edContent.setVisibility(View.VISIBLE);
                }
            });
            start_layout.addView(iv);
        }
    }


    private void pingjia() {
        // These checks run only after any image upload has finished, so a missing rating or empty
        // text is reported after the images were already sent.
        if (startnum == -1) {
            ll_pop.setVisibility(View.GONE);
            showToast("请进行评星");
            return;
        }
        if (TextUtils.isEmpty(edContent.getText().toString())) {
            ll_pop.setVisibility(View.GONE);
            showToast("请输入评价内容");
            return;
        }
        ChuchuangPingjiaParams params=new ChuchuangPingjiaParams();
        params.set_t(getToken());
        params.setId(id);
        params.setContent(edContent.getText().toString());
        // startnum is 0-based, so the star sent is one higher: startnum 4 sends "5".
        params.setStar(""+(startnum+1));
        StringBuffer stringBuffer=new StringBuffer();
        // Joins the addresses with commas and cuts the trailing one: a and b give "a,b," and then
        // "a,b". With no addresses, setImage is not called at all.
        for (int i = 0; i < urllist.size(); i++) {
            stringBuffer.append(urllist.get(i)+",");
        }
        if (stringBuffer.length()!=0){
            params.setImage(stringBuffer.toString().substring(0,stringBuffer.toString().length()-1));
        }
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .chuchuangPingjia(params)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult bean) {
                        showToast("评价成功");
                        // The result is set before finish so the launching screen receives
                        // RESULT_OK; the overlay stays visible because the screen is closing.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onThrowable(String t) {
                        ll_pop.setVisibility(View.GONE);
                        showToast(t);
                    }
                });
    }

    /**
     * Returns the Intent instead of starting it, so the caller chooses how to launch it; the keys
     * must match those read in initVariables.
     */
    public static Intent start(Context context, String id, String user_id, String avatar, String title, String content) {
        Intent intent = new Intent(context, ChuChuangPingJiaActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("avatar", avatar);
        intent.putExtra("user_id", user_id);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        return intent;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_chuchuangpingjia;
    }
}
