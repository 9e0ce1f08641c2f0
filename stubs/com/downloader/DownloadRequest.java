/*
 * Part of the PRDownloader replacement (com.downloader): one download over HTTP on a worker thread. The
 * bytes go to <file>.temp, which is renamed to the file when complete; pausing keeps the .temp
 * file and resuming asks the server for the rest with a Range header. Listeners are told on the
 * main thread.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadRequest {
    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnProgressListener {
        void onProgress(Progress progress);
    }

    private static final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "download");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private final File file;
    private final File tempFile;
    private OnCancelListener cancelListener;
    private OnProgressListener progressListener;
    private OnDownloadListener downloadListener;
    private int id;
    volatile Status status = Status.UNKNOWN;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
        this.tempFile = new File(dirPath, fileName + ".temp");
    }

    static DownloadRequest find(int id) {
        return requests.get(id);
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Queues the download and returns its id. */
    public int start(OnDownloadListener listener) {
        downloadListener = listener;
        // Ids here come from a counter, so starting the same url, folder and file name again gives
        // a new id. PRDownloader derives the id from those three values, so the same download
        // keeps its id.
        id = nextId.getAndIncrement();
        requests.put(id, this);
        status = Status.QUEUED;
        executor.execute(this::run);
        return id;
    }

    /**
     * Pausing and resuming tell no listener. PRDownloader's request also takes start-or-resume and
     * pause listeners, which this one lacks.
     */
    synchronized void pause() {
        if (status == Status.RUNNING || status == Status.QUEUED) status = Status.PAUSED;
    }

    synchronized void resume() {
        if (status != Status.PAUSED) return;
        status = Status.QUEUED;
        executor.execute(this::run);
    }

    synchronized void cancel() {
        if (status == Status.COMPLETED) return;
        status = Status.UNKNOWN;
        requests.remove(id);
        if (cancelListener != null) mainHandler.post(cancelListener::onCancel);
        tempFile.delete();
    }

    private void run() {
        synchronized (this) {
            if (status != Status.QUEUED) return;
            status = Status.RUNNING;
        }
        HttpURLConnection connection = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("Can't create " + dir);
            long done = tempFile.length();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            if (done > 0) connection.setRequestProperty("Range", "bytes=" + done + "-");
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            // A server that ignores the range sends the whole file again.
            if (code == HttpURLConnection.HTTP_OK) done = 0;
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(tempFile, done > 0)) {
                int read;
                while (status == Status.RUNNING && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0 && progressListener != null) {
                        Progress progress = new Progress(done, total);
                        mainHandler.post(() -> progressListener.onProgress(progress));
                    }
                }
            }
            synchronized (this) {
                if (status == Status.UNKNOWN) {
                    tempFile.delete();
                    return;
                }
                if (status != Status.RUNNING) return;
                if (total > 0 && done != total) throw new IOException("Connection closed at " + done + " of " + total + " bytes");
                if (file.exists() && !file.delete() || !tempFile.renameTo(file)) throw new IOException("Can't write " + file);
                status = Status.COMPLETED;
            }
            mainHandler.post(downloadListener::onDownloadComplete);
        } catch (IOException | RuntimeException e) {
            synchronized (this) {
                if (status != Status.RUNNING) return;
                status = Status.UNKNOWN;
                requests.remove(id);
            }
            mainHandler.post(() -> downloadListener.onError(new Error(e.toString())));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
