package com.norritec.base.web.portal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Zones narrower than the portal that are shown side by side, in a left and a right column:
 * the zones added go to the left and right columns in turn.
 */
public class PortalZoneGroup {

    private final List<UserZone> leftZones = new ArrayList<UserZone>();
    private final List<UserZone> rightZones = new ArrayList<UserZone>();

    public void addZone(UserZone zone) {
        if (leftZones.size() > rightZones.size()) {
            rightZones.add(zone);
        } else {
            leftZones.add(zone);
        }
    }

    public Iterator<UserZone> leftIterator() {
        return leftZones.iterator();
    }

    public Iterator<UserZone> rightIterator() {
        return rightZones.iterator();
    }

    public boolean hasRightZones() {
        return !rightZones.isEmpty();
    }
}
