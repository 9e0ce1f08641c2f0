/*
 * Replacement for the PRDownloader library, under the obfuscated names its callers use (f.g.*):
 * the entry point. b starts a download request for a URL into a folder and file name; c tells a
 * download's status, d pauses, e resumes and a cancels it by the id that start returned.
 */
package f.g;

public final class g_2 {
    private static final g_2 instance = new g_2();

    private g_2() {
    }

    public static g_2 getInstance() {
        return instance;
    }

    /** A request builder for url into dirPath/fileName. */
    public static DownloadRequestBuilder b(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** The status of a download; UNKNOWN for an id that isn't running, paused or done. */
    public static k_2 c(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        return request == null ? k_2.UNKNOWN : request.status;
    }

    /** Pauses a queued or running download; the part already fetched is kept. */
    public static void d(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request != null) request.pause();
    }

    /** Resumes a paused download from where it stopped. */
    public static void e(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request != null) request.resume();
    }

    /** Cancels a download and deletes its partial file. */
    public static void a(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request != null) request.cancel();
    }
}
