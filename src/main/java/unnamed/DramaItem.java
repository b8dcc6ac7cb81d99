/*
 * Holds one drama record exchanged as JSON through fastjson, together with viewing progress and a
 * per-episode list. The record wraps either a DramaScript in gzdpDrama or a DramaDetail in
 * gzKsDrama. Accessors such as totalEpisodes, dramaId, title and coverUrl read gzdpDrama first and
 * fall back to gzKsDrama's builder. When neither is set they return a default. copy builds a new
 * item whose episodes are copied one by one and whose finished counters are recomputed from them.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {
    @JSONField(name = "heatType")
    public int heatType;
    /**
     * Popularity figure; when it is zero, copy replaces it with a value derived from the script
     * title through computeHeatNum.
     */
    @JSONField(name = "heatNum")
    public long heatNum;
    @JSONField(name = "lastViewNo")
    public int lastViewNo;
    @JSONField(name = "lastViewTime")
    public String lastViewTime;
    @JSONField(name = "unLockEpisodes")
    public List<String> unlockEpisodes; //已解锁集
    @JSONField(name = "finishEpisodes")
    public List<String> finishEpisodes; //已观看完集
    @JSONField(name = "indexUnlock")
    public int indexUnlock;//0 : 未解锁； 1： 已解锁。
    @JSONField(name = "viewOrder")
    public int viewOrder;
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1; //默认值为1
    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;//0代表领取了，没传则代表没领取
    @JSONField(name = "recordStatus")
    public int recordStatus;
    /**
     * Has no JSONField annotation, so fastjson maps it under its own field name. copy does not
     * carry it over, leaving the copy's value at 0.
     */
    public int taskStatus;
    @JSONField(name = "gzType")
    public int gzType;
    /**
     * Serialized under the name isFinishedNum; copy recomputes it as the number of episodes with
     * finished set instead of taking the source value.
     */
    @JSONField(name = "isFinishedNum")
    public int finishedNum;
    /**
     * Highest finished episodeIndex, which copy recomputes through maxFinishedEpisodeNo.
     */
    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum;
    @JSONField(name = "gzdpDrama")
    public DramaScript gzdpDrama;
    // 快手
    @JSONField(name = "gzKSDrama")
    public DramaDetail gzKsDrama;
    //剧集
    @JSONField(name = "episode")
    public List<Episode> episodes;
    /*------------------以下为非序列化字段-------------------------------*/
    @JSONField(serialize = false)
    public String localId;
    /**
     * Like localId above and hiddenCount below, it is left out of JSON output, and copy transfers
     * none of the three.
     */
    @JSONField(serialize = false)
    public String cacheTag;
    /**
     * Boxed Integer, so it stays null until set.
     */
    @JSONField(serialize = false)
    public Integer hiddenCount;

    /**
     * Maps a hash into 0..9999, e.g. -123456 gives 123456 % 10000 = 3456. Integer.MIN_VALUE stays
     * negative under Math.abs, which gives -3648.
     */
    public static long computeHeatNum(int hashCode) {
        return Math.abs(hashCode) % 10000;
    }

    /**
     * Requires item.gzdpDrama to be usable by DramaScript.copyOf. When heatNum is 0, the copied
     * script and its title must also be non-null.
     */
    public static DramaItem copy(DramaItem item){
        DramaItem copy = new DramaItem();
        // The script goes through DramaScript.copyOf, whereas gzKsDrama further down is assigned
        // by reference.
        copy.gzdpDrama = DramaScript.copyOf(item.gzdpDrama);
        // A zero heat is filled from the copied title's hash, so two items with the same title get
        // the same heat.
        if( item.heatNum == 0){
            copy.heatNum = computeHeatNum(copy.gzdpDrama.title.hashCode());
        }else{
            copy.heatNum = item.heatNum;
        }
        copy.heatType = item.heatType;
        copy.lastViewNo =item.lastViewNo;
        copy.lastViewTime = item.lastViewTime;
        // Both episode-name lists are assigned by reference, so the copy and the source share them
        // and a change made through one shows in the other.
        copy.unlockEpisodes =item.unlockEpisodes;
        copy.finishEpisodes =item.finishEpisodes;
        copy.indexUnlock = item.indexUnlock;
        copy.gzType = item.gzType;
        copy.receiveFinishAwardNo = item.receiveFinishAwardNo;
        copy.recordStatus = item.recordStatus;
        // Each Episode goes into a new list; when the source list is null, the copy's episodes
        // stay null.
        if( item.episodes != null ){
            List<Episode> episodeList = new ArrayList<>();
            Episode copyEpisod;
            for(Episode episode : item.episodes){
                copyEpisod = Episode.copy(episode);
                episodeList.add(copyEpisod);
            }
            copy.episodes = episodeList;
        }
        // The counters are computed from the copy's own episodes, so these calls must come after
        // the loop. With null episodes both come out as 0.
        copy.finishedNum = copy.finishedEpisodeCount();
        copy.finishedMaxNum = copy.maxFinishedEpisodeNo();
        copy.viewOrder = item.viewOrder;
        copy.gzKsDrama = item.gzKsDrama;
        copy.dramaSourceType = item.dramaSourceType;
        return copy;
    }

    /**
     * Counts episodes whose locked flag is false; returns 0 when the list is null.
     */
    public int countFreeEpisodes() {
        int count = 0;
        if( episodes != null) {
            for (Episode episode : episodes) {
                if (!episode.locked) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Prefers the script's total; for the other source it reads builder directly, so a gzKsDrama
     * with a null builder throws here.
     */
    public int totalEpisodes(){
        if( gzdpDrama != null ){
            return gzdpDrama.total;
        }else if( gzKsDrama != null ){
            return gzKsDrama.builder.totalEpisodes;
        }
        return 0;
    }

    /**
     * -1 marks an item with neither source set.
     */
    public long dramaId(){
        if( gzdpDrama != null ){
            return gzdpDrama.recordId;
        }else if( gzKsDrama != null ){
            return gzKsDrama.builder.dramaId;
        }
        return -1;
    }

    /**
     * Returns the script's description, not its title; dramaName returns the title. The builder is
     * null-checked here, and an empty string is returned when nothing is found.
     */
    public String title(){
        if( gzdpDrama != null && gzdpDrama.description != null){
            return gzdpDrama.description;
        }else if( gzKsDrama != null && gzKsDrama.builder != null && gzKsDrama.builder.title != null ){
            return gzKsDrama.builder.title;
        }
        return "";
    }

    /**
     * Highest episodeIndex among finished episodes, e.g. finished indexes 2 and 5 give 5; returns
     * 0 when none are finished or the list is null.
     */
    public int maxFinishedEpisodeNo(){
        int r = 0;
        if( episodes != null ){
            for( Episode episode: episodes){
                if( episode.finished && episode.episodeIndex > r ){
                    r = episode.episodeIndex;
                }
            }
        }
        return r;
    }

    /**
     * Same scan as maxFinishedEpisodeNo but over locked episodes, with 0 as the empty result.
     */
    public int maxLockedEpisodeNo(){
        int r = 0;
        if( episodes != null ){
            for(Episode episode: episodes){
                if( episode.locked  && episode.episodeIndex > r ){
                    r = episode.episodeIndex;
                }
            }
        }
        return r;
    }

    /**
     * Index is 1-based and by list position, so 1 reads element 0. Anything below 1 or past the
     * end returns null rather than throwing.
     */
    public Episode getEpisode(int index){
        if( episodes != null && index-1 >=0 && episodes.size() > index-1){
            return episodes.get(index - 1);
        }
        return null;
    }

    /**
     * For the script source the count is the episode list's size, not gzdpDrama.total; for the
     * other source it comes from builder.episodeCount.
     */
    public int episodeCount(){
        if( gzdpDrama != null ){
            return episodes == null? 0 : episodes.size();
        }else if( gzKsDrama != null ){
            return gzKsDrama.builder.episodeCount;
        }else{
            return 0;
        }
    }

    public String dramaName(){
        if( gzdpDrama != null ){
            return gzdpDrama.title;
        }else if( gzKsDrama != null ){
            return gzKsDrama.builder.dramaName;
        }
        return "";
    }

    /**
     * 1-based by list position with no bounds check, so an out-of-range index throws
     * IndexOutOfBoundsException; returns false only when the list is null.
     */
    public boolean isEpisodeLocked(int episodeindex){
        if( episodes != null ){
            return episodes.get(episodeindex - 1).locked;
        }
        return false;
    }

    public String coverUrl(){
        if( gzdpDrama != null && gzdpDrama.coverImage != null){
            return gzdpDrama.coverImage;
        }else if( gzKsDrama != null && gzKsDrama.builder != null && gzKsDrama.builder.coverUrl != null ){
            return gzKsDrama.builder.coverUrl;
        }
        return "";
    }

    /**
     * Number of episodes with finished set, 0 for a null list.
     */
    public int finishedEpisodeCount(){
        int result = 0;
        if( episodes != null){
            for(Episode episode: episodes){
                if( episode.finished){
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Single episode entry; the JSON names isLock and isFinished map onto locked and finished.
     */
    public static class Episode implements Comparable<Episode>{
        @JSONField(name = "episodeIndex")
        public Integer episodeIndex;
        @JSONField(name = "episode")
        public String episodeText;
        @JSONField(name = "isLock")
        public boolean locked;
        @JSONField(name = "isFinished")
        public boolean finished;

        /**
         * Builds the display text around the index; finished is left false.
         */
        public static Episode create(int index, boolean locked){
            Episode episode = new Episode();
            episode.episodeIndex = index;
            episode.episodeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{});
            episode.locked = locked;
            return episode;
        }

        public static Episode copy(Episode src){
            Episode copy= new Episode();
            copy.episodeIndex = src.episodeIndex;
            copy.episodeText = src.episodeText ;
            copy.locked = src.locked;
            copy.finished = src.finished;
            return copy;
        }

        @Override
        public int compareTo(Episode o) {
            // Unboxes both indexes, so an episode with a null episodeIndex throws
            // NullPointerException when sorted.
            return episodeIndex.compareTo(o.episodeIndex);//升序
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeIndex +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + locked +
                    '}';
        }
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + gzdpDrama +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + heatNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewNo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewTime + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + indexUnlock +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + episodes +
                '}';
    }
}
