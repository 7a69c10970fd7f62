/*
 * Lets the user pick a topic from categories or from a title search, then either opens that
 * topic's details or returns it to the caller. The left list holds categories and is loaded once.
 * The right list holds the current category's topics and is replaced on each response, while a
 * separate search list pages through title matches. The "type" extra decides the outcome: -1 opens
 * TopicDetailsActivity, and any other value sends "title" and "id" back with RESULT_OK and
 * finishes. The page counters pn and searchpn are shared between the load-more listeners and the
 * request callbacks, which step them back on failure.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.ClassifylistParams;
import com.obveren.ifsir.domain.params.CreateTopicParams;
import com.obveren.ifsir.domain.params.TopicListParama;
import com.obveren.ifsir.domain.result.ClassifylistResult;
import com.obveren.ifsir.domain.result.CreateTopicResult;
import com.obveren.ifsir.domain.result.TopicListResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import java.util.List;

public class TopicActivity extends CustomBaseActivity {

    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.recycler_left)
    RecyclerView recyclerLeft;
    @BindView(R.id.recycler_right)
    RecyclerView recyclerRight;
    @BindView(R.id.layout_list)
    LinearLayout layoutList;
    @BindView(R.id.recycler_searcht)
    EasyRecylerView recyclerSearcht;
    private TopicLeftAdapter topicLeftAdapter;
    private TopicRightAdapter topicRightAdapter;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Read from the "type" extra and 0 when absent; -1 means browse mode.
     */
    private int type;
    /**
     * Id of the selected category, sent with each category page request after the first.
     */
    private String id;
    /**
     * -1 marks the first load, for which initData sends neither an id nor a page.
     */
    int pn=-1;
    @BindView(R.id.searchSmartRefreshLayout)
    SmartRefreshLayout searchSmartRefreshLayout;
    /**
     * Page of the title search; reset to 1 for each new search.
     */
    private int searchpn=1;
    /**
     * Adapter for the search results, kept apart from topicRightAdapter so each list keeps its own
     * items.
     */
    private TopicRightAdapter adapter;
    private TextView tv_title;

    @Override
    public void initVariables() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Starts a fresh search at page 1 with the current text and swaps the category
                // lists for the search list; returning true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    layoutList.setVisibility(View.GONE);
                    searchSmartRefreshLayout.setVisibility(View.VISIBLE);
                    adapter.clear();
                    searchpn=1;
                    initSearch(searchpn,edSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        //搜索框
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, or leaving only spaces, returns to the category view and drops
                // old results, so the next search starts empty at page 1.
                if(s.toString().trim().length()==0){
                    layoutList.setVisibility(View.VISIBLE);
                    searchSmartRefreshLayout.setVisibility(View.GONE);
                    adapter.clear();
                    searchpn=1;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //左侧列表
        topicLeftAdapter = new TopicLeftAdapter(this);
        recyclerLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerLeft.setAdapter(topicLeftAdapter);
        topicLeftAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter exposes the tapped category's id as a field, and the request
                // restarts at page 1 for that category.
                id = topicLeftAdapter.id;
                pn=1;
                initData(pn,id);
            }
        });

        //右侧列表
        topicRightAdapter = new TopicRightAdapter(this);
        recyclerRight.setLayoutManager(new LinearLayoutManager(this));
        recyclerRight.setAdapter(topicRightAdapter);
        // Pull-to-refresh is off, so this list uses load-more only.
        mSmartRefreshLayout.setEnableRefresh(false);

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The first load already showed page 1 without sending a page.
                pn = pn < 1 ? 2 : pn + 1;
                // pn is raised before the call, and the failure callback lowers it again if it
                // still holds this page.
                initData(pn,id);
            }
        });

        topicRightAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Browse mode opens the details screen with the tapped topic's fields; otherwise
                // the topic goes back to the caller and this screen closes.
                if(type==-1){
                    TopicDetailsActivity.start(TopicActivity.this,topicRightAdapter.id,topicRightAdapter.title,topicRightAdapter.participation_number,topicRightAdapter.browse_number);
                }else {
                    String title = topicRightAdapter.title;
                    String id1 = topicRightAdapter.id;
                    Intent intent = new Intent();
                    intent.putExtra("title",title);
                    intent.putExtra("id",id1);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

        // pn is still -1 here, so this first request carries no id or page and is the one that
        // fills the left list.
        initData(pn,"");


        //搜索列表
        adapter = new TopicRightAdapter(this);
        recyclerSearcht.setLayoutManager(new LinearLayoutManager(this));
        // The header shows the searched text and a button that creates a topic with that title. It
        // is added only when not in browse mode, so only pickers see it.
        View heard = LayoutInflater.from(this).inflate(R.layout.heard_topic,recyclerSearcht,false);
        tv_title = heard.findViewById(R.id.tv_title);
        View btn = heard.findViewById(R.id.item_btn);
        if(type!=-1){
            recyclerSearcht.addHeaderView(heard);
        }

        recyclerSearcht.setAdapter(adapter);
        searchSmartRefreshLayout.setEnableRefresh(false);
        searchSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request; the failure callback lowers it back unless a newer
                // request has already changed it.
                searchpn++;
                initSearch(searchpn,edSearch.getText().toString());
            }
        });


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                createTopic();
            }
        });

        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(type==-1){
                    TopicDetailsActivity.start(TopicActivity.this,adapter.id,adapter.title,adapter.participation_number,adapter.browse_number);
                }else {
                    String title = adapter.title;
                    String id1 = adapter.id;
                    Intent intent = new Intent();
                    intent.putExtra("title",title);
                    intent.putExtra("id",id1);
                    setResult(RESULT_OK,intent);
                    finish();
                }


            }
        });
    }

    /**
     * Example: the first load calls initData(-1, "") with empty params, a category tap sends page
     * 1 with that category's id, and the first load-more after the initial load sends page 2.
     */
    private void initData(int pn,String id) {
        DialogManager.showLoading(this);
        ClassifylistParams params = new ClassifylistParams();
        // When pn is -1 the params stay empty, so the server's default selection comes back.
        if(pn!=-1) {
            params.setId(id);
            params.setPn(pn);
        }
        RetrofitManger.initRetrofit().create(ApiReposition.class).classifylist(params).enqueue(new BaseCallBack<ClassifylistResult>() {
            @Override
            public void onSuccess(ClassifylistResult classifylistResult) {

                List<ClassifylistResult.DataBean.ClassifyBean> classify = classifylistResult.getData().getClassify();
                if(classify!=null&&classify.size()!=0&&topicLeftAdapter.getItemCount()==0){
                    // On the first load the first category is shown as selected and becomes the
                    // current id, so load-more has an id before any tap.
                    ClassifylistResult.DataBean.ClassifyBean bean = classify.get(0);
                    bean.setSelect(true);
                    classify.set(0,bean);

                    TopicActivity.this.id=bean.getId()+"";
                }

                if(classify!=null) {
                    // The left list is filled once; categories in later responses are ignored.
                    if (topicLeftAdapter.getItemCount()==0){
                        topicLeftAdapter.addData(classify);
                    }

                }


                List<ClassifylistResult.DataBean.TopicsBean> topics = classifylistResult.getData().getTopics();
                // Each page replaces the right list, so load-more shows one page at a time rather
                // than a growing list.
                topicRightAdapter.clear();
                topicRightAdapter.addData(topics);
                mSmartRefreshLayout.finishLoadMore(true);
            }

            @Override
            public void onThrowable(String msg) {
                // Ends the load-more indicator as failed. The step-back below applies only if the
                // field still holds this request's page: if page 3 fails while the field is 3, it
                // becomes 2, and the next load-more asks for 3 again.
                mSmartRefreshLayout.finishLoadMore(false);
                // Step back so the next load more asks for this page again.
                if (pn > 1 && TopicActivity.this.pn == pn)
                    TopicActivity.this.pn = pn - 1;
            }
        });
    }

    private void initSearch(int pn,String text) {
        DialogManager.showLoading(this);
        TopicListParama params = new TopicListParama();
        params.set_t(getToken());
        params.setPn(pn);
        params.setTitle(text);
        RetrofitManger.initRetrofit().create(ApiReposition.class).topicList(params).enqueue(new BaseCallBack<TopicListResult>() {
            @Override
            public void onSuccess(TopicListResult topicListResult) {
                List<ClassifylistResult.DataBean.TopicsBean> list = topicListResult.getData().getList();

               // Page 1 is the start of a new search, so the header title becomes "#" plus the
               // current text; later pages leave it alone.
               if(pn==1){
                   if (tv_title!=null){
                       tv_title.setText("#"+edSearch.getText().toString());
                   }

               }
                // Results are appended here, unlike the category list, because each new search
                // clears the adapter before requesting page 1.
                adapter.addData(list);

                searchSmartRefreshLayout.finishLoadMore(true);
            }

            @Override
            public void onThrowable(String msg) {
                searchSmartRefreshLayout.finishLoadMore(false);
                // Same step-back as in initData: if page 4 fails, searchpn drops to 3, so the next
                // load-more asks for 4 again, unless another request has already moved it.
                if (pn > 1 && searchpn == pn)
                    searchpn = pn - 1;
            }
        });
    }

    @OnClick({R.id.back, R.id.iv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();    //返回
                break;
            case R.id.iv_cancle:
                // Setting empty text also fires onTextChanged, which clears the search list and
                // resets searchpn to 1.
                edSearch.setText("");
                layoutList.setVisibility(View.VISIBLE);
                searchSmartRefreshLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void createTopic() {
        DialogManager.showLoading(this);
        CreateTopicParams params = new CreateTopicParams();
        params.set_t(getToken());
        // The new topic's title is the current search text, the same text shown in the header.
        params.setTitle(edSearch.getText().toString());
        RetrofitManger.initRetrofit().create(ApiReposition.class).createTopic(params).enqueue(new BaseCallBack<CreateTopicResult>() {
            @Override
            public void onSuccess(CreateTopicResult createTopicResult) {
                if(type==-1){
                    // In browse mode a new topic goes straight to ReleaseShouzhangActivity with
                    // its id as text, and this activity stays open.
                    ReleaseShouzhangActivity.start(TopicActivity.this,createTopicResult.getData().getId()+"",params.getTitle());
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("title", params.getTitle());
                    intent.putExtra("id", createTopicResult.getData().getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }

            @Override
            public void onThrowable(String msg) {
                // Only topic creation shows the failure message; the list requests just end their
                // loading indicator.
                showToast(msg);
            }
        });
    }

    /**
     * Returns the intent without starting it, so callers can add extras such as "type" first.
     */
    public static Intent start(Context context){
        return new Intent(context,TopicActivity.class);
    }
}
