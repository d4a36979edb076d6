/*
 * Manages the MetaDataTabModule children of one TabMetaData over the set the owner supplies. Adds
 * from a DTO key the child by the owner's id and a module name, create the entity and store it
 * through safeAdd. Removals by id look the entity up and pass it to safeRemove.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the MetaDataTabModule children of one TabMetaData, over the owner's raw set.
 */
public class TabMetaDataModules_Gen extends AbstractEntityList<MetaDataTabModule> implements TabMetaDataModules {

	public TabMetaDataModules_Gen(BusinessEntity owner, Set<MetaDataTabModule> theSet) {
		super(owner, theSet);
	}

	public TabMetaData getOwner() {
		return (TabMetaData) super.getAbstractOwner();
	}

	public MetaDataTabModule add(MetaDataTabModule_DTO childDTO, String moduleName) {
		// Whatever id the DTO had is overwritten, so a DTO copied from another owner lands under
		// this one.
		childDTO.setId(new MetaDataTabModule_Id(getOwner().getId(), moduleName));
		MetaDataTabModule child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public MetaDataTabModule add(DataTransferObject dto) {
		// Any other DTO class fails this cast.
		MetaDataTabModule_DTO childDTO = (MetaDataTabModule_DTO) dto;
		MetaDataTabModule_Id passedChildId = childDTO.getId();
		// No id on the DTO means the module name in the new key is null.
		return add(childDTO, passedChildId == null ? null : passedChildId.getModuleName());
	}

	@Override
	public boolean add(MetaDataTabModule child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(MetaDataTabModule child) {
		return safeRemove(child);
	}

	public boolean remove(MetaDataTabModule_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((MetaDataTabModule) anId.getEntity());
	}

	public MetaDataTabModule_DTO newChildDTO() {
		return (MetaDataTabModule_DTO) SessionHolder.getSession().createDTO(MetaDataTabModule.class);
	}
}
