package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A drama from the script source counts its episodes from the script's total, not from the episode being watched. */
public class DramaItemTest {

    @Test
    public void totalEpisodesOfAScriptDramaIsItsTotal() {
        DramaItem item = new DramaItem();
        item.gzdpDrama = new DramaScript();
        item.gzdpDrama.total = 80;
        item.gzdpDrama.current = 3;
        assertEquals(80, item.totalEpisodes());
    }
}
