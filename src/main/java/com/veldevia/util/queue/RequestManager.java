/*
 * Static entry points wrap an upload stream, a download stream or a POST body in a TransferTask
 * and add it to the shared RequestQueue. The queue runs the tasks one after another, each on a new
 * thread. The singleton instance holds no state.
 */
package com.veldevia.util.queue;

import android.os.Handler;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class RequestManager {

    private static RequestManager instance = null;

    private RequestManager() {
    }

    public static RequestManager getInstance() {

        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public static void upload(String url, FileInputStream is, Handler handler) {
        RequestQueue.getInstance().enqueue(new TransferTask(url,is,handler));
    }

    public static void download(String url, FileOutputStream os, Handler handler) {
        RequestQueue.getInstance().enqueue(new TransferTask(url,os,handler));
    }
    public static void post(String url, String body, Handler handler) {
        RequestQueue.getInstance().enqueue(new TransferTask(url,body,handler));
    }
}
