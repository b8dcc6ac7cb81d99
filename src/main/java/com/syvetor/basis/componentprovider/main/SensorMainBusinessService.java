package com.syvetor.basis.componentprovider.main;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

/** Base of the main business services: ready once the main screen has resumed, it then runs the tasks that waited. */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    private boolean ready;
    private final List<Runnable> readyTasks = new ArrayList<>();

    @Override
    public void runWhenReady(Runnable task) {
        ComponentManager.getInstance().main().execute(() -> {
            if (ready) {
                task.run();
            } else {
                readyTasks.add(task);
            }
        });
    }

    @Override
    public void executeWhenReady(Runnable task) {
        runWhenReady(task);
    }

    @Override
    public void onMainResume() {
        ready = true;
        for (Runnable task : readyTasks) {
            task.run();
        }
        readyTasks.clear();
    }
}
