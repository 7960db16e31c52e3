/*
 * Inequality node, the exact mirror of EqualNode: it returns the negation of every case there.
 */
package com.lorradex.expr;

import com.lorradex.expression.OperatorType;
import com.lorradex.meta.ClassInfo;
import com.lorradex.arith.EqualityOps;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 144})
public class NotEqualNode extends BinaryNode
{
    
    public NotEqualNode()
    {
        super(OperatorType.NOT_EQ);
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        Object leftValue = left.evaluate(bindings);
        // Both sides are always evaluated, because null is a valid operand for comparison.
        Object rightValue = right.evaluate(bindings);
        // null != null is false; null against any non-null value is true.
        if (leftValue == null && rightValue == null)
        {
            return Boolean.FALSE;
        }
        else if (leftValue == null && rightValue != null)
        {
            return Boolean.TRUE;
        }
        else if (leftValue != null && rightValue == null)
        {
            return Boolean.TRUE;
        }
        else
        {
            if (leftValue instanceof Number && rightValue instanceof Number)
            {
                // Two Numbers are compared through EqualityOps.numericEquals rather than equals,
                // because Integer.equals(Long) is false even when the values are the same.
                return !(EqualityOps.numericEquals((Number) leftValue, (Number) rightValue));
            }
            else
            {
                // Mixed types fall through to equals, so the String "1" against the Integer 1
                // gives true.
                return !leftValue.equals(rightValue);
            }
        }
    }
}
