/*
 * Runs one HTTP POST for a BaseRequest on a TimedTask worker and reports the outcome back to that
 * request. doWork calls the request's callback onStart and opens a connection to getUrl. It then
 * adds getHeaders, sends getBody, and for status 200 reads the response into a string, passes it
 * through parseResponse and hands the parsed value to notifyResult together with this task's
 * index. Any other status, and any Exception or Error thrown inside the request block, ends in
 * notifyFinish instead, and an opened connection is always disconnected.
 */
package com.dorvalor.plugin.network;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;

import com.dorvalor.plugin.task.TimedTask;
import org.apache.http.conn.ConnectTimeoutException;

/**
 * Holds the request it serves and the index it reports under; both are fixed at construction and
 * only read afterwards.
 */
final class PostTask extends TimedTask {
    /**
     * Passed unchanged as the first argument of notifyResult, so the request can tell which of its
     * tasks produced a result; it is never sent to the server.
     */
    final int index;
    /**
     * Supplies the URL, headers, body and parsing, and receives the start, result and finish
     * notifications.
     */
    final BaseRequest task;

    PostTask(BaseRequest request, int index) {
        this.task = request;
        this.index = index;
    }

    private void post(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            Map<String, String> headers = this.task.getHeaders();
            if (headers.size() > 0) {
                for (String key : headers.keySet()) {
                    connection.addRequestProperty(key, headers.get(key));
                }
            }
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(60000);
            connection.connect();
            byte[] body = this.task.getBody();
            if (body != null) {
                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(body);
                outputStream.flush();
                outputStream.close();
            }
            if (connection.getResponseCode() == 200) {
                InputStream stream = com.dorvalor.plugin.network.BaseRequest.openResponseStream(connection);
                InputStreamReader reader = new InputStreamReader(stream);
                BufferedReader bufferedReader = new BufferedReader(reader);
                StringBuilder builder = new StringBuilder();
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line);
                }
                bufferedReader.close();
                reader.close();
                if (stream != null) {
                    stream.close();
                }
                if (this.task.wantsResponseBody()) {
                    String response = builder.toString();
                    connection.getHeaderFields();
                    this.task.notifyResult(this.index, this.task.parseResponse(response));
                } else {
                    connection.getHeaderFields();
                    this.task.notifyResult(this.index, this.task.parseResponse(""));
                }
            } else {
                this.task.notifyFinish();
            }
        } catch (UnknownHostException e) {
            this.task.notifyFinish();
        } catch (ConnectException e) {
            this.task.notifyFinish();
        } catch (SocketTimeoutException e) {
            this.task.notifyFinish();
        } catch (ConnectTimeoutException e) {
            this.task.notifyFinish();
        } catch (OutOfMemoryError e) {
            System.gc();
            this.task.notifyFinish();
        } catch (StackOverflowError e) {
            System.gc();
            this.task.notifyFinish();
        } catch (Error e) {
            System.gc();
            this.task.notifyFinish();
        } catch (Exception e) {
            this.task.notifyFinish();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    // The callback's onFinish is only reported when an error escapes the request handling.
    @Override
    public final void doWork() {
        try {
            // The callback may be null and every use is guarded, so a request without one still
            // runs and reports only through notifyResult or notifyFinish.
            if (this.task.callback != null) {
                this.task.callback.onStart();
            }
            // getUrl is called outside the inner try, so an exception from it skips notifyFinish
            // and reaches the outer handlers, which call onFinish instead.
            String url = this.task.getUrl();
            // Declared before the try so finally can disconnect it; it stays null if new URL or
            // openConnection throws, and then nothing is disconnected.
            HttpURLConnection connection = null;
            try {
                // A malformed URL makes the URL constructor throw inside the inner try, which ends
                // in notifyFinish rather than onFinish.
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setUseCaches(false);
                Map<String, String> headers = this.task.getHeaders();
                // getHeaders must not return null. A null map throws here and ends with
                // notifyFinish. An empty map adds no properties.
                if (headers.size() > 0) {
                    for (String key : headers.keySet()) {
                        connection.addRequestProperty(key, headers.get(key));
                    }
                }
                // Waits up to 20000 ms to connect and 60000 ms between reads; exceeding either
                // raises SocketTimeoutException, which the inner handlers turn into notifyFinish.
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(60000);
                // The body is built only after the connection is open, so an exception from
                // getBody still reaches the handlers below and the disconnect in finally.
                connection.connect();
                byte[] body = this.task.getBody();
                // A null body sends the POST with no content; otherwise the output stream is
                // written and closed before the status is read, since reading the status ends the
                // request phase.
                if (body != null) {
                    OutputStream outputStream = connection.getOutputStream();
                    outputStream.write(body);
                    outputStream.flush();
                    outputStream.close();
                }
                // Only status 200 is parsed; any other code, including other 2xx codes, ends with
                // notifyFinish and no result.
                if (connection.getResponseCode() == 200) {
                    InputStream stream = com.dorvalor.plugin.network.BaseRequest.openResponseStream(connection);
                    InputStreamReader reader = new InputStreamReader(stream);
                    BufferedReader bufferedReader = new BufferedReader(reader);
                    StringBuilder builder = new StringBuilder();
                    // readLine strips line terminators and the loop appends lines with no
                    // separator, so a body "a\nb" reaches parseResponse as "ab".
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        builder.append(line);
                    }
                    bufferedReader.close();
                    reader.close();
                    if (stream != null) {
                        stream.close();
                    }
                    // When wantsResponseBody is false, the body is still read in full but thrown away,
                    // and parseResponse always gets an empty string.
                    if (this.task.wantsResponseBody()) {
                        String response = builder.toString();
                        connection.getHeaderFields();
                        // parseResponse and notifyResult both run inside the inner try, so an
                        // exception from either is caught below and the task then also calls
                        // notifyFinish.
                        this.task.notifyResult(this.index, this.task.parseResponse(response));
                    } else {
                        connection.getHeaderFields();
                        this.task.notifyResult(this.index, this.task.parseResponse(""));
                    }
                } else {
                    this.task.notifyFinish();
                }
            } catch (UnknownHostException e) {
                this.task.notifyFinish();
            } catch (ConnectException e) {
                this.task.notifyFinish();
            } catch (SocketTimeoutException e) {
                this.task.notifyFinish();
            } catch (ConnectTimeoutException e) {
                this.task.notifyFinish();
            } catch (OutOfMemoryError e) {
                System.gc();
                this.task.notifyFinish();
            } catch (StackOverflowError e) {
                System.gc();
                this.task.notifyFinish();
            } catch (Error e) {
                System.gc();
                this.task.notifyFinish();
            } catch (Exception e) {
                this.task.notifyFinish();
            } finally {
                // Runs after success and failure alike, so the connection is released even when a
                // notify call or parsing has thrown.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            if (this.task.callback != null) {
                this.task.callback.onFinish();
            }
        } catch (StackOverflowError e) {
            System.gc();
            if (this.task.callback != null) {
                this.task.callback.onFinish();
            }
        } catch (Exception e) {
            if (this.task.callback != null) {
                this.task.callback.onFinish();
            }
        }
    }
}
