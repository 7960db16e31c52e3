package com.lorradex.node;

import com.lorradex.expression.Token;

import java.util.Map;

import org.json.JSONObject;

/**
 * One node of a parsed template expression: its source text, its token kind, and its value
 * against the data bound by name.
 */
public interface ExpressionNode {
    String describe();

    Object evaluate(Map<String, JSONObject> bindings);

    Token getTokenType();
}
