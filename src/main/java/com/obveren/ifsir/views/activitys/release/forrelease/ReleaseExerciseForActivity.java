/*
 * Lets the user compose and submit a post in one of five categories picked by the releaseType
 * extra, or edit an existing post passed as the serializable "info" extra. initViews binds the
 * views and tailors labels and visible fields per category, then fills the form either from the
 * post being edited or from a JSON draft stored under "caogao_huodong". Tapping release runs
 * isEmpty, fetches the user's balance, then uploads media (images one at a time through yasuo, or
 * a single video through loadVideo), collecting remote URLs in imageList before create or edit
 * sends params to the server. A successful response goes through handler message 1, which clears
 * the draft, lowers the cached balance and finishes; for a new post, every other exit stores a
 * draft in onDestroy.
 */
package com.obveren.ifsir.views.activitys.release.forrelease;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.EditPhoneBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.ActivityEvent;
import com.obveren.ifsir.domain.event.RefashShequEvent;
import com.obveren.ifsir.domain.params.ImageTagParams;
import com.obveren.ifsir.domain.params.ReleaseActivityParams;
import com.obveren.ifsir.domain.result.InfoActivityResult;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.bigimg.OnImgMangerListener;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.GsonUtils;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.utils.LoadImgUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.utils.zxing.LocationUtils;
import com.obveren.ifsir.views.activitys.SeleLocationActivity;
import com.obveren.ifsir.views.activitys.me.MyWalletActivity;
import com.obveren.ifsir.views.activitys.release.OnReleaseImgClickListener;
import com.obveren.ifsir.views.activitys.release.PhotoVideoSelectBaseActivity;
import com.obveren.ifsir.views.activitys.release.ReleaseAdapter;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.choosebirthday.MyPopUpWindowChooseBirth;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

