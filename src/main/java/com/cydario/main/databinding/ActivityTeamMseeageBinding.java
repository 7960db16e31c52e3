/*
 * Abstract data binding base that only forwards the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTeamMseeageBinding extends ViewDataBinding {

  public ActivityTeamMseeageBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
  }
}
