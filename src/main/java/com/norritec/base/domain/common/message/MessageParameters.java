package com.norritec.base.domain.common.message;

import com.norritec.base.api.EntityToTableHelper;
import com.norritec.base.api.Property;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LocalizableValue;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.web.common.FieldLabelRepository;
import com.norritec.shared.common.StringUtilities;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The ordered parameters of a server message. The n-th parameter replaces %n in the message text.
 * <p>
 * Each parameter is held three ways at the same position: the value shown in the text (a string,
 * a number or a localizable value, localized when the message is built), its raw string form (what
 * is stored in message logs and handed to COBOL) and its parameter type (so that a stored message
 * can be rebuilt from raw values and types).
 */
public class MessageParameters implements Serializable, Iterable<Object> {

	private static final long serialVersionUID = 1L;

	private static final String MISSING = "";

	private final List<Object> parameters = new ArrayList<Object>();
	private final List<Object> rawParameters = new ArrayList<Object>();
	private final List<MessageParameterTypeLookup> parameterTypes = new ArrayList<MessageParameterTypeLookup>();

	/**
	 * The label of a field, in the context of a table when one is given (the field's own label
	 * otherwise, or the field name when no label is defined).
	 */
	public static String getFieldDescription(String tableName, String fieldName) {
		if (fieldName == null) {
			return MISSING;
		}
		String label;
		if (StringUtilities.isBlankOrNull(tableName)) {
			label = FieldLabelRepository.getFieldLabel(fieldName);
		} else {
			label = FieldLabelRepository.getTableFieldLabel(tableName, fieldName);
		}
		return StringUtilities.isBlankOrNull(label) ? fieldName.trim() : label;
	}

	/**
	 * Adds a parameter with its shown value, raw form and type. The lists stay aligned by index.
	 */
	private void add(Object shown, Object raw, MessageParameterTypeLookup type) {
		parameters.add(shown);
		rawParameters.add(raw);
		parameterTypes.add(type);
	}

