package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup;
import com.norritec.base.api.lookup.ToDoTypeSystemEventLookup;
import com.norritec.base.api.lookup.TodoPriorityFlagLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.installation.Installation;
import com.norritec.base.domain.common.installation.InstallationAlgorithm;
import com.norritec.base.domain.common.installation.InstallationToDoInfoAlgorithmSpot;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.UsersDefaultRoleForToDoType;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryData;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * ToDoType Entity Implementation.
 */
public class ToDoType_Impl extends ToDoType_Gen {

	/**
	 * Returned whenever no information can be produced, so callers get an empty string rather than
	 * null.
	 */
	private static final String EMPTY = "";

	/**
	 * Return the toDoTypeRole marked as default, or null if there is none.
	 */
	public ToDoTypeRole getDefaultRole() {
		ToDoTypeRoles typeRoles = this.thisEntity().getRoles();
		// Returns the first role flagged as default in iteration order. Any later flagged roles
		// are ignored, and null means none is flagged.
		for (Iterator i = typeRoles.iterator(); i.hasNext();) {
			ToDoTypeRole typeRole = (ToDoTypeRole) i.next();
			Bool isDefault = typeRole.getShouldUseAsDefault();
			if (isDefault.isTrue()) {
				return typeRole;
			}
		}
		return null;
	}

	/**
	 * Return the default Role for this User.
	 */
	public Role getDefaultRole(User user) {
		// A new helper is created on every call.
		UsersDefaultRoleForToDoType usrRole = UsersDefaultRoleForToDoType.Factory.newInstance();
		return usrRole.getDefaultRole(user.getId(), thisEntity());
	}

	/**
	 * Return the information about the <code>ToDoEntry</code>
	 */
	public String getToDoInfo(ToDoEntry toDoEntry) {
		// A null entry gives an empty string without any algorithm lookup.
		if (isNull(toDoEntry)) {
			return EMPTY;
		}

		// Only the first type-level information algorithm runs, and it takes precedence over the
		// installation's.
		ToDoTypeAlgorithm toDoTypeAlgorithm = getFirstAlgorithm(ToDoTypeSystemEventLookup.constants.TO_DO_INFORMATION);
		if (notNull(toDoTypeAlgorithm)) {
			return executeInfoAlgorithm(toDoTypeAlgorithm.getAlgorithm(), toDoEntry);
		}

		Installation installation = InstallationHelper.getInstallation();
		InstallationAlgorithm installationAlgorithm = installation
				.getFirstAlgorithm(InstallationAlgorithmEntityTypeLookup.constants.TO_DO_INFORMATION);
		// The installation algorithm is reached only when the type has none.
		if (notNull(installationAlgorithm)) {
			return executeInfoAlgorithm(installationAlgorithm.fetchAlgorithm(), toDoEntry);
		}

		return EMPTY;

	}

	/**
	 * First in the order kept by getAlgorithms, or null when none is configured for the event.
	 */
	private ToDoTypeAlgorithm getFirstAlgorithm(ToDoTypeSystemEventLookup algorithmEvent) {
		List<ToDoTypeAlgorithm> list = getAlgorithms(algorithmEvent);
		if (list.isEmpty()) {
			return null;
		}
		return list.get(0);
	}

	private String executeInfoAlgorithm(Algorithm algorithm, ToDoEntry toDoEntry) {
		// Unlike the other executors, a missing algorithm or component gives an empty string and
		// no error.
		if (isNull(algorithm)) {
			return EMPTY;
		}
		InstallationToDoInfoAlgorithmSpot algComp = AlgorithmComponentCache.getAlgorithmComponent(algorithm.getId(),
				InstallationToDoInfoAlgorithmSpot.class);
		if (algComp == null) {
			return EMPTY;
		}

		// The entry must be set before invoke; the result is read after it.
		algComp.setToDoEntry(toDoEntry);
		algComp.invoke();
		return algComp.getToDoInfo();
	}

	/**
	 * A null event gives an empty list, not an exception. Matches keep the owned collection's
	 * order, which is the order they run in.
	 */
	private List<ToDoTypeAlgorithm> getAlgorithms(ToDoTypeSystemEventLookup algorithmEvent) {
		List<ToDoTypeAlgorithm> result = new ArrayList<ToDoTypeAlgorithm>();

		if (algorithmEvent == null)
			return result;

		Iterator<ToDoTypeAlgorithm> iter = this.getAlgorithms().iterator();

		while (iter.hasNext()) {
			ToDoTypeAlgorithm each = iter.next();

			if (algorithmEvent.equals(each.getId().getToDoTypeSystemEvent()))
				result.add(each);
		}

		return result;
	}

