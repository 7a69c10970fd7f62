/*
 * Shows one row per user to be rated, each with a five-star rating, a grid of selectable tags and
 * a text field, and writes every change back into that row's UsersBean in the list. A star click
 * stores the chosen index and reveals the extra section; a tag click toggles selection under the
 * cap enforced by seleTabs; typing stores the text through edAddData. addData and edAddData both
 * recompute the bean's input flag from its stars, tags and text. A click on the custom tag hands
 * off to the OnEvaluatelClickListener and remembers that row's tag adapter, which addlabs later
 * uses to add the new tag and refresh the row.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.result.ApplyusersResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.utils.OnEvaluatelClickListener;
import com.obveren.ifsir.views.widght.linelayout.LineBreakBean;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.tool.Toaster;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.EvaluateHolder>{
    private Context context;
    private List<ApplyusersResult.DataBean.UsersBean> list;
    private final LayoutInflater inflater;
    /**
     * Called with the row position and the tag position when the custom tag is clicked while fewer
     * than four tags are selected.
     */
    private OnEvaluatelClickListener onLablesClickListener;
    private OnItemSelectedListener onInputClickedListener;
    /**
     * Tag adapter of the row whose custom tag was last clicked; set in seleTabs and read by
     * addlabs, so addlabs must follow such a click.
     */
    private BaseAdapter<LineBreakBean> adapter;

    public void setOnInputClickedListener(OnItemSelectedListener onInputClickedListener) {
        this.onInputClickedListener = onInputClickedListener;
    }

    public void setOnLablesClickListener(OnEvaluatelClickListener onLablesClickListener) {
        this.onLablesClickListener = onLablesClickListener;
    }

    public EvaluateAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Adds a tag to the remembered row adapter, copies that adapter's whole tag list into the user
     * at posstion, marks the user as having tags selected and goes through addData so the input
     * flag is recomputed and the row is redrawn.
     */
    public void addlabs(LineBreakBean label,int posstion){
        adapter.addData(label,adapter.getlist().size()-1);
        List<LineBreakBean> listData = adapter.getlist();
        ApplyusersResult.DataBean.UsersBean usersBean = list.get(posstion);
        usersBean.setTagslist(listData);
        usersBean.setTagSelect(true);
        addData(usersBean,posstion);
    }

    public List<ApplyusersResult.DataBean.UsersBean> getList() {
        return list;
    }

    /**
     * Appends after the current users and redraws the whole list; earlier entries are kept, so
     * callers reload through clear first.
     */
    public void addData(List<ApplyusersResult.DataBean.UsersBean> listData) {
        list.addAll(listData);
        notifyDataSetChanged();
    }

    /**
     * Input becomes true only when a star was picked (position not -1), at least one tag is
     * selected and the text is non-null and non-empty; for example position 2, tags selected and
     * text "ok" gives true, while the same with empty text gives false.
     */
    public void addData(ApplyusersResult.DataBean.UsersBean user,int position) {
        if(user.getPosition()==-1
                ||!user.isTagSelect()||user.getEdtext()==null|| "".equals(user.getEdtext())){
            user.setInput(false);
        }else{
            user.setInput(true);
        }
        list.set(position,user);
        notifyItemChanged(position);
    }

    /**
     * Same flag rule as addData but without notifyItemChanged: it runs from the text watcher on
     * every edit, and a rebind would rerun setText on the field the user is typing in.
     */
    public void edAddData(ApplyusersResult.DataBean.UsersBean user,int position) {
        if(user.getPosition()==-1
                ||!user.isTagSelect()||user.getEdtext()==null|| "".equals(user.getEdtext())){
            user.setInput(false);
        }else{
            user.setInput(true);
        }
        list.set(position,user);
    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public EvaluateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_evaluate,parent,false);
        return new EvaluateHolder(view);
    }

    @Override
    public void onBindViewHolder(EvaluateHolder holder, final int positions) {
        final ApplyusersResult.DataBean.UsersBean bean = list.get(positions);
        // Rebinding rebuilds every part of the row from the bean, because the holder may have
        // shown another user before.
        GlideManager.loadAvatar(context,bean.getAvatar(),holder.ivAvatar);
        holder.tvUsername.setText(bean.getNikename()==null?"":bean.getNikename());
        // isSelect turns true once a star is clicked, so the extra section with tags and text only
        // appears after a rating.
        if(bean.isSelect()){
            holder.layoutMore.setVisibility(View.VISIBLE);
        }else{
            holder.layoutMore.setVisibility(View.GONE);
        }
        initStart(holder,positions);
        // Four tags per grid row; both scroll directions are disabled so the grid stays fixed
        // inside the item and the outer list does the scrolling.
        holder.labes.setLayoutManager(new GridLayoutManager(context,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // A recycled holder still carries the watcher of the user it showed before; removing it
        // first stops the setText below from writing this text into that other bean.
        if (holder.watcher != null) {
            holder.tv_content.removeTextChangedListener(holder.watcher);
        }
        holder.tv_content.setText(bean.getEdtext() != null ? bean.getEdtext() : "");
        // Every edit is stored in the bean and the input flag refreshed through edAddData for the
        // position captured at bind time.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.setEdtext(s.toString());
                edAddData(bean,positions);
            }
        };
        holder.tv_content.addTextChangedListener(holder.watcher);
        // A fresh tag adapter is made on every bind, and its click handler captures this row's
        // position as well as the tag's own position.
        final BaseAdapter adapter = new BaseAdapter<>(context,R.layout.item_evaluate_labss, new BaseAdapter.MainAdapterBindHolderNew<LineBreakBean>() {
            @Override
            public void onBindViewHolder(final BaseAdapter.Holder holder, final List<LineBreakBean> listData, final int position, final BaseAdapter<LineBreakBean> adapter) {
                final LineBreakBean bean = listData.get(position);
                final LinearLayout layout = (LinearLayout) holder.findView(R.id.item_btn);
                final TextView tv_labs = (TextView) holder.findView(R.id.tv_labs);
                tv_labs.setText(bean.getContent());
                // Selected and unselected tags differ only in background drawable and text color.
                if(bean.isSelect()){
                    layout.setBackground(layout.getContext().getResources().getDrawable(R.drawable.lab_blue));
                    tv_labs.setTextColor(Color.parseColor("#4B82FF"));
                }else{
                    layout.setBackground(layout.getContext().getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                    tv_labs.setTextColor(Color.parseColor("#999999"));
                }
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seleTabs(tv_labs,positions,position,adapter,bean,listData);
                    }
                });
            }
        });
        holder.labes.setAdapter(adapter);
        // Tags come from the bean; a null or empty list leaves the grid with no items.
        List<LineBreakBean> lables = bean.getTagslist();
        if(lables!=null&&lables.size()!=0){
            adapter.addData(lables);
        }
    }

    // At most four tags may be selected per user; the "custom" tag opens the input for a new one.
    private void seleTabs(TextView text, int posstion, int position, BaseAdapter<LineBreakBean> adapter, LineBreakBean bean, List<LineBreakBean> listData ) {
        // The custom tag is told apart from others by its displayed text, not by a flag on the
        // bean.
        if(text.getText().toString().equals("自定义")){
            int i = 0;
            for (LineBreakBean breakBean : listData) {
                if(breakBean.isSelect())
                    i++;
            }
            // i counts tags already selected, so 3 selected gives i=3 and the custom input is
            // still offered, while 4 shows the limit toast instead.
            if(i<=3){
                onLablesClickListener.onClick(posstion,position);
                this.adapter = adapter;
            }else{
                Toaster.showToast(context,"最多选择四个标签");
            }
        }else{
            // Deselecting is always allowed; the row's tagSelect is then set from whether any tag
            // is still selected, e.g. removing the last one sets it false.
            if(bean.isSelect()){
                bean.setSelect(false);
                listData.set(position,bean);
                adapter.notifyItemChanged(position);
                ApplyusersResult.DataBean.UsersBean usersBean = list.get(posstion);
                int y = 0;
                for(int z = 0;z<listData.size();z++ ){
                    if(listData.get(z).isSelect())
                        y++;
                }
                if(y==0){
                    usersBean.setTagSelect(false);
                }else{
                    usersBean.setTagSelect(true);
                }
                // Going through addData recomputes the input flag and redraws the row, which also
                // rebuilds this tag grid from the bean.
                addData(usersBean,posstion);
            }else{
                int i = 0;
                for(int x = 0;x<listData.size();x++ ){
                    if(listData.get(x).isSelect())
                        i++;
                }
                // Selecting is allowed while at most three are selected, so the count can reach
                // four but not five: 3 selected becomes 4, 4 selected shows the toast.
                if(i<=3){
                    bean.setSelect(true);
                    listData.set(position,bean);
                    adapter.notifyItemChanged(position);
                    ApplyusersResult.DataBean.UsersBean usersBean = list.get(posstion);
                    int y = 0;
                    for(int z = 0;z<listData.size();z++ ){
                        if(listData.get(z).isSelect())
                            y++;
                    }
                    if(y==0){
                        usersBean.setTagSelect(false);
                    }else{
                        usersBean.setTagSelect(true);
                    }
                    addData(usersBean,posstion);
                }else{
                    Toaster.showToast(context,"最多选择四个标签");
                }
            }
        }
    }

    /**
     * Rebuilds the five stars of a row from the bean's position field, the index of the last star
     * picked or -1 when none was picked.
     */
    private void initStart(final EvaluateHolder holder, final int position) {
        // Bind runs again on recycle and on every notifyItemChanged, so old stars are dropped
        // first or each bind would add five more.
        holder.startLayout.removeAllViews();
        for(int i=0;i<5;i++){
            ImageView star = (ImageView)inflater.inflate(R.layout.pingxing_layout,holder.startLayout,false);
            star.setId(i);
            int poss = list.get(position).getPosition();
            // With position 2, stars 0, 1 and 2 get the picked image and stars 3 and 4 keep the
            // image from the star layout; with -1 all five get the unpicked image.
            if(poss!=-1){
                if(i<=poss){
                    star.setImageResource(R.mipmap.start_huodong);
                }
            }else{
                star.setImageResource(R.mipmap.geianxingxing);
            }
            final int finalI = i;
            // Clicking star i stores i as the rating and sets isSelect, then redraws the row so
            // the stars refill and the extra section shows.
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApplyusersResult.DataBean.UsersBean user = list.get(position);
                    user.setPosition(finalI);
                    user.setSelect(true);
                    list.set(position,user);
                    notifyItemChanged(position);
                }
            });
            holder.startLayout.addView(star);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Views of one row, filled by the ButterKnife binding, plus the text watcher currently
     * attached to the row's text field.
     */
    class EvaluateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.start_layout)
        LinearLayout startLayout;
        @BindView(R.id.myRecyclerView)
        RecyclerView labes;
        @BindView(R.id.layout_more)
        LinearLayout layoutMore;
        @BindView(R.id.tv_content)
        EditText tv_content;
        /**
         * Kept so the next bind can detach this watcher before attaching one for the new bean.
         */
        TextWatcher watcher;

        public EvaluateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
