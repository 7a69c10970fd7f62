/*
 * Filter screen for the home list: it restores the last filter from the app cache and lets the
 * user pick sex, an age range, a count, a fee level and two sets of labels. On OK it returns the
 * choice as Intent extras and writes it back to the cache. initVariables loads the cached
 * IndexBean that initViews and every init helper read, so it has to run before them. Each control
 * writes its current choice into a string or list field, and OK reads only those fields, never the
 * views. The interest labels come from a network call, the other label set from the cache or a
 * fixed default list.
 */
package com.obveren.ifsir.views.activitys.index;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.IndexBean;
import com.obveren.ifsir.domain.params.IndexTagParams;
import com.obveren.ifsir.domain.result.IndexTagResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.AdapterUtils;
import com.obveren.ifsir.views.widght.MyEasyRecyclerView;
import com.obveren.ifsir.views.widght.centerlabel.FlowLabelBean;
import com.obveren.ifsir.views.widght.centerlabel.FlowLabelLayout;
import com.obveren.ifsir.views.widght.centerlabel.OnFlowLabelClickListener;
import com.obveren.ifsir.views.widght.doubleseekbar.OnRangeChangedListener;
import com.obveren.ifsir.views.widght.doubleseekbar.RangeSeekBar;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 筛选页面
 */
