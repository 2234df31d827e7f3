/*
 * Turns an OkHttp response body into T for OkGo. convertResponse reads the body as a string and
 * closes the response, settles the target type from the constructor or the subclass's type
 * argument, then routes to one of three parsers: parseParameterizedType for generic types,
 * parseClass for plain classes and parseType for other Type forms. For the ResponseBean envelope,
 * only code 0 yields a result; -1 yields null and any other code raises MyException.
 */
package com.bz.huaying.music.callbck;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.convert.StringConvert;

import java.io.StringReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }


    @Override
    public T convertResponse(Response response) throws Throwable {
        String responseStr = new StringConvert().convertResponse(response);
        // The body string has already been read, so the response can be closed here; afterwards
        // only its request URL is used.
        response.close();
        SimpleResponse simpleResponse = null;
        try {
            simpleResponse = new Gson().fromJson(responseStr, SimpleResponse.class);
        } catch (JsonParseException e) {
            // An array, plain text or another object shape is no SimpleResponse, yet T (String,
            // JSONArray, ...) may still hold it; the parsers below decide.
        }

        if (type == null) {
            if (clazz == null) {
                // Without constructor arguments, T comes from a subclass such as new
                // JsonConvert<Foo>() {}; a raw instance makes the cast throw.
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            }else {
                return parseClass(responseStr,clazz);
            }
        }

        if (type instanceof ParameterizedType) {
            // 有泛型类型，要解析的类就是 T
            return parseParameterizedType(responseStr, response.request().url().url().toString(), (ParameterizedType) type);
        }else {//没泛型 啥也没有 那就是普通的class
            if(type instanceof Class){
                return parseClass(responseStr, (Class<?>) type);
            }else{
                // Other Type forms, such as generic arrays, go straight to Gson.
                return parseType(responseStr,type);
            }
        }
    }

    private T parseClass(String rawData, Class<?> clazz) throws Exception {
        if (clazz == null) return null;
        T data;
        JsonReader jsonReader = new JsonReader(new StringReader(rawData));
        // String, JSONObject and JSONArray bypass Gson; the org.json constructors throw on
        // malformed text.
        if (clazz == String.class) {
            data = (T) rawData;
        } else if (clazz == JSONObject.class) {
            data = (T) new JSONObject(rawData);
        } else if (clazz == JSONArray.class) {
            data = (T) new JSONArray(rawData);
        } else {
            data = Convert.fromJson(jsonReader, clazz);
        }
        return data;
    }
    private T parseType(String rawData,Type type)throws  Exception{
        if (type == null) return null;
        return  Convert.fromJson(new JsonReader(new StringReader(rawData)), type);
    }


    /**
     * 解析泛型。表示这个类还有内部类或者继承
     */
    private T parseParameterizedType(String rawData, String url, ParameterizedType parameterizedType) throws Exception {
        if (parameterizedType == null) return null;
        JsonReader jsonReader = new JsonReader(new StringReader(rawData));
        Type rawType = parameterizedType.getRawType();
        Type typeArgument = parameterizedType.getActualTypeArguments()[0];
        // Only the first type argument is read; any generic other than ResponseBean, e.g.
        // List<Foo>, is handed to Gson whole.
        if (rawType != ResponseBean.class) { //基类的直接转化
            return Convert.fromJson(jsonReader, parameterizedType);
        }

        // ResponseBean<Void> carries only code and msg, so it is parsed as SimpleResponse and
        // copied over with data left null.
        if (typeArgument == Void.class) { //泛型为Void，表示只有code，msg，没有data
            SimpleResponse response = Convert.fromJson(jsonReader, SimpleResponse.class);
                return (T) response.toResponseBean();
        }

        // ResponseBean<T>类型,这个rawType就是这个泛型类去掉泛型的类型
        ResponseBean responseBean =   Convert.fromJson(jsonReader, parameterizedType);
        int code = responseBean.code;
        String msg = responseBean.msg;

        if (responseBean.code == 0) {
            return (T) responseBean;
        } else if(responseBean.code == -1){
            return  null;
        } else {
            // Builds the error payload, e.g. code 401 with msg expired gives
            // {"code":401,"msg":"expired"}; quote escapes any quotes inside msg.
            String jsonStr = "{\"code\":" + code + ",\"msg\":" + JSONObject.quote(msg) + "}";
            throw new MyException(jsonStr);
        }

    }
}
