/*
 * Runs a search screen that shows past queries as clickable labels and hands each query to an
 * embedded SheTuanSearchFragment that shows the results. The history is kept in the Remember
 * key-value store under a single key as the JSON of an IndexSearchBean: getlishi reads it,
 * saveLishi rewrites it and clear removes it, and each of these ends by rebuilding the label view.
 * Two panels swap visibility: the fragment's frame while results are shown, and the history list
 * while the query is blank. initViews adds the fragment before attaching any listener that calls
 * fragment.setSearch or fragment.clear.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.content.Context;
import android.content.Intent;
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.IndexSearchBean;
import com.obveren.ifsir.utils.GsonUtils;
import com.obveren.ifsir.utils.InputUtils;
import com.obveren.ifsir.views.widght.linelayout.LineBreakBean;
import com.obveren.ifsir.views.widght.linelayout.LineBreakLayout;
import com.obveren.ifsir.views.widght.linelayout.OnLablesClickListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 社团搜索
 */

public class SheTuanSearchActivity extends CustomBaseActivity {

    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.labes)
    LineBreakLayout labes;
    @BindView(R.id.ll_lishi)
    LinearLayout llLishi;

    private FragmentManager manager;
    /**
     * Results fragment created once in initViews and reused for every query; it is cleared, not
     * replaced, whenever the query is emptied.
     */
    private SheTuanSearchFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SheTuanSearchActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_index_search;
    }

    @Override
    public void initVariables() {

    }
    @Override
    public void initViews() {
        // Binding has to come first, because every step below uses the injected views.
        ButterKnife.bind(this);
        fragment = SheTuanSearchFragment.newInstance();
        manager = getSupportFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.mFrameLayout, fragment);
        // commitAllowingStateLoss adds the fragment even if the activity's state has already been
        // saved, at the cost that this addition may be lost on restore.
        transaction.commitAllowingStateLoss();


        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action starts a query; other actions do nothing, and
                // true is returned in every case, so the editor action always counts as handled.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // A blank or whitespace-only query is rejected with a toast; otherwise the
                        // trimmed text goes into history before the results panel replaces the
                        // history panel.
                        if (!TextUtils.isEmpty(edSearch.getText().toString().trim())) {
                            saveLishi(edSearch.getText().toString().trim());
                            mFrameLayout.setVisibility(View.VISIBLE);
                            llLishi.setVisibility(View.GONE);
                            fragment.setSearch(edSearch.getText().toString());
                        } else {

                            showToast("请输入搜索内容");
                        }
                        break;
                    default:
                        break;
                }

                return true;
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text becomes empty or whitespace only, results are cleared and the
                // history panel comes back, so old results never stay on screen under a blank box.
                if (s.toString().trim().equals("")) {
                    mFrameLayout.setVisibility(View.GONE);
                    fragment.clear();
                    llLishi.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initLabls();
    }

    @OnClick({R.id.btn_finish, R.id.btn_delete, R.id.iv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.btn_delete:
                clear();
                break;
            case R.id.iv_cancle:
                edSearch.setText("");
                mFrameLayout.setVisibility(View.GONE);
                fragment.clear();
                llLishi.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initLabls() {
        // Labels are rebuilt from storage on every call; the click listener reads labes.getList at
        // click time, so the position indexes the list currently shown.
        labes.setLables(getlishi(), false);
        labes.setOnClickListener(new OnLablesClickListener() {
            @Override
            public void onClick(int position) {
                List<LineBreakBean> list = labes.getList();

                edSearch.setText(list.get(position).getContent());

                mFrameLayout.setVisibility(View.VISIBLE);
                llLishi.setVisibility(View.GONE);

                // Choosing a label searches its stored text directly, without going through
                // saveLishi, so the history order stays unchanged.
                fragment.setSearch(list.get(position).getContent());
            }
        });

    }

    private List<LineBreakBean> getlishi() {
        // A missing key yields the default, which TextUtils.isEmpty treats as no history; a stored
        // bean whose label list is null also becomes an empty list, so callers never receive null.
        String string = Remember.getString("index_search_shetuan_dongtai", "");
        Gson gson = GsonUtils.init();
        List<LineBreakBean> list;
        if (TextUtils.isEmpty(string)) {
            list = new ArrayList<>();
        } else {
            IndexSearchBean bean = gson.fromJson(string, IndexSearchBean.class);
            list = bean.getLables();
        }

        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    private void clear() {
        // Removal reports its outcome through a callback; labels are rebuilt and the toast is
        // shown only on success, so a failed removal leaves the old labels on screen.
        Remember.remove("index_search_shetuan_dongtai", new Remember.Callback() {
            @Override
            public void apply(Boolean success) {
                if (success) {
                    initLabls();
                    showToast("清除成功");
                }
            }
        });
    }

    private void saveLishi(String string) {
        IndexSearchBean bean = null;
        String lishi = Remember.getString("index_search_shetuan_dongtai", "");
        Gson gson = GsonUtils.init();
        // With nothing stored yet, a fresh bean holding just this query is written.
        if (TextUtils.isEmpty(lishi)) {
            bean = new IndexSearchBean();
            List<LineBreakBean> list = new ArrayList<>();
            list.add(0, new LineBreakBean(string));
            bean.setLables(list);
        } else {
            bean = gson.fromJson(lishi, IndexSearchBean.class);
            List<LineBreakBean> lables = bean.getLables();
            if (lables == null) {
                lables = new ArrayList<>();
            }
            // Looks for an entry equal to the query so that it is moved to the front instead of
            // duplicated; if several match, the last one found is the one removed.
            int index = -1;
            for (int i = 0; i < lables.size(); i++) {
                if (lables.get(i).getContent().equals(string)) {
                    index = i;

                }
            }
            if (index != -1) {
                lables.remove(index);
            }
            // keep at most 20 history entries
            if (lables.size() >= 20) {
                // Worked example: with 20 entries and a new query, the last entry is dropped and
                // the query is inserted at index 0, leaving 20; if the query was already present,
                // removing it leaves 19, nothing more is dropped, and the result is again 20.
                lables.remove(lables.size() - 1);
            }
            lables.add(0, new LineBreakBean(string));
            bean.setLables(lables);
        }
        // The whole bean is serialized back under the same key, and the labels are rebuilt so the
        // new query shows first.
        Remember.putString("index_search_shetuan_dongtai", gson.toJson(bean));

        initLabls();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard as the screen is destroyed.
        InputUtils.hideIputKeyboard(this);
    }
}
