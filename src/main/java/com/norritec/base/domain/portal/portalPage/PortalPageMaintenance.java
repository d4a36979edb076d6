/*
 * Maintains portal page records and, for pages whose type is portal, creates and keeps in step a
 * set of related metadata records named from the page code: a field, a program location, two
 * program components with their variables, two navigation keys, a tab, an application service with
 * inquire access, a service and a navigation option. The add and copy hooks build that set through
 * addProgramAndNavigationInfo. The change hooks pass a description-changed flag from
 * beforeChangeRoot to afterChangeRoot, which either adds a menu line or updates the generated
 * descriptions. The delete hook removes menu entries, user preferences and the generated records
 * in one change set, and the option list hooks fill type-driven columns for each portal option.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.Query;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.lookup.NavigationModeLookup;
import com.norritec.base.api.lookup.NavigationOptionTypeLookup;
import com.norritec.base.api.lookup.NavigationOptionUsageLookup;
import com.norritec.base.api.lookup.PortalOptionTypeLookup;
import com.norritec.base.api.lookup.UrlLocationLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReferenceHelper;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.domain.common.menu.Menu;
import com.norritec.base.domain.common.menu.MenuItem;
import com.norritec.base.domain.common.menu.MenuItem_DTO;
import com.norritec.base.domain.common.menu.MenuLineInformation;
import com.norritec.base.domain.common.menu.MenuLineInformation_DTO;
import com.norritec.base.domain.common.menu.Menu_Id;
import com.norritec.base.domain.common.metaDataService.MetaDataService;
import com.norritec.base.domain.common.metaDataService.MetaDataServiceProgram;
import com.norritec.base.domain.common.metaDataService.MetaDataServiceProgram_DTO;
import com.norritec.base.domain.common.metaDataService.MetaDataServiceProgram_Id;
import com.norritec.base.domain.common.metaDataService.MetaDataService_DTO;
import com.norritec.base.domain.common.metaDataService.MetaDataService_Id;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_DTO;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.navigationOption.NavigationOptionUsage;
import com.norritec.base.domain.common.navigationOption.NavigationOptionUsage_DTO;
import com.norritec.base.domain.common.navigationOption.NavigationOptionUsage_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption_DTO;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.common.programComponent.ProgramComponent_DTO;
import com.norritec.base.domain.common.programComponent.ProgramComponent_Id;
import com.norritec.base.domain.common.programComponent.ProgramVariable;
import com.norritec.base.domain.common.programComponent.ProgramVariable_DTO;
import com.norritec.base.domain.common.programComponent.ProgramVariable_Id;
import com.norritec.base.domain.common.programComponent.TabMetaData;
import com.norritec.base.domain.common.programComponent.TabMetaData_DTO;
import com.norritec.base.domain.common.programComponent.TabMetaData_Id;
import com.norritec.base.domain.common.programLocation.ProgramLocation;
import com.norritec.base.domain.common.programLocation.ProgramLocation_DTO;
import com.norritec.base.domain.common.programLocation.ProgramLocation_Id;
import com.norritec.base.domain.common.template.Template_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_DTO;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.security.accessMode.ApplicationServiceAccessMode;
import com.norritec.base.domain.security.accessMode.ApplicationServiceAccessMode_DTO;
import com.norritec.base.domain.security.accessMode.ApplicationServiceAccessMode_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_DTO;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.UserPortal;
import com.norritec.base.domain.security.user.UserZone;
import com.norritec.base.domain.security.userGroup.UserGroupProfile;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.environ.DataElementDefinition;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Map;

public class PortalPageMaintenance extends PortalPageMaintenance_Gen {

	/**
	 * Written into display and list columns wherever a related record or option type is absent, so
	 * the column is blanked rather than keeping an earlier value.
	 */
	private final static String EMPTY = "";
	
	/**
	 * Only portal-type codes are checked against this; for example "ABCDEFGHI" (nine characters
	 * after trimming) raises the too-long error, while "ABCDEFGH" passes.
	 */
	private final static int MAXIMUM_PORTAL_LENGTH = 8;
	
	/**
	 * Fills the type-driven columns of each listed option on read, including the info description,
	 * which the option type defaults below handle differently.
	 */
	@Override
	protected void afterPopulateElement_POPTY_LST(DataElement targetDataElement, PortalOption sourcePortalOption) {
		populateOptionTypeInfo(targetDataElement,sourcePortalOption.getDTO(), true);
	}

	/*
	 * Populate data elements related to the 'Option Type' of the 'targetDataElement',
	 * which is a 'Portal Page - List of Options' ( PORTAL_OPTION ) object.
	 */
	private void populateOptionTypeInfo(DataElement targetDataElement,
			PortalOption_DTO sourcePortalOptionDTO, boolean populateInfoDescription) {
		PortalOption_Id portalptionId = sourcePortalOptionDTO.getId();
		PortalOptionTypeLookup portalOptionType = portalptionId.getPortalOptionType();
		String longDescr = EMPTY;
		// Both the option type and its lookup value may be missing; in either case the long
		// description stays empty rather than null.
		if (notNull(portalOptionType)){
			LookupValue lookupValue = portalOptionType.getLookupValue();
			if (lookupValue != null) {
				longDescr = lookupValue.fetchLanguageLongDescription();
			}
		}
		targetDataElement.put(
				STRUCTURE.list_POPTY_LST.DESCRLONG,
				longDescr);
		// The show-all switch is set to true for every option, whether or not it has a type.
		targetDataElement.put(
				STRUCTURE.list_POPTY_LST.SHOW_ALL_SW, Bool.TRUE
			);
		// With a type, the helper built from it supplies the context menu, navigation option,
		// search navigation key and table key sequence columns.
		if (notNull(portalOptionType)){

			ForeignKeyReferenceHelper fkRefHelper = new ForeignKeyReferenceHelper(portalOptionType);
			targetDataElement.put(
					STRUCTURE.list_POPTY_LST.CONTEXT_MENU_NAME, 
					fkRefHelper.getContextMenuId());
			targetDataElement.put(
					STRUCTURE.list_POPTY_LST.NAV_OPT_CD, 
					fkRefHelper.getNavigationOptionId());
			targetDataElement.put(
					STRUCTURE.list_POPTY_LST.SEARCH_NAV_KEY, 
					fkRefHelper.getSearchNavigationKeyId());
			targetDataElement.put(
					STRUCTURE.list_POPTY_LST.TBL_PK_SEQ, 
					fkRefHelper.getTablePkSeq());
			// The info description depends on the option's current value, so callers that have
			// just changed the type pass false and clear it themselves.
			if (populateInfoDescription) {
				targetDataElement.put(
						STRUCTURE.list_POPTY_LST.INFO_DESCR, 
						fkRefHelper.getInfo(sourcePortalOptionDTO.getPortalOptionValue()));
			}
		} else {
			// Without a type, the four navigation columns are blanked; the info description column
			// is not touched here.
			targetDataElement.put(STRUCTURE.list_POPTY_LST.CONTEXT_MENU_NAME,EMPTY);
			targetDataElement.put(STRUCTURE.list_POPTY_LST.NAV_OPT_CD,EMPTY);
			targetDataElement.put(STRUCTURE.list_POPTY_LST.SEARCH_NAV_KEY, EMPTY);
			targetDataElement.put(STRUCTURE.list_POPTY_LST.TBL_PK_SEQ,EMPTY);
		}
			
	}


	/*
	 * Refreshes the info description of each option from its current option type and value.
	 * Options without an option type are left unchanged.
	 */
	@Override
	void defaultForOPT_VALUE(DataElement data) {
		// A page with no option list has nothing to refresh, so the method returns without
		// changes.
		ItemList<DataElement> optList = data.getList(STRUCTURE.list_POPTY_LST.name);
		if (optList == null) {
			return;
		}
		for (DataElement de : optList) {
			// Each list element's primary row is expected to be a portal option DTO; the cast
			// fails otherwise.
			PortalOption_DTO optDTO = (PortalOption_DTO) de.getPrimaryRow();						
			PortalOptionTypeLookup portalOptionType = optDTO.getId().getPortalOptionType();
			// Only options with a type get a new info description; the others keep whatever the
			// element already holds.
			if (notNull(portalOptionType)){
				ForeignKeyReferenceHelper fkRefHelper = new ForeignKeyReferenceHelper(portalOptionType);
				String info = fkRefHelper.getInfo(optDTO.getPortalOptionValue());
				de.put(STRUCTURE.list_POPTY_LST.INFO_DESCR, info);
			}
		}
	}
	
	/*
	 * Repopulates the option type details of each option and clears its info description.
	 */
	@Override
	void defaultForOPT_TYPE(DataElement data) {
		ItemList<DataElement> optList = data.getList(STRUCTURE.list_POPTY_LST.name);
		if (optList == null) {
			return;
		}
		for (DataElement de : optList) {
			PortalOption_DTO optDTO = (PortalOption_DTO) de.getPrimaryRow();
			// Passing false skips the info lookup, because the stored value was chosen for the
			// previous type; the description is then reset to an empty string.
			populateOptionTypeInfo(de,optDTO,false);
			de.put(STRUCTURE.list_POPTY_LST.INFO_DESCR, "");
		}
	}
	
	@Override
	protected PortalPage copyEntityRoot(PortalPage originalPortalPage, Map<String, Object> newIdFields,
			PortalPage_Id newId, DataElementDefinition childDefinition) {
		// The original's DTO is re-keyed with the new id and given the system owner, so the new
		// entity does not inherit the original's customization owner.
		PortalPage_DTO dto = originalPortalPage.getDTO();
		dto.setId(newId);
		dto.setCustomizationOwner(ContextHolder.getContext().getSystemOwner());
		PortalPage newPortalPage = dto.newEntity();
		// Child lists are copied before the metadata set is generated, and that set is named from
		// the new code, so the copy gets its own field, services, components and navigation
		// option.
		copyLists(originalPortalPage, newPortalPage, newIdFields, childDefinition);
		addProgramAndNavigationInfo(newPortalPage);
		return newPortalPage;
	}
	
	@Override
	protected void afterReadRoot(DataElement targetElement, PortalPage sourcePortalPage) {
		// Navigation option and service columns are only filled for portal-type pages; other types
		// leave them as read.
		if (sourcePortalPage.getPortalType().isPortal()) {
			displayNavigationOption(targetElement, sourcePortalPage);
			displayApplicationService(targetElement, sourcePortalPage);
		}
		// The add switch is true only for a portal-type page that no menu item yet points at; see
		// shouldEnableAddButton.
		targetElement.put(STRUCTURE.ENABLE_ADD_SW, Bool.valueOf(shouldEnableAddButton(sourcePortalPage)));
	}
	
	@Override
	protected void afterAddRoot(DataElement sourceElement, PortalPage newPortalPage) {
		// Runs after the root is stored, so the generated records can reference the saved page and
		// its id.
		addProgramAndNavigationInfo(newPortalPage);
	}
	
	@Override
	protected void afterPopulateElement_PTL_ZONE(DataElement targetDataElement, PortalZone sourcePortalZone) {
		// The zone is taken from the element's primary row; when it does not resolve, the
		// description column is left as it is.
		PortalZone_DTO dto = (PortalZone_DTO) targetDataElement.getPrimaryRow();
		ContentZone contentZone = dto.getId().getZone();
		if (contentZone != null) {
			targetDataElement.put(STRUCTURE.list_PTL_ZONE.DESCR, contentZone.fetchLanguageDescription());
		}
	}
	
	@Override
	protected DataElement defaultForAdd(DataElement item) {
		// A page being added has no menu entry to add to yet, so the add switch starts off.
		item.put(STRUCTURE.ENABLE_ADD_SW, Bool.FALSE);
		return item;
	}

	@Override
	protected void afterChangeRoot(DataElement sourceElement, PortalPage targetPortalPage) {
		// Non-portal pages have no generated records or menu line, so there is nothing to follow
		// up.
		if (targetPortalPage.getPortalType().isPortal() == false) {
			return;
		}
		// Adding to a menu takes precedence: when this switch is on, descriptions are not
		// propagated in this change even if the description was edited.
		if (sourceElement.getBool(STRUCTURE.ADD_TO_MENU_SW).isTrue()) {
			addToMenu(sourceElement, targetPortalPage);
		}
		else {
			// The flag was set by beforeChangeRoot from a comparison of old and new descriptions;
			// each update below only writes when the trimmed texts differ.
			if (sourceElement.getBool(STRUCTURE.F1_FIELD_CHANGED_SW).isTrue()) {
				PortalPage_DTO dto = targetPortalPage.getDTO();
				updateFieldLabel(dto);
				updateServiceDescription(dto);
				updateApplicationServiceDescription(dto);
				updateNavigationOptionDescription(targetPortalPage, dto);
			}
		}
	}
	
	@Override
	protected void beforeAddRoot(DataElement sourceElement, PortalPage_DTO newDTO) {
		// Cleared before the base add so the new page carries no program component until
		// addProgramAndNavigationInfo links it to its tab menu component.
		newDTO.setProgramComponentId(null);
		super.beforeAddRoot(sourceElement, newDTO);
	}

	@Override
	protected void beforeChangeRoot(DataElement sourceElement, PortalPage_DTO newDTO, PortalPage originalPortalPage) {
		PortalPage_DTO origDTO = originalPortalPage.getDTO();
		// The comparison ignores case, so changing "Sales" to "SALES" sets the flag false and the
		// generated descriptions are not updated.
		if (newDTO.getLanguageDescription().equalsIgnoreCase(origDTO.getLanguageDescription())) {
			sourceElement.put(STRUCTURE.F1_FIELD_CHANGED_SW, Bool.FALSE);
		}
		else {
			sourceElement.put(STRUCTURE.F1_FIELD_CHANGED_SW, Bool.TRUE);
		}
		if (newDTO.getPortalType().isPortal()) {
			// Matches the tab menu component id built by createProgramComponent, for example code
			// "sales" gives "SALESTM"; switching a page away from portal type drops the link.
			newDTO.setProgramComponentId(new ProgramComponent_Id(newDTO.getId().getIdValue().toUpperCase().trim() + "TM"));
		}
		else {
			newDTO.setProgramComponentId(null);
		}
		super.beforeChangeRoot(sourceElement, newDTO, originalPortalPage);
	}

	private void addToMenu(DataElement sourceElement, PortalPage targetPortalPage) {
		String menuName = sourceElement.get(STRUCTURE.MENU_NAME);
		// An empty or null menu name only records an error; no menu lookup is made.
		if (isEmptyOrNull(menuName)) {
			addError(MessageRepository.menuCodeIsEmpty());
		}
		else {
			// The menu is resolved by its id; an unknown id records an error and stops before any
			// line is created.
			Menu mnu = new Menu_Id(menuName).getEntity();
			if (mnu == null) {
				addError(MessageRepository.menuCodeNotValid());
				return;
			}

			// Only submenu and main menu types are accepted; other types record an error.
			if(mnu.getMenuType().isSubmenu() == false && mnu.getMenuType().isMain() == false) {
				addError(MessageRepository.invalidMenuType());
			}

			createMenuLine(targetPortalPage, mnu);
		}
	}

	@Override
	protected void aboutToDeleteRoot(DataElement sourceElement, PortalPage targetPortalPage) {
		boolean isPortal = targetPortalPage.getPortalType().isPortal();
		// All deletions below happen inside one change set opened here and saved at the end.
		startChanges(); 
		if (isPortal) {
			// Menu lines, user group profiles and generated metadata exist only for portal-type
			// pages; user portal and zone preferences are removed for every page type.
			deleteMenuLine(targetPortalPage);
			deleteUserGroupProfileReferences(sourceElement);
			deleteMetadataAdditions(targetPortalPage);
		}
		deleteUserPortalReferences(targetPortalPage);
		deleteUserZoneReferences(targetPortalPage);
		saveChanges();
	}
	
	private void deleteMenuLine(PortalPage targetPortalPage) {
		// Menu items are found through the page's derived navigation option id, the same id
		// createMenuLine stores on the item.
		Query<MenuItem> qry = createQuery("from MenuItem mi where mi.navigationOptionId = :navOpt", getClass().getSimpleName());
		qry.bindId("navOpt", getNavigationOptionId(targetPortalPage));
		// Only the first matching item's menu line is kept for deletion, and it is read before the
		// items are deleted.
		MenuItem menuItem = qry.firstRow();
		if (menuItem == null) {
			return;
		}
		MenuLineInformation menuLineInformation = menuItem.getMenuLine();
		// Deletes every menu item matching the query, not just the first row.
		qry.delete();
		if (menuLineInformation == null) {
			return;
		}
		// The menu line is removed by its id after its items are gone.
		Query<MenuLineInformation> qryMenuLine = createQuery("from MenuLineInformation mli where mli.id = :id", getClass().getSimpleName());
		qryMenuLine.bindId("id", menuLineInformation.getId());
		qryMenuLine.delete();
	}
	
	@Override
	protected void aboutToDeleteElement_PTL_ZONE(DataElement sourceElement, PortalZone_Id targetPortalZoneId) {
		// Removing a zone from the page also removes that zone from every user's saved preferences
		// for this page.
		deleteZoneFromUserPortalPreferences(targetPortalZoneId);
	}
	
	private void deleteUserGroupProfileReferences(DataElement sourceElement) {
		Query<UserGroupProfile> qry = createQuery(
				"from UserGroupProfile ugp where ugp.id.applicationService.id = :appService", getClass().getSimpleName());
		// The application service id is derived from the root entity's code in upper case, for
		// example "sales" gives "SALES".
		qry.bindId("appService", getAutoRelatedApplicationServiceId(getRootEntity()));
		qry.delete();
	}

	private void deleteUserZoneReferences(PortalPage targetPortalPage) {
		// Removes every user's zone preferences that belong to this page's user portal entries.
		Query<UserZone> qry = createQuery("from UserZone uz where uz.id.userPortal.id.portal = :portal", getClass().getSimpleName());
		qry.bindEntity("portal", targetPortalPage);
		qry.delete();
	}
	
	private void deleteZoneFromUserPortalPreferences(PortalZone_Id targetPortalZoneId) {
		Query<UserZone> qry;
		qry = createQuery("from UserZone uz where uz.id.userPortal.id.portal.id = :portal and uz.id.zone = :zone", 
				getClass().getSimpleName());
		qry.bindId("portal", targetPortalZoneId.getPortalId());
		// The zone is bound as a string property using the zone id value, while the page is bound
		// by its id.
		qry.bindStringProperty("zone", UserZone.properties.zone, targetPortalZoneId.getZoneId().getIdValue());
		qry.delete();
	}
	
	private void createMenuLine(PortalPage targetPortalPage, Menu mnu) {
		int maximum = 0;
		int currentLineSequence;
		int nextLineSequence;
        
		for (Iterator iter = mnu.getLines().iterator(); iter.hasNext();) {
			MenuLineInformation line = (MenuLineInformation) iter.next();
			currentLineSequence = line.fetchLanguageSequence().intValue();
			if (maximum < currentLineSequence) {
				maximum = currentLineSequence;
			}
		}
		// Because maximum starts at 0, an empty menu or one with only negative sequences gives a
		// first line of 1.
		nextLineSequence = maximum + 1;
		MenuLineInformation_DTO dto = (MenuLineInformation_DTO) createDTO(MenuLineInformation.class);
		dto.setLanguageSequence(BigInteger.valueOf(nextLineSequence));
		dto.setMenuId(mnu.getId());
		MenuLineInformation line = dto.newEntity();

		// The new line holds one item, at sequence 1, labelled with the page description and
		// pointing at the page's navigation option.
		MenuItem_DTO itemDTO = (MenuItem_DTO) createDTO(MenuItem.class);
		itemDTO.setNavigationOptionId(getNavigationOptionId(targetPortalPage));
		itemDTO.setMenuLineId(line.getId());
		itemDTO.setSequence(BigInteger.ONE);
		itemDTO.setLanguageLongLabel(targetPortalPage.fetchLanguageDescription());
		itemDTO.newEntity();
	}

	private boolean shouldEnableAddButton(PortalPage sourcePortalPage) {
		if (sourcePortalPage.getPortalType().isPortal() == false) {
			return false;
		}
		Query<MenuItem> qry = createQuery("from MenuItem mi where mi.navigationOptionId = :navOpt", getClass().getSimpleName());
		qry.bindId("navOpt", getNavigationOptionId(sourcePortalPage));
		// The add button is enabled only while no menu item references the navigation option, so a
		// page can be added to a menu once.
		return qry.listSize() <= 0;
	}
	
	private void updateNavigationOptionDescription(PortalPage portalPage, PortalPage_DTO dto) {
		NavigationOption_Id id = getNavigationOptionId(portalPage);
		// The navigation option is looked up by its derived id; if it does not exist there is
		// nothing to rename.
		NavigationOption navOpt = id == null ? null : id.getEntity();
		if (navOpt == null) {
			return;
		}
		// Comparison is on trimmed text, so only real wording changes are written back.
		if (navOpt.fetchLanguageDescription().trim().equals(dto.getLanguageDescription().trim())) {
			return;
		}
		NavigationOption_DTO navOptDTO = navOpt.getDTO();
		navOptDTO.setLanguageDescription(dto.getLanguageDescription().trim());
		navOpt.setDTO(navOptDTO);
	}
	
	private void updateApplicationServiceDescription(PortalPage_DTO dto) {
		ApplicationService_Id id = getAutoRelatedApplicationServiceId(dto);
		// Like the other updates, the id is derived from the page code, and a missing service
		// means nothing to update.
		ApplicationService service = id.getEntity();
		if (service == null) {
			return;
		}
		if (service.fetchLanguageDescription().trim().equals(dto.getLanguageDescription().trim())) {
			return;
		}

		ApplicationService_DTO serviceDTO = service.getDTO();
		serviceDTO.setLanguageDescription(dto.getLanguageDescription().trim());
		service.setDTO(serviceDTO);
	}
	
	private void updateServiceDescription(PortalPage_DTO dto) {
		MetaDataService_Id id = getMetaDataServiceId(dto);
		MetaDataService service = id.getEntity();
		if (service == null) {
			return;
		}
		if (service.fetchLanguageDescription().trim().equals(dto.getLanguageDescription().trim())) {
			return;
		}

		MetaDataService_DTO serviceDTO = service.getDTO();
		serviceDTO.setLanguageDescription(dto.getLanguageDescription().trim());
		service.setDTO(serviceDTO);
	}
	
	private void updateFieldLabel(PortalPage_DTO dto) {
		Field_Id id = getFieldId(dto);
		// The generated field's long label carries the page description, so it is renamed along
		// with the services.
		Field fld = id.getEntity();
		if (fld == null) {
			return;
		}
		if (fld.fetchLanguageLongLabel().trim().equals(dto.getLanguageDescription().trim())) {
			return;
		}
		Field_DTO fldDTO = fld.getDTO();
		fldDTO.setLanguageLongLabel(dto.getLanguageDescription().trim());
		fld.setDTO(fldDTO);
	}

	private void addProgramAndNavigationInfo(PortalPage newPortalPage) {
		String portalCode = newPortalPage.getId().getTrimmedValue();
		// The trimmed code must start with a letter, then letters, digits or underscores; "ab_1"
		// passes and "1abc" records an error, for every page type.
		if (!portalCode.matches("[A-Za-z]+[\\w_]*")) {
			addError(MessageRepository.portalCodeNotValid());
		}		
		// Non-portal pages stop after the code check and get no generated records.
		if(!newPortalPage.getPortalType().isPortal()) {
			return;
		}
		if (portalCode.trim().length() > MAXIMUM_PORTAL_LENGTH) {
			addError(MessageRepository.portalCodeTooLong());
		}
		// Order matters: the field and program location exist before the components that name
		// them, each component exists before its navigation key, and the tab menu component exists
		// before its tab, service program link and navigation option target.
		raiseNewPortalWarning(newPortalPage);
		createPortalField(newPortalPage);
		createProgramLocation();
		ProgramComponent page = createTabPageProgramComponent(newPortalPage);
		createNavigationKeyForTabPage(newPortalPage, page);
		ProgramComponent tab = createTabMenuProgramComponent(newPortalPage);
		createNavigationKeyForTabMenu(newPortalPage, tab);
		createProgramTabComponent(newPortalPage, tab);
		createApplicationService(newPortalPage);
		createMetaDataService(newPortalPage, tab);
		createNavigationOption(newPortalPage);
		// Point the portal at its generated tab menu program component
		PortalPage_DTO dto = newPortalPage.getDTO();
		// The stored program component is the tab menu component, which is why deletion clears
		// this link before removing that component.
		dto.setProgramComponentId(new ProgramComponent_Id(newPortalPage.getId().getIdValue().toUpperCase().trim() + "TM"));
		newPortalPage.setDTO(dto);
	}
	
	private void raiseNewPortalWarning(PortalPage portalPage) {
		// The warning naming the generated application service and navigation option is only added
		// when warnings are enabled.
		if (areWarningsEnabled() == false) {
			return;
		}
		ApplicationService_Id appService = getAutoRelatedApplicationServiceId(portalPage);
		NavigationOption_Id navOptionId = getNavigationOptionId(portalPage);
		ServerMessage message = MessageRepository.newPortalWarningMessage(appService, navOptionId);
		addWarning(message);
	}
	
	private void createNavigationOption(PortalPage portalPage) {
		NavigationOption_DTO dto = (NavigationOption_DTO) createDTO(NavigationOption.class);
		dto.setId(getNavigationOptionId(portalPage));
		// The option opens the page's tab menu navigation key in add mode and carries the trimmed
		// page description.
		dto.setNavigationOptionType(NavigationOptionTypeLookup.constants.TRANSACTION);
		dto.setTargetNavigationKeyId(getNavigationKeyForTabMenuId(portalPage));
		dto.setNavigationMode(NavigationModeLookup.constants.ADD_MODE);
		dto.setLanguageDescription(portalPage.fetchLanguageDescription().trim());
		NavigationOption navOpt = dto.newEntity();
		
		NavigationOptionUsage_DTO childDTO = (NavigationOptionUsage_DTO) createDTO(NavigationOptionUsage.class);
		// Two usage rows are created for the same option, one for menus and one for favorites.
		childDTO.setId(new NavigationOptionUsage_Id(navOpt, NavigationOptionUsageLookup.constants.MENU));
		childDTO.newEntity();

		childDTO = (NavigationOptionUsage_DTO) createDTO(NavigationOptionUsage.class);
		childDTO.setId(new NavigationOptionUsage_Id(navOpt, NavigationOptionUsageLookup.constants.FAVORITES));
		childDTO.newEntity();
	}
	
	private NavigationOption_Id getNavigationOptionId(PortalPage portalPage) {
		// The navigation option shares its id value with the tab menu navigation key, for example
		// "salesTabMenu" for code "sales".
		return new NavigationOption_Id(getNavigationKeyForTabMenuId(portalPage).getIdValue());
	}
		
	private void createApplicationService(PortalPage portalPage) {
		ApplicationService_DTO dto = (ApplicationService_DTO) createDTO(ApplicationService.class);
		dto.setId(getAutoRelatedApplicationServiceId(portalPage));
		dto.setLanguageDescription(portalPage.fetchLanguageDescription().trim());
		ApplicationService appService = dto.newEntity();

		ApplicationServiceAccessMode_DTO childDTO = (ApplicationServiceAccessMode_DTO) 
				createDTO(ApplicationServiceAccessMode.class);
		// The service gets a single inquire access mode, which is also added to the service's
		// in-memory collection.
		childDTO.setId(new ApplicationServiceAccessMode_Id(appService, AccessModeLookup.constants.INQUIRE));
		ApplicationServiceAccessMode access = childDTO.newEntity();
		appService.getAccessModes().add(access);
	}

	private ApplicationService_Id getAutoRelatedApplicationServiceId(PortalPage portalPage) {
		// Upper-cased trimmed code, for example "sales" gives "SALES"; the DTO variant below
		// derives the same value.
		return new ApplicationService_Id(portalPage.getId().getTrimmedValue().toUpperCase());
	}

	private ApplicationService_Id getAutoRelatedApplicationServiceId(PortalPage_DTO portalPageDto) {
		return new ApplicationService_Id(portalPageDto.getId().getTrimmedValue().toUpperCase());
	}

	private void createMetaDataService(PortalPage portalPage, ProgramComponent progComp) {
		MetaDataService_DTO dto = (MetaDataService_DTO) createDTO(MetaDataService.class);
		// The service shares the application service's id, for example "SALES", and is linked to
		// it and to the tab menu component.
		dto.setId(getMetaDataServiceId(portalPage));
		dto.setLanguageDescription(portalPage.fetchLanguageDescription().trim());
		dto.setApplicationServiceId(getAutoRelatedApplicationServiceId(portalPage));
		MetaDataService service = dto.newEntity();

		MetaDataServiceProgram_DTO childDTO = (MetaDataServiceProgram_DTO) createDTO(MetaDataServiceProgram.class);
		childDTO.setId(new MetaDataServiceProgram_Id(service, progComp));
		MetaDataServiceProgram svcProgram = childDTO.newEntity();
		service.getPrograms().add(svcProgram);
	}

	private MetaDataService_Id getMetaDataServiceId(PortalPage portalPage) {
		return new MetaDataService_Id(portalPage.getId().getTrimmedValue().toUpperCase());
	}

	private MetaDataService_Id getMetaDataServiceId(PortalPage_DTO portalPageDto) {
		return new MetaDataService_Id(portalPageDto.getId().getTrimmedValue().toUpperCase());
	}
	
	private MetaDataUserInterfaceReference_Id getNavigationKeyForPageId(PortalPage portalPage) {
		// Lower-cased code plus "Page", for example "salesPage", is the navigation key of the tab
		// page component.
		return new MetaDataUserInterfaceReference_Id(portalPage.getId().getTrimmedValue().toLowerCase() + 
				PortalPageConstants.NAVIGATION_OPTION_PAGE_SUFFIX);
	}

	private void createProgramTabComponent(PortalPage portalPage, ProgramComponent tab) {
		TabMetaData_DTO dto = (TabMetaData_DTO) createDTO(TabMetaData.class);
		// One tab named "Main" at sequence 1 is created for the tab menu component, opening the
		// page navigation key, with a fixed label field.
		dto.setId(new TabMetaData_Id(tab, PortalPageConstants.VARIABLE_VALUE_TAB_NAME));
		dto.setSequence(BigInteger.valueOf(1));
		dto.setUrl("NONE");
		dto.setNavigationKeyId(new MetaDataUserInterfaceReference_Id(
				portalPage.getId().getTrimmedValue().toLowerCase() +
				PortalPageConstants.NAVIGATION_OPTION_PAGE_SUFFIX));
		dto.setLabelFieldNameId(new Field_Id(PortalPageConstants.VARIABLE_VALUE_MAIN_TAB_LABEL));
		dto.newEntity();
	}
	
	private void createNavigationKeyForTabPage(PortalPage portalPage, ProgramComponent page) {
		MetaDataUserInterfaceReference_DTO navKeyDTO = (MetaDataUserInterfaceReference_DTO) createDTO(MetaDataUserInterfaceReference.class);
		// Links the page navigation key to the tab page component with a system URL location.
		navKeyDTO.setId(getNavigationKeyForPageId(portalPage));
		navKeyDTO.setProgramComponentId(page.getId());
		navKeyDTO.setUrlLocation(UrlLocationLookup.constants.SYSTEM);
		navKeyDTO.newEntity();
	}

	private void createNavigationKeyForTabMenu(PortalPage portalPage, ProgramComponent tab) {
		MetaDataUserInterfaceReference_DTO navKeyDTO = (MetaDataUserInterfaceReference_DTO) createDTO(MetaDataUserInterfaceReference.class);
		// Links the tab menu navigation key to the tab menu component; the navigation option
		// targets this key.
		navKeyDTO.setId(getNavigationKeyForTabMenuId(portalPage));
		navKeyDTO.setProgramComponentId(tab.getId());
		navKeyDTO.setUrlLocation(UrlLocationLookup.constants.SYSTEM);
		navKeyDTO.newEntity();
	}
	
	private MetaDataUserInterfaceReference_Id getNavigationKeyForTabMenuId(PortalPage portalPage) {
		// Lower-cased code plus "TabMenu", for example "salesTabMenu".
		return new MetaDataUserInterfaceReference_Id(portalPage.getId().getTrimmedValue().toLowerCase() +
				PortalPageConstants.NAVIGATION_OPTION_TAB_MENU_SUFFIX);
	}

	private ProgramComponent createTabMenuProgramComponent(PortalPage portalPage) {
		// The tab menu component is built from its own template and given six variables below,
		// each stored with its sequence.
		ProgramComponent progComp = createProgramComponent(portalPage, 
				PortalPageConstants.PROGRAM_COMPONENT_TAB_MENU_SUFFIX, 
				PortalPageConstants.PROGRAM_COMPONENT_TAB_MENU_TEMPLATE);
		addVariableToProgramComponent(progComp, 
				PortalPageConstants.COPY_FIELD_VARIABLE_NAME, 
				BigInteger.ONE,
				PortalPageConstants.VARIABLE_VALUE_NO);
		addVariableToProgramComponent(progComp, 
				PortalPageConstants.COPY_POPUP_SIZE_VARIABLE_NAME, 
				BigInteger.ZERO,
				PortalPageConstants.VARIABLE_VALUE_AUTOMATIC);
		// The service name variable holds the generated field id, for example "SALES_AN_LBL" for
		// code "sales".
		addVariableToProgramComponent(progComp, 
				PortalPageConstants.SERVICE_VARIABLE_NAME, 
				BigInteger.ZERO,
				portalPage.getId().getTrimmedValue().toUpperCase() + 
				PortalPageConstants.FIELD_NAME_SUFFIX);
		addVariableToProgramComponent(progComp, 
				PortalPageConstants.ALLOW_COPY_VARIABLE_NAME, 
				BigInteger.ZERO,
				PortalPageConstants.VARIABLE_VALUE_NO);
		addVariableToProgramComponent(progComp, 
				PortalPageConstants.ALLOW_DELETE_VARIABLE_NAME, 
				BigInteger.ZERO,
				PortalPageConstants.VARIABLE_VALUE_NO);
		addVariableToProgramComponent(progComp, 
				PortalPageConstants.PORTAL_TAB_MENU_VARIABLE_NAME, 
				BigInteger.ZERO,
				PortalPageConstants.VARIABLE_VALUE_YES);
		return progComp;
	}
	
	private ProgramComponent createTabPageProgramComponent(PortalPage portalPage) {
		ProgramComponent progComp = createProgramComponent(portalPage, 
				PortalPageConstants.PROGRAM_COMPONENT_TAB_PAGE_SUFFIX, 
				PortalPageConstants.PROGRAM_COMPONENT_TAB_PAGE_TEMPLATE);
		// The tab page component carries the upper-cased code as its portal name variable.
		addVariableToProgramComponent(progComp, 
				PortalPageConstants.PORTAL_NAME_VARIABLE, 
				BigInteger.ZERO,
				portalPage.getId().getTrimmedValue().toUpperCase());
		return progComp;
	}

	private ProgramComponent createProgramComponent(PortalPage portalPage, String tabPageSuffix, String tabPageTemplate) {
		ProgramComponent_DTO progCompDTO = (ProgramComponent_DTO) createDTO(ProgramComponent.class);
		// The id uses the upper-cased code and the name the lower-cased code, for example
		// "SALESPG" and "salesPG" for code "sales".
		String progCompId = portalPage.getId().getTrimmedValue().toUpperCase() + tabPageSuffix;
		String progCompName = portalPage.getId().getTrimmedValue().toLowerCase() + tabPageSuffix;
		progCompDTO.setId(new ProgramComponent_Id(progCompId));
		progCompDTO.setProgramComponentName(progCompName);
		progCompDTO.setLocationId(new ProgramLocation_Id(PortalPageConstants.PROGRAM_LOCATION));
		progCompDTO.setTemplateId(new Template_Id(tabPageTemplate));
		return progCompDTO.newEntity();
	}
	
	private void addVariableToProgramComponent(ProgramComponent progComp, String variable, BigInteger sequence, String value) {
		ProgramVariable_DTO progVarDTO = (ProgramVariable_DTO) createDTO(ProgramVariable.class);
		// The variable's id combines component, variable name and sequence, so the same name could
		// appear at different sequences.
		progVarDTO.setId(new ProgramVariable_Id(progComp, variable, sequence));
		progVarDTO.setVariableValue(value);
		ProgramVariable progVar = progVarDTO.newEntity();
		// The new variable is also added to the component's collection.
		progComp.getProgramVariables().add(progVar);
	}
	
	private void createProgramLocation() {
		// The shared program location is created only when it does not already exist, since every
		// generated component points at it.
		ProgramLocation location = new ProgramLocation_Id(PortalPageConstants.PROGRAM_LOCATION).getEntity();
		if (location != null) {
			return;
		}
		ProgramLocation_DTO progLocDTO = (ProgramLocation_DTO) createDTO(ProgramLocation.class);
		progLocDTO.setId(new ProgramLocation_Id(PortalPageConstants.PROGRAM_LOCATION));
		progLocDTO.setUrlPath(PortalPageConstants.PROGRAM_LOCATION_URL_PATH);
		progLocDTO.newEntity();
	}

	private void createPortalField(PortalPage portalPage) {
		// A character work field, unsigned with precision 1, whose long label is the trimmed page
		// description.
		Field_DTO fieldDTO = (Field_DTO) createDTO(Field.class);
		fieldDTO.setId(getFieldId(portalPage));
		fieldDTO.setLanguageLongLabel(portalPage.fetchLanguageDescription().trim());
		fieldDTO.setDataType(DataTypeLookup.constants.CHARACTER);
		fieldDTO.setIsWorkField(Bool.TRUE);
		fieldDTO.setIsSigned(Bool.FALSE);
		fieldDTO.setFieldPrecision(BigInteger.ONE);
		fieldDTO.newEntity();
	}

	private Field_Id getFieldId(PortalPage_DTO dto) {
		// Upper-cased code plus "_AN_LBL"; the page variant below derives the same id.
		return new Field_Id(dto.getId().getTrimmedValue().toUpperCase() + PortalPageConstants.FIELD_NAME_SUFFIX);
	}

	private Field_Id getFieldId(PortalPage page) {
		return new Field_Id(page.getId().getTrimmedValue().toUpperCase() + PortalPageConstants.FIELD_NAME_SUFFIX);
	}

	private void displayApplicationService(DataElement targetElement, PortalPage sourcePortalPage) {
		ApplicationService_Id appServiceId = null;
		// When no service exists for the page, the application service id falls back to the
		// derived one and the service columns are blanked.
		MetaDataService metaDataService = getMetaDataServiceId(sourcePortalPage).getEntity();
		if (metaDataService == null) {
			appServiceId = getAutoRelatedApplicationServiceId(sourcePortalPage);
			targetElement.put(STRUCTURE.SVC_NAME, EMPTY);
			targetElement.put(STRUCTURE.SVC_DESCR, EMPTY);
		}
		else {
			// Use the application service referenced by the existing service
			appServiceId=metaDataService.getApplicationServiceId();
			targetElement.put(STRUCTURE.SVC_NAME, metaDataService.getId());
			targetElement.put(STRUCTURE.SVC_DESCR, metaDataService.fetchLanguageDescription());
		}
		// The application service columns are filled only when that service record actually
		// exists.
		ApplicationService appService = (appServiceId == null) ? null : appServiceId.getEntity();
		if (appService == null){
			targetElement.put(STRUCTURE.APP_SVC_ID, EMPTY);
			targetElement.put(STRUCTURE.APP_SVC_DESCR, EMPTY);
		} 
		else {
			targetElement.put(STRUCTURE.APP_SVC_ID, appServiceId);
			targetElement.put(STRUCTURE.APP_SVC_DESCR, appService.fetchLanguageDescription());
		}
	}

	private void displayNavigationOption(DataElement targetElement, PortalPage sourcePortalPage) {
		// Shows the derived navigation option and its target key, or blanks both when the option
		// is missing.
		NavigationOption navOption = getNavigationOptionId(sourcePortalPage).getEntity();
		if (navOption != null) {
			targetElement.put(STRUCTURE.NAV_OPT_CD, navOption.getId());
			targetElement.put(STRUCTURE.NAVIGATION_KEY, navOption.getTargetNavigationKeyId());
		}
		else {
			targetElement.put(STRUCTURE.NAV_OPT_CD, EMPTY);
			targetElement.put(STRUCTURE.NAVIGATION_KEY, EMPTY);
		}
	}

	private void deleteUserPortalReferences(PortalPage targetPortalPage) {
		// Removes every user's portal entry for this page.
		Query<UserPortal> qry = createQuery("from UserPortal userPortal where userPortal.id.portal = :portal", 
				getClass().getSimpleName());
		qry.bindEntity("portal", targetPortalPage);
		qry.delete();
	}
	
	private void deleteMetadataAdditions(PortalPage targetPortalPage) {
		// Each generated record is looked up by its derived id and deleted only if found, so
		// partially generated sets can still be removed.
		NavigationOption navOpt = getNavigationOptionId(targetPortalPage).getEntity();
		deleteIfExists(navOpt);
		MetaDataService service = getMetaDataServiceId(targetPortalPage).getEntity();
		deleteIfExists(service);
		ApplicationService appService = getAutoRelatedApplicationServiceId(targetPortalPage).getEntity();
		deleteIfExists(appService);
		
		String programNameBase = targetPortalPage.getId().getTrimmedValue().toUpperCase();
		
		ProgramComponent progcom = new ProgramComponent_Id(programNameBase + PortalPageConstants.PROGRAM_COMPONENT_TAB_PAGE_SUFFIX).getEntity();
		ProgramComponent tabcom = new ProgramComponent_Id(programNameBase + PortalPageConstants.PROGRAM_COMPONENT_TAB_MENU_SUFFIX).getEntity();
		
		// The tab is deleted by query using the tab menu component and the "Main" tab name.
		Query<TabMetaData> qry = createQuery("from TabMetaData tab where tab.id = :id ", getClass().getSimpleName());
		qry.bindId("id", new TabMetaData_Id(tabcom, PortalPageConstants.VARIABLE_VALUE_TAB_NAME));
		qry.delete();

		MetaDataUserInterfaceReference navKey = getNavigationKeyForPageId(targetPortalPage).getEntity();
		deleteIfExists(navKey);
		navKey = getNavigationKeyForTabMenuId(targetPortalPage).getEntity();
		deleteIfExists(navKey);
		deleteIfExists(progcom);
		// The page's link to the tab menu component is cleared before that component is deleted
		// below.
		PortalPage_DTO dto = targetPortalPage.getDTO();
		dto.setProgramComponentId(null);
		targetPortalPage.setDTO(dto);
		
		deleteIfExists(tabcom);

		Field fld = getFieldId(targetPortalPage).getEntity();
		deleteIfExists(fld);
	}

	private void deleteIfExists(SessionManagedEntity entity) {
		// Null means the record was not found, which is treated as already deleted.
		if (entity != null) {
			entity.delete();
		}
	}

	@Override
	protected void flushRelatedWebCaches() {
		// Menu items and lines change when pages are added to menus or deleted, so the menu cache
		// is flushed.
		flushCache("MenuRepository");
	}

	/**
	 * Suffixes and fixed values combined with the trimmed page code to name the generated records;
	 * creation, display, update and deletion all rebuild ids from them, so changing one changes
	 * which existing records are found.
	 */
	private static class PortalPageConstants {
		// Navigation Option constants
		public static final String NAVIGATION_OPTION_TAB_MENU_SUFFIX = "TabMenu";
		public static final String NAVIGATION_OPTION_PAGE_SUFFIX = "Page";
		
		// Field constants
		public static final String FIELD_NAME_SUFFIX = "_AN_LBL";

		// Program Location constants		
		public static final String PROGRAM_LOCATION =  "F1_SYSGEN";
		public static final String PROGRAM_LOCATION_URL_PATH =  "/an/generated";

		// Program Component constants
		public static final String PROGRAM_COMPONENT_TAB_PAGE_SUFFIX = "PG"; 
		public static final String PROGRAM_COMPONENT_TAB_PAGE_TEMPLATE = "UIXPP";
		
		// Program variable constants
		public static final String PORTAL_NAME_VARIABLE = "portalName";
		public static final String PROGRAM_COMPONENT_TAB_MENU_SUFFIX = "TM";
		public static final String PROGRAM_COMPONENT_TAB_MENU_TEMPLATE = "UIXPTB";
		public static final String COPY_FIELD_VARIABLE_NAME =  "COPY_FLD";
		public static final String VARIABLE_VALUE_NO = "N";
		public static final String VARIABLE_VALUE_YES = "Y";
		public static final String COPY_POPUP_SIZE_VARIABLE_NAME = "COPY_POPUP_SIZE";
		public static final String SERVICE_VARIABLE_NAME = "T_SVC_NAME";
		public static final String ALLOW_COPY_VARIABLE_NAME = "allowCopy";
		public static final String PORTAL_TAB_MENU_VARIABLE_NAME = "PORTAL_TAB_MENU";
		public static final String ALLOW_DELETE_VARIABLE_NAME = "allowDelete";
		// Program variable value constants
		public static final String VARIABLE_VALUE_AUTOMATIC = "AUTO";
		public static final String VARIABLE_VALUE_ANALYTICS_LABEL = "ANALYTICS_LBL";
		
		// Tab Metadata constants
		public static final String VARIABLE_VALUE_MAIN_TAB_LABEL = "MAIN_TLBL";
		public static final String VARIABLE_VALUE_ACCESS_INQUIRE = "R";
		public static final String VARIABLE_VALUE_NOLD = "NOLD";
		public static final String VARIABLE_VALUE_TAB_NAME = "Main";
	}
}
