package com.norritec.base.support.changehandlers;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.NonCustomizableChildEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTableTreeNode;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Validates updates made to SystemData records. If an update is made and the customization owner is neither CM nor
 * the system owner, all the changed properties are checked against the properties configured as customizable. Only
 * those customizable properties are allowed to be part of the update. An exception is made for the version property.
 * 
 */
class ValidateSystemDataModificationRule extends AbstractValidationRule {
    private static Logger logger = LoggerFactory
            .getLogger(ValidateSystemDataModificationRule.class);

    /**
     * Compared after trimming, so a whitespace-only new value also matches a null old value.
     */
    private static final String EMPTY = "";

    private final PropertyHolder holder;

    /**
     * Creates an instance of <code>ValidateSystemDataModificationRule</code>.
     * 
     * @param ruleId The rule id.
     * @param description
     */
    public ValidateSystemDataModificationRule(String ruleId, String description, PropertyHolder holder) {
        super(ruleId, description);
        this.holder = holder;
    }

    @Override
    protected void handleWhenConditionalsAreTrue(ChangeEventHandler changeEventHandler) {
        // Only one branch runs; delete is tested before change, and change before add.
        if (changeEventHandler.isBeingDeleted()) {
            handleDelete(changeEventHandler);
        } else if (changeEventHandler.isBeingChanged()) {
            handleChange(changeEventHandler);
        } else if (changeEventHandler.isBeingAdded()) {
            handleAdd(changeEventHandler);
        }
    }

    private void handleChange(ChangeEventHandler changeEventHandler) {
        DataTransferObject prevDto = changeEventHandler.getOldDTO();
        DataTransferObject newDto = changeEventHandler.getChangedBusinessEntity().getDTO();
        EntityId id = newDto.getId();
        // The id is needed to find the customization owner.
        if (null == id) {
            throw LoggedException.raised(logger, "Unexpected null id value while getting customization owner");
        }

        // Cannot modify customization owner if the id has no owner flag.
        if (!id.hasOwnerFlag()) {
            // Without an owner flag the owner comes from the field, so changing the field is an
            // error; processing still goes on using the old owner.
            if (!(areValuesEquivalent(prevDto, newDto, "customizationOwner"))) {
                ServerMessage message = StandardMessages.ownerChangeNotAllowed(changeEventHandler.getOldDTO().getId());
                changeEventHandler.addValidationError(message,
                        prevDto.metaInfo().getPropertyHolder().getProperty("customizationOwner"));
            }
        }
        // Uses the owner from before this change, so the new field value cannot grant itself
        // permission.
        CustomizationOwnerLookup owner = getCustomizationOwner(prevDto, id);
        if (owner.isCm()) {
            // changes to CM owned records are always allowed
            return;
        }

        CustomizationOwnerLookup systemOwner = ContextHolder.getContext().getSystemOwner();
        if (systemOwner.equals(owner)) {
            return;
        }

        // Only the first disallowed property found is reported.
        Property badProperty = findDisallowedPropertyChange(prevDto.metaInfo(), prevDto, newDto, systemOwner);
        if (null == badProperty) {
            return;
        }
        ServerMessage message = StandardMessages.changeNotAllowedForOwner(owner, systemOwner, badProperty);
        changeEventHandler.addValidationError(message, badProperty);
    }

    private EntityId getParentId(BusinessEntity businessEntity) {
        Table_Id tableId = businessEntity.metaInfo().getTableId();

        Collection<MaintenanceObjectInfo> mosByTable =
                MaintenanceObjectInfoCache.getMaintenanceObjectInfosForAnyMOTable(tableId);
        // The parent is found only when the table is in exactly one MO; zero or several MOs throw.
        if (mosByTable.isEmpty()) {
            throw LoggedException.raised(logger, "Child table " + tableId + " not found in any MO.");
        }

        if (mosByTable.size() > 1) {
            throw LoggedException.raised(logger, "Table " + tableId
                    + " is in more than one MO - not currently supported.  Validate just one parent?  Validate all?");
        }

        // from here on out, we can rely on the fact that we are only looking at one MO
        MaintenanceObjectInfo maintenanceObjectInfo = mosByTable.iterator().next();

        MaintenanceObjectTableTreeNode parentNode = maintenanceObjectInfo.getTableRelationshipTree();
        MaintenanceObjectTableTreeNode treeNode = parentNode.getNodeWithUniqueTable(tableId, true);
        return treeNode.getParentId(businessEntity);
    }

