/*
 * Function-call node. It evaluates each argument node in order, looks the function up in
 * FunctionRegistry by name, and invokes it with the argument values and the "default_key" binding.
 * Each evaluate also records the name and values in a fresh FunctionInvocation kept in the invoker
 * field.
 */
package com.lorradex.expr;

import com.lorradex.expression.MethodKind;
import com.lorradex.expression.Token;
import com.lorradex.node.ExpressionNode;
import com.lorradex.invoke.FunctionInvocation;
import com.lorradex.meta.ClassInfo;
import com.lorradex.function.FunctionRegistry;

import java.util.Map;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 119})
public class FunctionNode implements ExpressionNode
{
    public String name;
    
    public boolean strict;
    
    public ExpressionNode[] arguments;
    
    // Replaced on every evaluate call, so it holds only the most recent call's name and values.
    public FunctionInvocation invoker;
    
    public FunctionNode(String name)
    {
        this.name = name;
    }
    
    @Override
    public String describe()
    {
        StringBuilder litSbu = new StringBuilder();
        litSbu.append(name);
        litSbu.append("(");
        // Each argument is followed by a comma, so f with arguments a and b describes as
        // "f(a,b,)", and f with no arguments describes as "f()".
        if (null != arguments && arguments.length > 0)
        {
            for (int i = 0; i < arguments.length; i++)
            {
                litSbu.append(arguments[i].describe());
                litSbu.append(",");
            }
        }
        litSbu.append(")");
        return litSbu.toString();
    }
    
    public void setArguments(ExpressionNode[] arguments)
    {
        this.arguments = arguments;
    }
    
    public boolean getStrict()
    {
        return this.strict;
    }
    
    public void setStrict(boolean strict)
    {
        this.strict = strict;
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        invoker = new FunctionInvocation();
        invoker.setName(name);
        // arguments must be set before evaluate; the values array has the same length and keeps
        // the same positions.
        Object[] argumentValues = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++)
        {
            // A null argument node leaves its slot in the values array null.
            if (null == arguments[i])
            {
                continue;
            }
            argumentValues[i] = arguments[i].evaluate(bindings);
        }
        invoker.setArguments(argumentValues);
        // The same bindings map supplies both the argument values and the root object passed to
        // the function.
        return FunctionRegistry.get(name).invoke(bindings.get("default_key"), argumentValues);
    }
    
    @Override
    public Token getTokenType()
    {
        // Reports the method token kind rather than a TokenType constant.
        return MethodKind.METHOD;
    }
}
