/*
 * Binds each row CityBean to its own non-scrolling three-column grid that shows the names in the
 * row's list. Every bind creates a fresh GridLayoutManager and BaseAdapter for the nested
 * RecyclerView and loads bean.getList() into it. Rows get no click handling here. The adapter
 * holds the data list it was given, without copying it.
 */
package com.obveren.ifsir.views.activitys.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.R;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.indexbar.cityindex.CityBean;

import java.util.List;

/**
 * @描述:城市选择适配器
 */
public class CitySelectAdapter extends RecyclerView.Adapter<CitySelectAdapter.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<CityBean> mDatas;
    /**
     * Keeps the given list reference. A null list counts as zero items.
     */
    public CitySelectAdapter(Context context, List<CityBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<CityBean> getDatas() {
        return mDatas;
    }


    /**
     * Swaps the list and returns this for chaining. It does not notify, so callers must refresh
     * the adapter themselves.
     */
    public CitySelectAdapter setDatas(List<CityBean> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_citys,parent,false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CityBean bean = mDatas.get(position);



        // With three columns, a row of up to three names fills one line, and longer lists wrap.
        GridLayoutManager manager = new GridLayoutManager(mContext,3) {
            //重写GridLayoutManager这个方法，禁止recyclerView滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setInitialPrefetchItemCount(200);
        holder.mEasyRecylerView.setLayoutManager(manager);
        holder.mEasyRecylerView.setItemViewCacheSize(200);
        holder.mEasyRecylerView.setHasFixedSize(true);
        // Nested scrolling is turned off, so drags and flings go to the outer list.
        holder.mEasyRecylerView.setNestedScrollingEnabled(false);


        BaseAdapter<CityBean> adapter = new BaseAdapter<>(mContext, R.layout.item_city_chile, new BaseAdapter.MainAdapterBindHolder<CityBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<CityBean> data, int potion) {
                TextView tv = (TextView) holder.findView(R.id.tv_content);
                CityBean cityBean = data.get(potion);
                tv.setText(cityBean.getCity());
            }
        });
        holder.mEasyRecylerView.setAdapter(adapter);
        // The new adapter starts empty on each bind and gets the row's cities after it is
        // attached.
        adapter.addData(bean.getList());


    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }




    public class ViewHolder extends RecyclerView.ViewHolder {
      RecyclerView mEasyRecylerView;

        public ViewHolder(View itemView) {
            super(itemView);
            mEasyRecylerView = (RecyclerView) itemView.findViewById(R.id.mEasyRecylerView);
        }
    }

    public  interface OnClickListener{
        void onClick(int pos, List<CityBean> list);
    }
}
