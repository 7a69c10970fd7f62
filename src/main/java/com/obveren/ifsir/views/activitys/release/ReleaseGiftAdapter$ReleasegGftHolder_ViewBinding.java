/*
 * Fills the three fields of a gift-list row holder from its item view and clears them on unbind.
 * The adapter's holder constructor calls ButterKnife.bind, so each row gets its own instance of
 * this binding.
 */
package com.obveren.ifsir.views.activitys.release;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ReleaseGiftAdapter$ReleasegGftHolder_ViewBinding implements Unbinder {
    private ReleaseGiftAdapter.ReleasegGftHolder target;

    /**
     * Searches only the passed row view, so these ids must be present in the item_release_gift
     * layout that the adapter inflates.
     */
    public ReleaseGiftAdapter$ReleasegGftHolder_ViewBinding(ReleaseGiftAdapter.ReleasegGftHolder target, View source) {
        this.target = target;

        target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.btnItem = Utils.findRequiredViewAsType(source, R.id.btn_item, "field 'btnItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReleaseGiftAdapter.ReleasegGftHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGiftNum = null;
        target.tvPrice = null;
        target.btnItem = null;
    }
}
