/*
 * Shows a five-column grid of topics above an embedded child list fragment, and lets a topic
 * choice filter that list. onCreateView sets the status and navigation bar style and inflates the
 * layout. onViewCreated binds views, attaches or reuses the list fragment in the layout container,
 * wires the grid adapter, and then requests topics. A grid tap and a matching activity result both
 * write a topic id into the list fragment's params and call reLoad, so indexListFragment must be
 * set before either can run.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.ClassifylistParams;
import com.obveren.ifsir.domain.params.IndexActivityParams;
import com.obveren.ifsir.domain.result.ClassifylistResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.index.IndexListFragment;
import com.obveren.ifsir.views.activitys.index.IndexSearchActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ShouZhangFragment extends CustomBaseFragment{

    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    /**
     * Kept so the bar style can be applied again when the fragment is shown after being hidden.
     */
    private ImmersionBar immersionBar;
    @BindView(R.id.layout)
    RelativeLayout layout;
    private ShouZhangAdapter adapter;
    /**
     * Child fragment that holds the list; set in onViewCreated and then used by both the grid
     * listener and onActivityResult.
     */
    private IndexListFragment indexListFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        immersionBar = ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fullScreen(false);
        immersionBar.init();
        return  inflater.inflate(R.layout.fragment_shouzhang, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires on both show and hide transactions; re-applying the bar only when
        // shown restores this fragment's bar style after another screen changed it.
        if(!hidden) {
            if(immersionBar != null) {
                immersionBar.init();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        FragmentManager fragmentManager = getChildFragmentManager();
        // After recreation the child manager may already hold the list fragment in this container;
        // reusing it avoids stacking a second copy on top.
        indexListFragment = (IndexListFragment) fragmentManager.findFragmentById(R.id.layout);
        if (indexListFragment == null) {
            indexListFragment = IndexListFragment.newInstance(IndexListFragment.TYPE_SHOUZHANG,"","");
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.layout,indexListFragment);
            fragmentTransaction.commit();
        }

        adapter = new ShouZhangAdapter(getActivity());
        // Five columns fit one row, since initData passes at most four topics plus one extra
        // entry.
        myRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),5));
        myRecyclerView.setAdapter(adapter);
        adapter.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // The position indexes the adapter's current list, so the topic id comes from the
                // same entry that was tapped.
                ClassifylistResult.DataBean.TopicsBean topicsBean = adapter.getList().get(position);
                IndexActivityParams params = indexListFragment.getParams();
                params.setTopic_id(topicsBean.getId());
                indexListFragment.setParams(params);
                indexListFragment.reLoad();
            }
        });

        adapter.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = TopicActivity.start(getActivity());
                // A type of -1 puts TopicActivity in browse mode, where tapping a topic opens its
                // details instead of returning a result.
                intent.putExtra("type",-1);
                startActivity(intent);
            }
        });

        initData();
    }

    private void initData() {
        ClassifylistParams params = new ClassifylistParams();
        // Sends empty params, so the server's default topics come back; on failure nothing is
        // added and the grid stays empty.
        RetrofitManger.initRetrofit().create(ApiReposition.class).classifylist(params).enqueue(new BaseCallBack<ClassifylistResult>() {
            @Override
            public void onSuccess(ClassifylistResult classifylistResult) {
                List<ClassifylistResult.DataBean.TopicsBean> topics = classifylistResult.getData().getTopics();
                List<ClassifylistResult.DataBean.TopicsBean> topicsBeans = new ArrayList<>();

                // Caps the grid at four real topics and appends a title-only entry with no id.
                // Example: 2 topics give 3 entries; 7 topics give indexes 0 to 3 plus the extra
                // one, 5 in all.
                if(topics.size() < 4) {
                    for (int i = 0; i < topics.size(); i++) {
                        topicsBeans.add(topics.get(i));
                    }
                    ClassifylistResult.DataBean.TopicsBean topicsBean = new ClassifylistResult.DataBean.TopicsBean();
                    topicsBean.setTitle("更多话题");
                    topicsBeans.add(topicsBean);
                }else {
                    topicsBeans.add(topics.get(0));
                    topicsBeans.add(topics.get(1));
                    topicsBeans.add(topics.get(2));
                    topicsBeans.add(topics.get(3));
                    ClassifylistResult.DataBean.TopicsBean topicsBean = new ClassifylistResult.DataBean.TopicsBean();
                    topicsBean.setTitle("更多话题");
                    topicsBeans.add(topicsBean);
                }
                adapter.addData(topicsBeans);
            }

            @Override
            public void onThrowable(String msg) {

            }
        });
    }

    /**
     * The arguments bundle is empty, and the fragment reads nothing from it.
     */
    public static ShouZhangFragment newInstance(){
        Bundle args = new Bundle();
        ShouZhangFragment fragment = new ShouZhangFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked() {

        Intent intent = new Intent(getActivity(), IndexSearchActivity.class);
        // Passes the same list type the embedded list was created with as the "type" extra.
        intent.putExtra("type",IndexListFragment.TYPE_SHOUZHANG);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 256 with RESULT_OK is handled; the returned "id" extra replaces the
        // list's topic filter and triggers a reload, the same steps a grid tap takes.
        if(requestCode==256){
            if(resultCode==Activity.RESULT_OK){
                String id = data.getStringExtra("id");
                IndexActivityParams params = indexListFragment.getParams();
                params.setTopic_id(id);
                indexListFragment.setParams(params);
                indexListFragment.reLoad();
            }
        }
    }
}
