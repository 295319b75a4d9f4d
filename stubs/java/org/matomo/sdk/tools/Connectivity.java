// Stand-in for the Matomo Android SDK (org.matomo.sdk.tools.Connectivity): the dispatcher's view
// of the network; the stand-in sends nothing, so it only keeps the context.
package org.matomo.sdk.tools;

import android.content.Context;

public class Connectivity {

    final Context mContext;

    public Connectivity(Context context) {
        mContext = context;
    }
}
