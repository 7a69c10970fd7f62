/*
 * Shows top-level comments as groups of an expandable list, each with its own reply list as
 * children, and handles deleting, expanding, collapsing and posting replies. Every row shows an
 * avatar, a name, the content with a smaller gray time suffix, an author badge when the poster
 * matches the userid from addData, and a delete button only for the user id stored under the
 * user_id key. Server calls go through ApiReposition. On success they change the shared list
 * objects in place and call notifyDataSetChanged to redraw. Rows call userid.equals, so addData
 * must set userid before any row is drawn. setType chooses the numeric type codes sent with each
 * request.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.CommentsBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.params.CommentCreateParams;
import com.obveren.ifsir.domain.params.DeleteCommentParams;
import com.obveren.ifsir.domain.params.ReplyCommentListParams;
import com.obveren.ifsir.domain.result.DynamicsReplylistResult;
import com.obveren.ifsir.domain.result.OrderCreateResult;
import com.obveren.ifsir.listener.OnPinglunLintener;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.views.activitys.DeleteDialog;
import com.obveren.ifsir.views.activitys.OnClickListener;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.tool.Toaster;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShouZhangDetailsAdapterNew extends BaseExpandableListAdapter {
    /**
     * Compared with type to pick request codes; TYPE_ADAPTER_DT selects the codes 3, 4, 6 and 7,
     * and TYPE_ADAPTER_SZ matters only for reply deletes.
     */
    public static int TYPE_ADAPTER_DT = 5;
    public static int TYPE_ADAPTER_SZ = 1;
    /**
     * Used only to show DeleteDialog from the row delete buttons.
     */
    private final FragmentManager manager;
    /**
     * Top-level comments; each element's getReply list supplies that group's child rows, and the
     * delete, expand, collapse and reply paths all change these same objects in place.
     */
    private List<CommentsBean> list;
    /**
     * Receives the removed group position after a top-level delete succeeds, once the list has
     * been redrawn.
     */
    private OnItemSelectedListener onItemDeletedListener;
    /**
     * Receives row taps on comments posted by other users: one argument for a group, group and
     * child index for a reply.
     */
    private OnPinglunLintener onPinglunLintener;
    /**
     * Stays 0 until setType is called; 0 matches neither constant, so every request then sends its
     * fallback code.
     */
    private int type;
    private Context context;
    /**
     * Poster id whose rows show the tv_zuozhe badge; each addData call replaces it.
     */
    private String userid;
    /**
     * Arrow icons for the more-replies button: xia while a reply's zhan flag is false, shang once
     * it is true.
     */
    private final Drawable xia;
    private final Drawable shang;

    public void setOnItemDeletedListener(OnItemSelectedListener onItemDeletedListener) {
        this.onItemDeletedListener = onItemDeletedListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnPinglunLintener(OnPinglunLintener onPinglunLintener) {
        this.onPinglunLintener = onPinglunLintener;
    }

    public List<CommentsBean> getList() {
        return this.list;
    }

    /**
     * Loads both arrows once and sets their bounds from their minimum size, because
     * setCompoundDrawables draws a drawable with the bounds it already has.
     */
    public ShouZhangDetailsAdapterNew(Context context, FragmentManager manager) {
        this.context = context;
        this.manager = manager;
        this.xia = context.getResources().getDrawable(R.mipmap.xianshigengduohuifu);
        this.shang = context.getResources().getDrawable(R.mipmap.shouhuigengduo_huifu);
        this.xia.setBounds(0, 0, this.xia.getMinimumWidth(), this.xia.getMinimumHeight());
        this.shang.setBounds(0, 0, this.shang.getMinimumWidth(), this.shang.getMinimumHeight());
        this.list = new ArrayList();
    }

    /**
     * Empties the comments but keeps userid, so rows drawn after a later addData still compare
     * against a set value.
     */
    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends instead of replacing, so repeated calls build up pages of groups; userid is
     * overwritten each time.
     */
    public void addData(List<CommentsBean> list, String userid) {
        this.list.addAll(list);
        this.userid = userid;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return this.list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child count is the group's current reply list size, so trimming or extending getReply
        // changes the rows shown on the next redraw; getReply must not be null for any group.
        return this.list.get(groupPosition).getReply().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.list.get(groupPosition).getReply().get(childPosition);
    }

    /**
     * Ids are just positions, and hasStableIds returns false, so the list view does not match rows
     * across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Reuses a recycled row through the GroupHolder kept in its tag, then rebinds every field and
     * listener, because a recycled view still holds the previous group's state and click handlers.
     */
    @Override
    public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {
        final CommentsBean bean = this.list.get(position);
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouzhang_pinglun_new, parent, false);
            holder = new GroupHolder();
            holder.ivAvatar = (StrokeCircularImageView) convertView.findViewById(R.id.iv_avatar);
            holder.tvUsername = (TextView) convertView.findViewById(R.id.tv_username);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_zuozhe = (TextView) convertView.findViewById(R.id.tv_zuozhe);
            holder.btn_item = (LinearLayout) convertView.findViewById(R.id.btn_item);
            holder.view = convertView.findViewById(R.id.view);
            holder.btn_delete = (ImageView) convertView.findViewById(R.id.btn_delete);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // The divider shows under a group only when it has no replies; otherwise the last child
        // row draws the divider.
        if (bean.getReply().size() == 0) {
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }
        // The delete button shows only when the locally stored user id equals the comment's
        // poster; the click handler checks this again before opening the dialog.
        if (Remember.getString("user_id", "").equals(bean.getUser_id())) {
            holder.btn_delete.setVisibility(View.VISIBLE);
        } else {
            holder.btn_delete.setVisibility(View.GONE);
        }
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Remember.getString("user_id", "").equals(bean.getUser_id())) {
                    DeleteDialog.newInstance(new View.OnClickListener() {
                        @Override
                        public void onClick(View v2) {
                            // The position captured at bind time is the group index that deletTe
                            // sends and later removes.
                            ShouZhangDetailsAdapterNew.this.deletTe(position);
                        }
                    }).show(ShouZhangDetailsAdapterNew.this.manager, "删除会话");
                }
            }
        });
        holder.btn_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap starts a reply only when the comment has a server id, was not posted
                // by the current user, and a listener is set.
                if (bean.getId() != null && !Remember.getString("user_id", "").equals(bean.getUser_id()) && ShouZhangDetailsAdapterNew.this.onPinglunLintener != null) {
                    ShouZhangDetailsAdapterNew.this.onPinglunLintener.onClick(position);
                }
            }
        });
        GlideManager.loadAvatar(this.context, bean.getAvatar(), holder.ivAvatar);
        holder.tvUsername.setText(bean.getNikename() == null ? "" : bean.getNikename());
        String time = bean.getCreate_time() == null ? "" : bean.getCreate_time();
        String content = bean.getContent() != null ? bean.getContent() : "";
        // Two spaces separate the content from the time; for content "hi" and time "5m" the text
        // is "hi  5m", and the gray 9dp span covers indexes 4 to 6.
        holder.tvContent.setText(getMoreContentText(content + "  ", time));
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenterActivity.start(ShouZhangDetailsAdapterNew.this.context, bean.getUser_id(), bean.getNikename());
            }
        });
        // The badge marks rows whose poster equals the userid passed to addData.
        if (this.userid.equals(bean.getUser_id())) {
            holder.tv_zuozhe.setVisibility(View.VISIBLE);
        } else {
            holder.tv_zuozhe.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int fposition, final int position, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        final CommentsBean bean = this.list.get(fposition).getReply().get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouzhang_pinglun_child_new, parent, false);
            holder = new ChildHolder();
            holder.ivAvatar = (StrokeCircularImageView) convertView.findViewById(R.id.iv_avatar);
            holder.tvUsername = (TextView) convertView.findViewById(R.id.tv_username);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_zuozhe = (TextView) convertView.findViewById(R.id.tv_zuozhe);
            holder.btn_item = (LinearLayout) convertView.findViewById(R.id.btn_item);
            holder.view = convertView.findViewById(R.id.view);
            holder.btn_more_pinglun = (TextView) convertView.findViewById(R.id.btn_more_pinglun);
            holder.btn_delete = (ImageView) convertView.findViewById(R.id.btn_delete);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        if (Remember.getString("user_id", "").equals(bean.getUser_id())) {
            holder.btn_delete.setVisibility(View.VISIBLE);
        } else {
            holder.btn_delete.setVisibility(View.GONE);
        }
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Remember.getString("user_id", "").equals(bean.getUser_id())) {
                    DeleteDialog.newInstance(new View.OnClickListener() {
                        @Override
                        public void onClick(View v2) {
                            ShouZhangDetailsAdapterNew.this.deletTe(fposition, position);
                        }
                    }).show(ShouZhangDetailsAdapterNew.this.manager, "删除会话");
                }
            }
        });
        holder.btn_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getId() != null && !Remember.getString("user_id", "").equals(bean.getUser_id()) && ShouZhangDetailsAdapterNew.this.onPinglunLintener != null) {
                    ShouZhangDetailsAdapterNew.this.onPinglunLintener.onClick(fposition, position);
                }
            }
        });
        String time = bean.getCreate_time() == null ? "" : bean.getCreate_time();
        String content = bean.getContent() == null ? "" : bean.getContent();
        // Replies of type "4" or "2" get a reply-to prefix from to_nikename, with the colon moved
        // into the content so the offsets in getMoreContentTextone line up. A reply added by
        // setChildMsg (type "2") therefore shows the name it answered, and one added by
        // setParentMsg (type "1") does not.
        if ("4".equals(bean.getType()) || "2".equals(bean.getType())) {
            holder.tvContent.setText(getMoreContentTextone("：" + content + "  ", "回复 " + bean.getTo_nikename(), time));
        } else {
            holder.tvContent.setText(getMoreContentText(content + "  ", time));
        }
        GlideManager.loadAvatar(this.context, bean.getAvatar(), holder.ivAvatar);
        holder.tvUsername.setText(bean.getNikename() != null ? bean.getNikename() : "");
        holder.btn_more_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button acts on its own row's zhan flag: when set, the group is trimmed back;
                // when clear, more replies are fetched.
                if (bean.isZhan()) {
                    // collapse back to the first three replies
                    CommentsBean cb = ShouZhangDetailsAdapterNew.this.list.get(fposition);
                    List<CommentsBean> reply = cb.getReply();
                    List<CommentsBean> list = new ArrayList<>();
                    // The first three beans are copied out before the clear below, so clearing the
                    // old list does not lose them.
                    for (int i = 0; i < 3; i++) {
                        list.add(reply.get(i));
                    }
                    reply.clear();
                    if (list.size() != 0) {
                        // The new last reply gets zhan false, so its button switches back to the
                        // expand label and the xia arrow.
                        CommentsBean comment = list.get(list.size() - 1);
                        comment.setZhan(false);
                        list.set(list.size() - 1, comment);
                    }
                    // The trimmed copy replaces the reply list, which was emptied in place, and
                    // the same group object is stored back before the redraw.
                    cb.setReply(list);
                    ShouZhangDetailsAdapterNew.this.list.set(fposition, cb);
                    ShouZhangDetailsAdapterNew.this.notifyDataSetChanged();
                    return;
                }
                ShouZhangDetailsAdapterNew.this.lookMore(fposition);
            }
        });
        // Icon and label follow this row's zhan flag, which setMoreMsg sets on the last merged
        // reply and the collapse path clears.
        if (bean.isZhan()) {
            holder.btn_more_pinglun.setCompoundDrawables(null, null, this.shang, null);
            holder.btn_more_pinglun.setText("收起 ");
        } else {
            holder.btn_more_pinglun.setCompoundDrawables(null, null, this.xia, null);
            holder.btn_more_pinglun.setText("展开更多回复 ");
        }
        // have_more "1" lets the button show, but only on the last reply row; the divider also
        // shows only under the last reply in both branches. For 3 replies that is position 2.
        if ("1".equals(this.list.get(fposition).getHave_more())) {
            if (position == this.list.get(fposition).getReply().size() - 1) {
                holder.btn_more_pinglun.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.view.setVisibility(View.GONE);
                holder.btn_more_pinglun.setVisibility(View.GONE);
            }
        } else {
            if (position == this.list.get(fposition).getReply().size() - 1) {
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.view.setVisibility(View.GONE);
            }
            holder.btn_more_pinglun.setVisibility(View.GONE);
        }
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenterActivity.start(ShouZhangDetailsAdapterNew.this.context, bean.getUser_id(), bean.getNikename());
            }
        });
        // The same author badge rule as the group rows, checked against the reply's poster.
        if (this.userid.equals(bean.getUser_id())) {
            holder.tv_zuozhe.setVisibility(View.VISIBLE);
        } else {
            holder.tv_zuozhe.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Builds the reply-to line. The first two characters of replyPrefix keep the view's default
     * color, the name after them and the trailing time are gray, and only the time shrinks to 9dp.
     */
    private SpannableString getMoreContentTextone(String content, String replyPrefix, String createTime) {
        SpannableString str = new SpannableString(replyPrefix + content + createTime);
        // The combined text is replyPrefix + content + createTime, so each offset is a length sum.
        // For to_nikename "Amy": replyPrefix "回复 Amy" has length 6, and the first gray span covers
        // 2..6, the space and the name. For content "：hi  " (length 5), the time span starts at 6
        // + 5 = 11.
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 2, replyPrefix.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), content.length() + replyPrefix.length(), str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        str.setSpan(new AbsoluteSizeSpan(9, true), content.length() + replyPrefix.length(), str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return str;
    }

    /**
     * Colors and shrinks everything after content, so content must carry its own trailing spaces
     * for the gap to sit outside the time styling.
     */
    private SpannableString getMoreContentText(String content, String createTime) {
        SpannableString str = new SpannableString(content + createTime);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), content.length(), str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        str.setSpan(new AbsoluteSizeSpan(9, true), content.length(), str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return str;
    }

    /**
     * Shows the loading dialog, then requests the group's replies with the stored token, the group
     * id, and userid as uid. Success merges the result through setMoreMsg, and failure shows the
     * message as a toast.
     */
    private void lookMore(final int position) {
        DialogManager.showLoading(this.context);
        ReplyCommentListParams params = new ReplyCommentListParams();
        params.set_t(Remember.getString("token_value", ""));
        params.setId(this.list.get(position).getId());
        params.setUid(this.userid);
        RetrofitManger.initRetrofit().create(ApiReposition.class).replyCommentlist(params).enqueue(new BaseCallBack<DynamicsReplylistResult>() {
            @Override
            public void onSuccess(DynamicsReplylistResult result) {
                ShouZhangDetailsAdapterNew.this.setMoreMsg(result, position);
            }

            @Override
            public void onThrowable(String msg) {
                ShouZhangDetailsAdapterNew.this.showToast(msg);
            }
        });
    }

    /**
     * The fetched replies are appended to the ones already shown, so any that come back again are
     * removed by the id filter below.
     */
    private void setMoreMsg(DynamicsReplylistResult result, int position) {
        List<CommentsBean> data = result.getData().getReplys();
        CommentsBean cb = this.list.get(position);
        List<CommentsBean> reply = cb.getReply();
        reply.addAll(data);
        // drop replies with an id already seen, keeping the first occurrence
        List<CommentsBean> listTemp = new ArrayList<>();
        Set<String> set = new HashSet<>();
        // set.add returns false for an id already seen. For shown ids a, b, c and fetched ids a,
        // b, c, d, e the result is a, b, c, d, e in that order.
        for (CommentsBean replyBean : reply) {
            if (set.add(replyBean.getId())) {
                listTemp.add(replyBean);
            }
        }
        // Only the last merged reply is marked zhan, which turns its button into the collapse
        // label with the shang arrow.
        CommentsBean comment = listTemp.get(listTemp.size() - 1);
        comment.setZhan(true);
        listTemp.set(listTemp.size() - 1, comment);
        cb.setReply(listTemp);
        this.list.set(position, cb);
        notifyDataSetChanged();
    }

    /**
     * Deletes the top-level comment at position. On success it removes the comment locally,
     * redraws, and then reports the position to onItemDeletedListener.
     */
    private void deletTe(final int position) {
        DeleteCommentParams params = new DeleteCommentParams();
        params.set_t(Remember.getString("token_value", ""));
        params.setId(this.list.get(position).getId());
        // The server type sent on delete depends on the adapter type. For TYPE_ADAPTER_DT a
        // top-level comment is deleted as "3"; any other type is sent as its own number, e.g.
        // TYPE_ADAPTER_SZ becomes "1".
        if (this.type == TYPE_ADAPTER_DT) {
            params.setType("3");
        } else {
            params.setType(this.type + "");
        }
        RetrofitManger.initRetrofit().create(ApiReposition.class).deleteComment(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // Removes by the index captured when the dialog was built; later groups shift down
                // by one.
                ShouZhangDetailsAdapterNew.this.list.remove(position);
                ShouZhangDetailsAdapterNew.this.notifyDataSetChanged();
                if (ShouZhangDetailsAdapterNew.this.onItemDeletedListener != null) {
                    ShouZhangDetailsAdapterNew.this.onItemDeletedListener.onItemSelected(position);
                }
            }

            @Override
            public void onThrowable(String msg) {
                ShouZhangDetailsAdapterNew.this.showToast(msg);
            }
        });
    }

    /**
     * Deletes reply cpositin of group position by the reply's own id, and on success removes that
     * index from the group's reply list.
     */
    private void deletTe(final int position, final int cpositin) {
        DialogManager.showLoading(this.context);
        DeleteCommentParams params = new DeleteCommentParams();
        params.set_t(Remember.getString("token_value", ""));
        params.setId(this.list.get(position).getReply().get(cpositin).getId());
        // Reply deletes use a separate mapping: TYPE_ADAPTER_DT sends "4", TYPE_ADAPTER_SZ sends
        // "2", and any other type is sent unchanged.
        if (this.type == TYPE_ADAPTER_DT) {
            params.setType("4");
        } else if (this.type == TYPE_ADAPTER_SZ) {
            params.setType("2");
        } else {
            params.setType(this.type + "");
        }
        RetrofitManger.initRetrofit().create(ApiReposition.class).deleteComment(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                CommentsBean cb = ShouZhangDetailsAdapterNew.this.list.get(position);
                List<CommentsBean> replies = cb.getReply();
                // remove(int) works by index, so later replies shift up one; the same group object
                // is then stored back at its position.
                replies.remove(cpositin);
                cb.setReply(replies);
                ShouZhangDetailsAdapterNew.this.list.set(position, cb);
                ShouZhangDetailsAdapterNew.this.notifyDataSetChanged();
            }

            @Override
            public void onThrowable(String msg) {
                ShouZhangDetailsAdapterNew.this.showToast(msg);
            }
        });
    }

    /**
     * Shows server and user-info error messages from the callbacks above as toasts.
     */
    private void showToast(String msg) {
        Toaster.showToast(this.context, msg);
    }

    /**
     * Posts a reply to reply cposition of group position and sends that reply's id, not the
     * group's. On success, setChildMsg builds a local copy from the current user's info.
     */
    public void huifu(final String content, final int position, final int cposition, final OnClickListener onClickListener) {
        Log.e("ssssssssssssssss", "到了回复这里了回复" + this.type);
        DialogManager.showLoading(this.context);
        CommentCreateParams params = new CommentCreateParams();
        params.set_t(Remember.getString("token_value", ""));
        params.setContent(content);
        // Replying to a reply sends 7 for TYPE_ADAPTER_DT and 4 for any other type.
        if (this.type == TYPE_ADAPTER_DT) {
            params.setType(7);
        } else {
            params.setType(4);
        }
        params.setId(this.list.get(position).getReply().get(cposition).getId());
        RetrofitManger.initRetrofit().create(ApiReposition.class).comment(params).enqueue(new BaseCallBack<OrderCreateResult>() {
            @Override
            public void onSuccess(OrderCreateResult result) {
                ShouZhangDetailsAdapterNew.this.setChildMsg(result, content, position, cposition, onClickListener);
            }

            @Override
            public void onThrowable(String msg) {
                ShouZhangDetailsAdapterNew.this.showToast(msg);
            }
        });
    }

    /**
     * Builds a local reply bean from the fetched user info, the posted content and the new id in
     * the server result, so it shows without another list request.
     */
    private void setChildMsg(final OrderCreateResult result, final String content, final int position, final int cposition, final OnClickListener onClickListener) {
        UserUtils.getUserInfo(this.context, new OnUserInfoListener() {
            @Override
            public void onSuccess(UserBean userinfo) {
                CommentsBean group = ShouZhangDetailsAdapterNew.this.list.get(position);
                CommentsBean cb = new CommentsBean();
                cb.setUser_id(userinfo.getId());
                cb.setAvatar(userinfo.getAvatar());
                cb.setNikename(userinfo.getNikename());
                cb.setContent(content);
                cb.setType("2");
                cb.setInsert(true);
                // Copies the target reply's zhan flag; the have_more branch below may set it to
                // true.
                if (group.getReply().get(cposition).isZhan()) {
                    cb.setZhan(true);
                } else {
                    cb.setZhan(false);
                }
                // The time text comes from the current clock, not from the server result.
                cb.setCreate_time(DateUtil.twoDateDistance(System.currentTimeMillis()));
                cb.setId(result.getData().getId());
                // to_nikename is the answered reply's name, and getChildView shows it as a prefix
                // because the type is "2".
                cb.setTo_nikename(ShouZhangDetailsAdapterNew.this.list.get(position).getReply().get(cposition).getNikename());
                // When the server has more replies and the last shown reply is not zhan, the list
                // is collapsed and nothing is inserted. When it is expanded, the new reply is
                // appended with zhan true, so it becomes the row with the collapse button.
                if ("1".equals(group.getHave_more())) {
                    if (group.getReply().get(group.getReply().size() - 1).isZhan()) {
                        cb.setZhan(true);
                        ShouZhangDetailsAdapterNew.this.list.get(position).getReply().add(cb);
                    }
                } else {
                    ShouZhangDetailsAdapterNew.this.list.get(position).getReply().add(cb);
                }
                ShouZhangDetailsAdapterNew.this.notifyDataSetChanged();
                if (onClickListener != null) {
                    // Calls back with -1 only after the local list has been updated, as the other
                    // huifu path also does.
                    onClickListener.onClick(-1);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ShouZhangDetailsAdapterNew.this.showToast(errorMsg);
            }
        });
    }

    /**
     * Comments on the group itself and sends the group's id; setParentMsg handles the result.
     */
    public void huifu(final String content, final int position, final OnClickListener onClickListener) {
        Log.e("ssssssssssssssss", "到了回复这里了" + this.type);
        DialogManager.showLoading(this.context);
        CommentCreateParams params = new CommentCreateParams();
        params.set_t(Remember.getString("token_value", ""));
        params.setContent(content);
        // Replying to a top-level comment sends 6 for TYPE_ADAPTER_DT and 3 for any other type.
        if (this.type == TYPE_ADAPTER_DT) {
            params.setType(6);
        } else {
            params.setType(3);
        }
        params.setId(this.list.get(position).getId());
        RetrofitManger.initRetrofit().create(ApiReposition.class).comment(params).enqueue(new BaseCallBack<OrderCreateResult>() {
            @Override
            public void onSuccess(OrderCreateResult result) {
                ShouZhangDetailsAdapterNew.this.setParentMsg(result, content, position, onClickListener);
            }

            @Override
            public void onThrowable(String msg) {
                ShouZhangDetailsAdapterNew.this.showToast(msg);
            }
        });
    }

    /**
     * Inserts a local reply under the group with the same have_more rule as setChildMsg, but
     * checks size first, so a have_more group with no replies skips the insert.
     */
    private void setParentMsg(final OrderCreateResult result, final String content, final int position, final OnClickListener onClickListener) {
        UserUtils.getUserInfo(this.context, new OnUserInfoListener() {
            @Override
            public void onSuccess(UserBean userinfo) {
                CommentsBean cb = new CommentsBean();
                cb.setUser_id(userinfo.getId());
                cb.setAvatar(userinfo.getAvatar());
                cb.setNikename(userinfo.getNikename());
                cb.setContent(content);
                // Type "1" makes getChildView render this row without a reply-to prefix.
                cb.setType("1");
                cb.setInsert(true);
                CommentsBean group = ShouZhangDetailsAdapterNew.this.list.get(position);
                cb.setId(result.getData().getId());
                cb.setCreate_time(DateUtil.twoDateDistance(System.currentTimeMillis()));
                List<CommentsBean> reply = group.getReply();
                if ("1".equals(group.getHave_more())) {
                    if (group.getReply().size() != 0 && group.getReply().get(group.getReply().size() - 1).isZhan()) {
                        cb.setZhan(true);
                        reply.add(cb);
                    }
                } else {
                    reply.add(cb);
                }
                group.setReply(reply);
                ShouZhangDetailsAdapterNew.this.list.set(position, group);
                ShouZhangDetailsAdapterNew.this.notifyDataSetChanged();
                if (onClickListener != null) {
                    onClickListener.onClick(-1);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ShouZhangDetailsAdapterNew.this.showToast(errorMsg);
            }
        });
    }

    /**
     * Child row views cached in the row's tag; compared with GroupHolder it adds btn_more_pinglun.
     */
    class ChildHolder {
        ImageView btn_delete;
        LinearLayout btn_item;
        TextView btn_more_pinglun;
        StrokeCircularImageView ivAvatar;
        TextView tvContent;
        TextView tvUsername;
        TextView tv_zuozhe;
        View view;

        ChildHolder() {
        }
    }

    /**
     * Group row views cached in the row's tag so recycled rows skip findViewById.
     */
    class GroupHolder {
        ImageView btn_delete;
        LinearLayout btn_item;
        StrokeCircularImageView ivAvatar;
        TextView tvContent;
        TextView tvUsername;
        TextView tv_zuozhe;
        View view;

        GroupHolder() {
        }
    }
}
