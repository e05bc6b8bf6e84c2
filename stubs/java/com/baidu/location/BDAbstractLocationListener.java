// Stand-in for Baidu's location SDK (com.baidu.location), written from the app's callers: it reports Android's LocationManager position.
package com.baidu.location;

/** Receives the fixes of a LocationClient, on the main thread. */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /** Never called by this stand-in. */
    public void onConnectHotSpotMessage(String hotSpotMessage, int hotSpotState) {
    }

    /** Never called by this stand-in. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
