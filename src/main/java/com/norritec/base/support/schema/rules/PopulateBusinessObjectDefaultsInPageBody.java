/*
 * Fills in schema default values on a page body: top-level attributes get them through the field
 * visits, and list items get them through the list visit, which walks the page body's lists
 * together with the schema list's children. applyDefaults builds one visitor per call over the XML
 * root of the page body, and the inherited element lookups search that XML to decide whether a
 * field already has a value. The listBodies field is the shared cursor: null while fields outside
 * any list are visited, and set to the current list's items while a list's children are defaulted,
 * being saved and restored around nested lists. Evaluated defaults are converted to numbers,
 * booleans or decimals by the field's data type.
 */
package com.norritec.base.support.schema.rules;

import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.support.schema.AbstractSchemaInstanceVisitor;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.scripting.WrappedDom4JElement;
import com.norritec.base.support.scripting.WrappedElement;
import com.norritec.shared.common.StringUtilities;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/** Applies schema default values to the attributes and list items of a page body. */
public final class PopulateBusinessObjectDefaultsInPageBody extends
		AbstractSchemaDefaulter {

	/**
	 * Compared case-insensitively with the name of the field's data type in evaluateDefault to
	 * pick the Java type of a default.
	 */
	private static final String NUMBER = "NUMBER";
	private static final String BOOLEAN = "BOOLEAN";
	private static final String MONEY = "MONEY";
	private PageBody preProcessedItem;

	/**
	 * The list items currently being defaulted.
	 */
	private ItemList<ListBody> listBodies = null;

	private PopulateBusinessObjectDefaultsInPageBody(
			PageBody preProcessedInputItem) {
		super(
				new WrappedDom4JElement(preProcessedInputItem.toXML()
						.getRootElement()));
		preProcessedItem = preProcessedInputItem;
	}

	/**
	 * Applies defaults to any DefaultValue or DefaultReferencElements. This
	 * ignores metadata for private elements.
	 * 
	 * @param schema
	 *            the schema holding the defaults
	 * @param preProcessedInputItem
	 *            the page body to apply defaults to
	 * @return the page body with defaults applied
	 */
	public static PageBody applyDefaults(SchemaMD schema,
			PageBody preProcessedInputItem) {
		PopulateBusinessObjectDefaultsInPageBody newMe = new PopulateBusinessObjectDefaultsInPageBody(
				preProcessedInputItem);
		newMe.visit(schema);
		// The returned reference is the same page body passed in, whose attributes and list items
		// were given defaults during the visit.
		return newMe.preProcessedItem;
	}

	/**
	 * @see com.norritec.base.support.schema.AbstractSchemaInstanceVisitor#visitInstanceField(com.norritec.base.support.schema.metadata.SchemaFieldMD)
	 */
	@Override
	public void visitInstanceField(SchemaFieldMD field) {
		if (!validateDefaultValue(field)) {
			return;
		}
		Object defalutValueInput = preProcessedItem.getAttributes().get(
				field.getMappedServiceField());
		// A value whose string form is blank, such as "  ", counts as missing and may be replaced,
		// while any non-blank value is kept.
		if (defalutValueInput != null
				&& !StringUtilities.isBlankOrNull(defalutValueInput.toString())) {
			return;
		}
		WrappedElement fieldElement = getFieldElement(field);
		// Even with no attribute value, a field whose element is found in the wrapped XML is left
		// alone.
		if (fieldElement != null) {
			return;
		}

		Object defaultValue = evaluateDefault(field);
		// A field whose default evaluates to null gets no attribute at all.
		if (defaultValue == null) {
			return;
		}

		preProcessedItem.getAttributes().put(field.getMappedServiceField(),
				defaultValue);
	}

	/**
	 * @see com.norritec.base.support.schema.AbstractSchemaInstanceVisitor#visitInstanceList(com.norritec.base.support.schema.AbstractSchemaInstanceVisitor.ListContext,
	 *      com.norritec.base.support.schema.metadata.SchemaListMD)
	 */
	@Override
	protected void visitInstanceList(AbstractSchemaInstanceVisitor.ListContext context, SchemaListMD list) {
		if (listBodies == null) {
			Iterator<String> listItems = preProcessedItem.listIterator();
			String name = null;
			while (listItems.hasNext()) {
				String curName = listItems.next();
				// Only a name differing from the previous one starts a new pass, so list names
				// repeated in a row are defaulted once; listBodies then points at that list's
				// items while the children are visited.
				if (!curName.equals(name)) {
					name = curName;
					listBodies = preProcessedItem.getList(name);
					visitChildElements(list);
				}
			}
			// Reset so that the next list visited from outside any list takes this top-level
			// branch again.
			listBodies = null;
		} else {
			// Reached when an enclosing list's child loop has already pointed listBodies at this
			// nested list's items.
			visitChildElements(list);
		}
	}

	/**
	 * Visiting field/List/Group under list in Structure iterates over list item
	 * to set default value
	 */
	private void visitChildElements(SchemaMDContainer containerMD) {
		List<SchemaNodeMD> schemaList = containerMD.getChildren();
		for (SchemaNodeMD schema : schemaList) {
			// Each schema child is applied to every item of the current list before the next child
			// is handled.
			for (ListBody listBody : listBodies) {
				if (schema.isField()) {
					SchemaFieldMD schemaFieldMD = (SchemaFieldMD) schema;
					if (validateDefaultValue(schemaFieldMD)) {
						Object value = listBody.get(schemaFieldMD
								.getMappedServiceField());
						if (value == null || value.toString().trim().length() == 0) {
							// Unlike top-level fields, the result is put even when the default
							// evaluates to null.
							value = evaluateDefault((SchemaFieldMD) schema);
							listBody.put(schemaFieldMD.getMappedServiceField(), value);
						}
					}
					
				} else if (schema.isList()) {
					Iterator<String> listItems = listBody.listIterator();
					String name = null;
					while (listItems.hasNext()) {
						String curName = listItems.next();
						if (!curName.equals(name)) {
							name = curName;
							// The outer items are saved and restored around the nested visit so
							// the remaining iterations of the outer loop still see the outer list.
							ItemList<ListBody> tempListBodies = listBodies;
							listBodies = listBody.getList(name);
							visit(schema);
							listBodies = tempListBodies;
						}
					}
				} else {
					visit(schema);
				}
			}
		}
	}

	/*
	 * Validates the default Value
	 */
	private boolean validateDefaultValue(SchemaFieldMD field) {
		if (field.isPrivate()) {
			return false;
		}

		if (!field.hasDefaultValueOrReference()) {
			return false;
		}
		return true;
	}

	/*
	 * Evaluates the default value and converts it to the field's data type
	 */
	private Object evaluateDefault(SchemaFieldMD field) {
		WrappedElement output = getElementGetter().getOrCreateElement();
		String defaultValue = field.evaluateDefault(output);
		// For example a NUMBER default "12" becomes BigInteger 12, a BOOLEAN default "TRUE"
		// becomes true and any other text false, and a MONEY default "10.50" becomes BigDecimal
		// 10.50; a NUMBER default such as "1.5" makes the BigInteger constructor throw
		// NumberFormatException.
		if (defaultValue != null && NUMBER.equalsIgnoreCase(field.getDataType().name()))
			return new BigInteger(defaultValue);
		else if (defaultValue != null && BOOLEAN.equalsIgnoreCase(field.getDataType().name()))
			return new Boolean(defaultValue);
		else if (defaultValue != null && MONEY.equalsIgnoreCase(field.getDataType().name()))
			return new BigDecimal(defaultValue);
		// Other data types, and a null default, are returned as the evaluated string.
		return defaultValue;
	}

}
