package com.norritec.base.domain.common.fileIntegrationType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * 
 * This entity defines a file integration type that constitutes a type of file for which integration is needed. Certain
 * file integration types are available in the system and others can be configured.
 * 
 */
public class FileIntegrationType_Id

		extends StringId<FileIntegrationType> {

	/**
	 * Maximum length of the key, returned by fieldSize.
	 */
	public static final int FIELD_SIZE = 30;

	public final static FileIntegrationType_Id NULL = new FileIntegrationType_Id("");

	public FileIntegrationType_Id(String fileIntegrationType) {
		super(fileIntegrationType);
	}

	public FileIntegrationType_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "FILE_INT_TYPE_CD";
	}

	@Override
	public String getEntityName() {
		return "fileIntegrationType";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	/**
	 * The key is mixed case and variable length, as these two flags report.
	 */
	@Override
	protected boolean isMixedCaseId() {
		return true;
	}

	@Override
	protected boolean isVarChar() {
		return true;
	}

	@Override
	public Class<FileIntegrationType> getEntityInterface() {
		return FileIntegrationType.class;
	}
}
