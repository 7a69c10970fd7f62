/*
 * Shows one community's detail screen: a header with image, name, description, member avatars and
 * counts loaded by initData, and below it a paged list of the community's posts loaded by
 * initListData. initViews wires the views and listeners and starts both requests. The initial
 * load, pull-to-refresh and a CreateSheTuanEvent from the EventBus all run the same sequence:
 * reload details, reset the page to 1, clear the adapter, then fetch page 1. The field bean holds
 * the latest details and is shared by the action button, isJoin and the share button, while pn
 * tracks the last requested list page. Scrolling fades the toolbar in and switches icon and
 * status-bar colours through gaidaohang.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.SharBean;
import com.obveren.ifsir.domain.event.CreateSheTuanEvent;
import com.obveren.ifsir.domain.params.JoinSheTuanParams;
import com.obveren.ifsir.domain.params.ShequDetailsParams;
import com.obveren.ifsir.domain.params.ShetuanDynamiclistParams;
import com.obveren.ifsir.domain.result.MyDynamicsResult;
import com.obveren.ifsir.domain.result.ShequDetailsResult;
import com.obveren.ifsir.listener.OnDismissListener;
import com.obveren.ifsir.listener.SharSuccessListener;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.SharPopWindow;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.ifsir.views.activitys.release.forrelease.ReleaseSheTaunDynamicActivity;
import com.obveren.ifsir.views.progressdialog.CommentDialog;
import com.obveren.ifsir.views.widght.SheTuanPeopleListLayout;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * 社团详情
 */

