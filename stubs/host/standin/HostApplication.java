// Host part: Robolectric installs the app without a native library folder, so SoLoader is set up the way
// a host without one needs before the app's own MyApplication runs (and initialises Fresco).
package standin;

import com.facebook.soloader.SoLoader;
import com.renvanor.pfml.MyApplication;

public class HostApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
