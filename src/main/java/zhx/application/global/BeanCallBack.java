package zhx.application.global;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 把响应体转换成类型参数所指的实体类
 */
public abstract class BeanCallBack<T> extends Callback<T> {

    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        String body = response.body().string();
        Type type = beanType();
        if (type == String.class) {
            return (T) body;
        }
        return GSON.fromJson(body, type);
    }

    private Type beanType() {
        Class<?> cls = getClass();
        while (cls != null && cls.getSuperclass() != BeanCallBack.class) {
            cls = cls.getSuperclass();
        }
        Type superType = cls == null ? null : cls.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return String.class;
    }
}
