/*
 * Runs as a JUnit test only so that Robolectric supplies Android; it asserts nothing. Each call is
 * found by reflection among GameActivity's public methods that take either no argument or one
 * String. After each call the main looper is run, and every activity the call started is built and
 * its view tree printed.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does Unity's part. It starts GameActivity (Android creates GameApp from the manifest),
 * calls each method named in -Dcalls ("Name" or "Name argument", separated by ";"), runs the UI
 * thread, and prints the texts of any activity that a call starts.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() throws Exception {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        for (String call : System.getProperty("calls", "").split(";")) {
            // The line is split only at the first run of spaces, so "BaiduAFPassLevel 12" gives
            // the name "BaiduAFPassLevel" and the argument "12". With "Name a b", the argument
            // stays "a b". An empty entry, from an unset property or a trailing ";", gives an
            // empty name and is skipped.
            String[] parts = call.trim().split(" +", 2);
            if (parts[0].isEmpty()) continue;
            System.out.println("Unity calls " + call.trim());
            if (parts.length == 1) {
                // getMethod sees only public methods, so a wrong name or arity throws
                // NoSuchMethodException and ends the run.
                GameActivity.class.getMethod(parts[0]).invoke(activity);
            } else {
                GameActivity.class.getMethod(parts[0], String.class).invoke(activity, parts[1]);
            }
            // Posted work must run first so that activities it starts are recorded before the loop
            // below looks for them.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            // Each read removes that intent, so the loop drains every activity this call started
            // and stops at null.
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                Class<? extends Activity> started = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // The activity is built from its own intent so it sees that intent's extras. setup
                // takes it through to resume.
                View screen = Robolectric.buildActivity(started, intent).setup().get().getWindow().getDecorView();
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println(started.getSimpleName() + " shows:");
                printTexts(screen);
            }
        }
    }

    private static void printTexts(View view) {
        // Subclasses of TextView such as Button count as text too. Texts print depth-first in
        // child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
