package owon.sdk.db;

import android.content.Context;

import com.renvanor.pfml.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import owon.sdk.constants.Constants;
import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.EPListBean;
import owon.sdk.entity.LoginBean;
import owon.sdk.entity.z_UpdateSensorSirenBean;
import owon.sdk.util.OwonSdkUtil;
import owon.sdk.util.SocketMessageListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The SDK's local device database, filled from the gateway's replies, and the shipped A/C catalogue. */
public class DeviceDBTest extends AppTest {
    private final List<Integer> codes = new ArrayList<Integer>();
    private final List<BaseBean> beans = new ArrayList<BaseBean>();
    private final Context ctx = RuntimeEnvironment.getApplication();
    private OwonSdkUtil util;

    @After
    public void detach() {
        if (util != null) util.unregisterSocketMessageListener();
    }

    @Test
    public void deviceListStoredUpdatedQueriedAndPruned() throws Exception {
        login().getEPlist();
        List<DeviceInfoBean> list = new ArrayList<DeviceInfoBean>(((EPListBean) await(1009)).getEpList());
        DBOwonHandler.getInstance().updateEplisttoDB(ctx, list);
        DeviceDBManager db = DeviceDBManager.getInstance(ctx);
        db.openDatabase();
        assertEquals(17, ieees(db.queryAllDevices()).size());
        util.SmartSirenSensorSetup(list.get(9), 2, 45);
        DBOwonHandler.getInstance().dbSiren((z_UpdateSensorSirenBean) await(50011), ctx);
        db.openDatabase();
        assertEquals("00158D0000040001", db.querySirenSensor("00158D0000040001", 1).getIeee());
        list.remove(4);
        DBOwonHandler.getInstance().updateEplisttoDB(ctx, list);
        db.openDatabase();
        java.util.Set<String> left = ieees(db.queryAllDevices());
        assertEquals(16, left.size());
        assertFalse(left.contains("00158D0000030001"));
    }

    private static java.util.Set<String> ieees(List<DeviceInfoBean> devices) {
        java.util.Set<String> set = new java.util.HashSet<String>();
        for (DeviceInfoBean d : devices) set.add(d.getIeee());
        return set;
    }

    @Test
    public void airConditionerCatalogue() {
        AirConditionFactoryDao dao = new AirConditionFactoryDao(ctx);
        List<String> brands = dao.getFactoryNameList();
        assertFalse(brands.isEmpty());
        assertFalse(dao.getSelectListByFactoryName(brands.get(0)).isEmpty());
        dao.close();
    }

    /** Logs in through the SDK as the app does and attaches the device listener. */
    private OwonSdkUtil login() throws Exception {
        util = new OwonSdkUtil(new SocketMessageListener() {
            @Override
            public void getMessage(int code, BaseBean bean) {
                codes.add(code);
                beans.add(bean);
            }
        });
        util.setServiceIP("www.smartowon.com", 11500);
        // the SDK keeps one connection for the process: log in only when it is not up
        if (Constants.CLIENT.getM_State() != 2 || Constants.CLIENT.getM_Session() == null) {
            util.startlogin(PHONE, PASSWORD, ctx);
            assertTrue(((LoginBean) await(1017)).isResult());
        }
        util.registerSocketMessageListener();
        reset();
        return util;
    }

    private void reset() {
        codes.clear();
        beans.clear();
    }

    @SuppressWarnings("unchecked")
    private <T extends BaseBean> T await(final int code) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return codes.contains(code);
            }
        });
        return (T) beans.get(codes.lastIndexOf(code));
    }
}
