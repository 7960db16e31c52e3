/*
 * Division node that evaluates both children and passes two non-null results to DivideOps.divide.
 */
package com.lorradex.expr;

import com.lorradex.expression.OperatorType;
import com.lorradex.meta.ClassInfo;
import com.lorradex.arith.DivideOps;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 35})
public class DivideNode extends BinaryNode
{
    
    public DivideNode()
    {
        super(OperatorType.DIVISION);
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        Object leftValue = left.evaluate(bindings);
        if (null == leftValue)
        {
            return null;
        }
        // The right side is skipped when the left is null; a null on either side gives null.
        Object rightValue = right.evaluate(bindings);
        if (null == rightValue)
        {
            return null;
        }
        // Operands that are not Numbers, Strings included, throw ClassCastException at these
        // casts.
        return DivideOps.divide((Number) leftValue, (Number) rightValue);
    }
}
