/*
 * Shows a dropdown choice menu in a PopupWindow holding one RecyclerView, and fills it with one of
 * three single-choice lists built from string arrays. initPopMenu picks the list by type and sets
 * the dismiss callback; show then anchors the popup below a view. Each list's adapter is built
 * once and cached in its own field. As a result, the chosen entry survives between openings, and
 * switching type only swaps which adapter the RecyclerView shows. Choosing an entry marks only
 * that entry, reports it to the listener, closes the popup and redraws the list.
 */
package com.obveren.ifsir.views.activitys.index;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.IndexDownBean;
import com.obveren.myutils.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class IndexDownView {
    /**
     * Type codes for initPopMenu: 0 shows the index_zonghe list, 1 shows the index_fufei list with
     * colour swatches, and any other value, including 2, shows the index_zonghe2 list.
     */
    public static final int DOWN_ZONGHE = 0;
    public static final int DOWN_FUFEI = 1;
    public static final int DOWN_ZONGHE2 = 2;
    private final Context context;
    /**
     * One popup and its content view are created in the constructor and reused for every list and
     * every showing.
     */
    private PopupWindow popMenu;
    private RecyclerView mEasyRecycler;
    private View contentView;
    /**
     * Cached adapters, one per list type, created lazily by initAdapter, initAdapter2 and
     * initAdapter3. A null field means that list was never shown.
     */
    private BaseAdapter adapter,adapter2,adapter3;

    public IndexDownView(Context context){
        this.context=context;
        contentView = View.inflate(context, R.layout.down_index_zonghe, null);
        mEasyRecycler = contentView.findViewById(R.id.mEasyRecylerView);
        // Tapping pop_layout closes the menu, which also fires the dismiss callback set by
        // initPopMenu.
        contentView.findViewById(R.id.pop_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popMenu.dismiss();
            }
        });
        // A focusable popup sized to match its parent. Together with outside-touch, this lets taps
        // outside the content close it.
        popMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popMenu.setTouchable(true);
        popMenu.setOutsideTouchable(true);
        popMenu.setAnimationStyle(R.style.popwin_anim_style);
        // 点击其他地方消失
    }
    public IndexDownView initPopMenu(int type,OnIndexDownClickListener onIndexDownClickListener){
        if (popMenu!=null){
            // An open menu is closed before being refilled. This dismiss happens before the new
            // listener is installed, so it is reported to the earlier dismiss listener, if one was
            // set.
            popMenu.dismiss();
            // Each call replaces the dismiss listener. The item click listener, however, is
            // captured only when a list's adapter is first built, so later calls with a new
            // listener still report item clicks to the first one for that list.
            popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onIndexDownClickListener.dismiss();
                }
            });
            if (type==DOWN_ZONGHE)
                initAdapter(context,mEasyRecycler,onIndexDownClickListener);
            else if (type==DOWN_FUFEI)
                initAdapter2(context,mEasyRecycler,onIndexDownClickListener);
            else
                initAdapter3(context,mEasyRecycler,onIndexDownClickListener);
        }
        // Returns this so the call can be chained into show.
        return this;
    }
    public void show(View view){
        if (popMenu != null) {
            // On API 24 and later, the height is set explicitly to the space between the anchor's
            // visible bottom edge and the screen bottom. For example, a screen 2000 px high with
            // the anchor's bottom at 300 gives a 1700 px popup directly below the anchor. update()
            // applies the new height to the popup just shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect visibleFrame = new Rect();
                view.getGlobalVisibleRect(visibleFrame);
                int height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                popMenu.setHeight(height);
                popMenu.showAsDropDown(view, 0, 0);
                popMenu.update();
            } else {
                // Older versions keep the MATCH_PARENT height given in the constructor.
                popMenu.showAsDropDown(view, 0, 0);
            }
        }
    }

    private void initAdapter(final Context context, RecyclerView mEasyRecycler, final OnIndexDownClickListener onIndexDownClickListener) {
        // Built only on first use; later calls just reattach the cached adapter, keeping its items
        // and selection.
        if (adapter==null){
            final List<IndexDownBean> items=new ArrayList<>();
            adapter = new BaseAdapter<IndexDownBean>(context, R.layout.item_down_index_zonghe, new BaseAdapter.MainAdapterBindHolder<IndexDownBean>() {
                @Override
                public void onBindViewHolder(BaseAdapter.Holder baseHolder, final List<IndexDownBean> list, final int position) {
                    LinearLayout btnItem=baseHolder.findView(R.id.btn_item);
                    TextView tvContent=baseHolder.findView(R.id.tv_content);
                    ImageView ivSelect=baseHolder.findView(R.id.iv_select);
                    final IndexDownBean bean=list.get(position);
                    // Rows are recycled, so both branches set the text colour and check-mark
                    // visibility, clearing whatever a previous row left behind.
                    if (bean.isSelect()){
                        tvContent.setTextColor(Color.parseColor("#333333"));
                        ivSelect.setVisibility(View.VISIBLE);
                    }else{
                        tvContent.setTextColor(Color.parseColor("#666666"));
                        ivSelect.setVisibility(View.GONE);
                    }
                    tvContent.setText(bean.getContent());
                    btnItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clears every entry first, so exactly one stays selected after this
                            // click.
                            for (int i = 0; i < list.size(); i++) {
                                IndexDownBean bean=list.get(i);
                                bean.setSelect(false);
                                list.set(i,bean);
                            }
                            // bean is the entry captured when this row was bound. Its position is
                            // stored so the listener knows which index was chosen.
                            bean.setSelect(true);
                            bean.setPosition(position);
                            onIndexDownClickListener.onClick(bean);
                            // The listener gets the choice before the popup closes, so its onClick
                            // runs ahead of its dismiss callback.
                            if (popMenu!=null)
                                popMenu.dismiss();
                            // Redraws all rows so the old check mark disappears and the new one
                            // shows.
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // The last row gets the down_index_bg drawable and every other row plain
                    // white. Both branches are needed because a recycled row may previously have
                    // been the last one.
                    if (position==list.size()-1)
                    btnItem.setBackground(context.getResources().getDrawable(R.drawable.down_index_bg));
                    else
                    btnItem.setBackground(new ColorDrawable(Color.parseColor("#ffffff")));
                }
            });
            // One row per string in index_zonghe, in array order, with the first row selected at
            // start. An empty array leaves the list empty with nothing selected.
            String[] arrays = context.getResources().getStringArray(R.array.index_zonghe);
            for (int i=0;i<arrays.length;i++){
                IndexDownBean bean = new IndexDownBean(arrays[i]);
                if (i==0)
                    bean.setSelect(true);
                items.add(bean);
            }
            adapter.addData(items);
            // The layout manager is set on the shared RecyclerView when this list is first built.
            mEasyRecycler.setLayoutManager(new LinearLayoutManager(context));
        }
        mEasyRecycler.setAdapter(adapter);
    }
    /**
     * The same single-choice list as initAdapter, but filled from index_zonghe2 and kept in
     * adapter3; clicks redraw adapter3.
     */
    private void initAdapter3(final Context context, RecyclerView mEasyRecycler, final OnIndexDownClickListener onIndexDownClickListener) {
        if (adapter3==null){
            final List<IndexDownBean> items=new ArrayList<>();
            adapter3 = new BaseAdapter<IndexDownBean>(context, R.layout.item_down_index_zonghe, new BaseAdapter.MainAdapterBindHolder<IndexDownBean>() {
                @Override
                public void onBindViewHolder(BaseAdapter.Holder baseHolder, final List<IndexDownBean> list, final int position) {
                    LinearLayout btnItem=baseHolder.findView(R.id.btn_item);
                    TextView tvContent=baseHolder.findView(R.id.tv_content);
                    ImageView ivSelect=baseHolder.findView(R.id.iv_select);
                    final IndexDownBean bean=list.get(position);
                    if (bean.isSelect()){
                        tvContent.setTextColor(Color.parseColor("#333333"));
                        ivSelect.setVisibility(View.VISIBLE);
                    }else{
                        tvContent.setTextColor(Color.parseColor("#666666"));
                        ivSelect.setVisibility(View.GONE);
                    }
                    tvContent.setText(bean.getContent());
                    btnItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            for (int i = 0; i < list.size(); i++) {
                                IndexDownBean bean=list.get(i);
                                bean.setSelect(false);
                                list.set(i,bean);
                            }
                            bean.setSelect(true);
                            bean.setPosition(position);
                            onIndexDownClickListener.onClick(bean);
                            if (popMenu!=null)
                                popMenu.dismiss();
                            adapter3.notifyDataSetChanged();
                        }
                    });
                    if (position==list.size()-1)
                        btnItem.setBackground(context.getResources().getDrawable(R.drawable.down_index_bg));
                    else
                        btnItem.setBackground(new ColorDrawable(Color.parseColor("#ffffff")));
                }
            });
            String[] arrays = context.getResources().getStringArray(R.array.index_zonghe2);
            for (int i=0;i<arrays.length;i++){
                IndexDownBean bean = new IndexDownBean(arrays[i]);
                if (i==0)
                    bean.setSelect(true);
                items.add(bean);
            }
            adapter3.addData(items);
            mEasyRecycler.setLayoutManager(new LinearLayoutManager(context));
        }
        mEasyRecycler.setAdapter(adapter3);
    }
    private void initAdapter2(final Context context, RecyclerView mEasyRecycler, final OnIndexDownClickListener onIndexDownClickListener) {
        if (adapter2==null){
            final List<IndexDownBean> items=new ArrayList<>();
            // Uses item_down_index_zonghes, whose rows also carry a view_color swatch; selection,
            // click handling and backgrounds match initAdapter, with adapter2 redrawn.
            adapter2 = new BaseAdapter<IndexDownBean>(context, R.layout.item_down_index_zonghes, new BaseAdapter.MainAdapterBindHolder<IndexDownBean>() {
                @Override
                public void onBindViewHolder(BaseAdapter.Holder baseHolder, final List<IndexDownBean> list, final int position) {
                    LinearLayout btnItem=baseHolder.findView(R.id.btn_item);
                    TextView tvContent=baseHolder.findView(R.id.tv_content);
                    ImageView ivSelect=baseHolder.findView(R.id.iv_select);
                    View viewColor=baseHolder.findView(R.id.view_color);
                    // The swatch is hidden for row 0 and given a fixed colour for rows 1 to 4.
                    if (position==0){
                        viewColor.setVisibility(View.GONE);
                    }else if (position==1){
                        viewColor.setVisibility(View.VISIBLE);
                        viewColor.setBackground(new ColorDrawable(Color.parseColor("#69C0FF")));
                    }else if (position==2){
                        viewColor.setVisibility(View.VISIBLE);
                        viewColor.setBackground(new ColorDrawable(Color.parseColor("#FFC069")));
                    }else if (position==3){
                        viewColor.setVisibility(View.VISIBLE);
                        viewColor.setBackground(new ColorDrawable(Color.parseColor("#FF7875")));
                    }else if (position==4){
                        viewColor.setVisibility(View.VISIBLE);
                        viewColor.setBackground(new ColorDrawable(Color.parseColor("#95DE64")));
                    }
                    final IndexDownBean bean=list.get(position);
                    if (bean.isSelect()){
                        tvContent.setTextColor(Color.parseColor("#333333"));
                        ivSelect.setVisibility(View.VISIBLE);
                    }else{
                        tvContent.setTextColor(Color.parseColor("#666666"));
                        ivSelect.setVisibility(View.GONE);
                    }
                    tvContent.setText(bean.getContent());
                    btnItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            for (int i = 0; i < list.size(); i++) {
                                IndexDownBean bean=list.get(i);
                                bean.setSelect(false);
                                list.set(i,bean);
                            }
                            bean.setSelect(true);
                            bean.setPosition(position);
                            onIndexDownClickListener.onClick(bean);
                            if (popMenu!=null)
                                popMenu.dismiss();
                            adapter2.notifyDataSetChanged();
                        }
                    });
                    if (position==list.size()-1)
                        btnItem.setBackground(context.getResources().getDrawable(R.drawable.down_index_bg));
                    else
                        btnItem.setBackground(new ColorDrawable(Color.parseColor("#ffffff")));
                }
            });
            // Filled from index_fufei in array order, with the first entry selected at start.
            String[] arrays = context.getResources().getStringArray(R.array.index_fufei);
            for (int i=0;i<arrays.length;i++){
                IndexDownBean bean = new IndexDownBean(arrays[i]);
                if (i==0)
                    bean.setSelect(true);
                items.add(bean);
            }
            adapter2.addData(items);
            mEasyRecycler.setLayoutManager(new LinearLayoutManager(context));
        }
        mEasyRecycler.setAdapter(adapter2);
    }
}
