/*
 * Connects a ChatDetailsActivity to the views of its layout through ButterKnife. The constructor
 * looks up each required view by id, stores seventeen of them in the activity's fields, and gives
 * nine views debounced click listeners that all call the activity's onViewClicked with the tapped
 * view. Those nine views are also kept in this object's own fields, because unbind needs them to
 * remove the listeners after it has cleared the activity's fields. unbind may run once per
 * binding; a second call throws.
 */
package com.obveren.ifsir.views.activitys.msg.chatdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.MtTextView;
import com.obveren.myutils.widght.biaoqing.widget.EmojiBoard;
import com.obveren.myutils.widght.biaoqing.widget.EmojiEdittext;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps this object and calls unbind when the
 * activity's views should be released.
 */
public class ChatDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ChatDetailsActivity target;

  /**
   * These nine view fields keep each view that received a click listener so unbind can reach them.
   * That includes back, btn_chat_img, btn_chat_paizhao and btn_chat_location, which get no
   * activity field.
   */
  private View view7f090263;

  private View view7f09023c;

  private View view7f09023d;

  private View view7f0900f1;

  private View view7f090076;

  private View view7f090044;

  private View view7f090077;

  private View view7f090079;

  private View view7f090078;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole activity window.
   */
  public ChatDetailsActivity_ViewBinding(ChatDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatDetailsActivity_ViewBinding(final ChatDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an IllegalStateException naming the quoted field or method if
    // the id is missing from the layout or the view has the wrong type. A layout change that drops
    // one of these ids therefore fails here, at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ybChatList = Utils.findRequiredViewAsType(source, R.id.yb_chat_list, "field 'ybChatList'", RecyclerView.class);
    // Lookup and cast are split so the same view can both be stored in the field and be given a
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_open_keyboard_left, "field 'ivOpenKeyboardLeft' and method 'onViewClicked'");
    target.ivOpenKeyboardLeft = Utils.castView(view, R.id.iv_open_keyboard_left, "field 'ivOpenKeyboardLeft'", ImageView.class);
    view7f090263 = view;
    // The debouncing listener ignores further taps until the main thread has finished handling the
    // current one, then passes the clicked view to onViewClicked, so one handler serves all nine
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edChatInput = Utils.findRequiredViewAsType(source, R.id.et_chat_input, "field 'edChatInput'", EmojiEdittext.class);
    target.tvRecordVoice = Utils.findRequiredViewAsType(source, R.id.tv_record_voice, "field 'tvRecordVoice'", MtTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_choose_emotion, "field 'ivChooseEmotion' and method 'onViewClicked'");
    target.ivChooseEmotion = Utils.castView(view, R.id.iv_choose_emotion, "field 'ivChooseEmotion'", ImageView.class);
    view7f09023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_more, "field 'ivChooseMore' and method 'onViewClicked'");
    target.ivChooseMore = Utils.castView(view, R.id.iv_choose_more, "field 'ivChooseMore'", ImageView.class);
    view7f09023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", EmojiBoard.class);
    target.llFace = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'llFace'", LinearLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'btnSendMsg' and method 'onViewClicked'");
    target.btnSendMsg = Utils.castView(view, R.id.btn_send_msg, "field 'btnSendMsg'", TextView.class);
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_gift, "field 'btn_chat_gift' and method 'onViewClicked'");
    target.btn_chat_gift = Utils.castView(view, R.id.btn_chat_gift, "field 'btn_chat_gift'", LinearLayout.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_pop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'll_pop'", RelativeLayout.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.heard = Utils.findRequiredViewAsType(source, R.id.heard, "field 'heard'", LinearLayout.class);
    target.heardIv = Utils.findRequiredViewAsType(source, R.id.heard_iv, "field 'heardIv'", ImageView.class);
    target.btn_start_Activity = Utils.findRequiredViewAsType(source, R.id.btn_start_Activity, "field 'btn_start_Activity'", ImageView.class);
    // back is looked up only to receive a click listener; the activity has no field for it, and
    // the same holds for the three buttons after it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_img, "method 'onViewClicked'");
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_paizhao, "method 'onViewClicked'");
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_location, "method 'onViewClicked'");
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's bound fields and then detaches the click listeners, so the views no
   * longer call back into the activity.
   */
  @Override
  public void unbind() {
    ChatDetailsActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ybChatList = null;
    target.ivOpenKeyboardLeft = null;
    target.edChatInput = null;
    target.tvRecordVoice = null;
    target.ivChooseEmotion = null;
    target.ivChooseMore = null;
    target.vPager = null;
    target.llFace = null;
    target.llSelect = null;
    target.btnSendMsg = null;
    target.btn_chat_gift = null;
    target.ll_pop = null;
    target.iv_loading = null;
    target.heard = null;
    target.heardIv = null;
    target.btn_start_Activity = null;

    // Each anonymous listener holds the activity through its captured target, so removing it stops
    // a view that outlives this binding from reaching the activity.
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
    view7f09023c.setOnClickListener(null);
    view7f09023c = null;
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
