/*
 * Shows a three-column grid of images inside a fragment, each cell loaded by GlideManager from a
 * string path held in a BaseAdapter. onCreateView inflates the layout and binds the annotated
 * views, and onViewCreated then builds the grid and its adapter, so the adapter exists only after
 * the view is created. A tap on the start-photo button reaches onViewClicked through the view
 * binding.
 */
package com.obveren.ifsir.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.ifsir.R;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseFragment;

import java.util.List;

public class OrderFragment extends CustomBaseFragment {


    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    @BindView(R.id.iv)
    ImageView iv;


    private BaseAdapter<String> adapter;
    private String gif;

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order, null);
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Three columns per row: with seven paths the grid shows rows of 3, 3 and 1.
        mEasyRecylerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new BaseAdapter<>(getContext(), R.layout.item_iv, new BaseAdapter.MainAdapterBindHolder<String>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<String> data, int position) {
                // Each cell's image view is looked up by id inside item_iv and filled with the
                // path at that position.
                ImageView itemIv = (ImageView) holder.findView(R.id.iv);
                GlideManager.loadPath(getContext(), data.get(position), itemIv);
            }
        });
        mEasyRecylerView.setAdapter(adapter);

    }

    @OnClick(R.id.btn_startphoto)
    public void onViewClicked() {
      startPhoto();
    }

    private void startPhoto() {
    }
}
