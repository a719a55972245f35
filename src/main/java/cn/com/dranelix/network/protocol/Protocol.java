/*
 * Base for one network request: a subclass builds a Retrofit Call whose body is an HttpResponse
 * wrapping T, and T is read back at runtime from the subclass's declaration.
 */
package cn.com.dranelix.network.protocol;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import cn.com.dranelix.network.respon.HttpResponse;
import retrofit2.Call;

/**
 * @desc: 协议基类
 */

public abstract class Protocol<T> {
    public ProtocolConfig mConfig = new ProtocolConfig();

    /**
     * 协议配置，请求前调用
     */
    public void config() {
    }

    public abstract Call<HttpResponse<T>> getFromNet();

    public Call<T> getFromNetWithoutWrap() {
        throw new UnsupportedOperationException(getClass().getName() + " has no unwrapped request");
    }

    /**
     * 数据类型 T
     */
    public Type getParameterizedType() {
        // Walks up from the runtime class and returns the first concrete first type argument of a
        // generic superclass; e.g. class A extends Protocol<User> gives User, and Object results
        // when none is concrete.
        for (Class<?> cls = getClass(); cls != null; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
        }
        return Object.class;
    }
}
