/*
 * Logical AND over two child nodes, converting each result with Truthiness.isTruthy and always
 * returning a Boolean.
 */
package com.lorradex.expr;

import com.lorradex.expression.OperatorType;
import com.lorradex.meta.ClassInfo;
import com.lorradex.logic.Truthiness;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 39})
public class AndNode extends BinaryNode
{
    
    public AndNode()
    {
        super(OperatorType.DOUBLE_AMP);
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        // Java's && short-circuits, so the right child is not evaluated when the left one is not
        // truthy.
        return Truthiness.isTruthy(left.evaluate(bindings)) && Truthiness.isTruthy(right.evaluate(bindings));
    }
    
    @Override
    public String toString()
    {
        return describe();
    }
}
