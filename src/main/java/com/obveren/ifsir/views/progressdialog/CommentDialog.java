/*
 * Shows a bottom-sheet list of comments for one item, with a comment count, the user's avatar,
 * paging on scroll and an input dialog for writing comments or replies. The constructor inflates
 * and wires the sheet once; show must then be called with the item id, list data, count and type,
 * and it stores the state that comment posting reads. Taps in the list come from
 * CommentLayoutUtils and pass through a Handler to showInputDialog, which sends the text either to
 * comment for a new post or to the list adapter for a reply. Count changes go to the header and to
 * the OnDismissListener.
 */
package com.obveren.ifsir.views.progressdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.bean.CommentsBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.params.CommentCreateParams;
import com.obveren.ifsir.domain.result.OrderCreateResult;
import com.obveren.ifsir.listener.OnCommentLayoutListener;
import com.obveren.ifsir.listener.OnCommentListLoadListener;
import com.obveren.ifsir.listener.OnDismissListener;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.CommentLayoutUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.views.activitys.shouzhang.ShouZhangDetailsAdapterNew;
import com.obveren.ifsir.views.widght.NestedExpandaleListView;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.List;

public class CommentDialog {

    /**
     * Created once in initView and reused on every show.
     */
    private BottomSheetDialog bottomSheetDialog;
    private ViewHolder holder;

    private Context context;
    private LayoutInflater inflater;
    private CommentLayoutUtils commentLayoutUtils;
    private String id;
    private TextView tv_loadMore;
    /**
     * Page number of the last page requested; starts at 1 and is set back to 1 after a successful
     * post.
     */
    private int pn = 1;
    /**
     * True while no page load is in flight; loadMore clears it before requesting and the load
     * callback sets it again, so repeated scroll events do not start overlapping loads.
     */
    private boolean isLoadData = true;
    /**
     * Comment count held as text; an empty value is treated as 0 when it is raised or lowered.
     */
    private String comment_num;
    private InputTextMsgDialog inputTextMsgDialog;
    private int type;//1、2、5代表直接评论，3代表回复二级评论，4代表回复三级评论

    private OnDismissListener onDismissListener;//动态评论数量的监听

    /**
     * Id of the comment being replied to, set by list taps and cleared by the comment button so a
     * new top-level comment carries none.
     */
    private String commentId;
    /**
     * Built with the default constructor, so it runs on the looper of the thread that constructs
     * CommentDialog. Message what 1 opens the input as type 3 and any other what as type 4, with
     * the nickname from obj in the hint.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showInputDialog("回复" + msg.obj, 3);
            } else {
                showInputDialog("回复" + msg.obj, 4);
            }
        }
    };

    public void onDissMissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Positions captured at tap time and read when the reply text is sent.
     */
    private int parentPosition;
    private int childPosition;

