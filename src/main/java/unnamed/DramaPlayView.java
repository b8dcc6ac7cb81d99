package unnamed;

import android.app.Activity;

/** The player page as its presenter (DramaPlayPresenter) sees it. */
public interface DramaPlayView {
    Activity getActivity();

    /** Shows the pause ad of the position, which has a cached ad. */
    void showAOnPause(String positionId);

    void applyProgressRedpackBean(ProgressRedpackBean progressRedpackBean);

    void applyRadarRedpackBean(RadarRedpackBean radarRedpackBean);

    /** The episode can be unlocked with the user's movie tickets. */
    void canUserMovieTicket(DramaItem.Episode currentEpisode, UserInfo4 movieTicketBalance);

    /** The user has no movie ticket for the episode: offer the unlock ways. */
    void canNotUserMovieTicket(DramaItem.Episode currentEpisode);

    void addMovieTicketSuccess(UserInfo4 movieTicketBalance, int count, DramaItem.Episode currentEpisode);

    void addMovieTicketError(String msg, int code, DramaItem.Episode currentEpisode);

    void addMovieTicketByOverSuccess(UserInfo4 movieTicketBalance, int withdrawGuideStatus);

    void receiveAward1Success(int count, AwardResult awardResult);
}
