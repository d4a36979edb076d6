/*
 * Describes a string schema field: plain get and set on a business object node, and length
 * validation against the backing field metadata's precision. It also looks up encryption and
 * masking configuration keyed by the metadata field name. Masking runs in three steps: take the
 * masks registered for the field, then narrow them by where-field presence in the parent schema,
 * then keep those whose own condition accepts the current data; at most one may remain. The
 * encryption and mask-info lookups are cached per instance under the object's lock, while both
 * mask methods read MaskInfoCache on every call.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.encryption.EncryptionInfoCache;
import com.norritec.base.support.encryption.SchemaFieldEncryptionInfo;
import com.norritec.base.support.masking.MaskInfoCache;
import com.norritec.base.support.masking.SchemaFieldMaskInfo;
import com.norritec.base.support.schema.SchemaFieldDispatcher;
import com.norritec.base.support.schema.SchemaMappingInstance;
import com.norritec.base.support.schema.functions.SchemaFunctions;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.scripting.WrappedDom4JElement;
import com.norritec.base.support.scripting.WrappedElement;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

import org.dom4j.Element;

@ThreadSafe
public class SchemaFieldStringMD extends AbstractSchemaStringFieldMD<String> {

    private static final Logger logger = LoggerFactory.getLogger(SchemaFieldStringMD.class);

    @GuardedBy("this")
    private Set<SchemaFieldMaskInfo> maskInfo;

    /**
     * Separates a cached null, meaning no masks are registered, from a lookup not yet made, so a
     * missing entry is still looked up only once.
     */
    @GuardedBy("this")
    private boolean maskInfoInitialized = false;

    @GuardedBy("this")
    private SchemaFieldEncryptionInfo encryptionInfo;

    /**
     * Plays the same role for encryptionInfo as maskInfoInitialized does for maskInfo.
     */
    @GuardedBy("this")
    private boolean encryptionInfoInitialized = false;

    @Override
    public boolean mightNeedEncrypting() {
        return getEncryptionInfo() != null;
    }

    /**
     * Synchronized lazy load: the first call stores the cache entry, null included, and later
     * calls return it without consulting EncryptionInfoCache again. Changes made to that cache
     * afterwards are not seen by this instance.
     */
    public synchronized SchemaFieldEncryptionInfo getEncryptionInfo() {
        if (!encryptionInfoInitialized) {

            encryptionInfo = EncryptionInfoCache.getSchemaEncryptions().get(getMdFieldName());
            encryptionInfoInitialized = true;
        }
        return encryptionInfo;
    }

    @Override
    public SchemaDataType getDataType() {
        return SchemaDataType.STRING;
    }

    /**
     * Uses the backing field's precision as the maximum length, or null when the field has no
     * metadata.
     */
    public BigInteger getMaxLength() {
        BigInteger len = null;
        FieldMetaData fieldMd = getMdField();
        if (fieldMd != null) {
            len = BigInteger.valueOf(fieldMd.getPrecision());
        }
        return len;
    }

    @Override
    public void accept(SchemaFieldDispatcher visitor) {
        visitor.visitString(this);
    }

    @Override
    public String localize(String value, Element element) {
        return value;
    }

    @Override
    public ServerMessage privateIsValidXMLStringValue(String value) {
        // Length checking can be switched off for the owning schema, and then any string passes; a
        // field without metadata also has no limit.
        if (!SchemaFieldValidationUpgradeSafety.enableStringLengthValidation(getOwningSchema())) {
            return null;
        }
        
        FieldMetaData fieldMD = getMdField();
        if (fieldMD == null) {
            return null;
        }
        // Example: with precision 10, a 10-character value passes and an 11-character value gets a
        // too-long message naming the field and the limit 10.
        int precision = (int) fieldMD.getPrecision();
        if (value.length() <= precision) {
            return null;
        }
        return MessageRepository.schemaStringValueTooLong(value, this.getName(), precision);
    }

    @Override
    protected boolean isValidDefaultFunction(String name) {
        return SchemaFunctions.isAnyDefaultFunction(name);
    }

    @Override
    public String getValue(COTSInstanceNode node) {
        return node.getString(getName());
    }

    @Override
    public void setValue(COTSInstanceNode node, String value) {
        node.set(getName(), value);
    }

    @Override
    public void addAsParameter(MessageParameters params, Element element) {
        // The parent element provides the surrounding data that mask conditions are tested
        // against, so the raw text is masked before it becomes a message parameter.
        params.addRawString(mask(element.getText(), new WrappedDom4JElement(element.getParent())));
    }

    @Override
    public String mask(String originalValue, WrappedElement parent) {
        // With no masks registered for the field, the value is returned unchanged.
        Set<SchemaFieldMaskInfo> masks = MaskInfoCache.getSchemaMasks().get(getMdFieldName());
        if (masks == null) {
            return originalValue;
        }

        Set<SchemaFieldMaskInfo> applicableMasks = getApplicableMasks(masks, parent);
        return mask(applicableMasks, originalValue);
    }

    /**
     * Filters the same way as the SchemaMappingInstance overload, except that each mask tests its
     * condition against the wrapped parent element.
     */
    private Set<SchemaFieldMaskInfo> getApplicableMasks(Set<SchemaFieldMaskInfo> masks, WrappedElement parent) {
        Set<SchemaFieldMaskInfo> applicableMasks = new HashSet<SchemaFieldMaskInfo>();
        Set<SchemaFieldMaskInfo> validMasksForaSchemaField = getAllMasksApplicableForASchemaField(masks);
        for (SchemaFieldMaskInfo each : validMasksForaSchemaField) {
            if (each.shouldInvokeMaskingAlgorithm(getMdFieldName(), parent, getParent())) {
                applicableMasks.add(each);
            }
        }
        return applicableMasks;
    }
    
    @Override
    public String mask(String originalValue, SchemaMappingInstance valueInput) {
        Set<SchemaFieldMaskInfo> masks = MaskInfoCache.getSchemaMasks().get(getMdFieldName());
        if (masks == null) {
            return originalValue;
        }
        
        Set<SchemaFieldMaskInfo> applicableMasks = getApplicableMasks(masks, valueInput);
        return mask(applicableMasks, originalValue);
    }
    
    /**
     * Each mask tests its condition against the mapping instance instead of an element.
     */
    private Set<SchemaFieldMaskInfo> getApplicableMasks(Set<SchemaFieldMaskInfo> masks, SchemaMappingInstance valueInput) {
        Set<SchemaFieldMaskInfo> applicableMasks = new HashSet<SchemaFieldMaskInfo>();
        Set<SchemaFieldMaskInfo> validMasksForaSchemaField = getAllMasksApplicableForASchemaField(masks);
        for (SchemaFieldMaskInfo each : validMasksForaSchemaField) {
            if (each.shouldInvokeMaskingAlgorithm(getMdFieldName(), valueInput, getParent())) {                
                applicableMasks.add(each);
            }
        }
        return applicableMasks;
    }
    
    private Set<SchemaFieldMaskInfo> getAllMasksApplicableForASchemaField(Set<SchemaFieldMaskInfo> masks) {
        Set<SchemaFieldMaskInfo> maskesWithWhereField = new HashSet<SchemaFieldMaskInfo>();
        Set<SchemaFieldMaskInfo> maskesWOWhereField = new HashSet<SchemaFieldMaskInfo>();
        
        // Example: given masks A with no where field, B whose where field exists in the parent and
        // C whose where field does not, the result is {B}. With only A and C it is {A}, because C
        // is dropped in both cases.
        for (SchemaFieldMaskInfo each : masks) {
            String whereFieldName = each.getConditionalFiilterFieldName();
            if (whereFieldName == null) {
                // a mask with no nested where field
                maskesWOWhereField.add(each);
                continue;
            }

            // A where field the parent schema does not define makes the mask irrelevant here, so
            // it is skipped.
            SchemaFieldMD filterXMLField = getParent().getFieldWthMD(whereFieldName);
            if (filterXMLField == null) {
                continue;
            }
            maskesWithWhereField.add(each);
        }

        // only if there were no masks with nested filter fields, do we return non-filtered masks
        if (maskesWithWhereField.isEmpty()) {
            return maskesWOWhereField;
        }
        
        return maskesWithWhereField;
    }
    
    /**
     * Zero applicable masks leave the value unchanged. More than one is treated as a configuration
     * error: the mask set is logged and an ApplicationError is thrown. Exactly one mask supplies
     * the displayed value.
     */
    private String mask(Set<SchemaFieldMaskInfo> applicableMasks, String originalValue) {
        if (applicableMasks.isEmpty()) {
            return originalValue;
        }
        
        if (applicableMasks.size() > 1) {
            logger.error("There are multiple masks to apply to field " + this.getMdFieldName() + ". Masks: "
                    + applicableMasks);
            throw new ApplicationError(MessageRepository.multipleMasksForASchemaFieldError(this.getMdFieldName()));
        }

        SchemaFieldMaskInfo info = applicableMasks.iterator().next();

        return info.getValueToDisplay(originalValue);
    }

    @Override
    public boolean mightNeedMasking() {
        // Reports only whether any masks are registered for the field, not whether one applies to
        // a particular value.
        return getMaskInfo() != null;
    }
    
    private synchronized Set<SchemaFieldMaskInfo> getMaskInfo() {
        if (!maskInfoInitialized) {
            maskInfo = MaskInfoCache.getSchemaMasks().get(getMdFieldName());
            maskInfoInitialized = true;
        }
        return maskInfo;
    }

}
