/*
 * Bottom dialog that lists MLocationBean entries and reports the one tapped. newInstance stores
 * the list in the arguments under "list". onViewCreat binds the views, reads that list back and
 * fills a BaseAdapter whose rows show each name. Tapping a row dismisses the dialog and then hands
 * the bean to the OnMLocationListener, which must be set with setOnMLocationListener before any
 * row is clicked.
 */
package com.obveren.ifsir.views.activitys.index;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.MLocationBean;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.BaseDialogFragment;

import java.io.Serializable;
import java.util.List;

public class MLocationFragment extends BaseDialogFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private BaseAdapter<MLocationBean> adapter;

    @Override
    public void onViewCreat(View view) {
        ButterKnife.bind(this, view);
        adapter = new BaseAdapter<MLocationBean>(getActivity(), R.layout.item_location,
                new BaseAdapter.MainAdapterBindHolder<MLocationBean>() {
                    @Override
                    public void onBindViewHolder(BaseAdapter.Holder holder, final List<MLocationBean> list, final int position) {
                        TextView tv = (TextView) holder.findView(R.id.btn_cancle);
                        tv.setText(list.get(position).getName());
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                                onMLocationListener.onLocationClick(list.get(position));
                            }
                        });
                    }
                });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // Reads back the list that newInstance placed under the same key.
        List<MLocationBean> list = (List<MLocationBean>) getArguments().getSerializable("list");
        adapter.addData(list);
    }

    @OnClick(R.id.btn_cancle)
    public void onViewClicked() {
        dismiss();
    }

    public static MLocationFragment newInstance(List<MLocationBean> list) {
        Bundle bundle = new Bundle();
        // The cast needs a Serializable list such as ArrayList; any other List throws
        // ClassCastException here.
        bundle.putSerializable("list", (Serializable) list);
        MLocationFragment fragment = new MLocationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.dialog_fragment_locatin;
    }

    /**
     * Receives the bean of a tapped row; stays null until setOnMLocationListener is called.
     */
    private OnMLocationListener onMLocationListener;

    public void setOnMLocationListener(OnMLocationListener onMLocationListener) {
        this.onMLocationListener = onMLocationListener;
    }

    public interface OnMLocationListener {
        void onLocationClick(MLocationBean bean);

    }
}
