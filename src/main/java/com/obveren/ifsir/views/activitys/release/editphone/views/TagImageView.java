/*
 * Stacks tag groups over a picture and keeps two parallel lists, so that index i in groups belongs
 * to index i in models; addTagGroup and removeTagGroup always change both together. onDrag copies
 * a moved group's fractional position back into its model, so getTagGroupModels matches what is on
 * screen. Edit mode and both listeners are read when a group is added, so they must be set before
 * addTagGroup, and changing them later leaves existing groups untouched.
 */
package com.obveren.ifsir.views.activitys.release.editphone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.licrafter.tagview.TagAdapter;
import com.licrafter.tagview.TagViewGroup;
import com.licrafter.tagview.views.ITagView;
import com.licrafter.tagview.views.TagTextView;
import com.obveren.ifsir.views.activitys.release.editphone.model.TagGroupModel;
import com.obveren.ifsir.views.activitys.release.editphone.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 一张图片加上钉在图上的标签组（TagViewGroup）。编辑模式下标签组可拖动，拖动后位置写回对应的
 * TagGroupModel；浏览模式下点标签等同点图片
 */
public class TagImageView extends FrameLayout {
    /**
     * Added first and filling the frame, so every group added later is drawn above it.
     */
    private final ImageView image;
    private final List<TagViewGroup> groups = new ArrayList<>();
    private final List<TagGroupModel> models = new ArrayList<>();
    /**
     * Read by addTagGroup, to decide on dragging, and by onTagClicked.
     */
    private boolean editMode;
    private TagViewGroup.OnTagGroupClickListener clickListener;
    private TagViewGroup.OnTagGroupDragListener dragListener;

    public TagImageView(Context context) {
        this(context, null);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setTagGroupClickListener(TagViewGroup.OnTagGroupClickListener listener) {
        this.clickListener = listener;
    }

    public void setTagGroupScrollListener(TagViewGroup.OnTagGroupDragListener listener) {
        this.dragListener = listener;
    }

    /**
     * A file path or an http(s) URL.
     */
    public void setImageUrl(String url) {
        ImageLoader.loadImage(getContext(), url, image);
    }

    /**
     * The adapter reads the model's tag list on each call instead of copying it.
     */
    public void addTagGroup(final TagGroupModel model) {
        TagViewGroup group = new TagViewGroup(getContext());
        group.setTagAdapter(new TagAdapter() {
            @Override
            public int getCount() {
                return model.getTags().size();
            }

            @Override
            public ITagView getItem(int position) {
                TagTextView tag = new TagTextView(getContext());
                tag.setText(model.getTags().get(position).getName());
                return tag;
            }
        });
        // The listener held at this moment is the one the group keeps.
        group.setOnTagGroupClickListener(clickListener);
        // In view mode groups are given no drag listener.
        if (editMode) {
            group.setOnTagGroupDragListener(dragListener);
        }
        addView(group, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        group.setPercent(model.getPercentX(), model.getPercentY());
        groups.add(group);
        models.add(model);
    }

    /**
     * A group not added here is ignored; otherwise the view and the model at the same index are
     * dropped together.
     */
    public void removeTagGroup(TagViewGroup group) {
        int index = groups.indexOf(group);
        if (index < 0) {
            return;
        }
        removeView(group);
        groups.remove(index);
        models.remove(index);
    }

    /**
     * Returns the live list, so callers see later drags and removals and their changes affect this
     * view.
     */
    public List<TagGroupModel> getTagGroupModels() {
        return models;
    }

    /**
     * The group already holds its new position as fractions; they are copied to its model.
     */
    public void onDrag(TagViewGroup group, float x, float y) {
        // A group not added here is ignored; x and y are not used.
        int index = groups.indexOf(group);
        if (index >= 0) {
            models.get(index).setPercentX(group.getPercentX());
            models.get(index).setPercentY(group.getPercentY());
        }
    }

    /**
     * The group takes the touch, so in view mode a tap on a tag is passed on as a tap on the image.
     */
    public void onTagClicked(TagViewGroup group, ITagView tag, int index) {
        if (!editMode) {
            performClick();
        }
    }
}
