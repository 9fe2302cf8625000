package cn.priridex.vcpro.common.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cn.priridex.vcpro.model.CommonResponse;

/**
 * Parses a reply into CommonResponse&lt;T&gt;. Used as an anonymous subclass,
 * new GsonResponseParser&lt;User&gt;() {}.parse(json), so that T can be read from the subclass.
 */
public abstract class GsonResponseParser<T> {

    public CommonResponse<T> parse(String json) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(json, TypeToken.getParameterized(CommonResponse.class, type).getType());
    }
}
