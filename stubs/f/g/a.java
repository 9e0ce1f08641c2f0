/*
 * Part of the PRDownloader replacement (f.g.*): why a download failed.
 */
package f.g;

public final class a {
    private final String message;

    a(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
