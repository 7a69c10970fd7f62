/*
 * Adapts a growing list of participant entries to rows showing the avatar, nickname, fan count and
 * the ivYiqiandao marker. Callers fill it with addData, which appends, and empty it with clear;
 * both redraw the whole list. Null fields in an entry are replaced by defaults before display.
 * Tapping a row's avatar opens that user's center page.
 */
package com.obveren.ifsir.views.activitys.follow;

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
import com.obveren.ifsir.domain.result.ApplylistActivityResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.ParticipantHolder> {
    private Context context;
    private final LayoutInflater inflater;
    /**
     * Starts empty and belongs to the adapter; addData copies entries into it rather than keeping
     * the caller's list.
     */
    private List<ApplylistActivityResult.DataBean.PartakeBean> list;

    public ParticipantAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void addData(List<ApplylistActivityResult.DataBean.PartakeBean> data) {
        // Passing null throws, as ArrayList.addAll does not accept it.
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ParticipantHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_particpant, parent, false);
        return new ParticipantHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ParticipantHolder holder, int position) {
        final ApplylistActivityResult.DataBean.PartakeBean bean = list.get(position);
        GlideManager.loadAvatar(context, bean.getAvatar(), holder.ivAvatar);
        // A missing status counts as "0", so the marker is shown for every status except "2";
        // INVISIBLE hides it but keeps its space in the row.
        String status = bean.getStatus() == null ? "0" : bean.getStatus();
        if (!status.equals("2")) {
            holder.ivYiqiandao.setVisibility(View.VISIBLE);
        } else {
            holder.ivYiqiandao.setVisibility(View.INVISIBLE);
        }
        // A null fan count is shown as "0粉丝".
        String fansNum = bean.getFans_num() != null ? bean.getFans_num() : "0";
        holder.tvFansNum.setText(fansNum + "粉丝");
        holder.tvUsername.setText(bean.getNikename() == null ? "" : bean.getNikename());
        // The listener is set on every bind, replacing the one from the row's previous entry, so a
        // recycled holder opens the right user; the nickname is passed on even if null.
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入个人中心
                UserCenterActivity.start(context, bean.getUser_id(), bean.getNikename());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ParticipantHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_fans_num)
        TextView tvFansNum;
        @BindView(R.id.iv_yiqiandao)
        ImageView ivYiqiandao;

        public ParticipantHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
