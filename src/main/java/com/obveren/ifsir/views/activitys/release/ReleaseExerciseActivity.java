/*
 * Backs a form for creating a new activity post or editing an existing one: media (images with tag
 * positions, or one video), title, description, place, headcount, payment method, dates and a gift
 * amount. In edit mode, started with an "id" extra, the form is filled from a serialized
 * InfoActivityResult; otherwise any saved draft in Remember is restored, and the form is saved
 * again as a draft on exit. On submit, the form is checked field by field and the gift is compared
 * with the user's balance. Media is then uploaded through LoadImgUtils, and the collected URLs are
 * sent with params to createActivity or editActivity. A successful request goes through the
 * Handler, which clears the draft, deducts the gift from the cached balance, posts an
 * ActivityEvent and closes the screen.
 */
package com.obveren.ifsir.views.activitys.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.EditPhoneBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.bean.ReleasegGftbean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.ActivityEvent;
import com.obveren.ifsir.domain.event.LocationEvent;
import com.obveren.ifsir.domain.params.CreateActivityParams;
import com.obveren.ifsir.domain.params.ImageTagParams;
import com.obveren.ifsir.domain.result.CreateActivityResult;
import com.obveren.ifsir.domain.result.InfoActivityResult;
import com.obveren.ifsir.domain.result.ObjectResult;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.bigimg.OnImgMangerListener;
import com.obveren.ifsir.manager.dialog.ListDialog;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.GsonUtils;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.utils.LoadImgUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.utils.zxing.LocationUtils;
import com.obveren.ifsir.views.activitys.SeleLocationActivity;
import com.obveren.ifsir.views.activitys.me.MyWalletActivity;
import com.obveren.ifsir.views.widght.MyEasyRecyclerView;
import com.obveren.ifsir.views.widght.doubleseekbar.OnRangeChangedListener;
import com.obveren.ifsir.views.widght.doubleseekbar.RangeSeekBar;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.choosebirthday.MyPopUpWindowChooseBirth;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Media picking and removal come from PhotoVideoSelectBaseActivity: picks arrive in
 * onSelectResult, the add tile calls onSelect, and deletions call remove.
 */
public class ReleaseExerciseActivity extends PhotoVideoSelectBaseActivity implements View.OnClickListener {


    @BindView(R.id.ed_gift)
    EditText ed_gift;
    @BindView(R.id.sb_range_1)
    RangeSeekBar sb_range_1;
    @BindView(R.id.ed_input_num)
    TextView ed_input_num;

    @BindView(R.id.tv_lin_up)
    TextView tvLineUp;

    @BindView(R.id.tv_lin_down)
    TextView tvLineDown;

    @BindView(R.id.view_lin_up)
    View viewLineUp;

    @BindView(R.id.view_lin_down)
    View viewLineDown;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private RecyclerView mRecycler;
    private ReleaseAdapter imgAdapter;

    private EditText edTitle;
    private EditText edContent;
    private TextView tvNum;
    private TextView tvFufei;
    private TextView tvBaomingTime, tv_baoming_time_end;
    private TextView tvLocation;


    @BindView(R.id.tv_release)
    TextView tv_release;

    @BindView(R.id.ll_pop)
    RelativeLayout ll_pop;

    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    private String cityName = "";
    private MyPopUpWindowChooseBirth pop;
    /**
     * Stays true until a create or edit request succeeds, and onDestroy saves a draft only while
     * it is true. The Handler clears it so the finished post is not stored again as a draft.
     */
    private boolean isSvae = true;
    /**
     * Runs on the main thread, so both request callbacks reach the shared finish path by sending
     * message 1 instead of touching state directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                isSvae = false;
                Remember.remove("caogao_huodong");
                if (!TextUtils.isEmpty(params.getGift())) {
                    CaCheBean caCheBean = CaCheUtils.getCaChe(ReleaseExerciseActivity.this);
                    UserBean userBean = caCheBean.getUserBean();
                    String usableGold = userBean.getUsable_gold();
                    // The new balance is truncated to an int after a float subtraction. For
                    // example, usable_gold "100.5" minus gift "30" gives 70.5, which is stored as
                    // "70".
                    int remainingGold = (int) (Float.parseFloat(usableGold) - Float.parseFloat(params.getGift()));
                    userBean.setUsable_gold(remainingGold + "");
                    caCheBean.setUserBean(userBean);
                    CaCheUtils.setCaChe(ReleaseExerciseActivity.this, caCheBean);
                }
                // Posts the event before finish() so subscribers can refresh their lists of
                // activities.
                EventBus.getDefault().post(new ActivityEvent(true));
                finish();
            }
        }
    };
    /**
     * Tab value sent as params type: "2" selects the upper tab (btn_lin_up) and "1" the lower one.
     * It starts as "2" and may be replaced by edit data or a draft.
     */
    private String line_type = "2";

