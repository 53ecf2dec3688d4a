// Stand-in for Unity's player activity, which would run the game: here a plain Activity.
package com.core;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
