/*
 * Multiplication node that evaluates both children and passes two non-null results to
 * MultiplyOps.multiply.
 */
package com.lorradex.expr;

import com.lorradex.expression.OperatorType;
import com.lorradex.meta.ClassInfo;
import com.lorradex.arith.MultiplyOps;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 484})
public class MultiplyNode extends BinaryNode
{
    
    public MultiplyNode()
    {
        super(OperatorType.MULTI);
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        Object leftValue = left.evaluate(bindings);
        if (null == leftValue)
        {
            return null;
        }
        // The right side is skipped when the left is null; a null on either side makes the product
        // null.
        Object rightValue = right.evaluate(bindings);
        if (null == rightValue)
        {
            return null;
        }
        // Unlike AddNode, there is no String branch, so a String operand throws ClassCastException
        // here.
        return MultiplyOps.multiply((Number) leftValue, (Number) rightValue);
    }
}
