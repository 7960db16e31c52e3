/*
 * Subtraction node that evaluates both children and passes two non-null results to
 * SubtractOps.subtract.
 */
package com.lorradex.expr;

import com.lorradex.expression.OperatorType;
import com.lorradex.meta.ClassInfo;
import com.lorradex.arith.SubtractOps;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 131})
public class SubtractNode extends BinaryNode
{
    
    public SubtractNode()
    {
        super(OperatorType.MINUS);
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        Object leftValue = left.evaluate(bindings);
        if (null == leftValue)
        {
            return null;
        }
        // The right side is evaluated only when the left is non-null; a null on either side makes
        // the result null.
        Object rightValue = right.evaluate(bindings);
        if (null == rightValue)
        {
            return null;
        }
        // There is no String branch as in AddNode, so a String operand throws ClassCastException
        // here.
        return SubtractOps.subtract((Number) leftValue, (Number) rightValue);
    }
}
