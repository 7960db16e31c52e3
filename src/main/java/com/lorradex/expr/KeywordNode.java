/*
 * Literal node for the keywords true, false and null. The value is fixed at construction and
 * evaluate returns it unchanged, ignoring the bindings.
 */
package com.lorradex.expr;

import com.lorradex.expression.Token;
import com.lorradex.expression.TokenType;
import com.lorradex.node.ExpressionNode;
import com.lorradex.meta.ClassInfo;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 115})
public class KeywordNode implements ExpressionNode
{
    
    public final Object value;
    
    public KeywordNode(String lexeme)
    {
        // Matching ignores case, so "TRUE", "False" and "nULL" are all accepted.
        if (lexeme.equalsIgnoreCase("true"))
        {
            value = Boolean.TRUE;
        }
        else if (lexeme.equalsIgnoreCase("false"))
        {
            value = Boolean.FALSE;
        }
        else if (lexeme.equalsIgnoreCase("null"))
        {
            value = null;
        }
        else
        {
            // Any other lexeme is rejected; a null lexeme fails earlier with NullPointerException.
            throw new IllegalArgumentException();
        }
    }
    
    @Override
    public String describe()
    {
        if (value != null)
        {
            return value.toString();
        }
        else
        {
            // A null value prints as "NULL", while true prints as "true" through Boolean.toString.
            return "NULL";
        }
        
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        return value;
    }
    
    @Override
    public String toString()
    {
        StringBuilder sbd = new StringBuilder();
        // Gives "KeywordNode [keywordValue=null]" for the null keyword.
        sbd.append("KeywordNode [").append("keywordValue=").append(value).append("]");
        return sbd.toString();
    }
    
    @Override
    public Token getTokenType()
    {
        return TokenType.CONSTANT;
    }
    
}
