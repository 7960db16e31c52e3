/*
 * Greater-or-equal node, computed as the negation of CompareOps.lessThan over the two operands.
 */
package com.lorradex.expr;

import com.lorradex.expression.OperatorType;
import com.lorradex.meta.ClassInfo;
import com.lorradex.arith.CompareOps;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 29})
public class GreaterEqualNode extends BinaryNode
{
    
    public GreaterEqualNode()
    {
        super(OperatorType.GT_EQ);
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        Object leftValue = left.evaluate(bindings);
        if (leftValue == null)
        {
            return null;
        }
        // The right side is evaluated only when the left is non-null; a null on either side gives
        // null.
        Object rightValue = right.evaluate(bindings);
        if (rightValue == null)
        {
            return null;
        }
        // a >= b is computed as !(a < b). The call's result is cast to Boolean, and the right
        // operand must be a Number.
        boolean tempResult = (Boolean) CompareOps.lessThan(leftValue, (Number) rightValue);
        return !tempResult;
    }
}
