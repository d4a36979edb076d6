/*
 * Turns each field element of a DTO's model description into a typed CobolField. DTOInfoVisitor
 * dispatches each element to a visit method by type. That method reads the name and the size,
 * precision or scale attributes, asks the subclass's getValue for the value, and passes the built
 * field to the subclass's put. Subclasses choose where values come from and where the fields go,
 * and buildMap is the entry point that starts a whole-DTO mapping.
 */
package com.norritec.base.support.cobol.entities;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.cobol.CobolBoolField;
import com.norritec.base.support.cobol.CobolDateField;
import com.norritec.base.support.cobol.CobolDateTimeField;
import com.norritec.base.support.cobol.CobolDayOfMonthField;
import com.norritec.base.support.cobol.CobolDecimalField;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.base.support.cobol.CobolIntegerField;
import com.norritec.base.support.cobol.CobolStringField;
import com.norritec.base.support.cobol.CobolTimeField;
import com.norritec.base.support.service.DTOInfoVisitor;

import java.math.BigInteger;

import org.dom4j.Element;

public abstract class DTOToCobolFieldMapper extends DTOInfoVisitor {
  /**
   * Every time field gets this fixed length, whatever the model says.
   */
  private static final int TIME_FIELD_LENGTH = 15;

  /**
   * Creates a new instance of DTOToCobolFieldMapper
   * 
   */
  DTOToCobolFieldMapper() {

  }

  /**
   * Creates an empty results holder and returns whatever the top-level mapper fills in for this
   * DTO and entity name.
   */
  public static DTOMappingResults buildMap(DataTransferObject aDTO, String entityName) {
    DTOMappingResults results = new DTOMappingResults();
    TopLevelMapper topLevelMapper = new TopLevelMapper(aDTO, results, entityName);
    return topLevelMapper.privateBuildMap();
  }

  /**
   * Maps <code>String</code> values to string fields with the size defined in
   * the data model.
   * 
   * @param aField
   *          a <code>Element</code> object.
   */
  protected void visitString(Element aField) {
    String aFieldName = aField.attributeValue("name");
    // Integer.parseInt throws NumberFormatException if the size attribute is missing or not
    // numeric, which stops the whole mapping.
    int aLength = Integer.parseInt(aField.attributeValue("size"));
    // getValue may return null, which is passed on unchanged so that the field carries only its
    // layout.
    String value = (String) getValue(aField);
    put(aFieldName, new CobolStringField(value, aFieldName, aLength), isLanguageField(aField));
  }

  /**
   * Maps <code>BigInteger</code> values to integer fields with the length
   * defined by the precision.
   * 
   * @param aField
   *          a <code>Element</code> object.
   */
  protected void visitBigInteger(Element aField) {
    String aFieldName = aField.attributeValue("name");
    int aLength = Integer.parseInt(aField.attributeValue("precision"));
    BigInteger value = (BigInteger) getValue(aField);
    put(aFieldName, new CobolIntegerField(value, aFieldName, aLength), isLanguageField(aField));
  }

  /**
   * Maps <code>BigDecimal</code> values to decimal fields with the precision
   * and scale defined in the data model.
   * 
   * @param aField
   *          a <code>Element</code> field.
   */
  protected void visitBigDecimal(Element aField) {
    String aFieldName = aField.attributeValue("name");
    int aLengthRaw = Integer.parseInt(aField.attributeValue("precision"));
    // Precision and scale come straight from the model, for example precision 9 and scale 2 are
    // handed to the decimal field as 9 and 2.
    int aScale = Integer.parseInt(aField.attributeValue("scale"));

    // The cast targets ICU's BigDecimal, so getValue must supply that class and not
    // java.math.BigDecimal, or a ClassCastException follows.
    BigDecimal value = (BigDecimal) getValue(aField);
    put(aFieldName, new CobolDecimalField(value, aFieldName, aLengthRaw, aScale), isLanguageField(aField));
  }

  /**
   * Maps <code>Money</code> value to decimal fields.
   * 
   * @param aField
   *          a <code>Element<code> object.
   */
  protected void visitMoney(Element aField) {
    String aFieldName = aField.attributeValue("name");
    int aLength = Integer.parseInt(aField.attributeValue("precision"));
    int aDecimalSize = Integer.parseInt(aField.attributeValue("scale"));

    Money value = (Money) getValue(aField);
    // Only the amount of the Money value is mapped, and a null Money becomes a null amount instead
    // of failing on getAmount.
    put(aFieldName, new CobolDecimalField(value == null ? null : value.getAmount(), aFieldName, aLength,
        aDecimalSize), isLanguageField(aField));
  }

  /**
   * Maps <code>Date</code> to date fields.
   * 
   * @param aField
   *          a <code>Element<code> object.
   */
  protected void visitDate(Element aField) {
    String aFieldName = aField.attributeValue("name");
    Date value = (Date) getValue(aField);
    put(aFieldName, new CobolDateField(value, aFieldName), isLanguageField(aField));
  }

  protected void visitTime(Element aField) {
    String aFieldName = aField.attributeValue("name");
    Time value = (Time) getValue(aField);
    put(aFieldName, new CobolTimeField(value, aFieldName, TIME_FIELD_LENGTH), isLanguageField(aField));
  }

  protected void visitTimeInterval(Element aField) {
    // Time intervals have no COBOL form here, so any DTO that contains one cannot be mapped.
    throw new UnsupportedOperationException("TIme Intervals not supported in COBOL!");
  }

  protected void visitDateTime(Element aField) {
    String aFieldName = aField.attributeValue("name");
    DateTime value = (DateTime) getValue(aField);
    put(aFieldName, new CobolDateTimeField(value, aFieldName), isLanguageField(aField));
  }

  protected void visitDayInMonth(Element aField) {
    String aFieldName = aField.attributeValue("name");
    DayInMonth value = (DayInMonth) getValue(aField);
    put(aFieldName, new CobolDayOfMonthField(value, aFieldName), isLanguageField(aField));
  }

  protected void visitBoolean(Element aField) {
    String fieldName = aField.attributeValue("name");
    Bool value = (Bool) getValue(aField);
    put(fieldName, new CobolBoolField(value, fieldName), isLanguageField(aField));
  }

  protected void visitLookup(Element aField) {
    String fieldName = aField.attributeValue("name");
    int aLength = Integer.parseInt(aField.attributeValue("size"));
    Lookup value = (Lookup) getValue(aField);
    // A Lookup is stored as its trimmed string in a string field sized by the model's size
    // attribute.
    put(fieldName, new CobolStringField(value == null ? null : value.trimmedValue(), fieldName, aLength),
        isLanguageField(aField));
  }

  /**
   * Receives each built field, and the subclass decides whether it is keyed by name, appended to a
   * list or marked as an id.
   */
  protected abstract void put(String fieldName, CobolField cobolField, boolean isLanguageField);

  /**
   * Supplies the value for one field element, and may return null.
   */
  protected abstract Object getValue(Element aField);

  protected void visitCurrency(Element aField) {
    String aFieldName = aField.attributeValue("name");
    // The currency field length comes from the currency id type, not from a model attribute.
    int aLength = Currency_Id.NULL.fieldSize();
    String value = (String) getValue(aField);
    put(aFieldName, new CobolStringField(value, aFieldName, aLength), isLanguageField(aField));
  }

  protected void visitXMLType(Element aField) {
    // XML-typed fields are rejected the same way as time intervals.
    throw new UnsupportedOperationException("XML Type not supported in COBOL!");
  }
}
