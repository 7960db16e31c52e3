/*
 * Maps a click to one of five static handlers on NewLotteryActivity through the selector given at
 * construction. Selector 0 goes back, 1 opens welfare, and 2 and 3 pick the first two radio
 * options.
 */
package com.cydario.me.ui.activity.aty;

import android.view.View;

public final class NewLotteryClickListener implements View.OnClickListener {
  // Chooses which handler of the target receives the click.
  public final int selector;

  public final NewLotteryActivity target;

  public NewLotteryClickListener(NewLotteryActivity target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      case 0:
      NewLotteryActivity.onBackClick(target,view
      );
      break;
      case 1:
      NewLotteryActivity.onWelfareClick(target,view
      );
      break;
      case 2:
      NewLotteryActivity.onRadio1Click(target,view
      );
      break;
      case 3:
      NewLotteryActivity.onRadio2Click(target,view
      );
      break;
      // Selector 4, and any value outside 0 to 3, selects the third radio option.
      default:
      NewLotteryActivity.onRadio3Click(target,view
      );
      break;
    }
  }
}
