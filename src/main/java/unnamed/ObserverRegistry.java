/*
 * An Observable that mirrors its observers in its own list so they can be read back, and whose
 * notifyObservers always marks itself changed so every call delivers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverRegistry extends Observable {

    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer o) {
        super.addObserver(o);
        if (o == null) return;
        // Duplicates are skipped, so each observer appears in the list at most once.
        if (!observers.contains(o)) {
            observers.add(o);
        }
    }

    @Override
    public synchronized void deleteObservers() {
        super.deleteObservers();
        observers.clear();
    }

    public List<Observer> getObservers() {
        // Hands out the internal list itself, not a copy.
        return observers;
    }

    @Override
    public void notifyObservers(Object arg) {
        // java.util.Observable delivers nothing unless the changed flag is set, so it is set
        // first; the superclass clears it again after notifying.
        setChanged();
        super.notifyObservers(arg);
    }
}
