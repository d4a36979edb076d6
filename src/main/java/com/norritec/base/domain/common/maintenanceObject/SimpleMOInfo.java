package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.support.schema.BusinessObjectInfo;

import java.util.List;

/**
 * The cached facts of a maintenance object that the domain layer reads: its options (after
 * option replacements are applied), its service, its physical business object and the information
 * string of its instances.
 */
public interface SimpleMOInfo {

	/**
	 * The result of asking the maintenance object (or its business object) for an instance's
	 * information string.
	 */
	public interface MOInfoResult {

		String getInfo();

		/**
		 * True when an information algorithm gave the string.
		 */
		boolean wasDetermined();

		EntityInstanceInfo getEntityInstanceInfo();
	}

	MaintenanceObject_Id getId();

	/**
	 * The description in the current language.
	 */
	String getDescription();

	/**
	 * The values of every option of the type, in sequence order.
	 */
	List<String> getOptions(MaintenanceObjectOptionTypeLookup type);

	/**
	 * The value of the option of the type, or null when there is none.
	 */
	String getOption(MaintenanceObjectOptionTypeLookup type);

	String getServiceName();

	<E extends BusinessEntity> MOInfoResult getInfoFromMOOrBO(EntityId<E> id);

	<E extends BusinessEntity> MOInfoResult getInfoFromMOOrBO(EntityId<E> id, boolean retrieveIcon);

	BusinessObjectInfo getPhysicalBOInfo();

	/**
	 * The option type that the given type replaces, or null.
	 */
	BusinessObjectOptionLookup getBOOptionReplaces(BusinessObjectOptionLookup type);

	BusinessObjectStatusOptionTypeLookup getBOStatusOptionReplaces(BusinessObjectStatusOptionTypeLookup type);

	MaintenanceObjectOptionTypeLookup getMOOptionReplaces(MaintenanceObjectOptionTypeLookup type);

	/**
	 * The option type that replaces the given type, or null.
	 */
	BusinessObjectOptionLookup getBOOptionReplacedBy(BusinessObjectOptionLookup type);

	BusinessObjectStatusOptionTypeLookup getBOStatusOptionReplacedBy(BusinessObjectStatusOptionTypeLookup type);

	MaintenanceObjectOptionTypeLookup getMOOptionReplacedBy(MaintenanceObjectOptionTypeLookup type);
}
