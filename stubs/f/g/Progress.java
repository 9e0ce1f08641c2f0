/*
 * Part of the PRDownloader replacement (f.g.*): the bytes fetched so far (o) of the whole (p).
 */
package f.g;

public final class Progress {
    public final long o;
    public final long p;

    Progress(long currentBytes, long totalBytes) {
        o = currentBytes;
        p = totalBytes;
    }
}
