/*
 * Holds a user's account state as read and written by fastjson. Each public instance field maps to
 * the JSON key named in its @JSONField, or to the field's own name where there is no annotation.
 * Nested static classes model membership goods and subscriptions, balance and withdrawal rules, ad
 * timing, daily tasks, viewing statistics and records, and drama, unlock and level configs. Field
 * initializers supply the values kept when a key is absent, such as empty lists instead of null
 * and -1 for viewOrder. Methods exist only in MemberGoods, which picks pay types from payTypes,
 * and in BalanceRatioConfig.toString.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class UserInfo2 extends AdInfo4 {

    /**
     * Five strings decoded once at class load through StringDecoder. Being static, they are shared
     * constants for other code and take no part in the JSON mapping.
     */
    public static final String decodedKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyFive = StringDecoder.decode(new byte[]{}, new byte[]{});

    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket; // 累计全局看剧券
    @JSONField(name = "userLevel")
    public int userLevel; // 用户等级
    @JSONField(name = "currTime")
    public long currTime; //服务器当前时间戳
    @JSONField(name = "userExp")
    public long userExp; // 用户经验值
    /**
     * Lists without an initializer, such as this one, everydayTasks and withdrawInfos, stay null
     * when the key is absent, so callers must null-check them, unlike viewDramaDetails.
     */
    @JSONField(name = "highEcpmJudgeList")
    public List<VideoAdRecord> highEcpmJudgeList; // 激励视频播放记录
    @JSONField(name = "everydayTasks")
    public List<EverydayTask> everydayTasks; // 每日任务
    /**
     * realUserMode and userMode below are filled from two separate keys, so one may be set while
     * the other is null.
     */
    @JSONField(name = "realUserMode")
    public String realUserMode; // 用户模型
    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData; // 统计数据
    @JSONField(name = "newUser")
    public boolean newUser; // 是否为新用户
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos; // 提现信息
    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion; // 抽奖和提现的活动版本号
    @JSONField(name = "userMode")
    public String userMode; // 用户模型
    @JSONField(name = "highEcpmComparePre")
    public RecentStats highEcpmComparePre;
    @JSONField(name = "userCtime")
    public long userCtime; // 用户创建时间
    @JSONField(name = "activityChannel")
    public int activityChannel; // 活动的渠道
    @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig; // 快速广告配置
    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus; // 首次解锁奖励状态
    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide; // 提现引导
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo; // 余额信息
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket; // 用户当前的看剧券
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus; // 用户分层

    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;

    /**
     * Keeps 1 when the JSON lacks this key, whereas the other int fields default to 0.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    /**
     * Has no annotation, so its key is the field name; as a boxed Integer it is null when absent,
     * which must be handled before comparing it with 1 to avoid unboxing null.
     */
    public Integer newUserRedPocketFlag; // 1: the new-user red packet is to show
    public int newUserRedPocketAmount;
    /**
     * Starts as an empty list, so it is non-null even when the key is missing.
     */
    @JSONField(name = "viewDramaDetails")
    public List<ViewDramaRecord> viewDramaDetails = new ArrayList<>();

    /**
     * Starts at -1 rather than 0 when the key is absent, so a 0 sent in the JSON stays
     * distinguishable from no value.
     */
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;

    // 会员信息
    public static class MemberInfo {
        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;
        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;
        /**
         * Reuses ConfigInfo.RecommendDrama, so each entry parses with the same keys as
         * recommendDramaConfigs.
         */
        @JSONField(name = "carouselDramas")
        public List<ConfigInfo.RecommendDrama> carouselDramas;

        /**
         * One purchasable membership product; the methods at the end of the class derive pay-type
         * choices from payTypes and defaultPayType.
         */
        public static class MemberGoods {
            public static final int valueOne = 1;
            public static final int valueTen = 10;
            public static final int valueTwenty = 20;
            /**
             * Shared by all instances; hasFirstPayType and hasSecondPayType compare against
             * payTypeOne and payTypeTwo as they stand when called.
             */
            public static int payTypeOne = 1;
            public static int payTypeTwo = 2;
            public static int payTypeFour = 4;
            public static int payTypeEight = 8;

            /**
             * commodityId and prdId come from separate keys and are kept apart, as are
             * commodityName, prdName and showCommodityName.
             */
            @JSONField(name = "commodityId")
            public String commodityId; // 商品id
            @JSONField(name = "commodityName")
            public String commodityName; // 商品名称
            @JSONField(name = "commodityProperty")
            public String commodityProperty; // 商品属性
            @JSONField(name = "timeliness")
            public String timeliness; // 权益时长
            /**
             * Prices here and in firstPrice arrive as strings, so any arithmetic on them needs
             * parsing first.
             */
            @JSONField(name = "originalPrice")
            public String originalPrice; // 原价
            @JSONField(name = "unitPrice")
            public String unitPrice; // 单价
            @JSONField(name = "status")
            public String status; // 商品状态
            @JSONField(name = "prdId")
            public String prdId; // 商品id
            @JSONField(name = "mchid")
            public String mchid; // 商户id
            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName; // 商户名称
            @JSONField(name = "prdName")
            public String prdName; // 商品名称
            @JSONField(name = "subDesc")
            public String subDesc; // 商品描述
            @JSONField(name = "tips")
            public String tips; // 提示
            @JSONField(name = "memberType")
            public int memberType; // 会员类型
            @JSONField(name = "memberDay")
            public int memberDay; //会员天数
            /**
             * A single payType sits beside the payTypes list and defaultPayType; only the latter
             * two feed the methods below.
             */
            @JSONField(name = "payType")
            public int payType; // 支付类型
            @JSONField(name = "payTypes")
            public List<Integer> payTypes; // 支持的支付类型
            @JSONField(name = "defaultPayType")
            public int defaultPayType; // 默认的支付类型
            @JSONField(name = "shelveStatus")
            public String shelveStatus; // 上下架状态
            @JSONField(name = "expireTime")
            public long expireTime; // 到期时间
            @JSONField(name = "showCommodityName")
            public String showCommodityName; // 用于展示的商品名称
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "firstPeriod")
            public int firstPeriod; // 首次订阅的时长
            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;
            @JSONField(name = "firstPrice")
            public String firstPrice; // 首次支付的价格
            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;
            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;
            @JSONField(name = "remark")
            public String remark;//  备注
            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;


            /**
             * True when any entry of payTypes equals payTypeOne. Null entries are skipped so the
             * Integer is never unboxed into a NullPointerException. For example, [2, null, 1]
             * gives true, [2, 4] gives false, and a null or empty list gives false.
             */
            public boolean hasFirstPayType() {
                if (payTypes == null || payTypes.isEmpty()) {
                    return false;
                }
                for (Integer payType : payTypes) {
                    if (payType != null && payType == payTypeOne) {
                        return true;
                    }
                }
                return false;
            }

            // 默认支付类型在支持列表中时优先使用，否则取列表第一个
            public int getDefaultPayType() {
                // defaultPayType wins only if it is positive and present in payTypes; contains
                // boxes it to an Integer, so the match is by value. For example, defaultPayType 4
                // with payTypes [2, 1] returns 2, the first entry. The same list with
                // defaultPayType 1 returns 1, and a null or empty list returns 0 whatever
                // defaultPayType is.
                if (defaultPayType > 0 && payTypes != null && payTypes.contains(defaultPayType)) {
                    return defaultPayType;
                }
                if (payTypes != null && !payTypes.isEmpty()) {
                    return payTypes.get(0);
                }
                return 0;
            }

            /**
             * Same scan as hasFirstPayType but against payTypeTwo: [1, 2] gives true, and [1, 4]
             * gives false.
             */
            public boolean hasSecondPayType() {
                if (payTypes == null || payTypes.isEmpty()) {
                    return false;
                }
                for (Integer payType : payTypes) {
                    if (payType != null && payType == payTypeTwo) {
                        return true;
                    }
                }
                return false;
            }

        }

        /**
         * The user's own membership state, as opposed to MemberGoods, which describes products on
         * offer.
         */
        public static class UserMemberInfo {
            @JSONField(name = "payTimes")
            public int payTimes; // 开通次数
            @JSONField(name = "memberType")
            public int memberType; // 会员类型
            @JSONField(name = "memberDay")
            public int memberDay; //会员总天数
            @JSONField(name = "startTime")
            public long startTime; //会员开始时间
            @JSONField(name = "expireTime")
            public long expireTime; //会员到期时间
            @JSONField(name = "preOrderId")
            public String preOrderId;
        }
    }

    // 余额信息
    public static class BalanceInfo {
        /**
         * Numeric balances are doubles, while showBalance is a separate string meant for display.
         */
        @JSONField(name = "balance")
        public double balance; // 可用余额
        @JSONField(name = "totalBalance")
        public double totalBalance; // 累计总余额
        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo; // 用户提现相关信息
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<BalanceRatioConfig> withdrawBalanceRatioConfigs; // 余额提现比例配置
        @JSONField(name = "showBalance")
        public String showBalance; // 展示的余额
        @JSONField(name = "effectTime")
        public long effectTime; // 当前版本生效的时间
        @JSONField(name = "cashbackRate")
        public double cashbackRate; // 返现比例
        @JSONField(name = "balanceVersion")
        public int balanceVersion; // 余额版本号
        @JSONField(name = "expireTime")
        public long expireTime; // 过期时间
        @JSONField(name = "adTimes")
        public int adTimes; // 激励广告次数
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney; // 最小提现金额
        @JSONField(name = "addTimes")
        public int addTimes;
        /**
         * Has no annotation, so it maps to the key awardBalance.
         */
        public double awardBalance;
        /**
         * Null when absent; each entry pairs an ad count with a rate kept as a string.
         */
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRateReverse> adTimesRedpackRateReverses;

        /**
         * Money amounts here are strings, while counts are ints and ratios are doubles.
         */
        public static class UserWithdrawInfo {
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes; // 提现达到次数
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney; // 提现配置中的提现金额
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney; // 今天的提现金额
            @JSONField(name = "configId")
            public int configId; // 余额比例配置
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit; // 今天的提现限制
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes; // 配置中所有的提现次数之和
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes; // 达到阈值的配置次数
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes; // 当前的提现次数
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio; // 当前的提现比例
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes; // 今天的提现次数
            @JSONField(name = "configVersion")
            public int configVersion; // 配置的版本号
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney; // 可提现金额。
            /**
             * Starts at Double.MIN_VALUE, the smallest positive double, when the key is absent. It
             * is greater than 0, so telling a missing value apart means comparing with that exact
             * constant.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE; // 当前的返现比例
        }

        public static class BalanceRatioConfig {
            // 余额比例配置
            @JSONField(name = "configId")
            public int configId; // 配置id
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio; // 提现比例
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio; // 返现比例
            /**
             * Level bounds are longs here, while LvConfig.lv and LevelRange.level are ints.
             */
            @JSONField(name = "startLv")
            public long startLv; // 开始等级
            @JSONField(name = "endLv")
            public long endLv; // 结束等级
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;

            /**
             * Joins decoded labels with six fields in the order startLv, endLv, withdrawRatio,
             * noWithdrawAllUpgrade, cashbackRatio, configId, then closes with a brace. The labels
             * are decoded anew on every call.
             */
            @Override
            public String toString() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + startLv
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + endLv
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawRatio
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + noWithdrawAllUpgrade
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cashbackRatio
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + configId + "}";
            }
        }

        /**
         * adTimes is a long here, while BalanceInfo.adTimes is an int.
         */
        public static class RedpackRateReverse {
            @JSONField(name = "adTimes")
            public long adTimes; // 看激励广告次数
            @JSONField(name = "redpackRate")
            public String redpackRate; // 红包比例
        }
    }

    // 快速广告配置
    public static class FastAdConfig {
        /**
         * Timing values are doubles, so fractional amounts parse without loss.
         */
        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec; // 第一次广告加载超时
        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec; // 插播广告的超时
        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec; // 插播广告之间的间隔
        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec; // 自动播放的倒计时
        @JSONField(name = "secondAdToast")
        public String secondAdToast;
        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec; // 红包自动打开时间
        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex; // 需要播放广告才能打开的红包序号
        /**
         * Boxed, so it is null when absent, whereas the int forceViewAdStartRedPacketIndex reads 0
         * in that case.
         */
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes; // 强制激励看广告的间隔
        /**
         * Kept as a string, like minEcpm in ConfigInfo, while firstAdMinEcpm below is a double.
         */
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount; // 激励视频ecpm折扣
        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm; // 首个广告的最小ecpm
    }

    // 每日任务
    public static class EverydayTask {
        /**
         * These fields have no annotation, so their keys are taskIndex and taskValue.
         */
        public int taskIndex; // 任务序号
        public int taskValue; // 任务进度
    }

    // 看剧统计数据
    public static class UserStatistics {
        /**
         * All counters default to 0 when their keys are missing.
         */
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes; // 累计免费看剧次数
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes; //今天获得免费看剧次数
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode; //累计看剧集数
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode; //今天看剧集数
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode; //今天看完的剧集数
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode; // 累计看完的剧集数
        @JSONField(name = "dataTime")
        public long dataTime; // 更新时间
    }

    // 看剧集的记录
    public static class ViewDramaRecord {
        /**
         * Filled from the JSON key id, not dramaId.
         */
        @JSONField(name = "id")
        public String dramaId; // 剧集id
        /**
         * Episode numbers are kept as strings, and both lists start empty, so they are non-null
         * when absent.
         */
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();
        /**
         * lastViewTime is a string, while lastViewNo is an int.
         */
        @JSONField(name = "lastViewTime")
        public String lastViewTime;   // 最后一次看的日期
        @JSONField(name = "lastViewNo")
        public int lastViewNo; // 最后一次看的集数
        /**
         * Starts at -1 when the key is missing, like viewOrder below.
         */
        @JSONField(name = "receiveFinishAwardNo") // 完播奖励领取状态
        public int receiveFinishAwardNo = -1;
        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
        /**
         * Defaults to 0 when absent.
         */
        @JSONField(name = "recordStatus")
        public int recordStatus;
    }

    public static class WithdrawInfo {
        /**
         * One condition that gates a withdrawal; a WithdrawInfo holds a list of these.
         */
        public static class WithdrawCondition {
            @JSONField(name = "conditionType")
            public int conditionType; // 提现条件类型
            @JSONField(name = "targetNum")
            public int targetNum; // 提现条件目标值
            @JSONField(name = "lastShow")
            public int lastShow; // 上次显示的进度
        }

        /**
         * The field names differ from the JSON keys amount and type. Java names can change freely,
         * but the annotation names must keep matching the JSON.
         */
        @JSONField(name = "amount")
        public String withdrawAmount; // 提现金额
        @JSONField(name = "ord")
        public int ord; // 提现序号
        @JSONField(name = "type")
        public int withdrawType; // 提现类型
        @JSONField(name = "withdrawId")
        public String withdrawId; // 提现唯一标识
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions; // 提现条件
        @JSONField(name = "withdrawStatus")
        public int withdrawStatus; // 提现状态
    }

    /**
     * Lists that have initializers here stay empty rather than null when their keys are missing;
     * lvConfigs has none and can be null.
     */
    public static class ConfigInfo {
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList<>();
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();
        /**
         * maxBalanceAward arrives as a string, while episodeBalanceAward below is a double.
         */
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward; // 最大的一次余额奖励
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket; // 观看激励广告奖励的全局看剧券
        @JSONField(name = "minEcpm")
        public String minEcpm; // 最小的ecpm
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo; // 剧集解锁相关配置
        @JSONField(name = "lvConfigs")
        public List<LvConfig> lvConfigs; // 等级配置相关信息
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward; // 奖励的余额
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio; // 观看完的剧集的奖励比例
        /**
         * Has no annotation, so it maps to the key playConfig, and its type field maps to type.
         */
        public PlayConfig playConfig;

        public static class PlayConfig {
            public int type;
        }

        public static class DramaTypeConfig {
            @JSONField(name = "type")
            public int type; // 类型
            @JSONField(name = "typeName")
            public String typeName; // 类型名字
            @JSONField(name = "ord")
            public int ord; // 序号
            /**
             * Both lists start empty, so per-type special positions and exclusions are never null
             * when absent.
             */
            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();

            public static class SpecialIdxConfig {
                /**
                 * Keeps the JSON id as a string, unlike SpecialUnlockConfig, which reads it as a
                 * long.
                 */
                @JSONField(name = "id")
                public String dramaId; // 剧集id
                @JSONField(name = "idx")
                public int idx; // 序号
                @JSONField(name = "heatType")
                public int heatType; // 热度类型
                @JSONField(name = "heatNum")
                public long heatNum; // 热度
            }
        }

        public static class RecommendDrama {
            @JSONField(name = "dramaName")
            public String dramaName; // 剧集名字
            @JSONField(name = "coverUrl")
            public String coverUrl; // 剧集封面url
            @JSONField(name = "recommendation")
            public String recommendation; // 剧集推荐语
            @JSONField(name = "id")
            public String dramaId; // 剧集id
            @JSONField(name = "heatNum")
            public long heatNum; // 热度
            @JSONField(name = "center")
            public int center;
            /**
             * Starts empty, so it is non-null when the key is missing.
             */
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();
        }

        public static class UnlockEpisodeConfig {
            /**
             * The specialUnlockConfigs list sits beside this global value and is empty rather than
             * null when absent.
             */
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode; // 全局解锁集数
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();

            public static class SpecialUnlockConfig {
                /**
                 * Reads the JSON id into a long, so a non-numeric id would not fit here as it
                 * would in the string-typed dramaId fields.
                 */
                @JSONField(name = "id")
                public long dramaId; // 剧集id
                @JSONField(name = "idx")
                public int idx; // 序号
                @JSONField(name = "heatType")
                public int heatType; // 热度类型
            }
        }

        public static class LvConfig {
            @JSONField(name = "lv")
            public int lv; // 当前等级
            /**
             * Experience bounds are longs, paired with an int level.
             */
            @JSONField(name = "startExp")
            public long startExp; // 开始经验值
            @JSONField(name = "endExp")
            public long endExp; // 结束经验值
        }

    }

    // DataCenter's page, unlock and drama configs (the code's AdInfo4 is this class)
    public static class PageConfig {
    }

    public static class UnlockInfo {
    }

    /**
     * No field here is annotated, so each JSON key is the field's own name.
     */
    public static class DramaConfig {
        /**
         * Both groups and settings are null when their keys are absent.
         */
        public List<Group> groups;
        public SettingGroup settings;

        /** Dramas left out of the list, and labels for some. */
        public static class Group {
            /**
             * Starts empty, so it is non-null, while entries can be null.
             */
            public List<String> excludedIds = new ArrayList<>();
            public List<GroupEntry> entries;
        }

        public static class GroupEntry {
            public String dramaId;
            public String label;
            public String extra;
        }

        /** A setting per drama, with its default. */
        public static class SettingGroup {
            public List<SettingEntry> entries;
            public String defaultValue;
        }

        /**
         * dramaId is a long here, while GroupEntry.dramaId is a string.
         */
        public static class SettingEntry {
            public long dramaId;
            public String value;
        }
    }

    // DataCenter's user config, categories, level config and view records
    public static class Config {
    }

    public static class Category {
    }

    public static class ViewRecord {
    }

    public static class LevelConfig {
        /**
         * Unannotated, so the keys are levelRanges and minEcpm, and minEcpm is a string as in
         * ConfigInfo.
         */
        public List<LevelRange> levelRanges;
        public String minEcpm;

        public static class LevelRange {
            /**
             * The keys are level, minExp and maxExp, unlike LvConfig, which uses lv, startExp and
             * endExp.
             */
            public int level;
            public long minExp;
            public long maxExp;
        }
    }
}
