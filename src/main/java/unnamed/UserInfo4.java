/*
 * Holds a user's account and progress data for fastjson: experience and level, cash and
 * movie-ticket balances, daily tasks, drama viewing records and unlocked episodes. Fields marked
 * @JSONField map to the named JSON keys. Others, such as sessionToken, isVip, the dialog flags and
 * the balance texts, carry no key annotation.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserInfo4 extends MovieTicketBalanceBean {

    /**
     * Built once at class load by StringDecoder.
     */
    public static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Both start false and have no JSON key mapping.
     */
    public boolean isAdShown = false;
    public boolean isTaskDone = false;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "addTimes")
    public int addTimes;
    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "awardExp")
    public long awardExp;
    @JSONField(name = "balance")
    public double balance;
    @JSONField(name = "totalBalance")
    public double totalBalance;
    @JSONField(name = "awardBalance")
    public double awardBalance;
    public boolean isFlagged;
    public boolean isNewUser;
    public int level;
    public boolean isVip;
    public DramaItem.Episode extraInfo;
    @JSONField(name = "adTimes")
    public int adTimes = 0;
    @JSONField(name = "currUnlockEpisodes")
    public List<Integer> currUnlockEpisodes = null;

    public String sessionToken;
    public String phoneNumber;
    public String nickName;
    public DramaItem profile;
    @JSONField(name = "userStatisticalData")
    public UserInfo2.UserStatistics userStatisticalData;
    @JSONField(name = "everydayTasks")
    public List<UserInfo2.EverydayTask> everydayTasks;
    @JSONField(name = "viewDramaDetails")
    public List<UserInfo2.ViewDramaRecord> viewDramaDetails;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "awardMovieTicket")
    public int awardMovieTicket;
    public boolean isRewarded;
    // the drama's last episode is unlocked (success dialogs show the "over" title)
    public boolean isOver;
    // the movie-ticket success dialog has been shown for this balance
    public boolean movieTicketShown;
    public int slotIndex;
    public String movieTicketText;
    public String balanceText;
}
