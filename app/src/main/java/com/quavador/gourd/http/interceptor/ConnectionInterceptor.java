/*
 * Carries out a Request over HttpURLConnection at the end of an interceptor chain, without calling
 * further down the chain. It copies the method, timeouts and headers onto the connection. For
 * methods that allow a body, the request's RequestHook can then adjust the connection and write
 * the body after connecting. The stream it reads depends on the response code and is unzipped when
 * gzip is declared. That stream and the header map are returned in an HttpResponse, so the caller
 * reads and closes the stream.
 */
package com.quavador.gourd.http.interceptor;

import app.utils.UserAgent;
import app.utils.Logger;

import android.text.TextUtils;

import com.quavador.gourd.http.Headers;
import com.quavador.gourd.http.HttpMethods;
import com.quavador.gourd.http.HttpResponse;
import com.quavador.gourd.http.RequestHook;
import com.quavador.gourd.http.Request;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class ConnectionInterceptor implements Interceptor {

	private static final String TAG = UserAgent.buildUserAgent("HTTP");

	@Override
	public HttpResponse intercept(Chain chain) throws Exception {

        Request request = chain.request();

        URL url = request.url().toUrl();

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        connection.setRequestMethod(request.method());
		// Output is enabled only for methods that HttpMethods says allow a body. The same check
		// later decides whether writeBody is called.
		connection.setDoOutput(HttpMethods.permitsRequestBody(request.method()));
        connection.setDoInput(true);
        // One timeout value, in milliseconds, serves for both connecting and reading.
        connection.setConnectTimeout(request.timeout());
        connection.setReadTimeout(request.timeout());
		connection.setRequestProperty("connection", "Keep-Alive");
		connection.setRequestProperty("Charsert", "UTF-8");
        // Streams the body in chunks of 10 * 1024 = 10240 bytes, so no Content-Length is needed up
        // front.
        connection.setChunkedStreamingMode(10 * 1024);

        Headers headers = request.headers();
        // Request headers are set after the fixed properties, so a header with the same name
        // replaces them.
        for (int i = 0, size = headers.size(); i < size; i++) {
            connection.setRequestProperty(headers.name(i), headers.value(i));
        }

        RequestHook hook = request.requestHook();
        if (hook != null) {
            // Configure runs before connect, while request properties can still be changed.
            hook.configure(connection);
        }

        connection.connect();

		// Passes only when a hook exists and the method allows a body. For example, a GET with a
		// hook configures the connection but writes nothing.
		if (!(hook == null || !HttpMethods.permitsRequestBody(request.method()))) {
            hook.writeBody(connection.getOutputStream());
		}

		// Blocks until the server's status line arrives, after the body has been sent.
		int responseCode = connection.getResponseCode();
        Logger.debug(TAG, "responseCode = " + responseCode);

		Map<String, List<String>> headerFields = connection.getHeaderFields();
		if (isResponseReadable(responseCode)) {
			InputStream in = openResponseStream(responseCode, headerFields, connection);
			return new HttpResponse(responseCode, in, headerFields);
		}
		return null;
	}

	private InputStream openResponseStream(int responseCode, Map<String, List<String>> headerFields, HttpURLConnection connection) throws IOException {
		InputStream inputStream;
		// Codes from 400 upward are read from the error stream. For example, 404 reads the error
		// stream and 200 reads the normal input stream.
		if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
			inputStream = connection.getErrorStream();
		} else {
			inputStream = connection.getInputStream();
		}

		String contentEncoding = connection.getContentEncoding();
		// A substring match, so any encoding value containing gzip is unzipped, while null or
		// empty leaves the stream raw.
		if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.contains("gzip")) {
			inputStream = new GZIPInputStream(inputStream);
		}
		return inputStream;
	}

	private boolean isResponseReadable(int responseCode) {
		return responseCode < 100 ||
				responseCode >= HttpURLConnection.HTTP_OK ||
				responseCode != HttpURLConnection.HTTP_NO_CONTENT ||
				responseCode != HttpURLConnection.HTTP_RESET ||
				responseCode < HttpURLConnection.HTTP_MULT_CHOICE ||
				responseCode >= HttpURLConnection.HTTP_BAD_REQUEST;
	}
}
