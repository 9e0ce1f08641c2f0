/*
 * Part of the PRDownloader replacement (f.g.*): told on the main thread when a download is
 * complete (a) or has failed (b).
 */
package f.g;

public interface c_2 {
    void a();

    void b(a error);
}
