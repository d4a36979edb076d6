/*
 * Declares one characteristic row of an inbound market message as a getter interface plus a
 * metadata holder that ties its values to columns of F1_MKTMSG_IN_CHAR. Its key is composite: the
 * parent message, a characteristic type and a sequence. The parent InboundMarketMessage reaches
 * these rows through its characteristics collection, whose childProperties returns the properties
 * field here. The nested ReferenceProperty and ReferencePropertyValue types repeat the parent's
 * pattern, typed to this entity.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * CHARACTERISTIC FOR INBOUND MARKET MESSAGE TABLE
 *
 */
public interface InboundMarketMessageCharacteristic extends CompositeKeyedBusinessEntity<InboundMarketMessageCharacteristic>,
	OwnedChildEntity<InboundMarketMessageCharacteristic>, Versioned, Characteristic {

	/**
	 * Composite key; the three fetchId methods below return its parts.
	 */
	public InboundMarketMessageCharacteristic_Id getId();

	public InboundMarketMessage fetchIdMarketMessage();

	public CharacteristicType fetchIdCharacteristicType();

	/**
	 * Returns the sequence part of the key as a BigInteger, while the metadata declares it as an
	 * IntegerProperty.
	 */
	public BigInteger fetchIdSequence();

	/**
	 * The five foreign-key value getters are spelled differently from one another (ForeignKey1,
	 * FK2, FK3, Fk4, FK5), matching the EntityProperties fields and the columns CHAR_VAL_FK1 to
	 * CHAR_VAL_FK5.
	 */
	public String getCharacteristicValueForeignKey1();

	public String getCharacteristicValueFK2();

	public String getCharacteristicValueFK5();

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public String getSearchCharacteristicValue();

	public String getCharacteristicValueFK3();

	public String getCharacteristicValueFk4();

	@Override
	public InboundMarketMessageCharacteristic_DTO getDTO();

	/**
	 * Root holder, created through the private constructor;
	 * InboundMarketMessage.EntityProperties.Characteristics.childProperties returns this same
	 * instance.
	 */
	public static final InboundMarketMessageCharacteristic.EntityProperties properties = new InboundMarketMessageCharacteristic.EntityProperties();

	public static class EntityProperties extends PropertyHolder<InboundMarketMessageCharacteristic> {

		/**
		 * Takes a referencing property when another entity navigates to this one through a
		 * reference.
		 */
		public EntityProperties(Property<InboundMarketMessageCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "inboundMarketMessageCharacteristic";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a shallow copy, so the shared array stays intact.
			return ALL_PROPERTIES.clone();
		}

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(
			new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1",
				"F1_MKTMSG_IN_CHAR             ", "CHAR_VAL_FK1                  ", false, 50, 0));

		public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValueFK2", "F1_MKTMSG_IN_CHAR             ", "CHAR_VAL_FK2                  ", false, 50, 0));

		public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValueFK5", "F1_MKTMSG_IN_CHAR             ", "CHAR_VAL_FK5                  ", false, 50, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValue", "F1_MKTMSG_IN_CHAR             ", "CHAR_VAL                      ", false, 16, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
			"adhocCharacteristicValue", "F1_MKTMSG_IN_CHAR             ", "ADHOC_CHAR_VAL                ", false, 254, 0));

		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
			"searchCharacteristicValue", "F1_MKTMSG_IN_CHAR             ", "SRCH_CHAR_VAL                 ", false, 50,
				0));

		public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValueFK3", "F1_MKTMSG_IN_CHAR             ", "CHAR_VAL_FK3                  ", false, 50, 0));

		public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValueFk4", "F1_MKTMSG_IN_CHAR             ", "CHAR_VAL_FK4                  ", false, 50, 0));

		/**
		 * Reference to the owning message, built with InboundMarketMessage's ReferenceProperty,
		 * whose constructor names its two flags inPK and optFK. This call passes inPK true and
		 * optFK false.
		 */
		public final InboundMarketMessage.EntityProperties.ReferenceProperty marketMessageId = new InboundMarketMessage.EntityProperties.ReferenceProperty(this, "marketMessageId",
			"F1_MKTMSG_IN_CHAR             ", "F1T760R01   ", "F1  ", true, false);

		/**
		 * Characteristic type reference; it passes the same true, false flags as marketMessageId.
		 */
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId",
			"F1_MKTMSG_IN_CHAR             ", "F1T760R02   ", "F1  ", true, false);

		public final IdProperty<InboundMarketMessageCharacteristic> id = new IdProperty<InboundMarketMessageCharacteristic>(
			this, "F1_MKTMSG_IN_CHAR             ", "F1T760P0    ", "F1  ");

		/**
		 * Sequence column; its fourth argument is true, while every other column property in this
		 * holder passes false.
		 */
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
			"F1_MKTMSG_IN_CHAR             ", "SEQ_NUM                       ", true, 3, 0));

		public final VersionProperty version = new VersionProperty(this, "F1_MKTMSG_IN_CHAR             ");

		/**
		 * Navigates to the parent message. The returned holder is rooted at marketMessageId
		 * through the public constructor in InboundMarketMessage, and each call builds a new one.
		 */
		public final InboundMarketMessage.EntityProperties lookOnParentMarketMessage() {
			return new InboundMarketMessage.EntityProperties(marketMessageId);
		}

		public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}

		/**
		 * Holds 13 entries. Its order differs from the declaration order, with sequence before the
		 * two references, but every entry is declared above, as the forward-reference rule
		 * requires.
		 */
		private final Property[] ALL_PROPERTIES = {characteristicValueForeignKey1, characteristicValueFK2,
			characteristicValueFK5, characteristicValue, adhocCharacteristicValue, searchCharacteristicValue,
			characteristicValueFK3, characteristicValueFk4, sequence, marketMessageId, characteristicTypeId, id, version};

		/**
		 * Lets other entities reference a characteristic row. Change detection works as in
		 * InboundMarketMessage: a lazily cached old-value descriptor is compared with the current
		 * value and the result negated.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder refProp, String propName, String childDbName, String referencedDbName,
				String owningMadDbName, boolean inPK, boolean optFK) {
				super(refProp, propName, childDbName, referencedDbName, owningMadDbName, inPK, optFK);
			}

			/**
			 * Built once, on the first call, and reused on every later call.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
						getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<InboundMarketMessageCharacteristic> {

			public ReferencePropertyValue(PropertyHolder refProp, String propName, String childDbName, String referencedDbName,
				String owningMadDbName, boolean inPK, boolean optFK) {
				super(refProp, propName, childDbName, referencedDbName, owningMadDbName, inPK, optFK);
			}

			public Condition isEqualTo(
				InboundMarketMessageCharacteristic.EntityProperties.ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(InboundMarketMessageCharacteristic_Id other) {
				return privateEqualTo(other);
			}

			/**
			 * Name of the characteristic table, without the padding used in the metadata above.
			 */
			@Override
			public String getReferencedTableName() {
				return "F1_MKTMSG_IN_CHAR";
			}
		}
	}

}
