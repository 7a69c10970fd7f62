/*
 * Places draggable text tags inside a RelativeLayout whose first child is not a tag. addtag
 * inflates a tag, stores its index as the view tag, attaches the drag listener, adds it and
 * positions it. Dragging moves the view through setTagViewPosition, which keeps it inside the
 * parent. On release, the tag's index and its summed offset go to the listener in the shared
 * field.
 */
package com.obveren.ifsir.views.activitys.release.editphone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obveren.ifsir.R;

/**
 * 标签工具
 */

public class TagUtils {
	/**
	 * Shared by every tag added through this instance, and replaced on each addtag call, so
	 * releases of older tags also report to the latest listener.
	 */
	private TagViewOnTouchListener tagViewOnTouchListener;

	/**
	 * Receives the tag's index and the total unclamped drag offset in pixels, summed over every
	 * applied move since the tag was added.
	 */
	public interface TagViewOnTouchListener{
		public void onMove(int index, int cx, int cy);
	}

	/**
	 * 添加标签，精确定位到xy
	 * @param f 所在的Fragment
	 * @param layout 放置标签的容器
	 * @param s 标签内容
	 * @param x 横坐标
	 * @param y 纵坐标
	 * @param tagViewOnTouchListener 标签移动监听器
	 */
	public void addtag(Fragment f, RelativeLayout layout , String s, int x, int y, TagViewOnTouchListener tagViewOnTouchListener ){
		this.tagViewOnTouchListener = tagViewOnTouchListener;
		LayoutInflater layoutInflater = (LayoutInflater) f.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contextView = layoutInflater.inflate(R.layout.tag, null);
		TextView tag_left =  (TextView)contextView.findViewById(R.id.tv_tag_left);
		TextView tag_right =  (TextView)contextView.findViewById(R.id.tv_tag_right);
		LinearLayout ll_right_tag = (LinearLayout) contextView.findViewById(R.id.ll_right);
		LinearLayout ll_left_tag = (LinearLayout) contextView.findViewById(R.id.ll_left);
		RelativeLayout tagLayout = (RelativeLayout)contextView.findViewById(R.id.tag_layout);
		ImageView but = (ImageView) contextView.findViewById(R.id.btn_tag);
		tag_left.setText(s);
		tag_right.setText(s);
		tagLayout.setTag(layout.getChildCount()-1);//设置标签Tag为 它所在的索引-1(第一个子视图不是标签)
		setTagViewOnTouchListener(layout,tagLayout);
		layout.addView(tagLayout);
		// Runs after addView because positioning casts the view's layout params to RelativeLayout
		// params, which the container supplies. x and y are added to the view's current left and
		// top.
		setTagViewPosition(layout, tagLayout, x, y);
	}


	/**
	 *
	 * @Title: setTagViewOnTouchListener
	 * @Description: 给标签设置触摸监听器，实现可以拖拽移动标签功能
	 * @param parent 标签所在的容器
	 * @param tagView 标签视图
	 * @return: void
	 */
	private void setTagViewOnTouchListener(final RelativeLayout parent,
			final RelativeLayout tagView) {
		tagView.setOnTouchListener(new View.OnTouchListener() {

			int startx = 0;
			int starty = 0;

			int cx;
			int cy;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int xx = 0;
				int yy = 0;
				if (v.getId() == R.id.tag_layout) {

					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							startx = (int) event.getRawX();
							starty = (int) event.getRawY();
							break;
						case MotionEvent.ACTION_UP:
							// cx and cy are never reset, so a second drag reports the sum of both
							// drags.
							tagViewOnTouchListener.onMove((Integer) v.getTag() ,cx,cy);
							break;
						case MotionEvent.ACTION_MOVE:
							// 获取当前触摸点在屏幕上的位置
							int x = (int) event.getRawX();
							int y = (int) event.getRawY();

							// 当前位置 - 起始位置 = 偏移量
							xx = x - startx;
							yy = y - starty;
							// Deltas under 11 px on both axes are ignored and the start point is
							// kept, so small moves add up until one axis passes the threshold. For
							// example, down at x=100 and a move to 105 does nothing; a move to 112
							// shifts the tag by 12 and restarts from 112.
							if (Math.abs(xx) > 10 || Math.abs(yy) > 10) {
								cx += xx;
								cy += yy;
								setTagViewPosition(parent, v, xx, yy);
								startx = (int) event.getRawX();
								starty = (int) event.getRawY();
							}
							break;
					}
				}
				// Consuming every event keeps the MOVE and UP events coming to this view.
				return true;
			}
		});
	}
	/**
	 *
	 * @Title: getStatusBarHeight
	 * @Description: 得到系统状态栏高度
	 * @param context 上下文对象
	 * @return: int
	 */
	private int getStatusBarHeight(Context context) {
		// getIdentifier returns 0 when the name is absent, and getDimensionPixelSize then throws
		// Resources.NotFoundException.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return context.getResources().getDimensionPixelSize(resourceId);
	}
	/**
	 *
	 * @Title: setTagViewPosition
	 * @Description: 移动标签
	 * @param parent 移动标签所在的容器
	 * @param tagView 标签视图
	 * @param left 移动的偏移量
	 * @param top 移动的偏移量
	 * @return: void
	 */
	private void setTagViewPosition(RelativeLayout parent, View tagView, int left, int top) {
		// 父视图及当前移动的视图的宽高
		int p_w = parent.getWidth();
		int p_h = parent.getHeight();
		int l_w = tagView.getWidth();
		int l_h = tagView.getHeight();

		// 实际位置 = 当前位置 + 偏移量
		left = tagView.getLeft() + left;
		// For example, with a parent 500 wide, a tag 120 wide and left at 450, 450+120 >= 500, so
		// left becomes 380 and the tag sits flush right.
		top = tagView.getTop() + top;

		// 临界值判断
		if (left < 0)// 左边界
			left = 0;
		else if ((left + l_w) >= p_w)// 右边界
			left = p_w - l_w;

		if (top < 0)// 上边界
			top = 0;
		else if ((top + l_h) >= p_h)// 下边界
			top = p_h - l_h;

		// 移动视图
		tagView.layout(left, top, left + l_w, top + l_h);
		// 获取当前视图的布局参数，并设置边距
		RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) tagView.getLayoutParams();
		// layout() moves the view at once, but the next layout pass uses the margins, so both are
		// set to keep the position.
		para.leftMargin = left;
		para.topMargin = top;
		tagView.setLayoutParams(para);
	}

	/**
	 * 清除容器内的所有标签
	 * @param layout 标签所在容器
	 */
	public static void clear( RelativeLayout layout) {
		int childCount = layout.getChildCount();
		// 保留第一个子视图，其余均为标签
		if (childCount > 1) {
			// For example, with four children, views 1 to 3 are removed and only the first
			// remains.
			layout.removeViews(1, childCount - 1);
		}
	}
}