	/**
	 * Calculate the priority for this ToDoEntry
	 */
	public TodoPriorityFlagLookup calculateToDoPriority(ToDoEntry toDoEntry) {

		// Find the right algorithm to execute

		List<ToDoTypeAlgorithm> calculationAlgorithms = getAlgorithms(ToDoTypeSystemEventLookup.constants.CALCULATE_PRIORITY);

		// The first non-null priority wins and later algorithms are not run. The result is null
		// when none is configured or all return null.
		for (ToDoTypeAlgorithm toDoTypeAlgorithm : calculationAlgorithms) {
			TodoPriorityFlagLookup priority = executeCalculatePriorityAlgorithm(toDoTypeAlgorithm.getAlgorithm(),
					toDoEntry);
			if (notNull(priority)) {
				// Return after which ever one was found first
				return priority;
			}
		}
		return null;
	}

	/**
	 * Run the monitor algorithms on the toDoEntry.
	 */
	public void runMonitorAlgorithms(ToDoEntry toDoEntry) {
		// Find the right algorithms to execute

		List<ToDoTypeAlgorithm> monitorAlgorithms = getAlgorithms(ToDoTypeSystemEventLookup.constants.TO_DO_MONITOR);

		executeAllMonitorAlgorithms(monitorAlgorithms, toDoEntry);
	}

	/**
	 * Lets the To Do Type provide last minute changes to a toDoEntry.
	 * <p>
	 * The To Do Pre-Creation Algorithms run in turn; the To Do Entry Data and Should Create To Do flag are carried
	 * over from one algorithm to the next. Once an algorithm determines that the To Do should not be created, the
	 * remaining algorithms are skipped.
	 */
	public ToDoTypeToDoPreCreationAlgorithmSpot performToDoPreCreation(ToDoEntryData entryData, Bool shouldCreateToDoEntry) {
		// These locals carry each algorithm's output into the next call.
		ToDoEntryData outputData = entryData;
		Bool shouldCreateToDo = shouldCreateToDoEntry;
		List<ToDoTypeAlgorithm> algorithms = getAlgorithms(ToDoTypeSystemEventLookup.constants.TO_DO_PRE_CREATION);
		ToDoTypeToDoPreCreationAlgorithmSpot algComp = null;
		for (ToDoTypeAlgorithm toDoTypeAlgorithm : algorithms) {
			algComp = executeToDoPrecreationAlgorithm(toDoTypeAlgorithm.getAlgorithm().getId(), outputData,
					shouldCreateToDo);
			outputData = algComp.getToDoEntryData();
			shouldCreateToDo = algComp.getShouldCreateToDo();
			// A false flag ends the chain, and the spot that set it is returned.
			if (shouldCreateToDo.isFalse()) {
				break;
			}
		}
		// Null when no pre-creation algorithm is configured; otherwise the last spot invoked.
		return algComp;
	}

	private ToDoTypeToDoPreCreationAlgorithmSpot executeToDoPrecreationAlgorithm(Algorithm_Id algorithmId,
			ToDoEntryData data, Bool shouldCreateToDo) {
		if (isNull(algorithmId)) {
			addError(StandardMessages.fieldMissing("ALG_CD"));
		}

		ToDoTypeToDoPreCreationAlgorithmSpot algComp = AlgorithmComponentCache.getAlgorithmComponent(algorithmId,
				ToDoTypeToDoPreCreationAlgorithmSpot.class);

		if (algComp == null) {
			addError(MessageRepository.toDoTypeAlgorithmComponentNotFound(algorithmId.getEntity()));
			return null;
		}

		// Both inputs are set before invoke; the outputs are read back by the caller.
		algComp.setToDoEntryData(data);
		algComp.setShouldCreateToDo(shouldCreateToDo);
		algComp.invoke();
		return algComp;
	}

