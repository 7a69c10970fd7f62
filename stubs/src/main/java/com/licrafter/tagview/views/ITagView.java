// Stand-in for TagView (com.licrafter.tagview.views.ITagView): marks a View that TagViewGroup shows as one tag.
package com.licrafter.tagview.views;

public interface ITagView {
}
