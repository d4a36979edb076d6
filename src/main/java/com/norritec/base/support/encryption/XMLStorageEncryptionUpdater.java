package com.norritec.base.support.encryption;

import com.norritec.base.support.schema.PathComponent;
import com.norritec.base.support.schema.XMLStorageManipulator;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaFieldStringMD;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.dom4j.Element;

/**
 * Encrypts, in place, the fields of an XML storage fragment that are configured to be stored
 * encrypted. A value that is already stored encrypted is kept, and so is the encrypted value of
 * the original (existing) fragment when the clear value has not changed, so that saving an
 * unchanged value does not encrypt it anew. The encrypter is told whether anything was changed.
 */
public class XMLStorageEncryptionUpdater extends XMLStorageManipulator {

	private final ServiceBOXMLStoredFieldsEncrypter encrypter;

	private Element targetRoot;

	private Element existingRoot;

	public XMLStorageEncryptionUpdater(ServiceBOXMLStoredFieldsEncrypter encrypter) {
		super(false);
		this.encrypter = encrypter;
	}

	/**
	 * @param targetStorage the fragment whose fields are encrypted in place
	 * @param existingStorage the same fragment as stored before; may be null
	 */
	public void initialize(Element targetStorage, Element existingStorage, PathComponent schemaPath,
			PathComponent instancePath) {
		this.targetRoot = targetStorage;
		this.existingRoot = existingStorage;
		initialize(targetStorage, targetStorage, false, false, schemaPath, instancePath, true);
	}

	@Override
	public void setFieldValue(SchemaFieldMD fieldMD, String stringValue) {
		SchemaFieldEncryptionInfo encryptionInfo = encryptionInfoOf(fieldMD);
		if (encryptionInfo == null || stringValue == null || stringValue.length() == 0) {
			super.setFieldValue(fieldMD, stringValue);
			return;
		}
		String storedValue = storedValue(encryptionInfo, stringValue, existingValue(fieldMD));
		if (!storedValue.equals(stringValue)) {
			encrypter.changed(true);
		}
		super.setFieldValue(fieldMD, storedValue);
	}

	private static SchemaFieldEncryptionInfo encryptionInfoOf(SchemaFieldMD fieldMD) {
		if (!(fieldMD instanceof SchemaFieldStringMD)) {
			return null;
		}
		return ((SchemaFieldStringMD) fieldMD).getEncryptionInfo();
	}

	/**
	 * @return the value to store: the value itself when it is the stored form already, the existing
	 *         stored value when it holds the same clear value, else the value encrypted
	 */
	static String storedValue(SchemaFieldEncryptionInfo encryptionInfo, String value, String existingStoredValue) {
		if (existingStoredValue != null) {
			if (value.equals(existingStoredValue)) {
				return existingStoredValue;
			}
			if (value.equals(encryptionInfo.decrypt(existingStoredValue))) {
				return existingStoredValue;
			}
		}
		return encryptionInfo.encrypt(value);
	}

	/**
	 * @return the field's value in the existing fragment, at the same place as in the target (the
	 *         same names, and the same positions among same-named elements); null when there is none
	 */
	private String existingValue(SchemaFieldMD fieldMD) {
		if (existingRoot == null) {
			return null;
		}
		Deque<Element> steps = new ArrayDeque<Element>();
		for (Element each = getInput(); each != null && each != targetRoot; each = each.getParent()) {
			steps.push(each);
		}
		Element existing = existingRoot;
		for (Element step : steps) {
			Element parent = step.getParent();
			int position = parent == null ? 0 : parent.elements(step.getName()).indexOf(step);
			List<Element> candidates = existing.elements(step.getName());
			if (position < 0 || position >= candidates.size()) {
				return null;
			}
			existing = candidates.get(position);
		}
		Element field = existing.element(fieldMD.getName());
		return field == null ? null : field.getText();
	}
}
