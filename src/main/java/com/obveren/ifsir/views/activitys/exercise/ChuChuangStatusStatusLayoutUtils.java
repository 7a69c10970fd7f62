/*
 * Builds the bottom action bar for an item page. init pairs a context with a listener. initView
 * inflates bottom_chuchuang, wires the Shuazi and comment buttons, and sets the label, colors and
 * click action of the main button from the item type, whether the stored user_id equals the owner
 * id, and the status strings. bindView then puts the bar into a container. Every user action
 * leaves through OnChuChuangStatusLayoutListener callbacks, and the context must be an Activity
 * because resource lookups cast it to check isFinishing.
 */
package com.obveren.ifsir.views.activitys.exercise;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.Toaster;

/**
 * 底部主要操作状态工具
 */

public class ChuChuangStatusStatusLayoutUtils {
    /**
     * The listener belongs to each instance. Its click handlers call the listener given to the
     * init call that created it.
     */
    private OnChuChuangStatusLayoutListener onChuChuangStatusLayoutListener;
    /**
     * The context must be an Activity, since isFinishing casts it; the booking dialog and the
     * login screen are also started from it.
     */
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Stays null until initView runs, and initView replaces it on each call.
     */
    private View view;

    private ViewHolder holder;

    /**
     * Private, so instances come only from init, which sets the listener.
     */
    private ChuChuangStatusStatusLayoutUtils(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The listener may be null, because every callback below is guarded by a null check.
     */
    public static ChuChuangStatusStatusLayoutUtils init(Context context, OnChuChuangStatusLayoutListener aonChuChuangStatusLayoutListener) {
        ChuChuangStatusStatusLayoutUtils utils = new ChuChuangStatusStatusLayoutUtils(context);
        utils.onChuChuangStatusLayoutListener = aonChuChuangStatusLayoutListener;
        return utils;
    }

    public ChuChuangStatusStatusLayoutUtils initView(String ownerid, int itemtype, String shelfStatus, String status, String substatus) {
        // Inflated with no parent, so the root's own layout_ attributes are dropped and the
        // container's defaults apply when bindView adds it.
        view = inflater.inflate(R.layout.bottom_chuchuang, null);
        holder = new ViewHolder(view);
        if (onChuChuangStatusLayoutListener != null) {
            // Hands the count text and icon to the listener at once, before any status branch, so
            // it can fill them itself.
            onChuChuangStatusLayoutListener.onGetShuaZiView(holder.tvShuaziNum, holder.ivShuazi);
        }
        holder.btnShuazi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChuChuangStatusLayoutListener != null) {
                    onChuChuangStatusLayoutListener.onShuaZiClick();
                }
            }
        });

        holder.btnComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChuChuangStatusLayoutListener != null) {
                    onChuChuangStatusLayoutListener.onComment();
                }
            }
        });

        // The owner check compares this stored id with ownerid; a null ownerid never matches.
        String myUserId = Remember.getString("user_id", "");
        // For itemtype 1 the owner's button follows shelfStatus and other users get a booking
        // button; every other itemtype uses status and substatus for both the owner and other
        // users.
        if (itemtype == 1) {
            if (myUserId.equals(ownerid)) {
                if (onChuChuangStatusLayoutListener != null) {
                    onChuChuangStatusLayoutListener.onIsMe(true);
                }
                holder.btnCanyuActivity.setVisibility(View.GONE);
                holder.btnPingjia.setVisibility(View.VISIBLE);
                //我是发布者
                if ("0".equals(shelfStatus)) {
                    // Owner of itemtype 1: shelfStatus "0" shows 上架 and calls shangjia, "1" shows
                    // 下架 and calls xiajia, "3" or "4" show a gray 审核中, and any other value hides
                    // both action areas.
                    holder.tvPingjia.setText("上架");
                    holder.tvPingjia.setTextColor(Color.parseColor("#ffffff"));
                    // getResources returns null while the activity is finishing, so only the
                    // background is skipped; the text, color and listener are still set.
                    if (getResources() != null) {
                        holder.tvPingjia.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                    }
                    holder.tvPingjia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onChuChuangStatusLayoutListener != null) {
                                onChuChuangStatusLayoutListener.shangjia();
                            }
                        }
                    });
                } else if ("1".equals(shelfStatus)) {
                    holder.tvPingjia.setText("下架");
                    holder.tvPingjia.setTextColor(Color.parseColor("#ffffff"));
                    if (getResources() != null) {
                        holder.tvPingjia.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                    }
                    holder.tvPingjia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onChuChuangStatusLayoutListener != null) {
                                onChuChuangStatusLayoutListener.xiajia();
                            }
                        }
                    });
                } else if ("4".equals(shelfStatus) || "3".equals(shelfStatus)) {
                    holder.tvPingjia.setText("审核中");
                    holder.tvPingjia.setTextColor(Color.parseColor("#999999"));
                    if (getResources() != null) {
                        holder.tvPingjia.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                    }
                    // An empty listener still makes tvPingjia clickable, so taps are taken and
                    // nothing happens.
                    holder.tvPingjia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else {
                    holder.btnCanyuActivity.setVisibility(View.GONE);
                    holder.btnPingjia.setVisibility(View.GONE);
                }
            } else {
                if (onChuChuangStatusLayoutListener != null) {
                    onChuChuangStatusLayoutListener.onIsMe(false);
                }
                holder.btnCanyuActivity.setVisibility(View.VISIBLE);
                holder.btnPingjia.setVisibility(View.GONE);
                holder.btnCanyuActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A logged-in user gets a confirm dialog whose OK button calls canyu;
                        // otherwise the login screen opens and canyu is not called.
                        if (Remember.getBoolean("login_status", false)) {
                            DiaLogUtils.showDialog(context, "提示 ", "是否预定?", "预定", new DiaLogUtils.OnOKClickLisenter() {
                                @Override
                                public void OnClick() {
                                    if (onChuChuangStatusLayoutListener != null) {
                                        onChuChuangStatusLayoutListener.canyu();
                                    }
                                }

                                @Override
                                public void dismiss() {

                                }
                            });
                        } else {
                            LoginActivity.startActivity(context);
                        }

                    }
                });
            }

        } else {
            // Past this point status is the receiver of equals, so it must be non-null, while
            // shelfStatus and substatus are compared from the literal side and may be null.
            if (myUserId.equals(ownerid)) {
                //我是发布者
                if (onChuChuangStatusLayoutListener != null) {
                    onChuChuangStatusLayoutListener.onIsMe(true);
                }
                // Owner: status "1" shows 开始 and calls startChuChuang; "2" shows 服务完成 when
                // substatus is "4" and 确认发货 otherwise, and both call EndChuChuang; any other
                // status shows a gray 已结束 with no action.
                if (status.equals("1")) {
                    holder.btnCanyuActivity.setVisibility(View.GONE);
                    holder.btnPingjia.setVisibility(View.VISIBLE);
                    holder.tvPingjia.setText("开始");
                    holder.tvPingjia.setTextColor(Color.parseColor("#ffffff"));
                    if (getResources() != null) {
                        holder.tvPingjia.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                    }

                    holder.tvPingjia.setClickable(true);
                    holder.tvPingjia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onChuChuangStatusLayoutListener != null) {
                                onChuChuangStatusLayoutListener.startChuChuang();
                            }
                        }
                    });
                } else if (status.equals("2")) {
                    holder.btnCanyuActivity.setVisibility(View.GONE);
                    holder.btnPingjia.setVisibility(View.VISIBLE);
                    if ("4".equals(substatus)) {
                        holder.tvPingjia.setText("服务完成");
                    } else {
                        holder.tvPingjia.setText("确认发货");
                    }
                    holder.tvPingjia.setTextColor(Color.parseColor("#ffffff"));
                    if (getResources() != null) {
                        holder.tvPingjia.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                    }
                    holder.tvPingjia.setClickable(true);
                    holder.tvPingjia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onChuChuangStatusLayoutListener != null) {
                                onChuChuangStatusLayoutListener.EndChuChuang();
                            }
                        }
                    });
                } else {
                    holder.btnCanyuActivity.setVisibility(View.GONE);
                    holder.btnPingjia.setVisibility(View.VISIBLE);
                    holder.tvPingjia.setText("已结束");
                    holder.tvPingjia.setTextColor(Color.parseColor("#999999"));

                    if (getResources() != null) {
                        holder.tvPingjia.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                    }
                    // No listener is attached in this branch, and setClickable(false) leaves the
                    // label without any action.
                    holder.tvPingjia.setClickable(false);
                }
            } else {
                //我是参与者
                if (onChuChuangStatusLayoutListener != null) {
                    onChuChuangStatusLayoutListener.onIsMe(false);
                }
                //要判断预定付款及状态
                if (status.equals("1")) {
                    // Other user: status "1" shows 退款 and calls tuikuan, "2" shows a gray 进行中 or
                    // 等待发货, "4" shows a gray 已结束, "5" calls wanCheng, and any other status, for
                    // example "3", shows 立即评价 and calls pingjia.
                    holder.btnCanyuActivity.setVisibility(View.VISIBLE);
                    holder.btnPingjia.setVisibility(View.GONE);
                    holder.btnCanyu.setText("退款");
                    holder.btnCanyu.setTextColor(Color.parseColor("#ffffff"));
                    if (getResources() != null) {
                        holder.btnCanyu.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                    }
                    holder.btnCanyuActivity.setClickable(true);
                    holder.btnCanyuActivity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onChuChuangStatusLayoutListener != null) {
                                onChuChuangStatusLayoutListener.tuikuan();
                            }
                        }
                    });
                } else if (status.equals("2")) {
                    holder.btnCanyuActivity.setVisibility(View.VISIBLE);
                    holder.btnPingjia.setVisibility(View.GONE);
                    if ("4".equals(substatus)) {
                        holder.btnCanyu.setText("进行中");
                    } else {
                        holder.btnCanyu.setText("等待发货");
                    }

                    holder.btnCanyu.setTextColor(Color.parseColor("#999999"));
                    if (getResources() != null) {
                        holder.btnCanyu.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                    }
                    // No listener is set in this branch, so the area does nothing when tapped.
                    holder.btnCanyuActivity.setClickable(false);
                    // kefu is called once while the bar is being built, not on a click, so the
                    // listener learns of this state as soon as initView runs.
                    if (onChuChuangStatusLayoutListener != null) {
                        onChuChuangStatusLayoutListener.kefu();
                    }
                } else if (status.equals("4")) {
                    holder.btnCanyuActivity.setVisibility(View.VISIBLE);
                    holder.btnPingjia.setVisibility(View.GONE);

                    holder.btnCanyu.setText("已结束");
                    holder.btnCanyu.setTextColor(Color.parseColor("#999999"));
                    if (getResources() != null) {
                        holder.btnCanyu.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                    }
                    holder.btnCanyuActivity.setClickable(false);
                } else if (status.equals("5")) {

                    // Both substatus cases call wanCheng; only the label differs, 确认完成 for
                    // substatus "4" and 确认收货 for any other value.
                    if ("4".equals(substatus)) {

                        //服务完成确认
                        holder.btnCanyuActivity.setVisibility(View.VISIBLE);
                        holder.btnPingjia.setVisibility(View.GONE);
                        holder.btnCanyu.setText("确认完成");
                        holder.btnCanyu.setTextColor(Color.parseColor("#ffffff"));
                        if (getResources() != null) {
                            holder.btnCanyu.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                        }
                        holder.btnCanyuActivity.setClickable(true);
                        holder.btnCanyuActivity.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onChuChuangStatusLayoutListener != null) {
                                    onChuChuangStatusLayoutListener.wanCheng();
                                }
                            }
                        });

                    } else {
                        //确认收货
                        holder.btnCanyuActivity.setVisibility(View.VISIBLE);
                        holder.btnPingjia.setVisibility(View.GONE);
                        holder.btnCanyu.setText("确认收货");
                        holder.btnCanyu.setTextColor(Color.parseColor("#ffffff"));
                        if (getResources() != null) {
                            holder.btnCanyu.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                        }
                        holder.btnCanyuActivity.setClickable(true);
                        holder.btnCanyuActivity.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onChuChuangStatusLayoutListener != null) {
                                    onChuChuangStatusLayoutListener.wanCheng();
                                }
                            }
                        });
                    }

                } else {
                    //立即评价
                    holder.btnCanyuActivity.setVisibility(View.VISIBLE);
                    holder.btnPingjia.setVisibility(View.GONE);
                    holder.btnCanyu.setText("立即评价");
                    holder.btnCanyu.setTextColor(Color.parseColor("#ffffff"));
                    if (getResources() != null) {
                        holder.btnCanyu.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                    }
                    holder.btnCanyuActivity.setClickable(true);
                    holder.btnCanyuActivity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onChuChuangStatusLayoutListener != null) {
                                onChuChuangStatusLayoutListener.pingjia();
                            }
                        }
                    });
                }
            }
        }
        // Returns this so that initView can be chained straight into bindView.
        return this;
    }

    /**
     * Existing children are removed first, so a second call on the same container replaces the
     * bar. If initView has not run, the container is just left empty. Because a view has only one
     * parent, adding the same bar to a second container without removing it from the first throws.
     */
    public void bindView(ViewGroup view) {
        if (view.getChildCount() != 0) {
            view.removeAllViews();
        }
        if (this.view == null) return;
        view.addView(this.view);
    }

    /**
     * Returns null while the activity is finishing; every caller checks for that and skips only
     * the background.
     */
    private Resources getResources() {
        if (isFinishing()) {
            return null;
        }
        return context.getResources();
    }

    /**
     * @return {@code true} if the {@link Activity} behind this context is finishing
     */
    private boolean isFinishing() {
        // The cast throws ClassCastException for any context that is not an Activity, such as the
        // application context.
        return ((Activity) context).isFinishing();
    }

    private void showToast(String txt) {
        Toaster.showToast(context, txt);
    }

    /**
     * Holds the bar's eight views, filled by ButterKnife.bind from the inflated root. It is an
     * inner class, so each holder keeps a reference to the utility that made it.
     */
    class ViewHolder {
        @BindView(R.id.iv_Shuazi)
        ImageView ivShuazi;
        @BindView(R.id.tv_Shuazi_num)
        TextView tvShuaziNum;
        @BindView(R.id.btn_Shuazi)
        LinearLayout btnShuazi;
        @BindView(R.id.btn_comments)
        LinearLayout btnComments;
        @BindView(R.id.btn_canyu)
        TextView btnCanyu;
        @BindView(R.id.btn_canyu_activity)
        RelativeLayout btnCanyuActivity;
        @BindView(R.id.tv_pingjia)
        TextView tvPingjia;
        @BindView(R.id.btn_pingjia)
        RelativeLayout btnPingjia;

        ViewHolder(View view) {
            // Binding throws if any annotated id is missing from the view, so bottom_chuchuang
            // must contain all eight views with the stated types.
            ButterKnife.bind(this, view);
        }
    }

}
