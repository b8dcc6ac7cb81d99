/*
 * Checks that compareTo on SeriesEcpm and AdIdEcpm is antisymmetric: for two entries differing in
 * ad type, platform or code id, a.compareTo(b) and b.compareTo(a) have opposite signs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Entries of different ad types, platforms or code ids order one way only, so a sort of them keeps to the contract. */
public class EcpmResponseTest {

    private static EcpmResponse.SeriesEcpm series(int adType) {
        EcpmResponse.SeriesEcpm entry = new EcpmResponse.SeriesEcpm();
        entry.adType = adType;
        return entry;
    }

    /**
     * Sets only platform and code id, so each pair built here differs in just the field under
     * test.
     */
    private static EcpmResponse.AdIdEcpm adId(String adPlatform, String codeId) {
        EcpmResponse.AdIdEcpm entry = new EcpmResponse.AdIdEcpm();
        entry.adPlatform = adPlatform;
        entry.codeId = codeId;
        return entry;
    }

    @Test
    public void differentEntriesCompareOppositeWaysInEitherOrder() {
        EcpmResponse.SeriesEcpm first = series(1), second = series(2);
        // Only signs are compared, so any magnitude passes: a first-vs-second of -5 needs a
        // second-vs-first of some positive number.
        assertEquals(-Integer.signum(second.compareTo(first)), Integer.signum(first.compareTo(second)));
        EcpmResponse.AdIdEcpm csj = adId("csj", "a"), gdt = adId("gdt", "a");
        assertEquals(-Integer.signum(gdt.compareTo(csj)), Integer.signum(csj.compareTo(gdt)));
        EcpmResponse.AdIdEcpm codeA = adId("csj", "a"), codeB = adId("csj", "b");
        assertEquals(-Integer.signum(codeB.compareTo(codeA)), Integer.signum(codeA.compareTo(codeB)));
    }
}
