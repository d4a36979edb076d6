/*
 * Typed list of the program rows owned by one metadata service, with access to the owner and
 * newChildDTO. Rows are added by DTO plus program component id or by entity, and removed by entity
 * or by id.
 */
package com.norritec.base.domain.common.metaDataService;

import com.norritec.base.api.SimpleEntityList;

/**
 * The MetaDataServiceProgram children of one MetaDataService.
 */
public interface MetaDataServicePrograms extends SimpleEntityList<MetaDataServiceProgram> {

	MetaDataService getOwner();

	MetaDataServiceProgram_DTO newChildDTO();

	MetaDataServiceProgram add(MetaDataServiceProgram_DTO dto, com.norritec.base.domain.common.programComponent.ProgramComponent_Id programComponentId);

	boolean add(MetaDataServiceProgram entity);

	boolean remove(MetaDataServiceProgram entity);

	boolean remove(MetaDataServiceProgram_Id anId);
}