	/**
	 * Route to do to the external system. Returns true once an external routing algorithm reports the routing as
	 * complete.
	 */
	public boolean routeToDo(ToDoEntry toDoEntry) {
		// Find the right algorithm to execute

		List<ToDoTypeAlgorithm> externalRoutingAlgorithms = getAlgorithms(ToDoTypeSystemEventLookup.constants.TO_DO_EXTERNAL_ROUTING);

		// Stops at the first algorithm reporting complete. Returns false when none is configured
		// or none completes.
		for (ToDoTypeAlgorithm toDoTypeAlgorithm : externalRoutingAlgorithms) {
			Bool isRoutingComplete = executeToDoTypeExternalRoutingAlgorithm(toDoTypeAlgorithm.getAlgorithm(),
					toDoEntry);
			if (isRoutingComplete.isTrue()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Performs post processing with entities.
	 * <p>
	 * The changed ToDoEntry is the new version.
	 * <p>
	 * The old DTO is the version of the entry from before the logic ran.
	 */
	public void performToDoPostProcessing(final ToDoEntry changedEntry, final ToDoEntry_DTO oldDto) {

		List<ToDoTypeAlgorithm> postProcessingAlgorithms = getAlgorithms(ToDoTypeSystemEventLookup.constants.TO_DO_POST_PROCESSING);

		// Every post-processing algorithm runs, in order; none can stop the rest here.
		for (ToDoTypeAlgorithm toDoTypeAlgorithm : postProcessingAlgorithms) {
			executeToDoTypePostProcessingAlgorithm(toDoTypeAlgorithm.getAlgorithm(), changedEntry, oldDto);
		}
	}

	private TodoPriorityFlagLookup executeCalculatePriorityAlgorithm(Algorithm algorithm, ToDoEntry toDoEntry) {
		if (isNull(algorithm)) {
			addError(StandardMessages.fieldMissing("ALG_CD"));
		}

		ToDoTypeCalculatePriorityAlgorithmSpot algComp = AlgorithmComponentCache.getAlgorithmComponent(
				algorithm.getId(), ToDoTypeCalculatePriorityAlgorithmSpot.class);

		if (algComp == null) {
			addError(MessageRepository.toDoTypeAlgorithmComponentNotFound(algorithm));
			return null;
		}

		algComp.setToDoEntry(toDoEntry);
		algComp.invoke();
		return algComp.getCalculatedPriority();
	}

	private void executeAllMonitorAlgorithms(List<ToDoTypeAlgorithm> tdAlgorithms, ToDoEntry toDoEntry) {
		// Execute all the algorithms
		for (ToDoTypeAlgorithm tdAlgo : tdAlgorithms) {
			Algorithm algorithm = tdAlgo.getAlgorithm();
			if (isNull(algorithm)) {
				addError(StandardMessages.fieldMissing("ALG_CD"));
			}

			ToDoTypeMonitorAlgorithmSpot algComp = AlgorithmComponentCache.getAlgorithmComponent(algorithm.getId(),
					ToDoTypeMonitorAlgorithmSpot.class);

			// A missing component adds an error and also ends the remaining monitors.
			if (algComp == null) {
				addError(MessageRepository.toDoTypeAlgorithmComponentNotFound(algorithm));
				return;
			}

			algComp.setToDoEntry(toDoEntry);
			algComp.invoke();
			// The skip flag is read only after invoke, so the flagging algorithm itself has
			// already run.
			if (algComp.getSkipRemainingAlgorithms()) {
				// Special rule to stop processing if flagged
				return;
			}
		}
	}

	private void executeToDoTypePostProcessingAlgorithm(Algorithm algorithm, final ToDoEntry newEntry,
			final ToDoEntry_DTO oldDto) {
		if (isNull(algorithm)) {
			addError(StandardMessages.fieldMissing("ALG_CD"));
		}

		ToDoTypeToDoPostProcessAlgorithmSpot algComp = AlgorithmComponentCache.getAlgorithmComponent(
				algorithm.getId(), ToDoTypeToDoPostProcessAlgorithmSpot.class);

		if (algComp == null) {
			addError(MessageRepository.toDoTypeAlgorithmComponentNotFound(algorithm));
			return;
		}

		// The old DTO and the new entry are both set before invoke.
		algComp.setOldToDoEntryDTO(oldDto);
		algComp.setNewToDoEntry(newEntry);
		algComp.invoke();
	}

	private Bool executeToDoTypeExternalRoutingAlgorithm(Algorithm algorithm, ToDoEntry toDoEntry) {

		if (isNull(algorithm)) {
			addError(StandardMessages.fieldMissing("ALG_CD"));
		}

		ToDoTypeExternalRoutingAlgorithmSpot algComp = AlgorithmComponentCache.getAlgorithmComponent(algorithm.getId(),
				ToDoTypeExternalRoutingAlgorithmSpot.class);

		// Returning TRUE here makes routeToDo report complete after adding the error.
		if (algComp == null) {
			addError(MessageRepository.toDoTypeAlgorithmComponentNotFound(algorithm));
			// Return true to stop further extensions to be called
			return Bool.TRUE;
		}

		algComp.setToDoEntry(toDoEntry);
		algComp.invoke();
		// Read after invoke; routeToDo calls isTrue on it.
		return algComp.getIsRoutingComplete();
	}
}
