// stand-in for the app's own server: its data, in memory, seeded from seed.json beside this class.
// Every top-level array of the seed is a table (a list of rows, each a map of column to value);
// the top-level objects ("settings", "articles") are read with object(name).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    private final Map<String, Object> root;

    Store() {
        root = seed();
    }

    private static Map<String, Object> seed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            return toMap(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    // ---- access for tests ----

    /** Back to the seed, so that each test starts from the same data. */
    public synchronized void reset() {
        root.clear();
        root.putAll(seed());
    }

    /** The rows of a table (users, singers, albums, songs, songlists, radios, videos, comments, cares, ...). */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) root.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The user with that phone, or null. */
    public synchronized Map<String, Object> userByPhone(String phone) {
        return first("users", "phone", phone);
    }

    /** The playlist (table songlists) with that id, or null. */
    public synchronized Map<String, Object> playlist(Object id) {
        return first("songlists", "id", id);
    }

    // ---- helpers of the server ----

    @SuppressWarnings("unchecked")
    Map<String, Object> object(String name) {
        return (Map<String, Object>) root.get(name);
    }

    Map<String, Object> first(String table, Object... keysAndValues) {
        List<Map<String, Object>> rows = where(table, keysAndValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows whose columns equal the given values (compared as text). */
    List<Map<String, Object>> where(String table, Object... keysAndValues) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            boolean match = true;
            for (int i = 0; i < keysAndValues.length; i += 2) {
                match &= str(row.get((String) keysAndValues[i])).equals(str(keysAndValues[i + 1]));
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    int count(String table, Object... keysAndValues) {
        return where(table, keysAndValues).size();
    }

    /** Adds a row with the next free id and returns it. */
    Map<String, Object> insert(String table, Object... keysAndValues) {
        long id = 0;
        for (Map<String, Object> row : table(table)) {
            id = Math.max(id, num(row.get("id")));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id + 1);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        table(table).add(row);
        return row;
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static long num(Object o) {
        try {
            return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<String> strings(Iterable<?> values) {
        List<String> list = new ArrayList<>();
        for (Object v : values) {
            list.add(str(v));
        }
        return list;
    }

    /** A JSON object as plain Java values: maps, lists, strings, booleans, Long for whole numbers. */
    static Map<String, Object> toMap(JsonObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            map.put(e.getKey(), toJava(e.getValue()));
        }
        return map;
    }

    private static Object toJava(JsonElement e) {
        if (e.isJsonObject()) {
            return toMap(e.getAsJsonObject());
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) e) {
                list.add(toJava(item));
            }
            return list;
        }
        if (e.isJsonNull()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) ? (Object) p.getAsLong() : (Object) d;
        }
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }
}
