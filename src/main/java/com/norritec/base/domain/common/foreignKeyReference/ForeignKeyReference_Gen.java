package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.domain.common.language.Language;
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
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.util.List;

/**
 * Foreign Key References allow us to store a reference to a foreign table with the foreign key. This allows you to
 * quickly perform lookups on these tables without the user having to go from page to page. The two most common
 * operations that foreign key references are used for is retrieving a description based on a key and retrieving
 * the specific maintenance program that maintains the foreign object.
 * 
 */
public abstract class ForeignKeyReference_Gen extends GenericLocaleDependentBusinessEntity<ForeignKeyReference> {

    /**
     * The cast succeeds only when the concrete instance is a ForeignKeyReference. Any other
     * subclass fails here with ClassCastException.
     */
    protected ForeignKeyReference thisEntity() {
        return (ForeignKeyReference) this;
    }

    /**
     * Like most accessors in this class, this throws UnsupportedOperationException unless a
     * subclass overrides it. A plain instance therefore cannot serve these getters.
     */
    public ForeignKeyReference_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Holds the name of the information program (dynamic component name) 
     */
    public String getInfoProgram() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    public ProgramTypeLookup getProgramType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * The property describes the search type. Two types of search possible,<br>
     * Expanded search x-ref and Search x-ref
     */
    public SearchTypeLookup getSearchType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * The column and select statement information is captured as a related record .
     */
    public Table getTable() {
        // The info retriever service and ForeignKeyReference_Impl both read the key fields and the
        // entity name from this table.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Content Zone holds records for area to be refreshed on certain action.
     */
    public ContentZone_Id getZoneId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Inverse
     */
    public ContentZone fetchZone() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Contains the unique identifier of Navigation Option . This identifies the Maintenance
     * Object that should be opened when the the hotlink on maintenance page is clicked
     * .  If the value for this field is blank then the entity's metainfo will be used.
     */
    public NavigationOption_Id getNavigationOptionId() {
        // The stored option. The getNavigationOptionId(EntityId) overload falls back to it
        // whenever no better option is found for a given id.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Inverse
     */
    public NavigationOption fetchNavigationOption() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * hotkey
     */
    public MetaDataUserInterfaceReference_Id getSearchNavigationKeyId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Inverse
     */
    public MetaDataUserInterfaceReference fetchSearchNavigationKey() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Specifies the context menu record.
     */
    public Menu_Id getContextMenuId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * A context menu is displayed on a right click (for Windows ) or a tap  (for touch screen devices).
     */
    public Menu fetchContextMenu() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Field name which will be used for tooltip.
     */
    public Field_Id getSearchTooltipId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Fetches the field used for the search tooltip.
     */
    public Field fetchSearchTooltip() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * A typed overload of setDTO. The DataTransferObject overload below throws in the same way.
     */
    public void setDTO(ForeignKeyReference_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Method for getting DTO
     */
    @Override
    public ForeignKeyReference_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Method for getting language entity
     */
    public ForeignKeyReference_Language fetchLanguageEntity() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Method for getting language entity id class
     */
    @SuppressWarnings("rawtypes")
    @Override
    public Class getLanguageEntityIdClass() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Method for adding language entity
     */
    @Override
    public void addLanguageEntity(Language language, DataTransferObject dto) {
        // verifyFreshState runs before anything is added to the language entities. The dto is cast
        // to ForeignKeyReference_DTO, so any other DTO type fails with ClassCastException.
        this.verifyFreshState();
        ForeignKeyReference_Language languageEntity = new ForeignKeyReference_Language();
        languageEntity.setDTO((ForeignKeyReference_DTO) dto, language);
        this.getLanguageEntities().add(languageEntity);
    }


    /**
     * Method for getting language description
     */
    public String fetchLanguageDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     *  Gets the information description for the entity with the given primary key
     *
     * @param  <E>              the class of the entity with the primary key
     * @param  id               the primary key of the entity
     * @return                  an information description for the entity, possibly an empty
     *         string or null if the record does not exist
     */
    public abstract <E extends BusinessEntity> String getInfo(EntityId<E> id);

	/**
	 * Icon-aware variant. In ForeignKeyReference_Impl a null id yields an instance with an empty
	 * info string, not null.
	 */
	public abstract  <E extends BusinessEntity>  EntityInstanceInfo getInfo(EntityId<E> id, boolean retrieveIcon);

	/**
	 * Turns string key values into an id. The info retriever service treats an
	 * InvalidArgumentException from this method as a mismatch between the number of values and the
	 * number of primary-key fields.
	 */
	public abstract EntityId getEntityId(List<String> list);

	/**
	 * A null id gives the stored navigation option. Otherwise the entity's business object may
	 * supply its own portal navigation option.
	 */
	public abstract NavigationOption_Id getNavigationOptionId(EntityId<?> entityId);

    @Override
    public void setDTO(DataTransferObject<ForeignKeyReference> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Used to delete instance of  form FK REFERENCE BO schema.
     */
    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
