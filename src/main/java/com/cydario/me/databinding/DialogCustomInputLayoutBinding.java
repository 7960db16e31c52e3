/*
 * Implements ViewBinding with no view fields, and getRoot always returns null.
 */
package com.cydario.me.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogCustomInputLayoutBinding
  implements ViewBinding
{
  public View getRoot()
  {
    return null;
  }
}
