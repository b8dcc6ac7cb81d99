package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface QueryEncoder {

    String encodeParams(@NonNull Map<String, String> params);

    interface KeyConstants {
        String keyFirst = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String keySecond = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String keyThird = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String keyFourth = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String keyFifth = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    }
}
