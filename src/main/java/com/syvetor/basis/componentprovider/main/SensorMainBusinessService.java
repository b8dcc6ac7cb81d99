package com.syvetor.basis.componentprovider.main;

/** Base of the main business services; the main screen's resume needs nothing from it by default. */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    @Override
    public void onMainResume() {
    }
}
