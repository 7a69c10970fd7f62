/*
 * Lets the user pick a school. Each change to the input runs a school-name search, the results
 * fill a list, and tapping a name saves it. search keeps one request in flight through the call
 * field and replaces the list on every successful response. save sends the edit through
 * EditUserUtils, then writes the school into the cached UserBean, posts UserEvent and closes the
 * screen. The input starts with the school passed to start, which also triggers the first search.
 */
package com.obveren.ifsir.views.activitys.me;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.UserEvent;
import com.obveren.ifsir.domain.params.EditUsesParams;
import com.obveren.ifsir.domain.params.SchoolParams;
import com.obveren.ifsir.domain.result.SchoolResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EditUserUtils;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;

/**
 * 修改学校：按输入的名字搜 system/school，点一所学校即用 user/edit 保存，更新缓存并发 UserEvent 让资料页刷新。
 */
public class UpDataSchoolActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ed_input)
    EditText edInput;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds the current search results; the rows are replaced as a whole after each successful
     * search.
     */
    private BaseAdapter<SchoolResult.DataBean.ListBean> adapter;
    /**
     * 只保留最新一次搜索，输入变化时取消上一次
     */
    private Call<SchoolResult> call;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_updata_school;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("修改学校");
        adapter = new BaseAdapter<>(this, R.layout.item_updataschool, new BaseAdapter.MainAdapterBindHolder<SchoolResult.DataBean.ListBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<SchoolResult.DataBean.ListBean> list, int position) {
                TextView tv = holder.findView(R.id.tv);
                // A null name is shown and saved as an empty string; the final copy is what the
                // click listener captures.
                final String name = list.get(position).getName() == null ? "" : list.get(position).getName();
                tv.setText(name);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row text saves at once, with no confirm step.
                        save(name);
                    }
                });
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Read before the watcher is attached but applied after it, so the setText below fires
        // afterTextChanged and searches for the current school right away.
        String school = getIntent().getStringExtra("school");
        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deleting down to an empty field, sends a new search with
                // the trimmed text.
                search(s.toString().trim());
            }
        });
        edInput.setText(school == null ? "" : school);
    }

    private void search(String name) {
        if (call != null) {
            // Cancelling the earlier call keeps an older, slower response from replacing results
            // for newer text.
            call.cancel();
        }
        SchoolParams params = new SchoolParams();
        params.set_t(getToken());
        params.setName(name);
        call = RetrofitManger.initRetrofit().create(ApiReposition.class).school(params);
        call.enqueue(new BaseCallBack<SchoolResult>() {
            @Override
            public void onSuccess(SchoolResult result) {
                // Clearing before adding means the list shows only this response's schools.
                adapter.clear();
                adapter.addData(result.getData().getList());
            }

            @Override
            public void onThrowable(String message) {

            }
        });
    }

    private void save(final String school) {
        // The loading dialog is shown before the request starts.
        DialogManager.showLoading(this, "保存中");
        EditUsesParams params = new EditUsesParams();
        params.set_t(getToken());
        params.setSchool(school);
        EditUserUtils.editUser(params, new EditUserUtils.OnEditUserListener() {
            @Override
            public void onSuccess() {
                // The cached user changes only after the server accepts the edit, so a failed save
                // leaves the cache as it was.
                CaCheBean caChe = CaCheUtils.getCaChe(UpDataSchoolActivity.this);
                UserBean userBean = caChe.getUserBean();
                userBean.setSchool(school);
                caChe.setUserBean(userBean);
                CaCheUtils.setCaChe(UpDataSchoolActivity.this, caChe);
                // Posted after the cache write, so any subscriber that reads the cache on
                // UserEvent sees the new school.
                EventBus.getDefault().post(new UserEvent());
                finish();
            }

            @Override
            public void onError(String msg) {
                // On error the screen stays open so another school can be chosen.
                showToast(msg);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Leaving by back saves nothing.
        finish();
    }

    /**
     * school 为现在的学校，放进搜索框
     */
    public static void start(Activity activity, String school) {
        Intent intent = new Intent(activity, UpDataSchoolActivity.class);
        intent.putExtra("school", school);
        activity.startActivity(intent);
    }
}
