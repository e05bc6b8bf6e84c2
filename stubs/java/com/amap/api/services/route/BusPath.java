// Stand-in for AMap's search SDK (com.amap.api.services), written from the app's callers: POI search over a small place list and bus routes computed from the two points, without AMap's servers.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One way from the start to the target, as steps. Its length (metres), time (seconds) and walking
 * length are the sums over the steps' walks and rides.
 */
public class BusPath implements Parcelable {
    private final List<BusStep> steps;

    public BusPath(List<BusStep> steps) {
        this.steps = steps;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public float getDistance() {
        float distance = getWalkDistance();
        for (BusStep step : steps) {
            if (step.getBusLine() != null) {
                distance += step.getBusLine().getDistance();
            }
        }
        return distance;
    }

    public long getDuration() {
        long duration = 0;
        for (BusStep step : steps) {
            if (step.getWalk() != null) {
                duration += step.getWalk().getDuration();
            }
            if (step.getBusLine() != null) {
                duration += step.getBusLine().getDuration();
            }
        }
        return duration;
    }

    public float getWalkDistance() {
        float distance = 0;
        for (BusStep step : steps) {
            if (step.getWalk() != null) {
                distance += step.getWalk().getDistance();
            }
        }
        return distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(steps);
    }

    public static final Creator<BusPath> CREATOR = new Creator<BusPath>() {
        @Override
        public BusPath createFromParcel(Parcel in) {
            ArrayList<BusStep> steps = new ArrayList<>();
            in.readTypedList(steps, BusStep.CREATOR);
            return new BusPath(steps);
        }

        @Override
        public BusPath[] newArray(int size) {
            return new BusPath[size];
        }
    };
}
