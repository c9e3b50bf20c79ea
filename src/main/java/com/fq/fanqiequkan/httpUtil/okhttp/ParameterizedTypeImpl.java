/*
 * Builds a ParameterizedType by hand from a raw class plus type arguments, so Gson can be given a
 * generic type known only at run time.
 */
package com.fq.fanqiequkan.httpUtil.okhttp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @describe 手动拼出的泛型类型，如 BaseBean&lt;User&gt;，交给 Gson 解析
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        this.args = args;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // The caller's array is returned as given, not copied.
        return args;
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        // Null suits top-level raw classes such as BaseBean; a nested class would report no owner.
        return null;
    }
}