public class SheTuanDetailsActivity extends CustomBaseActivity {
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.iv_content_top)
    ImageView ivContentTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_lookMore)
    TextView btnTopLookMore;
    @BindView(R.id.mRecyclerView_top)
    SheTuanPeopleListLayout mRecyclerViewTop;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_dynamic_num)
    TextView tvDynamicNum;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.btn_zhuanfa)
    ImageView btn_zhuanfa;
    @BindView(R.id.btn_addShetuan)
    TextView btn_addShetuan;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.layout_toolbar)
    LinearLayout layoutToolbar;
    /**
     * Community id from the launching intent; it is sent with the details, list and join requests
     * and used by the share and release buttons.
     */
    private String id;
    /**
     * Scroll distance in pixels over which the toolbar fades from transparent to opaque; read from
     * a dimension resource in initViews.
     */
    private float scrollViewHeight;
    private SheTuanDetailsAdapter adapter;
    /**
     * True while the toolbar shows the dark icons and dark status-bar font, so each state change
     * is applied once instead of on every scroll callback.
     */
    private boolean isSetBg = false;
    /**
     * Page number of the last list request; it is reset to 1 on reload, raised on load-more and
     * lowered again if that load-more fails.
     */
    int pn = 1;
    @BindView(R.id.btn_release)
    ImageView btn_release;
    /**
     * 评论
     */
    private CommentDialog commentDialog;
    /**
     * Built on the first gaidaohang call and reused, so later calls only change the status-bar
     * font.
     */
    private ImmersionBar immersionBar;
    /**
     * Details from the most recent successful initData; it stays null until then, which is why the
     * share button returns early without it.
     */
    private ShequDetailsResult.DataBean.InfoBean bean;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    public void initVariables() {
        // The key matches the extra that start puts; if it is missing, getStringExtra returns null
        // and id stays null.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initViews() {
        // Binding has to come first because every step below uses the bound views.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent can reload the screen while it
        // is alive.
        EventBus.getDefault().register(this);
        commentDialog = new CommentDialog(this);
        scrollViewHeight = getResources().getDimension(R.dimen.y200);
        // Starts with a light status-bar font, matching the transparent toolbar over the header
        // image.
        gaidaohang(false);
        btnTopLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SheTuanChengYuanActivity.start(SheTuanDetailsActivity.this, id);
            }
        });
        adapter = new SheTuanDetailsAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= scrollViewHeight) {
                    // Worked example with scrollViewHeight 200: scrollY 50 gives scale 0.25 and
                    // alpha 63, and scrollY 120 gives alpha 153, so the toolbar fades in linearly.
                    float scale = (float) scrollY / scrollViewHeight;
                    float alpha = (255 * scale);
                    layoutToolbar.setBackgroundColor(Color.argb((int) alpha, 245, 245, 245));
                    // The icon and font switch happens once the scroll passes half the fade
                    // distance. For example, 200/120 ≈ 1.67 is under 2 and gives the dark state,
                    // while 200/50 = 4 keeps the light one. At scrollY 0, float division gives
                    // infinity, so the top of the page counts as light.
                    if (scrollViewHeight / scrollY < 2) {
                        if (!isSetBg) {
                            isSetBg = true;
                            btn_back.setImageResource(R.mipmap.back_for_icon);
                            btn_zhuanfa.setImageResource(R.mipmap.shetuan_dongtai_zhuanfa);
                            gaidaohang(true);
                        }
                    } else {
                        if (isSetBg) {
                            isSetBg = false;
                            gaidaohang(false);
                            btn_back.setImageResource(R.mipmap.back_baise_left);
                            btn_zhuanfa.setImageResource(R.mipmap.shetuan_details_zhuanfa);
                        }
                    }
                } else {
                    // Beyond the fade distance, the toolbar is held fully opaque.
                    layoutToolbar.setBackgroundColor(Color.argb(255, 245, 245, 245));
                    // This switches to the dark state if it is not already set, so a jump straight
                    // past the threshold from the light state also updates the icons here.
                    if (!isSetBg) {
                        btn_back.setImageResource(R.mipmap.back_for_icon);
                        btn_zhuanfa.setImageResource(R.mipmap.shetuan_dongtai_zhuanfa);
                        isSetBg = true;
                        gaidaohang(true);
                    }
                }

            }
        });
        // Share on a post builds a SharBean from the tapped item. After a successful share, it
        // raises that item's share count in place without reloading.
        adapter.setOnItemSharSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(final int position) {
                SharBean bean = new SharBean();
                List<MyDynamicsResult.DataBean.ListBean> list = adapter.getList();
                final MyDynamicsResult.DataBean.ListBean listBean = list.get(position);
                String avatar = listBean.getAvatar();
                bean.setId(listBean.getId());
                bean.setAvatar(avatar);
                bean.setTitle(listBean.getNikename());
                bean.setType("动态");
                bean.setUrl("http://app.share.example/app/h5/index.html#/pages/dynamic/index?id=" + listBean.getId());
                MyDynamicsResult.DataBean.ListBean.ContentBean content = listBean.getContent();
                // The default text is the nickname plus a suffix; it is replaced by the first text
                // entry when the post has any.
                bean.setContent(listBean.getNikename() + "的动态");
                if (content != null) {
                    List<String> text = content.getText();
                    if (text != null && text.size() != 0) {
                        bean.setContent(text.get(0));
                    }
                }
                new SharPopWindow(SheTuanDetailsActivity.this, true, bean, null, position, new SharSuccessListener() {
                    @Override
                    public void onSuccess(int index) {
                        String share_num = listBean.getShare_num();
                        // An empty count is read as 0, so a post's first successful share shows 1.
                        Integer count = Integer.parseInt(TextUtils.isEmpty(share_num) ? "0" : share_num);
                        count = count + 1;
                        listBean.setShare_num(count + "");
                        Log.e("sssssssssssss分享次数", count + "");
                        // Writes the item back at the index the popup reports, then redraws the
                        // whole list.
                        list.set(index, listBean);
                        adapter.notifyDataSetChanged();
                    }
                }).showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // A comment tap points the shared dialog's dismiss listener at this item, so the count the
        // dialog reports on closing replaces the item's comment_num.
        adapter.setOnItemPinglunSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(final int position) {
                final List<MyDynamicsResult.DataBean.ListBean> list = adapter.getList();
                final MyDynamicsResult.DataBean.ListBean bean = list.get(position);
                commentDialog.onDissMissListener(new OnDismissListener() {
                    @Override
                    public void onDissmiss(final int commentNum) {
                        bean.setComment_num(commentNum + "");
                        list.set(position, bean);
                        adapter.notifyDataSetChanged();
                    }
                });
                commentDialog.show(bean.getId(), bean.getUser_id(), bean.getComment_num(), 5);

            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request and is rolled back if the
                // request fails.
                pn++;
                initListData(pn);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same order as the first load in initViews: details, page reset, cleared adapter,
                // then page 1, so old items never mix with the new first page.
                initData();
                pn = 1;
                adapter.clear();
                initListData(pn);
            }
        });
        initData();
        pn = 1;
        adapter.clear();
        initListData(pn);
    }

    /**
     * Sets the status-bar font to dark when isBlock is true and to light otherwise.
     */
    public void gaidaohang(boolean isBlock) {
        // The first call builds the bar with transparent status and navigation bars and returns,
        // so the comparison below only runs on later calls.
        if (immersionBar == null) {
            //状态栏相关
            immersionBar = ImmersionBar.with(this)
                    .transparentBar() //透明状态栏和导航栏
                    .navigationBarDarkIcon(true) //导航栏图标深色
                    .fullScreen(false)
                    .statusBarDarkFont(isBlock);
            immersionBar.init();
            return;
        }
        // After the first build, ImmersionBar.init() runs only when the requested font colour
        // differs from the current one, so repeated scroll callbacks cost nothing.
        boolean statusBarDarkFont = immersionBar.getBarParams().statusBarDarkFont;
        if (statusBarDarkFont != isBlock) {
            immersionBar.statusBarDarkFont(isBlock);//状态栏字体颜色
            immersionBar.init();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        DialogManager.showLoading(this);
        ShequDetailsParams params = new ShequDetailsParams();
        params.set_t(getToken());
        params.setId(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).
                shequDetails(params)
                .enqueue(new BaseCallBack<ShequDetailsResult>() {
                    @Override
                    public void onSuccess(final ShequDetailsResult result) {
                        // Stores the details in bean before anything reads them; isJoin and the
                        // share button depend on this field.
                        bean = result.getData().getInfo();
                        GlideManager.loadPath(SheTuanDetailsActivity.this, bean.getImg(), ivContentTop);
                        tvTitle.setText(bean.getName());
                        tv_content.setText(bean.getDescribe());
                        tvPeopleNum.setText(bean.getUser_num() + "人加入");
                        tvDynamicNum.setText(bean.getDynamic_num() + "条动态");
                        List<ShequDetailsResult.DataBean.InfoBean.MembersBean> members = bean.getMembers();
                        mRecyclerViewTop.setData(members);
                        // With no members there is no owner to compare, so the join state decides
                        // the button.
                        if (members.size() == 0) {
                            isJoin();
                        } else {
                            ShequDetailsResult.DataBean.InfoBean.MembersBean membersBean = members.get(0);
                            // The first member is treated as the owner. When it matches the stored
                            // user id, the button becomes an edit button that opens
                            // CreateShetuanActivity with this result, and release is shown.
                            if (Remember.getString("user_id", "").equals(membersBean.getId())) {
                                btn_addShetuan.setText("编辑");
                                btn_addShetuan.setVisibility(View.VISIBLE);
                                btn_release.setVisibility(View.VISIBLE);
                                btn_addShetuan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CreateShetuanActivity.start(SheTuanDetailsActivity.this, result);
                                    }
                                });


                            } else {
                                isJoin();
                            }
                        }

                    }

                    @Override
                    public void onThrowable(String result) {
                        showToast(result);

                    }
                });
    }

    /**
     * Sets the join or leave button from bean.getIs_join(). A value of 1 shows leave with the
     * release button visible; any other value shows join and hides release.
     */
    private void isJoin() {
        if (bean.getIs_join() == 1) {//加入
            btn_addShetuan.setVisibility(View.VISIBLE);
            btn_addShetuan.setText("退出");
            btn_release.setVisibility(View.VISIBLE);

            btn_addShetuan.setBackground(getResources().getDrawable(R.drawable.add_shetuan_bg));
        } else {//退出

            btn_addShetuan.setText("加入");
            btn_addShetuan.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
            btn_release.setVisibility(View.GONE);
            btn_addShetuan.setVisibility(View.VISIBLE);

        }
        // Each call replaces the button's previous click listener, so after a reload only the
        // latest state's handler runs.
        btn_addShetuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.showLoading(SheTuanDetailsActivity.this);
                JoinSheTuanParams params = new JoinSheTuanParams();
                params.set_t(getToken());
                params.setCommunity_id(bean.getId());
                RetrofitManger.initRetrofit().create(ApiReposition.class).
                        joinSheTuan(params)
                        .enqueue(new BaseCallBack<BaseResult>() {
                            @Override
                            public void onSuccess(BaseResult result) {
                                // After success, the local flag and button are flipped at once.
                                // Then initData reloads the details, and its own isJoin call sets
                                // the button again from the freshly loaded value.
                                if (bean.getIs_join() == 1) {
                                    btn_addShetuan.setVisibility(View.VISIBLE);
                                    btn_addShetuan.setText("退出");
                                    btn_release.setVisibility(View.VISIBLE);
                                    btn_addShetuan.setBackground(getResources().getDrawable(R.drawable.add_shetuan_bg));
                                    bean.setIs_join(0);
                                } else {
                                    btn_addShetuan.setText("加入");
                                    btn_addShetuan.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                                    btn_release.setVisibility(View.GONE);
                                    btn_addShetuan.setVisibility(View.VISIBLE);
                                    bean.setIs_join(1);
                                }
                                initData();


                            }

                            @Override
                            public void onThrowable(String result) {
                                showToast(result);

                            }
                        });
            }
        });
    }

    /**
     * pn is the page being requested. It shadows the field, and the failure path writes pn - 1
     * back into the field.
     */
    private void initListData(final int pn) {
        ShetuanDynamiclistParams params = new ShetuanDynamiclistParams();
        params.set_t(getToken());
        params.setPn(pn);
        params.setCid(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).
                shetuanDynamiclist(params)
                .enqueue(new BaseCallBack<MyDynamicsResult>() {
                    @Override
                    public void onSuccess(MyDynamicsResult result) {
                        List<MyDynamicsResult.DataBean.ListBean> list = result.getData().getList();
                        // Page 1 comes from a refresh or the initial load, so only the refresh
                        // indicator is finished; later pages finish the load-more indicator.
                        if (pn == 1) {
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                        // An empty page marks the end of the list so load-more stops; a non-empty
                        // page reopens load-more.
                        if (list.size() == 0) {
                            mSmartRefreshLayout.setNoMoreData(true);

                        } else {
                            MyDynamicsResult.DataBean.ListBean listBean = list.get(0);
                            // Only the first item's author decides whether delete is offered; the
                            // adapter then offers it on the user's own posts alone.
                            if (Remember.getString("user_id", "").equals(listBean.getUser_id())) {
                                adapter.setDeleteData(true);
                            } else {
                                adapter.setDeleteData(false);
                            }
                            mSmartRefreshLayout.setNoMoreData(false);
                        }
                        // Items are appended even when the page is empty; for page 1 the adapter
                        // was cleared before the request was sent.
                        adapter.addData(list, true);
                    }

                    @Override
                    public void onThrowable(String result) {
                        showToast(result);
                        // On failure, page 1 just ends the refresh. For later pages, the field
                        // goes back one so the next load-more asks for the same page again. For
                        // example, a failed page 3 sets pn to 2, and the next load-more requests
                        // 3.
                        if (pn == 1) {
                            mSmartRefreshLayout.finishRefresh(false);
                        } else {
                            mSmartRefreshLayout.finishLoadMore(false);
                            SheTuanDetailsActivity.this.pn = pn - 1;
                        }

                    }
                });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shetuan_details;
    }


    /**
     * ButterKnife routes back, release and share taps here; the three cases are told apart by view
     * id.
     */
    @OnClick({R.id.btn_back, R.id.btn_release, R.id.btn_zhuanfa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_zhuanfa:
                //转发
                if (bean == null) return;
                // Shares the community itself; a null name or description becomes an empty string,
                // and the image is used as the avatar.
                SharBean sharBean = new SharBean();
                sharBean.setType("社团详情");
                sharBean.setTitle(bean.getName() == null ? "" : bean.getName());
                sharBean.setContent(bean.getDescribe() != null ? bean.getDescribe() : "");
                sharBean.setId(id);
                sharBean.setAvatar(bean.getImg());
                sharBean.setUrl("http://app.share.example/app/h5/index.html#/pages/new/communityinfo/index?id=" + id);
                sharBean.setNtentType(3);
                new SharPopWindow(SheTuanDetailsActivity.this, true, sharBean, null).showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_release:
                //发布动态
                ReleaseSheTaunDynamicActivity.start(SheTuanDetailsActivity.this, id);
                break;
        }
    }

    /**
     * Runs on a CreateSheTuanEvent and repeats the full reload used by pull-to-refresh, so edits
     * made elsewhere show up here.
     */
    @Subscribe
    public void onEvent(CreateSheTuanEvent event) {
        initData();
        pn = 1;
        adapter.clear();
        initListData(pn);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initViews, so no events arrive once
        // the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Launch helper; the "id" extra it adds is what initVariables reads into the id field.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, SheTuanDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
