/*
 * Wraps whichever response converter Retrofit would use next, so that a body declared as zero
 * length yields null instead of being parsed.
 */
package com.ralvivio.livechat.data.service.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.ResponseBody;

public final class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
        final Type type,
        final Annotation[] annotations,
        final Retrofit retrofit
    ) {
        final Converter<ResponseBody, ?> converter = retrofit.nextResponseBodyConverter(this, type, annotations);

        // An empty body becomes null instead of being handed to the next converter
        return body -> {
            // contentLength is -1 when unknown, so only a body that states zero length is skipped;
            // bodies of unknown length still reach the next converter.
            if (body.contentLength() == 0L) {
                return null;
            }
            return converter.convert(body);
        };
    }
}
