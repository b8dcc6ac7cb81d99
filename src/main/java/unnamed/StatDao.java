/*
 * Declares the storage operations on Stat records: single and bulk insert, reading all, counting,
 * deleting by session ids or by names, and two whole-store removals.
 */
package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/** Access to the stored statistics events (implementation: StatDaoImpl). */
public interface StatDao {
    void insert(Stat stat);

    void insertAll(List<Stat> stats);

    List<Stat> getAll();

    int count();

    void deleteByIds(List<String> sessionIds);

    void deleteByNames(List<String> names);

    void clearAll();

    void deleteAll();
}
