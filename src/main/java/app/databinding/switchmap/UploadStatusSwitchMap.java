/*
 * Maps each UploadStatus ordinal to a switch case number from 1 to 3; constants not set here keep
 * 0.
 */
package app.databinding.switchmap;

import app.data.db.entity.UploadStatus;

// Case indexes used by switches over UploadStatus.
public final class UploadStatusSwitchMap {
    public static final int[] CASE_INDEX = new int[UploadStatus.values().length];

    static {
        CASE_INDEX[UploadStatus.UPLOAD_PENDING.ordinal()] = 1;
        CASE_INDEX[UploadStatus.UPLOADING.ordinal()] = 2;
        CASE_INDEX[UploadStatus.UPLOAD_FAILED.ordinal()] = 3;
    }
}