public class ScreenActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_sex_nan)
    ImageView ivSexNan;
    @BindView(R.id.iv_sex_nv)
    ImageView ivSexNv;
    @BindView(R.id.recycler_people_count)
    MyEasyRecyclerView recyclerPeopleCount;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.recycler_fufei_count)
    MyEasyRecyclerView recycler_fufei_count;
    @BindView(R.id.iv_sex_buxian)
    ImageView iv_sex_buxian;
    @BindView(R.id.lable_wannengqiang)
    FlowLabelLayout lable_wannengqiang;
    @BindView(R.id.lable_xingqu)
    FlowLabelLayout lable_xingqu;

    /**
     * Age bounds as returned to the caller; endAge holds "35+" instead of a number when the right
     * thumb is at the top of the bar.
     */
    private String startAge="";
    private String endAge="";
    /**
     * Not bound by annotation; initDoubleSeekBar looks it up, and the reset listener relies on
     * that having happened inside initViews.
     */
    RangeSeekBar sb_range_1;
    @BindView(R.id.toolbar_text_right)
    TextView BtnClear;
    /**
     * Current label selections; each stays null until its cached list is non-empty or the user
     * clicks a label in that layout.
     */
    private List<FlowLabelBean> xingquList;
    private List<FlowLabelBean> wannengList;



    /**
     * Sex code produced by clickSex: "1", "2" or "0" for no limit; it stays empty if the cached
     * sex is empty and no sex icon is tapped.
     */
    private String Sex="";
    /**
     * String form of the selected list position, parsed back to an int when OK is pressed; fufei
     * works the same way.
     */
    private String number="0";
    private String fufei;
    private CaCheBean caChe;
    private IndexBean indexBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    public void initVariables() {
        // The same cache object is later changed and saved by saveIndex, so the screen edits the
        // cached IndexBean in place.
        caChe = CaCheUtils.getCaChe(this);
        indexBean = caChe.getIndexBean();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("筛选");
        BtnClear.setVisibility(View.VISIBLE);
        BtnClear.setText("重置");
        String sex = indexBean.getSex();
        initDoubleSeekBar();
        // Maps the cached code back to an icon index, which clickSex turns into the same code
        // again: "1" gives clickSex(0) and Sex "1", and any other non-empty value gives the
        // no-limit icon and "0".
        if (!TextUtils.isEmpty(sex)){
            if (Integer.parseInt(sex)==1){
                clickSex(0);
            }else if (Integer.parseInt(sex)==2){
                clickSex(1);
            }else {
                clickSex(-1);
            }
        }

        //人数
        Integer num = indexBean.getNum();
        // Seeded from the cache so pressing OK without touching the list keeps the previous count.
        number=num+"";
        AdapterUtils.setAdapter(this, recyclerPeopleCount, num, new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                number = position+"";
            }
        });
        //费用
        Integer fufei = indexBean.getFufei();
        // The local Integer shadows the field, hence the explicit this.fufei.
        this.fufei=fufei+"";
        AdapterUtils.setFFAdapter(this, recycler_fufei_count, fufei, new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                ScreenActivity.this.fufei=position+"";
            }
        });

        //兴趣爱好
        initxingquData();
        //万能腔
        initWannengqiangData();


        // Reset restores sex, age and both label layouts; the count and fee selections are left as
        // they are.
        BtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSex(-1);
                // 36 is the top position of the bar, which stands for 35+, so the strings are set
                // to match.
                sb_range_1.setProgress(18,36);
                startAge="18";
                endAge="35+";
                lable_wannengqiang.reset();
                lable_xingqu.reset();
            }
        });
    }

    /**
     * 万能腔
     */
    private void initWannengqiangData() {
        List<FlowLabelBean> wanneng = indexBean.getWanneng();
        List<FlowLabelBean> list=new ArrayList<>();
        // With nothing cached, five default labels without ids are shown and wannengList stays
        // untouched; otherwise the cached labels are shown and also copied into wannengList so OK
        // keeps them even without a click.
        if (wanneng.size()==0){
            list.add(new FlowLabelBean("活动组织"));
            list.add(new FlowLabelBean("有忙必帮"));
            list.add(new FlowLabelBean("实习兼职"));
            list.add(new FlowLabelBean("技能服务"));
            list.add(new FlowLabelBean("二手闲置"));

        }else {
            list.addAll(wanneng);
            if (wannengList!=null){
                wannengList.clear();
            }else {
                wannengList=new ArrayList<>();
            }
            wannengList.addAll(wanneng);
        }
        lable_wannengqiang.setData(list, new OnFlowLabelClickListener() {
            @Override
            public void onLabelClick(List<FlowLabelBean> data) {
                if (wannengList!=null){
                    wannengList.clear();
                }else {
                    wannengList=new ArrayList<>();
                }
                wannengList.addAll(data);
            }
        });
    }

    /**
     * 兴趣爱好
     */
    private void initxingquData() {
        // The tag list is requested every time the screen opens; a failure only shows a toast and
        // leaves the interest layout without data.
        DialogManager.showLoading(this);
        ApiReposition apiReposition = RetrofitManger.initRetrofit().create(ApiReposition.class);
        IndexTagParams params=new IndexTagParams();
        apiReposition.indexTag(params).enqueue(new BaseCallBack<IndexTagResult>() {
            @Override
            public void onSuccess(IndexTagResult result) {
                List<IndexTagResult.DataBean> data = result.getData();
                List<FlowLabelBean> xingqu = indexBean.getXingqu();
                List<FlowLabelBean> list=new ArrayList<>();
                // Server tags, with their ids, are used only when nothing is cached; otherwise the
                // cached labels are shown and the server list is not used.
                if (xingqu.size()==0){
                    for (IndexTagResult.DataBean dataBean : data) {
                        list.add(new FlowLabelBean(dataBean.getTag(),dataBean.getId()));
                    }
                }else {
                    list.addAll(xingqu);
                    if (xingquList!=null){
                        xingquList.clear();
                    }else {
                        xingquList=new ArrayList<>();
                    }
                    xingquList.addAll(xingqu);
                }
                lable_xingqu.setData(list, new OnFlowLabelClickListener() {
                    @Override
                    public void onLabelClick(List<FlowLabelBean> data) {
                        if (xingquList!=null){
                            xingquList.clear();
                        }else {
                            xingquList=new ArrayList<>();
                        }
                        xingquList.addAll(data);
                    }
                });
            }

            @Override
            public void onThrowable(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Puts the bean into the shared cache object and persists that whole object.
     */
    private void saveIndex(IndexBean indexBean) {
        caChe.setIndexBean(indexBean);
        CaCheUtils.setCaChe(ScreenActivity.this,caChe);
    }

    /**
     * Index 0 and 1 select the two sex icons and any other value selects no limit; the stored code
     * is index plus one, so -1 becomes "0", 0 becomes "1", 1 becomes "2".
     */
    private void clickSex(int index){
        if (index==0){
            ivSexNan.setImageResource(R.mipmap.naheng_true);
            ivSexNv.setImageResource(R.mipmap.nvsheng_false);
            iv_sex_buxian.setImageResource(R.mipmap.buxian_false);
        }else if (index==1){
            ivSexNan.setImageResource(R.mipmap.nansheng_false);
            ivSexNv.setImageResource(R.mipmap.nvsheng_true);
            iv_sex_buxian.setImageResource(R.mipmap.buxian_false);
        }else{
            ivSexNan.setImageResource(R.mipmap.nansheng_false);
            ivSexNv.setImageResource(R.mipmap.nvsheng_false);
            iv_sex_buxian.setImageResource(R.mipmap.buxian_true);
        }
        Sex=(index+1)+"";
    }

    private void initDoubleSeekBar() {
       sb_range_1 = (RangeSeekBar) findViewById(R.id.sb_range_1);
        // Upper bound 36 is one past the largest numeric age, so a full-width range reads as 18 to
        // 35+.
        sb_range_1.setRange(18, 36);//设置最大值 和最小值
        sb_range_1.setIndicatorTextDecimalFormat("0");
        sb_range_1.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Thumb values are floats and are truncated; for example min 22.0 and max 36.0
                // give startAge "22" and endAge "35+", while max 30.0 gives "30".
                int left= (int) min;
                startAge=left+"";
                int right=(int) max;
                if (right>35){
                    endAge="35+";
                }else{
                    endAge=right+"";
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        String sa = indexBean.getStartage();
        String en = indexBean.getEndage();
        // An empty cached start age means no filter was saved yet; otherwise the stored strings
        // are restored as-is and "35+" is put back at position 36.
        if (TextUtils.isEmpty(sa)){
            sb_range_1.setProgress(18,36);
            startAge="18";
            endAge="35+";
        }else {
            startAge=sa;
            endAge=en;
            if (endAge.equals("35+")){
                sb_range_1.setProgress(Float.parseFloat(sa),36);
            }else{
                sb_range_1.setProgress(Float.parseFloat(sa),Float.parseFloat(en));
            }
        }

    }

@OnClick({R.id.back, R.id.iv_sex_nan, R.id.iv_sex_nv,R.id.iv_sex_buxian, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_sex_nan:
                clickSex(0);
                break;
            case R.id.iv_sex_nv:
                clickSex(1);
                break;
            case R.id.iv_sex_buxian:
                clickSex(-1);
                break;
            // The result goes out as strings in the Intent and, after conversion to numbers where
            // needed, into the cached bean so the next opening of this screen starts from this
            // choice.
            case R.id.btn_ok:
                Intent intent=new Intent();
                intent.putExtra("startage",startAge);
                intent.putExtra("endage",endAge);
                intent.putExtra("sex",Sex);
                intent.putExtra("number",number);
                intent.putExtra("fufei",fufei);

                indexBean.setSex(Sex);
                indexBean.setNum(Integer.parseInt(number));
                indexBean.setFufei(Integer.parseInt(fufei));
                indexBean.setStartage(startAge);
                indexBean.setEndage(endAge);
                // These may be null when no labels were cached and none were clicked.
                indexBean.setWanneng(wannengList);
                indexBean.setXingqu(xingquList);

                saveIndex(indexBean);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

}
