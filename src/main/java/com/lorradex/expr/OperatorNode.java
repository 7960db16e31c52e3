/*
 * Node that carries only an operator type and its symbol. It has no value and cannot be evaluated;
 * its token is the operator type itself.
 */
package com.lorradex.expr;

import com.lorradex.expression.OperatorType;
import com.lorradex.expression.Token;
import com.lorradex.node.ExpressionNode;
import com.lorradex.meta.ClassInfo;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 108})
public class OperatorNode implements ExpressionNode
{
    public final OperatorType operator;
    
    public OperatorNode(OperatorType operator)
    {
        this.operator = operator;
    }
    
    @Override
    public String describe()
    {
        return this.operator.getSymbol();
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        // The node has no value of its own, so evaluate always throws
        // UnsupportedOperationException.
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
        // The operator type itself is returned as the token, since OperatorType is a Token.
        return operator;
    }
    
}
