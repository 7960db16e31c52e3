/*
 * Less-than node that passes the left value and the numeric right value to CompareOps.lessThan,
 * the same call GreaterEqualNode negates.
 */
package com.lorradex.expr;

import com.lorradex.expression.OperatorType;
import com.lorradex.meta.ClassInfo;
import com.lorradex.arith.CompareOps;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 60})
public class LessThanNode extends BinaryNode
{
    
    public LessThanNode()
    {
        super(OperatorType.LT);
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        Object leftValue = left.evaluate(bindings);
        if (leftValue == null)
        {
            return null;
        }
        // The right side is skipped when the left is null; a null on either side makes the result
        // null.
        Object rightValue = right.evaluate(bindings);
        if (rightValue == null)
        {
            return null;
        }
        // Only the right operand is cast to Number; the left is passed through as an Object.
        return CompareOps.lessThan(leftValue, (Number) rightValue);
    }
}
