/*
 * Defines the foreign key reference entity: its getters, its DTO and language access, its info
 * lookups, and a static property model used for change-handling conditions. Table is returned as
 * an entity directly. The zone, navigation option, search navigation key, context menu and search
 * tooltip references are each exposed as an id getter plus a fetch method. The nested
 * EntityProperties gives one property object per column, built from table and column metadata. Its
 * lookOn methods open the property model of each referenced entity, and its ReferenceProperty and
 * ReferencePropertyValue classes let other entities' models point at this one.
 */
package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.EntityInstanceInfo;
import com.norritec.base.domain.common.menu.Menu;
import com.norritec.base.domain.common.menu.Menu_Id;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

public interface ForeignKeyReference extends 
	SimpleKeyedBusinessEntity<ForeignKeyReference>, SessionManagedEntity, LocaleDependentBusinessEntity<ForeignKeyReference>, SystemData, Versioned
{
	/**
	 * An interface field is implicitly public, static and final, so this one holder is shared by
	 * all users. It is built through the private constructor with no referencing property.
	 */
	EntityProperties properties = new EntityProperties();

	public ForeignKeyReference_Id getId();
	public String getInfoProgram();
	public CustomizationOwnerLookup getCustomizationOwner();
	public ProgramTypeLookup getProgramType();
	public SearchTypeLookup getSearchType();
	public Table getTable();
	public ContentZone_Id getZoneId();
	public ContentZone fetchZone();
	public NavigationOption_Id getNavigationOptionId();
	public NavigationOption fetchNavigationOption();
	public MetaDataUserInterfaceReference_Id getSearchNavigationKeyId();
	public MetaDataUserInterfaceReference fetchSearchNavigationKey();
	public Menu_Id getContextMenuId();
	public Menu fetchContextMenu();
	public Field_Id getSearchTooltipId();
	public Field fetchSearchTooltip();
	
	public abstract ForeignKeyReference_DTO getDTO();
	public abstract ForeignKeyReference_Language fetchLanguageEntity();
	public abstract String fetchLanguageDescription();
	/**
	 * The first overload returns info as a String; the next one returns an EntityInstanceInfo and
	 * takes a flag about archived instances.
	 */
	public abstract <E extends BusinessEntity> String getInfo(EntityId<E> pKey);
	public abstract <E extends BusinessEntity> EntityInstanceInfo getInfo(EntityId<E> pKey, boolean pHideDetailsAboutArchivedInstances);
	/**
	 * Builds an entity id from a list of id field values.
	 */
	public abstract EntityId getEntityId(List<String> pIdFieldValues);

    /**
     * An overload of getNavigationOptionId that takes an entity id, unlike the no-argument getter
     * above.
     */
    public NavigationOption_Id getNavigationOptionId(EntityId<?> entityId);

    public static class EntityProperties extends PropertyHolder<ForeignKeyReference> {

        /**
         * Used when this holder is reached from another entity's reference property, the same way
         * lookOnTable below passes tableId into Table's holder.
         */
        public EntityProperties(Property<ForeignKeyReference> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Only the shared properties instance uses this; it passes a null referencing property.
         */
        private EntityProperties() {
            super(null);
        }

        public String getEntityName() {
            return "foreignKeyReference";
        }

        /**
         * A clone is returned so callers cannot replace or reorder elements of the holder's own
         * array.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * Each scalar property gets static metadata: this holder, the property name, then table
         * and column names given with trailing spaces exactly as written.
         */
        public final StringProperty infoProgram = new StringProperty(new SinglePropertyStaticMetadata(this, "infoProgram" , "CI_FK_REF                     ", "INFO_PRG                      ", false, 254,0));
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner" , "CI_FK_REF                     ", "OWNER_FLG                     ", false, 4,0));
        public final LookupProperty<ProgramTypeLookup> programType = new LookupProperty<ProgramTypeLookup>(new SinglePropertyStaticMetadata(this, "programType" , "CI_FK_REF                     ", "PGM_TYPE_FLG                  ", false, 4,0));
        public final LookupProperty<SearchTypeLookup> searchType = new LookupProperty<SearchTypeLookup>(new SinglePropertyStaticMetadata(this, "searchType" , "CI_FK_REF                     ", "SEARCH_TYPE_FLG               ", false, 4,0));
        /**
         * tableId is the only reference property whose final argument is false; the five
         * references below all pass true.
         */
        public final Table.EntityProperties.ReferenceProperty tableId = new Table.EntityProperties.ReferenceProperty(this, "tableId" , "CI_FK_REF                     ", "CI_C0049495 ", "F1  ", false, false);
        public final ContentZone.EntityProperties.ReferenceProperty zoneId = new ContentZone.EntityProperties.ReferenceProperty(this, "zoneId" , "CI_FK_REF                     ", "CI_C16010163", "F1  ", false, true);
        public final NavigationOption.EntityProperties.ReferenceProperty navigationOptionId = new NavigationOption.EntityProperties.ReferenceProperty(this, "navigationOptionId" , "CI_FK_REF                     ", "CI_C1505024 ", "F1  ", false, true);
        public final MetaDataUserInterfaceReference.EntityProperties.ReferenceProperty searchNavigationKeyId = new MetaDataUserInterfaceReference.EntityProperties.ReferenceProperty(this, "searchNavigationKeyId" , "CI_FK_REF                     ", "CI_C0049497 ", "F1  ", false, true);
        public final Menu.EntityProperties.ReferenceProperty contextMenuId = new Menu.EntityProperties.ReferenceProperty(this, "contextMenuId" , "CI_FK_REF                     ", "CI_C16010063", "F1  ", false, true);
        public final Field.EntityProperties.ReferenceProperty searchTooltipId = new Field.EntityProperties.ReferenceProperty(this, "searchTooltipId" , "CI_FK_REF                     ", "CI_C16010060", "F1  ", false, true);
        /**
         * The only property that maps to a table other than CI_FK_REF, and the only metadata call
         * with an extra trailing boolean argument.
         */
        public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription" , "CI_FK_REF_L                   ", "DESCR                         ", false, 60,0, true));
        public final IdProperty<ForeignKeyReference> id = new IdProperty<ForeignKeyReference>(this, "CI_FK_REF                     ", "CI_CXC605P0 ", "F1  ");
        public final VersionProperty version = new VersionProperty(this, "CI_FK_REF                     ");

        /**
         * Each lookOn call builds a new holder for the referenced entity, wrapping the matching
         * reference property as its referencing property, so conditions can reach the referenced
         * entity's columns.
         */
        public final Table.EntityProperties lookOnTable() {
            return new com.norritec.base.domain.database.table.Table.EntityProperties(tableId);
        }

        public final ContentZone.EntityProperties lookOnZone() {
            return new com.norritec.base.domain.portal.contentZone.ContentZone.EntityProperties(zoneId);
        }

        public final NavigationOption.EntityProperties lookOnNavigationOption() {
            return new com.norritec.base.domain.common.navigationOption.NavigationOption.EntityProperties(navigationOptionId);
        }

        public final MetaDataUserInterfaceReference.EntityProperties lookOnSearchNavigationKey() {
            return new com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference.EntityProperties(searchNavigationKeyId);
        }

        public final Menu.EntityProperties lookOnContextMenu() {
            return new com.norritec.base.domain.common.menu.Menu.EntityProperties(contextMenuId);
        }

        public final Field.EntityProperties lookOnSearchTooltip() {
            return new com.norritec.base.domain.database.field.Field.EntityProperties(searchTooltipId);
        }

        /**
         * Java runs instance initializers in textual order, so this array must stay below the
         * property fields, or it would capture nulls. The order differs from declaration order:
         * languageDescription sits right after tableId.
         */
        private final Property[] ALL_PROPERTIES = {
            infoProgram,
            customizationOwner,
            programType,
            searchType,
            tableId,
            languageDescription,
            zoneId,
            navigationOptionId,
            searchNavigationKeyId,
            contextMenuId,
            searchTooltipId,
            id,
            version
        };

        /**
         * Lets another entity's property model refer to a foreign key reference. It tracks a
         * separate old value so conditions can compare before and after.
         */
        public static class ReferenceProperty extends ForeignKeyReference.EntityProperties.ReferencePropertyValue {
            private ForeignKeyReference.EntityProperties.ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ForeignKeyReference.EntityProperties.ReferencePropertyValue getOldValue() {
                // The old value is created on first use with the same metadata as this property
                // and then reused on later calls.
                if (oldValue == null)
                    oldValue = new ForeignKeyReference.EntityProperties.ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                return oldValue;
            }

            /**
             * True when the current reference differs from the old value.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }

            /**
             * This property always reports itself as the new version and never the old one; the
             * value from getOldValue stands for the prior state.
             */
            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }
        }

        /**
         * A reference-valued property whose comparisons yield Condition objects instead of
         * booleans.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<ForeignKeyReference> {
            public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Compares with another reference value, as wasChanged above does with the old value;
             * the next overload compares with a concrete id.
             */
            public Condition isEqualTo(ForeignKeyReference.EntityProperties.ReferencePropertyValue value) {
                return privateEqualTo(value);
            }

            public Condition isEqualTo(ForeignKeyReference_Id id) {
                return privateEqualTo(id);
            }

            /**
             * Given without the trailing padding used in the metadata strings above.
             */
            public String getReferencedTableName() {
                return "CI_FK_REF";
            }
        }

    }
}
