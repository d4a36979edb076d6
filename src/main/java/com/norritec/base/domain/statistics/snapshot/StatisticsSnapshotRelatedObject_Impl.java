/*
 * Finds the entity that a related-object record points to. It reads up to five primary-key strings
 * from this entity's properties. It then asks the id table of the maintenance object's primary
 * table to turn them into an EntityId.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.bundle.bundle.BundleEntity_Impl;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation metadata for entity: Statistics Snapshot Related Object
 * 
 */
public class StatisticsSnapshotRelatedObject_Impl extends StatisticsSnapshotRelatedObject_Gen {

	private static final Logger logger = LoggerFactory.getLogger( BundleEntity_Impl.class );

	/**
	 * Number of primaryKeyValueN properties read, from primaryKeyValue1 to primaryKeyValue5.
	 */
	private static final int MAX_PK_VALS = 5;

    public EntityId getReferencedEntityId()
	{
		MaintenanceObject mo = getMaintenanceObject();
		
		List<String> pkVals = new ArrayList<String>();
		
		for (int i =1; i <= MAX_PK_VALS; i++)
		{
			String id;
			try
			{
				// Reads the property by name through PropertyUtils; any failure is logged and
				// rethrown wrapped.
				id = (String) PropertyUtils.getSimpleProperty(thisEntity(), "primaryKeyValue" + i);
			}
			catch( Exception e )
			{
				throw LoggedException.wrap( logger, "Exception while getting primary keys on bundle entity during validation", e );							
			}

			// A blank first key means there is no reference, so the method returns null. A blank
			// later key is only skipped, so keys A, blank, C give the list [A, C].
			if( StringUtilities.isBlankOrNull(id) )
			{
				// if the first pk is null, return null
				if (i==1)
				{
					return null;
				}
			}
			else
			{
				pkVals.add(id);
			}
		}

		return mo.fetchPrimaryTable().fetchIdTable().getEntityId(pkVals);
	}
    
	
}
