/*
 * Ternary node that evaluates the condition, then evaluates and returns only the branch it
 * selects. The three children are set through the setters before evaluate or describe is called.
 */
package com.lorradex.expr;

import com.lorradex.expression.Token;
import com.lorradex.expression.TokenType;
import com.lorradex.node.ConditionalExpression;
import com.lorradex.node.ExpressionNode;
import com.lorradex.meta.ClassInfo;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 194})
public class ConditionalNode implements ConditionalExpression
{
    public ExpressionNode condition;
    
    public ExpressionNode trueBranch;
    
    public ExpressionNode falseBranch;
    
    public ConditionalNode()
    {
        
    }
    
    @Override
    public void setCondition(ExpressionNode condition)
    {
        this.condition = condition;
    }
    
    @Override
    public void setTrueBranch(ExpressionNode trueBranch)
    {
        this.trueBranch = trueBranch;
    }
    
    @Override
    public void setFalseBranch(ExpressionNode falseNode)
    {
        this.falseBranch = falseNode;
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        // The condition must yield a Boolean or null; any other type throws ClassCastException
        // here.
        Boolean result = (Boolean) condition.evaluate(bindings);
        if (null == result)
        {
            // A null condition makes the whole expression null, and neither branch is evaluated.
            return null;
        }
        else if (result)
        {
            return trueBranch.evaluate(bindings);
        }
        else
        {
            return falseBranch.evaluate(bindings);
        }
    }
    
    @Override
    public String toString()
    {
        return describe();
    }
    
    @Override
    public String describe()
    {
        // For example, condition x with branches 1 and 2 describes as "x?1:2".
        return condition.describe() + "?" + trueBranch.describe() + ":" + falseBranch.describe();
    }
    
    @Override
    public Token getTokenType()
    {
        return TokenType.OPERATOR_RESULT;
    }
}
