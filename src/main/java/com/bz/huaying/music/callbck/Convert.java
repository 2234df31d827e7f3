/*
 * Wraps one shared Gson instance behind static methods that turn JSON strings, readers or
 * JsonReaders into objects of a given class or Type, and turn objects back into JSON. The nested
 * holder class creates the Gson lazily the first time getGson runs, and every method reuses it.
 * The formatJson pair reparses JSON into a tree and prints it through Chuck's JsonConvertor for
 * display.
 */
package com.bz.huaying.music.callbck;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {
    private static Gson getGson() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> typeOfT) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return getGson().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> typeOfT) throws JsonSyntaxException, JsonIOException {
        return getGson().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return getGson().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return getGson().toJson(src, typeOfSrc);
    }
    /**
     * 格式化json
     */
    public static String formatJson(String json){
        try{
            JsonElement jsonElement = new JsonParser().parse(json);
            return JsonConvertor.getInstance().toJson(jsonElement);
        }catch (Exception e){
            // Any parse or print failure hands back the input unchanged.
            return  json;
        }
    }
    public static String formatJson(Object obj){
        try{
            JsonElement jsonElement = new JsonParser().parse(toJson(obj));
            return JsonConvertor.getInstance().toJson(jsonElement);
        }catch (Exception e){
            // Unlike the String overload, a failure here returns the exception message instead of
            // the input.
            return  e.getMessage();
        }
    }

    /**
     * Java initialises this class only on first access, so the Gson is built once, on demand,
     * without explicit locking.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }
}
