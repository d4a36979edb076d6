package com.norritec.base.domain.security.applicationService;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.security.accessMode.ApplicationServiceAccessMode;
import com.norritec.base.domain.security.accessMode.ApplicationServiceAccessMode_DTO;
import com.norritec.base.domain.security.accessMode.ApplicationServiceAccessMode_Id;

/**
 * The applicationServiceAccessMode rows owned by one applicationService.
 */
public interface ApplicationServiceAccessModes extends SimpleEntityList<ApplicationServiceAccessMode> {

    public ApplicationService getOwner();

    public ApplicationServiceAccessMode_DTO newChildDTO();

    /**
     * The child key is built from the owner's id and the given accessMode.
     */
    public ApplicationServiceAccessMode add(ApplicationServiceAccessMode_DTO childDTO, com.norritec.base.api.lookup.AccessModeLookup accessMode);

    public boolean add(ApplicationServiceAccessMode child);

    public boolean remove(ApplicationServiceAccessMode child);

    public boolean remove(ApplicationServiceAccessMode_Id childId);
}