	private static MessageParameterTypeLookup type(String code) {
		return LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, code);
	}

	/**
	 * A plain string, shown as is.
	 */
	public void addRawString(String value) {
		String theValue = value == null ? MISSING : value;
		add(theValue, theValue, type("MSG "));
	}

	/**
	 * A value with the type given by the caller (null when it has none).
	 */
	public void addRawParameter(Object value, MessageParameterTypeLookup parameterType) {
		add(value, value == null ? null : value.toString(), parameterType);
	}

	/**
	 * An empty parameter, which keeps the position of the ones after it. Its placeholder is
	 * removed from the text together with one following space.
	 */
	public void addMissingParameter() {
		add(MISSING, MISSING, type("MSG "));
	}

	public void addBigInteger(BigInteger value) {
		if (value == null) {
			addMissingParameter();
			return;
		}
		add(value, value.toString(), type("NBR "));
	}

	public void addLong(long value) {
		addBigInteger(BigInteger.valueOf(value));
	}

	public void addBigDecimal(BigDecimal value) {
		if (value == null) {
			addMissingParameter();
			return;
		}
		add(value, value.toPlainString(), type("NBR "));
	}

	public void addBigDecimal(com.ibm.icu.math.BigDecimal value) {
		addBigDecimal(value == null ? null : value.toBigDecimal());
	}

	/**
	 * An amount, shown in its currency's format; its raw form is the plain amount.
	 */
	public void addMoney(Money value) {
		if (value == null) {
			addMissingParameter();
			return;
		}
		add(value, value.toPlainString(), type("AMT "));
	}

	/**
	 * A lookup value, shown by its description in the message's language; its raw form is the
	 * lookup code.
	 */
	public void addLookup(Lookup value) {
		if (value == null) {
			addMissingParameter();
			return;
		}
		add(value, value.trimmedValue(), type("MSG "));
	}

	/**
	 * A date, time, date-time, duration or month-day, shown in the user's format and kept in its
	 * ISO (internal) form. Lookups and other localizable values are shown by their localized
	 * string.
	 */
	public void addLocalizableValue(LocalizableValue value) {
		if (value == null) {
			addMissingParameter();
		} else if (value instanceof Lookup) {
			addLookup((Lookup) value);
		} else if (value instanceof DateTime) {
			add(value, ((DateTime) value).toIso(), type("DTTM"));
		} else if (value instanceof Date) {
			add(value, ((Date) value).toIso(), type("DATE"));
		} else if (value instanceof Time) {
			add(value, ((Time) value).toIso(), type("TIME"));
		} else if (value instanceof TimeInterval) {
			add(value, value.toString(), type("DUR "));
		} else if (value instanceof DayInMonth) {
			add(value, ((DayInMonth) value).toInternalString(), type("MMDD"));
		} else {
			add(value, value.toString(), type("MSG "));
		}
	}

	/**
	 * A field, shown by its label.
	 */
	public void addField(String fieldName) {
		addFieldOfTable(null, fieldName);
	}

	/**
	 * The field of a property, shown by its label in the property's table.
	 */
	public void addPropertyName(Property property) {
		addFieldOfTable(property.getTableName(), property.getDbName());
	}

	private void addFieldOfTable(String tableName, String fieldName) {
		if (fieldName == null) {
			addMissingParameter();
			return;
		}
		add(new FieldName(tableName, fieldName.trim()), fieldName.trim(), type("FLD "));
	}

	/**
	 * The table of an entity, shown by the table's description.
	 */
	public void addTableByEntityName(String entityName) {
		add(new TableName(entityName), EntityToTableHelper.getTableIdForEntityName(entityName).getTrimmedValue(),
				type("TBL "));
	}

	/**
	 * Any value, added by its kind: numbers as numbers, lookups and dates localized, ids by their
	 * key values, anything else by its string form.
	 */
	public void addObject(Object value) {
		if (value == null) {
			addMissingParameter();
		} else if (value instanceof String) {
			addRawString((String) value);
		} else if (value instanceof BigInteger) {
			addBigInteger((BigInteger) value);
		} else if (value instanceof BigDecimal) {
			addBigDecimal((BigDecimal) value);
		} else if (value instanceof Long || value instanceof Integer || value instanceof Short) {
			addLong(((Number) value).longValue());
		} else if (value instanceof LocalizableValue) {
			addLocalizableValue((LocalizableValue) value);
		} else if (value instanceof EntityId) {
			addEntityIdValues((EntityId) value);
		} else {
			addRawString(value.toString());
		}
	}

	/**
	 * One parameter for each key value of the id, in key order.
	 */
	public void addEntityIdValues(EntityId id) {
		if (id == null) {
			addMissingParameter();
			return;
		}
		for (Object each : id.toMap().values()) {
			addObject(each);
		}
	}

	/**
	 * A field and a value parameter for each key field of the id, in key order.
	 */
	public void addEntityIdKeysAndValues(EntityId id) {
		addEntityIdKeysAndValues(id, Integer.MAX_VALUE, false);
	}

	/**
	 * A field and a value parameter for at most maxPairs key fields of the id. With
	 * padToMaxPairs, missing pairs are added up to maxPairs, so that the parameters after these
	 * keep their positions whatever the number of key fields.
	 */
	public void addEntityIdKeysAndValues(EntityId id, int maxPairs, boolean padToMaxPairs) {
		int pairs = 0;
		if (id != null) {
			Map<String, Object> values = id.toMap();
			for (Map.Entry<String, Object> each : values.entrySet()) {
				if (pairs >= maxPairs) {
					break;
				}
				addField(each.getKey());
				addObject(each.getValue());
				pairs++;
			}
		}
		if (padToMaxPairs) {
			for (; pairs < maxPairs; pairs++) {
				addMissingParameter();
				addMissingParameter();
			}
		}
	}

	public int getSize() {
		return parameters.size();
	}

	/**
	 * The shown values, in order.
	 */
	@Override
	public Iterator<Object> iterator() {
		return Collections.unmodifiableList(parameters).iterator();
	}

	public List<Object> getParameters() {
		return Collections.unmodifiableList(parameters);
	}

	public List<Object> getRawParameters() {
		return Collections.unmodifiableList(rawParameters);
	}

	public List<MessageParameterTypeLookup> getParameterTypes() {
		return Collections.unmodifiableList(parameterTypes);
	}

	/**
	 * The type of the given shown value (as returned by the iterator), or null when it is not one
	 * of these parameters.
	 */
	public MessageParameterTypeLookup getType(Object parameter) {
		int index = indexOf(parameter);
		return index < 0 ? null : parameterTypes.get(index);
	}

	/**
	 * The raw form of the given shown value (as returned by the iterator), or null when it is not
	 * one of these parameters.
	 */
	public Object getRawParameter(Object parameter) {
		int index = indexOf(parameter);
		return index < 0 ? null : rawParameters.get(index);
	}

	/**
	 * Found by identity first, so that equal values at two positions keep their own type.
	 */
	private int indexOf(Object parameter) {
		for (int i = 0; i < parameters.size(); i++) {
			if (parameters.get(i) == parameter) {
				return i;
			}
		}
		return parameters.indexOf(parameter);
	}

	@Override
	public String toString() {
		return rawParameters.toString();
	}

	/**
	 * A field shown by its label, looked up when the message text is built.
	 */
	private static final class FieldName implements LocalizableValue, Serializable {
		private static final long serialVersionUID = 1L;
		private final String tableName;
		private final String fieldName;

		FieldName(String tableName, String fieldName) {
			this.tableName = tableName;
			this.fieldName = fieldName;
		}

		@Override
		public String toLocalizedString() {
			return getFieldDescription(tableName, fieldName);
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof FieldName && fieldName.equals(((FieldName) other).fieldName);
		}

		@Override
		public int hashCode() {
			return fieldName.hashCode();
		}

		@Override
		public String toString() {
			return fieldName;
		}
	}

	/**
	 * The table of an entity, shown by its description when the message text is built.
	 */
	private static final class TableName implements LocalizableValue, Serializable {
		private static final long serialVersionUID = 1L;
		private final String entityName;

		TableName(String entityName) {
			this.entityName = entityName;
		}

		@Override
		public String toLocalizedString() {
			String description = EntityToTableHelper.getTableDescriptionForEntityName(entityName);
			return StringUtilities.isBlankOrNull(description) ? toString() : description.trim();
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof TableName && entityName.equals(((TableName) other).entityName);
		}

		@Override
		public int hashCode() {
			return entityName.hashCode();
		}

		@Override
		public String toString() {
			return EntityToTableHelper.getTableIdForEntityName(entityName).getTrimmedValue();
		}
	}
}
