package listeners;

import android.view.View;

import com.cydario.login.ui.viewmodule.SignViewModel;

/**
 * Login screen (ActivityLoginBindingImpl): the area code, which opens the area code list.
 */
public class AreaCodeClickListener implements View.OnClickListener {
    public SignViewModel value;

    @Override
    public void onClick(View view) {
        this.value.onClickSelectAreaCode(view);
    }
}
