// Stand-in for TagView (com.licrafter.tagview): supplies the tags of one TagViewGroup.
package com.licrafter.tagview;

import com.licrafter.tagview.views.ITagView;

public abstract class TagAdapter {
    TagViewGroup group;

    public abstract int getCount();

    /** The tag at this position; it must be a View. */
    public abstract ITagView getItem(int position);

    /** Rebuilds the group's tags from getCount/getItem. */
    public void notifyDataSetChanged() {
        if (group != null) group.rebuild();
    }
}
