// The device's part, for the tests and the start (stubs/server/stub/AppStart): the server
// stand-in up, the app signed, a browser installed when asked, and the screens the app starts opened
// through the manifest, with results handed back. Time passes only when asked.
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.VideoView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Device {
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final Map<Activity, Activity> parents = new HashMap<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    public final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

    public Device() throws IOException {
        StubServer.start();
        StubServer.reset();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The package signature is a fixed value here, whereas a device takes it from the
        // certificate the APK was signed with.
        shadowOf(pm).getInternalMutablePackageInfo(pkg).signatures = new Signature[] {new Signature("3082000130")};
        // AsyncTask work runs inline on the calling thread here, unlike Android, which runs
        // doInBackground on a background thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowAlertDialog.reset();
    }

    /** Installs the activity that opens http:// links: a browser, or the system's chooser ("android"). */
    public void browser(String pkg) {
        ComponentName name = new ComponentName(pkg, pkg + ".Browser");
        shadowOf(pm).addActivityIfNotPresent(name);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(pm).addIntentFilterForActivity(name, filter);
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        return controller.setup().get();
    }

    /** Taps the launcher icon. */
    public Activity launch() throws ClassNotFoundException {
        Intent launcher = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(type(launcher), launcher);
    }

    /** Opens the next screen the activity started, or null when it started none of the app's. */
    public Activity follow(Activity from) throws ClassNotFoundException {
        ShadowActivity shadow = shadowOf(from);
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        Intent intent = shadow.getNextStartedActivity();
        if (intent == null) return null;
        Activity to = start(type(intent), new Intent(intent));
        parents.put(to, from);
        requestCodes.put(to, forResult == null ? -1 : forResult.requestCode);
        return to;
    }

    /** After a screen finished: its result goes to the screen that started it for one. */
    public Activity back(Activity finished) {
        Activity parent = parents.get(finished);
        int requestCode = requestCodes.getOrDefault(finished, -1);
        if (parent != null && requestCode >= 0) {
            ShadowActivity shadow = shadowOf(finished);
            shadowOf(parent).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
        }
        return parent;
    }

    public Class<? extends Activity> type(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // An intent that resolves to another app's activity throws here, whereas Android would
        // open that app's screen.
        if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            throw new ClassNotFoundException("no screen of the app for " + intent);
        }
        return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a dialog button; its listener runs on the main looper. */
    public static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(10);
    }

    /** The screen as a person sees it: its title, the texts shown, and the dialog on top. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (closed)" : "") + "\n");
        texts(activity.getWindow().getDecorView(), out, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("  [dialog]\n");
            texts(dialog.getWindow().getDecorView(), out, "    ");
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out, String indent) {
        if (!view.isShown()) return;
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, (ViewGroup) view);
                StringBuilder line = new StringBuilder();
                rowTexts(row, line);
                out.append(indent).append("- ").append(line.toString().trim()).append('\n');
            }
        } else if (view instanceof WebView) {
            out.append(indent).append("[web page: ").append(shadowOf((WebView) view).getLastLoadedUrl()).append("]\n");
        } else if (view instanceof VideoView) {
            out.append(indent).append("[video: ").append(shadowOf((VideoView) view).getVideoURIString()).append("]\n");
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) out.append(indent).append(text).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out, indent);
            }
        }
    }

    private static void rowTexts(View view, StringBuilder line) {
        if (view instanceof TextView) {
            line.append(((TextView) view).getText()).append("  ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rowTexts(((ViewGroup) view).getChildAt(i), line);
        }
    }

    /** Closes every screen opened, as the system does when the app's process ends. */
    public void close() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already closed by the app itself
            }
        }
        StubServer.reset();
    }
}
