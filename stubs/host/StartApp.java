// The start: what a phone does when the app's icon is tapped, with Robolectric as the host. It starts the backend
// stand-in (unless one already answers at the configured address), launches the manifest's launcher activity from
// its launcher intent, lets the splash do its work, then prints which screen shows with its texts and saves a
// screenshot to target/start-screen.png.
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.BackendServer;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = AppHost.startBackend("stubs/backend-sessions.json");
        try {
            AppHost host = new AppHost();
            Activity splash = host.launch();
            host.waitFor("the splash to hand over", () -> host.top() != splash, 15000);
            host.pump(1500);
            System.out.println("Showing: " + host.top().getClass().getName());
            for (Activity a : host.activities()) System.out.println("  task stack: " + a.getClass().getSimpleName());
            for (String text : host.texts()) System.out.println("  text: " + text);
            File png = new File("target/start-screen.png");
            host.screenshot(png);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            if (backend != null) backend.stop();
        }
    }
}
