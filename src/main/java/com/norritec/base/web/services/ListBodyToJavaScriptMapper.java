/*
 * Writes the values of a list item as comma-separated name: 'value' pairs to a write stream.
 * printListBody wraps the item, its field metadata, an iterator of field names and the stream in a
 * one-use visitor, then execute walks the names. For each name it looks up the singleton field,
 * writes the name, and hands the field this visitor so that visitSingleton writes the item's value
 * in quotes.
 */
package com.norritec.base.web.services;

import com.norritec.base.api.service.ListBody;
import com.norritec.base.common.WriteStream;
import com.norritec.base.support.service.metainfo.FieldVisitor;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.SingletonField;

import java.util.Iterator;

public class ListBodyToJavaScriptMapper extends FieldVisitor {

	private ListBody _item;
	private ListBodyField _metaInfo;
	/**
	 * Consumed by execute, so an instance can write its pairs only once.
	 */
	private Iterator _names;
	private WriteStream _writeStream;

	public ListBodyToJavaScriptMapper(ListBody item,
			ListBodyField metaInfo,
			Iterator names,
			WriteStream writeStream) {
		this._item = item;
		this._metaInfo = metaInfo;
		this._names = names;
		this._writeStream = writeStream;
	}

	public static void printListBody(ListBody item,
			ListBodyField metaInfo,
			Iterator names,
			WriteStream writeStream) {

		ListBodyToJavaScriptMapper newMe = new ListBodyToJavaScriptMapper(item,
				metaInfo, names, writeStream);

		newMe.execute();
	}

	public void visitSingleton(SingletonField field) {

		// output the item's value for this field
		String name = field.getName();
		// The value is read from the item by the field's name and written through its toString
		// text.
		Object value = _item.get(name);

		printValue(value.toString());
	}

	protected void execute() {

		while (_names.hasNext()) {
			// Each element the iterator yields is cast to String, so the names must be strings.
			String name = (String)_names.next();
			SingletonField field = _metaInfo.getSingletonChild(name);
			printName(name);
			// The field dispatches back to this visitor, whose visit method writes the value right
			// after the name.
			field.acceptVisitor(this);
			// The separator goes only between entries: names a and b give a: 'x', b: 'y' with no
			// trailing comma.
			if (_names.hasNext()) {
				_writeStream.comma();
				_writeStream.space();
			}
		}
	}

	protected void printName(String name) {
		_writeStream.print(name);
		_writeStream.print(": ");
	}

	protected void printValue(String string) {
		// Single quotes make the value a JavaScript string literal; the text between them is
		// written as given.
		_writeStream.print("\'");
		_writeStream.print(string);
		_writeStream.print("\'");
	}
}
