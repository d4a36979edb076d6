/*
 * print creates a fresh mapper per call, and privatePrint wraps the collection field's visit in
 * square brackets. Each singleton visit method writes one object literal. printStartField opens it
 * with the name and the start of the type string. The visit method then writes the type name, the
 * closing quote and any size properties. foundField is the only state between visits, and
 * printSeparator uses it to put a comma before the second and later entries. A string field CODE
 * of size 10 comes out as {name: 'CODE', type: 'string', size: 10}.
 */
package com.norritec.base.web.services;

import com.norritec.base.common.WriteStream;
import com.norritec.base.support.service.metainfo.BigDecimalField;
import com.norritec.base.support.service.metainfo.BigIntegerField;
import com.norritec.base.support.service.metainfo.BooleanField;
import com.norritec.base.support.service.metainfo.CurrencyField;
import com.norritec.base.support.service.metainfo.DateField;
import com.norritec.base.support.service.metainfo.DateTimeField;
import com.norritec.base.support.service.metainfo.DayInMonthField;
import com.norritec.base.support.service.metainfo.FieldVisitor;
import com.norritec.base.support.service.metainfo.ICollectionField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.MoneyField;
import com.norritec.base.support.service.metainfo.MonthInYearField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.base.support.service.metainfo.StringField;
import com.norritec.base.support.service.metainfo.TimeField;

/**
 * Writes the singleton fields of a collection field to the given stream as a
 * JavaScript array of field descriptors (name, type and size information).
 */
public final class PropertyMetaInfoToJavaScriptArrayMapper extends FieldVisitor {

	private WriteStream writeStream;
	/**
	 * Stays false until the first entry is written; each print call gets its own instance, so
	 * every array starts without a leading comma.
	 */
	private boolean foundField = false; 

	private PropertyMetaInfoToJavaScriptArrayMapper(WriteStream writeStream) {
		this.writeStream = writeStream;
	}

	public static void print(WriteStream writeStream, ICollectionField field) { //NOPMD Access name not
																				//allowed
		PropertyMetaInfoToJavaScriptArrayMapper newMe = new PropertyMetaInfoToJavaScriptArrayMapper(writeStream);
		// Each visit method called while the field is visited appends one entry inside the
		// brackets.
		newMe.privatePrint(field);
	}

	private void privatePrint(ICollectionField field) { //NOPMD access name not allowed
		print("[");
		field.acceptVisitor(this);
		print("]");
	}

	public void visitBigDecimal(BigDecimalField field) {
		printStartField(field);
		print("bigDecimal");
		// The quote closes the type string that printStartField left open; precision and scale are
		// bare numbers, e.g. {name: 'AMT', type: 'bigDecimal', precision: 15, scale: 2}.
		print("\', precision: ");
		print(Integer.toString(field.getPrecision()));
		print(", scale: ");
		print(Integer.toString(field.getScale()));
		print("}");
	}

	public void visitBigInteger(BigIntegerField field) {
		printStartField(field);
		print("bigInteger");
		print("\', precision: ");
		print(Integer.toString(field.getPrecision()));
		print("}");
	}

	public void visitBoolean(BooleanField field) {
		printStartField(field);
		print("boolean");
		// Types without size data just close the type string and the object.
		print("\'}");
	}

	public void visitCurrency(CurrencyField field) {
		printStartField(field);
		print("currency");
		print("\'}");
	}

	public void visitDate(DateField field) {
		printStartField(field);
		print("date");
		print("\'}");
	}

	public void visitDateTime(DateTimeField field) {
		printStartField(field);
		print("dateTime");
		print("\'}");
	}

	public void visitDayInMonth(DayInMonthField field) {
		printStartField(field);
		print("dayInMonth");
		print("\'}");
	}

	public void visitMonthInYear(MonthInYearField field) {
		printStartField(field);
		print("monthInYear");
		print("\'}");
	}

	/**
	 * Writes nothing and skips printSeparator, so foundField is unchanged and no stray comma
	 * appears.
	 */
	public void visitList(ListField field) {
		// lists are skipped
	}

	public void visitMoney(MoneyField field) {
		printStartField(field);
		print("money");
		print("\', precision: ");
		print(Integer.toString(field.getPrecision()));
		print(", scale: ");
		print(Integer.toString(field.getScale()));
		print("}");
	}

	public void visitString(StringField field) {
		printStartField(field);
		print("string");
		print("\', size: ");
		print(Integer.toString(field.getSize()));
		print("}");
	}

	public void visitTime(TimeField field) {
		printStartField(field);
		print("time");
		print("\'}");
	}

	private void print(Object object) {
		writeStream.print(object);
	}

	private void printSeparator() {

		// The first call only sets the flag; every later call writes a comma and a space, so
		// fields a, b, c give a, b, c entries with two separators.
		if(foundField == false) {
			foundField = true;
		} else {
			comma();
			space();
		}
	}

	private void printStartField(SingletonField field) {
		printSeparator();
		print("{name: '");
		print(field.getName());
		// Leaves the type string open; every visit method must write the type name and then the
		// closing quote.
		print("\', type: '");
	}

	private void comma() {
		writeStream.comma();
	}

	protected void space() {
		writeStream.space();
	}
}
