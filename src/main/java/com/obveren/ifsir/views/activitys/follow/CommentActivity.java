/*
 * Lifecycle hooks are overridden with empty bodies, so the screen sets up no views or variables.
 */
package com.obveren.ifsir.views.activitys.follow;

import com.obveren.myutils.base.custom.CustomBaseActivity;

public class CommentActivity  extends CustomBaseActivity {


    @Override
    public void initViews() {

    }

    @Override
    public void initVariables() {

    }
}
