/*
 * Logical OR over two child nodes, converting each result with Truthiness.isTruthy and always
 * returning a Boolean.
 */
package com.lorradex.expr;

import com.lorradex.expression.OperatorType;
import com.lorradex.meta.ClassInfo;
import com.lorradex.logic.Truthiness;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 30})
public class OrNode extends BinaryNode
{
    
    public OrNode()
    {
        super(OperatorType.DOUBLE_BAR);
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        // Java's || short-circuits, so the right child is not evaluated once the left one is
        // truthy.
        return Truthiness.isTruthy(left.evaluate(bindings)) || Truthiness.isTruthy(right.evaluate(bindings));
    }
    
    @Override
    public String toString()
    {
        return describe();
    }
}
