/*
 * Less-or-equal node, computed as the negation of OrderOps.greaterThan over the two operands.
 */
package com.lorradex.expr;

import com.lorradex.expression.OperatorType;
import com.lorradex.meta.ClassInfo;
import com.lorradex.arith.OrderOps;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 68})
public class LessEqualNode extends BinaryNode
{
    
    public LessEqualNode()
    {
        super(OperatorType.LT_EQ);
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
        // a <= b is computed as !(a > b), with greaterThan's result cast to Boolean before it is
        // negated.
        return !((Boolean) OrderOps.greaterThan(leftValue, (Number) rightValue));
    }
}
