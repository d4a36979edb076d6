package com.norritec.base.domain.security.user;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders the zones of one portal for display: first by the user's own sort sequence, where zero
 * (a zone the user has not placed) goes last; then by the portal's sequence, its override taking
 * the place of the portal's own when set; then by zone description.
 */
public class UserZoneDetailComparator implements Comparator<UserZoneDetail>, Serializable {

    private static final long serialVersionUID = 1L;

    @Override
    public int compare(UserZoneDetail zone1, UserZoneDetail zone2) {
        int result = compareWithZeroLast(zone1.getSortSequence(), zone2.getSortSequence());
        if (result == 0) {
            result = compareWithZeroLast(portalSequence(zone1), portalSequence(zone2));
        }
        if (result == 0) {
            String descr1 = zone1.getZoneDescription() == null ? "" : zone1.getZoneDescription();
            String descr2 = zone2.getZoneDescription() == null ? "" : zone2.getZoneDescription();
            result = descr1.compareTo(descr2);
        }
        return result;
    }

    private static int portalSequence(UserZoneDetail zone) {
        return zone.getSortZoneSequenceOvrd() != 0 ? zone.getSortZoneSequenceOvrd() : zone.getSortZoneSequence();
    }

    private static int compareWithZeroLast(int sequence1, int sequence2) {
        if (sequence1 == sequence2) {
            return 0;
        } else if (sequence1 == 0) {
            return 1;
        } else if (sequence2 == 0) {
            return -1;
        }
        return Integer.compare(sequence1, sequence2);
    }
}
