/*
 * Runs one HTTP request on whichever thread calls run and reports to a Handler by message code: 0
 * when it starts, 1 with an error text, and 2 with the raw JSON reply when that reply's "result"
 * field is 0. The only constructor sets POST mode, so the body string becomes the request entity.
 * A single DefaultHttpClient is kept in a static field, created on the first run, and shared by
 * later tasks. After each request, expired connections and connections idle for more than two
 * minutes are closed.
 */
package com.veldevia.util.http;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

/**
 * A wrapper catering tasks to apache http client
 * and returning results to be handled by a handler. 
 */

final class HttpTask implements Runnable {

    /**
     * Shared by every task and created on first use. Its timeouts are set again on every run.
     */
    private static DefaultHttpClient httpClient  = null;

    private String                   url         = null;
    private ArrayList                params      = null;
    Hashtable                        extras      = null;
    private String                   body        = null;
    /**
     * Chooses the HTTP method in run: 0 is GET, 1 is POST, 2 is PUT and 3 is DELETE. The
     * constructor always sets 1.
     */
    private int                      mode        = 0;

    HttpTask(final String strUrl, final String itsBody,
            final Handler itsHandler) {

        handler = itsHandler;
        // POST
        mode = 1;
        url = strUrl;
        extras = null;
        body = itsBody;

        // params only marks whether a body was given. The POST and PUT branches check it before
        // attaching body as a StringEntity, so a null body sends a request with no entity.
        if (body != null) {
            params = new ArrayList();
            params.add(new BasicNameValuePair("request",
                    itsBody));
        }
    }

    private Handler handler = null;

    @Override
    public final void run() {
        // Notify that the request has been initiated
        try {
            // Any exception while posting the start notice is swallowed, so the request is still
            // made.
            handler.sendMessage(Message.obtain(handler,
                    0));
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        if (httpClient == null) {
            httpClient = new DefaultHttpClient();
        }
        // The connect timeout is 10 seconds and the socket read timeout is 30 seconds, both in
        // milliseconds.
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(),
                10000);

        HttpConnectionParams.setSoTimeout(httpClient.getParams(),
                30000);
        Log.v("HttpConnection", "Req URL=" + url);
        // Only the body length is logged, not its content; a null body logs 0.
        Log.v("HttpConnection", "Req body length=" + (body == null ? 0 : body.length()));
        Log.v("HttpConnection", "Req method=" + mode);

        try {
            HttpUriRequest httpMethod = null;
            switch (mode) {
            case 0: { // GET
                httpMethod = new HttpGet(url);
                break;
            }
            case 1: { // POST
                httpMethod = new HttpPost(url);
                HttpParams p = null;
                p = ((HttpPost) httpMethod).getParams();

                if (params != null) {
                    ((HttpPost) httpMethod).setEntity(new StringEntity(body));
                }
                try {
                    System.gc();
                } catch (Exception e) {
                }

                HttpConnectionParams.setSocketBufferSize(p, 8192);
                break;
            }
            case 2: { // PUT
                httpMethod = new HttpPut(url);
                if (params != null) {
                    ((HttpPut) httpMethod).setEntity(new StringEntity(body));
                }
                break;
            }
            case 3: { // DELETE
                httpMethod = new HttpDelete(url);
                break;
            }
            default:
                break;
            }
            HttpResponse response = httpClient.execute(httpMethod);

            // Any status other than 200 drains the entity so its connection is released. It then
            // becomes an exception, which the catch below reports as code 1 with the reason phrase
            // in its text.
            if (response.getStatusLine().getStatusCode() != 200) {
                if (response.getEntity() != null) {
                    response.getEntity().consumeContent();
                }
                throw new Exception("Bad Request,"
                        + "Please Contact your Server Admin.:("
                        + "ReasonPhrase->"
                        + response.getStatusLine().getReasonPhrase() + ")");
            }

            if (mode != 4) {
                readResponse(response.getEntity());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The error text is the exception message followed by a fixed connectivity hint. A
            // null message appears as "null" in front of the hint.
            handler
                    .sendMessage(Message
                            .obtain(
                                    handler,
                                    1,
                                    (new StringBuilder())
                                            .append(e.getMessage())
                                            .append(
                                                    ":Unable to interact with server,Please"
                                                            + " may check your internet settings.")
                                            .toString()));
        } finally {
            try {
                httpClient.getConnectionManager().closeExpiredConnections();
                httpClient.getConnectionManager().closeIdleConnections(120000,
                        TimeUnit.MILLISECONDS);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Joins the body's lines with no separators, parses the result as JSON and reads the integer
     * "result" field. A reply that is not JSON, or has no "result", throws, and run reports that
     * as code 1. Both outcomes send the full reply text.
     */
    private void readResponse(HttpEntity entity) throws Exception {
        InputStream is = entity.getContent();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));

        String line = "";
        String response = "";
        while ((line = reader.readLine()) != null) {
            response += line;
        }
        JSONObject jsonObject = new JSONObject(response);
        int result = jsonObject.getInt("result");

        entity.consumeContent();
        Log.v("HttpConnection", "Response received:" + response);

        Message msg;
        // A result of 0 means success
        if (result == 0) {
            msg = Message
                    .obtain(handler, 2, response);
        } else {
            msg = Message.obtain(handler, 1, response);
        }

        // The stream is closed before the message goes out, and a failed close is ignored.
        if (is != null) {
            try {
                is.close();
            } catch (Exception e) {
            }
        }
        handler.sendMessage(msg);
    }

}
