/*
 * Runs one queued HTTP transfer and reports to a Handler: code 2 on success, or code 1 with the
 * exception message on failure. An upload streams a file as a chunked POST, a download writes the
 * reply body into a file stream, and a POST sends a string and returns the reply text. A static
 * DefaultHttpClient is shared by all tasks. When run ends, including after a caught failure, the
 * task tells RequestQueue it has finished so the next pending task can start. Without that call
 * the queue stalls.
 */
package com.veldevia.util.queue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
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
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * A wrapper catering tasks to apache http client
 * and returning results to be handled by a handler. 
 */

final class TransferTask implements Runnable {

    /**
     * Shared by every task and created on first use. Its timeouts are set again on every run.
     */
    private static DefaultHttpClient httpClient = null;
    private String                   url        = null;
    private ArrayList                params     = null;
    Hashtable                        extras     = null;
    private String                   body       = null;
    /**
     * The constructors set 1 for POST, 6 for upload and 7 for download. run also handles 0 (GET),
     * 2 (PUT), 3 (DELETE) and 4 (image).
     */
    private int                      mode       = 0;
    private FileInputStream          inputStream = null;
    private FileOutputStream         outputStream = null;

    /**
     * The file stream is sent as the POST body with no declared length.
     */
    TransferTask(final String strUrl,
            final FileInputStream is,
            final Handler itsHandler) {

        handler = itsHandler;
        // upload
        mode = 6;
        url = strUrl;
        inputStream = is;
    }
    /**
     * The reply body is copied into os as it arrives.
     */
    TransferTask(final String strUrl,
            final FileOutputStream os,
            final Handler itsHandler) {

        handler = itsHandler;
        // download
        mode = 7;
        url = strUrl;
        outputStream = os;
    }

    TransferTask(final String strUrl, final String itsBody,
            final Handler itsHandler) {

        handler = itsHandler;
        // POST
        mode = 1;
        url = strUrl;
        extras = null;
        body = itsBody;

        if (body != null) {
            params = new ArrayList();
            params.add(new BasicNameValuePair("request",
                    itsBody));
        }
    }

    private Handler handler = null;

    @Override
    public final void run() {

        if (httpClient == null) {
            httpClient = new DefaultHttpClient();
        }
        // The connect timeout is 20 seconds and the read timeout is 120 seconds, both in
        // milliseconds.
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(),
                20000);

        HttpConnectionParams.setSoTimeout(httpClient.getParams(),
                120000);
        Log.v("HttpConnection", "Req URL=" + url);
        Log.v("HttpConnection", "Req body=" + body);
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
            // Mode 4 fetches an image. Below, it is decoded only to check that it is valid.
            case 4: { // image
                httpMethod = new HttpGet(url);
                break;
            }
            case 6: { // upload
                httpMethod = new HttpPost(url);
                HttpParams p = null;
                p = ((HttpPost) httpMethod).getParams();

                InputStreamEntity reqEntity;
                // A length of -1 means the length is unknown. Together with chunking, the file is
                // sent with chunked transfer encoding, labelled text/plain.
                reqEntity = new InputStreamEntity(inputStream, -1);
                reqEntity.setContentType("text/plain");
                reqEntity.setChunked(true);
                ((HttpPost) httpMethod).setEntity(reqEntity);
                HttpConnectionParams.setSocketBufferSize(p, 8192);
                break;
            }
            case 7: { // download
                httpMethod = new HttpGet(url);
                break;
            }
            default:
                break;
            }
            HttpResponse response = httpClient.execute(httpMethod);

            // Any status other than 200 drains the entity and throws. The catch below sends the
            // reason phrase as code 1.
            if (response.getStatusLine().getStatusCode() != 200) {
                if (response.getEntity() != null) {
                    response.getEntity().consumeContent();
                }
                throw new Exception("Bad Request,"
                        + "Please Contact your Manager.:("
                        + "ReasonPhrase->"
                        + response.getStatusLine().getReasonPhrase() + ")");
            }

            // The whole image body is buffered in memory and decoded. If the decode fails, that
            // becomes code 1. Success is sent as code 2 without the bitmap.
            if (mode == 4) {
                HttpEntity entity = response.getEntity();
                // wrap a BufferedHttpEntity around it for repeatable access
                BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
                InputStream inputStream = bufHttpEntity.getContent();
                Bitmap bm = BitmapFactory.decodeStream(inputStream);
                if (bm == null) {
                    throw new Exception("Photo May not be Set at Server.");
                }
                handler.sendMessage(Message.obtain(handler, 2, null));
            } 
            if (mode == 7) {
                // If the reply has no FileName header, getValue throws before anything is written,
                // and the failure is reported as code 1.
                org.apache.http.Header header = response.getFirstHeader("FileName");
                String headerstr = header.getValue();
                HttpEntity st = response.getEntity();
                // The body is streamed straight into outputStream.
                st.writeTo(outputStream);
                // Code 2 carries no payload. outputStream is neither flushed nor closed here.
                handler.sendMessage(Message.obtain(handler, 2, null));
            } else {
                // For POST and upload, the reply text is sent as code 2 whatever it contains;
                // there is no result check.
                readResponse(response.getEntity());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Code 1 carries only the exception message, which can be null.
            handler.sendMessage(Message.obtain(handler, 1, e.getMessage()));
        } finally {
            try {
                httpClient.getConnectionManager().closeExpiredConnections();
                httpClient.getConnectionManager().closeIdleConnections(120000,TimeUnit.MILLISECONDS);
            } catch (Exception e) {
            }
        }
        // This runs on the worker thread. It removes this task from the running list and starts
        // the next pending task, if there is one.
        RequestQueue.getInstance().onFinished(this);
    }

    /**
     * Joins the body's lines with no separators, so "a\nb" arrives as "ab". Closing the stream is
     * best effort, and the text is then posted as code 2.
     */
    private void readResponse(HttpEntity entity) throws Exception {
        InputStream is = entity.getContent();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));

        String line = "";
        String response = "";
        while ((line = reader.readLine()) != null) {
            response += line;
        }

        entity.consumeContent();
        Log.v("HttpConnection", "Response received" + response);
        Message msg = Message.obtain(handler, 2, response);
        if (is != null) {
            try {
                is.close();
            } catch (Exception e) {
            }
        }
        handler.sendMessage(msg);
    }
}
