package app.effects;

import kotlin.contracts.SimpleEffect;

/**
 * 标记接口：一种简单的契约效果。
 */
public interface SimpleEffectMarkerB extends SimpleEffect {

}
