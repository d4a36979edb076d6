package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.InsightVisualStructureLookup;

/**
 * Typed list of an insight group's visual structures: it exposes the owning group, creates child
 * DTOs, adds a child from a DTO plus a visual-structure lookup or as an existing entity, and
 * removes a child by entity or by composite key.
 */
public interface InsightGroupVisualStructures extends SimpleEntityList<InsightGroupVisualStructure> {
    /** getOwner **/
    public InsightGroup getOwner();

    /** newChildDTO **/
    public InsightGroupVisualStructure_DTO newChildDTO();

    /** add **/
    public InsightGroupVisualStructure add(
            InsightGroupVisualStructure_DTO childDTO, InsightVisualStructureLookup insightVisualStructure);

    /** add **/
    public boolean add(InsightGroupVisualStructure child);

    /** remove **/
    public boolean remove(InsightGroupVisualStructure child);

    /** remove by unique id**/
    public boolean remove(InsightGroupVisualStructure_Id childId);
}
