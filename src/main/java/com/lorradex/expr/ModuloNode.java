/*
 * Modulo node that evaluates both children and passes two non-null results to ModuloOps.modulo.
 */
package com.lorradex.expr;

import com.lorradex.expression.OperatorType;
import com.lorradex.meta.ClassInfo;
import com.lorradex.arith.ModuloOps;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 45})
public class ModuloNode extends BinaryNode
{
    
    public ModuloNode()
    {
        super(OperatorType.MOD);
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        Object leftValue = left.evaluate(bindings);
        if (leftValue == null)
        {
            return null;
        }
        // The right side is evaluated only when the left is non-null; a null on either side makes
        // the result null.
        Object rightValue = right.evaluate(bindings);
        if (rightValue == null)
        {
            return null;
        }
        
        // Operands that are not Numbers, Strings included, throw ClassCastException at these
        // casts.
        return ModuloOps.modulo((Number) leftValue, (Number) rightValue);
    }
}
