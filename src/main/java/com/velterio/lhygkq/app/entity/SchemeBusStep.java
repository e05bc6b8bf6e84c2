/*
 * Wraps an AMap BusStep by copying its bus line, walk, railway and taxi parts, then adds boolean
 * markers for which Lombok's @Data generates accessors.
 */
package com.velterio.lhygkq.app.entity;

import com.amap.api.services.route.BusStep;

import lombok.Data;

/**
 * 重写BusStep,为了知道是否是起点
 */
@Data
public class SchemeBusStep extends BusStep {
    public SchemeBusStep(BusStep busStep) {
        // A null argument leaves every copied part unset, which gives an empty step instead of
        // throwing.
        if (null != busStep) {
            this.setBusLine(busStep.getBusLine());
            this.setWalk(busStep.getWalk());
            this.setRailway(busStep.getRailway());
            this.setTaxi(busStep.getTaxi());
        }
    }

    /**
     * All six markers start false and nothing here sets them, so callers mark the start, end or
     * kind of each step themselves.
     */
    private boolean isWalk = false;
    private boolean isBus = false;
    private boolean israilway = false;
    private boolean istaxi = false;
    private boolean isStart = false;
    private boolean isEnd = false;
}
