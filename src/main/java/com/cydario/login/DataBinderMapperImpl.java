package com.cydario.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydario.login.databinding.ActivityAccountBindingImpl;
import com.cydario.login.databinding.ActivityChangePwdBindingImpl;
import com.cydario.login.databinding.ActivityForgotPwdBindingImpl;
import com.cydario.login.databinding.ActivityLoginBindingImpl;
import com.cydario.login.databinding.ActivityRegisterBindingImpl;
import com.cydario.login.databinding.ActivitySendCodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the login module's data-binding layouts to their binding classes; other layouts give null,
 * which lets the framework ask the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYACCOUNT = 1;
    private static final int LAYOUT_ACTIVITYCHANGEPWD = 2;
    private static final int LAYOUT_ACTIVITYFORGOTPWD = 3;
    private static final int LAYOUT_ACTIVITYLOGIN = 4;
    private static final int LAYOUT_ACTIVITYREGISTER = 5;
    private static final int LAYOUT_ACTIVITYSENDCODE = 6;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_pwd, LAYOUT_ACTIVITYFORGOTPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_code, LAYOUT_ACTIVITYSENDCODE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each layout accepts only its own root tag, layout/<name>_0.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYACCOUNT: {
                    if ("layout/activity_account_0".equals(tag)) {
                        return new ActivityAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCHANGEPWD: {
                    if ("layout/activity_change_pwd_0".equals(tag)) {
                        return new ActivityChangePwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFORGOTPWD: {
                    if ("layout/activity_forgot_pwd_0".equals(tag)) {
                        return new ActivityForgotPwdBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_pwd is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYREGISTER: {
                    if ("layout/activity_register_0".equals(tag)) {
                        return new ActivityRegisterBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSENDCODE: {
                    if ("layout/activity_send_code_0".equals(tag)) {
                        return new ActivitySendCodeBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_send_code is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has a merge root, so there is never more than one root view.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cydario.baselib.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(gen.login.binding.BR._all, "_all");
            sKeys.put(gen.login.binding.BR.pwdView, "pwdView");
            sKeys.put(gen.login.binding.BR.viewModel, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/activity_account_0", R.layout.activity_account);
            sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
            sKeys.put("layout/activity_forgot_pwd_0", R.layout.activity_forgot_pwd);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_register_0", R.layout.activity_register);
            sKeys.put("layout/activity_send_code_0", R.layout.activity_send_code);
        }
    }
}
