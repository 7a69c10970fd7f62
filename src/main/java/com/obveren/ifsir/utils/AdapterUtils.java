/*
 * Fills a RecyclerView with a three-column grid of single-choice options read from a string-array
 * resource, with one builder per resource array. Each builder keeps its adapter in a static field
 * so the click handler can refresh it and getList can return the items later. Items start
 * unselected except the one at mIndex. Tapping an unselected item clears every flag, selects it,
 * reports its position and redraws the grid. The static fields persist across calls, so the latest
 * adapter of each kind replaces the earlier one.
 */
package com.obveren.ifsir.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.IndexDownBean;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class AdapterUtils {
    /**
     * Holds the adapter from the latest setAdapter call; while it is non-null, getList returns its
     * items rather than the fee list.
     */
    private static BaseAdapter<IndexDownBean> adapter;

    /**
     * Precondition: context must be an Activity, because it is cast without a check. A null
     * context or a finishing Activity leaves the RecyclerView untouched. An mIndex of -1, or any
     * index past the array length, starts with nothing selected.
     */
    public static void setAdapter(Context context, RecyclerView recyclerView, int mIndex, OnItemSelectedListener
            onItemSelectedListener) {
        if (context == null) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        String[] index_shaixuan = context.getResources().getStringArray(R.array.index_shaixuan_peonum);
        adapter = new BaseAdapter<IndexDownBean>(context, R.layout.item_city_chile, new BaseAdapter.MainAdapterBindHolder<IndexDownBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, final List<IndexDownBean> list, final int position) {
                TextView tv_authen = (TextView) holder.findView(R.id.tv_content);
                tv_authen.setText(list.get(position).getContent());
                final IndexDownBean bean = list.get(position);
                // Selected items get the filled background with white text, and the rest get the
                // outlined style. Binding recomputes this on every refresh, so the flags in the
                // list are the only selection state.
                if (bean.isSelect()) {
                    tv_authen.setBackground(context.getResources().getDrawable(R.drawable.login_btn_bg));
                    tv_authen.setTextColor(Color.parseColor("#ffffff"));

                } else {
                    tv_authen.setBackground(context.getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                    tv_authen.setTextColor(Color.parseColor("#ff666666"));
                }
                tv_authen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the item that is already selected does nothing, so the grid
                        // keeps its choice. Otherwise every flag is cleared first so that exactly
                        // one item ends up selected; for example, tapping position 4 while 1 was
                        // chosen leaves only 4 set.
                        if (!bean.isSelect()) {
                            for (int i = 0; i < list.size(); i++) {
                                IndexDownBean indexDownBean = list.get(i);
                                indexDownBean.setSelect(false);
                                list.set(i,indexDownBean);
                            }
                            bean.setSelect(true);
                            list.set(position, bean);
                            onItemSelectedListener.onItemSelected(position);
                            // Every cell is redrawn because two cells changed: the old choice and
                            // the new one.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        // Three columns, so a seven-entry array lays out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
        List<IndexDownBean> listOne = new ArrayList<>();
        for (int i = 0; i < index_shaixuan.length; i++) {
            IndexDownBean industryBean = new IndexDownBean(index_shaixuan[i]);
            // With mIndex 2 the third entry starts selected; the listener is not called for this
            // initial choice.
            if (mIndex != -1 && i == mIndex) {
                industryBean.setSelect(true);
            }
            listOne.add(industryBean);
        }
        adapter.addData(listOne);
    }
    /**
     * Holds the adapter from the latest setFFAdapter call; getList falls back to it only while the
     * other adapter field is still null.
     */
    private static BaseAdapter<IndexDownBean> feeAdapter;

    /**
     * Same flow as setAdapter, but it reads the other string array into feeAdapter; both grids
     * share the item layout and styling.
     */
    public static void setFFAdapter(Context context, RecyclerView recyclerView, final int mIndex, OnItemSelectedListener
            onItemSelectedListener) {
        if (context == null) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        String[] index_fufei = context.getResources().getStringArray(R.array.index_fufei);
        feeAdapter = new BaseAdapter<IndexDownBean>(context, R.layout.item_city_chile, new BaseAdapter.MainAdapterBindHolder<IndexDownBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, final List<IndexDownBean> list, final int position) {
                TextView tv_authen = (TextView) holder.findView(R.id.tv_content);
                tv_authen.setText(list.get(position).getContent());
                final IndexDownBean bean = list.get(position);
                if (bean.isSelect()) {
                    tv_authen.setBackground(context.getResources().getDrawable(R.drawable.login_btn_bg));
                    tv_authen.setTextColor(Color.parseColor("#ffffff"));

                } else {
                    tv_authen.setBackground(context.getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                    tv_authen.setTextColor(Color.parseColor("#ff666666"));
                }
                tv_authen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!bean.isSelect()) {
                            for (int i = 0; i < list.size(); i++) {
                                IndexDownBean indexDownBean = list.get(i);
                                indexDownBean.setSelect(false);
                                list.set(i,indexDownBean);
                            }
                            bean.setSelect(true);
                            list.set(position, bean);
                            onItemSelectedListener.onItemSelected(position);
                            feeAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(feeAdapter);
        List<IndexDownBean> listOne = new ArrayList<>();
        for (int i = 0; i < index_fufei.length; i++) {
            IndexDownBean industryBean = new IndexDownBean(index_fufei[i]);
            if (mIndex != -1 && i == mIndex) {
                industryBean.setSelect(true);
            }
            listOne.add(industryBean);
        }
        feeAdapter.addData(listOne);
    }
    /**
     * Returns the items of whichever adapter exists, preferring the one set by setAdapter, and a
     * new empty list when neither has been built. Because the fields are static, items from an
     * earlier call are returned until a builder runs again.
     */
    public static List<IndexDownBean> getList(){
        if (adapter==null){
            return feeAdapter==null?new ArrayList<IndexDownBean>():feeAdapter.getlist();
        }
        return adapter==null?new ArrayList<IndexDownBean>():adapter.getlist();
    }
}
