package com.norritec.base.domain.common.metaDataUserInterfaceReference;

/**
 * Business methods of the meta data user interface reference (navigation key) entity.
 */
public class MetaDataUserInterfaceReference_Impl extends MetaDataUserInterfaceReference_Gen {

	/**
	 * Not implemented, as no mapped entity relates a page's services to a maintenance object.
	 */
	public MaintenanceObjectAndPKFieldNames findMaintenanceObjectViaPage() {
		throw new UnsupportedOperationException("The maintenance object of a page is not derivable");
	}

	/**
	 * Not implemented, as no mapped entity relates a portal to a maintenance object.
	 */
	public MaintenanceObjectAndNavigationOptionInfo findMaintenanceObjectViaPortal() {
		throw new UnsupportedOperationException("The maintenance object of a portal is not derivable");
	}
}
