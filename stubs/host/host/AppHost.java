// Host side of a run: stands in for what Android does around the app under Robolectric. It starts the backend
// stand-in, builds activities from the intents the app starts (its task stack, results, CLEAR_TASK), runs the main
// looper in step with real time, and reads what the screen shows. The app's own classes do the rest.
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

public final class AppHost {

    public static final int PORT = 8765;
    private static final long STEP_MS = 20;

    /** One activity of the task stack, with who asked for its result. */
    private static final class Entry {
        ActivityController<? extends Activity> controller;
        Intent intent;
        Activity requester;
        int requestCode;
    }

    private final List<Entry> stack = new ArrayList<>();
    /** Intents that no activity of the app handles (browser, mail, settings, pickers). */
    public final List<Intent> external = new ArrayList<>();

    public AppHost() {
        AndroidKeyStoreProvider.install();
    }

    /** Starts the backend stand-in on the app's configured port, or returns null if one already answers there. */
    public static BackendServer startBackend(String settingsPath) throws IOException {
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            return null;
        } catch (IOException free) {
            BackendServer server = new BackendServer(PORT, settingsPath);
            server.start();
            return server;
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity from its launch intent. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Delivers an intent as the system would (e.g. a deep link) and runs until it settles. */
    public Activity start(Intent intent) {
        open(intent, null, -1);
        pump(100);
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (Entry e : stack) list.add(e.controller.get());
        return list;
    }

    /** Runs the main looper and the task stack for about ms milliseconds of real and looper time. */
    public void pump(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Pumps until the condition holds; fails after timeoutMs. */
    public void waitFor(String what, BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what + "; showing " + describe());
            }
            step();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitForActivity(Class<T> type, long timeoutMs) {
        waitFor(type.getSimpleName(), () -> type.isInstance(top()), timeoutMs);
        return (T) top();
    }

    public void waitForText(String text, long timeoutMs) {
        waitFor("text \"" + text + "\"", () -> texts().contains(text), timeoutMs);
    }

    private void step() {
        try {
            Thread.sleep(STEP_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        ShadowApplication application = shadowOf(app());
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; (next = application.getNextStartedActivityForResult()) != null; ) {
            started.add(0, next); // Robolectric hands them back newest first; open them in the order they were started
        }
        Activity requester = top(); // the activity that started them in this step
        for (ShadowActivity.IntentForResult next : started) {
            open(next.intent, next.requestCode >= 0 ? requester : null, next.requestCode);
        }
        closeFinished();
    }

    private void open(Intent intent, Activity requester, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app().getPackageName().equals(info.activityInfo.packageName)) {
                external.add(intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            external.add(intent);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            if (!stack.isEmpty()) stack.get(stack.size() - 1).controller.pause().stop(); // the others are stopped
            while (!stack.isEmpty()) stack.remove(stack.size() - 1).controller.destroy();
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        Intent explicit = new Intent(intent).setComponent(component);
        if (below != null && type.isInstance(below.controller.get())
                && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            below.controller.newIntent(explicit);
            return;
        }
        if (below != null) below.controller.pause();
        Entry entry = new Entry();
        entry.intent = explicit;
        entry.requester = requester;
        entry.requestCode = requestCode;
        entry.controller = Robolectric.buildActivity(type, explicit).setup();
        stack.add(entry);
        if (below != null && !below.controller.get().isFinishing()) below.controller.stop();
    }

    private void closeFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity activity = e.controller.get();
            if (!activity.isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (wasTop) e.controller.pause();
            if (e.requester != null && e.requestCode >= 0 && !e.requester.isFinishing()) {
                ShadowActivity shadow = shadowOf(activity);
                shadowOf(e.requester).receiveResult(e.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.restart().resume();
            }
            e.controller.stop().destroy();
        }
    }

    /** The dialogs (DialogFragments) showing over the top activity. */
    public List<Dialog> dialogs() {
        List<Dialog> list = new ArrayList<>();
        if (top() instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment) {
                    Dialog d = ((DialogFragment) f).getDialog();
                    if (d != null && d.isShowing()) list.add(d);
                }
            }
        }
        return list;
    }

    /** The texts of the visible text views of the top activity, its action bar and its dialogs. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (top() == null) return texts;
        collect(top().getWindow().getDecorView(), texts);
        for (Dialog d : dialogs()) collect(d.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    public String describe() {
        Activity top = top();
        return (top == null ? "nothing" : top.getClass().getSimpleName()) + " " + texts();
    }

    /** Draws the top activity's window, with its dialogs over it, into a PNG (needs the NATIVE graphics mode). */
    public void screenshot(File file) throws IOException {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog d : dialogs()) {
            View v = d.getWindow().getDecorView();
            canvas.save();
            canvas.translate((bitmap.getWidth() - v.getWidth()) / 2f, (bitmap.getHeight() - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
