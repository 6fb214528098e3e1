package owon.sdk.util;

import android.content.Context;

import com.renvanor.pfml.AppTest;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import owon.sdk.constants.Constants;
import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.LoginBean;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SDK as the app uses it against the gateway stand-in: one OwonSdkUtil, and what its listener got. */
public abstract class SdkTest extends AppTest {
    /** Codes the listener got, in order, and the bean that came with each. */
    protected final List<Integer> codes = new ArrayList<Integer>();
    protected final List<BaseBean> beans = new ArrayList<BaseBean>();
    protected final Context ctx = RuntimeEnvironment.getApplication();
    protected OwonSdkUtil util;

    @After
    public void detach() {
        if (util != null) {
            util.setServiceIP("www.smartowon.com", 11500);
            util.unregisterSocketMessageListener();
        }
    }

    /** Makes the SDK handle with a listener that keeps what it gets. */
    protected OwonSdkUtil listen() {
        util = new OwonSdkUtil(new SocketMessageListener() {
            @Override
            public void getMessage(int code, BaseBean bean) {
                codes.add(code);
                beans.add(bean);
            }
        });
        util.setServiceIP("www.smartowon.com", 11500);
        return util;
    }

    /** Logs in through the SDK as the app does and attaches the device listener. */
    protected OwonSdkUtil login() throws Exception {
        listen();
        // the SDK keeps one connection for the process: log in only when it is not up
        if (Constants.CLIENT.getM_State() != 2 || Constants.CLIENT.getM_Session() == null) {
            util.startlogin(PHONE, PASSWORD, ctx);
            assertTrue(((LoginBean) await(1017)).isResult());
        }
        util.registerSocketMessageListener();
        reset();
        return util;
    }

    protected void reset() {
        codes.clear();
        beans.clear();
    }

    /** The bean of the latest code given, waiting for it. */
    @SuppressWarnings("unchecked")
    protected <T extends BaseBean> T await(final int code) throws Exception {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return codes.contains(code);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + code + " among " + codes);
        }
        return (T) beans.get(codes.lastIndexOf(code));
    }

    /** As waitUntil, for the SDK's timers that run on real time: at most the given milliseconds. */
    protected static void waitUntil(long millis, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    protected static DeviceInfoBean dev(String ieee, int type, int zone) {
        DeviceInfoBean d = new DeviceInfoBean();
        d.setIeee(ieee);
        d.setEp(1);
        d.setDeviceType(type);
        d.setIasZone(zone);
        return d;
    }
}
