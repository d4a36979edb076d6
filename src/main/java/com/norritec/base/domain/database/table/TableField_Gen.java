package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.util.List;

/**
 * Base class whose accessors all throw. The persistent subclass overrides them.
 */
public abstract class TableField_Gen extends GenericLocaleDependentBusinessEntity<TableField> {

    protected TableField thisEntity() {
        return (TableField) this;
    }

    public TableField_Id getId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * The table of this row, from the first part of the key.
     */
    public Table fetchIdTable() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * The field of this row, from the second part of the key.
     */
    public Field fetchIdField() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    @Override
    public TableField_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    @Override
    public void setDTO(final DataTransferObject<TableField> dto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public TableField_Language fetchLanguageEntity() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String fetchLanguageLongLabel() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String fetchLanguageLongDescription() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String fetchLanguageOverrideLabel() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    @Override
    public Class getLanguageEntityIdClass() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Adds a language row built from the DTO for the given language.
     */
    @Override
    public void addLanguageEntity(Language language, DataTransferObject dto) {
        verifyFreshState();
        TableField_Language languageEntity = new TableField_Language();
        languageEntity.setDTO((TableField_DTO) dto, language);
        getLanguageEntities().add(languageEntity);
    }

    public List<SimpleEntityList<TableField>> getOwningLists() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * True when this field is one of the fields of the table's primary key constraint.
     */
    public abstract boolean isPKField();
}
