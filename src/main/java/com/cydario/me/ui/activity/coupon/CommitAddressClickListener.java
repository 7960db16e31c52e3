/*
 * Dispatches a click on CommitAddressActivity by selector. Selector 0 submits, and any other value
 * opens the address picker, so the selector set at construction decides which view's action runs.
 */
package com.cydario.me.ui.activity.coupon;

import android.view.View;

public final class CommitAddressClickListener implements View.OnClickListener {
  // Chooses which handler of the target receives the click.
  public final int selector;

  public final CommitAddressActivity target;

  public CommitAddressClickListener(CommitAddressActivity target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      case 0:
      CommitAddressActivity.onSubmitClick(target,view
      );
      break;
      default:
      CommitAddressActivity.openSelectAddress(target,view
      );
      break;
    }
  }
}
