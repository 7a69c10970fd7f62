/*
 * Single-field editor reused for five profile attributes, chosen by the edit_type extra: nickname,
 * signature, birthday, school or speciality each get their own title, hint and empty-input toast.
 * On submit the text is copied into the cached UserBean and into EditUsesParams, and EditUserUtils
 * sends the edit. On success the cache is saved, a UserEvent is posted, and the activity finishes.
 * Nickname edits also update the JPush IM profile and finish only when that call succeeds too.
 */
package com.obveren.ifsir.views.activitys.me;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.api.BasicCallback;

import com.obveren.ifsir.R;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.UserEvent;
import com.obveren.ifsir.domain.params.EditUsesParams;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.utils.EditUserUtils;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;

/**
 * 修改昵称,
 */

public class UpDataNameActivity extends CustomBaseActivity {
    /**
     * Values for the EDIT_TYPE extra; each selects one attribute in every if-chain below.
     */
    public static final int EDIT_NAME = 1;
    public static final int EDIT_SIGN = 2;
    public static final int EDIT_SHENGRI = 3;
    public static final int EDIT_XUEXIAO = 4;
    public static final int EDIT_ZHUANYE = 5;
    public static final String EDIT_TYPE = "edit_type";
    /**
     * Extra key for the current value, shown as the starting text.
     */
    public static final String EDIT_CONTENT = "text";
    @BindView(R.id.ed_username)
    EditText ed_username;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Defaults to 0 when the extra is missing. No branch matches 0, so the title and hint stay as
     * the layout sets them and an empty submit returns without a toast.
     */
    private int edit_type;
    private String text;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_updata_name;
    }


    @Override
    public void initVariables() {
        Intent intent = getIntent();
        text = intent.getStringExtra(EDIT_CONTENT);
        edit_type = intent.getIntExtra(EDIT_TYPE, 0);

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        if (edit_type == EDIT_NAME) {
            toolbarTitle.setText("修改昵称");
            ed_username.setHint("请输入昵称");
            // Only nicknames are capped, at 10 characters; the other attributes accept any length.
            ed_username.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (edit_type == EDIT_SIGN) {
            toolbarTitle.setText("修改签名");
            ed_username.setHint("请输入签名");
        } else if (edit_type == EDIT_SHENGRI) {
            toolbarTitle.setText("修改生日");
            ed_username.setHint("请输入生日");
        } else if (edit_type == EDIT_XUEXIAO) {
            toolbarTitle.setText("修改学校");
            ed_username.setHint("请输入学校");
        } else if (edit_type == EDIT_ZHUANYE) {
            toolbarTitle.setText("修改专业");
            ed_username.setHint("请输入专业");
        }
        // A missing current value shows an empty field instead of passing null to setText.
        ed_username.setText(text == null ? "" : text);
    }


    @OnClick({R.id.back, R.id.btn_clear, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_clear:
                ed_username.setText("");
                break;
            case R.id.btn_submit:
                // Blank input stops here, before any loading dialog or request. Whitespace-only
                // text counts as non-empty and is sent.
                if (TextUtils.isEmpty(ed_username.getText().toString())) {
                    if (edit_type == EDIT_NAME) {
                        showToast("请输入昵称");
                    } else if (edit_type == EDIT_SIGN) {
                        showToast("请输入签名");
                    } else if (edit_type == EDIT_SHENGRI) {
                        showToast("请输入生日");
                    } else if (edit_type == EDIT_XUEXIAO) {
                        showToast("请输入学校");
                    } else if (edit_type == EDIT_ZHUANYE) {
                        showToast("请输入专业");
                    }
                    return;
                }
                DialogManager.showLoading(this, "保存中");
                // The cached user is changed before the request goes out, but the cache is written
                // back with setCaChe only inside onSuccess.
                final CaCheBean caChe = CaCheUtils.getCaChe(this);
                final UserBean userBean = caChe.getUserBean();
                EditUsesParams params = new EditUsesParams();
                params.set_t(getToken());
                // Only one setter besides set_t is called on the params, for the edited field.
                // With edit_type 0, only the token is set.
                if (edit_type == EDIT_NAME) {
                    userBean.setNikename(ed_username.getText().toString());
                    params.setNikename(ed_username.getText().toString());
                } else if (edit_type == EDIT_SIGN) {
                    userBean.setSignature(ed_username.getText().toString());
                    params.setSignature(ed_username.getText().toString());
                } else if (edit_type == EDIT_SHENGRI) {
                    userBean.setBirthday(ed_username.getText().toString());
                    params.setBirthday(ed_username.getText().toString());
                } else if (edit_type == EDIT_XUEXIAO) {
                    userBean.setSchool(ed_username.getText().toString());
                    params.setSchool(ed_username.getText().toString());
                } else if (edit_type == EDIT_ZHUANYE) {
                    userBean.setSpeciality(ed_username.getText().toString());
                    params.setSpeciality(ed_username.getText().toString());
                }
                EditUserUtils.editUser(params, new EditUserUtils.OnEditUserListener() {
                    @Override
                    public void onSuccess() {
                        caChe.setUserBean(userBean);
                        // A nickname must also reach the JPush IM profile. Only result code 0
                        // saves the cache, posts the event and finishes, so any other code leaves
                        // the screen open with no message.
                        if (edit_type == EDIT_NAME) {
                            JpushManager.upDataInfoName(userBean.getNikename(), new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    if (i == 0) {
                                        CaCheUtils.setCaChe(UpDataNameActivity.this,caChe);
                                        EventBus.getDefault().post(new UserEvent());
                                        finish();
                                    }
                                }
                            });
                        } else {
                            CaCheUtils.setCaChe(UpDataNameActivity.this,caChe);
                            EventBus.getDefault().post(new UserEvent());
                            finish();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                    }
                });
                break;
        }
    }

    /**
     * Returns silently for a null activity. The editor starts without a request code, so callers
     * learn of the change only through the UserEvent post.
     */
    public static void start(Activity activity, String name, int edit_type) {
        if (activity == null)
            return;
        Intent intent = new Intent(activity, UpDataNameActivity.class);
        intent.putExtra(EDIT_TYPE, edit_type);
        intent.putExtra(EDIT_CONTENT, name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
