/*
 * Declares the contract for a characteristic row owned by a mobile data terminal type, keyed by
 * parent type, characteristic type and sequence, with several value columns. Its shared
 * EntityProperties holder maps these to F1_MDT_TYPE_CHAR. The parent link reuses the parent type's
 * ReferenceProperty, and lookOnParentF1MdtType wraps it so conditions can reach parent fields. The
 * nested reference classes let other entities point at a characteristic row.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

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
 * Characteristic table.
 **/
public interface F1MobileDataTerminalTypeCharacteristic extends CompositeKeyedBusinessEntity<F1MobileDataTerminalTypeCharacteristic>, OwnedChildEntity<F1MobileDataTerminalTypeCharacteristic>, Versioned, Characteristic {
	/**
	 * Root holder without a referencing property; the change handler passes it to the
	 * characteristic value validation rule.
	 */
	public static EntityProperties  properties = new EntityProperties();


	/**
	 * The id is composite: fetchIdF1MdtType, fetchIdCharacteristicType and fetchIdSequence read
	 * its three parts, the same three the change handler uses when it builds a new id.
	 */
	public F1MobileDataTerminalTypeCharacteristic_Id getId();
	public F1MobileDataTerminalType fetchIdF1MdtType();
	public CharacteristicType fetchIdCharacteristicType();
	public BigInteger fetchIdSequence();
	public String getCharacteristicValueForeignKey1();
	public String getCharacteristicValueFK2();
	public String getCharacteristicValueFK5();
	public String getCharacteristicValue();
	public String getAdhocCharacteristicValue();
	public String getSearchCharacteristicValue();
	public String getCharacteristicValueFK3();
	public String getCharacteristicValueFk4();

