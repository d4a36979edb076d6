/*
 * Describes a duration schema field stored as a TimeInterval on the business object node and
 * localized by the value itself. Message parameters parse the element text as seconds. Number
 * validation adds a scale rule on top of the superclass check, but only when the field has no
 * metadata.
 */
package com.norritec.base.support.schema.metadata;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.schema.SchemaFieldDispatcher;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.shared.common.ServerMessage;

import org.dom4j.Element;

public class SchemaFieldTimeIntervalMD extends AbstractSchemaNumberFieldMD<TimeInterval> {

    @Override
    public SchemaDataType getDataType() {
        return SchemaDataType.DURATION;
    }

    @Override
    public void accept(SchemaFieldDispatcher visitor) {
        visitor.visitTimeInterval(this);
    }

    @Override
    public TimeInterval getValue(COTSInstanceNode node) {
        return node.getTimeInterval(getName());
    }

    @Override
    public void setValue(COTSInstanceNode node, TimeInterval value) {
        node.set(getName(), value);
    }

    @Override
    public String localize(TimeInterval value, Element element) {
        if (value == null) {
            return null;
        }
        return value.toLocalizedString();
    }

    @Override
    protected ServerMessage validateIsNumberValid(String value, BigDecimal number) {
        // The superclass error is returned first. When field metadata exists, no further rule is
        // applied here.
        ServerMessage superError = super.validateIsNumberValid(value, number);
        if (superError != null) {
            return superError;
        }
        FieldMetaData fieldMD = getMdField();
        if (fieldMD != null) {
            return null;
        }
        // without field metadata, only whole numbers of seconds are accepted
        return (com.norritec.base.api.Math.significantScale(number) > 0)
                ? MessageRepository.schemaInvalidNumericFormat(value, null) : null;
    }

    @Override
    public void addAsParameter(MessageParameters params, Element element) {
        // The element text is read as a count of seconds, for example "3600" for one hour.
        params.addLocalizableValue(TimeInterval.fromSecondsString(element.getText()));
    }

}
