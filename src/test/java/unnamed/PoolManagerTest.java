package unnamed;

import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PreLoadBean;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoolManagerTest {

    @Test
    // The preload config (its only source is the server's reply, so it is handed in here) lists one position whose
    // load is already running: nothing new is loaded, and the pool is started all the same.
    public void preloadWithEveryPositionAlreadyLoadingStillStartsThePool() throws Exception {
        PoolManager manager = PoolManager.getInstance();
        Method addPendingKey = PoolManager.class.getDeclaredMethod("addPendingKey", String.class);
        addPendingKey.setAccessible(true);
        addPendingKey.invoke(manager, "pos-1");
        PreLoadBean data = new PreLoadBean();
        data.adLoadQueueSize = 3;
        data.positionList = new ArrayList<>();
        PreLoadBean.AdConfigBean config = new PreLoadBean.AdConfigBean();
        config.adPosId = "pos-1";
        data.positionList.add(config);

        Method handlePreload = PoolManager.class.getDeclaredMethod("handlePreload", PreLoadBean.class, boolean.class);
        handlePreload.setAccessible(true);
        handlePreload.invoke(manager, data, true);

        assertTrue(manager.isStarted());
    }
}
