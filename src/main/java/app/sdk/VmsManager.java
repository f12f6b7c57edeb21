package app.sdk;

import java.util.ArrayList;
import java.util.List;

import app.model.ProblemDetail;
import app.model.TimeSpan;

/**
 * Queries of the Hikvision VMS device (resource tree and recordings). No VMS device or SDK is
 * connected in this build, so the tree has no children and a recording query fails (null).
 */
public class VmsManager {
    private static VmsManager instance;

    public static synchronized VmsManager getInstance() {
        if (instance == null) {
            instance = new VmsManager();
        }
        return instance;
    }

    /**
     * Children of parentNode in the resource tree of the category, filtered by keyword.
     */
    public List<ProblemDetail> queryChildren(String category, String keyword, ProblemDetail parentNode) {
        return new ArrayList<>();
    }

    /**
     * Recordings of the camera between beginTime and endTime; null when the query fails.
     */
    public List<TimeSpan> queryRecordings(String cameraId, int storageType, int recordType, long beginTime, long endTime, int queryType) {
        return null;
    }
}
