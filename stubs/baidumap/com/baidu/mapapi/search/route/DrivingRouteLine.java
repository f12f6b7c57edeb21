/* Stand-in for the Baidu Map search SDK (not served): a driving route. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {
    public DrivingRouteLine() {
    }

    /** A straight line from one point to another in one step. */
    DrivingRouteLine(com.baidu.mapapi.model.LatLng from, com.baidu.mapapi.model.LatLng to) {
        starting = new com.baidu.mapapi.search.core.RouteNode(from, "起点");
        terminal = new com.baidu.mapapi.search.core.RouteNode(to, "终点");
        double dLat = Math.toRadians(to.latitude - from.latitude), dLng = Math.toRadians(to.longitude - from.longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(from.latitude)) * Math.cos(Math.toRadians(to.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        distance = (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
        duration = distance * 36 / 300;
        steps.add(new DrivingStep(from, to, distance, duration));
    }

    public static class DrivingStep extends RouteStep {
        public DrivingStep() {
        }

        DrivingStep(com.baidu.mapapi.model.LatLng from, com.baidu.mapapi.model.LatLng to, int distance, int duration) {
            wayPoints.add(from);
            wayPoints.add(to);
            this.distance = distance;
            this.duration = duration;
        }
    }
}
