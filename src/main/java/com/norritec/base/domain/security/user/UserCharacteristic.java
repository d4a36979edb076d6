/*
 * Declares the user characteristic entity, and in the nested EntityProperties the column metadata
 * used to write query conditions on SC_USER_CHAR. The shared properties holder is made through the
 * private constructor with no referencing property. The public constructor takes a reference
 * property instead, the same way lookOnParentUser roots a User holder at userId, so conditions can
 * reach a related table. The nested ReferenceProperty pairs a current reference with a lazily
 * built old one, so wasChanged can compare the two. The interface methods expose the composite
 * key, readers for its parts and the string values of one row.
 */
package com.norritec.base.domain.security.user;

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
 * <p>
 * To add more methods, modify the UserCharacteristic_Impl class.
 * </p>
 *
 */
public interface UserCharacteristic extends CompositeKeyedBusinessEntity<UserCharacteristic>, OwnedChildEntity<UserCharacteristic>, Versioned, Characteristic
{
    /**
     * The database property names for this entity. Use this object for Where clauses in 
     * queries.
     */
    public EntityProperties properties = new EntityProperties();

    public class EntityProperties extends PropertyHolder<UserCharacteristic>
    {
        /**
         * Roots this holder at a reference property of another holder, so each column below is
         * reached through that reference.
         */
        public EntityProperties(Property<UserCharacteristic> referencingProperty) 
        { 
            super(referencingProperty); 
        }

    
        /**
         * Only the static properties field uses this constructor, and it passes null because it is
         * not reached through any reference.
         */
        private EntityProperties() 
        {
            super(null); 
        }

        @Override
        public String getEntityName() {
            return "userCharacteristic";
        }

        @Override
        public final Property[] getAllProperties() 
        {
            // Callers get a copy, so changing or reordering the returned array leaves the shared
            // list untouched.
            return ALL_PROPERTIES.clone();
        }

        /**
         * Each string column is described by holder, property name, padded table name, padded
         * column name, a flag, a length and a zero. Here the length is 16, against 254 for the ad
         * hoc value and 50 for the foreign-key and search values.
         */
        public final StringProperty characteristicValue = new StringProperty(
            new SinglePropertyStaticMetadata(this, "characteristicValue", "SC_USER_CHAR                  ", "CHAR_VAL                      ", false, 16, 0));

        public final StringProperty adhocCharacteristicValue = new StringProperty(
            new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "SC_USER_CHAR                  ", "ADHOC_CHAR_VAL                ", false, 254, 0));

