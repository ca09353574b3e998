/* Stand-in for com.google.android.gms.location.LocationRequest of Play services location (a host
   program, not on this host): how accurate the fused location client's fixes must be and how often
   at most they come. */
package com.google.android.gms.location;

public final class LocationRequest {
    /** The priority that needs satellite fixes (Priority.PRIORITY_HIGH_ACCURACY). */
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private final int priority;
    private final long minUpdateIntervalMillis;

    private LocationRequest(int priority, long minUpdateIntervalMillis) {
        this.priority = priority;
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
    }

    public int getPriority() {
        return priority;
    }

    public long getMinUpdateIntervalMillis() {
        return minUpdateIntervalMillis;
    }

    public static final class Builder {
        private final int priority;
        private final long intervalMillis;
        private long minUpdateIntervalMillis;

        public Builder(int priority, long intervalMillis) {
            this.priority = priority;
            this.intervalMillis = intervalMillis;
            this.minUpdateIntervalMillis = intervalMillis;
        }

        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            this.minUpdateIntervalMillis = minUpdateIntervalMillis;
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(priority, Math.min(minUpdateIntervalMillis, intervalMillis));
        }
    }
}
