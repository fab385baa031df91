/*
 * Sorts referee locations by straight-line distance from one fixed point, using
 * Location.distanceBetween on the coordinates each location stores as text.
 */
package app.core.settings.referee;

import android.location.Location;

import com.torlanix.data.model.referee.RefereeLocationListInfo;

import java.util.Comparator;

/**
 * Orders shop locations by their distance from a point, nearest first; a location without a
 * readable position goes last.
 */
public class DistanceComparator implements Comparator<RefereeLocationListInfo> {
    public final double latitude;
    public final double longitude;

    public DistanceComparator(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int compare(RefereeLocationListInfo a, RefereeLocationListInfo b) {
        return Float.compare(distanceTo(a), distanceTo(b));
    }

    /**
     * Returns metres. A null or unparsable latitude or longitude gives Float.MAX_VALUE, so all
     * such locations tie with each other and sort after every readable one.
     */
    private float distanceTo(RefereeLocationListInfo info) {
        try {
            float[] result = new float[1];
            Location.distanceBetween(latitude, longitude,
                    Double.parseDouble(info.Latitude), Double.parseDouble(info.Longitude), result);
            return result[0];
        } catch (NullPointerException | NumberFormatException e) {
            return Float.MAX_VALUE;
        }
    }
}