    public CommentDialog(final Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {

        // Inflated without a parent; setContentView below gives it one, which getParent relies on
        // to reach the sheet container.
        View contentView = inflater.inflate(R.layout.dialog_comment_list, null);
        tv_loadMore = contentView.findViewById(R.id.tv_loadMore);
        dataBind(contentView);
        NestedScrollView mNestedScrollView = contentView.findViewById(R.id.mNestedScrollView);

        bottomSheetDialog = new BottomSheetDialog(context, R.style.dialog);
        bottomSheetDialog.setContentView(contentView);

        bottomSheetDialog.setCanceledOnTouchOutside(true);
        final View parent = (View) contentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Peek height equal to the full screen height, so the sheet opens at its tallest rather
        // than part way.
        behavior.setPeekHeight(getWindowHeight());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The dialog is closed once it is swiped away.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {//关闭
                    bottomSheetDialog.dismiss();
                    bottomSheetDialog.cancel();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        contentView.findViewById(R.id.btn_close_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                bottomSheetDialog.cancel();
            }
        });
        // Dismiss and cancel both run onDissmiss, so the input dialog is closed with the sheet
        // whichever way it goes.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDissmiss();
            }
        });
        bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onDissmiss();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mNestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The bottom is reached when scrollY equals child height minus viewport
                    // height: a 2000-pixel list in an 800-pixel view is at the bottom at scrollY
                    // 1200.
                    if (mNestedScrollView.getChildAt(0).getHeight() - mNestedScrollView.getHeight() == mNestedScrollView.getScrollY()) {//滑到底部，刷新数据
                        tv_loadMore.setVisibility(View.VISIBLE);
                        loadMore(true);
                    }
                }
            });
        } else {
            // Without scroll listening the label stays visible and a tap loads the next page
            // instead.
            tv_loadMore.setVisibility(View.VISIBLE);
            tv_loadMore.setText("点击加载更多");
            tv_loadMore.setClickable(true);
            tv_loadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore(false);
                }
            });
        }
    }

    /**
     * Loads the next page through commentLayoutUtils in add mode. isScroll only decides whether
     * the label is hidden again after a non-empty page; a tap-loaded page keeps it visible for the
     * next tap.
     */
    private void loadMore(final boolean isScroll) {
        // The end-of-list text set in the callback below doubles as a stop flag, so once an empty
        // page has come back no further requests are made.
        if ("暂无更多数据".equals(tv_loadMore.getText().toString())) {
            return;
        }
        if (commentLayoutUtils != null && isLoadData) {
            isLoadData = false;
            // Raised before the request, so the first call from pn 1 asks for page 2.
            pn++;
            commentLayoutUtils.reLoadData(pn, "add", new OnCommentListLoadListener() {
                @Override
                public void loadSuccess(List<CommentsBean> listBeans) {
                    isLoadData = true;
                    if (listBeans.size() == 0) {//没有更多数据了
                        tv_loadMore.setVisibility(View.VISIBLE);
                        tv_loadMore.setText("暂无更多数据");
                        tv_loadMore.setClickable(false);
                    } else {
                        if (isScroll) {
                            tv_loadMore.setVisibility(View.GONE);
                        } else {
                            tv_loadMore.setVisibility(View.VISIBLE);
                        }

                    }
                }
            });
        }
    }

    /**
     * Closes the reply input, if one was ever created.
     */
    private void onDissmiss() {
        if (inputTextMsgDialog != null) {
            inputTextMsgDialog.dismiss();
            inputTextMsgDialog.cancel();
        }
    }

    /**
     * Builds the holder, loads the avatar asynchronously and creates commentLayoutUtils with the
     * callbacks that turn list taps and deletions into dialog actions, before show can use it.
     */
    private void dataBind(View convertView) {
        holder = new ViewHolder(convertView);
        UserUtils.getUserInfo(context, new OnUserInfoListener() {
            @Override
            public void onSuccess(UserBean bean) {
                GlideManager.loadAvatar(context, bean.getAvatar(), holder.ivAvatar);
            }

            @Override
            public void onError(String msg) {

            }
        });
        holder.btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        holder.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentId = null;
                // Opens the input with the type passed to show and the default hint.
                showInputDialog(null, type);
            }
        });

        commentLayoutUtils = new CommentLayoutUtils(context, new OnCommentLayoutListener() {
            @Override
            public void onCommentClick(int position) {
                List<CommentsBean> list = commentLayoutUtils.getList();
                // parentPosition is stored before the empty check; the nickname goes to the hint
                // through the handler as message 1, which opens a type 3 reply.
                parentPosition = position;
                if (list.size() == 0) {//没数据不可点击
                    return;
                }
                commentId = list.get(position).getId();
                Log.e("ssssssssssssss", "点击了回复");
                Message messages = handler.obtainMessage();
                messages.what = 1;
                messages.obj = list.get(position).getNikename();

                handler.sendMessage(messages);
            }

            @Override
            public void onReplyClick(int mainPostion, int childPosition) {
                CommentDialog.this.parentPosition = mainPostion;
                CommentDialog.this.childPosition = childPosition;
                List<CommentsBean> list = commentLayoutUtils.getList();
                if (list.size() == 0) {//没数据不可点击
                    return;
                }
                // A tap is ignored when the parent has no replies; otherwise the reply's id and
                // nickname are used and message 2 opens a type 4 reply.
                if (list.get(mainPostion).getReply().size() == 0) {
                    return;
                }
                commentId = list.get(mainPostion).getReply().get(childPosition).getId();
                Message messages = handler.obtainMessage();
                messages.what = 2;
                messages.obj = list.get(mainPostion).getReply().get(childPosition).getNikename();
                handler.sendMessage(messages);
            }

            @Override
            public void onDelete() {
                // Lowers the count but not below zero: "3" becomes 2, while empty or "0" stays 0;
                // the new value is reported and shown.
                int num = Integer.parseInt(TextUtils.isEmpty(comment_num) ? "0" : comment_num);
                if (num > 0) {
                    num--;
                }
                comment_num = num + "";
                if (onDismissListener != null)
                    onDismissListener.onDissmiss(Integer.parseInt(comment_num));
                holder.tvCommentCount.setText(comment_num + "条评论");
            }
        });

    }

    /**
     * Reuses one InputTextMsgDialog and replaces its send listener on each call, so the latest
     * type decides where text goes. This parameter shadows the field: it picks the route here,
     * while comment sends the field set by show.
     */
    private void showInputDialog(String hint, final int type) {

        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = InputTextMsgDialog.init(context, R.style.dialog_center);
        }
        inputTextMsgDialog.getContext();
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // Types 1, 2 and 5 post a new comment; 3 replies under the parent at
                // parentPosition and 4 to the child at parentPosition and childPosition, both
                // through the adapter and only when it exists.
                if (type == 1 || type == 2||type==5) {
                    comment(msg);
                } else {
                    ShouZhangDetailsAdapterNew shouZhangDetailsAdapterNew = commentLayoutUtils.getAdapter();
                    if (shouZhangDetailsAdapterNew != null) {
                        if (type == 3) {
                            shouZhangDetailsAdapterNew.huifu(msg, parentPosition, null);
                        } else {
                            shouZhangDetailsAdapterNew.huifu(msg, parentPosition, childPosition, null);
                        }
                    }

                }
            }

            @Override
            public void dismiss() {

            }
        });
        // A null or empty hint falls back to the default prompt.
        if (!TextUtils.isEmpty(hint)) {
            inputTextMsgDialog.setHint(hint);
        } else {
            inputTextMsgDialog.setHint("发表评论");
        }
        inputTextMsgDialog.show();
    }

    /**
     * Posts a comment with the stored token, item id and type. On success it resets paging to page
     * 1, reloads the list, adds one to the count, reports it and updates the header; a failure
     * changes nothing.
     */
    private void comment(String s) {
        DialogManager.showLoading(context);
        String token = Remember.getString("token_value", "");
        CommentCreateParams params = new CommentCreateParams();
        params.set_t(token);
        // comment_id is sent only when a reply target is set.
        if (!TextUtils.isEmpty(commentId)) {
            params.setComment_id(commentId);
        }
        params.setId(id);
        params.setType(type);
        params.setContent(s);
        RetrofitManger.initRetrofit().create(ApiReposition.class).comment(params).enqueue(new BaseCallBack<OrderCreateResult>() {
            @Override
            public void onSuccess(OrderCreateResult response) {
                pn = 1;
                if (commentLayoutUtils != null)
                    commentLayoutUtils.reLoadData(pn, "add", null);
                int num = Integer.parseInt(TextUtils.isEmpty(comment_num) ? "0" : comment_num);
                num++;
                comment_num = num + "";
                if (onDismissListener != null)
                    onDismissListener.onDissmiss(num);
                holder.tvCommentCount.setText(comment_num + "条评论");

            }

            @Override
            public void onThrowable(String message) {
            }
        });


    }

    /**
     * 获取屏幕的高度
     */
    private int getWindowHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Stores the id and type that comment sends, so it must run before posting. The list is bound
     * to the new data first, and a sheet already showing is dismissed and shown again.
     */
    public void show(String id, String data, String comment_num, int type) {
        this.type = type;
        if (commentLayoutUtils != null) {
            commentLayoutUtils.bindView(holder.mPinglunRecyclerView, id, data, type);
        }
        this.id = id;
        this.comment_num = comment_num;
        holder.tvCommentCount.setText(comment_num + "条评论");
        if (bottomSheetDialog == null) return;
        if (bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        bottomSheetDialog.show();

    }

    class ViewHolder {
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.btn_close)
        ImageView btnClose;
        @BindView(R.id.mPinglunRecyclerView)
        NestedExpandaleListView mPinglunRecyclerView;
        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.btn_comment)
        LinearLayout btnComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
