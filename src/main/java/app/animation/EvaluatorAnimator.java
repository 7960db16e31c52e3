/*
 * Creates a ValueEvaluator the first time object values are set, and installs it as this
 * animator's evaluator on every such call.
 */
package app.animation;

import android.animation.ValueAnimator;

import evaluator.ValueEvaluator;

/**
 * 带动画值计算器的  ValueAnimator
 */
public final class EvaluatorAnimator extends ValueAnimator {
  public boolean flag;
  public ValueEvaluator evaluator;

  @Override public void setObjectValues(Object... values) {
    super.setObjectValues(values);
    if (evaluator == null) {
      evaluator = new ValueEvaluator();
    }
    setEvaluator(evaluator);
  }
}
