/*
 * Static helpers that pass the battery-not-low and storage-not-low flags to a JobInfo.Builder and
 * change that builder in place.
 */
package unnamed;

import android.app.job.JobInfo;

public abstract class JobConstraints {

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean requiresBatteryNotLow) {
        builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean requiresStorageNotLow) {
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }
}
