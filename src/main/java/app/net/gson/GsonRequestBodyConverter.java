package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import i.M;

import j.e_2;
import j.g_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import l.j_2;

public final class GsonRequestBodyConverter<T> implements j_2 {
    public static final i.F MEDIA_TYPE = i.F.a("application/json; charset=UTF-8");
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object value) throws IOException {
        // Gson writes the value through a UTF-8 writer into this buffer.
        g_2 buffer = new g_2();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new e_2(buffer), UTF8);

        JsonWriter jsonWriter = gson.newJsonWriter(outputStreamWriter);
        adapter.write(jsonWriter, (T) value);
        // Closing flushes the writer's pending characters into the buffer. It must happen before
        // the body is built from the buffer.
        jsonWriter.close();
        return new M(MEDIA_TYPE, buffer.c());
    }
}
