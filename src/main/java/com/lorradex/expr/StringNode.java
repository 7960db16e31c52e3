/*
 * String literal node holding text fixed at construction; evaluate returns that same String and
 * ignores the bindings.
 */
package com.lorradex.expr;

import com.lorradex.expression.Token;
import com.lorradex.expression.TokenType;
import com.lorradex.node.ExpressionNode;
import com.lorradex.meta.ClassInfo;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 200})
public class StringNode implements ExpressionNode
{
    public final String value;
    
    public StringNode(String literals)
    {
        this.value = literals;
    }
    
    @Override
    public String describe()
    {
        StringBuilder sbd = new StringBuilder();
        // The text is wrapped in single quotes without escaping, so abc describes as 'abc'.
        sbd.append("'").append(this.value).append("'");
        return sbd.toString();
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        // Because the result is a String, an AddNode with this node as an operand joins text
        // rather than adding numbers.
        return this.value;
    }
    
    @Override
    public String toString()
    {
        return describe();
    }
    
    @Override
    public Token getTokenType()
    {
        return TokenType.STRING;
    }
    
}
