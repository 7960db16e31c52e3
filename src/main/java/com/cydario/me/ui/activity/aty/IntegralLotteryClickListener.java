/*
 * Routes a view click to one of two static handlers on IntegralLotteryActivity. The selector is
 * fixed at construction, so one class can serve several views.
 */
package com.cydario.me.ui.activity.aty;

import android.view.View;

public final class IntegralLotteryClickListener implements View.OnClickListener {
  // Chooses which handler of the target receives the click.
  public final int selector;

  public final IntegralLotteryActivity target;

  public IntegralLotteryClickListener(IntegralLotteryActivity target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      case 0:
      IntegralLotteryActivity.onCloseClick(target,view
      );
      break;
      // Every selector other than 0, such as 1 or -1, opens the welfare handler.
      default:
      IntegralLotteryActivity.openWelfare(target,view
      );
      break;
    }
  }
}