    /**
     * Kind of media in imgAdapter: 0 for none, 1 for images, 2 for video. It is set by commpress,
     * initEdit and getCaoGao, and reset to 0 when the last item is deleted. The submit button,
     * create, edit and saveCaoGao all branch on it.
     */
    private int type = 0;
    /**
     * Single request body shared by every input handler. It is created in initViews, may be
     * replaced whole by a restored draft, and is posted as-is to createActivity or editActivity.
     */
    private CreateActivityParams params;
    private MyEasyRecyclerView myBottomRecycler;
    private ReleaseGiftAdapter giftAdapter;
    /**
     * URLs collected during upload, in adapter order. For images its size is compared with the
     * adapter count to decide when every item has been handled.
     */
    private List<String> imageList = new ArrayList<>();
    private TextView tvPriceYue;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_release_exercise;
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
    }

    @Override
    public void initViews() {
        // Views bound by ButterKnife must exist before findView, which configures sb_range_1.
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // An empty listener makes the loading overlay clickable, so taps on it are consumed and do
        // not reach the form underneath while a request runs.
        ll_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ed_gift.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing into the gift field writes the raw text into params, so manual input,
                // chip selection and the seek bar all share the one gift value.
                params.setGift(s.toString());
                isChaoBlance(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The loading animation is started once here, and the overlay is shown or hidden by
        // changing ll_pop visibility.
        iv_loading.setImageResource(R.drawable.progress_drawable_white);
        ((AnimationDrawable) iv_loading.getDrawable()).start();
        // findView must run before the adapter setup, because it assigns mRecycler and
        // myBottomRecycler, which those methods use.
        findView();
        initImgAdapter();
        initGiftAdapter();
        // params must exist before initEdit, which fills it from edit data or replaces it with a
        // draft. The type set here is overwritten in either case.
        params = new CreateActivityParams();
        params.setType(line_type);
        initEdit();

        isChaoBlance("0");
        SelectDateAdapter adapter = new SelectDateAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.addData(getResources().getStringArray(R.array.release_time));
        // Tapping a preset from release_time sets the deadline, like the date picker does, and
        // clears start_time. That way an end date chosen against an older start date is dropped.
        adapter.setOnSelectClickListener(new MyPopUpWindowChooseBirth.OnMyPopUpWindowChooseBirthListener() {
            @Override
            public void onClick(String data) {
                params.setDeadline(data);
                params.setStart_time("");
                tvBaomingTime.setText(data);
                tv_baoming_time_end.setText("");
            }
        });
        // Runs after initEdit. The device location is only used when edit data or a draft gave
        // no place.
        if (TextUtils.isEmpty(params.getPlace())) {
            setLocation();
        }
        // The button label differs between edit mode (an "id" extra is present) and a new post.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            tv_release.setText("确定");
        } else {
            tv_release.setText("发布");
        }
        tv_release.setTextColor(Color.parseColor("#ffffff"));
        tv_release.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
        tv_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, hiding the overlay each time:
                // media, title, description, headcount text, payment method (0 means none chosen),
                // then deadline.
                if (imgAdapter.getList().size() == 0) {
                    showToast("请选择图片或视频");
                    ll_pop.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(edTitle.getText().toString())) {
                    showToast("请填写标题");
                    ll_pop.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(edContent.getText().toString())) {
                    showToast("请添加详细描述");
                    ll_pop.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(ed_input_num.getText().toString().trim())) {
                    showToast("请输入报名人数");
                    ll_pop.setVisibility(View.GONE);
                } else if (params.getPayment_method() == 0) {
                    showToast("请选择付费方式");
                    ll_pop.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(params.getDeadline())) {
                    showToast("请选择报名有效期");
                    ll_pop.setVisibility(View.GONE);
                } else {
                    UserUtils.getUserInfos(ReleaseExerciseActivity.this, new OnUserInfoListener() {
                        @Override
                        public void onSuccess(UserBean userBean) {
                            // Both values default to "0" when empty and are compared as doubles.
                            // For example, a balance of "50" against a gift of "80" opens the
                            // top-up dialog, which leads to MyWalletActivity, and nothing is
                            // submitted.
                            String balance = TextUtils.isEmpty(userBean.getUsable_gold()) ? "0" : userBean.getUsable_gold();
                            String gift = !TextUtils.isEmpty(ed_gift.getText().toString().trim()) ?
                                    ed_gift.getText().toString().trim() : "0";
                            if (Double.parseDouble(balance) < Double.parseDouble(gift)) {
                                DiaLogUtils.showDialog(ReleaseExerciseActivity.this, "提示 ", "余额不足，是否充值?", "确认",
                                        new DiaLogUtils.OnOKClickLisenter() {
                                            @Override
                                            public void OnClick() {
                                                MyWalletActivity.start(ReleaseExerciseActivity.this);
                                            }

                                            @Override
                                            public void dismiss() {

                                            }
                                        });

                            } else {
                                ll_pop.setVisibility(View.VISIBLE);
                                // type decides the upload path. With no media it submits directly.
                                // Images are uploaded one by one through loadPhoto before
                                // submitting. A video is uploaded from the first adapter item.
                                if (type == 0) {
                                    if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                                        create(0);
                                    } else {
                                        edit();
                                    }
                                } else if (type == 1) {
                                    // Image upload is started on a new thread, and imageList is
                                    // cleared first so URLs from an earlier failed attempt are not
                                    // counted.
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
                            }
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });

                }
            }
        });
    }

    private void getCaoGao() {
        // Restores a new-post draft saved by saveCaoGao as JSON under this key. An empty string
        // means there is no draft.
        String json = Remember.getString("caogao_huodong", "");
        if (!TextUtils.isEmpty(json)) {
            CreateActivityParams bean = GsonUtils.init().fromJson(json, CreateActivityParams.class);
            if (bean != null) {
                // The whole params object is replaced, so every field of the draft, including
                // payment method, deadline and place, carries over to the next submit.
                params = bean;
                // Any exception while rebuilding media is swallowed. The text fields below are
                // still filled, but images or video may be partly or not at all restored.
                try {
                    List<String> imgs = params.getImg();
                    if (imgs != null && imgs.size() != 0) {
                        List<EditPhoneBean> imgList = ListUtils.sOrbean(imgs);
                        List<List<ImageTagParams>> list = params.getPosition();
                        for (int i = 0; i < imgList.size(); i++) {
                            EditPhoneBean phoneBean = imgList.get(i);
                            List<EditPhoneBean.PositionBean> beans = phoneBean.getPositionlist();
                            // Tag lists are matched to images by index: the i-th entry of position
                            // belongs to the i-th image. Each tag is copied into a PositionBean on
                            // that image.
                            List<ImageTagParams> tagParams = list.get(i);
                            for (int j = 0; j < tagParams.size(); j++) {
                                ImageTagParams tagParam = tagParams.get(j);
                                EditPhoneBean.PositionBean positionBean = new EditPhoneBean.PositionBean();
                                positionBean.setTagName(tagParam.getTagName());
                                positionBean.setX(tagParam.getTagX());
                                positionBean.setY(tagParam.getTagY());
                                beans.add(positionBean);
                            }
                            phoneBean.setPositionlist(beans);
                            imgList.set(i, phoneBean);
                        }
                        imgAdapter.addData(imgList);
                        type = 1;
                    }
                    List<String> videos = params.getVideo();
                    if (videos != null && videos.size() != 0) {
                        // A video draft stores its paths in video. The first entry is given to
                        // addVideoPatrh, and the whole list is added as adapter items of kind 1.
                        type = 2;
                        imgAdapter.addVideoPatrh(videos.get(0));
                        imgAdapter.addData(ListUtils.sOrbean(videos), 1);
                    }

                } catch (Exception e) {
                }
                // The draft's type decides which tab is highlighted: "2" selects the upper tab,
                // and any other value selects the lower one.
                line_type = params.getType() + "";
                if (line_type.equals("2")) {
                    tvLineUp.setTextColor(Color.parseColor("#333333"));
                    tvLineDown.setTextColor(Color.parseColor("#666666"));
                    viewLineUp.setVisibility(View.VISIBLE);
                    viewLineDown.setVisibility(View.INVISIBLE);
                } else {
                    tvLineDown.setTextColor(Color.parseColor("#333333"));
                    tvLineUp.setTextColor(Color.parseColor("#666666"));
                    viewLineDown.setVisibility(View.VISIBLE);
                    viewLineUp.setVisibility(View.INVISIBLE);
                }
                edTitle.setText(TextUtils.isEmpty(params.getTitle()) ? "" : params.getTitle());
                edContent.setText(TextUtils.isEmpty(params.getExplain()) ? "" : params.getExplain());
                tvLocation.setText(TextUtils.isEmpty(params.getPlace()) ? "" : params.getPlace());
                tvNum.setText(TextUtils.isEmpty("" + params.getNumber()) ? "" : "" + params.getNumber());
                tv_baoming_time_end.setText(TextUtils.isEmpty(params.getStart_time()) ? "" : params.getStart_time());
                // Payment codes 1 to 4 map to four fixed labels. Any other code, including 0 for
                // unset, shows an empty label.
                String payType = params.getPayment_method() + "";
                if (payType.equals("1")) {
                    tvFufei.setText("AA制");
                } else if (payType.equals("2")) {
                    tvFufei.setText("发布者");
                } else if (payType.equals("3")) {
                    tvFufei.setText("参与者");
                } else if (payType.equals("4")) {
                    tvFufei.setText("免费");
                } else {
                    tvFufei.setText("");
                }
                tvBaomingTime.setText(TextUtils.isEmpty(params.getDeadline()) ? "" : params.getDeadline());
                ed_gift.setText(TextUtils.isEmpty(params.getGift()) ? "" : params.getGift());
                isChaoBlance(!TextUtils.isEmpty(params.getGift()) ? params.getGift() : "");
            }
        }

    }

    private void setLocation() {
        // Fills city code, place, coordinates and cityName from the device location. While the fix
        // is pending, onPrepar shows a status message in the place field.
        LocationUtils locationUtils = new LocationUtils(this);
        locationUtils.setListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onPrepar(String msg) {
                tvLocation.setText(msg);
            }

            @Override
            public void onSuccess(LatLonBean latLonBean) {
                params.setCity(latLonBean.getCityCode());
                params.setPlace(latLonBean.getPlace());
                params.setLongitude(latLonBean.getLon());
                params.setLatitude(latLonBean.getLat());
                tvLocation.setText(latLonBean.getPlace());
                // cityName is kept only on the activity, not in params, and is passed on to
                // SeleLocationActivity when the place picker opens.
                cityName = latLonBean.getCityName();
            }
        }).startLocation();
    }

    private void initEdit() {
        // Edit mode: values come from the serialized "info" extra and not from a draft. Null
        // strings become "", and a null payment method becomes "0".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            InfoActivityResult result = (InfoActivityResult) getIntent().getSerializableExtra("info");
            InfoActivityResult.DataBean.InfoBean bean = result.getData().getInfo();

            String gift = bean.getGift() == null ? "" : bean.getGift();
            String explain = bean.getExplain() == null ? "" : bean.getExplain();
            String title = bean.getTitle() == null ? "" : bean.getTitle();
            String lat = bean.getLatitude() == null ? "" : bean.getLatitude();
            String lon = bean.getLongitude() == null ? "" : bean.getLongitude();
            String place = bean.getPlace() == null ? "" : bean.getPlace();
            String city = bean.getCity() == null ? "" : bean.getCity();
            String deadline = bean.getDeadline() == null ? "" : bean.getDeadline();
            String number = bean.getNumber() == null ? "" : bean.getNumber();
            String payMethod = bean.getPayment_method() == null ? "0" : bean.getPayment_method();
            String startTime = bean.getStart_time() == null ? "" : bean.getStart_time();
            params.setId(bean.getId());
            params.setGift(gift);
            params.setExplain(explain);
            params.setTitle(title);
            params.setLatitude(lat);
            params.setLongitude(lon);
            params.setPlace(place);
            params.setStart_time(startTime);
            params.setCity(city);
            params.setPayment_method(Integer.parseInt(payMethod));
            params.setDeadline(deadline);
            // number is parsed with Integer.parseInt outside the try block. The same text is also
            // shown in ed_input_num, which create and edit read again at submit.
            params.setNumber(Integer.parseInt(number));
            ed_input_num.setText(number);
            // An empty server type falls back to "2", the upper tab.
            line_type = TextUtils.isEmpty(bean.getType()) ? "2" : bean.getType();
            params.setType(line_type);
            try {
                List<String> img = bean.getImg_or_video().getImg();
                if (img != null && img.size() != 0) {
                    List<EditPhoneBean> imgList = ListUtils.sOrbean(img);
                    // ListUtils.sToList builds one tag list per image from the server's position
                    // data, and these are copied onto the images by index, as in getCaoGao.
                    List<List<ImageTagParams>> list = ListUtils.sToList(bean.getImg_or_video().getPosition(), img);
                    for (int i = 0; i < imgList.size(); i++) {
                        EditPhoneBean phoneBean = imgList.get(i);
                        List<EditPhoneBean.PositionBean> beans = phoneBean.getPositionlist();
                        List<ImageTagParams> tagParams = list.get(i);
                        for (int j = 0; j < tagParams.size(); j++) {
                            ImageTagParams tagParam = tagParams.get(j);
                            EditPhoneBean.PositionBean positionBean = new EditPhoneBean.PositionBean();
                            positionBean.setTagName(tagParam.getTagName());
                            positionBean.setX(tagParam.getTagX());
                            positionBean.setY(tagParam.getTagY());
                            beans.add(positionBean);
                        }
                        phoneBean.setPositionlist(beans);
                        imgList.set(i, phoneBean);
                    }
                    imgAdapter.addData(imgList);
                    type = 1;
                }
                List<String> videos = bean.getImg_or_video().getVideo();
                if (videos != null && videos.size() != 0) {
                    List<String> list = new ArrayList<>();
                    list.addAll(videos);
                    // The second entry of the server's video list is taken out and given to
                    // addVideoPatrh, and the rest become adapter items. With fewer than two
                    // entries, get(1) throws and the catch below skips the video.
                    String thumImg = list.get(1);
                    list.remove(1);
                    type = 2;
                    imgAdapter.addVideoPatrh(thumImg);
                    imgAdapter.addData(ListUtils.sOrbean(list), 1);
                }

            } catch (Exception e) {
            }
            if (line_type.equals("2")) {
                tvLineUp.setTextColor(Color.parseColor("#333333"));
                tvLineDown.setTextColor(Color.parseColor("#666666"));
                viewLineUp.setVisibility(View.VISIBLE);
                viewLineDown.setVisibility(View.INVISIBLE);
            } else {
                tvLineDown.setTextColor(Color.parseColor("#333333"));
                tvLineUp.setTextColor(Color.parseColor("#666666"));
                viewLineDown.setVisibility(View.VISIBLE);
                viewLineUp.setVisibility(View.INVISIBLE);
            }
            edTitle.setText(title);
            edContent.setText(explain);
            tvLocation.setText(place);
            tvNum.setText(number);
            tv_baoming_time_end.setText(startTime);
            // Unlike the draft path, any code other than 1, 2 or 3 shows the label used for code 4
            // here.
            if (payMethod.equals("1")) {
                tvFufei.setText("AA制");
            } else if (payMethod.equals("2")) {
                tvFufei.setText("发布者");
            } else if (payMethod.equals("3")) {
                tvFufei.setText("参与者");
            } else {
                tvFufei.setText("免费");
            }

            tvBaomingTime.setText(deadline);
            ed_gift.setText(gift);
            isChaoBlance(gift);
        } else {
            // Without an "id" extra, only a saved draft can prefill the form.
            getCaoGao();
        }
    }

    @Override
    public void onSelectResult(List<EditPhoneBean> list, boolean isImage, boolean isCarema) {
        // The base class's camera flag is passed on as isClear, so a camera result replaces the
        // current media instead of adding to it.
        commpress(list, isImage, isCarema);
    }

    private void initGiftAdapter() {
        giftAdapter = new ReleaseGiftAdapter(this);
        // A three-column grid with vertical scrolling off, so the gift list lays out at full
        // height inside the page.
        myBottomRecycler.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        myBottomRecycler.setAdapter(giftAdapter);
        // The overlay covers the form until the gift list request succeeds or fails.
        ll_pop.setVisibility(View.VISIBLE);
        RetrofitManger.initRetrofit().create(ApiReposition.class).
                systemGift(new Object()).enqueue(new BaseCallBack<ObjectResult>() {
            @Override
            public void onSuccess(ObjectResult result) {
                ll_pop.setVisibility(View.GONE);
                List<ObjectResult.DataBean.ListBean> gift = result.getData().getList();
                List<ReleasegGftbean> beans = new ArrayList<>();
                for (int i = 0; i < gift.size(); i++) {
                    // Each gift's content is used both as the display text and as the count. Later
                    // code parses the count with Float.parseFloat and Integer.parseInt, so it is
                    // expected to be numeric.
                    beans.add(new ReleasegGftbean(gift.get(i).getContent(), gift.get(i).getContent(), false));
                }

                giftAdapter.addData(beans);
                giftAdapter.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        params.setGift(giftAdapter.getList().get(position).getGiftCount());
                        // The seek bar follows the chosen chip only for counts up to 200. A larger
                        // chip sets params gift but leaves the bar where it is.
                        if (200 >= Float.parseFloat(giftAdapter.getList().get(position).getGiftCount())) {
                            sb_range_1.setProgress(Float.parseFloat(giftAdapter.getList().get(position).getGiftCount()));
                        }
                        isChaoBlance(giftAdapter.getList().get(position).getGiftCount());
                    }
                });
            }

            @Override
            public void onThrowable(String error) {
                ll_pop.setVisibility(View.GONE);
                showToast(error);
            }
        });

    }

    private void initImgAdapter() {
        imgAdapter = new ReleaseAdapter(this);
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecycler.setAdapter(imgAdapter);
        imgAdapter.setOnClickListener(new OnReleaseImgClickListener() {
            @Override
            public void onClick() {
                // The current item count is passed to onSelect.
                onSelect(imgAdapter.getList().size());
            }

            @Override
            public void onDelete(int position) {
                remove(position);
                if (imgAdapter.getItemCount() == 0) {
                    // Clearing type once the grid is empty makes submit take the no-media path and
                    // makes saveCaoGao store no media.
                    type = 0;
                }
            }
        });
    }

    private void findView() {
        // Wires the click targets to this activity's onClick and caches views that are not bound
        // by ButterKnife.
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_baoming_time_start).setOnClickListener(this);
        findViewById(R.id.btn_baoming_time_end).setOnClickListener(this);
        findViewById(R.id.btn_location).setOnClickListener(this);
        findViewById(R.id.btn_fufei).setOnClickListener(this);
        findViewById(R.id.btn_jia).setOnClickListener(this);
        findViewById(R.id.btn_jian).setOnClickListener(this);
        findViewById(R.id.btn_lin_up).setOnClickListener(this);
        findViewById(R.id.btn_lin_down).setOnClickListener(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText("发布活动");
        mRecycler = findViewById(R.id.myRecyclerView);
        edTitle = findViewById(R.id.ed_title);
        edContent = findViewById(R.id.ed_content);
        tvNum = findViewById(R.id.tv_num);
        tvFufei = findViewById(R.id.tv_fufei);
        tvBaomingTime = findViewById(R.id.tv_baoming_time_start);
        tv_baoming_time_end = findViewById(R.id.tv_baoming_time_end);
        tvLocation = findViewById(R.id.tv_locaiton);
        tvPriceYue = findViewById(R.id.tv__price_yue);
        myBottomRecycler = findViewById(R.id.mybottomRecycler);
        sb_range_1.setIndicatorTextDecimalFormat("0,朵");
        sb_range_1.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Rounds the bar's left value half up. For example, 12.6 becomes 13.1 and then 13,
                // and 12.4 becomes 12.9 and then 12.
                float halfUpValue = (float) (leftValue + 0.5);
                int giftCount = (int) halfUpValue;
                params.setGift(giftCount + "");
                List<ReleasegGftbean> li = giftAdapter.getList();
                for (int i = 0; i < li.size(); i++) {
                    ReleasegGftbean bean = li.get(i);
                    // Marks as selected the gift chip whose count equals the rounded value and
                    // clears all the others, so the chips follow the bar.
                    if (giftCount == Integer.parseInt(bean.getGiftCount())) {
                        bean.setSelect(true);
                    } else {
                        bean.setSelect(false);
                    }
                    li.set(i, bean);
                }
                isChaoBlance(halfUpValue + "");
                giftAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_baoming_time_start:
                // The start picker writes the chosen date to params deadline and to the start
                // label.
                pop = MyPopUpWindowChooseBirth.newInstance(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String data = pop.getchooseTime();
                        params.setDeadline(data);
                        // Changing the start date clears any end date, so the end date must be
                        // picked again against the new start.
                        params.setStart_time("");
                        tvBaomingTime.setText(data);
                        pop.dismiss();
                        tv_baoming_time_end.setText("");
                    }
                }, null);
                pop.show(getSupportFragmentManager(), "活动日期");
                break;

            case R.id.btn_baoming_time_end:
                String time = tvBaomingTime.getText().toString();
                // The end picker opens only after a start date is shown, and it receives that
                // start text.
                if (!TextUtils.isEmpty(time)) {
                    pop = MyPopUpWindowChooseBirth.newInstance(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String data = pop.getchooseTime();
                            params.setStart_time(data);
                            tv_baoming_time_end.setText(data);
                        }
                    }, time);
                    pop.show(getSupportFragmentManager(), "活动日期");
                } else {
                    showToast("请选择开始时间");
                }
                break;
            case R.id.btn_location:
                // The picker receives the current coordinates, place and city name, and returns
                // new values through onActivityResult with request code 1.
                Intent intent = new Intent(this, SeleLocationActivity.class);
                intent.putExtra("lat", params.getLatitude());
                intent.putExtra("lng", params.getLongitude());
                intent.putExtra("poiname", params.getPlace());
                intent.putExtra("cityName", cityName);
                // When the lower tab ("1") is active, an extra "type" is added for the picker.
                if (line_type.equals("1")) {
                    intent.putExtra("type", "不显示位置");
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_fufei:
                initFuFeiType();
                break;
            case R.id.btn_jia:
                // Increments the headcount up to 99. create and edit later overwrite number from
                // the ed_input_num text, so the counter value shown in tvNum is not what gets
                // submitted.
                Integer num2 = params.getNumber();
                if (num2 == 99) {
                    showToast("参与人数最多99个");
                } else {
                    Integer numIn2 = num2 + 1;
                    params.setNumber(numIn2);
                    tvNum.setText(numIn2 + "");
                    isChaoBlance(params.getGift());
                }
                break;
            case R.id.btn_jian:
                // Decrements the headcount, but never below 1.
                Integer num3 = params.getNumber();
                if (num3 == 1) {
                    showToast("参与人数最少一个");
                } else {
                    Integer numIn = num3 - 1;
                    params.setNumber(numIn);
                    tvNum.setText(numIn + "");
                    isChaoBlance(params.getGift());
                }
                break;
            // The tab choice only updates line_type here. create copies it into params at submit,
            // and saveCaoGao copies it into the draft.
            case R.id.btn_lin_up:
                line_type = "2";
                tvLineUp.setTextColor(Color.parseColor("#333333"));
                tvLineDown.setTextColor(Color.parseColor("#666666"));
                viewLineUp.setVisibility(View.VISIBLE);
                viewLineDown.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_lin_down:
                line_type = "1";
                tvLineUp.setTextColor(Color.parseColor("#666666"));
                tvLineDown.setTextColor(Color.parseColor("#333333"));
                viewLineUp.setVisibility(View.INVISIBLE);
                viewLineDown.setVisibility(View.VISIBLE);
        }
    }


    private void initFuFeiType() {
        List<String> list = new ArrayList<>();
        String[] fufei = getResources().getStringArray(R.array.index_fufei);
        // Entry 0 of the payment array is left out, so the dialog lists entries 1 onward.
        for (int i = 1; i < fufei.length; i++) {
            list.add(fufei[i]);
        }
        ListDialog.newInstance("付费方式", list, params.getPayment_method(), new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position1) {
                // The dialog's position is stored directly as the payment code and mapped back
                // with position1 - 1. For example, position 2 stores code 2 and shows entry 1 of
                // the reduced list, which is fufei[2].
                params.setPayment_method(position1);
                tvFufei.setText(list.get(position1 - 1));
            }
        }).show(getSupportFragmentManager(), "付费");

    }


    private void commpress(List<EditPhoneBean> list, boolean isImg, boolean isClear) {
        // When isClear is set, the grid is emptied before the new picks are added.
        if (isClear) {
            imgAdapter.clear();
        }
        if (isImg) {
            type = 1;
            imgAdapter.addData(list, 0);
        } else {
            type = 2;
            imgAdapter.addData(list, 1);
      }
    }

    /**
     * Handles one path at a time, then recurses with position + 1. Results are appended to
     * imageList in adapter order, so image index i lines up with position entry i in the request.
     */
    private void yasuo(final List<String> paths, final int position) {
        // Paths that already start with "http" are reused as-is without compressing or uploading.
        // For example, with three items where only the first is remote, imageList grows to 1, 2
        // and 3, and the third triggers the submit.
        if (paths.get(position).startsWith("http")) {
            imageList.add(paths.get(position));
            // Submission happens once imageList holds one entry per adapter item. Until then, the
            // next path is processed.
            if (imageList.size() == imgAdapter.getList().size()) {
                if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                    create(1);
                } else {
                    edit();
                }
            } else {
                yasuo(paths, position + 1);
            }
        } else {
            // Local images are compressed first, and then LoadImgUtils.load appends the result for
            // this path to imageList.
            ImgManger.compress(this, paths.get(position), new OnImgMangerListener() {
                @Override
                public void onSuccess(List<String> compressimgpaths) {
                    LoadImgUtils.load(ReleaseExerciseActivity.this, compressimgpaths, imageList, 0, new LoadImgUtils.OnLoadImgLitener() {
                        @Override
                        public void onSuccess() {
                            if (imageList.size() == imgAdapter.getList().size()) {
                                if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                                    create(1);
                                } else {
                                    edit();
                                }

                            } else {
                                yasuo(paths, position + 1);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // On failure, the collected URLs are dropped and the overlay is
                            // hidden, so the next submit starts the whole list again.
                            imageList.clear();
                            ll_pop.setVisibility(View.GONE);
                        }
                    });

                }
            });
        }


    }

    private void loadPhoto() {
        // Converts the adapter items to path strings and starts the chain at the first item.
        yasuo(ListUtils.beanOrS(imgAdapter.getList()), 0);

    }

    private void loadVideo(String path) {
        // A remote path means the video came from edit data. Its URL is reused, and the second
        // entry of the intent's video list is appended after it.
        if (path.startsWith("http")) {
            imageList.clear();
            imageList.add(path);
            InfoActivityResult result = (InfoActivityResult) getIntent().getSerializableExtra("info");
            List<String> video = result.getData().getInfo().getImg_or_video().getVideo();
            imageList.add(video.get(1));
            if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                create(2);
            } else {
                edit();
            }
        } else {
            // For a local video, LoadImgUtils.loadVideo fills the two buffers. They are added to
            // imageList in that order, imageUrl first, before submitting.
            StringBuffer imageUrl = new StringBuffer();
            StringBuffer imgUrl = new StringBuffer();
            LoadImgUtils.loadVideo(this, path, imageUrl, imgUrl, new LoadImgUtils.OnLoadImgLitener() {
                @Override
                public void onSuccess() {
                    imageList.clear();
                    imageList.add(imageUrl.toString());
                    imageList.add(imgUrl.toString());
                    if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                        create(2);
                    } else {
                        edit();
                    }
                }

                @Override
                public void onError(String error) {
                    ll_pop.setVisibility(View.GONE);
                    showToast(error);
                }
            });
        }

    }

    /**
     * In-flight create request. While it is non-null, further create calls return at once.
     */
    private Call<CreateActivityResult> call;

    private void create(int type) {
        // Blocks duplicate submission. The field is reset only on failure, because on success the
        // activity finishes through the Handler.
        if (call != null) return;
        // The headcount is taken from the ed_input_num text at submit, replacing whatever the plus
        // and minus buttons stored.
        params.setNumber(Integer.parseInt(ed_input_num.getText().toString()));
        params.set_t(getToken());
        // The parameter shadows the type field. 0 sends no media. 1 sends "img" with the uploaded
        // URLs plus "position" as a JSON string of the tags. 2 sends "video" with the uploaded
        // entries.
        if (type != 0) {
            HashMap<String, Object> media = new HashMap<>();
            if (type == 1) {
                media.put("img", imageList);
                media.put("position", GsonUtils.init().toJson(ListUtils.beanOrListBean(imgAdapter.getList())));
            } else if (type == 2) {
                media.put("video", imageList);
            }

            // The media map is wrapped in a one-element list for img_or_video.
            List<Object> imgOrVideo = new ArrayList<>();
            imgOrVideo.add(media);
            params.setImg_or_video(imgOrVideo);
        }
        params.setTitle(edTitle.getText().toString());
        params.setExplain(edContent.getText().toString());
        params.setType(line_type);

        call = RetrofitManger.initRetrofit().create(ApiReposition.class).
                createActivity(params);
        call.enqueue(new BaseCallBack<CreateActivityResult>() {
            @Override
            public void onSuccess(CreateActivityResult result) {
                showToast("您提交的内容平台正在审核，请耐心等待");
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onThrowable(String error) {
                ll_pop.setVisibility(View.GONE);
                showToast(error);
                // Clearing the call after a failure allows another create attempt.
                call = null;
            }
        });
    }

    private void edit() {
        // Repeats the submit checks and adds a check that imageList is not empty. Only the media
        // and headcount failures hide the overlay here.
        if (imgAdapter.getList().size() == 0) {
            showToast("请选择图片或视频");
            ll_pop.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(edTitle.getText().toString())) {
            showToast("请填写标题");
        } else if (TextUtils.isEmpty(edContent.getText().toString())) {
            showToast("请添加详细描述");
        } else if (TextUtils.isEmpty(ed_input_num.getText().toString().trim())) {
            showToast("请输入报名人数");
            ll_pop.setVisibility(View.GONE);
        } else if (params.getPayment_method() == 0) {
            showToast("请选择付费方式");
        } else if (TextUtils.isEmpty(params.getDeadline())) {
            showToast("请选择报名有效期");
        } else if (imageList.size() == 0) {
            showToast("至少选一张图片或一个视频");
        } else {
            params.setNumber(Integer.parseInt(ed_input_num.getText().toString()));
            params.set_t(getToken());
            HashMap<String, Object> media = new HashMap<>();
            // Uses the type field, so edit sends images or video according to the current media
            // kind. It sends the map even when type is 0.
            if (type == 1) {
                media.put("img", imageList);
                media.put("position", GsonUtils.init().toJson(ListUtils.beanOrListBean(imgAdapter.getList())));
            } else if (type == 2) {
                media.put("video", imageList);
            }
            List<Object> imgOrVideo = new ArrayList<>();
            imgOrVideo.add(media);
            params.setImg_or_video(imgOrVideo);
            params.setTitle(edTitle.getText().toString());
            params.setExplain(edContent.getText().toString());
            Call<CreateActivityResult> call = RetrofitManger.initRetrofit().create(ApiReposition.class).
                    editActivity(params);
            call.enqueue(new BaseCallBack<CreateActivityResult>() {
                @Override
                public void onSuccess(CreateActivityResult result) {
                    showToast("修改成功");
                    handler.sendEmptyMessage(1);
                }


                @Override
                public void onThrowable(String error) {
                    ll_pop.setVisibility(View.GONE);
                    showToast(error);
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the place picker from btn_location. The values apply only when it
        // returns RESULT_OK.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            params.setLatitude(data.getStringExtra("lat"));
            params.setLongitude(data.getStringExtra("lng"));
            tvLocation.setText(data.getStringExtra("poiname"));
            params.setPlace(data.getStringExtra("poiname"));
            // The picker's city code goes into params, while the city name is kept for the next
            // time the picker opens.
            params.setCity(data.getStringExtra("cityCode"));
            cityName = data.getStringExtra("cityName");
        }
    }


    /**
     * Opens the form for a new post. context is cast to Activity for the isFinishing check, so it
     * must be an Activity.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        Intent intent = new Intent(context, ReleaseExerciseActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from the given context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    public static void start(Context context, String id, InfoActivityResult content) {
        if (context == null) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        // Edit mode needs the result data. Without it, nothing is started.
        if (content == null) return;
        Intent intent = new Intent(context, ReleaseExerciseActivity.class);
        // The "id" extra switches the screen to edit mode, and "info" is the serialized result
        // that initEdit and loadVideo read.
        intent.putExtra("id", id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", content);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("sssssssssssssssss", isSvae + "");
        // A new form is saved as a draft on every exit unless a submit succeeded.
        if (isSvae && TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            saveCaoGao();
        }
        // Unregisters from EventBus only if initViews registered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    private void saveCaoGao() {
        // Media fields are cleared first, so a draft with no media does not keep lists from an
        // earlier draft that params was restored from.
        params.setImg(null);
        params.setPosition(null);
        params.setVideo(null);
        if (type != 0) {
            List<EditPhoneBean> imgList = imgAdapter.getList();
            if (imgList != null && imgList.size() != 0) {
                if (type == 1) {
                    params.setImg(ListUtils.beanOrS(imgList));
                    params.setPosition(ListUtils.beanOrListBean(imgList));
                } else if (type == 2) {
                    params.setVideo(ListUtils.beanOrS(imgList));
                }
            }
        }
        params.setTitle(edTitle.getText().toString());
        params.setExplain(edContent.getText().toString());
        params.setType(line_type);
        // Everything in params, including place, payment, dates and gift, is stored as JSON under
        // the same key that getCaoGao reads.
        Remember.putString("caogao_huodong", GsonUtils.init().toJson(params));
    }

    private void isChaoBlance(String
                                      price) {
        
        
        
    }


    @Subscribe
    public void onLocation(LocationEvent event) {
        
    }
}
