/*
 * Serves calls from COBOL row programs, each bound to one entity type. handle keeps one handler
 * per program name in a concurrent cache, resolving the entity name from the copybook or from a
 * database query. privateHandle decodes the T copybook buffer into a DTO, reads the action flag,
 * and runs one operation: read, exists, add, change, delete, touch or validate, or their variants.
 * Results go back by replacing the T copybook on the wrapper and by writing a status into a newly
 * built R copybook. For the whole call the thread-local setting
 * dontTouchVersionOfParentOfDirtyCollection is forced on and then restored.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.cobol.zz.CobolCopybookCICZCRJN;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.cobol.entities.DTOMappingResults;
import com.norritec.base.support.cobol.entities.DTOToCobolFieldMapper;
import com.norritec.base.support.cobol.entities.RCopybookFactory;
import com.norritec.base.support.cobol.entities.RCopybookFactory.GenericRCopybook;
import com.norritec.base.support.cobol.entities.TCopybookFactory;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class JavaRowProgramHandler<E extends BusinessEntity<E>>
{

	/**
	 * These three values are written to ROW_MAINT_STAT_FLG. The value " " signals success, "M" a
	 * missing row, and "L" a missing row for the exists-lang action only.
	 */
	private static final String ROW_MAINT_STAT_LANG_NOT_FOUND = "L";

	private static final String ROW_MAINT_STAT_OK = " ";

	private static final String ROW_MAINT_STAT_NOT_FOUND = "M";

	private static final Logger logger = LoggerFactory.getLogger(JavaRowProgramHandler.class);

	/**
	 * Shared by all threads and never cleared, so each program name is resolved to an entity name
	 * only once.
	 */
	private static final ConcurrentMap<String, JavaRowProgramHandler<?>> HANDLERS_BY_PROGRAM_NAME = new ConcurrentHashMap<String, JavaRowProgramHandler<?>>();

	private final TCopybookFactory<E> tCopybookFactory;

	private final String entityName;

	/**
	 * The T copybook factory is fixed per entity name and reused by every call routed to this
	 * handler.
	 */
	private JavaRowProgramHandler(String entityName)
	{
		this.entityName = entityName;
		tCopybookFactory = TCopybookFactory.getFactory(entityName);
	}

	private static String retrieveEntityName(String programName) {
		// Joins the program component to its table and takes the first row's object entity name. A
		// missing or blank result raises an exception rather than returning null.
		Query<String> query =  getSession().createQuery("from ProgramComponent  progCom, Table table " +
				" where progCom.programComponentName = :programName" +
				" and progCom.tableId = table.id" , JavaRowProgramHandler.class.getSimpleName()); //$NON-NLS-1$
		query.bindStringProperty("programName", ProgramComponent.properties.programComponentName, programName); //$NON-NLS-1$
		query.addResult("entityName", "table.objectEntityName"); //$NON-NLS-1$
		String entityName = query.firstRow();
		if (entityName != null)
			entityName = entityName.trim();
		if (StringUtilities.isBlankOrNull(entityName))
			throw LoggedException.raised(logger, "Could not find entityName for program '" + programName + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		return entityName;
	}

	public static void handle(final CobolCopybookCICZCRJN copybook, final FromCobolRCopybook rCopyBook , final FromCobolTCopybook tCopyBook)
	{
		String programName = copybook.get_PROGRAM_NAME().trim();
		long start = logger.debugStart("Start handling call from Cobol program " + programName + " to Java");
		JavaRowProgramHandler<?> handler = HANDLERS_BY_PROGRAM_NAME.get(programName);
		ThreadlocalStorage storage = ThreadlocalStorage.getLinkedStorage();
		// The previous value is saved here and restored in the finally block, so nested or
		// following calls on this thread see the original setting even after a failure.
		boolean originalValue = storage.dontTouchVersionOfParentOfDirtyCollection();
		storage.dontTouchVersionOfParentOfDirtyCollection(true);
		try
		{
			if (handler == null)
			{
				String entityName = copybook.get_OBJ_ENTITY_NAME().trim();
				// The COBOL program may supply the entity name directly. The database lookup is
				// used only when that field is blank after trimming.
				if (entityName.length() == 0) // if not supplied by COBOL program
					entityName = retrieveEntityName(programName);
				handler = new JavaRowProgramHandler(entityName);
				// Two threads may build handlers for the same program at the same time.
				// putIfAbsent keeps the first one registered, and the other thread switches to it.
				JavaRowProgramHandler oldHandler = HANDLERS_BY_PROGRAM_NAME.putIfAbsent(programName, handler);
				if (oldHandler != null) // another thread already registered a handler for this program
				{
					handler = oldHandler;
				}
			}

			handler.privateHandle(copybook, rCopyBook, tCopyBook);
		}
		catch (Exception e)
		{
			// Every exception, including the ApplicationError from a read that must find a row, is
			// rethrown wrapped with the program name.
			throw LoggedException.wrap(logger, "Error occurred while calling Java from COBOL program " + programName, e);
		}
		finally
		{
			storage.dontTouchVersionOfParentOfDirtyCollection(originalValue);
		}
		// Reached only on success, since a failure leaves through the rethrow above.
		logger.debugTime(" Done handling call from Cobol program " + programName, start);
	}

	private void privateHandle(CobolCopybookCICZCRJN zcrjn, FromCobolRCopybook fromRcopyBook, FromCobolTCopybook fromTcopybook)
	{
		TCopybookFactory.GenericCopybookFactory.GenericTCopybook<E> copybook = tCopybookFactory.newInstance();
		// The decoded copybook is placed on the wrapper, so actions that do not rebuild it, such
		// as exists, change and delete, return it as decoded.
		copybook.readFrom(fromTcopybook.getBuffer());
		fromTcopybook.setTCopybook(copybook);
		DataTransferObject<E> dto = copybook.getDTO();

		// The flags are tested in a fixed order and the first match wins. An unmatched flag does
		// nothing and sets no status.
		RowProgramActionFlag programAction = new RowProgramActionFlag(zcrjn.get_PROGRAM_ACTION_FLG());

		if (programAction.isRead())
		{
				handleRead(dto, fromRcopyBook, fromTcopybook);
				return;
		}
		if (programAction.isExists())
		{
			handleExists(dto, fromRcopyBook);
			return;
		}
		if (programAction.isAdd())
		{
			handleAdd(dto, fromRcopyBook, fromTcopybook);
			return;
		}
		if (programAction.isAddOnly())
		{
			handleAddOnly(dto, fromRcopyBook, fromTcopybook);
			return;
		}
		if (programAction.isChange())
		{
			handleChange(dto, fromRcopyBook);
			return;
		}
		if (programAction.isChangeOnly())
		{
			handleChangeOnly(dto, fromRcopyBook);
			return;
		}
		if (programAction.isDelete())
		{
			handleDelete(dto, fromRcopyBook);
			return;
		}
		if (programAction.isDeleteOnly())
		{
			handleDeleteOnly(dto, fromRcopyBook);
			return;
		}
		if (programAction.isTouch())
		{
			handleTouch(dto, fromRcopyBook);
			return;
		}
		if (programAction.isValidate())
		{
			handleValidate(dto);
			return;
		}
		if (programAction.isReadLang())
		{
			handleRead(dto, fromRcopyBook, fromTcopybook);
			return;
		}
		if (programAction.isExistsLang())
		{
			handleExistsLang(dto, fromRcopyBook);
			return;
		}
		if (programAction.isValidateArchive())
		{
			handleValidateArchive(dto);
			return;
		}
	}

	private void handleRead(DataTransferObject<E> dto, FromCobolRCopybook fromRCopybook, FromCobolTCopybook fromTCopybook)
	{
		E entity = dto.getEntity();
		GenericRCopybook rcopybook = getRCopybook(dto, fromRCopybook);
		// The status M is placed on the wrapper before the must-exist check, so it is set even
		// when the ApplicationError is then thrown.
		if (entity == null) {
			 rcopybook.getCobolCopybookCICZRWMP().set_ROW_MAINT_STAT_FLG(ROW_MAINT_STAT_NOT_FOUND);
			 fromRCopybook.setRCopybook(rcopybook);
			if (rcopybook.getCobolCopybookCICZRWMA().get_MUST_EXIST_SW().isTrue())
				throw new ApplicationError(StandardMessages.recordNotFoundError(dto.getId()));
			return;
		}
		rcopybook.getCobolCopybookCICZRWMP().set_ROW_MAINT_STAT_FLG(ROW_MAINT_STAT_OK);
		 fromRCopybook.setRCopybook(rcopybook);
		// Rebuilt from the entity's own DTO, so COBOL receives the stored values rather than the
		// key fields it sent.
		TCopybookFactory.GenericCopybookFactory.GenericTCopybook copybook = tCopybookFactory.newInstance(entity.getDTO());
		fromTCopybook.setTCopybook(copybook);

	}

	private void handleExists(DataTransferObject<E> dto,FromCobolRCopybook fromRCopybook)
	{
		// Only the status changes. The T copybook stays as decoded.
		if (dto.getEntity() == null)
		{
			setStatusFlag(dto, fromRCopybook, ROW_MAINT_STAT_NOT_FOUND);

		}
		else
		{
			setStatusFlag(dto, fromRCopybook, ROW_MAINT_STAT_OK);

		}
	}

	private void handleExistsLang(DataTransferObject<E> dto,FromCobolRCopybook fromRCopybook)
	{
		if (dto.getEntity() == null)
		{
			setStatusFlag(dto, fromRCopybook, ROW_MAINT_STAT_LANG_NOT_FOUND);

		}
		else
		{
			setStatusFlag(dto, fromRCopybook, ROW_MAINT_STAT_OK);

		}
	}

	private void handleAdd(DataTransferObject<E> dto, FromCobolRCopybook fromRCopybook, FromCobolTCopybook fromTCopybook)
	{
		// save events are suppressed outside online connections
		if (!SessionHolder.getSession().isOnlineConnection())
		{
			ThreadlocalStorage threadLocalStorage = ThreadlocalStorage.getLinkedStorage();
			// Once set here, the setting is not cleared by this class.
			threadLocalStorage.setSuppressSaveEvents();
		}

		// The T copybook is rebuilt from the DTO after creation, so values filled in while the
		// entity is created are returned to COBOL.
		dto.newEntity();

		TCopybookFactory.GenericCopybookFactory.GenericTCopybook copybook = tCopybookFactory.newInstance(dto);
		fromTCopybook.setTCopybook(copybook);
		setStatusFlag(dto, fromRCopybook, ROW_MAINT_STAT_OK);
	}

	private void handleAddOnly(DataTransferObject<E> dto, FromCobolRCopybook rCopybook, FromCobolTCopybook fromTCopybook)
	{
		ThreadlocalStorage threadLocalStorage = ThreadlocalStorage.getLinkedStorage();

		try
		{
			// Set just before delegating and cleared in the finally block, so the suppression
			// covers only this add, even if it throws.
			threadLocalStorage.setSuppressNextEntityFireEvents();
			handleAdd(dto, rCopybook, fromTCopybook);
		}
		finally
		{
			threadLocalStorage.clearSuppressNextEntityFireEvents();
		}
	}

	private void handleChange(DataTransferObject<E> dto, FromCobolRCopybook fromRCopybook)
	{
		E existingEntity = dto.getEntity();

		// When no entity exists, nothing is changed and no status is written, so the R copybook in
		// the wrapper stays as it was.
		if (existingEntity != null)
		{
			if (!SessionHolder.getSession().isOnlineConnection())
			{
				ThreadlocalStorage threadLocalStorage = ThreadlocalStorage.getLinkedStorage();
				threadLocalStorage.setSuppressSaveEvents();
			}
			existingEntity.setDTO(dto);
			setStatusFlag(dto, fromRCopybook, ROW_MAINT_STAT_OK);
		}
	}

	private void handleChangeOnly(DataTransferObject<E> dto, FromCobolRCopybook fromRCopybook)
	{
		ThreadlocalStorage threadLocalStorage = ThreadlocalStorage.getLinkedStorage();
		try
		{
			threadLocalStorage.setSuppressNextEntityFireEvents();
			handleChange(dto, fromRCopybook);
		}
		finally
		{
			threadLocalStorage.clearSuppressNextEntityFireEvents();
		}
	}

	private void handleDelete(DataTransferObject<E> dto, FromCobolRCopybook fromRCopybook)
	{
		BusinessEntity<E> entityToDelete = dto.getEntity();

		if (entityToDelete != null)
		{
			// Entities that are not session-managed are treated as owned children. They must have
			// at least one owning list, and they are removed from the first one.
			if (entityToDelete instanceof SessionManagedEntity)
			{
				((SessionManagedEntity) entityToDelete).delete();
			}
			else
			{
				List<SimpleEntityList<?>> owningLists =
						((OwnedChildEntity) entityToDelete).getOwningLists();
				EntityList primaryOwner = (EntityList) owningLists.get(0);

				primaryOwner.remove(entityToDelete);
			}
			setStatusFlag(dto, fromRCopybook, ROW_MAINT_STAT_OK);
		}
	}

	private void handleDeleteOnly(DataTransferObject<E> dto, FromCobolRCopybook fromRCopybook)
	{
		ThreadlocalStorage threadLocalStorage = ThreadlocalStorage.getLinkedStorage();
		try
		{
			threadLocalStorage.setSuppressNextEntityFireEvents();
			handleDelete(dto, fromRCopybook);
		}
		finally
		{
			threadLocalStorage.clearSuppressNextEntityFireEvents();
		}
	}

	private void handleTouch(DataTransferObject<E> dto, FromCobolRCopybook fromRCopybook)
	{
		E entity = dto.getEntity();
		if (entity != null)
		{
			// Applies the entity's current DTO back onto itself, then reports success. A missing
			// entity sets no status.
			entity.setDTO(entity.getDTO());
			setStatusFlag(dto, fromRCopybook, ROW_MAINT_STAT_OK);

		}
	}

	private void handleValidate(DataTransferObject<E> dto)
	{
		// Validation only: neither the status flag nor the T copybook is touched.
		getSession().validateWithoutReferentialIntegrity(dto);
	}

	private void handleValidateArchive(DataTransferObject<E> dto)
	{
		// Checks referential integrity by DTO id, as for a possible delete. No status is written.
		getSession().validateReferentialIntegrityForPossibleDelete(dto.getId());
	}

	private static FrameworkSession getSession()
	{
		return (FrameworkSession) SessionHolder.getSession();
	}

	/**
	 * Builds a new R copybook from the entity's field mapping and loads the current R buffer into
	 * it, so fields other than the status keep the values COBOL sent.
	 */
	private GenericRCopybook getRCopybook(DataTransferObject<E> dto, FromCobolRCopybook rCopybook)
	{
		RCopybookFactory rFactory = new RCopybookFactory(tCopybookFactory);
		DTOMappingResults mappingResults = DTOToCobolFieldMapper.buildMap(null, entityName);
		GenericRCopybook rcopybook = rFactory.newInstance("C", mappingResults);
		rcopybook.readFrom(rCopybook.getBuffer());
		return rcopybook;
	}

	/**
	 * Each call rebuilds the R copybook from the buffer, sets only the status flag and hands the
	 * result to the wrapper.
	 */
	private void setStatusFlag(DataTransferObject<E> dto, FromCobolRCopybook fromRCopybook, String status)
	{
		GenericRCopybook rcopybook = getRCopybook(dto, fromRCopybook);
		rcopybook.getCobolCopybookCICZRWMP().set_ROW_MAINT_STAT_FLG(status);
		 fromRCopybook.setRCopybook(rcopybook);

	}

}
