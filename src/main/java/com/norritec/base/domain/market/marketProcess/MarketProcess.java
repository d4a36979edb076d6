package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.market.marketProcessType.MarketProcessType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Id: com.norritec.base.domain.market.marketProcess.MarketProcess
 * 
 */
public interface MarketProcess extends
        SimpleKeyedBusinessEntity<MarketProcess>,SessionManagedEntity,Versioned {
    /**
     * Interface fields are implicitly public static final. This is therefore one shared instance,
     * built through the private constructor below, and queries reach every column through it.
     */
    EntityProperties properties = new EntityProperties();
    public MarketProcess_Id getId();
    public String getStatus();
    public String getMarketOrganization();
    public String getMarketParticipant();
    public DateTime getActualEffectiveDateTime();
    public DateTime getStatusDateTime();
    public String getMarketServiceType();
    public Date getIlmDate();
    public DateTime getCalculatedEffectiveDateTime();
    public Bool getIsEligibleForArchiving();
    public DateTime getMarketEffectiveDateTime();
    public DateTime getCreationDateTime();
    public Document getBusinessObjectXMLDataArea();
    public String getMarketRegistrationNumber();
    public String getMarketJurisdiction();
    /**
     * Returns the entity, while the query metadata below exposes the same link as the
     * marketProcessTypeId reference property.
     */
    public MarketProcessType getMarketProcessType();
    public BusinessObject getBusinessObject();
    // collections
    public MarketProcessRelationships getRelationships();
    public MarketProcessCharacteristics getCharacteristics();
    /**
     * Returns a raw List, so callers cast the elements themselves.
     */
    public List getSortedCharacteristicsOfType(CharacteristicType forCharType);
    public MarketProcessIdentifiers getIdentifiers();
    public MarketProcessLogs getLogs();
    public MarketProcessRelatedObjects getRelatedObjects();
    /**
     * This method returns the dto representation of the business entity.
     */
    public MarketProcess_DTO getDTO();
    /**
     * This property holder class meant for use in the on clause of a query to establish join
     * criteria.
     */
    public static class EntityProperties extends PropertyHolder<MarketProcess> {
        /**
         * Use in subtype definitions where the property holder appears as a property of some other
         * object.
         */
        public EntityProperties(Property<MarketProcess> referencingPropertyCaller) {
            // Used when this holder is reached through another entity's reference property, as the
            // lookOn methods here do for the types this entity points to.
            super(referencingPropertyCaller);
        }
        /**
         * A null referencing caller marks the root holder, used only for the shared properties
         * constant.
         */
        private EntityProperties() {
            super(null);
        }
        
        /**
         * This method returns the entity name.
         */
        public String getEntityName() {
            return "marketProcess";
        }
        
        /**
         * This method would get all the properties for an Entity.
         */
        public final Property[] getAllProperties() {
            // A clone is returned so callers cannot replace entries in the shared array. The
            // Property objects inside are still shared. The sixth argument of each
            // SinglePropertyStaticMetadata above matches the Length in its comment, for example 12
            // for status and 30 for marketOrganization. Table and column names are passed padded
            // with trailing spaces, and new entries follow the same form.
            return ALL_PROPERTIES.clone();
        }
        
        /**
            * The metadata for the property status.
            * Column F1_MKTPROC .BO_STATUS_CD as status.
            * Length: 12.
            */
        public final StringProperty status = new StringProperty(
              new SinglePropertyStaticMetadata(
                        this,
                        "status",
                        "F1_MKTPROC                    ",
                        "BO_STATUS_CD                  ",
                        false,
                        12,
                        0));
                    
                
        /**
            * The metadata for the property marketOrganization.
            * Column F1_MKTPROC .MKT_ORG as marketOrganization.
            * Length: 30.
            */
        public final StringProperty marketOrganization = new StringProperty(
              new SinglePropertyStaticMetadata(
                        this,
                        "marketOrganization",
                        "F1_MKTPROC                    ",
                        "MKT_ORG                       ",
                        false,
                        30,
                        0));
                    
                
        /**
            * The metadata for the property marketParticipant.
            * Column F1_MKTPROC .MKT_PARTCPT as marketParticipant.
            * Length: 30.
            */
        public final StringProperty marketParticipant = new StringProperty(
              new SinglePropertyStaticMetadata(
                        this,
                        "marketParticipant",
                        "F1_MKTPROC                    ",
                        "MKT_PARTCPT                   ",
                        false,
                        30,
                        0));
                    
                
        /**
            * The metadata for the property actualEffectiveDateTime.
            * Column F1_MKTPROC .ACTUAL_EFFDTTM as actualEffectiveDateTime.
            */
        public final DateTimeProperty actualEffectiveDateTime = new DateTimeProperty(
              new SinglePropertyStaticMetadata(
                        this,
                        "actualEffectiveDateTime",
                        "F1_MKTPROC                    ",
                        "ACTUAL_EFFDTTM                ",
                        false,
                        26,
                        0));
                    
                
        /**
            * The metadata for the property statusDateTime.
            * Column F1_MKTPROC .STATUS_UPD_DTTM as statusDateTime.
            */
        public final DateTimeProperty statusDateTime = new DateTimeProperty(
              new SinglePropertyStaticMetadata(
                        this,
                        "statusDateTime",
                        "F1_MKTPROC                    ",
                        "STATUS_UPD_DTTM               ",
                        false,
                        26,
                        0));
                    
                
        /**
            * The metadata for the property marketServiceType.
            * Column F1_MKTPROC .MKT_SVC_TYPE as marketServiceType.
            * Length: 30.
            */
        public final StringProperty marketServiceType = new StringProperty(
              new SinglePropertyStaticMetadata(
                        this,
                        "marketServiceType",
                        "F1_MKTPROC                    ",
                        "MKT_SVC_TYPE                  ",
                        false,
                        30,
                        0));
                    
                
        /**
            * The metadata for the property ilmDate.
            * Column F1_MKTPROC .ILM_DT as ilmDate.
            */
        public final DateProperty ilmDate = new DateProperty(
              new SinglePropertyStaticMetadata(
                        this,
                        "ilmDate",
                        "F1_MKTPROC                    ",
                        "ILM_DT                        ",
                        false,
                        10,
                        0));
                    
                
        /**
            * The metadata for the property calculatedEffectiveDateTime.
            * Column F1_MKTPROC .CALC_EFFDTTM as calculatedEffectiveDateTime.
            */
        public final DateTimeProperty calculatedEffectiveDateTime = new DateTimeProperty(
              new SinglePropertyStaticMetadata(
                        this,
                        "calculatedEffectiveDateTime",
                        "F1_MKTPROC                    ",
                        "CALC_EFFDTTM                  ",
                        false,
                        26,
                        0));
                    
                
        /**
            * The metadata for the property isEligibleForArchiving.
            * Column F1_MKTPROC .ILM_ARCH_SW as isEligibleForArchiving.
            * Length: 1.
            */
        public final BooleanProperty isEligibleForArchiving = new BooleanProperty(
              new SinglePropertyStaticMetadata(
                        this,
                        "isEligibleForArchiving",
                        "F1_MKTPROC                    ",
                        "ILM_ARCH_SW                   ",
                        false,
                        1,
                        0));
                    
                
        /**
            * The metadata for the property marketEffectiveDateTime.
            * Column F1_MKTPROC .MSG_EFFDTTM as marketEffectiveDateTime.
            */
        public final DateTimeProperty marketEffectiveDateTime = new DateTimeProperty(
              new SinglePropertyStaticMetadata(
                        this,
                        "marketEffectiveDateTime",
                        "F1_MKTPROC                    ",
                        "MSG_EFFDTTM                   ",
                        false,
                        26,
                        0));
                    
                
        /**
            * The metadata for the property creationDateTime.
            * Column F1_MKTPROC .CRE_DTTM as creationDateTime.
            */
        public final DateTimeProperty creationDateTime = new DateTimeProperty(
              new SinglePropertyStaticMetadata(
                        this,
                        "creationDateTime",
                        "F1_MKTPROC                    ",
                        "CRE_DTTM                      ",
                        false,
                        26,
                        0));
                    
                
        /**
            * The metadata for the property businessObjectXMLDataArea.
            * Column F1_MKTPROC .BO_XML_DATA_AREA as businessObjectXMLDataArea.
            * Length: 1073741824.
            */
        public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty(
              new SinglePropertyStaticMetadata(
                        this,
                        "businessObjectXMLDataArea",
                        "F1_MKTPROC                    ",
                        "BO_XML_DATA_AREA              ",
                        false,
                        1073741824,
                        0));
                    
                
        /**
            * The metadata for the property marketRegistrationNumber.
            * Column F1_MKTPROC .MKT_REG_NBR as marketRegistrationNumber.
            * Length: 30.
            */
        public final StringProperty marketRegistrationNumber = new StringProperty(
              new SinglePropertyStaticMetadata(
                        this,
                        "marketRegistrationNumber",
                        "F1_MKTPROC                    ",
                        "MKT_REG_NBR                   ",
                        false,
                        30,
                        0));
                    
                
        /**
            * The metadata for the property marketJurisdiction.
            * Column F1_MKTPROC .MKT_JURIS as marketJurisdiction.
            * Length: 30.
            */
        public final StringProperty marketJurisdiction = new StringProperty(
              new SinglePropertyStaticMetadata(
                        this,
                        "marketJurisdiction",
                        "F1_MKTPROC                    ",
                        "MKT_JURIS                     ",
                        false,
                        30,
                        0));
                    
                
        /**
            * The metadata for the property marketProcessTypeId.
            * Column F1_MKTPROC .F1T768R02 as marketProcessTypeId.
            */
        public final MarketProcessType.EntityProperties.ReferenceProperty marketProcessTypeId = new MarketProcessType.EntityProperties.ReferenceProperty(
              this, 
              "marketProcessTypeId", 
              "F1_MKTPROC                    ", 
              "F1T768R02   ", 
              "F1  ", 
              false, 
              false); 
        
        /**
            * The metadata for the property businessObjectId.
            * Column F1_MKTPROC .F1T768R01 as businessObjectId.
            */
        public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
              this, 
              "businessObjectId", 
              "F1_MKTPROC                    ", 
              "F1T768R01   ", 
              "F1  ", 
              false, 
              false); 
        
        /**
            * The metadata for the collection relationships.
            */
        public final Relationships relationships = new Relationships(
        		this,
        		"relationships",
        		"F1_MKTPROC_REL_PROC           ");
        															
        /**
         * The metadata for the collection characteristics.
         */
        public final Characteristics characteristics = new Characteristics(
        		this,
        		"characteristics",
        		"F1_MKTPROC_CHAR               ");
        															
        /**
         * The metadata for the collection identifiers.
         */
        public final Identifiers identifiers = new Identifiers(
        		this,
        		"identifiers",
        		"F1_MKTPROC_ID                 ");
        															
        /**
         * The metadata for the collection logs.
         */
        public final Logs logs = new Logs(
        		this,
        		"logs",
        		"F1_MKTPROC_LOG                ");
        															
        /**
         * The metadata for the collection relatedObjects.
         */
        public final RelatedObjects relatedObjects = new RelatedObjects(
        		this,
        		"relatedObjects",
        		"F1_MKTPROC_REL_OBJ            ");
        															
        /**
            * The metadata for the id PK.
         */
        public final IdProperty<MarketProcess> id = new IdProperty<MarketProcess>(this,
                "F1_MKTPROC                    ", "F1T768P0    ", "F1  ");
        
        /**
            * The property for the version field.
            */
        public final VersionProperty version = new VersionProperty(this, "F1_MKTPROC                    ");
        
        
    /**
     * Builds a new holder on each call, tied to marketProcessTypeId, so a query can join to the
     * market process type and use its columns.
     */
    public final MarketProcessType.EntityProperties lookOnMarketProcessType() {
        return new MarketProcessType.EntityProperties(
                        this.marketProcessTypeId);
        }
        
       
    /**
     * Same as lookOnMarketProcessType, but the join runs through businessObjectId.
     */
    public final BusinessObject.EntityProperties lookOnBusinessObject() {
        return new BusinessObject.EntityProperties(
                        this.businessObjectId);
        }
        
        /**
         * This must stay below every field it lists. Instance initializers run in textual order,
         * so moving it up would fill the array with nulls. Any new property, collection, id or
         * version field has to be added here too, or getAllProperties will not report it.
         */
        private final Property[] ALL_PROPERTIES = {
            status,
            marketOrganization,
            marketParticipant,
            actualEffectiveDateTime,
            statusDateTime,
            marketServiceType,
            ilmDate,
            calculatedEffectiveDateTime,
            isEligibleForArchiving,
            marketEffectiveDateTime,
            creationDateTime,
            businessObjectXMLDataArea,
            marketRegistrationNumber,
            marketJurisdiction,
            marketProcessTypeId,
            businessObjectId,
            relationships,
            characteristics,
            identifiers,
            logs,
            relatedObjects,
            id,
            version};
        
        /**
         * This is a static class to facilitate writing collection relationship path expressions
         * between this entity and one of its child collection entity types. For example, to
         * write an aggregation (sum, count, group by, having, etc) clause pertaining to the sum
         * of all EntityTypes held in the List holding the given header type you would write
         * this:
         * <pre>
         * Query query;
         * query.addAggregation(Aggregations.sum(headerType.properties.lines.properties.property));
         * </pre>
         */
        public static class Relationships extends ChildCollectionProperty {
            
            /**
             * Package-private, so only the holder in this package creates it, with the
             * collection's table name.
             */
            Relationships(PropertyHolder propertyHolderCaller,
                String propertyName, String tableName) {
                super(propertyHolderCaller, propertyName, tableName);
            }
            /**
             * A reference to the properties objet for the child type.
             */
            public MarketProcessRelatedProcess.EntityProperties childProperties() {
                // Returns the child type's shared static holder, not a new one. Paths through this
                // collection therefore use the same property objects as direct queries on the
                // child.
                return MarketProcessRelatedProcess.properties;
            }
            /**
             * Untyped form of childProperties for generic callers that do not know the child type.
             */
            public PropertyHolder getAbstractChildProperties() {
                return this.childProperties();
            }
        }
        
        /**
         * This is a static class to facilitate writing collection relationship path expressions
         * between this entity and one of its child collection entity types. For example, to
         * write an aggregation (sum, count, group by, having, etc) clause pertaining to the sum
         * of all EntityTypes held in the List holding the given header type you would write
         * this:
         * <pre>
         * Query query;
         * query.addAggregation(Aggregations.sum(headerType.properties.lines.properties.property));
         * </pre>
         */
        public static class Characteristics extends ChildCollectionProperty {
            
            /**
             * Same pattern as Relationships, for the characteristic child table.
             */
            Characteristics(PropertyHolder propertyHolderCaller,
                String propertyName, String tableName) {
                super(propertyHolderCaller, propertyName, tableName);
            }
            /**
             * A reference to the properties objet for the child type.
             */
            public MarketProcessCharacteristic.EntityProperties childProperties() {
                return MarketProcessCharacteristic.properties;
            }
            public PropertyHolder getAbstractChildProperties() {
                return this.childProperties();
            }
        }
        
        /**
         * This is a static class to facilitate writing collection relationship path expressions
         * between this entity and one of its child collection entity types. For example, to
         * write an aggregation (sum, count, group by, having, etc) clause pertaining to the sum
         * of all EntityTypes held in the List holding the given header type you would write
         * this:
         * <pre>
         * Query query;
         * query.addAggregation(Aggregations.sum(headerType.properties.lines.properties.property));
         * </pre>
         */
        public static class Identifiers extends ChildCollectionProperty {
            
            /**
             * Same pattern as Relationships, for the identifier child table.
             */
            Identifiers(PropertyHolder propertyHolderCaller,
                String propertyName, String tableName) {
                super(propertyHolderCaller, propertyName, tableName);
            }
            /**
             * A reference to the properties objet for the child type.
             */
            public MarketProcessIdentifier.EntityProperties childProperties() {
                return MarketProcessIdentifier.properties;
            }
            public PropertyHolder getAbstractChildProperties() {
                return this.childProperties();
            }
        }
        
        /**
         * This is a static class to facilitate writing collection relationship path expressions
         * between this entity and one of its child collection entity types. For example, to
         * write an aggregation (sum, count, group by, having, etc) clause pertaining to the sum
         * of all EntityTypes held in the List holding the given header type you would write
         * this:
         * <pre>
         * Query query;
         * query.addAggregation(Aggregations.sum(headerType.properties.lines.properties.property));
         * </pre>
         */
        public static class Logs extends ChildCollectionProperty {
            
            /**
             * Same pattern as Relationships, for the log child table.
             */
            Logs(PropertyHolder propertyHolderCaller,
                String propertyName, String tableName) {
                super(propertyHolderCaller, propertyName, tableName);
            }
            /**
             * A reference to the properties objet for the child type.
             */
            public MarketProcessLog.EntityProperties childProperties() {
                return MarketProcessLog.properties;
            }
            public PropertyHolder getAbstractChildProperties() {
                return this.childProperties();
            }
        }
        
        /**
         * This is a static class to facilitate writing collection relationship path expressions
         * between this entity and one of its child collection entity types. For example, to
         * write an aggregation (sum, count, group by, having, etc) clause pertaining to the sum
         * of all EntityTypes held in the List holding the given header type you would write
         * this:
         * <pre>
         * Query query;
         * query.addAggregation(Aggregations.sum(headerType.properties.lines.properties.property));
         * </pre>
         */
        public static class RelatedObjects extends ChildCollectionProperty {
            
            /**
             * Same pattern as Relationships, for the related-object child table.
             */
            RelatedObjects(PropertyHolder propertyHolderCaller,
                String propertyName, String tableName) {
                super(propertyHolderCaller, propertyName, tableName);
            }
            /**
             * A reference to the properties objet for the child type.
             */
            public MarketProcessRelatedObject.EntityProperties childProperties() {
                return MarketProcessRelatedObject.properties;
            }
            public PropertyHolder getAbstractChildProperties() {
                return this.childProperties();
            }
        }
        
        
           /**
            * This reference stands for the new value. Its old counterpart is a plain
            * ReferencePropertyValue with the same metadata.
            */
           public static class ReferenceProperty extends ReferencePropertyValue {
              private ReferencePropertyValue oldValue;
              public ReferenceProperty(
                 final PropertyHolder propertyHolderCaller,
                 final String propertyName,
                 final String tableName,
                 final String dbName,
                 final String owner,
                 final boolean isInPK,
                 final boolean isOptional) {
                 super(propertyHolderCaller, propertyName, tableName, dbName, owner, isInPK, isOptional); 
              }
              public ReferencePropertyValue getOldValue() {
                 // Built lazily on first use and then reused, so repeated wasChanged calls compare
                 // against one old-value object.
                 if (this.oldValue == null) {
                    this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty()); 
                 } 
                 return this.oldValue;
              }
              public Condition wasChanged() {
                  // True when the current value differs from the old value.
                  return this.isEqualTo(this.getOldValue()).not(); 
              }
              /**
               * Fixed flags: this object always denotes the new version, never the old one.
               */
              public boolean isOldVersion() {
                 return false;
              }
              public boolean isNewVersion() {
                 return true;
              }
           }
          
           /**
            * This class gives the metadata values for the reference property.
            */
            public static class ReferencePropertyValue extends ManyToOnePropertyValue<MarketProcess> {
              
              public ReferencePropertyValue(
                 final PropertyHolder propertyHolderCaller,
                 final String propertyName,
                 final String tableName,
                 final String dbName,
                 final String owner,
                 final boolean isInPK,
                 final boolean isOptional) {
                 super(propertyHolderCaller, propertyName, tableName, dbName, owner, isInPK, isOptional); 
              }
              /**
               * Method isEqualTo for allowing a foreign key type to be passed into this method.
               */
              public Condition isEqualTo(final ReferencePropertyValue primaryKeyValue) {
                 // Compares with another reference value of the same type, column to column, such
                 // as this property against its old value.
                 return this.privateEqualTo(primaryKeyValue); 
              }

              /**
               * Method isEqualTo for allowing an id to be passed into this method.
               */
              public Condition isEqualTo(final MarketProcess_Id foreignKeyId) {
                 // Compares the column with a concrete market process id.
                 return this.privateEqualTo(foreignKeyId); 
              }
              
    	      public String getReferencedTableName() {
                 // Returned without the trailing padding used in the metadata strings above.
                 return "F1_MKTPROC";
              }
           }
          
    }
}
