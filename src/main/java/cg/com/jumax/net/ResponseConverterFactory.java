/*
 * Wraps the next Retrofit body converter so that a body reporting a content length of zero
 * converts to null instead of being parsed. Any other length, including -1 for an unknown length,
 * goes to the delegate.
 */
package cg.com.jumax.net;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ResponseConverterFactory extends Converter.Factory {

    public ResponseConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, final Retrofit retrofit) {
        // The delegate is the next converter registered after this factory.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                return (Object)(value.contentLength() == 0L?null:delegate.convert(value));
            }
        };
    }
}
