/*
 * Evaluates the addition operator over its two child nodes. When either operand is a String it
 * joins the two as text; otherwise it hands the numbers to AddOps. A per-thread StringBuilder is
 * reused for the joining and emptied after each use.
 */
package com.lorradex.expr;

import com.lorradex.expression.OperatorType;
import com.lorradex.meta.ClassInfo;
import com.lorradex.arith.AddOps;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 117})
public class AddNode extends BinaryNode
{
    
    // Each thread gets its own builder, so concurrent evaluations never share a buffer. evaluate
    // clears it with setLength(0) after reading it, so every call starts from an empty builder.
    public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<StringBuilder>()
    {
        @Override
        public StringBuilder initialValue()
        {
            return newBuilder();
        }
        
        public StringBuilder newBuilder()
        {
            return new StringBuilder();
        }
    };
    
    public AddNode()
    {
        super(OperatorType.PLUS);
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        Object leftValue = left.evaluate(bindings);
        if (null == leftValue)
        {
            return null;
        }
        // The right side is evaluated only when the left side is non-null; a null on either side
        // makes the whole sum null.
        Object rightValue = right.evaluate(bindings);
        if (null == rightValue)
        {
            return null;
        }
        // 存在字符串相加的情况
        if (leftValue instanceof String || rightValue instanceof String)
        {
            //字符串拼接
            StringBuilder sbuilder = builderCache.get();
            // For example "a" + 1 gives "a1", and 2 + "b" gives "2b".
            sbuilder.append(leftValue).append(rightValue);
            String value = sbuilder.toString();
            sbuilder.setLength(0);
            return value;
        }
        else
        {
            // Reached only when neither operand is a String; any operand that is not a Number
            // fails this cast with ClassCastException.
            return AddOps.add((Number)leftValue, (Number)rightValue);
        }
    }
}
