/*
 * Defines the validation rules that run when a navigation key (MetaDataUserInterfaceReference) is
 * added or changed, and hands them to the change-handling framework through getValidationRules.
 * Declarative rules tie the override URL, program component and overridden key to the URL
 * location. SYSTEM forbids an override URL and EXTERNAL requires one, every location except
 * EXTERNAL requires a program component, and both override locations require an overridden key.
 * Three nested custom validations inspect other navigation keys or the URL text.
 */
package com.norritec.base.domain.common.metaDataUserInterfaceReference;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.NotAllowRule;
import com.norritec.base.api.changehandling.RequireRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.UrlLocationLookup;
import com.norritec.base.domain.StandardMessages;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Change handler for navigation keys: validates the URL location against the override URL,
 * the program component and the overridden navigation key.
 */
public class MetaDataUserInterfaceReference_CHandler extends AbstractChangeHandler {

    public static ValidationRule overrideUrlNotAllowedIfLocationIsSystemRule() {

        // The rule fails when overrideUrl has a value while urlLocation is SYSTEM.
        return NotAllowRule
                .ifConditionTrue(
                        "MetaDataUserInterfaceReferenceMaintenance: Validate Override Url",
                        "When the URL Location is System do not allow a Url Override",
                        MetaDataUserInterfaceReference.properties.overrideUrl,
                        MetaDataUserInterfaceReference.properties.urlLocation
                                .isEqualTo(UrlLocationLookup.constants.SYSTEM),
                        MessageRepository.overrideUrlNotAllowedIfLocationIsSystemRule());
    }

    public static ValidationRule programComponentOnlyRequiredIfUrlIsNotExternalRule() {

        // The condition is negated, so SYSTEM and both override locations all require a program
        // component, and only EXTERNAL is exempt.
        return RequireRule.ifConditionTrue("MetaDataUserInterfaceReferenceMaintenance: Validate Program Component",
                "If URL location is not External then Program Component is required",
                MetaDataUserInterfaceReference.properties.programComponentId,
                MetaDataUserInterfaceReference.properties.urlLocation
                        .isEqualTo(UrlLocationLookup.constants.EXTERNAL).not(),
                StandardMessages.fieldMissing());
    }

    public final static ValidationRule validateUrlNavigationKeyUrlLocationIsExternal() {

        // This rule is backed by ValidateUrlNavigationKeyUrlLocationIsExternal, which only adds a
        // warning, so a URL without a protocol does not block the save.
        return new CustomRule("MetaDataUserInterfaceReferenceMaintenance: validate ExternalNavigationKey Url Location",
                "Check if this Url Location contains Protocol information", ValidateUrlNavigationKeyUrlLocationIsExternal.class);
    }

    public static ValidationRule overrideNavigationKeyIsRequiredIfUrlLocationIsOverrideRule() {

        UrlLocationLookup[] locations = { UrlLocationLookup.constants.OVERRIDE_EXTERNAL,
                UrlLocationLookup.constants.OVERRIDE_SYSTEM };

        // isOneOf covers only the two override locations, so plain SYSTEM or EXTERNAL keys need no
        // overridden key.
        Condition condition = MetaDataUserInterfaceReference.properties.urlLocation.isOneOf(locations);
        return RequireRule.ifConditionTrue("MetaDataUserInterfaceReferenceMaintenance: Validate Override Navigation Key",
                "Require Navigation Key when URL Location is OVER System/External ",
                MetaDataUserInterfaceReference.properties.overriddenNavigationKeyId, condition,
                StandardMessages.fieldMissing());
    }

    public final static ValidationRule validateOverrideNavigationKeyUrlLocationFlag() {

        // This rule is backed by ValidateOverrideNavigationKeyUrlLocation, which compares this
        // key's location with the location of the key it overrides.
        return new CustomRule("MetaDataUserInterfaceReferenceMaintenance: validate OverrideNavigationKey Uniqueness",
                "Check if this override navigation key is used on other navigation key as a override navigation key",
                ValidateOverrideNavigationKeyUrlLocation.class);
    }

    public final static ValidationRule validateOverrideNavigationKey() {

        // This rule is backed by ValidateOverrideNavigationKey, which stops a second key from
        // overriding the same navigation key.
        return new CustomRule("MetaDataUserInterfaceReferenceMaintenance: validate OverrideNavigationKey Url Location",
                "Check if this Url Location Flag is the same as the overridden Flag", ValidateOverrideNavigationKey.class);
    }

    public static ValidationRule urlOverrideIsRequiredIfUrLLocationIsExternal() {

        Condition condition = MetaDataUserInterfaceReference.properties.urlLocation
                .isEqualTo(UrlLocationLookup.constants.EXTERNAL);

        // Together with the SYSTEM rule, this makes overrideUrl mandatory for EXTERNAL and
        // forbidden for SYSTEM, and leaves it optional for the override locations.
        return RequireRule.ifConditionTrue("MetaDataUserInterfaceReferenceMaintenance: Validate Url Override",
                "Require Url Override Key when URL Location is External ",
                MetaDataUserInterfaceReference.properties.overrideUrl, condition,
                StandardMessages.fieldMissing());
    }

    @Override
    public ValidationRule[] getValidationRules() {
        // Each call builds all seven rules afresh through their factory methods.
        return new ValidationRule[] { overrideUrlNotAllowedIfLocationIsSystemRule(),
                overrideNavigationKeyIsRequiredIfUrlLocationIsOverrideRule(),
                programComponentOnlyRequiredIfUrlIsNotExternalRule(), validateOverrideNavigationKey(),
                validateOverrideNavigationKeyUrlLocationFlag(), urlOverrideIsRequiredIfUrLLocationIsExternal(),
                validateUrlNavigationKeyUrlLocationIsExternal() };
    }

