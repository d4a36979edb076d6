/*
 * Declares the remote message log parameter entity: a child of F1RemoteMessageLog whose key is the
 * parent's id plus a parameter sequence, and which carries a string value, a parameter type lookup
 * and a version. The nested EntityProperties describes each column as a property object. Its
 * shared static instance in properties is what F1RemoteMessageLogParameter_CHandler hands to its
 * helper. F1RemoteMessageLogParameter_Per implements the accessors and converts to and from
 * F1RemoteMessageLogParameter_DTO. lookOnParentF1RemoteMessageLog reaches the parent log's
 * properties through this entity's foreign key.
 */
package com.norritec.base.domain.mobile.remoteMessage;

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

public interface F1RemoteMessageLogParameter
	extends
		CompositeKeyedBusinessEntity<F1RemoteMessageLogParameter>,
		OwnedChildEntity<F1RemoteMessageLogParameter>,
		Versioned {

	
	/**
	 * Built with the private constructor, so it has no referencing property and describes this
	 * entity directly rather than as reached from another entity.
	 */
	public static EntityProperties properties = new EntityProperties();

	
	/** Returns the identifier of this entity. 

	*/
	public F1RemoteMessageLogParameter_Id getId();

	/**
	 * F1RemoteMessageLogParameter_Per resolves this through
	 * F1RemoteMessageLogParameter_Id.getF1RemoteMessageLog, which loads the parent once and caches
	 * it.
	 */
	public F1RemoteMessageLog fetchIdF1RemoteMessageLog();

	/** Returns key part of the identifier of this entity. 

	*/
	public BigInteger fetchIdMessageParameterSequence();

	// Accessor for the parameter value

	public String getMessageParameterValue();

	// Accessor for the parameter type lookup

	public MessageParameterTypeLookup getMessageParameterType();

	@Override
	public F1RemoteMessageLogParameter_DTO getDTO();

	/**
	 * Static property instances used to reference properties of this entity.
	 */

	public static class EntityProperties extends PropertyHolder<F1RemoteMessageLogParameter> {

		/**
		 * Records the property through which this entity is reached, in the same way that
		 * lookOnParentF1RemoteMessageLog builds F1RemoteMessageLog.EntityProperties from
		 * f1RemoteMessageLogId.
		 */
		public EntityProperties(Property<F1RemoteMessageLogParameter> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "f1RemoteMessageLogParameter";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot overwrite entries in the shared array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Static property instances referencing properties on this entity. These static instances
		 * can be used to reference properties for another associated entity.
		 */
		public final StringProperty messageParameterValue = new StringProperty(
			new SinglePropertyStaticMetadata(
				this, "messageParameterValue", "F1_REMOTE_MSG_LOG_PARM        ", "F1_MSG_PARM_VLONG             ",
				false, 2000, 0));

		public final LookupProperty<MessageParameterTypeLookup> messageParameterType = new LookupProperty<MessageParameterTypeLookup>(
			new SinglePropertyStaticMetadata(
				this, "messageParameterType", "F1_REMOTE_MSG_LOG_PARM        ", "MSG_PARM_TYP_FLG              ",
				false, 4, 0));

		public final IdProperty<F1RemoteMessageLogParameter> id = new IdProperty<F1RemoteMessageLogParameter>(this, "F1_REMOTE_MSG_LOG_PARM        ", "F1T738P0    ", "F1  ");

		/**
		 * The field name must match the string returned by
		 * F1RemoteMessageLogParameter_Id.getSimpleProperties.
		 */
		public final IntegerProperty messageParameterSequence = new IntegerProperty(
			new SinglePropertyStaticMetadata(
				this, "messageParameterSequence", "F1_REMOTE_MSG_LOG_PARM        ", "PARM_SEQ                      ",
				true, 3, 0));

		/**
		 * The name must match F1RemoteMessageLogParameter_Id.getManyToOneProperties, and this
		 * field is the link that lookOnParentF1RemoteMessageLog passes to the parent's holder.
		 */
		public final F1RemoteMessageLog.EntityProperties.ReferenceProperty f1RemoteMessageLogId = new F1RemoteMessageLog.EntityProperties.ReferenceProperty(
			this,
			"f1RemoteMessageLogId",
			"F1_REMOTE_MSG_LOG_PARM        ",
			"F1T738R1    ",
			"F1  ",
			true,
			false);

		// Version Property
		public final VersionProperty version = new VersionProperty(this, "F1_REMOTE_MSG_LOG_PARM        ");

		// Properties of the parent log, reached through this entity's foreign key

		public final F1RemoteMessageLog.EntityProperties lookOnParentF1RemoteMessageLog() {
			// Builds a new holder on every call rather than caching one.
			return new F1RemoteMessageLog.EntityProperties(f1RemoteMessageLogId);
		}

		/**
		 * Must stay below every property field, because instance initializers run in textual order
		 * and placed earlier the array would be filled with nulls. It holds six entries, and the
		 * trailing comma is legal and adds none.
		 */
		private final Property[] ALL_PROPERTIES = { messageParameterValue, messageParameterType, messageParameterSequence,
				f1RemoteMessageLogId, id, version,

		};

		/**
		 * Many-to-one value that points at a parameter row, for entities that reference this one.
		 * The two isEqualTo overloads build conditions against another reference value or against
		 * a concrete id.
		 */
		public static class ReferencePropertyValue
			extends
				ManyToOnePropertyValue<F1RemoteMessageLogParameter> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue otherProp) {
				return super.privateEqualTo(otherProp);
			}

			public Condition isEqualTo(F1RemoteMessageLogParameter_Id otherId) {
				return super.privateEqualTo(otherId);
			}

			@Override
			public String getReferencedTableName() {
				return "F1_REMOTE_MSG_LOG_PARM";
			}
		}

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// The old-value view is created on the first request with the same holder, names
				// and flags, then cached, so repeated calls return the same object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(),
						getPropertyName(),
						getTableName(),
						getDbName(),
						getOwner(),
						isPKForeignKeyProperty(),
						isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// Builds a condition that holds when the current reference differs from the old
				// one.
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				// These overrides mark this object as the new-value side, while the view from
				// getOldValue is a plain ReferencePropertyValue without them.
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}

		}

	}
}
