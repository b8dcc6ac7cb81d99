/*
 * Converts protobuf configuration responses into the app's in-memory config objects:
 * toPositionConfig turns an AdConfigResp into a PositionConfigBean, and toGlobalConfig turns a
 * GlobalConfigBeanPb.Resp into an AdConfig2. Each public entry point copies scalar fields directly
 * and hands nested messages and repeated fields to private static helpers, which build one target
 * object per source element in source order. Every method returns null for null input. Every
 * method also wraps its body in the same elapsed-time check, which prints only when the measured
 * milliseconds exceed a fixed threshold and never changes what is returned. No state is kept
 * between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdConfigConverter {
    /**
     * Builds one PositionFilter per pool config, keeping source order; an empty input list yields
     * an empty list, while null yields null. Used for both the base and the high pool lists of the
     * global config.
     */
    private static List<AdConfig2.PositionFilter> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            // The print fires only if the elapsed milliseconds exceed the fixed threshold; either
            // way the method goes on to return normally, so this check has no effect on the
            // conversion result. The same pattern repeats at every exit below.
            if (executionTime > 1709279394200L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ArrayList<AdConfig2.PositionFilter> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : list) {
            AdConfig2.PositionFilter positionFilter = new AdConfig2.PositionFilter();
            positionFilter.adType = poolConfig.getAdType();
            positionFilter.poolId = poolConfig.getPoolId();
            // The position id list is assigned as the message returns it, not copied into a new
            // list, unlike the list fields in convertFreqConfig.
            positionFilter.positionIdList = poolConfig.getPositionIdList();
            result.add(positionFilter);
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709279394200L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Wraps the single risk eCPM value in a new RiskShowConfig.
     */
    private static AdConfig2.RiskShowConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowVo) {
        long startTime = System.currentTimeMillis();
        if (riskShowVo == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1709279394200L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfig2.RiskShowConfig result = new AdConfig2.RiskShowConfig();
        result.riskEcpm = riskShowVo.getRiskEcpm();

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709279394200L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Maps the request-frequency message onto a CacheConfig field by field, including the nested
     * high-price recycle rules, which go through convertHighPriceFields.
     */
    private static AdConfig2.CacheConfig convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto) {
        long startTime = System.currentTimeMillis();
        if (adReqFreqConfigDto == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1709279394200L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfig2.CacheConfig cacheConfig = new AdConfig2.CacheConfig();
        cacheConfig.fillSkipRate = adReqFreqConfigDto.getFillSkipRate();
        // Copied into a new ArrayList so the config holds its own list instead of the message's
        // list.
        cacheConfig.fillAudienceList = new ArrayList<>(adReqFreqConfigDto.getFillAudienceList());
        cacheConfig.freqTime = adReqFreqConfigDto.getFreqTime();
        cacheConfig.freqAdIdCeil = adReqFreqConfigDto.getFreqAdIdCeil();
        // Cast to double for the target field.
        cacheConfig.shareEcpm = (double) adReqFreqConfigDto.getShareEcpm();
        cacheConfig.shareStatus = adReqFreqConfigDto.getShareStatus();
        cacheConfig.mergeStatus = adReqFreqConfigDto.getMergeStatus();
        cacheConfig.firstUnshowRecycleStatus = adReqFreqConfigDto.getFirstUnshowRecycleStatus();
        cacheConfig.highPriceFields = convertHighPriceFields(adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList());
        cacheConfig.highPriceCacheTime = adReqFreqConfigDto.getHighPriceCacheTime();
        cacheConfig.highPriceBackendNotify = adReqFreqConfigDto.getHighPriceBackendNotify();
        cacheConfig.highPriceUnshowRecycleStatus = adReqFreqConfigDto.getHighPriceUnshowRecycleStatus();
        cacheConfig.bidCacheStatus = adReqFreqConfigDto.getBidCacheStatus();
        // The unused share-pool list is only assigned when it has at least one entry; with zero
        // entries the field keeps whatever default CacheConfig gives it rather than becoming an
        // empty list.
        if (adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0) {
            cacheConfig.unusedSharePoolPositionList = new ArrayList<>(adReqFreqConfigDto.getUnusedSharePoolPositionListList());
        }
        cacheConfig.clientBid = adReqFreqConfigDto.getClientBid();

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709279394200L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheConfig;
    }

    /**
     * Builds a PositionConfigBean from one ad position response. String fields are copied only
     * when non-empty and list or map fields only when they have entries, so an unset value in the
     * response leaves the bean's own default in place instead of overwriting it with an empty
     * value. Booleans and numbers are copied unconditionally.
     */
    public static PositionConfigBean toPositionConfig(AdConfigProto.AdConfigResp adConfigResp) {
        long startTime = System.currentTimeMillis();
        if (adConfigResp == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1709279394199L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        PositionConfigBean positionConfigBean = new PositionConfigBean();
        // Each waterfall rule becomes one PositionConfigItem in the same order; with no rules,
        // setAdConfig is never called.
        if (adConfigResp.getConfigsList() != null && adConfigResp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> adConfigList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig : adConfigResp.getConfigsList()) {
                adConfigList.add(convertAdRuleConfig(ruleConfig));
            }
            positionConfigBean.setAdConfig(adConfigList);
        }

        positionConfigBean.setAdPositionType(adConfigResp.getAdPositionType());
        // TextUtils.isEmpty is true for both null and zero-length strings, so either one is
        // skipped.
        if (!TextUtils.isEmpty(adConfigResp.getAdPositionTypeName())) {
            positionConfigBean.setAdPositionTypeName(adConfigResp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(adConfigResp.getAdPosName())) {
            positionConfigBean.setAdPosName(adConfigResp.getAdPosName());
        }
        // The crowd id is written to the audience id here and again to the crowd id further down,
        // so both bean fields end up with the same value.
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setAudienceId(adConfigResp.getCrowdId());
        }

        // Bidding rules go through the same item conversion as the waterfall rules but are stored
        // in a separate list.
        if (adConfigResp.getBidConfigsList() != null && adConfigResp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig bidRuleConfig : adConfigResp.getBidConfigsList()) {
                bidConfigs.add(convertAdRuleConfig(bidRuleConfig));
            }
            positionConfigBean.setBidConfigs(bidConfigs);
        }

        positionConfigBean.setCacheEmptyAutoPush(adConfigResp.getCacheAfterShow());
        positionConfigBean.setCacheNotEmptyAutoBidding(adConfigResp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(adConfigResp.getCpAdPosId())) {
            positionConfigBean.setCpAdPosId(adConfigResp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setCrowdId(adConfigResp.getCrowdId());
        }
        positionConfigBean.setEnableCache(adConfigResp.getSupportCacheStatus());
        positionConfigBean.setEnableCacheHighEcpmAdPool(adConfigResp.getHighStatus());
        // Narrowed to int by a plain cast; a value beyond the int range would wrap rather than
        // clamp.
        positionConfigBean.setIntervalTime((int) adConfigResp.getIntervalTime());
        if (adConfigResp.getLimitAdIdList() != null && adConfigResp.getLimitAdIdList().size() > 0) {
            // Both limit lists are copied into new ArrayLists and only when they have entries.
            positionConfigBean.setLimitAdId(new ArrayList<>(adConfigResp.getLimitAdIdList()));
        }
        if (adConfigResp.getLimitPlatformList() != null && adConfigResp.getLimitPlatformList().size() > 0) {
            positionConfigBean.setLimitPlatform(new ArrayList<>(adConfigResp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getLimitStg())) {
            positionConfigBean.setLimitStg(adConfigResp.getLimitStg());
        }
        // A module id of 0 is treated as no module; any other id is stored as its decimal string,
        // so 42 becomes "42".
        if (adConfigResp.getModuleId() != 0) {
            positionConfigBean.setModuleId(String.valueOf(adConfigResp.getModuleId()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getModuleName())) {
            positionConfigBean.setModuleName(adConfigResp.getModuleName());
        }
        positionConfigBean.setMuted(adConfigResp.getMuted());
        if (!TextUtils.isEmpty(adConfigResp.getStgId())) {
            positionConfigBean.setStgId(adConfigResp.getStgId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getStgName())) {
            positionConfigBean.setStgName(adConfigResp.getStgName());
        }
        positionConfigBean.setUsePreStg(adConfigResp.getUsePreStg());
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosId())) {
            positionConfigBean.setVAdPosId(adConfigResp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosName())) {
            positionConfigBean.setVadPosName(adConfigResp.getVrAdPosName());
        }
        positionConfigBean.setAlgStrategy(adConfigResp.getAlgStrategy());
        if (adConfigResp.getPredictEcpmMapMap() != null && adConfigResp.getPredictEcpmMapCount() > 0) {
            // The eCPM prediction map is copied into a new HashMap only when it has at least one
            // entry.
            positionConfigBean.setPredictEcpmMap(new HashMap<>(adConfigResp.getPredictEcpmMapMap()));
        }
        positionConfigBean.setPredictId(adConfigResp.getPredictId());
        // Clamped to at least 1: a response value of 0 or a negative number yields 1, while 3
        // stays 3.
        positionConfigBean.setFillAdTargetNum(Math.max(1, adConfigResp.getFillAdTargetNum()));
        positionConfigBean.setBidEcpmLimit(adConfigResp.getBidShowTargetEcpm());
        positionConfigBean.setAutoStrategyType(adConfigResp.getStrategyAudienceType());
        positionConfigBean.setAutoStrategyId(adConfigResp.getAutoStrategyId());
        positionConfigBean.setIp(adConfigResp.getIp());
        positionConfigBean.setBidStrategyType(adConfigResp.getRealTimeBidType());

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709279394200L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    /**
     * Turns each position ad-type entry into an AdSettingsSnapshot, parsing the string ad type as
     * an int.
     */
    private static List<AdConfig2.AdSettingsSnapshot> convertPositionAdTypes(List<GlobalConfigBeanPb.PositionAdTypeConfig> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1709279394200L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ArrayList<AdConfig2.AdSettingsSnapshot> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig config : list) {
            AdConfig2.AdSettingsSnapshot adSettingsSnapshot = ((AdConfig2.AdSettingsSnapshot) null).create();
            try {
                // A non-numeric ad type such as "abc" throws NumberFormatException, which is
                // rethrown wrapped in a RuntimeException; that abandons the whole list and
                // propagates out of toGlobalConfig.
                adSettingsSnapshot.adType = Integer.parseInt(config.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException runtimeException = new RuntimeException(e);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1709279394200L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeException;
            }
            // Expire and over times are copied only when positive, so 0 or a negative value leaves
            // the snapshot's existing value untouched.
            if (config.getExpireTime() > 0) {
                adSettingsSnapshot.expireTime = config.getExpireTime();
            }
            if (config.getOverTime() > 0) {
                adSettingsSnapshot.overTime = config.getOverTime();
            }
            result.add(adSettingsSnapshot);
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709279394200L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies the per-platform parallel request counts into a new WaterfallParallelConfig, one
     * field per platform plus one for all other platforms.
     */
    private static AdConfig2.WaterfallParallelConfig convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallel) {
        long startTime = System.currentTimeMillis();
        if (waterfallParallel == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1709279394200L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfig2.WaterfallParallelConfig result = new AdConfig2.WaterfallParallelConfig();
        result.csjParallelNum = waterfallParallel.getCsjParallelNum();
        result.gdtParallelNum = waterfallParallel.getGdtParallelNum();
        result.baiduParallelNum = waterfallParallel.getBaiduParallelNum();
        result.ksParallelNum = waterfallParallel.getKsParallelNum();
        result.elsePlatformParallelNum = waterfallParallel.getElsePlatformParallelNum();

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709279394200L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds one AdPriceRule per high-price recycle field, casting its eCPM to double; null gives
     * null and an empty list gives an empty list.
     */
    private static List<AdConfig2.AdPriceRule> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1709279394200L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ArrayList<AdConfig2.AdPriceRule> result = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : list) {
            AdConfig2.AdPriceRule adPriceRule = new AdConfig2.AdPriceRule();
            adPriceRule.ecpm = (double) field.getEcpm();
            adPriceRule.positionType = field.getPositionType();
            result.add(adPriceRule);
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709279394200L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Converts one ad rule into a PositionConfigItem; toPositionConfig uses it for both the
     * waterfall list and the bidding list.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
        long startTime = System.currentTimeMillis();
        if (adRuleConfig == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1709279394200L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(adRuleConfig.getAdId())) {
            positionConfigItem.setAdId(adRuleConfig.getAdId());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdName())) {
            positionConfigItem.setAdName(adRuleConfig.getAdName());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform())) {
            positionConfigItem.setAdPlatform(adRuleConfig.getAdPlatform());
        }
        // An ad style of 0 is treated as unset and skipped.
        if (adRuleConfig.getAdStyle() != 0) {
            positionConfigItem.setAdStyle(adRuleConfig.getAdStyle());
        }
        positionConfigItem.setAdType(adRuleConfig.getAdType());
        if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName())) {
            positionConfigItem.setAdTypeName(adRuleConfig.getAdTypeName());
        }
        positionConfigItem.setOpenShare(adRuleConfig.getOpenShare());
        // Field names change here: outSort feeds priorityS, inSort below feeds weightL, and ecpm
        // feeds thirdEcpm.
        positionConfigItem.setPriorityS(adRuleConfig.getOutSort());
        positionConfigItem.setProperty(adRuleConfig.getProperty());
        positionConfigItem.setRevealEcpm(adRuleConfig.getRevealEcpm());
        positionConfigItem.setShakeStatus(adRuleConfig.getShakeStatus());
        positionConfigItem.setThirdEcpm(adRuleConfig.getEcpm());
        positionConfigItem.setUseIcon(adRuleConfig.getUseIcon());
        positionConfigItem.setWeightL(adRuleConfig.getInSort());

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709279394200L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigItem;
    }

    /**
     * Maps each platform limit to an AdSlot2 holding its limited bidding, platform and time
     * values.
     */
    private static List<AdConfig2.AdSlot2> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1709279394200L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ArrayList<AdConfig2.AdSlot2> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO platformLimitVO : list) {
            AdConfig2.AdSlot2 adSlot2 = new AdConfig2.AdSlot2();
            adSlot2.limitedBidding = platformLimitVO.getLimitedBidding();
            adSlot2.limitedPlatform = platformLimitVO.getLimitedPlatform();
            adSlot2.limitedTime = platformLimitVO.getLimitedTime();
            result.add(adSlot2);
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709279394200L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the global AdConfig2 from the response, copying scalar fields and running each nested
     * message or repeated field through its helper. A helper that receives null returns null, so
     * the matching field is then null. A non-numeric ad type in the position ad-type list makes
     * this method throw instead of returning.
     */
    public static AdConfig2 toGlobalConfig(GlobalConfigBeanPb.Resp resp) {
        long startTime = System.currentTimeMillis();
        if (resp == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1709279394200L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfig2 result = new AdConfig2();
        result.appSourceConfig = resp.getAppSourceConfig();
        result.userMustang = resp.getUserMustang();
        result.projectId = resp.getProjectId();
        // Both prices are stored as their String.valueOf text rather than as numbers.
        result.wiPrice = String.valueOf(resp.getWiPrice());
        result.faPrice = String.valueOf(resp.getFaPrice());
        result.uploadRate = resp.getUploadRate();
        result.uploadMissPositionList = resp.getUploadMissPositionList();
        result.closePositionList = resp.getClosePositionListList();
        result.filterEventList = resp.getFilterEventListList();
        result.bidCacheTime = resp.getBidCacheTime();
        result.positionAdTypes = convertPositionAdTypes(resp.getPositionAdTypeConfigsList());
        result.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        result.freqConfig = convertFreqConfig(resp.getAdReqFreqConfigDto());
        // Base and high pool lists share convertPoolConfigs and differ only in the source list and
        // the target field.
        result.basePoolConfigs = convertPoolConfigs(resp.getBasePoolConfigListList());
        result.highPoolConfigs = convertPoolConfigs(resp.getHighPoolConfigListList());
        result.ip = resp.getIp();
        result.ksMediaId = resp.getKsMediaId();
        result.riskShow = convertRiskShow(resp.getRiskShowEcpm());
        result.waterfallDropNum = resp.getWaterfallDropNum();
        result.waterfallParallel = convertWaterfallParallel(resp.getWaterfallParallelNum());
        result.bidCacheLimit = resp.getBidCacheLimit();
        result.waterfallDropNum = resp.getWaterfallDropNum();
        result.waterfallParallel = convertWaterfallParallel(resp.getWaterfallParallelNum());

        // Only when debug is enabled, a task is posted that serializes the finished result to JSON
        // with fastjson and logs it in chunks; the lambda captures the same result object that is
        // returned to the caller.
        if (SdkManager.isDebugEnabled()) {
            TaskExecutor.post(() -> {
                long executionTimeInner = System.currentTimeMillis();
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(result));
                long executionTime2 = System.currentTimeMillis() - executionTimeInner;
                if (executionTime2 > 1709279394200L) {
                    System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709279394200L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds one ImpressionGroup per entry, copying its position type and converting its nested
     * platform limits through convertPlatformLimits.
     */
    private static List<AdConfig2.ImpressionGroup> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1709279394200L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ArrayList<AdConfig2.ImpressionGroup> result = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimitVO : list) {
            AdConfig2.ImpressionGroup impressionGroup = new AdConfig2.ImpressionGroup();
            impressionGroup.adPositionType = impressionLimitVO.getAdPositionType();
            impressionGroup.platformLimits = convertPlatformLimits(impressionLimitVO.getPlatformLimitsList());
            result.add(impressionGroup);
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709279394200L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