    private void handleAdd(ChangeEventHandler changeEventHandler) {
        BusinessEntity changedBusinessEntity = changeEventHandler.getChangedBusinessEntity();

        // Adds of any other entity type always pass.
        if (!(changedBusinessEntity instanceof NonCustomizableChildEntity)) {
            return; // not our business
        }

        // now the fun part, get the parent of this child
        BusinessEntity parentEntity = getParentId(changedBusinessEntity).getEntity();
        if (null == parentEntity) {
            throw LoggedException.raised(logger,
                    "Entity tagged as non-customizable child entity must have a parent, but this doesn't.");
        }

        DataTransferObject newDto = changedBusinessEntity.getDTO();
        // A new non-customizable child must have the same customization owner as its parent.
        if (!(areValuesEquivalent(parentEntity.getDTO(), newDto, "customizationOwner"))) {
            ServerMessage message =
                    StandardMessages.collectionMaintenanceNotAllowedForOwner(parentEntity, changedBusinessEntity);
            changeEventHandler.addValidationError(message, newDto.metaInfo().getPropertyHolder()
                    .getProperty("customizationOwner"));
        }

    }

    /**
     * Looks for properties that differ between the previous and new DTO and are not approved for the specified owner.
     * 
     * @param metaInfo Source if approved properties.
     * @param oldDto
     * @param newDto
     * @param systemOwner The owner we are considering in this check.
     * @return The property that differs on a different customization owner; otherwise null
     */
    private Property findDisallowedPropertyChange(ContainerRegisteredEntityData<?> metaInfo,
            DataTransferObject oldDto, DataTransferObject newDto, CustomizationOwnerLookup systemOwner) {
        Set<String> customizableProperties = metaInfo.getCustomizableProperties();
        Property[] allProperties = metaInfo.getPropertyHolder().getAllProperties();

        // Worked out once per change from the old DTO's language row.
        Set<Property> exemptedProperties = getExemptedLanguageProperties(oldDto, systemOwner);

        int max = allProperties.length;
        for (int i = 0; i < max; i++) {
            Property each = allProperties[i];
            // Version, customizable properties and non-field, non-FK properties never count as a
            // disallowed change.
            if (!isPropertyOfConcern(each, customizableProperties)) {
                continue;
            }

            // Skip language properties (for changeable strings in languages)
            // if the main record is a system language entry.
            if (exemptedProperties.contains(each)) {
                continue;
            }

            String propertyName = each.getPropertyName();

            if (!areValuesEquivalent(oldDto, newDto, propertyName)) {
                return each;
            }
        }
        return null;
    }

    /**
     * Gets the set of language properties exempted from validation because this is the system customizationOwner.
     * 
     * @param prevDto The previous DTO.
     * @param systemOwner The current system owner.
     * @return Set of properties that are exempted from normal validation processing.
     */
    private Set<Property> getExemptedLanguageProperties(DataTransferObject prevDto,
            CustomizationOwnerLookup systemOwner) {
        BusinessEntity entity = prevDto.getEntity();
        // Entities that are not locale dependent have no exempted language properties.
        if (!(entity instanceof GenericLocaleDependentBusinessEntity)) {
            return Collections.emptySet();
        }

        // fetch the language entity (if any) and check whether
        // we should perform validation on language string properties
        LanguageBusinessObject languageEntity =
                ((GenericLocaleDependentBusinessEntity) entity).fetchAbstractLanguageEntity();
        if (null == languageEntity) {
            return Collections.emptySet();
        }
        Set<Property> exemptedProperties = new HashSet<Property>();
        try {
            CustomizationOwnerLookup langOwner =
                    (CustomizationOwnerLookup) PropertyUtils.getSimpleProperty(languageEntity, "customizationOwner");
            // Language properties are exempt only when the language row is owned by the system
            // owner.
            if (systemOwner.equals(langOwner)) {
                Property[] languageProperties = prevDto.metaInfo().getPropertyHolder().getLanguageProperties();
                int max = languageProperties.length;
                for (int i = 0; i < max; i++) {
                    exemptedProperties.add(languageProperties[i]);
                }
            }
            return exemptedProperties;
        } catch (NoSuchMethodException e) {
            throw LoggedException.wrap(logger,
                    "Table configuration error: language row has no customizationOwner property but main entity table does.",
                    e);
        }
    }

    /**
     * Determines whether the property is of concern to this check.
     * <p>
     * Version and properties configured as customizable are not of concern for this check.
     * 
     * @param property The property of a DTO.
     * @return False if the property is exempted; otherwise true.
     */
    private boolean isPropertyOfConcern(Property property, Set<String> customizableProperties) {
        if (!isCustomizablePropertyType(property)) {
            return false;
        }

        String propertyName = property.getPropertyName();

        if ("version".equals(propertyName)) {
            return false;
        }

        // Exempt any property that is configured as customizable
        if (customizableProperties.contains(propertyName)) {
            return false;
        }

        // An optional FK such as "languageId" is exempt when its entity property, here "language",
        // is customizable; the last two characters are stripped.
        if (property.isOptionalFKProperty() && propertyName.endsWith("Id")) {
            String entityPropertyName = propertyName.substring(0, propertyName.length() - 2);
            if (customizableProperties.contains(entityPropertyName)) {
                return false;
            }
        }
        return true;
    }

