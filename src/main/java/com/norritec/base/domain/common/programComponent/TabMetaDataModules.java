/*
 * Declares the list of MetaDataTabModule children under one TabMetaData; each child is keyed by
 * the owner's id plus the module name passed to add.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.SimpleEntityList;

/**
 * The MetaDataTabModule children of one TabMetaData.
 */
public interface TabMetaDataModules extends SimpleEntityList<MetaDataTabModule> {

	TabMetaData getOwner();

	MetaDataTabModule_DTO newChildDTO();

	MetaDataTabModule add(MetaDataTabModule_DTO dto, String moduleName);

	boolean add(MetaDataTabModule entity);

	boolean remove(MetaDataTabModule entity);

	boolean remove(MetaDataTabModule_Id anId);
}
