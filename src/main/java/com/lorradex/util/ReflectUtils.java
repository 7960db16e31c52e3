/*
 * Looks up methods by name and argument types across a class and its superclasses, caches each
 * hit, and invokes it reflectively; it also converts dp to pixels. findMethod builds a key with
 * buildCacheKey and checks the shared methodCache under its lock. On a miss it tries an exact
 * getDeclaredMethod match, then a loose match through isAssignable, and repeats both at each
 * superclass until one is found. invokeMethod derives argument types with typesOf and passes them
 * to findMethod on the target's runtime class.
 */
package com.lorradex.util;

import android.content.Context;
import android.text.TextUtils;

import com.lorradex.annotation.ClassInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

@ClassInfo(value = {0, 1, 49, 124})
public class ReflectUtils {

    // Shared across threads; findMethod reads and writes it only inside blocks synchronized on the
    // map itself.
    public static Map<String,Method> methodCache=new HashMap<>();

    // The key joins the class name, the method name, the class loader's hash code (empty for a
    // null loader) and each parameter type followed by '#', so same-named classes from different
    // loaders get separate entries.
    private static String buildCacheKey(final Class<?> clazz, final String methodName, final Class<?>... parameterTypes) {
        final StringBuilder sb = new StringBuilder();
        sb.append(clazz.toString());
        sb.append("#");
        sb.append(methodName);
        sb.append("#");
        sb.append(clazz.getClassLoader() != null ? Integer.valueOf(clazz.getClassLoader().hashCode()) : "");
        if (parameterTypes != null && parameterTypes.length > 0) {
            for (Class<?> clz : parameterTypes) {
                sb.append(String.valueOf(clz));
                sb.append("#");
            }
        } else {
            // Null and empty parameter lists both yield this same Void-suffixed key, so they share
            // one cache entry.
            sb.append(Void.class.toString());
        }
        return sb.toString();
    }

