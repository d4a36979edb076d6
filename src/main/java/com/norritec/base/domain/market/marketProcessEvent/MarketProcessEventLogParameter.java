/*
 * Defines the parameter entity that belongs to a market process event log entry, together with the
 * metadata that maps each of its fields to a column of the parameter table. The interface exposes
 * getters and a DTO. The nested EntityProperties holder describes the columns. One shared root
 * holder, properties, is built through the private constructor, and the parent log's Parameters
 * collection returns it as its child metadata. lookOnParentMarketProcessEventLog reaches the
 * parent's metadata through the key reference. The nested reference classes model a reference to a
 * parameter and build a Condition that is true when that reference changed.
 */
package com.norritec.base.domain.market.marketProcessEvent;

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
 * Parameter of a log entry, keyed by the parent log entry plus a message parameter sequence.
 */
public interface MarketProcessEventLogParameter
		extends
			CompositeKeyedBusinessEntity < MarketProcessEventLogParameter > ,
			OwnedChildEntity < MarketProcessEventLogParameter > ,
			Versioned {

	
	public abstract MarketProcessEventLogParameter_Id getId();
	

	/**
	 * This and fetchIdMessageParameterSequence match the two fields the metadata flags as key
	 * parts: the log reference and the parameter sequence.
	 */
	public abstract MarketProcessEventLog fetchIdMarketProcessEventLog();
	

	public abstract BigInteger fetchIdMessageParameterSequence();
	

	public abstract String getMessageParameterValue();
	

	public abstract MessageParameterTypeLookup getMessageParameterType();
	
	public abstract MarketProcessEventLogParameter_DTO getDTO();



	public static class EntityProperties extends PropertyHolder < MarketProcessEventLogParameter > {

		/**
		 * Builds a holder reached from another holder through a reference property, as the
		 * parent's lookOn methods do for their targets.
		 */
		public EntityProperties(Property<MarketProcessEventLogParameter> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Private, so the only instance built without a referencing property is the static
		 * properties field at the end.
		 */
		private EntityProperties() {
			super((Property<MarketProcessEventLogParameter>) null);
		}

		public String getEntityName() {
			return "marketProcessEventLogParameter";
		}

		/**
		 * Returns a copy, so callers cannot change the shared array.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		
		/**
		 * Limited to 2000 characters, the same limit the DTO setter applies.
		 */
		public final StringProperty messageParameterValue = new StringProperty(new SinglePropertyStaticMetadata(this, "messageParameterValue", "F1_MKTPROC_EVT_LOG_PARM       ", "MSG_PARM_VAL                  ", false, 2000, 0));
		
		/**
		 * The flag column has a length of 4, the same as the log entry type flag on the parent log
		 * entry.
		 */
		public final LookupProperty<MessageParameterTypeLookup> messageParameterType = new LookupProperty<MessageParameterTypeLookup>(new SinglePropertyStaticMetadata(this, "messageParameterType", "F1_MKTPROC_EVT_LOG_PARM       ", "MSG_PARM_TYP_FLG              ", false, 4, 0));
		
        public final IdProperty<MarketProcessEventLogParameter> id = new IdProperty<MarketProcessEventLogParameter>(this, "F1_MKTPROC_EVT_LOG_PARM       ", "F1T780P0    ", "F1  ");
		
		/**
		 * Key part with a length of 3; its key flag is true, unlike the value fields.
		 */
		public final IntegerProperty messageParameterSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "messageParameterSequence", "F1_MKTPROC_EVT_LOG_PARM       ", "PARM_SEQ                      ", true,3, 0));
		

		/**
		 * In the key and mandatory, and it points to the owning log entry.
		 */
		public final MarketProcessEventLog.EntityProperties.ReferenceProperty marketProcessEventLogId = new MarketProcessEventLog.EntityProperties.ReferenceProperty(this, "marketProcessEventLogId", "F1_MKTPROC_EVT_LOG_PARM       ", "F1T780R01   ", "F1  ", true, false);
		
	

		/**
		 * Each call returns a new parent holder tied to marketProcessEventLogId, so paths into the
		 * parent's fields pass through this parameter's key reference.
		 */
		public final MarketProcessEventLog.EntityProperties lookOnParentMarketProcessEventLog() {
			return new MarketProcessEventLog.EntityProperties(marketProcessEventLogId);
		}

	/**
	 * Still a member of EntityProperties despite the indentation.
	 */
	public final VersionProperty version = new VersionProperty(this , "F1_MKTPROC_EVT_LOG_PARM       ");


		
		
		/**
		 * Must stay after every field it lists, because initializers run in textual order and an
		 * earlier position would store nulls.
		 */
		private final Property[] ALL_PROPERTIES = {messageParameterValue, messageParameterType, messageParameterSequence, marketProcessEventLogId, id, version};


		/**
		 * Same lazy old-value pattern as in MarketProcessEventLog: wasChanged compares against the
		 * twin built on first use.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Stays null until getOldValue first runs; after that, every wasChanged call reuses
			 * the same twin.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// The twin copies the holder, names, owner and both flags, so the two sides of
					// the comparison describe the same column.
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// Negates equality, so the condition holds when the current reference differs from
				// the old-value twin.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Marks this object as the new-value side; the twin is a plain ReferencePropertyValue
			 * without these overrides.
			 */
			public boolean isOldVersion() { return false; }

			public boolean isNewVersion() { return true;  }
		}


		public static class ReferencePropertyValue extends ManyToOnePropertyValue <MarketProcessEventLogParameter>{
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Both overloads delegate to privateEqualTo, so the target must be a parameter
			 * reference or a parameter id.
			 */
			public Condition isEqualTo(MarketProcessEventLogParameter.EntityProperties.ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(MarketProcessEventLogParameter_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * Returned without the blank padding that the metadata constructors receive.
			 */
			public String getReferencedTableName() {
				return "F1_MKTPROC_EVT_LOG_PARM";
			}
		}

		}

	/**
	 * Created when the interface is initialized, so every lookup through
	 * Parameters.childProperties returns this single instance.
	 */
	public static final EntityProperties properties = new EntityProperties(); 
}
