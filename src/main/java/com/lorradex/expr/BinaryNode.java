/*
 * Shared base for two-operand nodes. It holds the operator type given at construction and the left
 * and right children set later through the setters, and it renders the expression from them.
 * Subclasses supply evaluate.
 */
package com.lorradex.expr;

import com.lorradex.expression.OperatorType;
import com.lorradex.expression.Token;
import com.lorradex.expression.TokenType;
import com.lorradex.node.ExpressionNode;
import com.lorradex.meta.ClassInfo;

@ClassInfo(ids = {0, 1, 687, 21})
public abstract class BinaryNode implements ExpressionNode
{
    public ExpressionNode left;
    
    public ExpressionNode right;
    
    public OperatorType operator;
    
    public BinaryNode(OperatorType operator)
    {
        this.operator = operator;
    }
    
    public void setRight(ExpressionNode right)
    {
        this.right = right;
        
    }
    
    public void setLeft(ExpressionNode left)
    {
        this.left = left;
    }
    
    @Override
    public String toString()
    {
        return describe();
    }
    
    @Override
    public String describe()
    {
        // Both children must be set first. The parts are joined with no spaces, so left a, right b
        // and a "+" symbol give "a+b".
        return left.describe() + operator.getSymbol() + right.describe();
    }
    
    @Override
    public Token getTokenType()
    {
        // Every binary node reports this same token type, whatever its operator.
        return TokenType.OPERATOR_RESULT;
    }
    
}
