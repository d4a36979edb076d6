/*
 * Entity contract for a general process row of table F1_GEN_PROC. It gives read access to the
 * row's maintenance object, batch control, batch number and first primary key value. The nested
 * EntityProperties describes each of these as a property object tied to its table and column, and
 * getAllProperties lists them in a fixed order. The root holder comes from the private
 * constructor. The public constructor takes a referencing property, and lookOnMaintenanceObject
 * and lookOnBatchControl use that form to step into a referenced entity's own properties.
 */
package com.norritec.base.domain.common.generalProcess;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * General Process: a unit of work of a maintenance object entity, handed to a batch process.
 */
public interface GeneralProcess extends SimpleKeyedBusinessEntity<GeneralProcess>, SessionManagedEntity, Versioned {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public GeneralProcess_Id getId();

	public MaintenanceObject getMaintenanceObject();

	public BatchControl getBatchControl();

	public BigInteger getBatchNumber();

	public String getPrimaryKeyValue1();

	/**
	 * The set of properties that any entity managed by GeneralProcess contains.
	 */
	public static class EntityProperties extends PropertyHolder<GeneralProcess> {

		/**
		 * Private, so the only root holder is the shared properties constant.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Builds a holder that is reached through another entity's reference property.
		 */
		public EntityProperties(Property<GeneralProcess> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "generalProcess";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a clone, so a caller that changes the array leaves the holder's own list
			// intact.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The same name, maintenanceObjectId, is passed in as the property name.
		 * lookOnMaintenanceObject uses this field as its referencing property.
		 */
		public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(this,
				"maintenanceObjectId", "F1_GEN_PROC                   ", "F1C120R01   ", "F1  ", false, false);

		/**
		 * Each call builds a new holder whose properties are reached through this reference.
		 */
		public final MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
			return new MaintenanceObject.EntityProperties(maintenanceObjectId);
		}

		public final BatchControl.EntityProperties.ReferenceProperty batchControlId = new BatchControl.EntityProperties.ReferenceProperty(this,
				"batchControlId", "F1_GEN_PROC                   ", "F1C120R02   ", "F1  ", false, false);

		/**
		 * Like lookOnMaintenanceObject, but it steps through batchControlId into BatchControl's
		 * properties.
		 */
		public final BatchControl.EntityProperties lookOnBatchControl() {
			return new BatchControl.EntityProperties(batchControlId);
		}

		/**
		 * Stored in BATCH_NBR. The DTO carries it as a BigInteger that starts at zero.
		 */
		public final IntegerProperty batchNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this, "batchNumber",
				"F1_GEN_PROC                   ", "BATCH_NBR                     ", false, 10, 0));

		/**
		 * The 50 here is the same limit that GeneralProcess_DTO.setPrimaryKeyValue1 passes to
		 * modifyVarCharString, so change both together.
		 */
		public final StringProperty primaryKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue1",
				"F1_GEN_PROC                   ", "PK_VALUE1                     ", false, 50, 0));

		/**
		 * id and version are declared last, but still above ALL_PROPERTIES, which must see them
		 * already initialised.
		 */
		public final IdProperty<GeneralProcess> id = new IdProperty<GeneralProcess>(this, "F1_GEN_PROC                   ", "F1C120P0    ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "F1_GEN_PROC                   ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { maintenanceObjectId, batchControlId, batchNumber, primaryKeyValue1, id, version };
	}
}