    public static class ValidateOverrideNavigationKeyUrlLocation extends AbstractCustomValidation {

        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { MetaDataUserInterfaceReference.properties.id };
        }

        @Override
        public void validateAddOrChange(BusinessEntity changedEntity, DataTransferObject oldDTO) {

            MetaDataUserInterfaceReference navKey = (MetaDataUserInterfaceReference) changedEntity;
            MetaDataUserInterfaceReference_Id overNavKeyId = navKey.getOverriddenNavigationKeyId();
            // A key that overrides nothing has no location pairing to check.
            if (overNavKeyId == null) {
                return;
            }
            Query qry = createQuery(
                    "from MetaDataUserInterfaceReference mduir where  mduir.id = :navigationKey",
                    getClass().getSimpleName());
            qry.bindId("navigationKey", overNavKeyId);
            MetaDataUserInterfaceReference ovrNavKey = (MetaDataUserInterfaceReference) qry.firstRow();
            // Overriding a SYSTEM key needs OVERRIDE_SYSTEM; for example, an OVERRIDE_EXTERNAL key
            // that points at a SYSTEM key gets error 11303 on id.
            if (ovrNavKey.getUrlLocation().isSystem() && !navKey.getUrlLocation().isOverrideSystem()) {
                addValidationError(MessageRepository.invalidUrlLocationforSystemOverride(),
                        MetaDataUserInterfaceReference.properties.id);
            }
            // Likewise an EXTERNAL target needs OVERRIDE_EXTERNAL or error 11304 is added; targets
            // with any other location pass both checks.
            if (ovrNavKey.getUrlLocation().isExternal() && !navKey.getUrlLocation().isOverrideExternal()) {
                addValidationError(MessageRepository.invalidUrlLocationforExternalOverride(),
                        MetaDataUserInterfaceReference.properties.id);

            }
        }
    }

    /**
     * Ensures each navigation key is overridden by at most one other key, checking on add and
     * again on change when the overridden key is replaced.
     */
    public static class ValidateOverrideNavigationKey extends AbstractCustomValidation {

        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { MetaDataUserInterfaceReference.properties.id };
        }

        @Override
        public void validateAdd(BusinessEntity newEntity) {
            MetaDataUserInterfaceReference navKey = (MetaDataUserInterfaceReference) newEntity;
            MetaDataUserInterfaceReference overNavKey = navKey.fetchOverriddenNavigationKey();
            // Keys without an overridden key cannot clash.
            if (overNavKey == null) {
                return;
            }
            errorIfAlreadyOverridden(navKey, overNavKey);
        }

        private void errorIfAlreadyOverridden(MetaDataUserInterfaceReference navKey,
                MetaDataUserInterfaceReference overNavKey) {
            Query qry = createQuery(
                    "from MetaDataUserInterfaceReference mduir where  mduir.overriddenNavigationKeyId = :overridenNavKey",
                    getClass().getSimpleName());
            qry.bindId("overridenNavKey", overNavKey.getId());

            // A single row is tolerated, so the key being saved may itself appear in the result;
            // two or more keys naming the same overridden id raise the duplicate error.
            if (qry.listSize() > 1) {
                addValidationError(MessageRepository.duplicateOverrideNavigationKey(navKey),
                        MetaDataUserInterfaceReference.properties.id);
            }
        }

        @Override
        public void validateChangeOnly(BusinessEntity changedEntity,
                DataTransferObject oldDTO) {

            MetaDataUserInterfaceReference navKey = (MetaDataUserInterfaceReference) changedEntity;
            // The old DTO holds the values from before the change, so its overridden id can be
            // compared with the new one.
            MetaDataUserInterfaceReference_DTO dto = (MetaDataUserInterfaceReference_DTO) oldDTO;
            // not null because this is only called on a change.
            MetaDataUserInterfaceReference_Id dtoOvrNavKey = dto.getOverriddenNavigationKeyId();
            MetaDataUserInterfaceReference overNavKey = navKey.fetchOverriddenNavigationKey();

            // Clearing the overridden key needs no uniqueness check.
            if (overNavKey == null) {
                return;
            }
            // If the overridden navigation key did not change, there is nothing to check.
            if (overNavKey.getId().equals(dtoOvrNavKey)) {
                return;
            }

            // This point is reached only when the overridden key was newly set or replaced with a
            // different one.
            errorIfAlreadyOverridden(navKey, overNavKey);
        }
    }

    public static class ValidateUrlNavigationKeyUrlLocationIsExternal extends AbstractCustomValidation {

        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { MetaDataUserInterfaceReference.properties.id };
        }

        @Override
        public void validateAddOrChange(BusinessEntity changedEntity, DataTransferObject oldDTO) {

            MetaDataUserInterfaceReference navKey = (MetaDataUserInterfaceReference) changedEntity;
            // Only EXTERNAL keys are checked, and a null URL is skipped here because the EXTERNAL
            // require rule already reports it.
            if (navKey.getUrlLocation().isExternal()) {
                String url = navKey.getOverrideUrl();
                Pattern pattern = Pattern.compile("([a-z]+)://([a-z]+)");
                if (url != null) {
                    Matcher matcher = pattern.matcher(url.toLowerCase());
                    // find is used rather than matches, so the protocol part may sit anywhere
                    // inside the URL.
                    if (!matcher.find()) {
                        addValidationWarning(MessageRepository.notHavingProtocolInUrlLocationforExternalOverride(),
                                MetaDataUserInterfaceReference.properties.id);
                    }
                }
            }
        }
    }
}
