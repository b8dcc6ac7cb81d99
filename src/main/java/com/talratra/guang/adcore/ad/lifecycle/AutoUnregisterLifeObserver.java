/*
 * Abstract observer that unhooks itself on ON_DESTROY; a subclass that overrides onStateChanged
 * must call super, or the observer is never removed.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** A lifecycle observer that removes itself from its lifecycle when the owner is destroyed. */
public abstract class AutoUnregisterLifeObserver implements LifecycleEventObserver {
    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The lifecycle given to setLifecycle wins; without one, the event source's lifecycle
            // is used. Clearing the field afterwards drops the reference.
            Lifecycle owned = lifecycle != null ? lifecycle : source.getLifecycle();
            owned.removeObserver(this);
            lifecycle = null;
        }
    }
}
