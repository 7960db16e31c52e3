/*
 * Node that carries only a Delimiter. describe gives the delimiter's symbol and getTokenType
 * returns the delimiter itself; the node has no value and cannot be evaluated.
 */
package com.lorradex.expr;

import com.lorradex.expression.Delimiter;
import com.lorradex.expression.Token;
import com.lorradex.node.ExpressionNode;
import com.lorradex.meta.ClassInfo;

import java.util.Map;

import org.json.JSONObject;

/**
* 分隔符节点
*/
@ClassInfo(ids = {0, 1, 687, 205})
public class TypeNode implements ExpressionNode
{
    public Delimiter type;
    
    public TypeNode(Delimiter type)
    {
        this.type = type;
    }
    
    @Override
    public String describe()
    {
        return type.getSymbol();
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        // The node has no value, so evaluate always throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
    
    @Override
    public String toString()
    {
        return describe();
    }
    
    @Override
    public Token getTokenType()
    {
        // The Delimiter itself is returned as the token, which requires Delimiter to be a Token.
        return type;
    }
    
}
