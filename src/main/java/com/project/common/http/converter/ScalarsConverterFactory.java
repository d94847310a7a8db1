/*
 * Retrofit converter factory that handles only String. A String request body gets
 * ScalarRequestBodyConverter.INSTANCE, and a String response is read whole as text. For any other
 * type both methods return null, so Retrofit moves on to the next registered factory. Instances
 * come only from create, because the constructor is private.
 */
package com.project.common.http.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converters for String bodies: a request String goes out as JSON text (through
 * ScalarRequestBodyConverter), a response comes back as its text.
 */
public final class ScalarsConverterFactory extends Converter.Factory {

    public static ScalarsConverterFactory create() {
        return new ScalarsConverterFactory();
    }

    private ScalarsConverterFactory() {
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The type is compared by identity, so only a plain String parameter matches; a
        // List<String>, for example, falls through to other factories.
        if (type == String.class) return ScalarRequestBodyConverter.INSTANCE;
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    // Closing in finally releases the body even when reading the text throws.
                    try {
                        return value.string();
                    } finally {
                        value.close();
                    }
                }
            };
        }
        return null;
    }
}
