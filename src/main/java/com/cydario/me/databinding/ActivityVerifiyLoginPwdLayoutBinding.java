/*
 * Holds direct references to the views of the activity_verifiy_login_pwd_layout layout: a
 * LinearLayout root, the etPwd input field and the btnNext button. inflate builds the tree from
 * the layout resource and passes it to bind. bind finds each required child by id and throws a
 * NullPointerException naming the resource if one is missing. The constructor only stores the
 * views.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_verifiy_login_pwd_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityVerifiyLoginPwdLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etPwd;
    public final Button btnNext;

    public static ActivityVerifiyLoginPwdLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then calls addView itself. This needs a non-null parent when
     * attachToParent is true.
     */
    public static ActivityVerifiyLoginPwdLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_verifiy_login_pwd_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up etPwd first, then btnNext, so a layout missing both reports etPwd. The root must be
     * a LinearLayout, or the final cast throws.
     */
    public static ActivityVerifiyLoginPwdLayoutBinding bind(View rootView) {
        int id;
        id = R.id.etPwd;
        EditText etPwd = ViewBindings.findChildViewById(rootView, id);
        if (etPwd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btnNext;
        Button btnNext = ViewBindings.findChildViewById(rootView, id);
        if (btnNext == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityVerifiyLoginPwdLayoutBinding((LinearLayout) rootView, etPwd, btnNext);
    }

    public ActivityVerifiyLoginPwdLayoutBinding(LinearLayout rootView, EditText etPwd, Button btnNext) {
        this.rootView = rootView;
        this.etPwd = etPwd;
        this.btnNext = btnNext;
    }

    /**
     * Returns the LinearLayout root for use as the content view.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
