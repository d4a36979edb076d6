package com.norritec.base.domain.market.inboundMarketMessage;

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
 * A parameter row owned by one log entry, keyed by that entry plus a parameter sequence.
 */
public interface InboundMarketMessageLogParameter extends CompositeKeyedBusinessEntity<InboundMarketMessageLogParameter>,OwnedChildEntity<InboundMarketMessageLogParameter>,Versioned

{

	// **************************************************************************
	// - Standard entity methods, only certain entities will have all the methods
	// **************************************************************************

	/**
	 * The most generic way to get the identifier for a entity. Consider using type specific methods.
	 */
	InboundMarketMessageLogParameter_Id getId();

	/**
	 * An efficient method to retrieve the unique id of identifier type parent. The caller must know the exact type of
	 * the parent.
	 */
	InboundMarketMessageLog fetchIdInboundMarketMessageLog();

	/**
	 * The sequence of this parameter within the log entry.
	 */
	BigInteger fetchIdMessageParameterSequence();

	/**
	 * The value of the message parameter.
	 */
	String getMessageParameterValue();

	/**
	 * Type of parameter passed to message.
	 */
	MessageParameterTypeLookup getMessageParameterType();

	/**
	 * Returns a data transfer object that represents this entity.
	 */
	public abstract InboundMarketMessageLogParameter_DTO getDTO();

	/**
	 * These are properties that represent type specific properties of this object. These properties will typically be
	 * used in conjunction with a the query methods that take Condition and JoinCondition objects.
	 */
	public static final EntityProperties properties = new EntityProperties();
	/**
	 * One shared instance, properties, uses the private constructor. The public constructor roots
	 * a holder at a reference, as lookOnParentInboundMarketMessageLog does.
	 */
	public static class EntityProperties extends PropertyHolder<InboundMarketMessageLogParameter>
	{

		public EntityProperties(Property<InboundMarketMessageLogParameter> referencingProperty) {
			super(referencingProperty);
		}
		
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "inboundMarketMessageLogParameter";
		}
		
		public final Property[] getAllProperties() {
			// A clone is returned so callers cannot alter the shared array.
			return ALL_PROPERTIES.clone();
		}

		// ------------------------
		// properties
		// ------------------------

		public final StringProperty messageParameterValue = new StringProperty(new SinglePropertyStaticMetadata(this,"messageParameterValue","F1_MKTMSG_IN_LOG_PARM         ","MSG_PARM_VAL                  ",false,2000, 0));

		public final LookupProperty<MessageParameterTypeLookup> messageParameterType = new LookupProperty(new SinglePropertyStaticMetadata(this,"messageParameterType","F1_MKTMSG_IN_LOG_PARM         ","MSG_PARM_TYP_FLG              ",false,4, 0));

		public final IdProperty<InboundMarketMessageLogParameter> id = new IdProperty(this,"F1_MKTMSG_IN_LOG_PARM         ","F1T766P0    ","F1  ");

		/**
		 * The parameter sequence is part of the key and has at most three digits, so one log entry
		 * holds no more than 999 positive sequence values.
		 */
		public final IntegerProperty messageParameterSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this,"messageParameterSequence","F1_MKTMSG_IN_LOG_PARM         ","PARM_SEQ                      ",true,3, 0));

		/**
		 * The owning log entry is part of the key and required. Together with
		 * messageParameterSequence it forms the parameter's identity.
		 */
		public final InboundMarketMessageLog.EntityProperties.ReferenceProperty inboundMarketMessageLogId = new InboundMarketMessageLog.EntityProperties.ReferenceProperty(this,
"inboundMarketMessageLogId",
"F1_MKTMSG_IN_LOG_PARM         ","F1T766R01   ","F1  ",true,false);

		public final VersionProperty version = new VersionProperty(this,"F1_MKTMSG_IN_LOG_PARM         ");
		
		// ------------------------
		// Lookon methods
		// ------------------------

		public final InboundMarketMessageLog.EntityProperties lookOnParentInboundMarketMessageLog()
		{
			// Builds a new holder on each call, rooted at the log reference, for conditions on the
			// parent log entry.
			return new InboundMarketMessageLog.EntityProperties(inboundMarketMessageLogId);
		}

		/**
		 * Must stay below the fields it lists. Instance initialisers run in order, so declaring it
		 * earlier would leave null entries.
		 */
		private final Property[] ALL_PROPERTIES = new Property[]{messageParameterValue,messageParameterType,messageParameterSequence,inboundMarketMessageLogId,id,version};

		// Child classes for references
		public static class ReferenceProperty extends ReferencePropertyValue
		{
			private ReferencePropertyValue oldValue;
			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String fkDBName, String dbOwner, boolean isPartOfPrimaryKey, boolean isOptional)
			{
				super(propertyHolder,propertyName,tableName,fkDBName,dbOwner,isPartOfPrimaryKey,isOptional);
			}
			/**
			 * Built on first use and cached. It copies this property's metadata so the comparison
			 * in wasChanged uses the same column.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) oldValue = 
				new ReferencePropertyValue(
			getPropertyHolder(),
			getPropertyName(),
			getTableName(),
			getDbName(),
			getOwner(),
			isPKForeignKeyProperty(),
			isOptionalFKProperty()); return oldValue;
			}
			public Condition wasChanged() {
				// True when the current reference differs from the old-value holder.
				return this.isEqualTo(getOldValue()).not();
			}
			public boolean isOldVersion()
			{
				// This property stands for the new value; the old one comes only from getOldValue.
				return false;
			}
			public boolean isNewVersion()
			{
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<InboundMarketMessageLogParameter>
		{
			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String fkDBName, String dbOwner, boolean isPartOfPrimaryKey, boolean isOptional)
			{
				super(propertyHolder,propertyName,tableName,fkDBName,dbOwner,isPartOfPrimaryKey,isOptional);
			}
			public Condition isEqualTo(InboundMarketMessageLogParameter.EntityProperties.ReferencePropertyValue refProp)
			{
				return privateEqualTo(refProp);
			}
			public Condition isEqualTo(InboundMarketMessageLogParameter_Id refPropId)
			{
				return privateEqualTo(refPropId);
			}
			public String getReferencedTableName() {
				// Unlike the padded names in the metadata, this table name is unpadded.
				return "F1_MKTMSG_IN_LOG_PARM";
			}
		}
	}

}
