/*
 * Stand-in for androidx.core's ContextCompat (served only as an AAR here): the platform calls
 * that the app reaches through it.
 */
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

public class ContextCompat {
    private ContextCompat() {
    }

    public static File[] getExternalFilesDirs(Context context, String type) {
        return context.getExternalFilesDirs(type);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
