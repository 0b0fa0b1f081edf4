/*
 * Creates an instance of the i-th type argument of the object's direct generic superclass through
 * reflection.
 */
package com.obvatra.commonlibrary.utils.other;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 功能：泛型工具类
 */
public class TUtil {

    /**
     * 返回 o 的父类第 i 个泛型参数的实例；父类没有泛型参数（原始类型）或无法实例化时返回 null。
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            // Only the direct superclass is read. An index out of range, a type argument that is
            // not a Class, or a class without an accessible no-arg constructor all reach the catch
            // and give null.
            return ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
