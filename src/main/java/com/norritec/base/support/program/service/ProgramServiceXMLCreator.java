/*
 * Builds a dom4j document that describes the fields and list structure of a program's header and
 * body records by walking their metadata as a RecordVisitor. createXMLFor derives the program from
 * the service name and picks root, child element names and starting states from the service's last
 * letter. It then visits the header record and the body record with two separate instances,
 * passing the appendChildTables flag from the first to the second. During a walk, one stack of
 * State frames tracks which element receives fields and which phase is active, and a parallel
 * stack of RecordPathState builds slash-separated access paths. Marker fields such as *_CNT counts
 * and the action, row and switch flags change phase and add list, listHeader, listBody, row and
 * rowActionFlag elements; other fields become typed elements carrying name and accessPath
 * attributes.
 */
package com.norritec.base.support.program.service;

import com.norritec.base.api.program.ProgramInvokeFactory;
import com.norritec.base.api.program.annotations.ListHeaderRecord;
import com.norritec.base.api.program.annotations.SearchProgramDef;
import com.norritec.base.api.program.md.ArrayMD;
import com.norritec.base.api.program.md.FieldMetaData;
import com.norritec.base.api.program.md.NumberEditFieldMD;
import com.norritec.base.api.program.md.NumberFieldMD;
import com.norritec.base.api.program.md.RecordMetaData;
import com.norritec.base.api.program.md.RecordReferenceFieldMD;
import com.norritec.base.api.program.md.RecordVisitor;
import com.norritec.base.api.program.md.SingleFieldMD;
import com.norritec.base.api.program.md.StringFieldMD;
import com.norritec.base.api.program.types.NumberEditField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.TableRecordFragment;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.cobol.TCopybookNameToEntityHelper;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.base.support.program.types.RecordMetaDataHolder;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.RecordLocation;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * This class is used to create the 'xml definition' of the fields and
 * structure of a particular program's 'I/O Area' (where arrays and
 * records are involved).
 * 
 */
public final class ProgramServiceXMLCreator extends RecordVisitor {

	public static boolean USE_PROG_VAR = false;
	
	/**
	 * A count field of this size adds no countFieldSize attribute to the list header; any other
	 * size does, e.g. a size of 5 gives countFieldSize="5".
	 */
	private static final int DEFAULT_COUNT_PRECISION = 9;

	private static final Logger logger = LoggerFactory.getLogger(ProgramServiceXMLCreator.class);

	/**
	 * Per instance, so the header walk and the body walk in createXMLFor number their list names
	 * independently; filled by getUniqueListName.
	 */
	private Set<String> usedListNames = new HashSet<String>();

	/**
	 * PAGE_*, TOP_LIST_* and SEARCH_* are the starting states chosen in createXMLFor; LIST_HEADER,
	 * LIST_BODY and ROW are entered while fields and arrays are visited.
	 */
	private enum ElementTypeState {
		PAGE_BODY, PAGE_HEADER, LIST_HEADER, LIST_BODY, ROW, SEARCH_HEADER, SEARCH_BODY, TOP_LIST_HEADER, TOP_LIST_BODY
	}

	/**
	 * A null accessPath means no record has been entered at this level, so the next visitRecord
	 * starts the path as "" instead of appending a record name.
	 */
	private class RecordPathState {
		private String accessPath = null;

		RecordPathState() {

		}

		RecordPathState(RecordPathState old) {
			this.accessPath = old.accessPath;
		}
	}

	/**
	 * One frame of the state stack, holding the element that receives new fields plus the
	 * enclosing list elements for the current phase.
	 */
	private static class State {
		private ElementTypeState state;
		private Element element;
		private List<String> usedNames;
		private Element listElem;
		private Element listHeaderElem;
		private List<String> pkNames;
		public Element rowActionFlgElem;
		private String searchCriteriaGroup;
		public boolean appendChildTables = true;

		public State() {
			initializeUsedNames();
		}

		/**
		 * The copy shares the same usedNames list object, so names added in the copy also block
		 * them in the original until initializeUsedNames replaces it; pkNames and rowActionFlgElem
		 * are not copied and start null.
		 */
		public State(State old) {
			this.state = old.state;
			this.element = old.element;
			this.usedNames = old.usedNames;
			this.listElem = old.listElem;
			this.listHeaderElem = old.listHeaderElem;
			this.searchCriteriaGroup = old.searchCriteriaGroup;
			this.appendChildTables = old.appendChildTables;
		}

		public void initializeUsedNames() {
			this.usedNames = new ArrayList<>();
		}
	}

	private Deque<RecordPathState> recordStateStack = new LinkedList<>();
	private Deque<State> stateStack = new LinkedList<>();
	/**
	 * Holds the list-body frame popped at the end of visitArray; a directly following array pushes
	 * it back so both arrays feed one list, and the next visited field clears it.
	 */
	private State previousListBodyState = null;
	private List<String> searchReturnFields;
	private List<String> searchCriteriaFields;
	private final ProgramInvokeFactory.ProgramInfo program;
	/**
	 * Non-null only during visitTRecord, where it records each field primary name already emitted
	 * so no field is output twice across rows and the remaining record.
	 */
	private HashSet<String> visitedTRecordFields;

	/**
	 * Seeds both stacks: a frame on the given root element in the given starting state, and a path
	 * frame with a null path so the first visited record gets the path "".
	 */
	private ProgramServiceXMLCreator(ProgramInvokeFactory.ProgramInfo program, Element root, ElementTypeState state) {
		this.program = program;
		State newState = new State();
		newState.element = root;
		newState.state = state;
		pushState(newState);
		RecordPathState pathState = new RecordPathState();
		pushRecordState(pathState);
	}

