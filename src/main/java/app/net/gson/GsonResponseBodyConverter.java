/*
 * Turns a response body into T after unwrapping its data field. The body is read whole as text,
 * and an optional tag prefix is stripped. The root object's data string is decrypted with RsaUtil
 * unless the prefix was present, then parsed as an array or object and put back in place. An empty
 * data field becomes an empty object, or an empty array when a List is expected. The rebuilt root
 * is read by the Gson adapter, and any failure after the body is read surfaces as an IOException.
 */
package app.net.gson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import app.util.LogUtil;
import app.util.RsaUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GsonResponseBodyConverter<T> implements Converter {
    public final Gson gson;
    public final TypeAdapter<T> adapter;
    public Type type;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public Object convert(Object body) throws IOException {
        ResponseBody value = (ResponseBody) body;
        InputStream inputStream = value.byteStream();
        // No charset is given, so the platform default applies, which is UTF-8 on Android.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

        StringBuilder sb = new StringBuilder();
        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Line breaks are normalized to "\n" with one trailing newline, whitespace the
                // JSON parser ignores.
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            throw e;
        } finally {
            try {
                // The stream is closed here; the body itself is closed again in the final finally
                // block.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            String resp = sb.toString();
            // A response carrying the tag prefix holds plain data; otherwise the data is decrypted first
            boolean tag = false;
            if (resp.startsWith("EASY_NET_DATA_WITH_TAG")) {
                tag = true;
                // replace removes every occurrence of the tag, not only the leading one.
                resp = resp.replace("EASY_NET_DATA_WITH_TAG", "");
            }
            JSONObject root = new JSONObject(resp);
            // optString gives an empty string for a missing key and the text "null" for a JSON
            // null, so both count as absent below.
            String data = root.optString("data");
            if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
                if (!tag) {
                    data = RsaUtil.decrypt(data);
                }
                LogUtil.logLong("respond= " + data);
                Object dataJson;
                // Only a leading "[" selects an array. Anything else must parse as an object, or
                // conversion fails.
                if (data.startsWith("[")) {
                    dataJson = new JSONArray(data);
                } else {
                    dataJson = new JSONObject(data);
                }
                // Putting parsed JSON back makes data a nested structure, so the adapter maps it
                // into fields rather than a string.
                root.put("data", dataJson);
            } else {
                // Missing data becomes an empty object, or an empty array when a List is expected
                root.put("data", new JSONObject());
                try {
                    if (type != null && type instanceof ParameterizedType) {
                        // For Response<List<Item>> the first argument is List<Item>, whose raw
                        // type is List, so data becomes []; for Response<Item> or List<Item> it
                        // stays {}.
                        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                        if (type2 instanceof ParameterizedType &&
                                ((ParameterizedType) type2).getRawType() == List.class) {
                            root.put("data", new JSONArray());
                        }
                    }
                } catch (Exception ignored) {}

            }
            JsonReader jsonReader = gson.newJsonReader(new StringReader(root.toString()));
            T result = adapter.read(jsonReader);
            // Rejects trailing tokens left after the adapter's read of the top-level value.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } catch (Exception e) {
            // Wrapping makes parse, decryption and adapter errors reach Retrofit as IOException.
            throw new IOException(e);
        } finally {
            // Runs on success and on failure, so the body is always closed.
            value.close();
        }
    }
}
