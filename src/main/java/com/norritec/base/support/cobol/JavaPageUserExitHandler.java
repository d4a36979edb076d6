/*
 * Connects the user exits of a COBOL page program to the Java maintenance extensions registered
 * for the matching service. handle derives the service name and returns with only an error log
 * when no extensions are registered. Otherwise the constructor decodes the page header and the
 * data buffer into an internal DataElement tree. privateHandle then picks hooks by exit type and
 * page action, walks nested child lists through PageUserExitListHandler, and writes the possibly
 * changed tree back into the same data buffer. A per-service PageState in thread-local storage
 * carries the default flag from the start exit to the end exit.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.cobol.zz.CobolCopybookCICZUXGN;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.support.pagemaintenance.MaintenanceExtensionsDispatcher;
import com.norritec.base.support.service.InternalToWebDatatypeConverter;
import com.norritec.base.support.service.WebToInternalDatatypeConverter;
import com.norritec.base.support.service.metainfo.IBodyField;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JavaPageUserExitHandler {

	private static final Logger logger = LoggerFactory.getLogger(JavaPageUserExitHandler.class);

	/**
	 * Cast from the repository lookup; a service whose meta information is not a PageField fails
	 * here with a ClassCastException.
	 */
	private final PageField metaInfo;
	private final DataElement root;
	private final MaintenanceExtensionsDispatcher extensionDispatcher;
	private final PageProgramActionFlag pageAction;
	private final PageUserExitTypeFlag userExitType;
	private final CobolCopybookCICZUXGN zugn;
	/**
	 * Read by the constructor and written back by privateHandle, so the COBOL caller sees the
	 * extensions' changes in the buffer it passed in.
	 */
	private final CobolByteBuffer dBuffer;

	private JavaPageUserExitHandler(CobolCopybookCICZUXGN zugn, FromCobolCopybookWrapper pCopyBookWrapper,
			FromCobolCopybookWrapper dCopyBookWrapper, String serviceName) {
		this.zugn = zugn;
		// Must be loaded first, because both the header and the body readers below are driven by
		// this meta information.
		this.metaInfo = (PageField) MetaInformationRepository.getMetaInformation(serviceName);
		PageHeader header = CobolBufferForUserExitToWebConverter.readPageHeader(pCopyBookWrapper.getBuffer(),
				metaInfo);
		this.dBuffer = dCopyBookWrapper.getBuffer();
		PageBody body = CobolBufferForUserExitToWebConverter.readPageBody(dBuffer, metaInfo);
		root = (DataElement) WebToInternalDatatypeConverter.convert(body);
		extensionDispatcher = new MaintenanceExtensionsDispatcher();
		extensionDispatcher.initialize(serviceName);
		// The page action comes from the decoded header, while the exit type comes from the shared
		// copybook zugn.
		this.pageAction = new PageProgramActionFlag(header.getActionFlag());
		this.userExitType = new PageUserExitTypeFlag(zugn.get_USER_EXIT_TYPE_FLG());
	}

	public static void handle(CobolCopybookCICZUXGN zugn, FromCobolCopybookWrapper pCopyBookWrapper,
			FromCobolCopybookWrapper dCopyBookWrapper) {
		// Trimmed so trailing padding from the COBOL field does not reach the service name. The
		// substring calls below need at least three characters. For example, "ABCDEF" becomes
		// "ABLDEF".
		String pageProgram = zugn.get_PROGRAM_NAME().trim();
		// the service name is the page program name with its third character replaced by 'L'
		String serviceName = new StringBuilder().append(pageProgram.substring(0, 2)).append('L').append(
				pageProgram.substring(3)).toString();

		
		// Checked before the handler is built, so without extensions no buffer is decoded and the
		// data buffer is left exactly as COBOL sent it.
		List maintenanceExtensions = ContextHolder.getContext().getContainer().getMaintenanceExtensions(
				serviceName);
		if (maintenanceExtensions.isEmpty()) {
			// Log an error and return
			logger.error("Unable to find maintenance extension for service '" + serviceName + "'");
			return;
		}
		
		JavaPageUserExitHandler newMe = new JavaPageUserExitHandler(zugn, pCopyBookWrapper, dCopyBookWrapper,
				serviceName);
		newMe.privateHandle();
	}

	private void privateHandle() {
		if (userExitType.isStartProgram()) {
			handleStartProgram();
		}
		else if (userExitType.isEndProgram()) {
			handleEndProgram();
		}
		else {
			// An unknown exit type throws before the write-back, so the data buffer keeps its
			// original contents.
			throw LoggedException.raised(logger, "Unexpected page user exit type '" + zugn.get_USER_EXIT_TYPE_FLG()
					+ "'");
		}
		// the same body is used for both start and end program
		PageBody body = InternalToWebDatatypeConverter.convert(root, metaInfo.getServiceName());

		// The constructor has already read from dBuffer, so it is rewound before the body is
		// written back into it.
		dBuffer.rewind();
		WebToCobolBufferForUserExitConverter.writePageBody(dBuffer, body, metaInfo.getBody());
	}

	private void handleStartProgram() 
	{
		// Drops any state left for this service, so a default flag from an earlier, unfinished
		// exchange cannot leak into this one.
		clearState();
		// Actions other than these four, such as read, have no start hook, but the body is still
		// converted and written back unchanged.
		if (pageAction.isAdd()) {
			beforePageAdd();
		}
		else if (pageAction.isChange()) {
			beforePageChange();
		}
		else if (pageAction.isDelete()) {
			beforePageDelete();
		}
		else if (pageAction.isDefault()) {
			beforePageDefault();
		}
	}

	private void beforePageDelete() {
		extensionDispatcher.aboutToDelete(root);

	}

	private void beforePageChange() 
	{
		extensionDispatcher.aboutToChange(root);
		// Null when the root element has no rows. In that case the top-level lists get a null
		// parent entity.
		BusinessEntity rootEntity = getPrimaryEntity(root);

		PageUserExitListHandler listHandler = new PageUserExitListHandler() {
			protected void handleElement(String listName, DataElement row, BusinessEntity businessEntity) {
				// A row without an action flag gets no callback, yet processChildren still
				// descends into its nested lists.
				if (row.getActionFlag() == null) {
					logger.warn("No row action on child row " + row);
					return;
				}
				// Before a change, only rows marked for deletion are announced, keyed by the
				// entity id of the row's primary entity.
				if (row.isDelete()) {
					EntityId id = IdHelper.getEntityIdFrom(businessEntity);
					extensionDispatcher.aboutToDeleteElement(listName, row, id);
				}
			}

		};
		listHandler.handleLists(metaInfo.getBody(), root, rootEntity);

	}

	private void beforePageAdd() {
		extensionDispatcher.aboutToAdd(root);

	}

	private void handleEndProgram() {
		if (pageAction.isRead()) {
			afterPageRead();
		}
		else if (pageAction.isAdd()) {
			afterPageAdd();
		}
		else if (pageAction.isChange()) {
			afterPageChange();
		}
		else if (pageAction.isCopy()) {
			afterPageCopy();
		}
		else if (pageAction.isDefault()) {
			afterPageDefault();
		}

		clearState();

	}

	private void beforePageDefault() {
		// Stored at the start exit so the end exit of the same service on this thread can read it
		// back. getState creates the entry if it is missing.
		PageState state = getState();
		state.defaultForFlag = root.getString("DEFAULT_FOR_FLG");
	}

	private void afterPageDefault() {
		String defaultValue = getState().defaultForFlag;
		// Reached when the start exit stored no default flag or a blank one, for example when only
		// an end exit arrives.
		if (StringUtilities.isBlankOrNull(defaultValue)) {
			throw LoggedException.raised(logger, "No default value found");
		}
		if (isDefaultForAdd(defaultValue)) {
			extensionDispatcher.defaultItemForAdd(root);
		}
		else {
			extensionDispatcher.processDefault(root, defaultValue);
		}

	}

	private boolean isDefaultForAdd(String defaultValue) {
		return false;
	}

	private void afterPageCopy() {
	}

	private void afterPageChange() 
	{
		extensionDispatcher.afterChange(root);
		BusinessEntity rootEntity = getPrimaryEntity(root);
		// Add and change share the same list walk, which reports changed and added rows and then
		// each saved list.
		afterChangeLists(metaInfo.getBody(), root, rootEntity);

	}

	private void afterPageAdd() {
		extensionDispatcher.afterAdd(root);
		BusinessEntity rootEntity = getPrimaryEntity(root);
		afterChangeLists(metaInfo.getBody(), root, rootEntity);

	}

	private void afterPageRead() 
	{
		extensionDispatcher.afterRead(root);
		BusinessEntity rootEntity = getPrimaryEntity(root);
		// After a read, every child row is reported with no action-flag check, and each list is
		// reported once all its rows are done.
		PageUserExitListHandler listHandler = new PageUserExitListHandler() {
			protected void handleElement(String listName, DataElement child, BusinessEntity businessEntity) {
				extensionDispatcher.afterPopulateElement(listName, child, businessEntity);
			}

			protected void postHandleList(String listName, ItemList<DataElement> itemList, SimpleEntityList entityList,
					BusinessEntity parentEntity) {
				extensionDispatcher.afterPopulateList(listName, itemList, entityList, parentEntity);
			}

		};
		listHandler.handleLists(metaInfo.getBody(), root, rootEntity);

	}

	private void afterChangeLists(IBodyField body, DataElement parent, BusinessEntity parentEntity) {
		PageUserExitListHandler listHandler = new PageUserExitListHandler() {
			protected void handleElement(String listName, DataElement row, BusinessEntity businessEntity) {
				if (row.getActionFlag() == null) {
					logger.warn("No row action on child row " + row);
					return;
				}
				// Change is tested before add, and rows with any other flag, such as delete, get
				// no after-save callback.
				if (row.isChange()) {
					extensionDispatcher.afterChangeElement(listName, row, businessEntity);
				}
				else if (row.isAdd()) {
					extensionDispatcher.afterAddElement(listName, row, businessEntity);
				}
			}

			protected void postHandleList(String listName, ItemList<DataElement> itemList, SimpleEntityList entityList,
					BusinessEntity theParentEntity) {
				extensionDispatcher.afterSaveList(listName, itemList, entityList, theParentEntity);
			}
		};
		listHandler.handleLists(body, parent, parentEntity);

	}

	private BusinessEntity getPrimaryEntity(DataElement child) {
		// Returns null for an element with zero rows; otherwise returns the entity behind its
		// primary row.
		if (child.getNumberOfRows() == 0) {
			return null;
		}
		DataTransferObject<BusinessEntity> primaryRow = child.getPrimaryRow();
		return primaryRow.getEntity();
	}

	/**
	 * Holds values that must survive from the start exit to the end exit for one service on one
	 * thread.
	 */
	public static class PageState {
		private String defaultForFlag;
	}

	/**
	 * Walks the lists depth-first. For list A with row r1, which has a nested list B holding b1,
	 * and row r2 with an empty B list, the calls run handleElement(A,r1), handleElement(B,b1),
	 * postHandleList(B), handleElement(A,r2), postHandleList(B), postHandleList(A). Each row's
	 * primary entity becomes the parent entity of its nested lists.
	 */
	private abstract class PageUserExitListHandler {

		private void handleLists(IBodyField body, DataElement parent, BusinessEntity parentEntity) {
			Iterator iter = body.listIterator();
			String listName;
			while (iter.hasNext()) {
				listName = (String) iter.next();
				ListField listField = body.getList(listName);
				ItemList<DataElement> itemList = parent.getList_2(listName);
				processChildren(listName, listField.getBody(), itemList);
				SimpleEntityList entityList = null;
				postHandleList(listName, itemList, entityList, parentEntity);
			}
		}

		/**
		 * The default does nothing. The read and after-change walks override it.
		 */
		protected void postHandleList(String listName, ItemList<DataElement> itemList, SimpleEntityList entityList,
				BusinessEntity parentEntity) {}

		/**
		 * listField is the nested body of the list, so each child row is walked against its own
		 * list definitions.
		 */
		private void processChildren(String listName, ListBodyField listField, ItemList<DataElement> list) {
			Iterator iter = list.iterator();
			DataElement child;
			while (iter.hasNext()) {
				child = (DataElement) iter.next();
				BusinessEntity businessEntity = getPrimaryEntity(child);
				handleElement(listName, child, businessEntity);
				handleLists(listField, child, businessEntity);
			}
		}

		protected abstract void handleElement(String listName, DataElement row, BusinessEntity businessEntity);
	}

	/**
	 * When the thread has no state map yet, there is nothing to remove.
	 */
	private void clearState() {
		ThreadlocalStorage threadlocalStorage = ThreadlocalStorage.getLinkedStorage();
		Map<String, PageState> theStates = threadlocalStorage.getPageStatesByCobolProgramName();
		if (theStates == null) {
			return;
		}
		theStates.remove(metaInfo.getServiceName());

	}

	/**
	 * Creates and registers an empty PageState on first use, so callers always receive an entry.
	 */
	private PageState getState() {
		ThreadlocalStorage threadlocalStorage = ThreadlocalStorage.getLinkedStorage();
		Map<String, PageState> theStates = threadlocalStorage.getPageStatesByCobolProgramName();
		PageState state = theStates.get(metaInfo.getServiceName());
		if (state == null) {
			state = new PageState();
			theStates.put(metaInfo.getServiceName(), state);
		}
		return state;
	}
}
