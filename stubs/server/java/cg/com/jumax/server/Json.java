package cg.com.jumax.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/** JSON helpers. Numbers sent as strings ("110000", "12.0") are read as numbers and back. */
final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** An ordered JSON object from key, value, key, value... (null values are left out on output). */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** A primitive as text: 12, 12.0 and "12" all give "12"; null or non-primitive gives null. */
    static String str(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            BigDecimal d = p.getAsBigDecimal();
            return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
        }
        return p.getAsString();
    }

    /** A whole number from a JSON number or numeric string, else null. */
    static Long lng(JsonElement e) {
        String s = str(e);
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(s.trim()).longValueExact();
        } catch (ArithmeticException | NumberFormatException ex) {
            return null;
        }
    }

    static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
