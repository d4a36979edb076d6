/*
 * Lists the sub-zones of a zone for a code/description list. It reads the zone's parameters and
 * keeps those whose names start with "Z"; their values are treated as sub-zone codes. A sub-zone
 * is kept only if the current user has inquire access to its application service. Each kept
 * sub-zone is then added as its code with its override description, or its standard description
 * when the override is blank.
 */
package com.norritec.base.domain.dataExplorer;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.StringUtilities;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class MultiQueryCodeDescriptionQuery extends MultiQueryCodeDescriptionQuery_Gen {

    @Override
    protected void populateList() {
        String zoneCode = getCriteriaValue(STRUCTURE.HEADER.ZONE_CD);
        ContentZone_Id contentZone = new ContentZone_Id(zoneCode);
        ContentZone zoneEntity = contentZone.getEntity();
        Map<String, String> zoneParms = new TreeMap<String, String>();
        // The TreeMap created above is replaced by the map the zone returns, so iteration follows
        // that map's order.
        zoneParms = zoneEntity.getParameterValuesByName();
        // Sorted by parameter name, so results are added in string order of the names, e.g. "Z1",
        // "Z10", "Z2".
        SortedMap<String, String> parmVals = new TreeMap<String, String>();
        String userId = SessionHolder.getSession().getRequestContext().getUserId();
        
        for (Map.Entry<String, String> entry : zoneParms.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();
            // Only parameter names beginning with an uppercase "Z" are considered; each value is
            // read as a zone code.
            if(key.startsWith("Z")){
                ContentZone_Id contentSubZone = new ContentZone_Id(val);
                ContentZone subZoneEntity = contentSubZone.getEntity();
                // The user comes from the request context's user id, and access is checked in
                // inquire mode.
                boolean hasAccess = subZoneEntity.getApplicationService().canBeAccessedByUser(new User_Id(userId).getEntity(), AccessModeLookup.constants.INQUIRE);
                if(hasAccess)
                    parmVals.put(entry.getKey(), entry.getValue());
            }
            
        }
        
        for (Map.Entry<String, String> entry : parmVals.entrySet()) {
            ContentZone_Id contentQZone = new ContentZone_Id(entry.getValue());
            ContentZone qzoneEntity = contentQZone.getEntity();
            String key = entry.getKey();
            String overRideValue = qzoneEntity.fetchLanguageOverRideDescription();
            String originalValue = qzoneEntity.fetchLanguageDescription();
            // The override description is used unless it is blank or null, in which case the
            // standard description is used.
            String langDescr = StringUtilities.isBlankOrNull(overRideValue) ? originalValue : overRideValue;
            // parmVals.get(key) is the same sub-zone code as the entry's value, so each result is
            // that code paired with its description.
            addResult(parmVals.get(key),langDescr);
        }
    }
}