    private boolean isCustomizablePropertyType(Property property) {
        return property.isFieldProperty() || property.isOptionalFKProperty() || property.isRequiredFKProperty();
    }

    /**
     * Determines if the old and new value for the property are equivalent.
     * <p>
     * If a value is <code>null</code> and the other value is empty, it is treated as equivalent and true is returned.
     * <p>
     * It allows changes with different whitespace at the beginning or end of a String.
     * <p>
     * 
     * @param oldDto The old DTO.
     * @param newDto The new DTO.
     * @param propertyName property name to compare between the DTOs.
     * @return true if they are equivalent.
     */
    private boolean areValuesEquivalent(DataTransferObject oldDto, DataTransferObject newDto, String propertyName) {
        Object oldValue = null;
        Object newValue = null;
        try {
            oldValue = PropertyUtils.getSimpleProperty(oldDto, propertyName);
            newValue = PropertyUtils.getSimpleProperty(newDto, propertyName);
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Unable to retrieve old/new values for comparison", e);
        }

        // Trimming makes "  A " and "A" equivalent, so only leading or trailing whitespace may
        // change.
        if (oldValue instanceof String) {
            oldValue = ((String) oldValue).trim();
        }
        if (newValue instanceof String) {
            newValue = ((String) newValue).trim();
        }

        if ((null == oldValue) && (null == newValue)) {
            return true;
        }

        // Only a null old value is matched to an empty or blank new value; an empty old value
        // against a null new one goes to equals and counts as a change.
        if ((null == oldValue) && EMPTY.equals(newValue)) {
            return true;
        }

        if ((null == oldValue) && (newValue instanceof Lookup) && ((Lookup) newValue).isBlankLookupValue()) {
            return true;
        }

        if (null == oldValue) {
            return false;
        }
        // Non-string values rely on their own equals, for example for lookups.
        return oldValue.equals(newValue);
    }

    /**
     * Disallows deletion unless the customization owner is CM or the system owner.
     * 
     * @param changeEventHandler
     */
    private void handleDelete(ChangeEventHandler changeEventHandler) {
        DataTransferObject prevDto = changeEventHandler.getOldDTO();
        EntityId id = prevDto.getId();
        if (null == id) {
            throw LoggedException.raised(logger, "Unexpected null id value while getting customization owner");
        }

        CustomizationOwnerLookup owner = getCustomizationOwner(prevDto, id);
        // CM-owned records may always be deleted.
        if (owner.isCm()) {
            return; // always allowed
        }

        CustomizationOwnerLookup systemOwner = ContextHolder.getContext().getSystemOwner();
        if (systemOwner.equals(owner)) {
            return;
        }

        ServerMessage message = StandardMessages.deleteNotAllowedForOwner(owner, systemOwner, id);
        // The error is attached to customizationOwner, whatever else the record holds.
        changeEventHandler.addValidationError(message, holder.getProperty("customizationOwner"));
    }

    /**
     * Retrieves the customization owner field from the provided DTO.
     * <p>
     * Looks at the owner flag on the id rather than the actual field value. Both should always be in sync if the id has
     * an embedded flag set.
     * 
     * @param dto The dto to get the field off of
     * @param id The id
     * @return customization owner field value
     */
    private CustomizationOwnerLookup getCustomizationOwner(DataTransferObject dto, EntityId id) {
        // When the id carries an owner flag, the owner comes from the id's "OWNER_FLG" key, not
        // from the DTO field.
        if (id.hasOwnerFlag()) {
            Map values = id.toMap();
            return (CustomizationOwnerLookup) values.get("OWNER_FLG");
        }
        try {
            return (CustomizationOwnerLookup) PropertyUtils.getSimpleProperty(dto, "customizationOwner");
        } catch (Exception e) {
            throw LoggedException.wrap(logger,
                    "Unable to retrieve customization owner from SystemData dto for "
                            + id, e);
        }
    }

    @Override
    protected void handleWhenConditionalsAreFalse(ChangeEventHandler changeEventHandler) {
        // nothing to do
    }

    /**
     * No default message is used.
     * 
     * @return null
     */
    @Override
    protected ServerMessageTemplate getDefaultServerMessage() {
        return null;
    }

    @Override
    protected Property[] getValidatedProperties() {
        return new Property[] { holder.getProperty("customizationOwner") };
    }

    // Always return true on should rule fire since we want this code fired for every change
    @Override
    protected boolean shouldRuleFire(ChangeEventHandler changeEventHandler) {
        return true;
    }

}
