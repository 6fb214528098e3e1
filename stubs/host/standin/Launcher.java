// Host part: starts the app under Robolectric as Android's launcher would, follows it to the screen it settles on, prints that screen's text and saves a PNG of it.
package standin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renvanor.pfml.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Run with: mvn -B -ntp -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    private static final String PHONE = "13800000000";
    private static final String PASSWORD = "123456";

    @Test
    public void start() throws Exception {
        new CloudServer().start();
        GatewayServer gateway = new GatewayServer(PHONE, PASSWORD);
        gateway.start(11500);
        Application app = RuntimeEnvironment.getApplication();
        // the login a user who logged in before has, as LoginActivity saves it
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("username", PHONE).putString("password", PASSWORD).putBoolean("islogin", true)
                .putString("owonusername", PHONE).putString("owonpassword", PASSWORD).putString("familyid", "1")
                .commit();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch);
        long end = System.currentTimeMillis() + 30000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            // Under Robolectric a startActivity call only records the intent and opens nothing,
            // unlike Android, so this loop plays the system's part: each recorded intent becomes a
            // new screen, and the 3-second quiet period starts again.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 3000 && settled(screen)) {
                break;
            }
        }

        System.out.println("Screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        texts(root, text);
        System.out.print(text);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("PNG: " + png);
        gateway.stop();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible in one call, and the screen
        // before it is never paused or stopped, as it would be on a device.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The start screen has settled when it is not the home screen, or the home screen lists the gateway's devices. */
    private static boolean settled(Activity screen) {
        if (screen.isFinishing() || !(screen instanceof MainActivity)) {
            return !screen.isFinishing();
        }
        ListView devices = screen.findViewById(com.cj.pub.hb.R.id.main_devices);
        return devices.getCount() > 0;
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
