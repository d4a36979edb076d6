package com.norritec.base.domain.migration.object;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Parameter of a MigrationObjectLog message. Its key is the parent log entry plus
 * messageParameterSequence (PARM_SEQ, size 3), and both are flagged as key properties.
 */
public interface MigrationObjectLogParm extends CompositeKeyedBusinessEntity<MigrationObjectLogParm>, OwnedChildEntity<MigrationObjectLogParm>, Versioned {

	/** Metadata field properties for the MigrationObjectLogParm business entity. */
	public static final EntityProperties properties = new EntityProperties();
	
	/* == Primary id. ================================================================= */

	public MigrationObjectLogParm_Id getId();

	/* == Simple properties. =========================================================== */
	
	public String getMessageParameterValue();

	public MessageParameterTypeLookup getMessageParameterType();


	/* == Parent business entity. ===================================================== */
	
	public MigrationObjectLog fetchIdMigrationObjectLog();

	/* == Pass-through properties. =============================================== */

	public BigInteger fetchIdMessageParameterSequence();

	
	/* == Data transfer object, getter only. ============================================ */

	@Override
	public MigrationObjectLogParm_DTO getDTO();

	/** Returns all properties associated with the MigrationObjectLogParm business entity.
	 * Properties and references are kept in the instance of this class so that it is only
	 * instantiated once. */
	public static class EntityProperties
		extends PropertyHolder<MigrationObjectLogParm> {

		/** Constructor of the current class, called to instantiate class instance. */
		private EntityProperties() {
			// Root holder with no referencing property. Only the shared properties constant is
			// built this way.
			super(null);
		}

		/** Constructor, called to instantiate class descriptor. */
		public EntityProperties(Property<MigrationObjectLogParm> referencingProperty) {
			super(referencingProperty);
		}

		/** Return the name of the entity associated with the current class. */
		@Override
		public String getEntityName() {
			return "migrationObjectLogParm";
		}

		/** Return the list of all properties associated with the entity. */
		@Override
		public final Property[] getAllProperties() {

			// Clone the array to enforce the read-only nature of the properties.
			final Property ALL_PROPERTIES_COPY[] = ALL_PROPERTIES.clone();
			// Shallow copy: callers may alter the array but share the Property objects.
			// ALL_PROPERTIES must stay declared after the properties it lists, since field
			// initializers run in text order.
			return ALL_PROPERTIES_COPY;
		}

		/* == Simple properties. ================================================== */
		
		public final StringProperty messageParameterValue = new StringProperty(new SinglePropertyStaticMetadata(this, "messageParameterValue", "F1_MIGR_OBJ_LOG_PARM          ", "MSG_PARM_VAL                  ", false, 2000, 0));
		
		/**
		 * Table and column names are blank-padded to a fixed width, as in every entry here. The
		 * parameter value has declared size 2000 and the type flag size 4.
		 */
		public final LookupProperty<MessageParameterTypeLookup> messageParameterType = new LookupProperty<MessageParameterTypeLookup>(new SinglePropertyStaticMetadata(this, "messageParameterType", "F1_MIGR_OBJ_LOG_PARM          ", "MSG_PARM_TYP_FLG              ", false, 4, 0));

		
		/* == Key and Reference properties. ================================================== */

		public static class ReferencePropertyValue
			extends ManyToOnePropertyValue<MigrationObjectLogParm>  {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
											boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue value) {
				return privateEqualTo(value);
			}
			
			/**
			 * Compares against a concrete log parameter id rather than another reference value.
			 */
			public Condition isEqualTo(MigrationObjectLogParm_Id entity) {
				return privateEqualTo(entity);
			}
			
			@Override
			public String getReferencedTableName() {
				// Unpadded table name, unlike the property metadata.
				return "F1_MIGR_OBJ_LOG_PARM";
			}
		};
		
		public static class ReferenceProperty
			extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;
			
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
													boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			public ReferencePropertyValue getOldValue() {
				// Created once on first use and reused afterwards.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), 
																										isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// True when the current reference differs from the old value.
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				// This property is the new value, and the old one comes from getOldValue.
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		};
		

		/* == Primary Key. ================================================================= */
		
		/* Primary Key (id) */
		public final IdProperty<MigrationObjectLogParm> id =
			new IdProperty<MigrationObjectLogParm>(this, "F1_MIGR_OBJ_LOG_PARM          ", "F1T204P0    ", "F1  ");


		/* == Compound key properties. ===================================================== */

		/* Sequence (messageParameterSequence) */
		public final IntegerProperty messageParameterSequence =
			new IntegerProperty(new SinglePropertyStaticMetadata(this, "messageParameterSequence", "F1_MIGR_OBJ_LOG_PARM          ", "PARM_SEQ                      ", true, 3, 0));
		
		/* Many-to-one (migrationObjectLogId) */
		public final MigrationObjectLog.EntityProperties.ReferenceProperty migrationObjectLogId = 
			new MigrationObjectLog.EntityProperties.ReferenceProperty(this, "migrationObjectLogId", "F1_MIGR_OBJ_LOG_PARM          ", "F1T204R01   ", "F1  ", true, false);
		/**
		 * Each call builds a new holder chained through migrationObjectLogId, which is in the key
		 * and required.
		 */
		public final MigrationObjectLog.EntityProperties lookOnParentMigrationObjectLog() {
			return new MigrationObjectLog.EntityProperties(migrationObjectLogId);
		}


		/* == Versioning properties. ==================================================== */

		/* Version */
		public final VersionProperty version = new VersionProperty(this, "F1_MIGR_OBJ_LOG_PARM          ");

		/* == Members. =================================================================== */

		/** Private array that enables the implementation of the getAllProperties method. */
		private final Property ALL_PROPERTIES[] =
		{ messageParameterValue, messageParameterType, messageParameterSequence, migrationObjectLogId, 
		id, version };
	}
}
