/*
 * Describes a cube view as an interface of accessors plus a nested EntityProperties holder that
 * maps each accessor to a column of the F1_CUBE_VIEW table, to its F1_CUBE_VIEW_L language table,
 * or to a reference to another entity. The root holder in properties is built once, and its final
 * fields are the property objects callers use to build conditions. The lookOn methods create
 * further holders bound to one foreign-key property, so navigation into a referenced entity starts
 * from that key. The nested ReferenceProperty classes let other entities point at a cube view and
 * compare the current key with its old value. The Logs child collection connects a cube view to
 * its CubeViewLog rows.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.AccessTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.cubeViewer.cubeViewerType.CubeType;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import org.w3c.dom.Document;

public interface CubeView extends SimpleKeyedBusinessEntity<CubeView>, SessionManagedEntity,
        LocaleDependentBusinessEntity<CubeView>, Versioned {

    /**
     * Fields of an interface are implicitly public, static and final, so this is the one shared
     * root holder. It is built through the private constructor, which passes a null referencing
     * property.
     */
    static final EntityProperties properties = new EntityProperties();

    public CubeView_Id getId();

    public String getStatus();

    public DateTime getCreationDateTime();

    public Document getBusinessObjectXMLDataArea();

    public DateTime getStatusDateTime();

    public AccessTypeLookup getAccessType();

    public Document getViewConfiguration();

    public CubeType getCubeType();

    public BusinessObject getBusinessObject();

    /**
     * References come in pairs: getUserId returns only the id, while fetchUser returns the User
     * entity. The status reason and access group follow the same pattern.
     */
    public User_Id getUserId();

    public User fetchUser();

    public BusinessObjectStatusReason_Id getStatusReasonId();

    public BusinessObjectStatusReason fetchStatusReason();

    public AccessGroup_Id getAccessGroupId();

    public AccessGroup fetchAccessGroup();

    public CubeViewLogs getLogs();

    /**
     * Overrides the inherited getDTO with the narrower CubeView_DTO return type, so callers get
     * the typed DTO without a cast.
     */
    @Override
    public CubeView_DTO getDTO();

    /**
     * The matching languageDescription and languageLongDescription properties below map to
     * F1_CUBE_VIEW_L rather than to the base table.
     */
    public CubeView_Language fetchLanguageEntity();

    public String fetchLanguageDescription();

    public String fetchLanguageLongDescription();

    public static class EntityProperties extends PropertyHolder<CubeView> {

        /**
         * Used for holders reached through a reference. For example,
         * CubeViewLog.lookOnParentCubeView passes its cubeViewId property here, and the new holder
         * records that property as its referencing property.
         */
        public EntityProperties( Property<CubeView> referencingProperty ) {

            super( referencingProperty );
        }

        /**
         * Default constructor so that EntityProperties class is protected from being instantiated outside the entity.
         */
        private EntityProperties() {

            super( null );
        }

        @Override
        public String getEntityName() {

            return "cubeView";
        }

        @Override
        public final Property[] getAllProperties() {

            // Returns a copy, so a caller that reorders or overwrites entries cannot alter the
            // array that every later call of this holder returns.
            return ALL_PROPERTIES.clone();
        }

        /**
         * Table and column names are passed space-padded exactly as written here. The referenced
         * table name returned further down uses the unpadded F1_CUBE_VIEW instead.
         */
        public final StringProperty status = new StringProperty(
                new SinglePropertyStaticMetadata( this, "status", "F1_CUBE_VIEW                  ",
                        "BO_STATUS_CD                  ", false, 12, 0 ) );

        public final DateTimeProperty creationDateTime = new DateTimeProperty(
                new SinglePropertyStaticMetadata( this, "creationDateTime", "F1_CUBE_VIEW                  ",
                        "CRE_DTTM                      ", false, 26, 0 ) );

        public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty(
                new SinglePropertyStaticMetadata( this, "businessObjectXMLDataArea", "F1_CUBE_VIEW                  ",
                        "BO_XML_DATA_AREA              ", false, 1073741824, 0 ) );

        public final DateTimeProperty statusDateTime = new DateTimeProperty(
                new SinglePropertyStaticMetadata( this, "statusDateTime", "F1_CUBE_VIEW                  ",
                        "STATUS_UPD_DTTM               ", false, 26, 0 ) );

        public final LookupProperty<AccessTypeLookup> accessType = new LookupProperty<AccessTypeLookup>(
                new SinglePropertyStaticMetadata( this, "accessType", "F1_CUBE_VIEW                  ",
                        "ACCESS_TYPE_FLG               ", false, 4, 0 ) );

        public final XMLTypeProperty viewConfiguration = new XMLTypeProperty(
                new SinglePropertyStaticMetadata( this, "viewConfiguration", "F1_CUBE_VIEW                  ",
                        "VIEW_DATA                     ", false, 2000, 0 ) );

        /**
         * The two booleans sit in the positions named isInPK and isOptional in this file's
         * ReferenceProperty constructor. cubeTypeId and businessObjectId pass false for both,
         * while userId, statusReasonId and accessGroupId below pass true for the second.
         */
        public final com.norritec.base.domain.cubeViewer.cubeViewerType.CubeType.EntityProperties.ReferenceProperty cubeTypeId = new CubeType.EntityProperties.ReferenceProperty(
                this, "cubeTypeId", "F1_CUBE_VIEW                  ", "F1T752R05   ", "F1  ", false, false );

        public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
                this, "businessObjectId", "F1_CUBE_VIEW                  ", "F1T752R01   ", "F1  ", false, false );

        public final com.norritec.base.domain.security.user.User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(
                this, "userId", "F1_CUBE_VIEW                  ", "F1T752R02   ", "F1  ", false, true );

        public final com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason.EntityProperties.ReferenceProperty statusReasonId = new BusinessObjectStatusReason.EntityProperties.ReferenceProperty(
                this, "statusReasonId", "F1_CUBE_VIEW                  ", "F1T752R04   ", "F1  ", false, true );

        public final com.norritec.base.domain.security.accessGroup.AccessGroup.EntityProperties.ReferenceProperty accessGroupId = new AccessGroup.EntityProperties.ReferenceProperty(
                this, "accessGroupId", "F1_CUBE_VIEW                  ", "F1T752R03   ", "F1  ", false, true );

        /**
         * Unlike the base-table properties, this one and the next use the F1_CUBE_VIEW_L table and
         * pass an extra trailing true argument to the metadata.
         */
        public final StringProperty languageDescription = new StringProperty(
                new SinglePropertyStaticMetadata( this, "languageDescription", "F1_CUBE_VIEW_L                ",
                        "DESCR100                      ", false, 100, 0, true ) );

        public final StringProperty languageLongDescription = new StringProperty(
                new SinglePropertyStaticMetadata( this, "languageLongDescription", "F1_CUBE_VIEW_L                ",
                        "DESCRLONG                     ", false, 4000, 0, true ) );

        /**
         * A child collection whose element properties are CubeViewLog's shared root holder, so
         * conditions on log rows use the same property objects as CubeViewLog itself. The
         * constructor is package-private, so instances such as the logs field are created only
         * within this package.
         */
        public static class Logs extends ChildCollectionProperty {

            Logs( PropertyHolder holder, String propertyName, String tableName ) {

                super( holder, propertyName, tableName );
            }

            public CubeViewLog.EntityProperties childProperties() {

                return CubeViewLog.properties;
            }

            @Override
            public PropertyHolder getAbstractChildProperties() {

                return childProperties();
            }
        }

        /**
         * The child table name is padded the same way as the base table names above.
         */
        public final Logs logs = new Logs( this, "logs", "F1_CUBE_VIEW_LOG              " );

        public final IdProperty<CubeView> id = new IdProperty<CubeView>( this, "F1_CUBE_VIEW                  ",
                "F1T752P0    ", "F1  " );

        public final VersionProperty version = new VersionProperty( this, "F1_CUBE_VIEW                  " );

        /**
         * The value side of a many-to-one reference to a cube view. Other entities declare fields
         * of the ReferenceProperty subclass to point at a cube view.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<CubeView> {

            public ReferencePropertyValue( PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional ) {

                super( holder, propertyName, tableName, dbName, owner, isInPK, isOptional );
            }

            /**
             * Typed overloads restrict comparisons to another cube-view reference or a
             * CubeView_Id. Both delegate to the inherited privateEqualTo.
             */
            public Condition isEqualTo( CubeView.EntityProperties.ReferencePropertyValue other ) {

                return privateEqualTo( other );
            }

            public Condition isEqualTo( CubeView_Id id ) {

                return privateEqualTo( id );
            }

            /**
             * Unlike the padded table names passed to the metadata, this returns the bare table
             * name.
             */
            @Override
            public String getReferencedTableName() {

                return "F1_CUBE_VIEW";
            }
        }

        public static class ReferenceProperty extends ReferencePropertyValue {

            public ReferenceProperty( PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional ) {

                super( holder, propertyName, tableName, dbName, owner, isInPK, isOptional );
            }

            /**
             * Remains null until getOldValue first runs.
             */
            private ReferencePropertyValue oldValue;

            /**
             * Builds the old value on first call from this property's own holder, name, table,
             * column, owner and key flags, then reuses it. Every later call therefore returns the
             * same object.
             */
            public ReferencePropertyValue getOldValue() {

                if ( oldValue == null ) {
                    oldValue = new ReferencePropertyValue( this.getPropertyHolder(), this.getPropertyName(),
                            this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(),
                            this.isOptionalFKProperty() );
                }

                return oldValue;
            }

            /**
             * Marks this property as the new-version side of the pair; the object from getOldValue
             * is the one it is compared against.
             */
            @Override
            public boolean isOldVersion() {

                return false;
            }

            @Override
            public boolean isNewVersion() {

                return true;
            }

            /**
             * Negates the equality between this property and the cached value from getOldValue.
             * Repeated calls therefore compare against the same old-value object.
             */
            public Condition wasChanged() {

                return this.isEqualTo( this.getOldValue() ).not();
            }
        }

        /**
         * Each call returns a new CubeType holder bound to cubeTypeId, so its properties describe
         * the cube type reached through this view's foreign key. The other lookOn methods do the
         * same for their own keys.
         */
        public final CubeType.EntityProperties lookOnCubeType() {

            return new CubeType.EntityProperties( cubeTypeId );
        }

        public final BusinessObject.EntityProperties lookOnBusinessObject() {

            return new BusinessObject.EntityProperties( businessObjectId );
        }

        public final User.EntityProperties lookOnUser() {

            return new User.EntityProperties( userId );
        }

        public final BusinessObjectStatusReason.EntityProperties lookOnStatusReason() {

            return new BusinessObjectStatusReason.EntityProperties( statusReasonId );
        }

        public final AccessGroup.EntityProperties lookOnAccessGroup() {

            return new AccessGroup.EntityProperties( accessGroupId );
        }

        /**
         * Declared after every property it lists, because instance field initializers run in
         * textual order. If it were moved above any of them, that entry would be null. It lists
         * all 16 property fields, and getAllProperties returns them in this order rather than in
         * declaration order.
         */
        private final Property[] ALL_PROPERTIES = new Property[] { status, creationDateTime,
                businessObjectXMLDataArea, statusDateTime, accessType, viewConfiguration, cubeTypeId,
                businessObjectId, languageDescription, languageLongDescription, logs, userId, statusReasonId,
                accessGroupId, id, version };
    }
}
