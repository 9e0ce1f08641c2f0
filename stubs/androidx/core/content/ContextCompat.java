/*
 * Stand-in for androidx.core's ContextCompat (served only as an AAR here): the platform calls
 * that the app reaches through it.
 */
package androidx.core.content;

import android.content.Context;

import java.io.File;

public class ContextCompat {
    private ContextCompat() {
    }

    public static File[] getExternalFilesDirs(Context context, String type) {
        return context.getExternalFilesDirs(type);
    }
}
