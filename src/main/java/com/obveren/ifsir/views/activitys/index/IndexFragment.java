/*
 * Runs the home screen: two tabs of list fragments in mViewPager, with a matching pair of map
 * fragments in map_layout that follow the same tab position. Cached location data from CaCheUtils
 * decides whether the pagers get built. Until the cached LatLonBean reports a location, the
 * address shows placeholder text, and each LocationEvent re-runs that check. Filter choices come
 * from the pop-up menus, the city picker and the screening activity. Each one is written into
 * every child fragment's IndexActivityParams, and then all four fragments are reloaded. The cached
 * IndexBean is updated and saved back as the filters change.
 */
package com.obveren.ifsir.views.activitys.index;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obveren.ifsir.R;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.IndexBean;
import com.obveren.ifsir.domain.bean.IndexDownBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.event.LocationEvent;
import com.obveren.ifsir.domain.event.SelectLocatinEvent;
import com.obveren.ifsir.domain.params.IndexActivityParams;
import com.obveren.ifsir.utils.ApiSearchUtils;
import com.obveren.ifsir.utils.InputUtils;
import com.obveren.ifsir.utils.OnApiSearchCallBack;
import com.obveren.ifsir.utils.TitleTabUtils;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.widght.IndexViewPager;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends CustomBaseFragment implements TitleTabUtils.OnTitleTabListener {


    @BindView(R.id.btn_fufei)
    LinearLayout btn_fufei;
    @BindView(R.id.btn_map_seacrch)
    TextView btnMapSeacrch;
    @BindView(R.id.btn_shaixuan)
    TextView btnShaixuan;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.iv_zonghe)
    ImageView ivZonghe;
    @BindView(R.id.tv_fufei)
    TextView tvFufei;
    @BindView(R.id.iv_fufei)
    ImageView ivFufei;
    @BindView(R.id.map_layout)
    IndexViewPager map_layout;

    /**
     * Created in onViewCreated after the first init, so it exists only after that point; the page
     * listener in initViewPager calls it to keep the tab strip in step with swipes.
     */
    private TitleTabUtils titleTabUtils;
    /**
     * Shared by both adapters and TitleTabUtils; index 0 pairs with the faxian fragments and index
     * 1 with the fujin fragments, and the position checks below rely on that order.
     */
    private String[] title = {"发现", "橱窗"};
    /**
     * Root view kept so both pop-up menus can anchor on its ll_layout child.
     */
    private View view;
    private IndexListFragment faxianFragment;
    private IndexListFragment fujinFragment;
    /**
     * Snapshot read in init; saveCache writes this whole object back, so any IndexBean change goes
     * through it.
     */
    private CaCheBean caChe;
    private IndexMapFragment faxianMapFragment;
    private IndexMapFragment fujinMapFragment;
    private ImmersionBar immersionBar;
    /**
     * Null until the map/list toggle is first pressed, then "true" for good; setLocationParams
     * pushes coordinates to the map fragments only once it is non-empty.
     */
    private String isShowMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Transparent bars with dark icons; kept in a field so onHiddenChanged can re-apply the
        // same setup when the fragment is shown again.
        immersionBar = ImmersionBar
                .with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fullScreen(false);
        immersionBar.init();
        view = inflater.inflate(R.layout.fragment_index, container, false);
        ButterKnife.bind(this, view);
        // Unregistering happens only in onDestroy, so this check keeps a repeat onCreateView on
        // the same instance from registering it a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (immersionBar != null) {
                immersionBar.init();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(LocationEvent event) {
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading dialog shown before the first init; init may build the pagers right away if the
        // cache already holds a location.
        DialogManager.showLoading(getActivity());
        init();

        initDownView();
        // Built after init and initDownView, with this fragment as its click listener, so tab
        // clicks arrive in onTitleTabClick.
        titleTabUtils = new TitleTabUtils(getActivity(), mViewPager, view, title, this);
    }

    private void init() {
        // Refreshes the caChe field on every call, so later saveCache calls work on the newest
        // snapshot.
        caChe = CaCheUtils.getCaChe(getActivity());
        LatLonBean latlonBean = caChe.getLatlonBean();
        if (latlonBean.isIslocation()) {
            // Names longer than three characters are cut to three plus an ellipsis: a
            // five-character name shows its first three characters and "…", while a
            // three-character name is shown whole.
            if (latlonBean.getCityName().length() > 3) {
                tv_address.setText(latlonBean.getCityName().substring(0, 3) + "…");
            } else {
                tv_address.setText(latlonBean.getCityName());
            }
            // The pagers are only built once a location exists, which is why every filter setter
            // and reLoad checks each fragment for null.
            initViewPager();
        } else {
            tv_address.setText("定位中");
        }
    }


    @Override
    public void onTitleTabClick(int position) {
        // A tab click moves the map pager to match and updates the filter bar for that tab.
        map_layout.setCurrentItem(position);
        ischuchuang(position);
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // Both adapters use getChildFragmentManager, so the four child fragments belong to this
        // fragment rather than to the activity.
        MyFragmentAdapter listAdapter = new MyFragmentAdapter(getChildFragmentManager(), title);
        faxianFragment = IndexListFragment.newInstance(IndexListFragment.TYPE_INDEX_INDEX, 2);
        fujinFragment = IndexListFragment.newInstance(IndexListFragment.TYPE_CHUCHUANG, 1);
        // Insertion order matters: faxian at index 0 and fujin at index 1 must match the title
        // order and the position tests in onViewClicked.
        fragments.add(faxianFragment);
        fragments.add(fujinFragment);
        mViewPager.setAdapter(listAdapter);
        listAdapter.addData(fragments);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe on the list pager updates the tab strip, the filter bar and the map
                // pager in turn, and hides the soft keyboard.
                titleTabUtils.setPosition(position);
                ischuchuang(position);
                // map_layout is bound by ButterKnife; the null check covers a page change arriving
                // when no bound view is present.
                if (map_layout != null) {
                    map_layout.setCurrentItem(position);
                }
                InputUtils.hideIputKeyboard(IndexFragment.this.getContext());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The map pager mirrors the list pager: same titles and same index order, with a map
        // fragment per tab.
        List<Fragment> mapFragments = new ArrayList<>();
        MyFragmentAdapter mapAdapter = new MyFragmentAdapter(getChildFragmentManager(), title);
        faxianMapFragment = IndexMapFragment.newInstance(2);
        fujinMapFragment = IndexMapFragment.newInstance(1);
        mapFragments.add(faxianMapFragment);
        mapFragments.add(fujinMapFragment);
        map_layout.setAdapter(mapAdapter);
        mapAdapter.addData(mapFragments);
    }

    /**
     * Last selected tab, set only through ischuchuang; it starts at 0, and btn_zonghe and
     * btn_search read it to choose their menu type and search mode.
     */
    int position = 0;

    // The payment filter is hidden on the second tab
    private void ischuchuang(int position) {
        // The divider view_line is hidden together with the payment filter, and the position is
        // stored whichever branch runs.
        if (position == 1) {
            btn_fufei.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            btn_fufei.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }
        this.position = position;
    }

    /**
     * One IndexDownView serves both menus; each click calls initPopMenu again with the menu type
     * and a fresh listener.
     */
    private IndexDownView downView;

    private void initDownView() {
        downView = new IndexDownView(getActivity());
    }


    @OnClick({R.id.btn_fufei, R.id.btn_shaixuan_ll, R.id.btn_zonghe, R.id.btn_map_seacrch_ll, R.id.btn_qrcode, R.id.tv_address, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fufei:
                // The label turns red and the arrow points up while the menu is open; the dismiss
                // callback restores the grey text and down arrow.
                tvFufei.setTextColor(getResources().getColor(R.color.btn_red));
                ivFufei.setImageResource(R.drawable.xiangshang);
                downView.initPopMenu(IndexDownView.DOWN_FUFEI, new OnIndexDownClickListener() {
                    @Override
                    public void onClick(IndexDownBean bean) {
                        // The chosen menu position is stored in the cached IndexBean and saved,
                        // then pushed as a string to all four fragments before they reload.
                        IndexBean indexBean = caChe.getIndexBean();
                        indexBean.setFufei(bean.getPosition());
                        saveCache(indexBean);
                        setFuFeiParams(bean.getPosition() + "");
                        reLoad();
                    }

                    @Override
                    public void dismiss() {
                        tvFufei.setTextColor(Color.parseColor("#666666"));
                        ivFufei.setImageResource(R.drawable.bottom_jiantou);
                    }
                }).show(this.view.findViewById(R.id.ll_layout));
                break;
            case R.id.btn_map_seacrch_ll:
                // Set before the toggle so later city changes also update the map fragments.
                isShowMap = "true";
                // isMap records which pager is showing; each press swaps visibility between
                // map_layout and mViewPager and relabels the button for the other mode.
                if (isMap) {
                    isMap = false;
                    map_layout.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.VISIBLE);
                    btnMapSeacrch.setText(" 地图查找");
                } else {
                    isMap = true;
                    map_layout.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.GONE);
                    btnMapSeacrch.setText(" 列表查找");
                }
                break;
            case R.id.btn_zonghe:
                tvZonghe.setTextColor(getResources().getColor(R.color.btn_red));
                ivZonghe.setImageResource(R.drawable.xiangshang);
                // The first tab uses the DOWN_ZONGHE sort menu and the second DOWN_ZONGHE2.
                // DOWN_FUFEI is the payment menu.
                int type = IndexDownView.DOWN_ZONGHE2;
                // position comes from ischuchuang, so the menu type follows the tab last selected
                // by click or swipe.
                if (position == 0) {
                    type = IndexDownView.DOWN_ZONGHE;
                } else {
                    type = IndexDownView.DOWN_ZONGHE2;
                }
                downView.initPopMenu(type, new OnIndexDownClickListener() {
                    @Override
                    public void onClick(IndexDownBean bean) {
                        IndexBean indexBean = caChe.getIndexBean();
                        // The sort choice is stored as a string in the cache, unlike the payment
                        // choice, which is stored as its int position.
                        indexBean.setZonghe(bean.getPosition() + "");
                        saveCache(indexBean);
                        setZongheParams(bean.getPosition() + "");
                        reLoad();
                    }

                    @Override
                    public void dismiss() {
                        tvZonghe.setTextColor(Color.parseColor("#666666"));
                        ivZonghe.setImageResource(R.drawable.bottom_jiantou);
                    }
                }).show(this.view.findViewById(R.id.ll_layout));
                break;
            case R.id.btn_qrcode:
                CommonScanActivity.start(getActivity());
                break;
            case R.id.tv_address:
                // Reads the cache again instead of using the caChe field, so a location that
                // arrived after init is seen here; request code 1 is handled in onActivityResult.
                if (CaCheUtils.getCaChe(getActivity()).getLatlonBean().isIslocation()) {
                    startActivityForResult(new Intent(getActivity(), CitySelectActivity.class), 1);

                } else {
                    showToast("定位中");
                }
                break;
            case R.id.btn_shaixuan_ll:
                // Request code 2 brings back age, sex and number filters, handled in
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), ScreenActivity.class), 2);
                break;
            case R.id.btn_search:
                // The first tab opens the search screen with no extra; the second adds a type
                // extra.
                if (position == 0) {
                    startActivity(new Intent(getActivity(), IndexSearchActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), IndexSearchActivity.class);
                    // The second tab's search passes TYPE_CHUCHUANG, the same index type its list
                    // fragment was created with.
                    intent.putExtra("type", IndexListFragment.TYPE_CHUCHUANG);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Replaces the IndexBean in the shared snapshot and persists the whole CaCheBean, so other
     * cached fields are written back as they stand in caChe.
     */
    private void saveCache(IndexBean bean) {
        caChe.setIndexBean(bean);
        CaCheUtils.setCaChe(getActivity(), caChe);
    }


    private boolean isMap;

    /**
     * Arguments are an empty Bundle; all state comes from the cache and events later.
     */
    public static IndexFragment newInstance() {
        Bundle bundle = new Bundle();
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void setZongheParams(String order) {
        // Each setter below follows the same pattern: read a fragment's params, change one field,
        // hand them back, skipping fragments not built yet.
        if (fujinFragment != null) {
            IndexActivityParams params = fujinFragment.getParams();
            params.setOrder(order);
            fujinFragment.setParams(params);
        }
        if (faxianFragment != null) {
            IndexActivityParams params = faxianFragment.getParams();
            params.setOrder(order);
            faxianFragment.setParams(params);
        }

        if (faxianMapFragment != null) {
            IndexActivityParams params = faxianMapFragment.getParams();
            params.setOrder(order);
            faxianMapFragment.setParams(params);
        }

        if (fujinMapFragment != null) {
            IndexActivityParams params = fujinMapFragment.getParams();
            params.setOrder(order);
            fujinMapFragment.setParams(params);
        }

    }

    /**
     * The city argument receives a city code from both callers; the list fragments get only that
     * code, while the map fragments also get coordinates.
     */
    private void setLocationParams(String city, String latitude, String longitude) {
        if (fujinFragment != null) {
            IndexActivityParams params = fujinFragment.getParams();
            params.setCity(city);
            fujinFragment.setParams(params);
        }
        if (faxianFragment != null) {
            IndexActivityParams params = faxianFragment.getParams();
            params.setCity(city);
            faxianFragment.setParams(params);
        }

        // Coordinates go to the map fragments only after the map toggle has been used once; before
        // that, only the list fragments' city changes.
        if (!TextUtils.isEmpty(isShowMap)) {
            if (faxianMapFragment != null) {
                IndexActivityParams params = faxianMapFragment.getParams();
                params.setLatitude(latitude);
                params.setLongitude(longitude);
                faxianMapFragment.setLocationParams(params, city);
            }
            if (fujinMapFragment != null) {
                IndexActivityParams params = fujinMapFragment.getParams();
                params.setLatitude(latitude);
                params.setLongitude(longitude);
                fujinMapFragment.setLocationParams(params, city);
            }
        }
    }

    private void setFuFeiParams(String payment_method) {
        if (fujinFragment != null) {
            IndexActivityParams params = fujinFragment.getParams();
            params.setPayment_method(payment_method);
            fujinFragment.setParams(params);
        }
        if (faxianFragment != null) {
            IndexActivityParams params = faxianFragment.getParams();
            params.setPayment_method(payment_method);
            faxianFragment.setParams(params);
        }

        if (faxianMapFragment != null) {
            IndexActivityParams params = faxianMapFragment.getParams();
            params.setPayment_method(payment_method);
            faxianMapFragment.setParams(params);
        }

        if (fujinMapFragment != null) {
            IndexActivityParams params = fujinMapFragment.getParams();
            params.setPayment_method(payment_method);
            fujinMapFragment.setParams(params);
        }
    }

    /**
     * Start and end age are always set together; onActivityResult calls this only when both are
     * non-empty.
     */
    private void setStartAgeParams(String start_age, String stop_age) {
        if (fujinFragment != null) {
            IndexActivityParams params = fujinFragment.getParams();
            params.setStart_age(start_age);
            params.setEnd_age(stop_age);
            fujinFragment.setParams(params);
        }
        if (faxianFragment != null) {
            IndexActivityParams params = faxianFragment.getParams();
            params.setStart_age(start_age);
            params.setEnd_age(stop_age);
            faxianFragment.setParams(params);
        }
        if (faxianMapFragment != null) {
            IndexActivityParams params = faxianMapFragment.getParams();
            params.setStart_age(start_age);
            params.setEnd_age(stop_age);
            faxianMapFragment.setParams(params);
        }

        if (fujinMapFragment != null) {
            IndexActivityParams params = fujinMapFragment.getParams();
            params.setStart_age(start_age);
            params.setEnd_age(stop_age);
            fujinMapFragment.setParams(params);
        }
    }

    private void setSexParams(String sex) {
        if (fujinFragment != null) {
            IndexActivityParams params = fujinFragment.getParams();
            params.setSex(sex);
            fujinFragment.setParams(params);
        }
        if (faxianFragment != null) {
            IndexActivityParams params = faxianFragment.getParams();
            params.setSex(sex);
            faxianFragment.setParams(params);
        }

        if (faxianMapFragment != null) {
            IndexActivityParams params = faxianMapFragment.getParams();
            params.setSex(sex);
            faxianMapFragment.setParams(params);
        }

        if (fujinMapFragment != null) {
            IndexActivityParams params = fujinMapFragment.getParams();
            params.setSex(sex);
            fujinMapFragment.setParams(params);
        }
    }

    private void setPeoNumParams(String number) {
        if (fujinFragment != null) {
            IndexActivityParams params = fujinFragment.getParams();
            params.setNumber(number);
            fujinFragment.setParams(params);
        }
        if (faxianFragment != null) {
            IndexActivityParams params = faxianFragment.getParams();
            params.setNumber(number);
            faxianFragment.setParams(params);
        }
        if (faxianMapFragment != null) {
            IndexActivityParams params = faxianMapFragment.getParams();
            params.setNumber(number);
            faxianMapFragment.setParams(params);
        }

        if (fujinMapFragment != null) {
            IndexActivityParams params = fujinMapFragment.getParams();
            params.setNumber(number);
            fujinMapFragment.setParams(params);
        }
    }

    /**
     * Reloads the four fragments, each one only if it has been built; callers set params first so
     * the reload uses the new filters.
     */
    private void reLoad() {
        if (faxianFragment != null) {
            faxianFragment.reLoad();
        }
        if (fujinFragment != null) {
            fujinFragment.reLoad();
        }
        if (fujinMapFragment != null) {
            fujinMapFragment.reLoad();
        }
        if (faxianMapFragment != null) {
            faxianMapFragment.reLoad();
        }
    }

    @Subscribe
    public void onSelectLocatinEvent(SelectLocatinEvent event) {
        // Only type 1 events are applied here; the type 2 event this fragment posts after a city
        // search is ignored by this handler.
        if (event.getType() == 1) {
            tv_address.setText(event.getCityName());
            // Applies the event's city code and coordinates to all fragments, then reloads.
            setLocationParams(event.getCitycode(), event.getLat(), event.getLon());
            reLoad();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            DialogManager.showLoading(getActivity());
            // The city code extra is read under two key spellings: if "citycode" is empty or
            // absent, "cityCode" is used instead.
            String cityname = data.getStringExtra("cityname");
            String citycode = "";
            if (TextUtils.isEmpty(data.getStringExtra("citycode"))) {
                citycode = data.getStringExtra("cityCode");
            } else {
                citycode = data.getStringExtra("citycode");
            }
            // Converts the chosen city into a LatLonBean; the result fields are used only inside
            // the callback, where the dialog is dismissed.
            ApiSearchUtils.init(getActivity(), cityname, citycode, new OnApiSearchCallBack() {
                @Override
                public void onSuccess(Object t) {
                    DialogManager.dimissDialog();
                    LatLonBean bean = (LatLonBean) t;
                    String lat = bean.getLat();
                    String lon = bean.getLon();
                    String cityCode = bean.getCityCode();
                    // The search result's city code and coordinates are stored with the chosen
                    // name in the cached IndexBean.
                    IndexBean indexBean = caChe.getIndexBean();
                    indexBean.setCityCode(cityCode);
                    indexBean.setCityName(data.getStringExtra("cityname"));
                    indexBean.setLat(lat);
                    indexBean.setLon(lon);
                    saveCache(indexBean);
                    // Same three-character cut as in init.
                    if (data.getStringExtra("cityname").length() > 3) {
                        tv_address.setText(data.getStringExtra("cityname").substring(0, 3) + "…");
                    } else {
                        tv_address.setText(data.getStringExtra("cityname"));
                    }
                    // Other subscribers are told about the new city as a type 2 event.
                    SelectLocatinEvent locatinEvent = new SelectLocatinEvent(2);
                    locatinEvent.setCitycode(cityCode);
                    locatinEvent.setCityName(data.getStringExtra("cityname"));
                    locatinEvent.setLat(lat);
                    locatinEvent.setLon(lon);
                    EventBus.getDefault().post(locatinEvent);
                    // When the chosen city is the one already located, the cached coordinates are
                    // used instead of the search result's, so the current position is kept; the
                    // search's city code is used either way.
                    if (data.getStringExtra("cityname").equals(caChe.getLatlonBean().getCityName())) {
                        setLocationParams(cityCode, caChe.getLatlonBean().getLat(), caChe.getLatlonBean().getLon());
                    } else {
                        setLocationParams(cityCode, lat, lon);
                    }
                    reLoad();

                }
            });
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String startage = data.getStringExtra("startage");
            String endage = data.getStringExtra("endage");
            String sex = data.getStringExtra("sex");
            String number = data.getStringExtra("number");
            // The IndexBean is saved back unchanged here; the screening values go only into the
            // fragments' params.
            IndexBean indexBean = caChe.getIndexBean();
            saveCache(indexBean);
            reLoad();

            // Each filter is overwritten only when its extra is non-empty, so an empty field keeps
            // the previous value; age needs both bounds.
            if (!TextUtils.isEmpty(startage) && !TextUtils.isEmpty(endage)) {
                setStartAgeParams(startage, endage);
            }

            if (!TextUtils.isEmpty(sex)) {
                setSexParams(sex);
            }

            if (!TextUtils.isEmpty(number)) {
                setPeoNumParams(number);
            }
            // Reloads after the params are set, so the new filters take effect.
            reLoad();
        }
    }
}
