/*
 * Describes one operation of an inbound IWS service, keyed by the parent service and an operation
 * name. It carries schema, XSL, transaction, search, REST and ordering settings, an optional
 * maintenance object link and language-dependent descriptions. It owns two child lists, operation
 * parameters and operation options, and exposes an IwsServiceSchema child. EntityProperties
 * publishes one property object per column and one per child collection, plus references to the
 * parent service and the maintenance object. Its collection classes return the children's own
 * static property holders, so conditions can reach from an operation to its children's columns.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.RestHTTPMethodLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.TransactionTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.Collection;

/**
 * Represents a row in the F1_IWS_SVC_OPER table
 */

public interface IwsServiceOperation extends OwnedChildEntity<IwsServiceOperation>,
        CompositeKeyedBusinessEntity<IwsServiceOperation>, LocaleDependentBusinessEntity<IwsServiceOperation>,
        SystemData, Versioned, IwsServiceSchemaOwningEntity {

    /**
     * 
     * Statically accessible parameters for this entity.
     * 
     * These should be used in lieu of hard coded references to the property names.
     */
    public final static EntityProperties properties = new EntityProperties();

    /**
     * Composite id made of the parent service and the operation name, also readable one part at a
     * time through fetchIdIwsName and fetchIdOperationName.
     */
    public IwsServiceOperation_Id getId();

    /**
     * The parent IWS service of this entity's id.
     */
    public IwsService fetchIdIwsName();

    /**
     * The operation name of this entity's id.
     */
    public String fetchIdOperationName();

    /**
     * Maximum Length: 100
     */
    public String getRequestSchema();

    /**
     * Maximum Length: 100
     */
    public String getResponseSchema();

    /**
     * Maximum Length: 100
     */
    public String getRequestXSL();

    /**
     * Maximum Length: 100
     */
    public String getResponseXSL();

    /**
     * Maximum Length: 30
     */
    public String getSchemaName();

    /**
     * Backed by the schemaType lookup property in EntityProperties.
     */
    public com.norritec.base.api.lookup.SchemaTypeLookup getSchemaType();

    /**
     * Specifies the type of transaction performed by this operation.
     */
    public com.norritec.base.api.lookup.TransactionTypeLookup getTransactionType();

    /**
     * Specifies the entity search the operation should perform.
     */
    public com.norritec.base.api.lookup.SearchTypeLookup getSearchType();

    /**
     * A numerical value indicating the order sequence of the operation.
     */
    public java.math.BigInteger getSequence();

    /**
     * The HTTP Method used to invoke the REST service operation.
     */
    public com.norritec.base.api.lookup.RestHTTPMethodLookup getRestHTTPMethod();

    /**
     * The URI used to issue REST service requests.
     * <p>
     * Maximum Length: 100
     */
    public String getResourceURI();

    /**
     * The same owner value is placed by aboutToDeleteRoot in IwsServiceOperationMaintenance into
     * the id of the operation's schema.
     */
    public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner();

    /**
     * Id of the linked maintenance object, whose reference property is declared optional.
     */
    public MaintenanceObject_Id getMaintenanceObjectId();

    public MaintenanceObject fetchMaintenanceObject();

    /**
     * Child list of operation parameters, whose typed add takes only a parameter name besides the
     * DTO.
     */
    public IwsServiceOperationOperationParameters getOperationParameters();

    /**
     * Child list of operation options, whose children are keyed by option type, sequence and
     * customization owner together with this operation's id.
     */
    public IwsServiceOperationOperationOptions getOperationOptions();

    public IwsServiceOperation_DTO getDTO();

    public IwsServiceOperation_Language fetchLanguageEntity();

    /**
     * Contains a short description.
     * <p>
     * Maximum Length: 60
     */
    public String fetchLanguageDescription();

    /**
     * Contains a long description.
     * <p>
     * Maximum Length: 4,000
     */
    public String fetchLanguageLongDescription();

    /**
     * Accessor method to get the child IwsServiceSchema of this operation.
     */
    public IwsServiceSchema getIwsServiceSchema();

    /**
     * Accessor method for accessing the list of IwsServiceSchema entities for business object reads.
     */
    public java.util.Collection<IwsServiceSchema> getListOfF1_IWS_SVC_SCHEMAforBORead();

    /**
     * Holds one property object per column and child collection. The static instance above uses
     * the private constructor, while the public one serves navigation from another entity's
     * reference.
     */
    public static class EntityProperties extends PropertyHolder<IwsServiceOperation> {

        /**
         * Keeps the referencing property of the entity that navigated here.
         */
        public EntityProperties(Property<IwsServiceOperation> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Only for the static properties field, so there is no referencing property.
         */
        private EntityProperties() {
            super(null);
        }

        public String getEntityName() {
            return "iwsServiceOperation";

        }

        // Returns a copy so callers cannot change the internal array
        @Override
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * Each column property names table F1_IWS_SVC_OPER and its column, both padded with
         * trailing spaces. The lengths agree with the getter limits: 100 for the schema, XSL and
         * URI fields, and 30 for schemaName.
         */
        public final StringProperty requestSchema = new StringProperty(new SinglePropertyStaticMetadata(this,
                "requestSchema", "F1_IWS_SVC_OPER               ", "REQUEST_SCHEMA                ", false, 100, 0));
        public final StringProperty responseSchema = new StringProperty(new SinglePropertyStaticMetadata(this,
                "responseSchema", "F1_IWS_SVC_OPER               ", "RESPONSE_SCHEMA               ", false, 100, 0));
        public final StringProperty requestXSL = new StringProperty(new SinglePropertyStaticMetadata(this,
                "requestXSL", "F1_IWS_SVC_OPER               ", "REQUEST_XSL                   ", false, 100, 0));
        public final StringProperty responseXSL = new StringProperty(new SinglePropertyStaticMetadata(this,
                "responseXSL", "F1_IWS_SVC_OPER               ", "RESPONSE_XSL                  ", false, 100, 0));
        public final StringProperty schemaName = new StringProperty(new SinglePropertyStaticMetadata(this,
                "schemaName", "F1_IWS_SVC_OPER               ", "SCHEMA_NAME                   ", false, 30, 0));
        /**
         * Like every lookup property in this file, this one is declared with 4 in the position
         * that holds the length for the string properties.
         */
        public final LookupProperty<com.norritec.base.api.lookup.SchemaTypeLookup> schemaType = new LookupProperty<com.norritec.base.api.lookup.SchemaTypeLookup>(
                new SinglePropertyStaticMetadata(this, "schemaType",
                        "F1_IWS_SVC_OPER               ", "SCHEMA_TYPE_FLG               ", false, 4, 0));
        public final LookupProperty<com.norritec.base.api.lookup.TransactionTypeLookup> transactionType = new LookupProperty<com.norritec.base.api.lookup.TransactionTypeLookup>(
                new SinglePropertyStaticMetadata(this, "transactionType",
                        "F1_IWS_SVC_OPER               ", "TRANS_TYPE_FLG                ", false, 4, 0));
        public final LookupProperty<com.norritec.base.api.lookup.SearchTypeLookup> searchType = new LookupProperty<com.norritec.base.api.lookup.SearchTypeLookup>(
                new SinglePropertyStaticMetadata(this, "searchType",
                        "F1_IWS_SVC_OPER               ", "SEARCH_TYPE_FLG               ", false, 4, 0));
        /**
         * Ordering sequence of the operation, declared with 3 and 0 just as the log parameter
         * sequence is.
         */
        public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
              "F1_IWS_SVC_OPER               ", "SEQ_NUM                       ", false, 3, 0));
        public final LookupProperty<com.norritec.base.api.lookup.RestHTTPMethodLookup> restHTTPMethod = new LookupProperty<com.norritec.base.api.lookup.RestHTTPMethodLookup>(
                new SinglePropertyStaticMetadata(this, "restHTTPMethod",
                        "F1_IWS_SVC_OPER               ", "REST_HTTP_METHOD_FLG          ", false, 4, 0));
        public final StringProperty resourceURI = new StringProperty(new SinglePropertyStaticMetadata(this,
                "resourceURI", "F1_IWS_SVC_OPER               ", "RESOURCE_URI                  ", false, 100, 0));
        public final LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(
                new SinglePropertyStaticMetadata(this, "customizationOwner",
                        "F1_IWS_SVC_OPER               ", "OWNER_FLG                     ", false, 4, 0));
        /**
         * Reference to a maintenance object, passed as isInPK false and isOptional true, unlike
         * iwsNameId below, which is passed as true and false.
         */
        public final com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties.ReferenceProperty(
                this, "maintenanceObjectId", "F1_IWS_SVC_OPER               ", "F1C483R1    ", "F1  ", false, true);
        /**
         * Stored in the language table F1_IWS_SVC_OPER_L instead of F1_IWS_SVC_OPER, and only the
         * two description properties pass the extra trailing true. The limits of 60 and 4000 agree
         * with the getter comments.
         */
        public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
                "languageDescription", "F1_IWS_SVC_OPER_L             ", "DESCR                         ", false, 60, 0,
                true));
        public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
                "languageLongDescription", "F1_IWS_SVC_OPER_L             ", "DESCRLONG                     ", false,
                4000, 0, true));
        /**
         * The child collections name their child tables and resolve column properties through the
         * child entity's static holder.
         */
        public final OperationParameters operationParameters = new OperationParameters(this, "operationParameters",
                "F1_IWS_SVC_OPER_PARM          ");
        public final OperationOptions operationOptions = new OperationOptions(this, "operationOptions",
                "F1_IWS_SVC_OPER_OPT           ");
        public final IdProperty<com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation> id = new IdProperty<com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation>(
                this, "F1_IWS_SVC_OPER               ", "F1C483P0    ", "F1  ");
        /**
         * Id part with the fifth argument true, like messageParameterSequence in the log parameter
         * entity, declared with 254.
         */
        public final StringProperty operationName = new StringProperty(new SinglePropertyStaticMetadata(this,
                "operationName", "F1_IWS_SVC_OPER               ", "OPERATION_NAME                ", true, 254, 0));
        /**
         * Reference to the parent service, passed as isInPK true and isOptional false.
         */
        public final com.norritec.base.domain.webservices.inbound.service.IwsService.EntityProperties.ReferenceProperty iwsNameId = new com.norritec.base.domain.webservices.inbound.service.IwsService.EntityProperties.ReferenceProperty(
                this, "iwsNameId", "F1_IWS_SVC_OPER               ", "F1C483R0    ", "F1  ", true, false);
        public final VersionProperty version = new VersionProperty(this, "F1_IWS_SVC_OPER               ");

        /**
         * Each call returns a new MaintenanceObject holder wired to maintenanceObjectId, for
         * conditions on the linked object.
         */
        public final MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
            return new MaintenanceObject.EntityProperties(this.maintenanceObjectId);
        }

        /**
         * Each call returns a new IwsService holder wired to iwsNameId, for conditions on the
         * parent service.
         */
        public final IwsService.EntityProperties lookOnParentIwsName() {
            return new IwsService.EntityProperties(this.iwsNameId);
        }

        /**
         * Must stay below every field it lists, because field initializers run in order. It
         * includes both language columns and both child collections, and any property left out
         * here is missing from getAllProperties.
         */
        private final Property[] ALL_PROPERTIES = new Property[] { requestSchema, responseSchema, requestXSL,
                responseXSL, schemaName, schemaType, transactionType, searchType, sequence, restHTTPMethod,
                resourceURI, customizationOwner, languageDescription, languageLongDescription, operationParameters,
                operationOptions, maintenanceObjectId, operationName, iwsNameId, id, version };

        /**
         * Child collection over F1_IWS_SVC_OPER_PARM, and its package-private constructor limits
         * creation to this package.
         */
        public static class OperationParameters extends ChildCollectionProperty {

            OperationParameters(PropertyHolder propertyHolder, String name, String fullName) {
                super(propertyHolder, name, fullName);
            }

            /**
             * Returns the shared static holder of IwsServiceOperationParameter, not a holder wired
             * to this collection.
             */
            public com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter.EntityProperties childProperties() {
                return com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter.properties;
            }

            /**
             * Untyped view of childProperties for code that works with any PropertyHolder.
             */
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }

        /**
         * Same shape as OperationParameters, over F1_IWS_SVC_OPER_OPT with the option entity's
         * static holder.
         */
        public static class OperationOptions extends ChildCollectionProperty {

            OperationOptions(PropertyHolder propertyHolder, String name, String fullName) {
                super(propertyHolder, name, fullName);
            }

            public com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationOption.EntityProperties childProperties() {
                return com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationOption.properties;
            }

            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }

        /**
         * Current reference value pointing at an operation. It lazily caches an old value built
         * from the same metadata and compares against it in wasChanged.
         */
        public static class ReferenceProperty extends
                com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation.EntityProperties.ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder propertyHolder, String childName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(propertyHolder, childName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                // Created once and reused, so repeated wasChanged calls compare against the same
                // old-value object.
                if (this.oldValue == null) {
                    this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
                            getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return this.oldValue;
            }

            /**
             * Equality with the old value, negated.
             */
            public Condition wasChanged() {
                Condition newOldComparison = this.isEqualTo(this.getOldValue());
                return newOldComparison.not();
            }

            /**
             * Marks this object as the new side, while the cached old value is a plain
             * ReferencePropertyValue.
             */
            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }

        }

        /**
         * Many-to-one value that can be compared with another operation reference or with an
         * IwsServiceOperation_Id, both through privateEqualTo.
         */
        public static class ReferencePropertyValue extends
                ManyToOnePropertyValue<com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation> {

            public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String dbTable,
                    String dbColumn, String dbTableEntityName, boolean isPK, boolean isOptional) {
                super(propertyHolder, propertyName, dbTable, dbColumn, dbTableEntityName, isPK, isOptional);
            }

            public Condition isEqualTo(
                    final com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation.EntityProperties.ReferencePropertyValue referencePropertyValue) {
                return privateEqualTo(referencePropertyValue);
            }

            public Condition isEqualTo(
                    final com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation_Id id) {
                return privateEqualTo(id);
            }

            /**
             * Unpadded table name, unlike the padded names given to the column metadata.
             */
            public String getReferencedTableName() {
                return "F1_IWS_SVC_OPER";
            }

        }

    }

}
