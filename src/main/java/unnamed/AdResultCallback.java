package unnamed;

import java.util.List;

/** Callback with the list of results of a strategy or candidate lookup (null when there is none). */
public interface AdResultCallback<T> {
    void onResult(List<T> results);
}
