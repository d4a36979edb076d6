/*
 * Describes a message parameter row owned by an ObjectErasureScheduleLog. Each row is keyed by the
 * parent log plus a parameter sequence and carries a value string and a parameter type. Its root
 * holder is returned by the log's MessageParameters.childProperties, and the change handler's
 * helper works from it. The parent reference uses the log's own ReferenceProperty, whose
 * constructor takes isInPK and isOptional flags.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;

public interface ObjectErasureScheduleLogParameter extends CompositeKeyedBusinessEntity<ObjectErasureScheduleLogParameter>, OwnedChildEntity<ObjectErasureScheduleLogParameter>, Versioned
{
	/**
	 * Composite key, readable in parts through fetchIdObjectErasureScheduleLog and
	 * fetchIdMessageParameterSequence; the collection's add builds it from the owner's id and a
	 * sequence.
	 */
	ObjectErasureScheduleLogParameter_Id getId();

	// BEGIN ACCESSOR
	public ObjectErasureScheduleLog fetchIdObjectErasureScheduleLog();
	public java.math.BigInteger fetchIdMessageParameterSequence();
	public java.lang.String getMessageParameterValue();
	public MessageParameterTypeLookup getMessageParameterType();
	public ObjectErasureScheduleLogParameter_DTO getDTO();
	// END ACCESSOR

	static class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<ObjectErasureScheduleLogParameter>
	{
		public EntityProperties(com.norritec.base.api.Property<ObjectErasureScheduleLogParameter> referencingProperty)
		{
			// Holder reached through a reference from another entity, as opposed to the root
			// instance in properties.
			super(referencingProperty);
		}

		private EntityProperties()
		{
			super(null);
		}

		public java.lang.String getEntityName()
		{
			return "objectErasureScheduleLogParameter";
		}

		public final com.norritec.base.api.Property[] getAllProperties()
		{
			// Shallow copy of the property list, so the shared array cannot be altered through it.
			return ALL_PROPERTIES.clone();
		}

		// BEGIN ACCESSOR
		public final com.norritec.base.api.changehandling.StringProperty messageParameterValue = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this, "messageParameterValue", "F1_ERASURE_SCHED_LOG_PARM     ", "MSG_PARM_VAL                  ", false, 2000, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<MessageParameterTypeLookup> messageParameterType = new com.norritec.base.api.changehandling.LookupProperty<MessageParameterTypeLookup>(new SinglePropertyStaticMetadata(this, "messageParameterType", "F1_ERASURE_SCHED_LOG_PARM     ", "MSG_PARM_TYP_FLG              ", false, 4, 0));
		public final com.norritec.base.api.changehandling.IdProperty<ObjectErasureScheduleLogParameter> id = new com.norritec.base.api.changehandling.IdProperty<ObjectErasureScheduleLogParameter>(this, "F1_ERASURE_SCHED_LOG_PARM     ", "F1T758P0    ", "F1  ");
		/**
		 * Sequence part of the key, passed to ObjectErasureScheduleLogParameter_Id by the
		 * collection's add method.
		 */
		public final com.norritec.base.api.changehandling.IntegerProperty messageParameterSequence = new com.norritec.base.api.changehandling.IntegerProperty(new SinglePropertyStaticMetadata(this, "messageParameterSequence", "F1_ERASURE_SCHED_LOG_PARM     ", "PARM_SEQ                      ", true, 3, 0));
		/**
		 * Passes isInPK true and isOptional false to the log's ReferenceProperty, so the owning
		 * log is part of the key and is required.
		 */
		public final ObjectErasureScheduleLog.EntityProperties.ReferenceProperty objectErasureScheduleLogId = new ObjectErasureScheduleLog.EntityProperties.ReferenceProperty(this,"objectErasureScheduleLogId", "F1_ERASURE_SCHED_LOG_PARM     ", "F1T758R01   ", "F1  ", true, false);
		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "F1_ERASURE_SCHED_LOG_PARM     ");
		// END ACCESSOR

	    public final ObjectErasureScheduleLog.EntityProperties lookOnParentObjectErasureScheduleLog()
		{
		  // Used by the change handler to reach the owning log's properties through
		  // objectErasureScheduleLogId.
		  return new ObjectErasureScheduleLog.EntityProperties(this.objectErasureScheduleLogId);
		}

		/**
		 * Kept below the fields it names, as Java forbids forward references by simple name in
		 * field initializers.
		 */
		private final com.norritec.base.api.Property[] ALL_PROPERTIES = { messageParameterValue, messageParameterType, messageParameterSequence, objectErasureScheduleLogId, id, version};

		/**
		 * Same current/old value pairing as the log's ReferenceProperty, here for references to a
		 * parameter row.
		 */
		public static class ReferenceProperty extends ObjectErasureScheduleLogParameter.EntityProperties.ReferencePropertyValue
		{
			public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder propertyHolder, java.lang.String propertyName, java.lang.String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
			{
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ObjectErasureScheduleLogParameter.EntityProperties.ReferencePropertyValue getOldValue()
			{
				if (oldValue == null)
				{
					// Lazily creates and caches the old-value object on first call, copying the
					// holder, name, table, column, owner and both flags.
					oldValue = new ObjectErasureScheduleLogParameter.EntityProperties.ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}
			private ObjectErasureScheduleLogParameter.EntityProperties.ReferencePropertyValue oldValue;

			public com.norritec.base.api.changehandling.Condition wasChanged()
			{
				// Holds when the current reference differs from the cached old value.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion()
			{
				// Marks this object as the new side of the pair.
				return false;
			}

			public boolean isNewVersion()
			{
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<ObjectErasureScheduleLogParameter>
		{
			public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder parent, java.lang.String propertyName, java.lang.String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
			{
				super(parent, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public String getReferencedTableName()
			{
				// Unpadded name of the parameter table.
				return "F1_ERASURE_SCHED_LOG_PARM";
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ObjectErasureScheduleLogParameter.EntityProperties.ReferencePropertyValue propertyValue)
			{
				// Typed overloads restrict comparisons to parameter references or parameter ids,
				// both delegating to privateEqualTo.
				return privateEqualTo(propertyValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ObjectErasureScheduleLogParameter_Id entityId)
			{
				return privateEqualTo(entityId);
			}
		}
	}

	/**
	 * Root holder for this entity, built through the private constructor.
	 */
	public static final EntityProperties properties = new EntityProperties();
}
