/*
 * Answers a page read for one field's context labels in one language. read takes the language
 * code, the field name and an optional context label type from the page header. It runs one
 * Field_Language query on that field and language, and copies the three label slots of the first
 * row into the FIELD_CONTEXT_LABELS_LIST list of the returned element. Each output item carries
 * the slot's override label when that is non-blank, otherwise its base label, together with the
 * slot's type lookup.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.lookup.ContextLabelTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class FieldContextLabelRepositoryService extends FieldContextLabelRepositoryService_Gen {

	private static final Logger logger = LoggerFactory.getLogger(FieldContextLabelRepositoryService.class);

	/**
	 * Retrieves the context labels of a field for the specified language, optionally
	 * restricted to one context label type. An override label is used when present.
	 * @param header
	 * @return DataElement
	 * @throws ApplicationError
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		DataElement root = new DataElement();
		ItemList<DataElement> itemList = null;
		Query<QueryResultRow> query = null;
		Language_Id languageId = new Language_Id(header.get(STRUCTURE.HEADER.LANGUAGE_CD));
		String fieldName = header.getString(STRUCTURE.HEADER.FLD_NAME);
		ContextLabelTypeLookup contextLabelType = header.get(STRUCTURE.HEADER.CONTEXT_LABEL_TYPE_FLG);
		// The list is created before the query runs, so the returned element always holds it, with
		// no items when nothing matches.
		itemList = root.newList(FieldContextLabelRepositoryService_Gen.STRUCTURE.list_FIELD_CONTEXT_LABELS_LIST.name);
		// The query matches on both the field id and the language id, and only the first row it
		// returns is read below.
		query = createQuery("from Field_Language fieldLang where fieldLang.id.parent = :fieldId "
				+ "and fieldLang.id.language= :langId ", getClass().getSimpleName());
		query.bindId("fieldId", new Field_Id(fieldName));
		query.bindId("langId", languageId);
		// Nine columns are fetched, three per slot: base label, override label and type. Slots 1
		// to 3 are handled the same way below.
		query.addResult("contextLabel1", "fieldLang.contextLabel1");
		query.addResult("contextLabel2", "fieldLang.contextLabel2");
		query.addResult("contextLabel3", "fieldLang.contextLabel3");
		query.addResult("overrideContextLabel1", "fieldLang.overrideContextLabel1");
		query.addResult("overrideContextLabel2", "fieldLang.overrideContextLabel2");
		query.addResult("overrideContextLabel3", "fieldLang.overrideContextLabel3");
		query.addResult("contextLabelType1", "fieldLang.contextLabelType1");
		query.addResult("contextLabelType2", "fieldLang.contextLabelType2");
		query.addResult("contextLabelType3", "fieldLang.contextLabelType3");
		// This is null when the field has no row for the language, and then the list is returned
		// empty.
		QueryResultRow qr = query.firstRow();
		if (qr != null) {
			// A filter counts only when it is non-null and not blank after trimming. A blank flag
			// falls through to the else branch, which lists every typed slot.
			if (contextLabelType != null && StringUtilities.notEmptyOrBlank(contextLabelType.trimmedValue())) {
				// Slots are tried in order 1, 2, 3, and the first whose stored type string equals
				// the trimmed filter exactly wins, so at most one item is added and none if
				// nothing matches. For example, slot types A, blank and B with filter B give one
				// item, built from slot 3.
				if (contextLabelType.trimmedValue().equals(qr.getString("contextLabelType1"))) {
					DataElement element = itemList.newDataElement();
					// The override wins unless it is null or blank. For example, base label Name
					// with a blank override gives Name.
					element.put(
							FieldContextLabelRepositoryService_Gen.STRUCTURE.list_FIELD_CONTEXT_LABELS_LIST.CONTEXT_LBL,
							StringUtilities.isBlankOrNull(qr.getString("overrideContextLabel1"))
									? qr.getString("contextLabel1")
									: qr.getString("overrideContextLabel1"));
					// The type is read back as a ContextLabelTypeLookup rather than the raw string
					// compared above.
					element.put(
							FieldContextLabelRepositoryService_Gen.STRUCTURE.list_FIELD_CONTEXT_LABELS_LIST.CONTEXT_LABEL_TYPE_FLG,
							qr.getLookup("contextLabelType1", ContextLabelTypeLookup.class));
				} else if (contextLabelType.trimmedValue().equals(qr.getString("contextLabelType2"))) {
					DataElement element = itemList.newDataElement();
					element.put(
							FieldContextLabelRepositoryService_Gen.STRUCTURE.list_FIELD_CONTEXT_LABELS_LIST.CONTEXT_LBL,
							StringUtilities.isBlankOrNull(qr.getString("overrideContextLabel2"))
									? qr.getString("contextLabel2")
									: qr.getString("overrideContextLabel2"));
					element.put(
							FieldContextLabelRepositoryService_Gen.STRUCTURE.list_FIELD_CONTEXT_LABELS_LIST.CONTEXT_LABEL_TYPE_FLG,
							qr.getLookup("contextLabelType2", ContextLabelTypeLookup.class));
				} else if (contextLabelType.trimmedValue().equals(qr.getString("contextLabelType3"))) {
					DataElement element = itemList.newDataElement();
					element.put(
							FieldContextLabelRepositoryService_Gen.STRUCTURE.list_FIELD_CONTEXT_LABELS_LIST.CONTEXT_LBL,
							StringUtilities.isBlankOrNull(qr.getString("overrideContextLabel3"))
									? qr.getString("contextLabel3")
									: qr.getString("overrideContextLabel3"));
					element.put(
							FieldContextLabelRepositoryService_Gen.STRUCTURE.list_FIELD_CONTEXT_LABELS_LIST.CONTEXT_LABEL_TYPE_FLG,
							qr.getLookup("contextLabelType3", ContextLabelTypeLookup.class));
				}
			} else {
				// Without a filter each slot is tested on its own, so every slot with a non-blank
				// type adds one item, in slot order. With types A, blank and B this gives two
				// items, for slots 1 and 3. A slot that has labels but a blank type is skipped.
				DataElement element = null;

				if (StringUtilities.notEmptyOrBlank(qr.getString("contextLabelType1"))) {
					element = itemList.newDataElement();
					element.put(
							FieldContextLabelRepositoryService_Gen.STRUCTURE.list_FIELD_CONTEXT_LABELS_LIST.CONTEXT_LBL,
							StringUtilities.isBlankOrNull(qr.getString("overrideContextLabel1"))
									? qr.getString("contextLabel1")
									: qr.getString("overrideContextLabel1"));
					element.put(
							FieldContextLabelRepositoryService_Gen.STRUCTURE.list_FIELD_CONTEXT_LABELS_LIST.CONTEXT_LABEL_TYPE_FLG,
							qr.getLookup("contextLabelType1", ContextLabelTypeLookup.class));
				}
				if (StringUtilities.notEmptyOrBlank(qr.getString("contextLabelType2"))) {
					element = itemList.newDataElement();
					element.put(
							FieldContextLabelRepositoryService_Gen.STRUCTURE.list_FIELD_CONTEXT_LABELS_LIST.CONTEXT_LBL,
							StringUtilities.isBlankOrNull(qr.getString("overrideContextLabel2"))
									? qr.getString("contextLabel2")
									: qr.getString("overrideContextLabel2"));
					element.put(
							FieldContextLabelRepositoryService_Gen.STRUCTURE.list_FIELD_CONTEXT_LABELS_LIST.CONTEXT_LABEL_TYPE_FLG,
							qr.getLookup("contextLabelType2", ContextLabelTypeLookup.class));
				}
				if (StringUtilities.notEmptyOrBlank(qr.getString("contextLabelType3"))) {
					element = itemList.newDataElement();
					element.put(
							FieldContextLabelRepositoryService_Gen.STRUCTURE.list_FIELD_CONTEXT_LABELS_LIST.CONTEXT_LBL,
							StringUtilities.isBlankOrNull(qr.getString("overrideContextLabel3"))
									? qr.getString("contextLabel3")
									: qr.getString("overrideContextLabel3"));
					element.put(
							FieldContextLabelRepositoryService_Gen.STRUCTURE.list_FIELD_CONTEXT_LABELS_LIST.CONTEXT_LABEL_TYPE_FLG,
							qr.getLookup("contextLabelType3", ContextLabelTypeLookup.class));
				}
			}
		}
		return root;
	}

}
