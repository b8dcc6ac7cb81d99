/*
 * Builds a fixed two-level table that turns a loader into an AdSourceType. The outer key is
 * compared with the string from the loader's source getAdType(). The inner key is the loader's
 * integer getPlatformAdType(). The static block fills twelve inner maps, one per decoded outer
 * key. resolveSourceType then walks the outer map, then the inner map, and falls back to OTHER
 * whenever either step finds nothing.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceTypeMapper {

    /**
     * Shared mutable table filled once by the static block. Because HashMap.put replaces, an outer
     * key that decoded equal to an earlier one would leave only the later inner map reachable.
     */
    public static final Map<String, Map<Integer, AdSourceType>> adSourceTypeMap;

    static{
        // Runs once when the class loads, so the table is complete before any resolveSourceType
        // call can read it.
        adSourceTypeMap = new HashMap<>();
        Map<Integer, AdSourceType> firstPlatformMap = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstPlatformMap);
        // Several codes may share a type, as 3, 5 and 7 all do here with FEED. Each code still has
        // exactly one type within one platform's map.
        firstPlatformMap.put(3, AdSourceType.FEED);
        firstPlatformMap.put(5, AdSourceType.FEED);
        firstPlatformMap.put(6, AdSourceType.REWARD_VIDEO);
        firstPlatformMap.put(7, AdSourceType.FEED);
        firstPlatformMap.put(8, AdSourceType.SPLASH);
        firstPlatformMap.put(9, AdSourceType.INTERACTION);
        firstPlatformMap.put(10, AdSourceType.BANNER);
        firstPlatformMap.put(11, AdSourceType.INTERACTION);
        // Codes with no entry here, such as 1, 2 or 4, get null from the inner map and end up as
        // OTHER.
        firstPlatformMap.put(12, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> secondPlatformMap = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondPlatformMap);
        secondPlatformMap.put(1, AdSourceType.INTERACTION);
        secondPlatformMap.put(2, AdSourceType.REWARD_VIDEO);
        secondPlatformMap.put(4, AdSourceType.FEED);
        secondPlatformMap.put(5, AdSourceType.FULL_VIDEO);
        secondPlatformMap.put(6, AdSourceType.INTERACTION);
        secondPlatformMap.put(7, AdSourceType.SPLASH);
        secondPlatformMap.put(8, AdSourceType.FEED);
        secondPlatformMap.put(12, AdSourceType.INTERACTION);
        secondPlatformMap.put(15, AdSourceType.INTERACTION);
        secondPlatformMap.put(16, AdSourceType.FEED);
        secondPlatformMap.put(17, AdSourceType.FEED);
        secondPlatformMap.put(20, AdSourceType.BANNER);
        secondPlatformMap.put(21, AdSourceType.BANNER);
        secondPlatformMap.put(23, AdSourceType.BANNER);

        Map<Integer, AdSourceType> thirdPlatformMap = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdPlatformMap);
        thirdPlatformMap.put(2, AdSourceType.SPLASH);
        thirdPlatformMap.put(3, AdSourceType.FEED);
        thirdPlatformMap.put(9, AdSourceType.FEED);
        // 9 is put before 4 out of numeric order; HashMap ignores insertion order, so lookups are
        // unaffected.
        thirdPlatformMap.put(4, AdSourceType.FEED);
        thirdPlatformMap.put(5, AdSourceType.FEED);
        thirdPlatformMap.put(6, AdSourceType.REWARD_VIDEO);
        thirdPlatformMap.put(7, AdSourceType.BANNER);
        thirdPlatformMap.put(8, AdSourceType.INTERACTION);
        thirdPlatformMap.put(10, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fourthPlatformMap = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthPlatformMap);
        fourthPlatformMap.put(1, AdSourceType.REWARD_VIDEO);
        fourthPlatformMap.put(2, AdSourceType.FEED);
        fourthPlatformMap.put(3, AdSourceType.INTERACTION);
        fourthPlatformMap.put(4, AdSourceType.BANNER);
        fourthPlatformMap.put(5, AdSourceType.FULL_VIDEO);
        fourthPlatformMap.put(6, AdSourceType.SPLASH);
        fourthPlatformMap.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fifthPlatformMap = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifthPlatformMap);
        fifthPlatformMap.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> sixthPlatformMap = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixthPlatformMap);
        sixthPlatformMap.put(1, AdSourceType.FEED);
        sixthPlatformMap.put(2, AdSourceType.INTERACTION);
        sixthPlatformMap.put(3, AdSourceType.FEED);
        sixthPlatformMap.put(4, AdSourceType.SPLASH);
        sixthPlatformMap.put(5, AdSourceType.REWARD_VIDEO);
        sixthPlatformMap.put(6, AdSourceType.FULL_VIDEO);


        Map<Integer, AdSourceType> seventhPlatformMap = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventhPlatformMap);
        seventhPlatformMap.put(1, AdSourceType.REWARD_VIDEO);
        seventhPlatformMap.put(2, AdSourceType.FULL_VIDEO);
        seventhPlatformMap.put(3, AdSourceType.FEED);
        seventhPlatformMap.put(4, AdSourceType.FEED);
        seventhPlatformMap.put(5, AdSourceType.FEED);
        // Mapping 6 to OTHER explicitly gives the same result as leaving 6 out, since a missed
        // lookup also yields OTHER.
        seventhPlatformMap.put(6, AdSourceType.OTHER);
        seventhPlatformMap.put(7, AdSourceType.SPLASH);



        Map<Integer, AdSourceType> eighthPlatformMap = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighthPlatformMap);
        eighthPlatformMap.put(1, AdSourceType.REWARD_VIDEO);
        eighthPlatformMap.put(2, AdSourceType.INTERACTION);
        eighthPlatformMap.put(3, AdSourceType.FEED);
        eighthPlatformMap.put(4, AdSourceType.INTERACTION);


        Map<Integer, AdSourceType> ninthPlatformMap = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninthPlatformMap);
        ninthPlatformMap.put(1, AdSourceType.SPLASH);
        ninthPlatformMap.put(2, AdSourceType.REWARD_VIDEO);
        ninthPlatformMap.put(3, AdSourceType.FULL_VIDEO);
        ninthPlatformMap.put(5, AdSourceType.INTERACTION);


        Map<Integer, AdSourceType> tenthPlatformMap = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenthPlatformMap);
        tenthPlatformMap.put(1, AdSourceType.SPLASH);
        tenthPlatformMap.put(2, AdSourceType.REWARD_VIDEO);
        tenthPlatformMap.put(3, AdSourceType.FULL_VIDEO);
        tenthPlatformMap.put(4, AdSourceType.INTERACTION);
        tenthPlatformMap.put(5, AdSourceType.BANNER);
        tenthPlatformMap.put(6, AdSourceType.FEED);
        tenthPlatformMap.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> eleventhPlatformMap = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventhPlatformMap);
        eleventhPlatformMap.put(1, AdSourceType.SPLASH);
        eleventhPlatformMap.put(2, AdSourceType.REWARD_VIDEO);
        eleventhPlatformMap.put(4, AdSourceType.INTERACTION);
        eleventhPlatformMap.put(5, AdSourceType.BANNER);
        eleventhPlatformMap.put(8, AdSourceType.FEED);

        // This inner map stays empty. A source whose ad type matches its key finds a non-null map,
        // yet every lookup misses, so the result is always OTHER.
        Map<Integer, AdSourceType> twelfthPlatformMap = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfthPlatformMap);

    }

    public static AdSourceType resolveSourceType(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = null;
        AdLoaderBase source = loader.getSource();
        // A null source or a TimingDetector source skips both lookups and resolves straight to
        // OTHER.
        if(source != null && !(source instanceof TimingDetector)){
            // getSource() is called a second time here rather than reusing the checked local. The
            // outer lookup uses the ad type string as the key.
            Map<Integer, AdSourceType> adTypeSourceTypeMap = adSourceTypeMap.get(loader.getSource().getAdType());
            if(adTypeSourceTypeMap != null){
                // The platform ad type is boxed to an Integer key. For example, 20 in the second
                // platform's map gives BANNER, while 19 is absent there and stays null.
                adSourceType = adTypeSourceTypeMap.get(loader.getPlatformAdType());
            }
        }
        // Guarantees a non-null result for every input that reaches this point.
        if(adSourceType == null){
            adSourceType = AdSourceType.OTHER;
        }
        // The timing block only prints elapsed time plus a decoded suffix when it exceeds the long
        // threshold. It never changes the returned value.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
