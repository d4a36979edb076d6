/*
 * Describes a time-of-day schema field: access on the node by name, conversion between ISO time
 * strings in the XML and the service field's web type, ISO-format validation and localized output.
 * The conversions are delegated to the SingletonField, so this class only chooses its
 * time-specific methods.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.schema.SchemaFieldDispatcher;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.ServerMessage;

import net.jcip.annotations.ThreadSafe;

import org.dom4j.Element;

@ThreadSafe
public class SchemaFieldTimeMD extends SchemaFieldMD<Time> {

    @Override
    public SchemaDataType getDataType() {
        return SchemaDataType.TIME;
    }

    @Override
    public void accept(SchemaFieldDispatcher visitor) {
        visitor.visitTime(this);
    }

    @Override
    public Time getValue(COTSInstanceNode node) {
        return node.getTime(getName());
    }

    @Override
    public void setValue(COTSInstanceNode node, Time value) {
        node.set(getName(), value);
    }

    @Override
    public <X> X convertXMLStringToServiceType(String stringValue, SingletonField<X> serviceField){
        // The converted value is cast to X without a check, relying on the SingletonField's type
        // parameter.
        return (X) serviceField.convertTimeXMLStringToWebType(stringValue); 
    }
    
    @Override
    public <X> String convertServiceTypeToXMLString(X value, SingletonField<X> serviceField) {
        return serviceField.convertWebTypetoTimeXMLString(value);
    }
    
    @Override
    public String localize(Time value, Element element) {
        // A null time localizes to null.
        if (value == null) {
            return null;
        }
        return value.toLocalizedString();
    }

    @Override
    public ServerMessage privateIsValidXMLStringValue(String value) {
        // Only strings that Time accepts as ISO time pass; anything else yields an
        // invalid-time-format message carrying the value.
        if (Time.isValidISOTimeString(value)) {
            return null;
        }
        return MessageRepository.schemaInvalidTimeFormat(value);
    }

    @Override
    public void addAsParameter(MessageParameters params, Element element) {
        // The element text is parsed as an ISO time to build the parameter.
        params.addLocalizableValue(Time.fromIso(element.getText()));
    }

}