    /**
     * 将 dp 转换为 px。
     * 这里的换算关系： Px的值 = dp的值 * （dpi/ 160），160 是基准，即 density的计算过程。
     * @param activity 上下文对象
     * @param dp       要转换的尺寸（单位：dp）
     * @return 转换后的尺寸（单位：px）
     */
    public static int dpToPx(Context activity, float dp){
        // Rounds half up for positive sizes, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0,
        // which truncates to 28 px.
        final float scale= activity.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 查找指定类中声明的方法。(查找指定方法)
     *
     * @param clazz           声明方法的类
     * @param methodName      方法名称
     * @param parameterTypes  方法参数类型数组
     * @return 找到的方法对象，如果未找到则返回 null
     */
    public static Method findMethod(Class<?> clazz, final String methodName, final Class<?>... parameterTypes) {
        final String key = buildCacheKey(clazz, methodName, parameterTypes);
        Method method = null;
        synchronized (methodCache) {
            method = methodCache.get(key);
        }
        if (method != null) {
            // Accessibility is checked again before each cached return, so private methods stay
            // invocable.
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return method;
        }
        while (clazz != null) {
            try {
                // Exact match on the declared parameter types; a miss leaves method null and falls
                // through to the loose scan below.
                method = clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {

            }
            if (method == null) {
                try {
                    Method[] methods = clazz.getDeclaredMethods();
                    for (Method method2 : methods) {
                        if (method2 != null && TextUtils.equals(method2.getName(), methodName)) {
                            boolean equle = true;
                            Class<?>[] mp = method2.getParameterTypes();
                            // A null type list never matches in this scan, and the number of
                            // parameters must agree.
                            if (parameterTypes == null || mp == null || parameterTypes.length != mp.length) {
                                equle = false;
                            } else {
                                for (int i = 0; i < parameterTypes.length; i++) {
                                    // Each argument type must be assignable to the parameter, with
                                    // boxing, e.g. an Integer argument matches an int parameter.
                                    if (!isAssignable(parameterTypes[i], mp[i])) {
                                        equle = false;
                                    }
                                }
                            }
                            // The loop continues after a match, so if several overloads fit, the
                            // last one returned by getDeclaredMethods wins.
                            if (equle) {
                                method = method2;
                            }
                        }
                    }
                } catch (Throwable e) {

                }
            }
            if (method != null) {
                break;
            }
            // Moves up one level; past java.lang.Object clazz becomes null and the search ends
            // with method still null.
            clazz = clazz.getSuperclass();
        }
        if (method != null) {
            // Only successful lookups are cached, so a failed lookup repeats the full hierarchy
            // walk on every call.
            method.setAccessible(true);
            synchronized (methodCache) {
                methodCache.put(key, method);
            }
        }
        return method;
    }


    /**
     *  判断src是否可以交给cls处理
     *  (一个变量是否可以赋值给另一个变量)
     * @param src 目标值所属类型
     * @param cls 形参所属类型
     * @return 可以赋值时返回 {@code true}
     */
    public static boolean isAssignable(Class<?> src, Class<?> cls) {
        if (cls == null) {
            return false;
        }
        if (src == null) {
            // A null argument type, which typesOf produces for a null value, matches any reference
            // parameter but no primitive one.
            return !cls.isPrimitive();
        }
        // Boxing is applied only when exactly one side is primitive; two primitives are compared
        // directly, so an int argument does not match a long parameter.
        if (src.isPrimitive() && !cls.isPrimitive()) {
            src = boxedTypes.get(src);
        } else if (cls.isPrimitive() && !src.isPrimitive()) {
            cls = boxedTypes.get(cls);
        }
        return cls.isAssignableFrom(src);
    }

    /**
     * 基本类型到对应包装类型的映射。
     */
    public static final HashMap<Class<?>, Class<?>> boxedTypes = new HashMap<Class<?>, Class<?>>();
    public static final Class<?>[] EMPTY_CLASSES    = {};
    static {
        boxedTypes.put(boolean.class, Boolean.class);
        boxedTypes.put(byte.class, Byte.class);
        boxedTypes.put(char.class, Character.class);
        boxedTypes.put(short.class, Short.class);
        boxedTypes.put(int.class, Integer.class);
        boxedTypes.put(long.class, Long.class);
        boxedTypes.put(double.class, Double.class);
        boxedTypes.put(float.class, Float.class);
        boxedTypes.put(void.class, Void.class);
    }

    /**
     * 获取一组对象的类型
     *
     * @param args 对象数组
     * @return 对象类型数组
     */
    public static Class<?>[] typesOf(Object... args) {
        if (args == null || args.length == 0) {
            return EMPTY_CLASSES;
        }
        Class<?>[] cs = new Class<?>[args.length];
        for (int i = 0; i < cs.length; i++) {
            Object obj = args[i];
            // Null elements become null types, which isAssignable accepts for any reference
            // parameter.
            cs[i] = obj == null ? null : obj.getClass();
        }
        return cs;
    }

    /**
     * 用指定的参数调用指定方法
     *
     * @param cls 调用方法的目标对象
     * @param methodName 方法名称
     * @param args 参数列表
     * @return 方法的返回值
     * @throws NoSuchMethodException 如果指定的方法不存在
     * @throws IllegalAccessException 如果无法访问指定的方法
     * @throws InvocationTargetException 抛出异常，提供对方法调用异常信息的封装
     */
    public static Object invokeMethod(Object cls, String methodName, Object... args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Calling with no extra arguments passes an empty array, which gives EMPTY_CLASSES and
        // matches a method with no parameters.
        return invokeMethod(cls, methodName, args, typesOf(args));
    }

    public static Object invokeMethod(Object cls,  String methodName, Object[] args, Class<?>[] pattern)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The lookup uses the target's runtime class, so the target must be non-null, and static
        // methods are reached only through an instance.
        Method ms = findMethod(cls.getClass(), methodName, pattern);
        if (ms == null) {
            throw new NoSuchMethodException(methodName);
        }
        return ms.invoke(cls, args);
    }
}
