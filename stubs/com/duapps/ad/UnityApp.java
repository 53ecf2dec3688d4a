// Stand-in for the DU ad SDK's application class, which would set up its ads: here a plain Application.
package com.duapps.ad;

import android.app.Application;

public class UnityApp extends Application {
}
