/*
 * Variable node that resolves a dotted path against the JSONObject bound under "default_key". The
 * path is split into segments, each either a plain key or key[index]. resolvePath walks one
 * segment per recursive call and parses String values back into JSON objects when more segments
 * follow. A JSON null found at the end becomes Java null.
 */
package com.lorradex.expr;

import android.text.TextUtils;

import com.lorradex.expression.Token;
import com.lorradex.expression.TokenType;
import com.lorradex.node.ExpressionNode;
import com.lorradex.meta.ClassInfo;
import com.lorradex.util.Logger2;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 687, 123})
public class VariableNode implements ExpressionNode
{
    public final String path;
    
    public VariableNode(String path)
    {
        this.path = path;
    }
    
    @Override
    public String describe()
    {
        return this.path;
    }
    
    @Override
    public Object evaluate(Map<String, JSONObject> bindings)
    {
        // A null or empty bindings map yields null without looking at the path.
        if (bindings == null || bindings.size() <= 0)
        {
            return null;
        }
        Object value = resolve(this.path, bindings.get("default_key"));
        // org.json marks explicit nulls with the JSONObject.NULL sentinel; turning it into null
        // lets the comparison and arithmetic nodes treat it as a missing value.
        if (value == JSONObject.NULL)
        {
            return null;
        }
        return value;
    }
    
    @Override
    public String toString()
    {
        StringBuilder sbd = new StringBuilder();
        sbd.append("VariableNode [").append("literals=").append(path).append("]");
        return sbd.toString();
    }
    
    @Override
    public Token getTokenType()
    {
        return TokenType.VARIABLE;
    }
    
    public Object resolve(String path, JSONObject root)
    {
        // TextUtils.isEmpty covers both a null path and an empty one.
        if (TextUtils.isEmpty(path))
        {
            return null;
        }
        // The dot is escaped because split takes a regex. For example, "a.b[1].c" gives the
        // segments a, b[1] and c, and the walk starts at level 0.
        return resolvePath(path.split("\\."), 0, root);
    }
    
    /* 解析变量路径 */
    private Object resolvePath(String[] paths, int level, JSONObject root)
    {
        // A missing "default_key" entry arrives here as a null root and gives null.
        if (paths == null || paths.length <= 0 || level >= paths.length || root == null)
        {
            return null;
        }
        String currentNode = paths[level];
        Object obj = null;
        // A segment counts as indexed only when it has both brackets, with "[" before "]".
        if (currentNode.indexOf("[") >= 0 && currentNode.indexOf("]") >= 0
            && currentNode.indexOf("[") <= currentNode.indexOf("]"))
        {
            // 数组节点
            String key = currentNode.substring(0, currentNode.indexOf("["));
            int index;
            try
            {
                // The text between the first "[" and the first "]" must parse as an int; "a[x]"
                // logs the exception and resolves to null.
                index = Integer.parseInt(currentNode.substring(currentNode.indexOf("[") + 1,
                    currentNode.indexOf("]")));
            }
            catch (NumberFormatException e)
            {
                // 存在数组节点，但无法解析数组下标，必然是不规范的
                Logger2.log(e);
                return null;
            }
            Object target = root.opt(key);
            if (target instanceof JSONArray)
            {
                // JSONArray.opt returns null for an out-of-range index, and a key that holds
                // something other than an array also gives null.
                obj = ((JSONArray) target).opt(index);
            }
            else
            {
                obj = null;
            }
        }
        else
        {
            // 普通节点
            obj = root.opt(currentNode);
        }
        if (level == paths.length - 1)
        {
            // The last segment returns whatever was found, including a JSONArray, a String or
            // JSONObject.NULL.
            return obj;
        }
        if (obj instanceof String)
        {
            try
            {
                // Intermediate values stored as JSON text are parsed and walked. For example,
                // {"a":"{\"b\":5}"} with the path a.b resolves to 5.
                return resolvePath(paths, ++level, new JSONObject((String) obj));
            }
            catch (JSONException e)
            {
                // 存在下一级节点，但无法解析成合法的JSON对象，必然是不规范的
                Logger2.log(e);
                // If that text is not a JSON object, the raw string is returned and the remaining
                // segments are ignored.
                return obj;
            }
        }
        else if (obj instanceof JSONObject)
        {
            return resolvePath(paths, ++level, (JSONObject) obj);
        }
        else
        {
            // Numbers, arrays and other values cannot hold further keys, so a longer path through
            // them resolves to null.
            return null;
        }
    }
}
