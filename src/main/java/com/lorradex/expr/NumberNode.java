/*
 * Numeric literal node. The constructor parses the lexeme once into an Integer, Long or Double,
 * and evaluate returns that same Number regardless of the bindings.
 */
package com.lorradex.expr;

import com.lorradex.expression.Token;
import com.lorradex.expression.TokenType;
import com.lorradex.node.ExpressionNode;
import com.lorradex.meta.ClassInfo;

import java.util.Map;

import org.json.JSONObject;

/**
* 字面量节点<br/>
* 如整型、浮点型等数字
*
*/
@ClassInfo(ids = {0, 1, 687, 110})
public class NumberNode implements ExpressionNode
{
    
    public Number value;
    
    public NumberNode(String str)
    {
        // Without '.', the value is an Integer, or a Long past int range, e.g. "3000000000". With
        // '.', it is a Double, e.g. "1.0e39".
        if (str.indexOf('.') < 0)
        {
            
            try
            {
                value = Integer.valueOf(str);
            }
            catch (NumberFormatException e)
            {
                // If the text is not a valid long either, this NumberFormatException propagates
                // out of the constructor.
                value = Long.valueOf(str);
            }
        }
        else
        {
            // For example, "2.5" becomes 2.5 and "3." becomes 3.0.
            value = Double.valueOf(str);
        }
    }
    
    @Override
    public String describe()
    {
        // The text comes from Number.toString, so the lexeme "1.50" describes as "1.5".
        return value.toString();
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        return value;
    }
    
    @Override
    public String toString()
    {
        return describe();
    }
    
    @Override
    public Token getTokenType()
    {
        return TokenType.NUMBER;
    }
    
}
