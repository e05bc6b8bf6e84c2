package com.velterio.lhygkq.app.utils;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;

import java.util.Locale;

/**
 * 公交路线的文字：标题、概要和上下车站
 */
public class AMapUtil {

    /** The names of the path's bus lines in riding order, e.g. "1路 > 5路"; "步行" with none. */
    public static String getBusPathTitle(BusPath busPath) {
        StringBuilder sb = new StringBuilder();
        for (BusStep step : busPath.getSteps()) {
            if (step.getBusLine() != null) {
                if (sb.length() > 0) {
                    sb.append(" > ");
                }
                sb.append(step.getBusLine().getBusLineName());
            }
        }
        return sb.length() == 0 ? "步行" : sb.toString();
    }

    /** Time, length and walking length, e.g. "25分钟 | 5.2公里 | 步行800米". */
    public static String getBusPathDes(BusPath busPath) {
        return getFriendlyTime(busPath.getDuration()) + " | " + getFriendlyLength(busPath.getDistance())
                + " | 步行" + getFriendlyLength(busPath.getWalkDistance());
    }

    /** Where the path boards its first bus and leaves its last, e.g. "A站 → B站"; "" with no bus. */
    public static String getBusPathDestion(BusPath busPath) {
        RouteBusLineItem first = null;
        RouteBusLineItem last = null;
        for (BusStep step : busPath.getSteps()) {
            if (step.getBusLine() != null) {
                if (first == null) {
                    first = step.getBusLine();
                }
                last = step.getBusLine();
            }
        }
        if (first == null) {
            return "";
        }
        return first.getDepartureBusStation().getBusStationName() + " → "
                + last.getArrivalBusStation().getBusStationName();
    }

    /** Seconds as "1小时5分钟" or "25分钟" (at least 1分钟). */
    public static String getFriendlyTime(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        if (minutes >= 60) {
            return minutes / 60 + "小时" + minutes % 60 + "分钟";
        }
        return minutes + "分钟";
    }

    /** Metres as "5.2公里" from 1000 m on, else as "800米". */
    public static String getFriendlyLength(float metres) {
        if (metres >= 1000) {
            return String.format(Locale.CHINA, "%.1f公里", metres / 1000);
        }
        return Math.round(metres) + "米";
    }
}
