/*
 * Lets the user pick an entry from a server-provided list, either by browsing under a tag or by
 * searching by name, and returns the picked entry's name, id and join flag as the activity result.
 * initViews binds the views, builds the three adapters, and then calls initData, which loads the
 * tags into the left label list, selects the first one and requests page 1. initSheTuan is the
 * single fetch path for both modes. It reads mSearchRecycler's visibility to decide whether to
 * query by tag or by name, and whether the response replaces searchAdapter or pages into
 * sheTuanAdapter. The field pn holds the browse page that refresh, load-more and label clicks
 * share.
 */
package com.obveren.ifsir.views.activitys.release.forrelease;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.GlcommunityListParams;
import com.obveren.ifsir.domain.params.IndexTagParams;
import com.obveren.ifsir.domain.result.GlcommunityListResult;
import com.obveren.ifsir.domain.result.IndexTagResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.InputUtils;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import java.util.ArrayList;
import java.util.List;

public class SelectSheTuanActivity extends CustomBaseActivity {
    /**
     * Backs the browse list. It is paged through pn, and its last row is flagged with
     * setShowMore(true) when a load-more returns an empty page.
     */
    private BaseAdapter<GlcommunityListResult.DataBean.ListBean> sheTuanAdapter;
    /**
     * Backs the search result list. Each search response replaces its contents, and clearing the
     * search box empties it.
     */
    private BaseAdapter<GlcommunityListResult.DataBean.ListBean> searchAdapter;
    @BindView(R.id.mRecyclerView_label)
    RecyclerView mRecyclerViewLabel;
    @BindView(R.id.mRecyclerView_Shetuan)
    RecyclerView mRecyclerViewShetuan;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.mSearchRecycler)
    RecyclerView mSearchRecycler;
    @BindView(R.id.layout_nei)
    LinearLayout layout_nei;
    private BaseAdapter<String> lebelAdapter;
    /**
     * Index of the highlighted label. It starts at 0, so the first label (the one initData
     * overwrites) is highlighted before any click.
     */
    private int selectPosition;
    /**
     * Set by initData or a label click. Until then it is null, which initSheTuan treats like the
     * first label.
     */
    private String tag;
    /**
     * Current browse page, counted from 1. Load-more raises it, refresh and label clicks reset it,
     * and a failed request with a page above 1 lowers it again so the next load-more asks for the
     * same page.
     */
    private int pn=1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_shetuan;
    }

    @Override
    public void initViews() {
        // Must run before the adapter setup below, because those methods attach adapters to the
        // bound RecyclerViews.
        ButterKnife.bind(this);
        initLabelAdapter();
        initShetuanAdapter();
        initSearchAdapter();
        // Runs last because its callback adds labels to lebelAdapter and fills sheTuanAdapter, so
        // both must already exist.
        initData();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
               // The field is advanced before the request. initSheTuan's error handler undoes the
               // step when it fails.
               pn++;
                initSheTuan(pn);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               pn=1;
                initSheTuan(pn);
            }
        });
        //设置输入监听
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the box leaves search mode: the browse panel returns and stale results
                // are cleared. Because initSheTuan reads mSearchRecycler's visibility, later
                // requests go back to browsing by tag.
                if (charSequence.length()==0){
                    layout_nei.setVisibility(View.VISIBLE);
                    mSearchRecycler.setVisibility(View.GONE);
                    searchAdapter.clear();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //搜索键事件处理
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Searches only on non-empty text. The panels are switched before
                    // initSheTuan(1) on purpose: initSheTuan picks name versus tag from
                    // mSearchRecycler's visibility, so reversing the order would send a tag query.
                    if (!TextUtils.isEmpty(edSearch.getText().toString())){
                        layout_nei.setVisibility(View.GONE);
                        mSearchRecycler.setVisibility(View.VISIBLE);
                        initSheTuan(1);
                    }

                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    private void initSearchAdapter() {
        searchAdapter = new BaseAdapter<GlcommunityListResult.DataBean.ListBean>(this, R.layout.item_select_shetuan_list, new BaseAdapter.MainAdapterBindHolder<GlcommunityListResult.DataBean.ListBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<GlcommunityListResult.DataBean.ListBean> list, int position) {
                // Each row has three sections, and which of them show depends on the row's place
                // in the list, as decided below.
                View layout_bottom=holder.findView(R.id.layout_bottom);
                View layout_top=holder.findView(R.id.layout_top);
                View layout_Center=holder.findView(R.id.layout_Center);
                // Guards the item lookup. The visibility choice further down still runs for every
                // bound row.
                if (list.size()!=0){
                    GlcommunityListResult.DataBean.ListBean bean = list.get(position);
                    ImageView iv_avatar=holder.findView(R.id.iv_avatar);
                    TextView tv_title=holder.findView(R.id.tv_title);
                    TextView tv_people_num=holder.findView(R.id.tv_people_num);
                    TextView tv_dynamic_num=holder.findView(R.id.tv_dynamic_num);
                    GlideManager.loadPath(SelectSheTuanActivity.this,bean.getImg(),iv_avatar);
                    tv_title.setText(bean.getName());
                    tv_people_num.setText(initNumber(bean.getUser_num())+"人已加入");
                    tv_dynamic_num.setText(initNumber(bean.getDynamic_num())+"条动态");
                    holder.findView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When the app's TextUtils reports the join flag empty, "0" is
                            // returned instead. The caller receives name, id and is_join with
                            // RESULT_OK, and this activity closes.
                            String isJoin=com.obveren.ifsir.utils.TextUtils.isEmpty(bean.getIs_join())?"0":bean.getIs_join();
                            Intent intent = new Intent();
                            intent.putExtra("name", bean.getName());
                            intent.putExtra("id", bean.getId());
                            intent.putExtra("is_join", isJoin);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    });
                }
                // The last row shows all three sections when its showMore flag is set, which
                // initSheTuan does after an empty load-more page. The second branch matches the
                // state initSheTuan sets for an empty first page, setItemCount(1) with no data,
                // and shows only the bottom section. All other rows show only the top section.
                if (position==list.size()-1&&list.get(position).isShowMore()){
                    layout_bottom.setVisibility(View.VISIBLE);
                    layout_top.setVisibility(View.VISIBLE);
                    layout_Center.setVisibility(View.VISIBLE);
                    Log.e("sssssssssssssssss","最后一条显示");
                }else if (list.size()==0&&sheTuanAdapter.getItemCount()==1){
                    layout_bottom.setVisibility(View.VISIBLE);
                    layout_top.setVisibility(View.GONE);
                    layout_Center.setVisibility(View.GONE);
                    Log.e("sssssssssssssssss","没有数据显示");
                }else {
                    layout_top.setVisibility(View.VISIBLE);
                    layout_bottom.setVisibility(View.GONE);
                    layout_Center.setVisibility(View.GONE);
                }

            }
        });
        mSearchRecycler.setLayoutManager(new LinearLayoutManager(this));
        mSearchRecycler.setAdapter(searchAdapter);
    }

    /**
     * Formats counts in units of 万 (10,000). f keeps one decimal: 15300 gives "1.5万", 10500
     * gives "1万", 9999 gives "9999".
     */
    private String initNumber(int num) {
        if (num >= 10000) {
            int n = num % 10000;
            // num / 1000 is integer division and truncates before the float division, so only one
            // decimal survives: 123456 gives 123, then 12.3.
            float f = num / 1000 / 10f;
            // n is the part below 10000. Below 1000 the tenths digit is 0, so the int cast drops
            // the ".0": 20000 gives n = 0 and "2万", while 123456 gives n = 3456 and "12.3万".
            if (n >= 1000) {
                return f + "万";
            } else {
                return (int) f + "万";
            }
        } else {
            return num + "";
        }
    }

    private void initData() {
        DialogManager.showLoading(this);
        RetrofitManger.initRetrofit().create(ApiReposition.class).indexTag(new IndexTagParams())
                .enqueue(new BaseCallBack<IndexTagResult>() {
                    @Override
                    public void onSuccess(IndexTagResult result) {
                        // The server's first tag is overwritten by a new bean carrying the literal
                        // "我的加入". set(0, …) requires the list to have at least one entry, or it
                        // throws.
                        List<IndexTagResult.DataBean> data = result.getData();
                        IndexTagResult.DataBean dataBean = new IndexTagResult.DataBean();
                        dataBean.setTag("我的加入");
                        data.set(0,dataBean);
                        List<String> list=new ArrayList<>();
                        for (int i=0;i<data.size();i++){
                            if (i==0){
                                // The first tag is always the replaced literal, which initSheTuan
                                // turns into an empty tag parameter.
                                tag=data.get(i).getTag();
                            }
                            list.add(data.get(i).getTag());
                        }
                        lebelAdapter.addData(list);
                        // Requested only after the labels are added, so the first page matches the
                        // label highlighted by selectPosition 0.
                        initSheTuan(1);
                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
    }

    private void initSheTuan(int pn) {
        DialogManager.showLoading(this);
        GlcommunityListParams glcommunityListParams = new GlcommunityListParams();
        glcommunityListParams.set_t(getToken());
        // Mode check: while the search list is hidden, the query goes by tag, otherwise by name
        // only.
        if (mSearchRecycler.getVisibility()==View.GONE){
            // A null tag and the literal first label both map to an empty tag parameter.
            if (tag==null||tag.equals("我的加入")){
                glcommunityListParams.setTag("");
            }else {
                glcommunityListParams.setTag(tag);
            }
        }else {
            glcommunityListParams.setName(edSearch.getText().toString().trim());
        }
        // This is the parameter, not the field. Search calls always pass 1, while browse calls
        // pass the field.
        glcommunityListParams.setPn(pn);
        RetrofitManger.initRetrofit().create(ApiReposition.class).glCommunityList(glcommunityListParams)
                .enqueue(new BaseCallBack<GlcommunityListResult>() {
                    @Override
                    public void onSuccess(GlcommunityListResult result) {
                        // Hides the keyboard after every successful response in either mode.
                        InputUtils.hideIputKeyboard(SelectSheTuanActivity.this);
                        List<GlcommunityListResult.DataBean.ListBean> list = result.getData().getList();
                        // Search results have no paging here: each response replaces the list,
                        // whatever page was asked for.
                        if (mSearchRecycler.getVisibility()==View.VISIBLE){
                            searchAdapter.clear();
                            searchAdapter.addData(list);
                        }else {
                            // Page 1, from initData, a refresh or a label click, replaces the list
                            // and ends the refresh animation.
                            if (pn==1){
                                sheTuanAdapter.clear();
                                mSmartRefreshLayout.finishRefresh();
                                if (list.size()==0){
                                    Log.e("sssssssssssssssss","pn=1,size=0");
                                    // An empty first page sets item count 1 with no data, which is
                                    // exactly the state the bind branch for "list size 0 and item
                                    // count 1" checks to show only the bottom section.
                                    sheTuanAdapter.setItemCount(1);
                                }else {
                                    Log.e("sssssssssssssssss","pn=1,size!=0");
                                    sheTuanAdapter.setItemCount(0);
                                    sheTuanAdapter.addData(list);
                                }
                            }else {
                                mSmartRefreshLayout.finishLoadMore();
                                // An empty later page marks the current last row with showMore,
                                // then notifyDataSetChanged re-binds so that row shows all three
                                // sections. With no rows at all, only the re-bind happens.
                                if (list.size()==0){
                                    Log.e("sssssssssssssssss","pn!=1,size=0");
                                    List<GlcommunityListResult.DataBean.ListBean> clist = sheTuanAdapter.getlist();
                                    if (clist.size()!=0){
                                        GlcommunityListResult.DataBean.ListBean listBean = clist.get(clist.size() - 1);
                                        listBean.setShowMore(true);
                                        clist.set(clist.size()-1,listBean);
                                    }
                                    sheTuanAdapter.notifyDataSetChanged();
                                }else {
                                    Log.e("sssssssssssssssss","pn!=1,size!=0");
                                    sheTuanAdapter.addData(list);
                                }
                            }
                        }
                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        // Rolls back the field that onLoadMore advanced, so pages are not skipped.
                        // Page 1 is left alone.
                        if (pn>1){
                            SelectSheTuanActivity.this.pn--;
                        }
                    }
                });
    }

    private void initShetuanAdapter() {
        sheTuanAdapter = new BaseAdapter<GlcommunityListResult.DataBean.ListBean>(this, R.layout.item_select_shetuan_list, new BaseAdapter.MainAdapterBindHolder<GlcommunityListResult.DataBean.ListBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<GlcommunityListResult.DataBean.ListBean> list, int position) {
                View layout_bottom=holder.findView(R.id.layout_bottom);
                View layout_top=holder.findView(R.id.layout_top);
                View layout_Center=holder.findView(R.id.layout_Center);
                if (list.size()!=0){
                    GlcommunityListResult.DataBean.ListBean bean = list.get(position);
                    ImageView iv_avatar=holder.findView(R.id.iv_avatar);
                    TextView tv_title=holder.findView(R.id.tv_title);
                    TextView tv_people_num=holder.findView(R.id.tv_people_num);
                    TextView tv_dynamic_num=holder.findView(R.id.tv_dynamic_num);
                    GlideManager.loadPath(SelectSheTuanActivity.this,bean.getImg(),iv_avatar);
                    tv_title.setText(bean.getName());
                    tv_people_num.setText(initNumber(bean.getUser_num())+"人已加入");
                    tv_dynamic_num.setText(initNumber(bean.getDynamic_num())+"条动态");
                    holder.findView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same result contract as the search list: name, id and is_join, with
                            // "0" as the join default.
                            String isJoin=com.obveren.ifsir.utils.TextUtils.isEmpty(bean.getIs_join())?"0":bean.getIs_join();
                            Intent intent = new Intent();
                            intent.putExtra("name", bean.getName());
                            intent.putExtra("id", bean.getId());
                            intent.putExtra("is_join", isJoin);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    });
                }

                // Same three-way section choice as in initSearchAdapter: all sections for a
                // flagged last row, the bottom only for the empty state, otherwise the top only.
                if (position==list.size()-1&&list.get(position).isShowMore()){
                    layout_bottom.setVisibility(View.VISIBLE);
                    layout_top.setVisibility(View.VISIBLE);
                    layout_Center.setVisibility(View.VISIBLE);
                    Log.e("sssssssssssssssss","最后一条显示");
                }else if (list.size()==0&&sheTuanAdapter.getItemCount()==1){
                    layout_bottom.setVisibility(View.VISIBLE);
                    layout_top.setVisibility(View.GONE);
                    layout_Center.setVisibility(View.GONE);
                    Log.e("sssssssssssssssss","没有数据显示");
                }else {
                    layout_top.setVisibility(View.VISIBLE);
                    layout_bottom.setVisibility(View.GONE);
                    layout_Center.setVisibility(View.GONE);
                }
            }
        });
        mRecyclerViewShetuan.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewShetuan.setAdapter(sheTuanAdapter);
    }

    private void initLabelAdapter() {
        lebelAdapter = new BaseAdapter<String>(this, R.layout.item_select_shetuan, new BaseAdapter.MainAdapterBindHolder<String>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<String> list, int position) {
                LinearLayout btn_item=holder.findView(R.id.btn_item);
                View view_left=holder.findView(R.id.view_left);
                TextView tv_content=holder.findView(R.id.tv_content);
                tv_content.setText(list.get(position));
                // Only the row at selectPosition gets the left marker and bold text. Other rows
                // keep the marker's space through INVISIBLE.
                if (selectPosition==position){
                    view_left.setVisibility(View.VISIBLE);
                    tv_content.setTypeface(Typeface.DEFAULT_BOLD);
                }else {
                    view_left.setVisibility(View.INVISIBLE);
                    tv_content.setTypeface(Typeface.DEFAULT);
                }
                btn_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The highlight moves and every row is re-bound. Then tag and the page are
                        // reset before fetching page 1 of the newly chosen tag.
                        selectPosition=position;
                        lebelAdapter.notifyDataSetChanged();
                        tag=list.get(position);
                        pn=1;
                        initSheTuan(1);
                        InputUtils.hideIputKeyboard(SelectSheTuanActivity.this);
                    }
                });
            }
        });
        mRecyclerViewLabel.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewLabel.setAdapter(lebelAdapter);
    }

    /**
     * Builds the Intent that opens this screen. The chosen entry comes back through the result
     * extras set on item click.
     */
    public static Intent start(Context mContext) {
        return new Intent(mContext, SelectSheTuanActivity.class);
    }

    @Override
    public void initVariables() {

    }

    @OnClick({R.id.btn_back,R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                // Same guard and same panel-then-fetch order as the keyboard search action.
                if (!TextUtils.isEmpty(edSearch.getText().toString())){
                    layout_nei.setVisibility(View.GONE);
                    mSearchRecycler.setVisibility(View.VISIBLE);
                    initSheTuan(1);
                }
                break;
        }
    }
}
