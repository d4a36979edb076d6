/*
 * Typed list of the requests a migration request includes: a child is added from a DTO plus the ID
 * of the included request, or removed by entity or by its own ID.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.SimpleEntityList;

public interface MigrationRequestIncludedRequests extends SimpleEntityList<IncludedMigrationRequest> {
    // EntityList interface wrappers

    public MigrationRequest getOwner();
    public IncludedMigrationRequest_DTO newChildDTO();
    public IncludedMigrationRequest add(IncludedMigrationRequest_DTO childDTO, MigrationRequest_Id includedMigrationRequestId);

    public boolean add(IncludedMigrationRequest child);
    public boolean remove(IncludedMigrationRequest child);
    public boolean remove(IncludedMigrationRequest_Id childId);
}
