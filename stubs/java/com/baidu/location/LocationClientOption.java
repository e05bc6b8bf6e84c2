// Stand-in for Baidu's location SDK (com.baidu.location), written from the app's callers: it reports Android's LocationManager position.
package com.baidu.location;

/** Options of a LocationClient. */
public class LocationClientOption {
    private int scanSpan;

    /**
     * Milliseconds between fixes. Below 1000 the client gives one fresh fix per start (after the
     * last known one, if any).
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }
}
