/*
 * Defines a child record of a web service log that holds one message parameter: its value, its
 * type and a sequence number. The nested EntityProperties describes each column with its table,
 * column name, flags and width, so change-handling code has typed properties to build conditions
 * against. A shared static instance serves as the root holder. The public constructor builds a
 * holder reached through a referencing property, which is also how lookOnParentWebServiceLog
 * reaches the parent log. ReferenceProperty and ReferencePropertyValue model a many-to-one
 * reference to this entity and compare it with an earlier value to detect changes.
 */
package com.norritec.base.domain.common.webService;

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

public interface WebServiceLogMessageParameter extends
        CompositeKeyedBusinessEntity<WebServiceLogMessageParameter>, OwnedChildEntity<WebServiceLogMessageParameter>,
        Versioned {
    
    /**************************************************************************
     ******************************* Constants ********************************
     **************************************************************************/
    
    public static final EntityProperties properties = new EntityProperties();
    
    
    
    /**************************************************************************
     ****************************** Entity Ids ********************************
     **************************************************************************/
    
    public WebServiceLogMessageParameter_Id getId();
    
    
    
    /**************************************************************************
     *************************** Properties & Getters *************************
     **************************************************************************/
    
    /**
     * parent relationship
     * */
    public WebServiceLog fetchIdWebServiceLog();
    
    /**
     * primary key
     * */
    public BigInteger fetchIdMessageParameterSequence();
    
    /**
     * common string.
     * */
    public String getMessageParameterValue();
    
    /**
     * lookup field
     * */
    public MessageParameterTypeLookup getMessageParameterType();
    
    
    
    /**************************************************************************
     *************************** Statuses & Handlers **************************
     **************************************************************************/
    
    /**
     * Returns this entity's data transfer object.
     */
    public WebServiceLogMessageParameter_DTO getDTO();

    
    /**
     * Each property below passes this holder as its owner, so every property knows the holder it
     * was created in.
     */
    public static class EntityProperties extends PropertyHolder<WebServiceLogMessageParameter> {
        
        /**************************************************************************
         *************************** Constructors *********************************
         **************************************************************************/
        public EntityProperties(Property<WebServiceLogMessageParameter> referencingProperty) {
            // For a holder reached from another entity through a reference; the referencing
            // property goes to PropertyHolder.
            super(referencingProperty);
        }

        private EntityProperties() {
            // The shared properties constant is built with this, as a root holder with no
            // referencing property.
            super(null);
        }
    
    
    
        /**************************************************************************
         *************************** Entity Metadata ******************************
         **************************************************************************/
        
        @Override
        public String getEntityName() {
            return "webServiceLogMessageParameter";
        }
    
        @Override
        public final Property[] getAllProperties() {
            // Returns a copy, so callers cannot replace or reorder entries in the holder's own
            // array.
            return ALL_PROPERTIES.clone();
        }
    
    
    
        /**************************************************************************
         *********************************** Properties ***************************
         **************************************************************************/
        
        public final StringProperty messageParameterValue = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "messageParameterValue", 
                        "F1_WEB_SVC_LOG_PARM           ", 
                        "MSG_PARM_VAL                  ", 
                        false, 
                        30, 
                        0));
        
        /**
         * Table and column names are padded with trailing spaces to a fixed width; the width given
         * here is 4.
         */
        public final LookupProperty<MessageParameterTypeLookup> messageParameterType = new LookupProperty<MessageParameterTypeLookup>(
                new SinglePropertyStaticMetadata(
                        this,
                        "messageParameterType", 
                        "F1_WEB_SVC_LOG_PARM           ", 
                        "MSG_PARM_TYP_FLG              ", 
                        false, 
                        4, 
                        0));
        
        /**
         * Identifier property for the composite key; unlike the others it takes the table name and
         * two codes directly, not a SinglePropertyStaticMetadata.
         */
        public final IdProperty<WebServiceLogMessageParameter> id = new IdProperty<WebServiceLogMessageParameter>(
                        this,
                        "F1_WEB_SVC_LOG_PARM           ",
                        "F1C067P0    ",
                        "F1  ");
        
        /**
         * The true flag marks this as a key column, matching the getter's primary key comment; the
         * stated width is 3.
         */
        public final IntegerProperty messageParameterSequence = new IntegerProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "messageParameterSequence", 
                        "F1_WEB_SVC_LOG_PARM           ", 
                        "PARM_SEQ                      ", 
                        true, 
                        3, 
                        0));
        
        /**
         * Reference to the parent log; the two trailing flags are true then false, which in this
         * file's ReferenceProperty order means part of the key and not optional.
         */
        public final WebServiceLog.EntityProperties.ReferenceProperty webServiceLogId = new WebServiceLog.EntityProperties.ReferenceProperty(
                        this,
                        "webServiceLogId",
                        "F1_WEB_SVC_LOG_PARM           ", 
                        "F1C067R01   ", 
                        "F1  ",
                        true,
                        false);
        
        /**
         * Version column for the same table, backing the Versioned interface the entity extends.
         */
        public final VersionProperty version = new VersionProperty(this, "F1_WEB_SVC_LOG_PARM           " );
    
        
        
        /**
         * Returns the parent's properties rooted at webServiceLogId, so conditions can reach from
         * a parameter to its log; each call builds a new holder.
         */
        public final WebServiceLog.EntityProperties lookOnParentWebServiceLog() {
            return new WebServiceLog.EntityProperties(webServiceLogId);
        }
        
        
        
        /**
         * Must follow the property fields, because Java runs field initializers in textual order;
         * placed earlier, every entry would be null. A property added above must also be listed
         * here, or getAllProperties leaves it out.
         */
        private final Property[] ALL_PROPERTIES = new Property[] { 
                messageParameterValue,
                messageParameterType,
                messageParameterSequence,
                webServiceLogId, 
                id,
                version
        };
    
    
    
        /**************************************************************************
         **************************** Reference Property **************************
         **************************************************************************/
    
        public static class ReferenceProperty extends ReferencePropertyValue {

            /**
             * Created on the first getOldValue call and reused afterwards.
             */
            private ReferencePropertyValue oldValue;
            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
                    String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }
            
    
            
            /**
             * Builds the old-value view from this property's own holder, names and flags. It is a
             * plain ReferencePropertyValue, so the isOldVersion and isNewVersion overrides below
             * do not apply to it.
             */
            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(
                            this.getPropertyHolder(), 
                            this.getPropertyName(), 
                            this.getTableName(),
                            this.getDbName(), 
                            this.getOwner(),
                            this.isPKForeignKeyProperty(),
                            this.isOptionalFKProperty());
                }
                return oldValue;
            }
    
            public Condition wasChanged() {
                // Equality against the old value, negated: the condition holds when the reference
                // differs from its earlier value.
                return isEqualTo(getOldValue()).not();
            }
    
            /**
             * This object always represents the new value; getOldValue supplies the old one.
             */
            @Override
            public boolean isOldVersion() {
                return false;
            }
    
            @Override
            public boolean isNewVersion() {
                return true;
            }
    
        }
    
    
    
        /**************************************************************************
         **************************** Reference Property Value ********************
         **************************************************************************/
    
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<WebServiceLogMessageParameter> {
    
            /**
             * Many-to-one reference to a message parameter, holding the table, column, owner and
             * the isInPK and isOptional flags.
             */
            public ReferencePropertyValue(PropertyHolder holder, String propertyName,
                    String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }
            
            /**
             * Both overloads pass to the inherited privateEqualTo. Their parameter types limit
             * comparison to another reference of this entity or to its id.
             */
            public Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }
        
            public Condition isEqualTo(WebServiceLogMessageParameter_Id id) {
                return privateEqualTo(id);
            }
            
            @Override
            public String getReferencedTableName() {
                // Unlike the table names in the property metadata, this one has no trailing
                // padding.
                return "F1_WEB_SVC_LOG_PARM"; 
            }
        }
    }
    
    
}
