package unnamed;

import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPositionSnapshotTest {

    @Test
    // A snapshot taken of a position config can be kept in a hash set.
    public void snapshotOfAConfigIsAHashSetMember() {
        AdPositionSnapshot snapshot = AdPositionSnapshot.fromConfigBean(new PositionConfigBean());
        Set<AdPositionSnapshot> snapshots = new HashSet<>();
        snapshots.add(snapshot);
        assertTrue(snapshots.contains(snapshot));
    }
}
