package androidx.core.content.pm;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class l {
    /**
     * ShortcutInfo.Builder exists only from API 25, so callers must check the level first.
     */
    public static ShortcutInfo.Builder a(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
