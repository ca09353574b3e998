/*
 * Integer constants for tab indexes in three sets that reuse the same numbers: ARCHIVE_ 0 to 4,
 * MY_TASK_ 0 to 4, and POOL 0, MY_CREATIONS 1, INSTANT 2, CONTINUOUS 3, PLANNED 4.
 */
package com.bravofen.audit.data.res.audit;

public class AuditTabBarType {
    public static final int ARCHIVE_ALL = 0;
    public static final int ARCHIVE_Cancel = 2;
    public static final int ARCHIVE_Close = 4;
    public static final int ARCHIVE_Done = 1;
    public static final int ARCHIVE_Fail = 3;
    /**
     * The sets overlap, so ARCHIVE_Fail, MY_TASK_Progress and CONTINUOUS are all 3, and a value
     * means something only once its set is known.
     */
    public static final int CONTINUOUS = 3;
    public static final int INSTANT = 2;
    public static final int MY_CREATIONS = 1;
    public static final int MY_TASK_ALL = 0;
    public static final int MY_TASK_Done = 4;
    public static final int MY_TASK_Offline = 1;
    public static final int MY_TASK_Open = 2;
    public static final int MY_TASK_Progress = 3;
    public static final int PLANNED = 4;
    public static final int POOL = 0;
}
