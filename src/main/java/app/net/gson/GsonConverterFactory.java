package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import i.P;
import i.T;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l.G;
import l.j_2;

public final class GsonConverterFactory extends j_2.a_2 {

    public final Gson gson;


    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public j_2<?, P> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, G retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }


    @Override
    public j_2<T, ?> a(Type type, Annotation[] annotations, G retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Passing type lets the response converter tell when a List payload is expected.
        return new GsonResponseBodyConverter<>(gson, adapter,type);
    }
}
