/*
 * Gates interstitial ads through one shared instance. update adds each frame's delta to a timer,
 * loadAd marks an ad LOADED when allowed, and showAd consumes a LOADED ad, sets it UNLOADED and
 * restarts the timer. forceNew returns the status to NEW so the next load is accepted at once.
 */
package com.quadavo.pumpkinsmash;

public class AdsManager {
    public enum Status {
        NEW, LOADED, UNLOADED
    }

    public static final AdsManager instance = new AdsManager();
    private float timer = 0f;
    private float frequency = 45f;
    private AdsManager() {
    }

    public Status status = Status.NEW;



    public void update(float deltaTime) {
        timer += deltaTime;
    }


    public synchronized boolean showAd() {
        if (status == Status.LOADED) {
            status = Status.UNLOADED;
            timer = 0;
            return true;
        } else {
            return false;
        }
    }

    public synchronized boolean loadAd() {
        // && binds before ||, so NEW always loads; otherwise the timer must be at least 45 and no
        // ad may already be LOADED.
        if (timer >= frequency && status != Status.LOADED || status == Status.NEW) {
            status = Status.LOADED;
            return true;
        }
        return false;
    }

    public void forceNew() {
        status = Status.NEW;
    }

    public boolean isAdLoaded() {
        return status == Status.LOADED;
    }
}
