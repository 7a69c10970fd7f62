/*
 * Lists rows of cities. Each row shows up to three names from its CityBean's list in fixed text
 * slots and passes the tapped city to a CitySelectListener. addData appends rows and clear empties
 * them, and each refreshes the whole list. The activity uses one instance for the letter-indexed
 * list and another for the hot cities inside the header.
 */
package com.obveren.ifsir.views.activitys.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.myutils.indexbar.cityindex.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CitySelectAdapterNew extends RecyclerView.Adapter<CitySelectAdapterNew.CitySelectHolderNew> {
    private List<CityBean> list;
    /**
     * Must be set before any slot is tapped, since click handlers read it at tap time.
     */
    private CitySelectListener citySelectListener;

    public void setCitySelectListener(CitySelectListener citySelectListener) {
        this.citySelectListener = citySelectListener;
    }

    private final LayoutInflater inflater;
    private Context context;

    public CitySelectAdapterNew(Context context) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Appends and never replaces, so calling it twice with the same rows shows them twice.
     */
    public void addData(List<CityBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public CitySelectHolderNew onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_city_new, parent, false);

        return new CitySelectHolderNew(view);

    }

    @Override
    public void onBindViewHolder(final CitySelectHolderNew holder, final int position) {
        initData(position, holder.tvContent1, holder.tvContent2, holder.tvContent3);

    }

    /**
     * Fills slot i from the row's i-th city, so a row of two shows two names and hides the third
     * slot. A null row list also throws and hides all three. INVISIBLE keeps the slot's space, so
     * the shown names stay in their columns.
     */
    private void initData(final int position, TextView... view) {
        final List<CityBean> lists = list.get(position).getList();
        for (int i = 0; i < 3; i++) {
            // Copied into a final variable for the click closure, which looks the city up at tap
            // time.
            final int finalI = i;
            try {
                // Reset to visible first, because a recycled holder may carry a slot hidden by an
                // earlier, shorter row.
                view[i].setVisibility(View.VISIBLE);
                view[i].setText(lists.get(i).getCity());
                view[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        citySelectListener.onClick(lists.get(finalI));
                    }
                });
            } catch (Exception e) {
                // fewer than three cities in this row: hide the empty slot
                view[i].setVisibility(View.INVISIBLE);
            }

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class CitySelectHolderNew extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content1)
        TextView tvContent1;
        @BindView(R.id.tv_content2)
        TextView tvContent2;
        @BindView(R.id.tv_content3)
        TextView tvContent3;

        public CitySelectHolderNew(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    public interface CitySelectListener {
        void onClick(CityBean cityBean);
    }
}
