/*
 * Binds and releases the three text slots of a CitySelectAdapterNew row holder for ButterKnife.
 * The constructor looks up tv_content1 to tv_content3 in the row view as required TextViews and
 * assigns them to the holder; unbind clears them.
 */
package com.obveren.ifsir.views.activitys.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class CitySelectAdapterNew$CitySelectHolderNew_ViewBinding implements Unbinder {
    private CitySelectAdapterNew.CitySelectHolderNew target;

    public CitySelectAdapterNew$CitySelectHolderNew_ViewBinding(CitySelectAdapterNew.CitySelectHolderNew target,
                                                                View source) {
        this.target = target;

        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
        target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
        target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    }

    @Override
    public void unbind() {
        CitySelectAdapterNew.CitySelectHolderNew target = this.target;
        // A second unbind throws, because target is nulled after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent1 = null;
        target.tvContent2 = null;
        target.tvContent3 = null;
    }
}
