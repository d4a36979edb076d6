package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PanelTypeLookup;
import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.common.uiMap.UiMap;
import com.norritec.base.domain.common.uiMap.UiMap_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Persistent state of a process panel, keyed by a process and a panel name, with its next panels
 * as a child set.
 */
public class ProcessPanel_Per extends ProcessPanel_Impl implements ProcessPanel,
		FrameworkBusinessEntity<ProcessPanel> {

	/** The value of property panelType**/
	private PanelTypeLookup panelType;

	/** The value of property parentPanel**/
	private String parentPanel;

	/** The value of property displaySequence**/
	private BigInteger displaySequence;

	/** The value of property finalPanel**/
	private Bool finalPanel;

	/** The value of property customizationOwner**/
	private CustomizationOwnerLookup customizationOwner;

	/** The value of property initialPanel**/
	private Bool initialPanel;

	/** The value of property panelLabel**/
	private Field_Id _id_panelLabel;

	/** The value of property panelLabel**/
	private Field panelLabel;

	/** The value of property uiMap**/
	private UiMap_Id uiMapId;

	/** The value of property uiMap**/
	private UiMap _opt_uiMap;

	/** The value of property dataArea**/
	private DataArea_Id dataAreaId;

	/** The value of property dataArea**/
	private DataArea _opt_dataArea;

	/** The value of property postProcessingScript**/
	private Script_Id postProcessingScriptId;

	/** The value of property postProcessingScript**/
	private Script _opt_postProcessingScript;

	/** The value of property preProcessingScript**/
	private Script_Id preProcessingScriptId;

	/** The value of property preProcessingScript**/
	private Script _opt_preProcessingScript;

	/** The value of property panelTitle**/
	private Field_Id panelTitleId;

	/** The value of property panelTitle**/
	private Field _opt_panelTitle;

	/**The raw (private) collection**/
	private Set<NextPanel> nextPanels = new HashSet<NextPanel>();

	/**The list collection**/
	private ProcessPanelNextPanels nextPanelsList;

	/**
	 * Default constructor.
	 *
	 */
	public ProcessPanel_Per() {
		super();
		// Every getter of a stored value calls verifyFreshState(); this registers the new instance
		// for those checks.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Gets the value of property id.
	 */
	@Override
	public ProcessPanel_Id getId() {

		// The superclass keeps the id in its base type, hence the cast.
		return (ProcessPanel_Id) getPrivateId();
	}

	/**
	 * Sets the value of property id.
	 */
	public void setId(ProcessPanel_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * Gets the value of property panelType.
	 */
	@Override
	public PanelTypeLookup getPanelType() {
		verifyFreshState();

		return panelType;
	}

	/**
	 * Sets the value of property panelType.
	 */
	public void setPanelType(PanelTypeLookup value) {

		this.panelType = value;
	}

	/**
	 * Gets the value of property parentPanel.
	 */
	@Override
	public String getParentPanel() {
		verifyFreshState();

		return parentPanel;
	}

	/**
	 * Sets the value of property parentPanel.
	 */
	public void setParentPanel(String value) {

		this.parentPanel = value;
	}
	
	/**
	 * Gets the value of property displaySequence.
	 */
	@Override
	public BigInteger getDisplaySequence() {
		verifyFreshState();

		return displaySequence;
	}

	/**
	 * Sets the value of property displaySequence.
	 */
	public void setDisplaySequence(BigInteger value) {

		this.displaySequence = value;
	}

	/**
	 * Gets the value of property finalPanel.
	 */
	@Override
	public Bool getFinalPanel() {
		verifyFreshState();

		return finalPanel;
	}

	/**
	 * Sets the value of property finalPanel.
	 */
	public void setFinalPanel(Bool value) {

		this.finalPanel = value;
	}
	
	/**
	 * Gets the value of property customizationOwner.
	 */
	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();

		return customizationOwner;
	}

	/**
	 * Sets the value of property customizationOwner.
	 */
	public void setCustomizationOwner(CustomizationOwnerLookup value) {

		this.customizationOwner = value;
	}

	/**
	 * Gets the value of property initialPanel.
	 */
	@Override
	public Bool getInitialPanel() {
		verifyFreshState();

		return initialPanel;
	}

	/**
	 * Sets the value of property initialPanel.
	 */
	public void setInitialPanel(Bool value) {

		this.initialPanel = value;
	}
	
	/**
	 * Gets the value of property panelLabel.
	 */
	@Override
	public Field getPanelLabel() {
		verifyFreshState();

		return panelLabel;
	}

	/**
	 * Sets the value of property panelLabel.
	 */
	public void setPanelLabel(Field theValue) {

		// The id field is kept in step with the entity because getDTO() copies the label by id
		// only.
		this.panelLabel = theValue;

		if (theValue == null) {
			_id_panelLabel = null;
		}
		else {
			_id_panelLabel = theValue.getId();
		}

	}

	/**
	 * Gets the id of the one-to-many parent.
	 */
	@Override
	public UiMap_Id getUiMapId() {
		verifyFreshState();

		return uiMapId;
	}

	/**
	 *  Sets the id of the one-to-many parent.
	 */
	public void setUiMapId(UiMap_Id newId) {

		// An id whose isNull() is true is stored as null, so getters and the fetch method see a
		// single empty form. The cached entity is always cleared, or the next fetch would return
		// the entity for the previous id.
		if (newId != null && newId.isNull()) {
			uiMapId = null;
		}
		else {
			this.uiMapId = newId;
		}
		this._opt_uiMap = null;
	}

	/**
	 * Fetches the one-to-many parent from the database.
	 */
	@Override
	public UiMap fetchUiMap() {
		verifyFreshState();

		// Loaded lazily and cached until the id setter changes the id; with no id this returns
		// null on every call.
		if (_opt_uiMap == null && this.uiMapId != null) {
			this._opt_uiMap = this.uiMapId.getEntity();
		}
		return this._opt_uiMap;
	}

	/**
	 * Gets the id of the one-to-many parent.
	 */
	@Override
	public DataArea_Id getDataAreaId() {
		verifyFreshState();

		return dataAreaId;
	}

	/**
	 *  Sets the id of the one-to-many parent.
	 */
	public void setDataAreaId(DataArea_Id newId) {

		if (newId != null && newId.isNull()) {
			dataAreaId = null;
		}
		else {
			this.dataAreaId = newId;
		}
		this._opt_dataArea = null;
	}

	/**
	 * Fetches the one-to-many parent from the database.
	 */
	@Override
	public DataArea fetchDataArea() {
		verifyFreshState();

		if (_opt_dataArea == null && this.dataAreaId != null) {
			this._opt_dataArea = this.dataAreaId.getEntity();
		}
		return this._opt_dataArea;
	}

	/**
	 * Gets the id of the one-to-many parent.
	 */
	@Override
	public Script_Id getPostProcessingScriptId() {
		verifyFreshState();

		return postProcessingScriptId;
	}

	/**
	 *  Sets the id of the one-to-many parent.
	 */
	public void setPostProcessingScriptId(Script_Id newId) {

		if (newId != null && newId.isNull()) {
			postProcessingScriptId = null;
		}
		else {
			this.postProcessingScriptId = newId;
		}
		this._opt_postProcessingScript = null;
	}

	/**
	 * Fetches the one-to-many parent from the database.
	 */
	@Override
	public Script fetchPostProcessingScript() {
		verifyFreshState();

		if (_opt_postProcessingScript == null && this.postProcessingScriptId != null) {
			this._opt_postProcessingScript = this.postProcessingScriptId.getEntity();
		}
		return this._opt_postProcessingScript;
	}

	/**
	 * Gets the id of the one-to-many parent.
	 */
	@Override
	public Script_Id getPreProcessingScriptId() {
		verifyFreshState();

		return preProcessingScriptId;
	}

	/**
	 *  Sets the id of the one-to-many parent.
	 */
	public void setPreProcessingScriptId(Script_Id newId) {

		if (newId != null && newId.isNull()) {
			preProcessingScriptId = null;
		}
		else {
			this.preProcessingScriptId = newId;
		}
		this._opt_preProcessingScript = null;
	}

	/**
	 * Fetches the one-to-many parent from the database.
	 */
	@Override
	public Script fetchPreProcessingScript() {
		verifyFreshState();

		if (_opt_preProcessingScript == null && this.preProcessingScriptId != null) {
			this._opt_preProcessingScript = this.preProcessingScriptId.getEntity();
		}
		return this._opt_preProcessingScript;
	}

	/**
	 * Gets the id of the one-to-many parent.
	 */
	@Override
	public Field_Id getPanelTitleId() {
		verifyFreshState();

		return panelTitleId;
	}

	/**
	 *  Sets the id of the one-to-many parent.
	 */
	public void setPanelTitleId(Field_Id newId) {

		if (newId != null && newId.isNull()) {
			panelTitleId = null;
		}
		else {
			this.panelTitleId = newId;
		}
		this._opt_panelTitle = null;
	}

	/**
	 * Fetches the one-to-many parent from the database.
	 */
	@Override
	public Field fetchPanelTitle() {
		verifyFreshState();

		if (_opt_panelTitle == null && this.panelTitleId != null) {
			this._opt_panelTitle = this.panelTitleId.getEntity();
		}
		return this._opt_panelTitle;
	}

	/**
	 *  Sets all values from the given DTO.
	 */
	@Override
	public void setDTO(DataTransferObject<ProcessPanel> dto) {
		this.setDTOEtc(dto);
	}

	/**
	 * Returns the corresponding DTO.
	 */
	@Override
	public ProcessPanel_DTO getDTO() {
		verifyFreshState();

		// Scalar fields are copied straight from this entity; reference ids go through the
		// getters, and the label goes by id alone, never by entity.
		ProcessPanel_DTO dto = new ProcessPanel_DTO();

		dto.setId(getId());
		dto.setPanelType(panelType);
		dto.setParentPanel(parentPanel);
		dto.setDisplaySequence(displaySequence);
		dto.setFinalPanel(finalPanel);
		dto.setCustomizationOwner(customizationOwner);
		dto.setInitialPanel(initialPanel);
		dto.setVersion(getVersion());
		dto.setUiMapId(getUiMapId());
		dto.setDataAreaId(getDataAreaId());
		dto.setPostProcessingScriptId(getPostProcessingScriptId());
		dto.setPreProcessingScriptId(getPreProcessingScriptId());
		dto.setPanelTitleId(getPanelTitleId());

		dto.setPanelLabelId(_id_panelLabel);
	
		return dto;
	}

	/**
	 * Returns the name of this entity.
	 */
	@Override
	public String entityName() {
		return "processPanel";
	}


	/* The child collection getter. */
	@Override
	public ProcessPanelNextPanels getNextPanels() {
		verifyFreshState();
		if (this.nextPanelsList == null) {
			// The wrapper is created once and shares the raw set rather than copying it.
			this.nextPanelsList = new ProcessPanelNextPanels_Gen(this, nextPanels);
		}
		return this.nextPanelsList;

	}

	public Set<NextPanel> getRawNextPanels() {
		return nextPanels;
	}

	/**
	 * An existing list wrapper still holds the old set, so it is pointed at the new one; otherwise
	 * getNextPanels() would keep showing stale children.
	 */
	public void setRawNextPanels(Set<NextPanel> newSet) {
		this.nextPanels = newSet;

		if (this.nextPanelsList != null) {
			((EntityList) this.nextPanelsList).updateRawList(nextPanels);
		}
	}

	/**
	 * Returns the process part of this entity's id.
	 */
	@Override
	public ProcessDefinition fetchIdProcess() {
		return this.getId().getProcess();
	}

	/**
	 * Returns the panel part of this entity's id.
	 */
	@Override
	public String fetchIdPanel() {
		return this.getId().getPanel();
	}

	@Override
	public final List<SimpleEntityList<ProcessPanel>> getOwningLists() {
		final List<SimpleEntityList<ProcessPanel>> owners = new ArrayList<SimpleEntityList<ProcessPanel>>();

		// A panel whose id has no process has no owning list, and the result is then empty.
		ProcessDefinition myProcessDefinition = this.getId().getProcess();
		if (myProcessDefinition != null) {
			owners.add(myProcessDefinition.getProcessPanels());
		}

		return owners;
	}

	/**
	 *  Sets the data from the passed-in DTO and returns a DTO containing
	 *	the old values. This is used for change handling.
	 */
	@Override
	public DataTransferObject<ProcessPanel> setAbstractDTOValues(DataTransferObject<ProcessPanel> newDto) {
		ProcessPanel_DTO dto = (ProcessPanel_DTO) newDto;

		// Whether the entity is being added is decided from the id as it stands before the DTO is
		// applied; a null id and a null-form id both count as new.
		Id id = getPrivateId();
		boolean beingAdded = id == null || id.isNull();

		verifyFreshState();

		ProcessPanel_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();

		// Old values are captured only for an existing entity with change handling enabled, and
		// before anything is overwritten; otherwise this method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = this.getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, ProcessPanel_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();

		// When the strategy declines, none of the fields below change and only the old values are
		// returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = proposedId == null || proposedId.isNull() ? null : proposedId;
			setPrivateId(id);
			panelType = dto.getPanelType();
			parentPanel = dto.getParentPanel();
			displaySequence = dto.getDisplaySequence();
			finalPanel = dto.getFinalPanel();
			customizationOwner = dto.getCustomizationOwner();
			initialPanel = dto.getInitialPanel();

			// These go through the setters so that null-form ids become null and each cached
			// referenced entity is dropped.
			this.setUiMapId(dto.getUiMapId());
			this.setDataAreaId(dto.getDataAreaId());
			this.setPostProcessingScriptId(dto.getPostProcessingScriptId());
			this.setPreProcessingScriptId(dto.getPreProcessingScriptId());
			this.setPanelTitleId(dto.getPanelTitleId());
	

			// The label id is set and checked for an existing row before the label entity is
			// fetched, so the DTO keeps the id even when the fetch below yields null.
			_id_panelLabel = dto.getPanelLabelId();
			validateForeignKeyExists(_id_panelLabel);

			try {
				panelLabel = dto.fetchPanelLabel();
			}
			catch (EntityIsArchivedError error) {
				// The referenced label is archived; leave panelLabel null.
				panelLabel = null;
			}
	

			// The version comes from the DTO and is applied last, after all field values.
			touchVersion(dto.getVersion());

		}

		return oldDTO;
	}

}
