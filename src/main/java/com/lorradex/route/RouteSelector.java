/*
 * A single method picks an int from a key, a priority and a deque of expression nodes.
 */
package com.lorradex.route;

import com.lorradex.node.ExpressionNode;

import java.util.Deque;

public interface RouteSelector {
    int select(String key, int priority, Deque<ExpressionNode> features);
}
