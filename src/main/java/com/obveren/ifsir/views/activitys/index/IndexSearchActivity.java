/*
 * Search screen whose integer "type" extra picks three things: the search hint, the result
 * fragment, and the Remember key that stores recent-search history as JSON. A keyboard search
 * action or a tap on a history label hides the history panel and shows the result frame. The query
 * then goes to the fragment, either as the params title followed by reLoad or through
 * setSearchContent. Emptying the box or tapping the cancel icon switches back to history. History
 * is an IndexSearchBean of LineBreakBean labels, newest first and capped at 20, and initLabls
 * redraws it after each save or successful clear.
 */
package com.obveren.ifsir.views.activitys.index;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.IndexSearchBean;
import com.obveren.ifsir.domain.params.IndexActivityParams;
import com.obveren.ifsir.utils.GsonUtils;
import com.obveren.ifsir.utils.InputUtils;
import com.obveren.ifsir.views.activitys.follow.FollowDynamicFragment;
import com.obveren.ifsir.views.widght.linelayout.LineBreakBean;
import com.obveren.ifsir.views.widght.linelayout.LineBreakLayout;
import com.obveren.ifsir.views.widght.linelayout.OnLablesClickListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IndexSearchActivity extends CustomBaseActivity {

    @BindView(R.id.ed_search)
    EditText edSearch;
    /**
     * Set in initViews only for types 9, 10, -1 and 0; for any other type it stays null and
     * followDynamicFragment is created instead.
     */
    private IndexListFragment fragment;
    /**
     * Set in initViews only for types other than 9, 10, -1 and 0; otherwise it stays null.
     */
    private FollowDynamicFragment followDynamicFragment;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.labes)
    LineBreakLayout labes;
    @BindView(R.id.ll_lishi)
    LinearLayout llLishi;
    /**
     * Every branch in this class tests it against 9, 10, -1, 0 or 1; any other value takes the
     * final else of each chain.
     */
    private int type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_index_search;
    }

    @Override
    public void initVariables() {
        // Defaults to -1 when the extra is absent. -1 shares its hint and history key with 0, but
        // it opens a different list (TYPE_INDEX_SEARCH instead of TYPE_FOLLOW_SEARCH).
        type = getIntent().getIntExtra("type",-1);
    }

    @Override
    public void initViews() {
        // Must run before anything touches edSearch, mFrameLayout, labes or llLishi, since those
        // fields are filled only by this bind.
        ButterKnife.bind(this);
        // Types 9 and 10 each get their own hint, -1 and 0 reuse the type 10 hint, and every other
        // type, 1 included, gets the dynamic-content hint.
        if(type==9){
            edSearch.setHint("搜索手帐");
        }else if(type==10){
            edSearch.setHint("搜索活动名称/昵称");
        }else if(type==-1||type==0){
            edSearch.setHint("搜索活动名称/昵称");
        }
        else{
            edSearch.setHint("搜索动态内容/昵称");
        }
        // Reacts only to IME_ACTION_SEARCH and returns true to consume it; any other action
        // returns false so the default editor handling still runs.
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    //保存历史记录
                    saveLishi(edSearch.getText().toString().trim());
                    // The result frame and the history panel are swapped so that only one is
                    // visible at a time.
                    mFrameLayout.setVisibility(View.VISIBLE);
                    llLishi.setVisibility(View.GONE);
                    // Types 9 and 10 and every type except 1 write the trimmed text into the
                    // fragment's params title and call reLoad, while type 1 hands it to
                    // followDynamicFragment. For example, type 0 with input "  cat " sets the
                    // title to "cat".
                    if(type==9){
                        IndexActivityParams params = fragment.getParams();
                        params.setTitle(edSearch.getText().toString().trim());
                        fragment.setParams(params);
                        fragment.reLoad();
                    }else if(type==10){
                        IndexActivityParams params = fragment.getParams();
                        params.setTitle(edSearch.getText().toString().trim());
                        fragment.setParams(params);
                        fragment.reLoad();
                    }else{
                        if(type==1){
                            followDynamicFragment.setSearchContent(edSearch.getText().toString().trim());
                        }else{
                            IndexActivityParams params = fragment.getParams();
                            params.setTitle(edSearch.getText().toString().trim());
                            fragment.setParams(params);
                            fragment.reLoad();
                        }
                    }

                    return true;
                }
                return false;
            }
        });
        // Only a blank result switches back to history; non-blank edits leave the result frame
        // alone, so new results appear only on a search action or a label tap.
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // trim makes input made only of spaces count as empty here too.
                if(s.toString().trim().equals("")){
                    mFrameLayout.setVisibility(View.GONE);
                    llLishi.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The fragment follows the type: 9 and 10 open TYPE_SHOUZHANG and TYPE_CHUCHUANG, -1 maps
        // to TYPE_INDEX_SEARCH, 0 maps to TYPE_FOLLOW_SEARCH, and any other type gets
        // FollowDynamicFragment with DYNAMIC_FOLLOW_SEARCH. The search callbacks reuse whichever
        // field is set here.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(type==9){
            fragment = IndexListFragment.newInstance(IndexListFragment.TYPE_SHOUZHANG);
            transaction.add(R.id.mFrameLayout, fragment);
        }else if(type==10){
            fragment = IndexListFragment.newInstance(IndexListFragment.TYPE_CHUCHUANG);
            transaction.add(R.id.mFrameLayout, fragment);
        }else if(type==-1){
            fragment = IndexListFragment.newInstance(IndexListFragment.TYPE_INDEX_SEARCH);
            transaction.add(R.id.mFrameLayout, fragment);
        }else if(type==0){
            fragment = IndexListFragment.newInstance(IndexListFragment.TYPE_FOLLOW_SEARCH);
            transaction.add(R.id.mFrameLayout, fragment);
        }
        else{
            followDynamicFragment = FollowDynamicFragment.newInstance(FollowDynamicFragment.DYNAMIC_FOLLOW_SEARCH);
            transaction.add(R.id.mFrameLayout, followDynamicFragment);
        }
        // commit only schedules the transaction, so the fragment may not be attached yet when
        // initLabls runs below.
        transaction.commit();

        // Fills labes from the Remember key that matches this type.
        initLabls();

    }

    @OnClick({  R.id.btn_finish, R.id.btn_delete ,R.id.iv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.btn_delete:
                clear();
                break;
            case R.id.iv_cancle:
                // setText("") also fires onTextChanged, which applies the same visibility; the two
                // lines below set it directly as well.
                edSearch.setText("");
                mFrameLayout.setVisibility(View.GONE);
                llLishi.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Reloads labels from storage and installs a fresh click listener. It runs at start, after
     * each save and after each successful clear, so the shown labels follow the stored JSON.
     */
    private void initLabls() {
        labes.setLables(getlishi(),false);
        labes.setOnClickListener(new OnLablesClickListener() {
            @Override
            public void onClick(int position) {
                // Reads labes' current list so that position indexes the same entries the user
                // sees.
                List<LineBreakBean> list = labes.getList();
                // Unlike the keyboard path, a label tap does not call saveLishi, so the chosen
                // entry keeps its place in the history order.
                edSearch.setText(list.get(position).getContent());
                mFrameLayout.setVisibility(View.VISIBLE);
                llLishi.setVisibility(View.GONE);
                if(type==9){
                    IndexActivityParams params = fragment.getParams();
                    params.setTitle(edSearch.getText().toString().trim());
                    fragment.setParams(params);
                    fragment.reLoad();
                }else if(type==10){
                    IndexActivityParams params = fragment.getParams();
                    params.setTitle(edSearch.getText().toString().trim());
                    fragment.setParams(params);
                    fragment.reLoad();
                }else{
                    if(type==1){
                        followDynamicFragment.setSearchContent(edSearch.getText().toString().trim());
                    }else{
                        IndexActivityParams params = fragment.getParams();
                        params.setTitle(edSearch.getText().toString().trim());
                        fragment.setParams(params);
                        fragment.reLoad();
                    }
                }
            }
        });
    }

    /**
     * Uses the same type-to-key mapping as clear and saveLishi, so all three read and write the
     * same history. It falls back to a new empty list when nothing is stored or the parsed bean
     * has no lables.
     */
    private List<LineBreakBean> getlishi() {
        String json = "";
        if(type==9){
            json= Remember.getString("index_search_shouzhang", "");
        }else if(type==10){
            json = Remember.getString("index_search_chuchuang", "");
        }
        else if(type==-1||type==0){
            json = Remember.getString("index_search_lishi", "");
        }
        else {
            json = Remember.getString("index_search_lishi_dynamic", "");
        }

        Gson gson = GsonUtils.init();
        List<LineBreakBean> list;
        if (TextUtils.isEmpty(json)) {
            list = new ArrayList<>();
        } else {
            IndexSearchBean indexSearchBean = gson.fromJson(json, IndexSearchBean.class);
            list = indexSearchBean.getLables();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Removes this type's key. Labels are redrawn and the toast shown only if the callback reports
     * success; otherwise the old labels stay on screen.
     */
    private void clear() {
        String key = "";
        if(type==9){
            key = "index_search_shouzhang";
        }else if(type==10){
            key = "index_search_chuchuang";
        }
        else if(type==-1||type==0){
            key = "index_search_lishi";
        }
        else {
            key = "index_search_lishi_dynamic";
        }
        Remember.remove(key, new Remember.Callback() {
            @Override
            public void apply(Boolean value) {
                if(value){
                    initLabls();
                    showToast("清除成功");
                }
            }
        });
    }

    /**
     * Read-modify-write of this type's history JSON. It moves or inserts content at index 0, keeps
     * at most 20 entries, writes the result back under the same key and then redraws the labels.
     */
    private void saveLishi(String content) {
        String json = "";
        if(type==9){
            json= Remember.getString("index_search_shouzhang", "");
        }else if(type==10){
            json = Remember.getString("index_search_chuchuang", "");
        }
        else if(type==-1||type==0){
            json = Remember.getString("index_search_lishi", "");
        }else {
            json = Remember.getString("index_search_lishi_dynamic", "");
        }

        Gson gson = GsonUtils.init();
        IndexSearchBean indexSearchBean;
        // With no stored JSON, the new list holds just this one entry, so there is nothing to
        // dedupe or trim.
        if (TextUtils.isEmpty(json)) {
            indexSearchBean = new IndexSearchBean();
            List<LineBreakBean> list = new ArrayList<>();
            list.add(0,new LineBreakBean(content));
            indexSearchBean.setLables(list);
        } else {
            indexSearchBean = gson.fromJson(json, IndexSearchBean.class);
            List<LineBreakBean> list = indexSearchBean.getLables();
            if(list==null){
                list = new ArrayList<>();
            }
            // The loop does not stop at the first match, so if the list ever held the same content
            // twice, only the last index is removed.
            int duplicateIndex = -1;
            for(int i =0;i<list.size();i++){
                LineBreakBean bean = list.get(i);
                // Each stored bean must have non-null content, or this equals call throws.
                if(bean.getContent().equals(content)){
                    duplicateIndex = i;
                }
            }
            if(duplicateIndex!=-1){
                //重复的话将之前的搜索记录删除，将新的加到前面去
                list.remove(duplicateIndex);
            }
            // Checked after the duplicate is removed. With 20 entries and a new query, index 19 is
            // dropped and the query is added at 0, giving 20. Re-searching an existing entry goes
            // from 20 to 19, skips this check and ends at 20.
            if(list.size()>=20){
                //List📃中添加的元素，最多20个
                list.remove(list.size()-1);
            }
            list.add(0,new LineBreakBean(content));
            indexSearchBean.setLables(list);
        }
        String toJson = gson.toJson(indexSearchBean);
        if(type==9){
            Remember.putString("index_search_shouzhang", toJson);
        }else if(type==10){
            Remember.putString("index_search_chuchuang", toJson);
        }
        else if(type==-1||type==0){
            Remember.putString("index_search_lishi", toJson);
        }
        else {
            Remember.putString("index_search_lishi_dynamic", toJson);
        }
        initLabls();
    }

    /**
     * Hides the soft keyboard while the screen is being destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        InputUtils.hideIputKeyboard(this);
    }
}