        public final StringProperty characteristicValueForeignKey1 = new StringProperty(
            new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "SC_USER_CHAR                  ", "CHAR_VAL_FK1                  ", false, 50, 0));

        public final StringProperty characteristicValueFK2 = new StringProperty(
            new SinglePropertyStaticMetadata(this, "characteristicValueFK2", "SC_USER_CHAR                  ", "CHAR_VAL_FK2                  ", false, 50, 0));

        public final StringProperty characteristicValueFK3 = new StringProperty(
            new SinglePropertyStaticMetadata(this, "characteristicValueFK3", "SC_USER_CHAR                  ", "CHAR_VAL_FK3                  ", false, 50, 0));

        public final StringProperty characteristicValueFk4 = new StringProperty(
            new SinglePropertyStaticMetadata(this, "characteristicValueFk4", "SC_USER_CHAR                  ", "CHAR_VAL_FK4                  ", false, 50, 0));

        public final StringProperty characteristicValueFK5 = new StringProperty(
            new SinglePropertyStaticMetadata(this, "characteristicValueFK5", "SC_USER_CHAR                  ", "CHAR_VAL_FK5                  ", false, 50, 0));

        public final StringProperty searchCharacteristicValue = new StringProperty(
            new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "SC_USER_CHAR                  ", "SRCH_CHAR_VAL                 ", false, 50, 0));

        public final IdProperty <UserCharacteristic>  id = new IdProperty <UserCharacteristic> (this, "SC_USER_CHAR                  ", "CI_CXC302P0 ", "F1  ");

       
        /**
         * The flag is true only for sequence among the single-column properties. fetchIdSequence
         * also reads it as part of the id.
         */
        public final IntegerProperty sequence = new IntegerProperty(
            new SinglePropertyStaticMetadata(this, "sequence", "SC_USER_CHAR                  ", "SEQ_NUM                       ", true, 3, 0));

        /**
         * Passes true then false in the two positions that this file's own ReferenceProperty names
         * isInPK and isOptional. characteristicTypeId below does the same.
         */
        public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this, "userId", "SC_USER_CHAR                  ", "CI_C0030201 ", "F1  ", true, false);

        public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId", "SC_USER_CHAR                  ", "CI_C0030202 ", "F1  ", true, false);

        public final VersionProperty version = new VersionProperty(this, "SC_USER_CHAR                  ");

        /**
         * Returns a holder rooted at userId, so where clauses can test columns of the parent
         * user.
         */
        public final User.EntityProperties lookOnParentUser()
        {
            return new User.EntityProperties(this.userId);
        }


        public final CharacteristicType.EntityProperties lookOnParentCharacteristicType()
        {
            // Works like lookOnParentUser, but the holder is rooted at characteristicTypeId so
            // conditions can test the characteristic type's columns.
            return new CharacteristicType.EntityProperties(this.characteristicTypeId);
        }


        /**
         * Field initializers run in textual order, so this array must stay below every property it
         * lists. Moved above them, it would capture nulls. It holds all 13 properties, with the
         * key references and version placed after the value columns.
         */
        private final Property[] ALL_PROPERTIES = {characteristicValue, adhocCharacteristicValue, characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK3, characteristicValueFk4, characteristicValueFK5, searchCharacteristicValue, sequence, userId, characteristicTypeId, id, version};

        /**
         * A many-to-one value that other entities use to point at a user characteristic row. The
         * isEqualTo overloads build conditions against another reference value or a concrete id.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<UserCharacteristic>
        {
            public ReferencePropertyValue (PropertyHolder holder, String propertyName, String tableName, 
                String dbName, String owner, boolean isInPK, boolean isOptional) 
            {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue propValue)
            {
                return privateEqualTo(propValue);
            } 


            public Condition isEqualTo(UserCharacteristic_Id anId)
            {
                return privateEqualTo(anId);
            } 


            @Override
            public String getReferencedTableName()
            {
                // Returns the bare table name, without the space padding used in the metadata
                // strings above.
                return "SC_USER_CHAR";
            }
        }

        /**
         * Adds an old-value twin to the current reference, so change tests can compare the two
         * states of one column.
         */
        public static class ReferenceProperty extends ReferencePropertyValue
        {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, 
                String dbName, String owner, boolean isInPK, boolean isOptional) 
            {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue()
            {
                // Built on first use and then cached. It copies holder, name, table, column, owner
                // and both flags, so it describes the same column as this property.
                if (oldValue == null) 
                {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
                        getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }

                return oldValue;
            }

            public Condition wasChanged()
            {
                // Negates the equality of the current and old values, so the condition holds only
                // when the reference differs from its old value.
                return (isEqualTo(getOldValue()).not());
            }


            @Override
            public boolean isOldVersion() 
            {
                // This property stands for the new state. The old twin is a plain
                // ReferencePropertyValue and does not inherit these overrides.
                return false;
            }


            @Override
            public boolean isNewVersion()
            {
                return true;
            }
        }

    }


    public UserCharacteristic_Id getId();

    public User fetchIdUser();
    
    public CharacteristicType fetchIdCharacteristicType();
    
    public BigInteger fetchIdSequence();

    /**
     * Accessor for CHAR_VAL<br/>
     * @return CHAR_VAL of this entity.
     */
    public String getCharacteristicValue();
    /**
     * Accessor for ADHOC_CHAR_VAL<br/>
     * @return ADHOC_CHAR_VAL of this entity.
     */
    public String getAdhocCharacteristicValue();
    /**
     * Accessor for CHAR_VAL_FK1<br/>
     * @return CHAR_VAL_FK1 of this entity.
     */
    public String getCharacteristicValueForeignKey1();
    /**
     * Accessor for CHAR_VAL_FK2<br/>
     * @return CHAR_VAL_FK2 of this entity.
     */
    public String getCharacteristicValueFK2();
    /**
     * Accessor for CHAR_VAL_FK3<br/>
     * @return CHAR_VAL_FK3 of this entity.
     */
    public String getCharacteristicValueFK3();
    /**
     * Accessor for CHAR_VAL_FK4<br/>
     * @return CHAR_VAL_FK4 of this entity.
     */
    public String getCharacteristicValueFk4();
    /**
     * Accessor for CHAR_VAL_FK5<br/>
     * @return CHAR_VAL_FK5 of this entity.
     */
    public String getCharacteristicValueFK5();
    /**
     * Accessor for SRCH_CHAR_VAL<br/>
     * @return SRCH_CHAR_VAL of this entity.
     */
    public String getSearchCharacteristicValue();


    /**
     * Narrows the inherited return type so callers get the typed DTO without a cast.
     */
    @Override
    public UserCharacteristic_DTO getDTO();
}