	/**
	 * Both stacks keep their top at the head of the deque; popping or peeking an empty stack
	 * throws NoSuchElementException.
	 */
	private void pushState(State s) {
		stateStack.addFirst(s);
	}

	private State popState() {
		return stateStack.removeFirst();
	}

	private State peekState() {
		return stateStack.getFirst();
	}

	private void pushRecordState(RecordPathState s) {
		recordStateStack.addFirst(s);
	}

	private RecordPathState popRecordState() {
		return recordStateStack.removeFirst();
	}

	private RecordPathState peekRecordState() {
		return recordStateStack.getFirst();
	}

	public static Document createXMLFor(String service) {
		// Replaces the third character of the service name with "P", e.g. "ABXYZL" becomes
		// "ABPYZL"; a name shorter than three characters throws.
		String programName = service.substring(0, 2) + "P" + service.substring(3);

		ProgramInvokeFactory.ProgramInfo programInfo = ProgramInvokeFactory.getProgramInfo(programName, true);
		if (programInfo == null) {
			return null;
		}
		// Index 0 is treated as the header record and index 1 as the body record.
		Class<? extends Record>[] records = programInfo.getRecordTypesWithNumRecords(2);
		Class<? extends Record> header = records[0];
		Class<? extends Record> body = records[1];

		// services ending in "S" are searches, those ending in "L" are lists,
		// all others are pages
		boolean isSearch = service.endsWith("S");
		boolean isList = service.endsWith("L");

		String rootName;
		String headerElementName;
		ElementTypeState headerState;
		String bodyElementName;
		ElementTypeState bodyState;
		if (isSearch) {
			rootName = "search";
			headerElementName = "searchHeader";
			headerState = ElementTypeState.SEARCH_HEADER;
			bodyElementName = "listBody";
			bodyState = ElementTypeState.SEARCH_BODY;
		} else if (isList) {
			rootName = "list";
			headerElementName = "listHeader";
			headerState = ElementTypeState.TOP_LIST_HEADER;
			bodyElementName = "listBody";
			bodyState = ElementTypeState.TOP_LIST_BODY;
		} else {

			rootName = "page";
			headerElementName = "pageHeader";
			headerState = ElementTypeState.PAGE_HEADER;
			bodyElementName = "pageBody";
			bodyState = ElementTypeState.PAGE_BODY;
		}

		Document document = Dom4JHelper.createDocument();
		Element root = document.addElement(rootName);
		root.addAttribute("service", service);

		Element headerElement = root.addElement(headerElementName);
		ProgramServiceXMLCreator newMe = new ProgramServiceXMLCreator(programInfo, headerElement, headerState);
		newMe.visitRecord(RecordMetaDataHolder.get(header));

		// The header walk may set this flag to false on its bottom frame, e.g. through a
		// logical-list annotation found with LIST_ACTION_FLG; the body walk inherits it so its
		// rows do not add childTables.
		boolean appendChildTables = newMe.peekState().appendChildTables;

		Element bodyElement = root.addElement(bodyElementName);
		Element startingElement = bodyElement;
		// A list body walk starts on the header element so that, on reaching the *_CNT field,
		// visitNumberField can step to the root and find both listHeader and listBody; any body
		// fields before that count land under listHeader.
		if (isList) {
			startingElement = headerElement;
		}
		newMe = new ProgramServiceXMLCreator(programInfo, startingElement, bodyState);
		newMe.peekState().appendChildTables = appendChildTables;

		// Only the body walk is wrapped with the service name in its message; failures during the
		// header walk propagate as thrown.
		try {
			newMe.visitRecord(RecordMetaDataHolder.get(body));
			return document;
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "error creating service XML for " + service, e);
		}
	}

	@Override
	public <R extends Record> void visitArray(ArrayMD<? extends R> arrayMD) {
		// Reinstates the frame saved by the previous array, so two arrays back to back share one
		// list element.
		if (previousListBodyState != null) {
			pushState(previousListBodyState);
			previousListBodyState = null;
		}
		State currentState = peekState();
		// Arrays are only accepted once a *_CNT count or a LIST_ACTION_FLG/_CNT pair has switched
		// the frame to LIST_BODY with a list element.
		if (currentState.state != ElementTypeState.LIST_BODY) {
			String path = peekRecordState().accessPath + "." + arrayMD.getName();
			throw LoggedException.raised(logger,
					"Encountered an Array '" + path + "' while not in the ListBody state");
		}
		if (currentState.listElem == null) {
			String path = peekRecordState().accessPath + "." + arrayMD.getName();
			throw LoggedException.raised(logger,
					"Encountered an Array '" + path + "' in a service without a ListElement");
		}
		RecordPathState currentPathState = peekRecordState();

		RecordPathState newPathState = new RecordPathState(currentPathState);
		// Resets the path so records inside each array element start their accessPath at "",
		// making row paths relative to the array.
		newPathState.accessPath = null;
		pushRecordState(newPathState);
		String arrayName = getUnderscoredServiceFieldName(arrayMD);
		if (currentState.listElem.attribute("name") == null) {
			// we are processing the first cobol array
			String listName = currentState.listHeaderElem.attributeValue("lastIndex").replaceFirst("_COLL_CNT", "");
			// number the name if a list of the same name already exists
			listName = getUniqueListName(listName);
			currentState.initializeUsedNames(); // reset used names for each list
			currentState.listElem.addAttribute("name", listName);
			currentState.listElem.addAttribute("accessPath", currentPathState.accessPath + "/" + arrayName);
			currentState.listElem.addAttribute("size", arrayMD.getCapacity() + "");
		} else {
			// this list already exists, check that the capacity is the same
			// and add a cobolArrayBreak element
			String sizeValue = currentState.listElem.attributeValue("size");
			if (!(arrayMD.getCapacity() + "").equals(sizeValue)) {
				throw LoggedException.raised(logger, "Found a different capacity (expected " + sizeValue 
						+ ", was " + arrayMD.getCapacity() + ") for second array " + arrayMD.toString());
			}
			Element newArrayElem = currentState.element.addElement("cobolArrayBreak");
			currentState.appendChildTables = false;
			newArrayElem.addAttribute("accessPath", currentPathState.accessPath + "/" + arrayName);
		}
		super.visitArray(arrayMD);
		// Ends the list body frame; when the list was built on the bottom frame this can empty the
		// stack, after which fields and records are skipped until another array restores the saved
		// frame.
		previousListBodyState = popState();
		popRecordState();
	}

	/**
	 * Tries the plain name first, then appends 2, 3 and so on until unused, e.g. "ACCT" taken
	 * gives "ACCT2", then "ACCT3"; the chosen name is recorded.
	 */
	private String getUniqueListName(String listName) {
		int suffix = 2;
		String result = listName;
		while (usedListNames.contains(result)) {
			result = listName + suffix;
			suffix++;
		}
		usedListNames.add(result);
		return result;
	}


	@Override
	public <R extends Record> void visitRecord(RecordMetaData<? extends R> recordMD) {
		RecordPathState currentPathState = peekRecordState();

		RecordPathState newPathState = new RecordPathState(currentPathState);
		if (newPathState.accessPath == null) {
			newPathState.accessPath = "";
		} else {
			newPathState.accessPath += "/" + recordMD.getPrimaryName();
		}
		pushRecordState(newPathState);

		if (hasATRecord(recordMD)) {
			visitTRecord(recordMD);
		} else if (isSRecord(recordMD)) { // an 'S' Record
			visitSRecord(recordMD);
		} else if (isHRecord(recordMD)) { // an 'H' Record
			visitHRecord(recordMD);
		} else {
			if (stateStack.isEmpty()) {
				return;
			}
			State currentState = peekState();

			// In a search header each record may switch the criteria group stamped on the fields
			// that follow it.
			if (currentState.state == ElementTypeState.SEARCH_HEADER) { // we are parsing search
				currentState.searchCriteriaGroup = renameCriteriaGroup(recordMD);
			}
			
			super.visitRecord(recordMD);
		}
		
		popRecordState();
	}

	/**
	 * Maps MAIN-FLD to "MN", ALTR-FLD to "AL" and ALTR<digit>-FLD to "A" plus that digit, e.g.
	 * ALTR3-FLD gives "A3"; any other record keeps the current group.
	 */
	private <R extends Record> String renameCriteriaGroup(RecordMetaData<? extends R> recordMD) {
		Pattern altn = Pattern.compile("ALTR(\\d)-FLD"); 
		
		String name = recordMD.getPrimaryName();
		if ("MAIN-FLD".equals(name)) {
			return "MN";
		}
		if ("ALTR-FLD".equals(name)) {
			return "AL";
		}

		Matcher matcher = altn.matcher(name);
		if (matcher.matches()) {
			return "A" + matcher.group(1);
		}

		return peekState().searchCriteriaGroup;
	}

	/**
	 * Pushes a LIST_HEADER frame whose element is a new listHeader inside a new list element under
	 * the current element; it stays on top until visitNumberField meets the list's *_CNT field and
	 * swaps it for a LIST_BODY frame.
	 */
	private void startList(RecordMetaData<?> recordMD) {
		State currentState = peekState();
		State newState = new State(currentState);
		newState.appendChildTables = true;
		newState.listElem = currentState.element.addElement("list");
		populateListHeaderAnnotationFields(recordMD, newState);
		newState.listHeaderElem = newState.listElem.addElement("listHeader");
		newState.initializeUsedNames();
		newState.element = newState.listHeaderElem;
		newState.state = ElementTypeState.LIST_HEADER;
		pushState(newState);
	}

	/**
	 * Reads the ListHeaderRecord annotation from the record class, if any: userGetMore is always
	 * written, service only when non-blank, and a logical list disables childTables on the given
	 * frame.
	 */
	private <R extends Record> void populateListHeaderAnnotationFields(RecordMetaData<? extends R> recordMD, State listState) {
		ListHeaderRecord headerAnnotation = recordMD.getRecordClass().getAnnotation(ListHeaderRecord.class);
		if (headerAnnotation != null) {
			listState.listElem.addAttribute("userGetMore", Boolean.toString(headerAnnotation.userGetMore()));
			if (!StringUtilities.isBlankOrNull(headerAnnotation.serviceName())) {
				listState.listElem.addAttribute("service", headerAnnotation.serviceName());
			}	
			if (headerAnnotation.isLogicalList()) {
				listState.appendChildTables = false;
			}
		}
	}

	/**
	 * Loads the return fields that addFieldElement marks with isReturn in LIST_BODY and ROW
	 * frames; the program class must carry SearchProgramDef.
	 */
	private void populateSearchReturnFields() {
		SearchProgramDef searchProgramDef = program.getProgramClass().getAnnotation(SearchProgramDef.class);
		if (searchProgramDef != null) {
			String[] returnFields = searchProgramDef.returnFields();
			searchReturnFields = Arrays.asList(returnFields);
			return;
		}
		throw LoggedException.raised(logger,
				"Program " + program.getProgramClass() + " does not have a required "
						+ SearchProgramDef.class.getName() + " annotation");
	}

	/**
	 * Loads the criteria fields that addFieldElement marks with isCriteriaExtract; fields in the
	 * SEARCH_HEADER state rely on this having run first.
	 */
	private void populateSearchCriteriaFields() {
		SearchProgramDef searchProgramDef = program.getProgramClass().getAnnotation(SearchProgramDef.class);
		if (searchProgramDef != null) {
			String[] criteriaFields = searchProgramDef.criteriaFields();
			searchCriteriaFields = Arrays.asList(criteriaFields);
			return;
		}
		throw LoggedException.raised(logger,
				"Program " + program.getProgramClass() + " does not have a required "
						+ SearchProgramDef.class.getName() + " annotation");
	}

	/**
	 * Uses the current element as the list header and its parent as the list, with a fresh name
	 * list, for the duration of the S record.
	 */
	public <R extends Record> void visitSRecord(RecordMetaData<? extends R> recordMD) {
		populateSearchCriteriaFields();
		State currentState = peekState();
		State newState = new State(currentState);
		newState.listHeaderElem = currentState.element;
		// put us at the list level
		newState.listElem = currentState.element.getParent();
		newState.initializeUsedNames();
		pushState(newState);
		super.visitRecord(recordMD);
		popState();
	}

	/**
	 * Runs in the body walk, whose element is listBody, so the searchHeader sibling under the root
	 * becomes the list header that later receives lastIndex.
	 */
	public <R extends Record> void visitHRecord(RecordMetaData<? extends R> recordMD) {
		populateSearchReturnFields();
		State currentState = peekState();
		State newState = new State(currentState);
		newState.listHeaderElem = currentState.element.getParent().element("searchHeader");
		newState.listElem = currentState.element.getParent();
		newState.initializeUsedNames();
		pushState(newState);
		super.visitRecord(recordMD);
		popState();
	}

	/**
	 * Each fragment interface first gets its own row holding only its fields; the whole record is
	 * then visited in a copied frame, and the shared visitedTRecordFields set lets only fields no
	 * row claimed reach the current element.
	 */
	public <R extends Record> void visitTRecord(RecordMetaData<? extends R> recordMD) {
		// for TRecords we are going to extract the fragment and then process that
		// fragment instead
		visitedTRecordFields = new HashSet<String>();
		List<Class<? extends TableRecordFragment>> tRecords = getContainedTRecordFragments(recordMD);
		for (Class<? extends TableRecordFragment> each : tRecords) {
			addRowInfo(each, recordMD);
		}
		State currentState = peekState();
		State newState = new State(currentState);
		pushState(newState);
		super.visitRecord(recordMD);
		popState();
		visitedTRecordFields = null;
	}

	private <R extends Record> List<Class<? extends TableRecordFragment>> getContainedTRecordFragments(
			RecordMetaData<? extends R> recordMD) {
		List<Class<? extends TableRecordFragment>> result = new ArrayList<Class<? extends TableRecordFragment>>();
		Class<? extends TableRecordFragment> recordClass = recordMD.getRecordClass();
		addTRecordFragmentSuperClasses(result, recordClass);
		return result;
	}

	/**
	 * Walks interfaces that extend TableRecordFragment; when an interface is TableRecordFragment
	 * itself, the class being examined is added, e.g. a record implementing FooFragment that
	 * extends TableRecordFragment yields FooFragment.
	 */
	@SuppressWarnings("unchecked")
	private void addTRecordFragmentSuperClasses(List<Class<? extends TableRecordFragment>> result,
			Class<? extends TableRecordFragment> recordClass) {
		Class<?>[] interfaces = recordClass.getInterfaces();
		for (Class<?> each : interfaces) {
			if (TableRecordFragment.class.isAssignableFrom(each)) {
				Class<? extends TableRecordFragment> eachTFragment = (Class<? extends TableRecordFragment>) each;
				if (TableRecordFragment.class.equals(eachTFragment)) {
					result.add(recordClass);
				} else {
					addTRecordFragmentSuperClasses(result, eachTFragment);
				}
			}
		}
	}

	private <R extends Record> void addRowInfo(Class<? extends TableRecordFragment> fragment,
			RecordMetaData<? extends R> recordMD) {
		State currentState = peekState();

		peekRecordState();

		State newState = new State(currentState);
		String tCopybook;
		String tableName;
		boolean includePKs;
		// Two fragment classes are mapped to a fixed copybook and table and get no primary key
		// names; all others derive the copybook from the class name without "Fragment" and look up
		// its table.
		if (fragment.getName().equals("com.norritec.ccb.domain.common.data.RecordCICZMSPTFragment")) {
			tCopybook = "CICZMSPT";
			tableName = "CI_MSG_LOGPARM";
			includePKs = false;
		} else if (fragment.getName().equals("com.norritec.ccb.domain.common.lookup.entity.RecordCICZLOUTFragment")) {
			tCopybook = "CICZLOUT";
			tableName = "CI_LOOKUP_VAL";
			includePKs = false;
		} else {
			// otherwise, use the class name
			tCopybook = RecordLocation.getCopybookNameFrom(fragment.getName().replaceAll("Fragment", ""));
			tableName = TCopybookNameToEntityHelper.getTableNameFor(tCopybook);
			includePKs = true;
		}

		// Builds a comma-separated list of table names on the list element, e.g. "T1" and then
		// "T1,T2", unless the frame has appendChildTables turned off.
		if ((currentState.listElem != null) && (currentState.appendChildTables)) {
			// append child table names on the list element
			String childTables = currentState.listElem.attributeValue("childTables");
			if (childTables == null) {
				childTables = tableName;
			} else {
				childTables += ("," + tableName);
			}
			currentState.listElem.addAttribute("childTables", childTables);
		}

		if (tableName == null) {
			throw LoggedException.raised(logger, "There is no CI_MD_TBL table found for Record class " + fragment.getName());
		}

		Table_Id tableId = new Table_Id(tableName);
		Table table = tableId.getEntity();
		if (table == null) {
			throw LoggedException.raised(logger, "There is no CI_MD_TBL table found with TBL_NAME = '"
					+ tableId.getTrimmedValue());
		}

		List<String> pkFieldNames = new ArrayList<String>();
		// Primary keys are read from the language table when the table has one, otherwise from the
		// table itself; their trimmed field ids go to the row frame for markIfPK.
		if (includePKs) {
			Table languageTable = table.fetchLanguageTable();
			if (languageTable != null) {
				tableId = languageTable.getId();
			}
			TableMetaData md = TableMetaDataCache.getTableMD(tableId);
			List<AbstractTableFieldMetaData> pkFields = md.getPKFields();

			for (AbstractTableFieldMetaData each : pkFields) {
				pkFieldNames.add(each.getFieldId().getTrimmedValue());
			}
		}
		newState.pkNames = pkFieldNames;
		newState.element = newState.element.addElement("row");
		newState.element.addAttribute("tCopybook", tCopybook);
		newState.state = ElementTypeState.ROW;
		pushState(newState);

		// A field belongs to the fragment when the fragment declares ref plus the capitalised
		// field name, e.g. "acctId" needs refAcctId; getMethod throws NoSuchMethodException when
		// it is absent, which skips the field.
		for (FieldMetaData<?> each : recordMD.getFieldMDs()) {
			String fieldName = each.getName();
			String refMethod = "ref" + StringUtilities.capitalizeFirst(fieldName);
			// if the fragment has this field, then visit it
			try {
				if (fragment.getMethod(refMethod) != null) {
					each.accept(this);
				}
			} catch (NoSuchMethodException ignored) {
				// the fragment doesn't have that field
			} catch (SecurityException e) {
				throw LoggedException.wrap(logger, "Unexpected SecurityException", e);
			}
		}

		popState();
	}

	/**
	 * S and H records are recognised only by the last letter of the record class name.
	 */
	private <R extends Record> boolean isHRecord(RecordMetaData<? extends R> recordMD) {
		return recordMD.getRecordClass().getName().endsWith("H");
	}

	private static <R extends Record> boolean isSRecord(RecordMetaData<? extends R> recordMD) {
		return recordMD.getRecordClass().getName().endsWith("S");
	}

	private <R extends Record> boolean hasATRecord(RecordMetaData<? extends R> recordMD) {
		return TableRecordFragment.class.isAssignableFrom(recordMD.getRecordClass());
	}

	/**
	 * Returns false on an empty stack; any visited field clears the saved list frame so only
	 * directly adjacent arrays share a list; inside a T record each primary name is accepted once.
	 */
	private boolean shouldVisitField(SingleFieldMD md) {
		if (stateStack.isEmpty()) {
			return false;
		}
		if (previousListBodyState != null) {
			previousListBodyState = null;
		}
		if (visitedTRecordFields == null) {
			return true;
		}
		if (visitedTRecordFields.contains(md.getPrimaryName())) {
			return false;
		} else {
			visitedTRecordFields.add(md.getPrimaryName());
			return true;
		}
	}

	@Override
	public <F extends NumberEditField> void visitNumberEditField(NumberEditFieldMD<F> numberEditFieldMD) {
		if (!shouldVisitField(numberEditFieldMD)) {
			return;
		}

		State currentState = peekState();
		
		String underscoredServiceFieldName = getUnderscoredServiceFieldName(numberEditFieldMD);

		// Before the list's count field is seen, a list-body field goes to the list header
		// instead.
		if (attemptToAddAsCListHeaderField(numberEditFieldMD, currentState, peekRecordState(), underscoredServiceFieldName,
				"string")) {
			return;
		}

		// number edit fields are declared as strings
		Element fieldElement = addFieldElement(numberEditFieldMD, currentState, peekRecordState(), underscoredServiceFieldName, "string");
		fieldElement.addAttribute("size", numberEditFieldMD.getByteSize() + "");
	}

	@Override
	public <F extends NumberField> void visitNumberField(NumberFieldMD<F> numberFieldMD) {
		if (!shouldVisitField(numberFieldMD)) {
			return;
		}
		State currentState = peekState();
		RecordPathState currentPathState = peekRecordState();
		String name = getUnderscoredServiceFieldName(numberFieldMD);
		// In a top-level list body the count field turns the bottom frame itself into LIST_BODY,
		// pointing it at the root's listBody and listHeader; the count field produces no element
		// here.
		if ((currentState.state == ElementTypeState.TOP_LIST_BODY) && name.endsWith("_CNT")) {
			currentState.state = ElementTypeState.LIST_BODY;
			currentState.listElem = currentState.element.getParent();
			currentState.element = currentState.listElem.element("listBody");
			currentState.listHeaderElem = currentState.listElem.element("listHeader");
			if (currentState.listHeaderElem.attributeValue("lastIndex") == null) {
				populateLastIndexListHeaderField(numberFieldMD, currentState, currentPathState, name);
			}
			return;
		} else if ((currentState.state == ElementTypeState.SEARCH_BODY) && name.endsWith("_CNT")) {
			currentState.state = ElementTypeState.LIST_BODY;
			if (currentState.listHeaderElem.attributeValue("lastIndex") == null) {
				populateLastIndexListHeaderField(numberFieldMD, currentState, currentPathState, name);
			}
			return;
		} else if (currentState.state == ElementTypeState.LIST_HEADER) {
			if (name.equals("ALERT_ROW")) {
				currentState.element.addAttribute("alertRowPath", currentPathState.accessPath + "/ALERT_ROW");
				return;
			} else if (name.endsWith("_CNT")) {
				popState();
				State newState = new State(currentState);
				newState.state = ElementTypeState.LIST_BODY;
				newState.element = newState.listElem.addElement("listBody");
				newState.initializeUsedNames();
				pushState(newState);
				currentState = newState;
				if (currentState.listHeaderElem.attributeValue("lastIndex") == null) {
					populateLastIndexListHeaderField(numberFieldMD, currentState, currentPathState, name);
					return;
				}
			}
		}

		String type = null;
		boolean outputScale = true;
		// Field metadata takes priority: NUMB with MONY gives "money" with scale, and MOYR gives
		// "monthInYear" with no precision or scale, overriding money because it is checked second.
		com.norritec.base.web.common.FieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData(name);
		if (fieldMetaData != null) {
			String extendedDataType = fieldMetaData.getExtendedDataType();
			String dataType = fieldMetaData.getDataType();
			if ("NUMB".equals(dataType) && "MONY".equals(extendedDataType)) {
				type = "money";
				outputScale = true;
			}
			if ("MOYR".equals(extendedDataType)) {
				type = "monthInYear";
				outputScale = false;
			}
		}
		// Otherwise the scale decides, e.g. size 9 with scale 2 gives bigDecimal precision="9"
		// scale="2", while scale 0 gives bigInteger with precision only.
		if (type == null) {
			if (numberFieldMD.getScale() == 0) {
				type = "bigInteger";
				outputScale = false;
			} else {
				type = "bigDecimal";
				outputScale = true;
			}
		}
		if (attemptToAddAsCListHeaderField(numberFieldMD, currentState, currentPathState, name, type)) {
			return;
		}
		Element fieldElement = addFieldElement(numberFieldMD, currentState, currentPathState, name, type);
		if (type.equals("monthInYear")) {
			// specify no precision or scale for the month in year declaration
		} else {
			fieldElement.addAttribute("precision", numberFieldMD.getSize() + "");
			if (outputScale) {
				fieldElement.addAttribute("scale", numberFieldMD.getScale() + "");
			}
		}
	}

	/**
	 * Records the count field's name and path on the list header; a set lastIndex also stops
	 * attemptToAddAsCListHeaderField from diverting later fields.
	 */
	private <F extends NumberField> void populateLastIndexListHeaderField(NumberFieldMD<F> numberFieldMD,
			State currentState, RecordPathState currentPathState, String name) {
		currentState.listHeaderElem.addAttribute("lastIndex", name);
		currentState.listHeaderElem.addAttribute("lastIndexPath", currentPathState.accessPath + "/" + name);
		int countPrecision = numberFieldMD.getSize();
		if (countPrecision != DEFAULT_COUNT_PRECISION) {
			currentState.listHeaderElem.addAttribute("countFieldSize", (countPrecision + ""));
		}
	}

	@Override
	public <F extends StringField> void visitStringField(StringFieldMD<F> stringFieldMD) {
		if (!shouldVisitField(stringFieldMD)) {
			return;
		}
		State currentState = peekState();
		RecordPathState currentPathState = peekRecordState();

		String name = getUnderscoredServiceFieldName(stringFieldMD);

		// In a top-level list header the flag turns the bottom frame itself into LIST_HEADER,
		// whose list header is the current element, and reads the list annotation from the flag's
		// parent record.
		if ((currentState.state == ElementTypeState.TOP_LIST_HEADER) && name.equals("LIST_ACTION_FLG")) {
			currentState.state = ElementTypeState.LIST_HEADER;
			currentState.listElem = currentState.element.getParent();
			currentState.listHeaderElem = currentState.listElem.element("listHeader");
			populateListHeaderAnnotationFields(stringFieldMD.getParentMD(), currentState);

			peekState().element.addAttribute("actionFlagPath", currentPathState.accessPath + "/"
					+ "LIST_ACTION_FLG");
			return;
		} else if (currentState.state == ElementTypeState.LIST_HEADER) {
			// List header control fields produce no field element: MORE_ROWS_SW only records its
			// path and LIST_MAINT_STAT_FLG is dropped.
			if (name.equals("MORE_ROWS_SW")) {
				currentState.element.addAttribute("moreRowsPath", currentPathState.accessPath + "/" + "MORE_ROWS_SW");
				return;
			} else if (name.equals("LIST_MAINT_STAT_FLG")) {
				return;
			}
		} else if (currentState.state == ElementTypeState.SEARCH_HEADER) {
			// Search header control fields are recorded as attributes on the header element rather
			// than as field elements.
			if (name.equals("SRCH_ACTION_FLG")) {
				currentState.element.addAttribute("actionFlag", "SRCH_ACTION_FLG");
				currentState.element.addAttribute("actionFlagPath", currentPathState.accessPath + "/"
						+ "SRCH_ACTION_FLG");
				return;
			} else if (name.equals("MORE_ROWS_SW")) {
				currentState.element.addAttribute("moreRowsPath", currentPathState.accessPath + "/" + "MORE_ROWS_SW");
				return;
			} else if (name.equals("SEARCH_BY_FLG")) {
				currentState.element.addAttribute("searchByFlag", "SEARCH_BY_FLG");
				currentState.element.addAttribute("searchByFlagPath", currentPathState.accessPath + "/"
						+ "SEARCH_BY_FLG");
				return;
			}
		} else if (currentState.state == ElementTypeState.PAGE_HEADER) {
		//pageHeader
			if (name.equals("PAGE_ACTION_FLG")) {
			//ignored
				return;
			} else if (name.equals("PAGE_MAINT_STAT_FLG")) {
			//ignored
				return;
			} else if (name.equals("PAGE_READ_SW")) {
				addFieldElement(stringFieldMD, currentState, currentPathState, name, "boolean");
				return;
			}
		} else if (currentState.state == ElementTypeState.PAGE_BODY) {
		//pageBody
			if (name.equals("LIST_ACTION_FLG")) {
			//create a list at this position
				startList(stringFieldMD.getParentMD());
				peekState().element.addAttribute("actionFlagPath", currentPathState.accessPath + "/"
						+ "LIST_ACTION_FLG");
				return;
			} else if (name.equals("ROW_ACTION_FLG")) {
				currentState.rowActionFlgElem = currentState.element.addElement("rowActionFlag");
				currentState.rowActionFlgElem.addAttribute("rowActionFlagPath", currentPathState.accessPath + "/"
						+ stringFieldMD.getPrimaryName());
				return;
			} else if (name.equals("MUST_EXIST_SW")) {
				Element rowActionFlgElem = currentState.rowActionFlgElem;
				if (rowActionFlgElem == null) {
					throw new RuntimeException("rowActionFlag element is missing while processing "
							+ currentPathState.accessPath);
				}
				if (rowActionFlgElem.attributeValue("mustExistPath") != null) {
					throw new RuntimeException(
							"rowActionFlag element already has mustExistSw while processing "
									+ currentPathState.accessPath);
				}
				rowActionFlgElem.addAttribute("mustExistPath", currentPathState.accessPath + "/"
						+ stringFieldMD.getPrimaryName());
				return;
			} else if (name.equals("ROW_MAINT_STAT_FLG")) {
				Element rowActionFlgElem = currentState.rowActionFlgElem;
				if (rowActionFlgElem == null) {
					throw new RuntimeException("rowActionFlag element is missing while processing "
							+ currentPathState.accessPath);
				}
				rowActionFlgElem.addAttribute("hasStatusFlag", "true");
				if (rowActionFlgElem.attributeValue("statusPath") != null) {
					throw new RuntimeException(
							"rowActionFlag element already has statusPath while processing "
									+ currentPathState.accessPath);
				}
				rowActionFlgElem.addAttribute("statusPath", currentPathState.accessPath + "/"
						+ stringFieldMD.getPrimaryName());
				return;
			}
		} else if (currentState.state == ElementTypeState.LIST_BODY) {
		//listBody
			if (name.equals("LIST_ACTION_FLG")) {
				//create a list at this position
				startList(stringFieldMD.getParentMD());
				peekState().element.addAttribute("actionFlagPath", currentPathState.accessPath + "/"
						+ "LIST_ACTION_FLG");
				return;
			} else if (name.equals("ROW_ACTION_FLG")) {
				currentState.rowActionFlgElem = currentState.element.addElement("rowActionFlag");
				currentState.rowActionFlgElem.addAttribute("rowActionFlagPath", currentPathState.accessPath + "/"
						+ stringFieldMD.getPrimaryName());
				return;
			} else if (name.equals("MUST_EXIST_SW")) {
				Element rowActionFlgElem = currentState.rowActionFlgElem;
				if (rowActionFlgElem == null) {
					throw new RuntimeException("rowActionFlag element is missing while processing "
							+ currentPathState.accessPath);
				}
				if (rowActionFlgElem.attributeValue("mustExistPath") != null) {
					throw new RuntimeException(
							"rowActionFlag element already has mustExistSw while processing "
									+ currentPathState.accessPath);
				}
				rowActionFlgElem.addAttribute("mustExistPath", currentPathState.accessPath + "/"
						+ stringFieldMD.getPrimaryName());
				return;
			} else if (name.equals("ROW_MAINT_STAT_FLG")) {
				Element rowActionFlgElem = currentState.rowActionFlgElem;
				if (rowActionFlgElem == null) {
					throw new RuntimeException("rowActionFlag element is missing while processing "
							+ currentPathState.accessPath);
				}
				rowActionFlgElem.addAttribute("hasStatusFlag", "true");
				if (rowActionFlgElem.attributeValue("statusPath") != null) {
					throw new RuntimeException(
							"rowActionFlag element already has statusPath while processing "
									+ currentPathState.accessPath);
				}
				rowActionFlgElem.addAttribute("statusPath", currentPathState.accessPath + "/"
						+ stringFieldMD.getPrimaryName());
				return;
			}
		}
		// All other string fields get a type from field metadata; only the plain "string" type
		// carries a size attribute.
		String type = getStringType(stringFieldMD);
		if (attemptToAddAsCListHeaderField(stringFieldMD, currentState, currentPathState, name, type)) {
			return;
		}
		Element fieldElement = addFieldElement(stringFieldMD, currentState, currentPathState, name, type);
		if (type.equals("string")) {
			fieldElement.addAttribute("size", stringFieldMD.getByteSize() + "");
		}
	}

	/**
	 * Makes names unique within the frame by suffixing, e.g. a second ACCT_ID becomes ACCT_ID2 and
	 * a third ACCT_ID3; the isReturn and criteria checks still use the unsuffixed name, and
	 * accessPath uses the hyphenated primary name.
	 */
	private Element addFieldElement(SingleFieldMD<?, ?> fieldMD, State currentState,
			RecordPathState currentPathState, String name, String type) {
		Element fieldElement = currentState.element.addElement(type);

		String serviceName = name;
		if (currentState.usedNames.contains(serviceName)) {
			int i = 2;
			do {
				serviceName = name + i;
				i++;
			} while (currentState.usedNames.contains(serviceName));
		}
		currentState.usedNames.add(serviceName);

		fieldElement.addAttribute("name", serviceName);
		if (((currentState.state == ElementTypeState.LIST_BODY) || (currentState.state == ElementTypeState.ROW))
				&& (searchReturnFields != null) && (searchReturnFields.contains(name))) {
			fieldElement.addAttribute("isReturn", "true");
		}
		
		if (currentState.state == ElementTypeState.SEARCH_HEADER) {
			if (searchCriteriaFields.contains(name)) {
				fieldElement.addAttribute("isCriteriaExtract", "true");
			}
			if (currentState.searchCriteriaGroup != null) {
				fieldElement.addAttribute("criteriaGroup", currentState.searchCriteriaGroup);
			}
		}

		fieldElement.addAttribute("accessPath", currentPathState.accessPath + "/" + fieldMD.getPrimaryName());
		markIfPK(fieldMD, fieldElement);
		return fieldElement;
	}

	/**
	 * Returns true when the field was sent to the list header, which happens in LIST_BODY only
	 * while lastIndex is unset, that is for fields that come before the count field.
	 */
	private boolean attemptToAddAsCListHeaderField(SingleFieldMD<?, ?> fieldMD, State currentState,
			RecordPathState currentPathState, String name, String type) {
		if (currentState.state == ElementTypeState.LIST_BODY) {
			if (currentState.listHeaderElem.attributeValue("lastIndex") == null) {
				Element element = addCListHeaderFieldElement(fieldMD, currentState, currentPathState, name, type);
				if (type.equals("string")) {
					element.addAttribute("size", fieldMD.getByteSize() + "");
				}	
				return true;
			}
		}
		return false;
	}

	/**
	 * Unlike addFieldElement, names are not made unique here and no PK, return or criteria marks
	 * are added.
	 */
	private Element addCListHeaderFieldElement(SingleFieldMD<?, ?> fieldMD, State currentState, 
			RecordPathState currentPathState, String name, String type) {
		Element fieldElement = currentState.listHeaderElem.addElement(type);
		String serviceName = name;
		fieldElement.addAttribute("name", serviceName);
		fieldElement.addAttribute("accessPath", currentPathState.accessPath + "/" + fieldMD.getPrimaryName());
		return fieldElement;
	}

	/**
	 * A field is marked as a key when its base metadata flags it as a service PK, or when its
	 * underscored name is among the primary key names of the top frame, which only row frames from
	 * addRowInfo set.
	 */
	private void markIfPK(SingleFieldMD<?, ?> md, Element element) {
		if (((SingleFieldMD.SingleFieldBaseMD) md.getBaseMD()).isServicePK()) {
			element.addAttribute("isPK", "true");
		}
		List<String> pkNames = peekState().pkNames;
		if (pkNames == null) {
			return;
		}

		String fieldName = getUnderscoredServiceFieldName(md);
		if (!pkNames.contains(fieldName)) {
			return;
		}

		element.addAttribute("isPK", "true");
	}

	/**
	 * Looks up metadata by the underscored name and then by the raw primary name; data types DATE,
	 * TM and DTTM are checked before extended types DYOM, SW and CURS, and everything else is
	 * "string".
	 */
	private <F extends StringField> String getStringType(StringFieldMD<F> stringFieldMD) {
		// special case for Date, Time, DateTime, DayInMonth, Switch and Currency fields
		String fieldName = getUnderscoredServiceFieldName(stringFieldMD);
		com.norritec.base.web.common.FieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData(fieldName);
		if (fieldMetaData == null) {
			// fall back to the field's primary name
			fieldMetaData = FieldMetaDataRepository.getFieldMetaData(stringFieldMD.getPrimaryName());
			if (fieldMetaData == null) {
				return "string";
			}
		}
		String dataType = fieldMetaData.getDataType();
		String extendedDataType = fieldMetaData.getExtendedDataType();
		if ("DATE".equals(dataType)) {
			return "date";
		}

		if ("TM".equals(dataType)) {
			return "time";
		}

		if ("DTTM".equals(dataType)) {
			return "dateTime";
		}

		if ("DYOM".equals(extendedDataType)) {
			return "dayInMonth";
		}

		if ("SW".equals(extendedDataType)) {
			return "boolean";
		}
		
		if ("CURS".equals(extendedDataType)) {
			return "currency";
		}
		
		return "string";
	}

	@Override
	public void visitRecordReference(RecordReferenceFieldMD recordRefMD) {
		throw LoggedException.raised(logger, "Record References (originally COBOL Pointers) are not supported in services!");
	}

	/**
	 * Replaces each hyphen with an underscore, e.g. "ACCT-ID" becomes "ACCT_ID".
	 */
	private String getUnderscoredServiceFieldName(FieldMetaData<?> md) {
		String primaryName = md.getPrimaryName();
		return primaryName.replaceAll("-", "_");
	}
}
