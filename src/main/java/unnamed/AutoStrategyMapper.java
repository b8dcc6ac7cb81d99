package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;

/**
 * Maps the strategy-file response to a Catalog: the strategies sent inline become the archived volumes (kept as they
 * are); the strategy files become volumes with no batches yet, titled by strategy id and authored by the file's
 * address, which AdStrategyCache fetches and fills.
 */
public final class AutoStrategyMapper {
    private AutoStrategyMapper() {
    }

    public static Catalog fromResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        Catalog catalog = new Catalog();
        ArrayList<Catalog.Volume> archived = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategy strategy : response.getAutoStrategiesList()) {
            archived.add(AutoStrategyMapper2.convertV2Strategy(strategy));
        }
        catalog.setArchived(archived);
        ArrayList<Catalog.Volume> volumes = new ArrayList<>();
        for (AdAutoStrategyFileProto.AdAutoStrategyFile file : response.getAutoStrategyFilesList()) {
            Catalog.Volume volume = new Catalog.Volume();
            volume.setTitle(file.getAutoStrategyId());
            volume.setAuthor(file.getFileUrl());
            volume.setYear(file.getAdPositionType());
            volumes.add(volume);
        }
        catalog.setVolumes(volumes);
        return catalog;
    }

    public static String serialize(Catalog catalog) {
        return JSON.toJSONString(catalog);
    }
}
