package app.init;

import android.util.Log;

import androidx.work.v_2;

import app.livechat.ChatDispatchLambda;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.ralvivio.website.ui.main.WebsiteMainActivity;
import com.google.android.datatransport.cct.CctTransportBackend.HttpResponse;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.firebase.encoders.EncodingException;

import io.sentry.I0_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import jsonencoding.JsonEventEncoder;
import app.holder.DataHolder;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The payload's type depends on the caller. upload casts it to CctTransportBackend, and onSuccess
 * casts it by kind: kind 0 expects a StateObserver and any other kind a ChatDispatchLambda.
 */
public final class HttpUploader implements OnSuccessListener {
    public final Object payload;
    public final int kind;

    public HttpUploader(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Posts the gzipped JSON batch. Connection failures map to 500, encoding failures to 400,
     * redirects carry the new location.
     */
    public HttpResponse upload(DataHolder dataHolder) throws IOException {
        // dataHolder must carry the URL in first, the event container in second and an optional
        // key string in third; any other types throw ClassCastException.
        CctTransportBackend backend = (CctTransportBackend) this.payload;
        URL url = (URL) dataHolder.first;
        String tag = v_2.n("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", new Object[]{url}));
        }
        HttpURLConnection httpURLConnection2 = (HttpURLConnection) url.openConnection();
        httpURLConnection2.setConnectTimeout(30000);
        httpURLConnection2.setReadTimeout(backend.readTimeout);
        httpURLConnection2.setDoOutput(true);
        // Redirects are not followed, so a 301, 302 or 307 hands its Location back to the caller
        // instead of re-posting the body.
        httpURLConnection2.setInstanceFollowRedirects(false);
        httpURLConnection2.setRequestMethod("POST");
        httpURLConnection2.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection2.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection2.setRequestProperty("Content-Type", "application/json");
        httpURLConnection2.setRequestProperty("Accept-Encoding", "gzip");
        String str = (String) dataHolder.third;
        // The key header is sent only when third is non-null.
        if (str != null) {
            httpURLConnection2.setRequestProperty("X-Goog-Api-Key", str);
        }
        // Closing both streams at the end of the block also writes the gzip trailer, so the
        // response code is read only after the whole body is written.
        try (OutputStream outputStream = httpURLConnection2.getOutputStream();
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            I0_2 dataEncoder = backend.dataEncoder;
            BatchedLogRequest events = (BatchedLogRequest) dataHolder.second;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            JsonDataEncoderBuilder config = (JsonDataEncoderBuilder) dataEncoder.n;
            JsonEventEncoder encoder = new JsonEventEncoder(writer, config.objectEncoders, config.valueEncoders,
                    config.fallbackEncoder, config.ignoreNullValues);
            encoder.encode(events);
            encoder.finish();
            encoder.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            v_2.g("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e2) {
            v_2.g("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new HttpResponse(400, null, 0L);
        }
        int responseCode = httpURLConnection2.getResponseCode();
        tag = v_2.n("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Status Code: %d", new Object[]{Integer.valueOf(responseCode)}));
        }
        v_2.e("CctTransportBackend", "Content-Type: %s", httpURLConnection2.getHeaderField("Content-Type"));
        v_2.e("CctTransportBackend", "Content-Encoding: %s", httpURLConnection2.getHeaderField("Content-Encoding"));
        if (!(responseCode == 302 || responseCode == 301 || responseCode == 307)) {
            // Other non-200 statuses return with no body parsed and a zero wait time.
            if (responseCode != 200) {
                return new HttpResponse(responseCode, null, 0L);
            }
            try (InputStream inputStream = httpURLConnection2.getInputStream();
                    InputStream responseStream = "gzip".equals(httpURLConnection2.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream)
                            : inputStream) {
                long waitMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
                return new HttpResponse(responseCode, null, waitMillis);
            }
        }
        // A missing Location header makes the URL constructor throw, and that exception leaves
        // this method.
        String headerField = httpURLConnection2.getHeaderField("Location");
        return new HttpResponse(responseCode, new URL(headerField), 0L);
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                ((StateObserver) this.payload).handle(obj);
                break;
            default:
                ChatDispatchLambda dispatch = (ChatDispatchLambda) this.payload;
                int value = WebsiteMainActivity.DEFAULT_VALUE2;
                dispatch.invoke(obj);
                break;
        }
    }
}
