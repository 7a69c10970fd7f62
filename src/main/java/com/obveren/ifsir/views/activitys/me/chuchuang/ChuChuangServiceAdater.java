package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.result.ChuChuangServiceResult;
import com.obveren.ifsir.manager.glide.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 橱窗订单列表（ChuChuangServiceFragment）：封面、标题、说明和按订单状态给出的操作按钮。
 * 卖出的（CCTYPE_CREATE）：1 开始、2 结束，其余已结束；买入的：1 退款、2 进行中、4 已结束、5 确认完成，其余评价。
 * 可点的按钮把按钮文字、位置和订单 id 交给 OnChuChuangServiceCallBack。
 */
public class ChuChuangServiceAdater extends RecyclerView.Adapter<ChuChuangServiceAdater.ChuChuangServiceHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    private final List<ChuChuangServiceResult.DataBean.ListBean> list = new ArrayList<>();
    private int intentType;
    private OnChuChuangServiceCallBack onChuChuangServiceCallBack;

    public ChuChuangServiceAdater(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnChuChuangServiceCallBack(OnChuChuangServiceCallBack onChuChuangServiceCallBack) {
        this.onChuChuangServiceCallBack = onChuChuangServiceCallBack;
    }

    /**
     * 追加一页；intentType 决定按卖家还是买家显示按钮
     */
    public void addData(List<ChuChuangServiceResult.DataBean.ListBean> data, int intentType) {
        this.intentType = intentType;
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<ChuChuangServiceResult.DataBean.ListBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ChuChuangServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChuChuangServiceHolder(inflater.inflate(R.layout.item_chuchuang_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChuChuangServiceHolder holder, final int position) {
        final ChuChuangServiceResult.DataBean.ListBean bean = list.get(position);
        ChuChuangServiceResult.DataBean.ListBean.DisplayImgOrVideoBean media = bean.getDisplay_img_or_video();
        if (media != null) {
            GlideManager.loadPath(context, media.getImg() != null ? media.getImg().get(0) : media.getVideo().get(1), holder.ivCover);
        }
        holder.tvTitle.setText(bean.getDisplay_title() == null ? "" : bean.getDisplay_title());
        holder.tvExplain.setText(bean.getDisplay_explain() == null ? "" : bean.getDisplay_explain());
        String status = bean.getStatus() == null ? "" : bean.getStatus();
        final String label;
        if (intentType == ChuChuangServiceActivity.CCTYPE_CREATE) {
            label = status.equals("1") ? "开始" : status.equals("2") ? "结束" : "已结束";
        } else {
            label = status.equals("1") ? "退款" : status.equals("2") ? "进行中" : status.equals("4") ? "已结束"
                    : status.equals("5") ? "确认完成" : "评价";
        }
        final boolean clickable = !label.equals("已结束") && !label.equals("进行中");
        holder.tvStatus.setText(label);
        holder.tvStatus.setEnabled(clickable);
        holder.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable && onChuChuangServiceCallBack != null) {
                    onChuChuangServiceCallBack.onSuccess(label, position, bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ChuChuangServiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_explain)
        TextView tvExplain;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ChuChuangServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