	@Override
	public F1MobileDataTerminalTypeCharacteristic_DTO getDTO();
	public static class EntityProperties
		extends
			com.norritec.base.support.changehandlers.PropertyHolder<F1MobileDataTerminalTypeCharacteristic> {
		public EntityProperties(Property<F1MobileDataTerminalTypeCharacteristic> referencingProperty) {
			super(referencingProperty);
		}
		private EntityProperties() {
			super(null);
		}
		public String getEntityName() { return "f1MobileDataTerminalTypeCharacteristic"; }
		/**
		 * Returns a copy, so editing the array can't change ALL_PROPERTIES, but the property
		 * objects inside are shared.
		 */
		public final Property [] getAllProperties() { return ALL_PROPERTIES.clone(); } 

		public final StringProperty characteristicValueForeignKey1 =
			new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValueForeignKey1","F1_MDT_TYPE_CHAR              ","CHAR_VAL_FK1                  ", false, 50, 0));
		public final StringProperty characteristicValueFK2 =
			new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValueFK2","F1_MDT_TYPE_CHAR              ","CHAR_VAL_FK2                  ", false, 50, 0));
		public final StringProperty characteristicValueFK5 =
			new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValueFK5","F1_MDT_TYPE_CHAR              ","CHAR_VAL_FK5                  ", false, 50, 0));
		public final StringProperty characteristicValue =
			new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValue","F1_MDT_TYPE_CHAR              ","CHAR_VAL                      ", false, 16, 0));
		public final StringProperty adhocCharacteristicValue =
			new StringProperty(new SinglePropertyStaticMetadata(this,"adhocCharacteristicValue","F1_MDT_TYPE_CHAR              ","ADHOC_CHAR_VAL                ", false, 254, 0));
		public final StringProperty searchCharacteristicValue =
			new StringProperty(new SinglePropertyStaticMetadata(this,"searchCharacteristicValue","F1_MDT_TYPE_CHAR              ","SRCH_CHAR_VAL                 ", false, 50, 0));
		public final StringProperty characteristicValueFK3 =
			new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValueFK3","F1_MDT_TYPE_CHAR              ","CHAR_VAL_FK3                  ", false, 50, 0));
		public final StringProperty characteristicValueFk4 =
			new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValueFk4","F1_MDT_TYPE_CHAR              ","CHAR_VAL_FK4                  ", false, 50, 0));
		public final IdProperty<F1MobileDataTerminalTypeCharacteristic> id =
			new IdProperty<F1MobileDataTerminalTypeCharacteristic>(this, "F1_MDT_TYPE_CHAR              ","F1M730P0    ","F1  ");
		/**
		 * sequence is the only simple property here that passes true as its boolean flag; together
		 * with the two references it forms the key.
		 */
		public final IntegerProperty sequence =
			new IntegerProperty(new SinglePropertyStaticMetadata(this,"sequence","F1_MDT_TYPE_CHAR              ","SEQ_NUM                       ", true, 3, 0));
		/**
		 * Reuses the parent's ReferenceProperty, so wasChanged on this field compares against that
		 * class's cached old value; by that constructor's parameters, true marks it as part of the
		 * key and false as not optional.
		 */
		public final F1MobileDataTerminalType.EntityProperties.ReferenceProperty f1MdtTypeId =
			new F1MobileDataTerminalType.EntityProperties.ReferenceProperty(this, "f1MdtTypeId","F1_MDT_TYPE_CHAR              ","F1M730R1    ","F1  ", true, false);
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId =
			new CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId","F1_MDT_TYPE_CHAR              ","F1M730R2    ","F1  ", true, false);
		public final VersionProperty version =
			new VersionProperty(this, "F1_MDT_TYPE_CHAR              ");
		/**
		 * Builds a fresh parent holder around f1MdtTypeId on each call, so parent properties are
		 * addressed from a characteristic row; the next method does the same for the
		 * characteristic type.
		 */
		public final F1MobileDataTerminalType.EntityProperties lookOnParentF1MdtType() {
			return new F1MobileDataTerminalType.EntityProperties(f1MdtTypeId);
		}
		public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}
		/**
		 * Must stay after the fields it lists, because initializers run top to bottom and an
		 * earlier placement would store nulls; all 13 declared properties are present.
		 */
		private final Property [] ALL_PROPERTIES = { 
			characteristicValueForeignKey1,
			characteristicValueFK2,
			characteristicValueFK5,
			characteristicValue,
			adhocCharacteristicValue,
			searchCharacteristicValue,
			characteristicValueFK3,
			characteristicValueFk4,
			sequence,
			f1MdtTypeId,
			characteristicTypeId,
			id,
			version
		};
		/**
		 * Lets other entities hold a foreign key to a characteristic row; getOldValue builds and
		 * caches one plain value with the same metadata, and wasChanged negates equality between
		 * the current and old values.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue{
			private ReferencePropertyValue oldValue;
			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isPK, boolean isOptional){
				super(propertyHolder, propertyName, tableName, dbName, owner, isPK, isOptional);
			}
			public ReferencePropertyValue getOldValue() {
				if(this.oldValue == null){
					this.oldValue = new ReferencePropertyValue(
					getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return this.oldValue;
			}
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}
			public boolean isOldVersion() {
				return false;
			}
			public boolean isNewVersion() {
				return true;
			}
		}
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1MobileDataTerminalTypeCharacteristic> {
			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isPK, boolean isOptional){
				super(propertyHolder, propertyName, tableName, dbName, owner, isPK, isOptional);
			}
			/**
			 * Reports the unpadded F1_MDT_TYPE_CHAR; isEqualTo compares with another reference
			 * value or a composite characteristic id.
			 */
			public String getReferencedTableName() {return "F1_MDT_TYPE_CHAR";}
			public Condition isEqualTo(ReferencePropertyValue other){
				return privateEqualTo(other);
			}
			public Condition isEqualTo(F1MobileDataTerminalTypeCharacteristic_Id id){
				return privateEqualTo(id);
			}
		}
	}
}
