/*
 * Screen for filling in a club's name, description, cover image, single tag and location, then
 * sending them through createSheTuan. It opens through start(context) for a new club, or through
 * start(context, bean) to prefill from existing details and carry that club's id. One shared
 * params object gathers values from several places: the location callback, the edit prefill, the
 * tag and location pickers in onActivityResult, and finally submit. imgList holds the image
 * entries, and only its first entry is sent. After a successful request the screen posts two
 * EventBus events and finishes.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.event.CreateSheTuanEvent;
import com.obveren.ifsir.domain.event.RefashShequEvent;
import com.obveren.ifsir.domain.params.CreateSheTuanParams;
import com.obveren.ifsir.domain.result.ShequDetailsResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.LoadImgUtils;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.ifsir.utils.zxing.LocationUtils;
import com.obveren.ifsir.views.activitys.SeleLocationActivity;
import com.obveren.ifsir.views.activitys.release.PhotoVideoSelectBaseActivitys;
import com.obveren.ifsir.views.activitys.user.SelectLabelActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/*
* 创建社团
* */
public class CreateShetuanActivity extends PhotoVideoSelectBaseActivitys {

    /**
     * Cover preview; clicking it calls onSelect2(1), and picked images return through
     * onSelectResult into loadImg, which draws the first one here.
     */
    @BindView(R.id.iv_content_top)
    ImageView ivContentTop;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_locaiton)
    TextView tvLocaiton;
    /**
     * Cleared on every new selection and passed to LoadImgUtils.load; in edit mode it starts with
     * the existing image, and submit reads only index 0.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * One request object reused for the activity's life, so values stay set across failed submits
     * and later picker results.
     */
    private CreateSheTuanParams params = new CreateSheTuanParams();
    @BindView(R.id.tv_release)
    TextView tv_release;
    /**
     * Non-null only when the activity was started through the overload that puts a "bean" extra.
     */
    private ShequDetailsResult bean;
    /**
     * Stays empty until location succeeds or the location picker returns; it is forwarded to
     * SeleLocationActivity.
     */
    private String cityName = "";
    @Override
    public void initViews() {
        // Binding must come first, because the watchers below and setEditInfo use the bound
        // fields.
        ButterKnife.bind(this);
        edTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live character count, for example "abc" gives "3/10"; this only
                // displays the count.
                tvTitleNum.setText(s.length() + "/10");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvContentNum.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Location starts before the edit prefill; if its success callback arrives later, its
        // place replaces the one copied from the edited club.
        initLocation();
        setEditInfo();
    }

    private void setEditInfo() {
        // The key "bean" matches the one written by the second start overload.
        bean = (ShequDetailsResult) getIntent().getSerializableExtra("bean");

        if (bean != null) {
            // Edit mode keeps the same submit path, but params now carries the club's id.
            tv_release.setText("确认");
            ShequDetailsResult.DataBean.InfoBean info = bean.getData().getInfo();
            params.setId(info.getId());
            edTitle.setText(info.getName());
            edContent.setText(info.getDescribe());
            tvContentNum.setText(info.getDescribe().length() + "/500");
            tvTitleNum.setText(info.getName().length() + "/10");
            // The existing image entry goes into imgList, so submit resends it unless the user
            // picks a new image.
            imgList.add(info.getImg());
            params.setPlace(info.getPlace());
            params.setTag(info.getTag());
            tvLabel.setText(params.getTag());
            GlideManager.loadPath(this, info.getImg(), ivContentTop);

        }else {
            tv_release.setText("立即创建");
        }
    }

    private void initLocation() {
        // Any text from onPrepar or onSuccess fills tvLocaiton, and that non-empty text is what
        // unlocks the location button.
        new LocationUtils(this).setListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onPrepar(String msg) {
                tvLocaiton.setText(msg);
            }

            @Override
            public void onSuccess(LatLonBean bean) {
                // A successful fix sets place, longitude, latitude and city together.
                params.setPlace(bean.getPlace());
                params.setLongitude(bean.getLon());
                params.setLatitude(bean.getLat());
                tvLocaiton.setText(bean.getPlace());
                cityName = bean.getCityName();
            }
        }).startLocation();
    }

    @Override
    public void onSelectResult(List<String> selectList, boolean isOrigin) {
        // Clearing first makes index 0 belong to the new selection rather than an older or
        // prefilled image.
        imgList.clear();
        loadImg(selectList);
    }

    private void loadImg(final List<String> list) {
        // The loading dialog is dismissed in both the success and error callbacks.
        DialogManager.showLoading(this);
        LoadImgUtils.load(this, list, imgList, 0, new LoadImgUtils.OnLoadImgLitener() {
            @Override
            public void onSuccess() {
                DialogManager.dimissDialog();
                // The preview uses the first selected path from the picker, not the entry stored
                // in imgList.
                GlideManager.loadPath(CreateShetuanActivity.this, list.get(0), ivContentTop);
            }

            @Override
            public void onError(String msg) {
                DialogManager.dimissDialog();
                showToast(msg);
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_create_shetuan, R.id.btn_label, R.id.btn_location, R.id.iv_content_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_create_shetuan:
                submit();
                break;
            case R.id.btn_label:
                // Request code 0x100 is matched in onActivityResult; the current tag, or null, is
                // passed along.
                startActivityForResult(SelectLabelActivity.start(this, SelectLabelActivity.SELECT_ONLY_ONE, params.getTag() != null ? params.getTag() :null,true), 0x100);
                break;
            case R.id.btn_location:
                //选择位置
                if (TextUtils.isEmpty(tvLocaiton.getText().toString())) {
                    showToast("定位中...");
                    return;
                }
                Intent intent = new Intent(this, SeleLocationActivity.class);
                // Passes the current coordinates, place and city; the result comes back under
                // request code 0x12.
                intent.putExtra("lat", params.getLatitude());
                intent.putExtra("lng", params.getLongitude());
                intent.putExtra("poiname", params.getPlace());
                intent.putExtra("cityName", cityName);
                intent.putExtra("type", "不显示位置");
                startActivityForResult(intent, 0x12);
                break;
            case R.id.iv_content_top:
                onSelect2(1);
                break;
        }
    }

    private void submit() {
        // Checks run in order and the first one that fails shows its toast and stops; the tag is
        // checked through the label text, and the place through params.
        if (TextUtils.isEmpty(edTitle.getText().toString())) {
            showToast("请填写社团名称");
            return;
        }
        if (TextUtils.isEmpty(edContent.getText().toString())) {
            showToast("请添加详细描述");
            return;
        }
        if (TextUtils.isEmpty(tvLabel.getText().toString())) {
            showToast("请选择标签");
            return;
        }
        if (TextUtils.isEmpty(params.getPlace())) {
            showToast("请选择地址");
            return;
        }
        DialogManager.showLoading(CreateShetuanActivity.this);
        // The token comes from the base class and is set on every attempt.
        params.set_t(getToken());
        params.setName(edTitle.getText().toString());
        params.setDescribe(edContent.getText().toString());
        // With no image entry, img keeps whatever value params already held.
        if (!imgList.isEmpty()) {
            params.setImg(imgList.get(0));
        }
        // Enqueued asynchronously, so the result arrives through the BaseCallBack overrides below.
        RetrofitManger.initRetrofit().create(ApiReposition.class).createSheTuan(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {

                showToast("社团创建成功");
                // Both events go out before finish; the refresh event carries this activity as its
                // argument.
                EventBus.getDefault().post(new RefashShequEvent(CreateShetuanActivity.this));
                EventBus.getDefault().post(new CreateSheTuanEvent());
                finish();
            }

            @Override
            public void onThrowable(String error) {
                // On failure the screen stays open with params intact, so the user can press
                // create again.
                showToast(error);
            }
        });
    }

    @Override
    public void initVariables() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_createshetuan;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tag picker returns a list under "data", and its first item becomes the single tag
        // and the label text.
        if (requestCode == 0x100 && resultCode == RESULT_OK) {
            List<String> list = (List<String>) data.getSerializableExtra("data");
            params.setTag(list.get(0));
            tvLabel.setText(params.getTag());
        }else if (requestCode == 0x12 && resultCode == RESULT_OK) {
            params.setLatitude(data.getStringExtra("lat"));
            params.setLongitude(data.getStringExtra("lng"));
            tvLocaiton.setText(data.getStringExtra("poiname"));
            params.setPlace(data.getStringExtra("poiname"));
            cityName = data.getStringExtra("cityName");
        }
    }

    /**
     * No "bean" extra is added, so setEditInfo takes the create branch.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CreateShetuanActivity.class));
    }

    /**
     * The details object is put into a Bundle as Serializable under "bean", which setEditInfo
     * reads back.
     */
    public static void start(Context context, ShequDetailsResult bean) {
        Intent intent  = new Intent(context, CreateShetuanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
