/*
 * Persistent form of the maintenance object entity. It holds five scalar fields and four child
 * collections, and it converts to and from MaintenanceObject_DTO. Getters of scalar values and
 * collection wrappers call verifyFreshState first, while setters and raw-set accessors do not.
 * Each collection is kept as a raw set, and a list wrapper is built over that set on first use.
 * setAbstractDTOValues takes a snapshot of the old DTO before copying new values, and
 * completeSetAbstractDTO passes the new DTO on to the language entity. Each inherited business
 * method is overridden so that the current session is told when the call starts and when it
 * returns.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.lookup.BusinessObjectSystemEventLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.common.metaDataService.MetaDataService;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;

/**
 * Entity class that joins the MaintenanceObject_Impl behaviour with framework persistence. Its
 * getters check freshness, and its overrides of business methods announce each call to the session
 * through a registered interceptor.
 */
@SuppressWarnings(value = { "serial", "deprecation" })
public class MaintenanceObject_Per extends MaintenanceObject_Impl implements MaintenanceObject,
	FrameworkBusinessEntity<MaintenanceObject> {

	// Scalar state; getDTO copies these five fields into a DTO, and setAbstractDTOValues
	// overwrites all five when the persistence strategy allows.
	private String uiProgramComponent;

	private String page;

	private String programComponent;

	// Stored as a lookup value, not a plain string, and passed unchanged to and from the DTO.
	private CustomizationOwnerLookup customizationOwner;

	private String serviceName;

	// entity reference collections
	private Set<MaintenanceObjectAlgorithm> algorithms = new HashSet<MaintenanceObjectAlgorithm>();

	// Null until the first getAlgorithms call; setRawAlgorithms checks for null so it only
	// refreshes a wrapper that already exists.
	private MaintenanceObjectAlgorithms algorithmsList;

	// Same raw set and lazy wrapper pairing as algorithms, here for tables.
	private Set<MaintenanceObjectTable> tables = new HashSet<MaintenanceObjectTable>();

	private MaintenanceObjectTables tablesList;

	// Same pairing for options.
	private Set<MaintenanceObjectOption> options = new HashSet<MaintenanceObjectOption>();

	private MaintenanceObjectOptions optionsList;

	// Same pairing for work tables; the wrapper type spells the name "WorkTables" while the
	// element type is "Worktable".
	private Set<MaintenanceObjectWorktable> workTables = new HashSet<MaintenanceObjectWorktable>();

	private MaintenanceObjectWorkTables workTablesList;

	/**
	 * Constructor for MaintenanceObject_Per.
	 */
	public MaintenanceObject_Per() {
		super();
		// Records freshness information for this instance at construction, before any getter runs
		// verifyFreshState.
		this.storePersistentFreshnessInfo(this);
	}

	/**
	 * Fetches the identifying field(s) of this object.
	 */
	public MaintenanceObject_Id getId() {
		// The identifier is kept as a generic Id in the superclass, so this cast assumes only a
		// MaintenanceObject_Id or null was stored through setPrivateId.
		return (MaintenanceObject_Id) this.getPrivateId();
	}

	public void setId(MaintenanceObject_Id newId) {
		this.setPrivateId(newId);
	}

	/**
	 * Fetches the value of uiProgramComponent.
	 */
	public String getUiProgramComponent() {
		// Checked before each read; the matching setter writes the field directly with no such
		// check.
		this.verifyFreshState();
		return this.uiProgramComponent;
	}

	public void setUiProgramComponent(String value) {
		this.uiProgramComponent = value;
	}

	/**
	 * Fetches the value of page.
	 */
	public String getPage() {
		this.verifyFreshState();
		return this.page;
	}

	public void setPage(String value) {
		this.page = value;
	}

	/**
	 * Fetches the value of programComponent.
	 */
	public String getProgramComponent() {
		this.verifyFreshState();
		return this.programComponent;
	}

	public void setProgramComponent(String value) {
		this.programComponent = value;
	}

	/**
	 * Fetches the value of customizationOwner.
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		this.verifyFreshState();
		return this.customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	/**
	 * Fetches the value of serviceName.
	 */
	public String getServiceName() {
		this.verifyFreshState();
		return this.serviceName;
	}

	public void setServiceName(String value) {
		this.serviceName = value;
	}

	public void setDTO(DataTransferObject<MaintenanceObject> dto) {
		// Delegates to the inherited setDTOEtc; this class adds its part of the work through
		// setAbstractDTOValues and completeSetAbstractDTO.
		this.setDTOEtc(dto);
	}

	public MaintenanceObject_DTO getDTO() {
		this.verifyFreshState();
		// A new DTO is built on each call, so changing the result does not affect the entity.
		MaintenanceObject_DTO dto = new MaintenanceObject_DTO();
		dto.setId(this.getId());
		dto.setUiProgramComponent(this.uiProgramComponent);
		dto.setPage(this.page);
		dto.setProgramComponent(this.programComponent);
		dto.setCustomizationOwner(this.customizationOwner);
		dto.setServiceName(this.serviceName);
		dto.setVersion(this.getVersion());
		// The description comes from the language entity and is null when there is none, so a DTO
		// can carry a null description.
		dto.setLanguageDescription(fetchLanguageDescription());
		return dto;
	}

	/**
	 * Returns the name of this business entity.
	 */
	public String entityName() {
		// The same text begins every interceptor key used by the business methods below, as in
		// "maintenanceObject_fetchService()".
		return "maintenanceObject";
	}

	/**
	 * Fetches the algorithms list for this entity.
	 */
	public MaintenanceObjectAlgorithms getAlgorithms() {
		this.verifyFreshState();
		// The wrapper is built once, over the raw set held at that moment, and reused on later
		// calls.
		if (this.algorithmsList == null)
			this.algorithmsList = new MaintenanceObjectAlgorithms_Gen(this, this.algorithms);
		return this.algorithmsList;
	}

	/**
	 * Fetches the raw algorithms list for this entity.
	 */
	public Set<MaintenanceObjectAlgorithm> getRawAlgorithms() {
		// Returned without a freshness check, unlike getAlgorithms.
		return this.algorithms;
	}

	public void setRawAlgorithms(Set<MaintenanceObjectAlgorithm> newSet) {
		this.algorithms = newSet;
		// An existing wrapper is handed the new set through EntityList.updateRawList, so the
		// wrapper and the field stay on the same set.
		if (this.algorithmsList != null)
			((EntityList) this.algorithmsList).updateRawList(this.algorithms);
	}

	/**
	 * Fetches the tables list for this entity.
	 */
	public MaintenanceObjectTables getTables() {
		this.verifyFreshState();
		if (this.tablesList == null)
			this.tablesList = new MaintenanceObjectTables_Gen(this, this.tables);
		return this.tablesList;
	}

	/**
	 * Fetches the raw tables list for this entity.
	 */
	public Set<MaintenanceObjectTable> getRawTables() {
		return this.tables;
	}

	public void setRawTables(Set<MaintenanceObjectTable> newSet) {
		this.tables = newSet;
		// Keeps an existing tables wrapper on the replaced set.
		if (this.tablesList != null)
			((EntityList) this.tablesList).updateRawList(this.tables);
	}

	/**
	 * Fetches the options list for this entity.
	 */
	public MaintenanceObjectOptions getOptions() {
		this.verifyFreshState();
		if (this.optionsList == null)
			this.optionsList = new MaintenanceObjectOptions_Gen(this, this.options);
		return this.optionsList;
	}

	/**
	 * Fetches the raw options list for this entity.
	 */
	public Set<MaintenanceObjectOption> getRawOptions() {
		return this.options;
	}

	public void setRawOptions(Set<MaintenanceObjectOption> newSet) {
		this.options = newSet;
		// Keeps an existing options wrapper on the replaced set.
		if (this.optionsList != null)
			((EntityList) this.optionsList).updateRawList(this.options);
	}

	/**
	 * Fetches the Work Table List list for this entity.
	 */
	public MaintenanceObjectWorkTables getWorkTables() {
		this.verifyFreshState();
		if (this.workTablesList == null)
			this.workTablesList = new MaintenanceObjectWorkTables_Gen(this, this.workTables);
		return this.workTablesList;
	}

	/**
	 * Fetches the raw Worktable List list for this entity.
	 */
	public Set<MaintenanceObjectWorktable> getRawWorkTables() {
		return this.workTables;
	}

	public void setRawWorkTables(Set<MaintenanceObjectWorktable> newSet) {
		this.workTables = newSet;
		// Keeps an existing work-tables wrapper on the replaced set.
		if (this.workTablesList != null)
			((EntityList) this.workTablesList).updateRawList(this.workTables);
	}

	public Class getLanguageEntityIdClass() {
		// Id class used for the language-dependent record of this entity.
		return MaintenanceObject_LanguageId.class;
	}

	public MaintenanceObject_Language fetchLanguageEntity() {
		this.verifyFreshState();
		// Narrows the inherited lookup to this entity's language type; the result may be null, and
		// both callers below check for that.
		return (MaintenanceObject_Language) super.fetchAbstractLanguageEntity();
	}

	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		MaintenanceObject_DTO thisNewDTO = (MaintenanceObject_DTO) newDTO;
		// The entity's own id is put on the new DTO before the language entity receives it, so the
		// language record is tied to this entity whatever id the caller supplied.
		thisNewDTO.setId(this.getId());
		MaintenanceObject_Language languageEntity = this.fetchLanguageEntity();
		// When no language entity exists, the language step is skipped and only the inherited
		// completion runs.
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	public String fetchLanguageDescription() {
		this.verifyFreshState();
		MaintenanceObject_Language languageEntity = this.fetchLanguageEntity();
		return (languageEntity == null) ? null : languageEntity.getDescription();
	}

	public void delete() {
		this.executeDelete();
	}

	/**
	 * Copy the values from the data transfer object onto the entity object.
	 */
	public DataTransferObject<MaintenanceObject> setAbstractDTOValues(DataTransferObject<MaintenanceObject> newDto) {
		MaintenanceObject_DTO dto = (MaintenanceObject_DTO) newDto;
		Id id = this.getPrivateId();
		// An entity counts as being added when it has no id, or when its id reports isNull.
		boolean beingAdded = (id == null) || id.isNull();

		this.verifyFreshState();

		MaintenanceObject_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
		// A snapshot of the old state is taken only for an existing entity when change handling is
		// enabled. For example, a new entity with a null id leaves oldDTO null, so the method
		// returns null.
		if (!beingAdded && (!frameworkSession.isChangeHandlingDisabled())) {
			// Taken before any field is overwritten, so it holds the values as they were before
			// this call.
			oldDTO = this.getDTO();
		}
		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		// The inherited middle step runs first and receives the NULL id constant of this type
		// together with the adding flag and the strategy.
		this.privateSetAbstractDTOValuesMiddle(beingAdded, MaintenanceObject_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// Internal fields change only when the strategy allows it; otherwise the entity keeps its
		// values and only the old snapshot is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A missing or null-valued proposed id is stored as null. For example, a DTO whose id
			// reports isNull leaves the entity without an id, so a later call treats it as being
			// added again.
			id = (proposedId != null) && !proposedId.isNull() ? proposedId : null;
			this.setPrivateId(id);
			this.uiProgramComponent = dto.getUiProgramComponent();
			this.page = dto.getPage();
			this.programComponent = dto.getProgramComponent();
			this.customizationOwner = dto.getCustomizationOwner();
			this.serviceName = dto.getServiceName();
			// The version comes from the DTO through touchVersion, not by direct assignment.
			this.touchVersion(dto.getVersion());
		}
		// Callers receive the state before the change, or null as described above.
		return (DataTransferObject<MaintenanceObject>) oldDTO;
	}

	/**
	 * An implementation of getTableRelationshipTree() where the return value
	 * is a MaintenanceObjectTableTreeNode (from the same package)
	 **/
	public MaintenanceObjectTableTreeNode getTableRelationshipTree() {
		// Looks up the interceptor by a key made of the entity name, an underscore and the method
		// signature; every override below follows this pattern.
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_getTableRelationshipTree()");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		// The session is told before the inherited method runs, so it is aware during the whole
		// call.
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.getTableRelationshipTree();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * An implementation of getStatusFieldName() where the return value is a
	 * String
	 **/
	public String getStatusFieldName() {
		// Same wrap as getTableRelationshipTree; the result is passed through unchanged.
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_getStatusFieldName()");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.getStatusFieldName();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * An implementation of isModifiableViaBusinessObject() where the return
	 * value is a boolean
	 **/
	public boolean isModifiableViaBusinessObject() {
		// Wraps the inherited check without changing its boolean result.
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_isModifiableViaBusinessObject()");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.isModifiableViaBusinessObject();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * An implementation of fetchService() where the return value is a
	 * MetaDataService
	 **/
	public MetaDataService fetchService() {
		// Returns the inherited MetaDataService unchanged once the session has been told.
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_fetchService()");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.fetchService();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * An implementation of isMOListBased() where the return value is a
	 * boolean
	 **/
	public boolean isMOListBased() {
		// Same start and return notification around the inherited check.
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_isMOListBased()");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.isMOListBased();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * An implementation of getPathTo(Table) where the return value is a List
	 **/
	public List<MaintenanceObjectTableTreeNode> getPathTo(Table aTable) {
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_getPathTo(com.norritec.base.domain.database.table.Table)");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.getPathTo(aTable);
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * An implementation of createPhysicalBOSchemaDocument() where the return
	 * value is a Document
	 **/
	public Document createPhysicalBOSchemaDocument() {
		// Returns the dom4j Document built by the inherited method.
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_createPhysicalBOSchemaDocument()");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.createPhysicalBOSchemaDocument();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * An implementation of getFKReferenceOption() where the return value is a
	 * ForeignKeyReference_Id
	 **/
	public ForeignKeyReference_Id getFKReferenceOption() {
		// Same wrap; returns the inherited foreign key reference id.
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_getFKReferenceOption()");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.getFKReferenceOption();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * An implementation of hasStatusField() where the return value is a
	 * boolean
	 **/
	public boolean hasStatusField() {
		// Same wrap for the inherited status-field check.
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_hasStatusField()");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.hasStatusField();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * An implementation of getAllowedBusinessObjectSystemEventTypes() where
	 * the return value is a List
	 **/
	public List<BusinessObjectSystemEventLookup> getAllowedBusinessObjectSystemEventTypes() {
		// Returns the inherited list of system event lookups unchanged.
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_getAllowedBusinessObjectSystemEventTypes()");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.getAllowedBusinessObjectSystemEventTypes();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * An implementation of fetchPrimaryTable() where the return value is a
	 * MaintenanceObjectTable (from the same package)
	 **/
	public MaintenanceObjectTable fetchPrimaryTable() {
		// Same wrap for the inherited primary table lookup.
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_fetchPrimaryTable()");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.fetchPrimaryTable();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * An implementation of fetchProgramComponent() where the return value is
	 * a ProgramComponent
	 **/
	public ProgramComponent fetchProgramComponent() {
		// Returns the inherited ProgramComponent unchanged.
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_fetchProgramComponent()");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.fetchProgramComponent();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * An implementation of hasNonFlagStatusField() where the return value is a
	 * boolean
	 **/
	public boolean hasNonFlagStatusField() {
		// Same start and return notification around the inherited check.
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_hasNonFlagStatusField()");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.hasNonFlagStatusField();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * An implementation of getAllowedBusinessObjectStatusOptionTypes() where
	 * the return value is a List
	 **/
	public List<BusinessObjectStatusOptionTypeLookup> getAllowedBusinessObjectStatusOptionTypes() {
		// Returns the inherited list of status option lookups unchanged.
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_getAllowedBusinessObjectStatusOptionTypes()");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.getAllowedBusinessObjectStatusOptionTypes();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * An implementation of getAllowedBusinessObjectOptionTypes() where the
	 * return value is a List
	 **/
	public List<BusinessObjectOptionLookup> getAllowedBusinessObjectOptionTypes() {
		// Returns the inherited list of option lookups unchanged.
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_getAllowedBusinessObjectOptionTypes()");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.getAllowedBusinessObjectOptionTypes();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

	/**
	 * An implementation of getTypeFieldName() where the return value is a
	 * String
	 **/
	public String getTypeFieldName() {
		// Last wrapped method; its key follows the same entity-name, underscore and signature
		// form.
		final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("maintenanceObject_getTypeFieldName()");

		final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.getTypeFieldName();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

}