// 发布页：活动组织、有忙必帮、实习兼职、技能服务、二手闲置
public class ReleaseExerciseForActivity extends PhotoVideoSelectBaseActivity {

    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tv_locaiton)
    TextView tvLocaiton;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.ed_gift)
    EditText edGift;
    @BindView(R.id.ed_input_num)
    EditText edInputNum;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.ed_price)
    EditText edPrice;
    @BindView(R.id.layout_gift)
    LinearLayout layout_gift;
    @BindView(R.id.layout_people_num)
    LinearLayout layout_people_num;
    @BindView(R.id.layout_price)
    LinearLayout layout_price;
    @BindView(R.id.tv_peoplr_num_title)
    TextView tv_peoplr_num_titlel;
    @BindView(R.id.ll_pop)
    RelativeLayout llPop;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_gif_title)
    TextView tv_gif_title;
    @BindView(R.id.iv_people_num)
    ImageView ivPeopleNum;
    @BindView(R.id.tv_guanlianshetuan)
    TextView tvGuanlianshetuan;
    @BindView(R.id.btn_baoming_time)
    LinearLayout btnBaomingTime;
    @BindView(R.id.tv_baoming_time_end)
    TextView tv_baoming_time_end;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    /**
     * Set by onSelectResult, initEdit and getCaoGao. It chooses between the image and video upload
     * paths on release and whether create and edit put an "img" or a "video" key into the media
     * map; onDelete sets it back to 0 only when the last item is removed.
     */
    private int ImageType = 0;//选择的类型。1.-图片类型。2.-视频类型
    private ReleaseAdapter imgAdapter;
    /**
     * One request object shared by the location callbacks, the deadline picker, the community
     * picker, the edit prefill and the draft; create and edit copy the remaining inputs into it
     * just before sending, and getCaoGao replaces it with the deserialized draft.
     */
    private ReleaseActivityParams params;

    /**
     * Remote URLs produced by the uploads, in adapter order for images, or the video URL followed
     * by its cover URL. Upload completion is detected by comparing its size with the adapter's
     * item count, so it is cleared before each upload run.
     */
    private List<String> imageList = new ArrayList<String>();
    /**
     * Read from the intent, -1 when absent; the value picks the toolbar title and visible fields
     * in initViews, the required fields in isEmpty, and the endpoint in create and edit, where 4
     * and 5 go to releaseChuchuang.
     */
    private int releaseType;//类型
    /**
     * The pending create request: create returns at once while it is non-null, so repeated release
     * taps send only one create. It is reset to null only in the failure callbacks, so a failed
     * create can be retried; after success it stays set.
     */
    private Call<BaseResult> call;
    /**
     * Held in a field so the confirm listener can read the chosen time from the same popup
     * instance it dismisses.
     */
    private MyPopUpWindowChooseBirth pop;
    /**
     * City name from the location fix or the location picker, sent back to the picker as its
     * starting city.
     */
    private String cityName="";

    /**
     * True until a submit succeeds; the handler clears it so onDestroy does not store the
     * just-published content as a draft.
     */
    private boolean isSvae=true;

    @Override
    public void initVariables() {
        // Transparent status bar with dark icons; keyboardEnable lets the layout adjust when the
        // soft keyboard opens.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .fullScreen(false)
                .init();
        // With -1 no branch in initViews matches, so the layout's default labels and visibility
        // stay, and isEmpty checks only media, title and description.
        releaseType = getIntent().getIntExtra("releaseType", -1);
        // A fresh params object; initEdit or getCaoGao may later fill it or swap it out.
        params = new ReleaseActivityParams();

    }

    @Override
    public void initViews() {
        // Binding has to come first because every branch below and every init method touches
        // @BindView fields.
        ButterKnife.bind(this);
        if (releaseType==2){
            toolbarTitle.setText("有忙必帮");
            initXiaoYuanViews();
        }else if (releaseType==3){
            toolbarTitle.setText("实习兼职");
            initShiXiViews();
        }else  if (releaseType==1){
            toolbarTitle.setText("活动组织");
            initHuodongViews();
        }else  if (releaseType==5){
            toolbarTitle.setText("二手闲置");
            initErshouViews();
        }else if (releaseType==4){
            toolbarTitle.setText("技能服务");
            initJinengViews();
        }
        // The spinner inside llPop runs from creation on; only llPop's visibility decides whether
        // the user sees it. The cast requires progress_drawable_white to be an animation drawable.
        ivLoading.setImageResource(R.drawable.progress_drawable_white);
        ((AnimationDrawable) ivLoading.getDrawable()).start();
        edTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 20, for example "7/20" after seven characters; the
                // watcher only displays the count and does not cut input.
                tvTitleNum.setText(s.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The adapter is built before initEdit because initEdit and getCaoGao add restored media
        // to it. The location result arrives later through a callback and writes into whatever
        // params object the field holds at that moment, including one set by initEdit or
        // getCaoGao.
        initImgAdapter();
        initLocation();
        initEdit();
    }

    /**
     * Category 2: relabels the count and reward rows; the gift row stays visible, so its value is
     * checked against the balance on release.
     */
    private void initXiaoYuanViews() {
        tv_peoplr_num_titlel.setText("悬赏人数");
        tv_gif_title.setText("悬赏果汁");
    }

    private void initShiXiViews() {
        tv_peoplr_num_titlel.setText("招募人数");
        tv_gif_title.setText("果汁");
    }

    /**
     * Category 1 alone shows the sign-up deadline row, and isEmpty requires a deadline only for
     * this category.
     */
    private void initHuodongViews() {
        tv_peoplr_num_titlel.setText("参与人数");
        tv_gif_title.setText("果汁");
        btnBaomingTime.setVisibility(View.VISIBLE);
    }
    /**
     * Category 5 hides the count and gift rows and shows price, which is then the only extra field
     * isEmpty requires.
     */
    private void initErshouViews() {
        layout_people_num.setVisibility(View.GONE);
        layout_gift.setVisibility(View.GONE);
        layout_price.setVisibility(View.VISIBLE);
    }
    /**
     * Category 4 keeps the count row, hides the gift row and shows price; isEmpty requires both
     * price and count.
     */
    private void initJinengViews() {
        tv_peoplr_num_titlel.setText("数量");
        layout_gift.setVisibility(View.GONE);
        layout_price.setVisibility(View.VISIBLE);
        ivPeopleNum.setImageResource(R.mipmap.release_num);
    }

    private void initLocation() {
        // onPrepar shows interim text while locating; onSuccess stores city code, place and
        // coordinates in params, shows the place and keeps the city name for the picker.
        new LocationUtils(this).setListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onPrepar(String locaiton) {
                tvLocaiton.setText(locaiton);
            }

            @Override
            public void onSuccess(LatLonBean bean) {
                params.setCity(bean.getCityCode());
                params.setPlace(bean.getPlace());
                params.setLongitude(bean.getLon());
                params.setLatitude(bean.getLat());
                tvLocaiton.setText(bean.getPlace());
                cityName=bean.getCityName();
            }
        }).startLocation();
    }

    /*图片的adapter*/
    private void initImgAdapter() {
        imgAdapter = new ReleaseAdapter(this);
        // Three columns, with vertical scrolling turned off so the grid itself does not take
        // scroll gestures.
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
                // Passes the number of items already chosen to onSelect in the base class; the
                // result comes back through onSelectResult.
                onSelect(imgAdapter.getList().size());
            }

            @Override
            public void onDelete(int position) {
                remove(position);
                // ImageType returns to 0 only when the grid is empty, so after removing every item
                // the next pick may be either images or a video.
                if (imgAdapter.getItemCount() == 0) ImageType = 0;
            }
        });
    }


    @Override
    public void onSelectResult(List<EditPhoneBean> list, boolean isImg, boolean isSingle) {
        if (isSingle) {
            imgAdapter.clear();
        }
        if (isImg) {
            ImageType = 1;
            imgAdapter.addData(list, 0);
        } else {
            ImageType = 2;
            imgAdapter.addData(list, 1);
        }
    }


    @OnClick({R.id.btn_baoming_time,R.id.btn_location, R.id.tv_release, R.id.back, R.id.btn_guanlianshetuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_baoming_time:
                // The confirm listener writes the picked time into params as the deadline and
                // shows it in the deadline row; null is passed as the second listener.
                pop = MyPopUpWindowChooseBirth.newInstance(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String chooseTime = pop.getchooseTime();
                                params.setDeadline(chooseTime);
                                pop.dismiss();
                                tv_baoming_time_end.setText(chooseTime);
                            }
                        }
                        , null);
                pop.show(getSupportFragmentManager(), "活动日期");
                break;
            case R.id.btn_guanlianshetuan:
                // Request code 2 routes the chosen community back through onActivityResult.
                startActivityForResult(SelectSheTuanActivity.start(this),2);
                break;
            case R.id.btn_location:
                // The current coordinates, place and city name are sent so the picker opens at
                // them; request code 1 routes the result back through onActivityResult.
                Intent intent = new Intent(this, SeleLocationActivity.class);
                intent.putExtra("lat",params.getLatitude());
                intent.putExtra("lng",params.getLongitude());
                intent.putExtra("poiname",params.getPlace());
                intent.putExtra("cityName",cityName);
                intent.putExtra("type","不显示位置");
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_release:
                // Validation runs before any network call; isEmpty shows its own toast.
                if (isEmpty()) return;
                // The balance is fetched fresh each time rather than read from the cache, and
                // compared with the reward typed in the gift field.
                UserUtils.getUserInfos(this, new OnUserInfoListener() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        // Empty balance or empty gift counts as "0". For example balance "5" and
                        // gift "8" give 5 < 8, so the recharge dialog opens and nothing is sent;
                        // an empty gift gives 0 and passes for any non-negative balance.
                        String user_gold = TextUtils.isEmpty(userBean.getUsable_gold()) ? "0" : userBean.getUsable_gold();
                        String shang = !TextUtils.isEmpty(edGift.getText().toString().trim()) ? edGift.getText().toString().trim() : "0";
                        if(Double.parseDouble(user_gold)<Double.parseDouble(shang)){
                            DiaLogUtils.showDialog(ReleaseExerciseForActivity.this, "提示 ", "余额不足，是否充值?", "确认", new DiaLogUtils.OnOKClickLisenter() {
                                @Override
                                public void OnClick() {
                                    MyWalletActivity.start(ReleaseExerciseForActivity.this);
                                }

                                @Override
                                public void dismiss() {

                                }
                            });
                        }else{
                            // The overlay is shown only after the balance check passes; upload and
                            // request failures hide it again.
                            llPop.setVisibility(View.VISIBLE);
                            Log.e("ssssssssssssssss",""+ImageType);
                            // With no media nothing is uploaded; the "id" extra decides between a
                            // new post and an edit, here and in every other path that submits.
                            if (ImageType == 0) {
                                if(TextUtils.isEmpty(getIntent().getStringExtra("id"))){
                                    create(0);
                                }else{
                                    edit();
                                }
                            } else {
                                if (ImageType == 1) {
                                    // Images are compressed and uploaded off the main thread;
                                    // imageList is cleared first so yasuo's size comparison counts
                                    // from zero.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            imageList.clear();
                                            loadPhoto();
                                        }
                                    }).start();
                                } else {
                                    // A video post uses only the first grid item's path.
                                    imageList.clear();
                                    loadVideo(imgAdapter.getList().get(0).getPath());
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(String msg) {

                    }
                });


                break;
        }
    }

    /**
     * Returns true at the first missing field, in the order media, title, description, then the
     * fields the category needs, after a toast and hiding the overlay. Title and description are
     * not trimmed, so text of only spaces passes, while counts and prices are trimmed.
     */
    private boolean isEmpty() {
        if (imgAdapter.getList().size() == 0) {
            showToast("请选择图片或视频");
            llPop.setVisibility(View.GONE);
            return true;
        }
        if (TextUtils.isEmpty(edTitle.getText().toString())) {
            showToast("请填写标题");
            llPop.setVisibility(View.GONE);
            return true;
        }
        if (TextUtils.isEmpty(edContent.getText().toString())) {
            showToast("请添加详细描述");
            llPop.setVisibility(View.GONE);
            return true;
        }
        // Required extras per category: 1 needs count and deadline, 2 and 3 need count, 4 needs
        // price and count, 5 needs price.
        if(releaseType==1){
            if (TextUtils.isEmpty(edInputNum.getText().toString().trim())) {
                showToast("请输入参与人数");
                llPop.setVisibility(View.GONE);
                return true;
            }
            if(TextUtils.isEmpty(params.getDeadline())){
                showToast("请选择报名截止时间");
                llPop.setVisibility(View.GONE);
                return true;
            }
        }else if(releaseType==2){
            if (TextUtils.isEmpty(edInputNum.getText().toString().trim())) {
                showToast("请输入悬赏人数");
                llPop.setVisibility(View.GONE);
                return true;
            }
        }else if(releaseType==3){
            if (TextUtils.isEmpty(edInputNum.getText().toString().trim())) {
                showToast("请输入招募人数");
                llPop.setVisibility(View.GONE);
                return true;
            }
        }else if(releaseType==4){
            if (TextUtils.isEmpty(edPrice.getText().toString().trim())) {
                showToast("请输入价格");
                llPop.setVisibility(View.GONE);
                return true;
            }
            if (TextUtils.isEmpty(edInputNum.getText().toString().trim())) {
                showToast("请输入数量");
                llPop.setVisibility(View.GONE);
                return true;
            }
        }else if(releaseType==5){
            if (TextUtils.isEmpty(edPrice.getText().toString().trim())) {
                showToast("请输入价格");
                llPop.setVisibility(View.GONE);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            params.setLatitude(data.getStringExtra("lat"));
            params.setLongitude(data.getStringExtra("lng"));
            tvLocaiton.setText(data.getStringExtra("poiname"));
            params.setPlace(data.getStringExtra("poiname"));
            params.setCity(data.getStringExtra("cityCode"));
            cityName=data.getStringExtra("cityName");
        }else if (requestCode == 2 && resultCode == RESULT_OK) {
            String sheTuanName = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            String is_join = data.getStringExtra("is_join");
            // The equals call is on the literal, so a missing is_join also shows the notice that
            // joining happens after posting.
            if(!"1".equals(is_join)){
                showToast("选择未加入的社团，发布动态后自动加入哦");
            }
            params.setCid(id);
            params.setcName(sheTuanName);
            tvGuanlianshetuan.setText(sheTuanName);

        }
    }

    private void initEdit() {
        // A non-null "info" extra means an existing post is being edited; otherwise the stored
        // draft is loaded. Every string field is turned from null into "" before it is copied into
        // params.
        InfoActivityResult infoActivityResult = (InfoActivityResult) getIntent().getSerializableExtra("info");
        if (infoActivityResult != null) {
            InfoActivityResult.DataBean.InfoBean info = infoActivityResult.getData().getInfo();
            String gift = info.getGift() == null ? "" : info.getGift();
            String explain = info.getExplain() == null ? "" : info.getExplain();
            String title = info.getTitle() == null ? "" : info.getTitle();
            String latitude = info.getLatitude() == null ? "" : info.getLatitude();
            String longitude = info.getLongitude() == null ? "" : info.getLongitude();
            String place = info.getPlace() == null ? "" : info.getPlace();
            String city = info.getCity() == null ? "" : info.getCity();
            String number = info.getNumber() == null ? "" : info.getNumber();
            params.setId(info.getId());
            params.setGift(gift);
            params.setExplain(explain);
            params.setTitle(title);
            params.setLatitude(latitude);
            params.setLongitude(longitude);
            params.setPlace(place);
            params.setCity(city);
            params.setDeadline(info.getDeadline());
            params.setNumber(Integer.parseInt(number));
            // Image URLs become adapter beans, and ListUtils.sToList turns the stored position
            // data into one tag list per image. Each tag is copied into the bean at the same
            // index, so position.get(i) relies on the two lists lining up.
            List<String> img1 = null;
            try {
                img1 = info.getImg_or_video().getImg();
                if (img1 != null && img1.size() != 0) {
                    List<EditPhoneBean> mlist = ListUtils.sOrbean(img1);
                    List<List<ImageTagParams>> position = ListUtils.sToList(info.getImg_or_video().getPosition(), img1);
                    for (int i = 0; i < mlist.size(); i++) {
                        EditPhoneBean editPhoneBean = mlist.get(i);
                        List<EditPhoneBean.PositionBean> positionlist = editPhoneBean.getPositionlist();

                        List<ImageTagParams> tags = position.get(i);
                        for (int j = 0; j < tags.size(); j++) {
                            ImageTagParams tagParams = tags.get(j);
                            EditPhoneBean.PositionBean positionBean = new EditPhoneBean.PositionBean();
                            positionBean.setTagName(tagParams.getTagName());
                            positionBean.setX(tagParams.getTagX());
                            positionBean.setY(tagParams.getTagY());
                            positionlist.add(positionBean);
                        }
                        editPhoneBean.setPositionlist(positionlist);
                        mlist.set(i, editPhoneBean);
                    }
                    imgAdapter.addData(mlist);

                    ImageType = 1;
                }
                // The server video list is read as [video, cover]: index 1 is taken as the cover
                // and removed. For [v, c] the cover is c and the grid gets [v], the same order
                // loadVideo builds for upload.
                List<String> video = info.getImg_or_video().getVideo();
                if (video != null && video.size() != 0) {
                    List<String> mlist = new ArrayList<>();
                    mlist.addAll(video);
                    String imgPath = mlist.get(1);
                    mlist.remove(1);
                    ImageType = 2;
                    imgAdapter.addVideoPatrh(imgPath);
                    imgAdapter.addData(ListUtils.sOrbean(mlist), 1);
                }
            } catch (Exception e) {
            }
            tv_baoming_time_end.setText(info.getDeadline());
            edTitle.setText(title);
            edContent.setText(explain);
            tvLocaiton.setText(place);
            edGift.setText(gift);
            edInputNum.setText(number);
            // The community is restored only when the post has a community id.
            if(!TextUtils.isEmpty(info.getCid())){
                tvGuanlianshetuan.setText(info.getCommunity());
                params.setCid(info.getCid());
                params.setcName(info.getCommunity());
            }
            String price = info.getPrice();
            if(!TextUtils.isEmpty(price)){
                params.setPrice(price);
                edPrice.setText(price);
            }
        } else {
            getCaoGao();
        }
    }
    /**
     * Replaces params with the deserialized draft, so the draft's coordinates, deadline and
     * community carry into the next submit. Only title, description and price go back into the
     * inputs; the count and gift boxes stay empty, and create reads those from the inputs.
     */
    private void getCaoGao() {
        String huodong_content = Remember.getString("caogao_huodong","");
        Log.e("sssssssssssssssssssss",""+huodong_content);
        if(!TextUtils.isEmpty(huodong_content)){
            ReleaseActivityParams params  = GsonUtils.init().fromJson(huodong_content, ReleaseActivityParams.class);
            if(params!=null){
                this.params=params;
                List<String> img= null;
                try{
                    img = this.params.getImg();
                    // Draft image paths and their tag lists are matched by index, as saveCaoGao
                    // stored them.
                    if (img != null && img.size() != 0) {
                        List<EditPhoneBean> mlist = ListUtils.sOrbean(img);
                        List<List<ImageTagParams>> position = this.params.getPosition();
                        for (int i = 0; i < mlist.size(); i++) {
                            EditPhoneBean editPhoneBean = mlist.get(i);
                            List<EditPhoneBean.PositionBean> positionlist = editPhoneBean.getPositionlist();

                            List<ImageTagParams> tags = position.get(i);
                            for (int j = 0; j < tags.size(); j++) {
                                ImageTagParams tagParams = tags.get(j);
                                EditPhoneBean.PositionBean positionBean = new EditPhoneBean.PositionBean();
                                positionBean.setTagName(tagParams.getTagName());
                                positionBean.setX(tagParams.getTagX());
                                positionBean.setY(tagParams.getTagY());
                                positionlist.add(positionBean);
                            }
                            editPhoneBean.setPositionlist(positionlist);
                            mlist.set(i, editPhoneBean);
                        }
                        imgAdapter.addData(mlist);
                        ImageType = 1;
                    }
                    List<String> videos = this.params.getVideo();
                    // The draft video list's first entry is also used as the cover path, and the
                    // whole list is added as video items.
                    if (videos != null && videos.size() != 0) {
                        ImageType = 2;
                        imgAdapter.addVideoPatrh(videos.get(0));
                        imgAdapter.addData(ListUtils.sOrbean(videos), 1);
                    }
                }catch (Exception e){}
                String title=TextUtils.isEmpty(this.params.getTitle())?"":this.params.getTitle();
                edTitle.setText(title);
                String gongsi = TextUtils.isEmpty(params.getExplain()) ? "" : this.params.getExplain();
                edContent.setText(gongsi);
                String price = TextUtils.isEmpty(params.getPrice()) ? "" : params.getPrice();
                edPrice.setText(price);
            }
        }


    }

    //逐张压缩并上传图片，网络图片直接使用
    private void yasuo(List<String> mlist,int num){
        // Handles one image per call at index num and recurses on num + 1. A path beginning with
        // "http" is already uploaded and is added as it is; a local path is compressed, then
        // uploaded, and the callback appends the URL. For [http A, local B, local C] imageList
        // grows 1, 2, 3, and at 3 the post is sent with type 1; the order follows the grid.
        if(mlist.get(num).startsWith("http")){
            imageList.add(mlist.get(num));
            if (imageList.size() == imgAdapter.getList().size()) {
                if(TextUtils.isEmpty(getIntent().getStringExtra("id"))){
                    create(1);
                }else{
                    edit();
                }
            } else {
                yasuo(mlist,num+1);
            }
        }else{
            // Compression result goes straight to LoadImgUtils.load, which appends the uploaded
            // URL to imageList before calling onSuccess.
            ImgManger.compress(this, mlist.get(num), new OnImgMangerListener() {
                @Override
                public void onSuccess(List<String> compressedList) {
                    LoadImgUtils.load(ReleaseExerciseForActivity.this, compressedList, imageList, 0, new LoadImgUtils.OnLoadImgLitener() {
                        @Override
                        public void onSuccess() {
                            if (imageList.size() == imgAdapter.getList().size()) {
                                if(TextUtils.isEmpty(getIntent().getStringExtra("id"))){
                                    create(1);
                                }else{
                                    edit();
                                }
                            } else {
                                yasuo(mlist,num+1);
                            }
                        }
                        @Override
                        public void onError(String msg) {
                            // An upload error drops the URLs gathered so far and hides the
                            // overlay, so another release tap starts the whole upload again from
                            // index 0.
                            imageList.clear();
                            llPop.setVisibility(View.GONE);
                        }
                    });
                }
            });
        }

    }
    /*上传图片*/

    private void loadPhoto() {
        // Converts the grid's beans to path strings and starts the chain at index 0.
        yasuo(ListUtils.beanOrS(imgAdapter.getList()),0);

    }

    /*上传视频*/

    private void loadVideo(String path) {
        // A path beginning with "http" is the existing video of the post being edited; it is sent
        // again together with index 1 of the original video list from the "info" extra, keeping
        // the [video, cover] order.
        if(path.startsWith("http")){
            imageList.clear();
            imageList.add(path);
            InfoActivityResult infoActivityResult = (InfoActivityResult) getIntent().getSerializableExtra("info");
            List<String> video = infoActivityResult.getData().getInfo().getImg_or_video().getVideo();
            imageList.add(video.get(1));
            if(TextUtils.isEmpty(getIntent().getStringExtra("id"))){
                create(2);
            }else{
                edit();
            }
        }else {
            StringBuffer mvideo = new StringBuffer();
            StringBuffer bitmap = new StringBuffer();
            // LoadImgUtils.loadVideo fills the two buffers with the uploaded video URL and cover
            // URL, which become imageList in that order.
            LoadImgUtils.loadVideo(ReleaseExerciseForActivity.this, path, mvideo, bitmap, new LoadImgUtils.OnLoadImgLitener() {
                @Override
                public void onSuccess() {
                    imageList.clear();
                    imageList.add(mvideo.toString());
                    imageList.add(bitmap.toString());
                    if(TextUtils.isEmpty(getIntent().getStringExtra("id"))){
                        create(2);
                    }else{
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



    /*type0 没有媒体文件
     * 1.图片类型
     * 2.视频类型*/
    private void create(int type) {
        // Returns at once while a create is pending. It fills count (empty becomes 0), token,
        // classify from releaseType, raw price text and gift (empty becomes "0"), and for types 1
        // and 2 wraps the media map in a one-element list. For two images this gives img_or_video
        // = [{img: [u1, u2], position: "<JSON of two tag lists>"}].
        if (call != null) return;
        String input_num = edInputNum.getText().toString();
        if (TextUtils.isEmpty(input_num)) {
            params.setNumber(0);
        } else {
            params.setNumber(Integer.parseInt(input_num));
        }
        params.set_t(getToken());
        params.setClassify(releaseType);
        params.setPrice(edPrice.getText().toString());
        if (TextUtils.isEmpty(edGift.getText().toString())) {
            params.setGift("0");
        } else {
            params.setGift(edGift.getText().toString());
        }
        if (type != 0) {
            HashMap<String, Object> hashMap = new HashMap<>();
            if (type == 1) {
                hashMap.put("img", imageList);
                List<List<ImageTagParams>> bean = ListUtils.beanOrListBean(imgAdapter.getList());
                // Positions are sent as a JSON string built from each grid item's tags, not as a
                // nested list.
                hashMap.put("position", GsonUtils.init().toJson(bean));
            } else if (type == 2) {
                hashMap.put("video", imageList);
            }
            ArrayList<Object> list = new ArrayList<>();
            list.add(hashMap);
            params.setImg_or_video(list);
        }
        params.setTitle(edTitle.getText().toString());
        params.setExplain(edContent.getText().toString());
        ApiReposition apiReposition = RetrofitManger.initRetrofit().create(ApiReposition.class);
        if(releaseType==4||releaseType==5){
            call = apiReposition.releaseChuchuang(params);
        }else{
            call = apiReposition.releaseActivity(params);
        }
        call.enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                showToast("您提交的内容平台正在审核，请耐心等待");
                // call stays set after success, so the create guard blocks any further create
                // while the activity finishes.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onThrowable(String message) {
                llPop.setVisibility(View.GONE);
                showToast(message);
                call = null;
            }
        });
    }

    /**
     * Sends the same request shape as create, but it has no pending-request guard, does not set
     * classify (the value loaded from the edited post stays), and attaches a media map even when
     * ImageType is 0, in which case the map is empty.
     */
    private void edit() {
        params.setNumber(Integer.parseInt(edInputNum.getText().toString()));
        params.set_t(getToken());
        if (TextUtils.isEmpty(edGift.getText().toString())) {
            params.setGift("0");
        } else {
            params.setGift(edGift.getText().toString());
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        if (ImageType == 1) {
            hashMap.put("img", imageList);
            List<List<ImageTagParams>> bean = ListUtils.beanOrListBean(imgAdapter.getList());
            hashMap.put("position", GsonUtils.init().toJson(bean));
        } else if (ImageType == 2) {
            hashMap.put("video", imageList);
        }
        ArrayList<Object> list = new ArrayList<>();
        list.add(hashMap);
        params.setImg_or_video(list);
        params.setTitle(edTitle.getText().toString());
        params.setExplain(edContent.getText().toString());
        params.setPrice(edPrice.getText().toString());
        ApiReposition apiReposition = RetrofitManger.initRetrofit().create(ApiReposition.class);
        Call<BaseResult> call1;
        BaseCallBack<BaseResult> baseCallBack = new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                showToast("修改成功");
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onThrowable(String message) {
                llPop.setVisibility(View.GONE);
                showToast(message);
                call = null;
            }
        };
        if(releaseType==4||releaseType==5){
            call1= apiReposition.releaseChuchuang(params);
        }else{
            call1=apiReposition.releaseActivity(params);
        }
        call1.enqueue(baseCallBack);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_release_for_exercise;
    }
    /**
     * Message 1 is posted by the success callbacks of create and edit. It marks the content as
     * saved, asks the community list to refresh, removes the draft, lowers the cached balance by
     * the gift, then posts ActivityEvent and finishes. The new balance is cut to an int: cached
     * "10.5" minus gift "3" gives 7.5, stored as "7".
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                isSvae=false;
                EventBus.getDefault().post(new RefashShequEvent(ReleaseExerciseForActivity.this));
                Remember.remove("caogao_huodong");
                // Both create and edit set the gift to "0" when the field is empty, so after a
                // submit this branch runs even for posts without a reward.
                if(!TextUtils.isEmpty(params.getGift())){
                    CaCheBean caChe = CaCheUtils.getCaChe(ReleaseExerciseForActivity.this);
                    UserBean userBean = caChe.getUserBean();
                    String usable_gold= (int) (Float.parseFloat(userBean.getUsable_gold())-Float.parseFloat(params.getGift())) + "";
                    userBean.setUsable_gold(usable_gold);
                    caChe.setUserBean(userBean);
                    CaCheUtils.setCaChe(ReleaseExerciseForActivity.this,caChe);
                }
                EventBus.getDefault().post(new ActivityEvent(true));
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("sssssssssssssssss",""+isSvae);
        // For a new post, any exit except a successful submit, including the back button, stores
        // the current input as the draft.
        if(isSvae && getIntent().getSerializableExtra("info") == null){saveCaoGao();}
        // Guarded by isRegistered, so nothing is removed when this activity was never registered
        // with EventBus.
        if(
                EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    private void saveCaoGao() {
        // Media is written only when ImageType is not 0: an empty grid stores two empty lists,
        // images store paths plus tag positions, and a video stores its path list. The text inputs
        // are then copied and the whole params object overwrites the previous draft under the same
        // key.
        if(ImageType!=0){
            List<EditPhoneBean> list = imgAdapter.getList();
            if(list!=null){
                if(list.size()==0){
                    params.setImg(new ArrayList<String>());
                    params.setVideo(new ArrayList<String>());
                }else{
                    if(ImageType==1){//位置和图片文件
                        params.setImg(ListUtils.beanOrS(list));
                        params.setPosition(ListUtils.beanOrListBean(list));

                    }else if(ImageType==2){//视频文件
                        params.setVideo(ListUtils.beanOrS(list));
                    }
                }
            }
        }

        params.setPrice(edPrice.getText().toString());
        // The count box is not read here, so the draft keeps whatever number params already held.
        params.setNumber(params.getNumber());
        params.setGift(edGift.getText().toString());
        params.setTitle(edTitle.getText().toString());
        params.setExplain(edContent.getText().toString());
        Remember.putString("caogao_huodong", GsonUtils.init().toJson(params));
    }

    /**
     * Opens an empty form for the given category; the activity then loads the stored draft, if
     * there is one.
     */
    public static void start(Context context,int releaseType) {
        Intent intent=new Intent(context,ReleaseExerciseForActivity.class);
        intent.putExtra("releaseType",releaseType);
        context.startActivity(intent);
    }

    /**
     * Opens the form on an existing post. It returns silently when the context is null, when that
     * Activity is finishing, or when no post is given; the context is cast to Activity. The post
     * is bundled under "info", which initEdit, loadVideo and onDestroy read back.
     */
    public static void start(Context context, int typedata, InfoActivityResult infoActivityResult) {
        if (context == null) return;
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (infoActivityResult == null) return;
        Intent intent = new Intent(context, ReleaseExerciseForActivity.class);
        intent.putExtra("releaseType", typedata);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", infoActivityResult);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
