/*
 * Declares the contract for a notification external id entity and the static property metadata
 * used to build query conditions and change checks on it. The interface pairs each reference id
 * getter with a fetch method that resolves the referenced entity. It also exposes the per-language
 * description and the child collection of outbound message profiles. The nested EntityProperties
 * has one typed property object per mapped column or collection, with a shared root instance in
 * the static properties field. Its lookOn methods return holders reached through a reference
 * property, so conditions can navigate into the referenced entity.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ExternalSystemUsageLookup;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.workflow.notificationDownloadProfile.NotificationDownloadProfile;
import com.norritec.base.domain.workflow.notificationDownloadProfile.NotificationDownloadProfile_Id;
import com.norritec.base.domain.workflow.workFlowProcessProfile.WorkFlowProcessProfile;
import com.norritec.base.domain.workflow.workFlowProcessProfile.WorkFlowProcessProfile_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Combines keyed, session-managed, locale-dependent, system-data and versioned behaviour; the
 * per-language description is reached through fetchLanguageEntity.
 */
public interface NotificationExternalId extends SimpleKeyedBusinessEntity<NotificationExternalId>,
        SessionManagedEntity, LocaleDependentBusinessEntity<NotificationExternalId>, SystemData, Versioned {

    NotificationExternalId_Id getId();

    java.lang.String getOurNameInTheirSystem();

    ExternalSystemUsageLookup getTemplateExternalSystem();

    @Override
    CustomizationOwnerLookup getCustomizationOwner();

    WorkFlowProcessProfile_Id getWfProcessProfileId();

    WorkFlowProcessProfile fetchWfProcessProfile();

    /**
     * Self reference: the template is another NotificationExternalId, identified with the same id
     * type as this entity.
     */
    NotificationExternalId_Id getTemplateExternalSystemId();

    NotificationExternalId fetchTemplateExternalSystem();

    NotificationDownloadProfile_Id getNotificationDLProfileId();

    NotificationDownloadProfile fetchNotificationDLProfile();

    NotificationExternalIdOutboundMessageProfiles getOutboundMessageProfiles();

    @Override
    NotificationExternalId_DTO getDTO();

    NotificationExternalId_Language fetchLanguageEntity();

    String fetchLanguageDescription();

    /**
     * Returns the outbound message profile of this external id for the given message type.
     */
    OutboundMessageProfile getProfileForType(OutboundMessageType messageType);

    /**
     * Metadata holder for this entity; each public final field describes one column or collection,
     * and Condition objects are built from these fields.
     */
    public static class EntityProperties extends PropertyHolder<NotificationExternalId> {

        /**
         * Used when this entity is reached through a reference property of another holder, as
         * lookOnTemplateExternalSystem does with templateExternalSystemId.
         */
        public EntityProperties(Property<NotificationExternalId> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Root holder with no referencing property; the static properties field is created this
         * way.
         */
        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "notificationExternalId";
        }

        /**
         * Child collection kept in its own table; childProperties returns the static
         * OutboundMessageProfile.properties root, not a holder scoped to this collection.
         */
        public static class OutboundMessageProfiles extends ChildCollectionProperty {

            OutboundMessageProfiles(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }

            public OutboundMessageProfile.EntityProperties childProperties() {
                return OutboundMessageProfile.properties;
            }

            @Override
            public PropertyHolder getAbstractChildProperties() {
                // Exposes the typed child holder through the untyped base-class hook.
                return childProperties();
            }
        }

        @Override
        public final Property[] getAllProperties() {
            // Returns a copy of the array so callers cannot replace or reorder entries in the
            // shared ALL_PROPERTIES; the property objects inside are still shared.
            return ALL_PROPERTIES.clone();
        }

        /**
         * @metadata.dbcolumn(name="COMP_XID")
         * @metadata.maxlength(value=30)
         */
        public final StringProperty ourNameInTheirSystem = new StringProperty(new SinglePropertyStaticMetadata(this,
                "ourNameInTheirSystem", "CI_NT_XID                     ", "COMP_XID                      ", false, 30, 0));

        /**
         * @metadata.dbcolumn(name="TMPL_EXT_SYS_FLG")
         */
        public final LookupProperty<ExternalSystemUsageLookup> templateExternalSystem = new LookupProperty<ExternalSystemUsageLookup>(
                new SinglePropertyStaticMetadata(this, "templateExternalSystem", "CI_NT_XID                     ",
                        "TMPL_EXT_SYS_FLG              ", false, 4, 0));

        /**
         * @metadata.dbcolumn(name="OWNER_FLG")
         */
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
                new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_NT_XID                     ",
                        "OWNER_FLG                     ", false, 4, 0));

        /**
         * Reference to the workflow process profile.
         * 
         * @metadata.dbcolumn(name="CI_C0048699")
         */
        public final WorkFlowProcessProfile.EntityProperties.ReferenceProperty wfProcessProfileId = new WorkFlowProcessProfile.EntityProperties.ReferenceProperty(
                this, "wfProcessProfileId", "CI_NT_XID                     ", "CI_C0048699 ", "F1  ", false, true);

        /**
         * Reference to the notification external id used as template.
         * 
         * @metadata.dbcolumn(name="F1_CXC049R02")
         */
        public final ReferenceProperty templateExternalSystemId = new ReferenceProperty(this,
                "templateExternalSystemId", "CI_NT_XID                     ", "F1_CXC049R02", "F1  ", false, true);

        /**
         * Reference to the notification download profile.
         * 
         * @metadata.dbcolumn(name="F1_CXC049R01")
         */
        public final NotificationDownloadProfile.EntityProperties.ReferenceProperty notificationDLProfileId = new NotificationDownloadProfile.EntityProperties.ReferenceProperty(
                this, "notificationDLProfileId", "CI_NT_XID                     ", "F1_CXC049R01", "F1  ", false,
                true);

        /**
         * The language dependent description.
         * 
         * @metadata.maxlength(value=100)
         */
        public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
                "languageDescription", "CI_NT_XID_L                   ", "DESCR50                       ", false,
                100, 0, true));

        /**
         * Retrieves the message profiles for this external ID.
         */
        public final OutboundMessageProfiles outboundMessageProfiles = new OutboundMessageProfiles(this,
                "outboundMessageProfiles", "F1_EXTSYS_OUTMSG_PROF         ");

        /**
         * Property representing the Id.
         */
        public final IdProperty<NotificationExternalId> id = new IdProperty<NotificationExternalId>(this,
                "CI_NT_XID                     ", "CI_CXC049P0 ", "F1  ");

        /**
         * Property representing the version.
         */
        public final VersionProperty version = new VersionProperty(this, "CI_NT_XID                     ");

        /**
         * Each call builds a new WorkFlowProcessProfile holder scoped through wfProcessProfileId,
         * so conditions can name columns of the referenced profile.
         */
        public final WorkFlowProcessProfile.EntityProperties lookOnWfProcessProfile() {
            return new WorkFlowProcessProfile.EntityProperties(wfProcessProfileId);
        }

        /**
         * Returns another EntityProperties of this same entity, scoped through
         * templateExternalSystemId, so a condition can reach the template's columns, for example
         * lookOnTemplateExternalSystem().ourNameInTheirSystem.
         */
        public final EntityProperties lookOnTemplateExternalSystem() {
            return new EntityProperties(templateExternalSystemId);
        }

        public final NotificationDownloadProfile.EntityProperties lookOnNotificationDLProfile() {
            return new NotificationDownloadProfile.EntityProperties(notificationDLProfileId);
        }

        /**
         * Must stay below every field it lists, because instance initializers run top to bottom
         * and an earlier position would fill the array with nulls. A new property must be added
         * here too, or getAllProperties will leave it out.
         */
        private final Property[] ALL_PROPERTIES = { ourNameInTheirSystem, templateExternalSystem, customizationOwner,
                languageDescription, outboundMessageProfiles, wfProcessProfileId, templateExternalSystemId,
                notificationDLProfileId, id, version, };

        /**
         * Many-to-one value pointing at a CI_NT_XID row; getOldValue creates one of these, and
         * ReferenceProperty extends it with change detection.
         */
        public static class ReferencePropertyValue
                extends
                ManyToOnePropertyValue<com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId> {

            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Both overloads delegate to the base privateEqualTo; the typed parameters limit
             * comparisons to another reference of this entity or to a NotificationExternalId_Id.
             */
            public Condition isEqualTo(ReferencePropertyValue propertyValue) {
                return privateEqualTo(propertyValue);
            }

            public Condition isEqualTo(NotificationExternalId_Id idValue) {
                return privateEqualTo(idValue);
            }

            @Override
            public String getReferencedTableName() {
                return "CI_NT_XID";
            }
        }

        /**
         * Reference property for the current value (isNewVersion true, isOldVersion false) that
         * can build a condition testing whether the reference changed.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            /**
             * Companion for the previous value, created on first use; it has the same holder,
             * name, table, column, owner and key flags, but not this class's version overrides.
             */
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                // Created once and then reused, so repeated wasChanged calls compare against the
                // same old-value object.
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
                            getDbName(), getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
                }
                return oldValue;
            }

            public Condition wasChanged() {
                // Builds the condition that the current value equals the old value, then negates
                // it, so the result stands for the reference having changed.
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
    }

    /**
     * Root metadata instance; conditions on this entity start from properties and its fields.
     */
    final public static EntityProperties properties = new EntityProperties();
}
