/*
 * Holds one script prompt's long label and owner flag for one language, keyed by the prompt id
 * plus a language id. setDTO fills it from a ScriptPrompt_DTO, using the active context language
 * unless a language is given. Both getters check freshness before returning a value.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Language-dependent data of a script prompt.
 */
public class ScriptPrompt_Language extends GenericPersistentEntity implements LanguageBusinessObject {

    /**
     * Records freshness info at construction; the getters and setDTO later check it through
     * verifyFreshState.
     */
    ScriptPrompt_Language() {
        storePersistentFreshnessInfo(this);
    }

    public ScriptPrompt_LanguageId getId() {
        return (ScriptPrompt_LanguageId) getPrivateId();
    }

    private void setId(ScriptPrompt_LanguageId newId) {
        setPrivateId(newId);
    }

    public ScriptPrompt getParent() {
        return getId().getParent();
    }

    private String longLabel;

    public String getLongLabel() {
        this.verifyFreshState();
        return this.longLabel;
    }

    private void setLongLabel(String value) {

        this.longLabel = value;
    }

    private CustomizationOwnerLookup customizationOwner;

    public CustomizationOwnerLookup getCustomizationOwner() {
        this.verifyFreshState();
        return this.customizationOwner;
    }

    private void setCustomizationOwner(CustomizationOwnerLookup value) {

        this.customizationOwner = value;
    }

    public void setDTO(ScriptPrompt_DTO dto) {
        this.setDTO(dto, this.getActiveContextLanguage());
    }

    public void setDTO(ScriptPrompt_DTO dto, Language language) {

        // The key is rebuilt from the DTO id and the language before the freshness check and dirty
        // marking, so each call can re-key this object.
        ScriptPrompt_LanguageId newId = new ScriptPrompt_LanguageId(dto.getId(), language.getId());
        setId(newId);
        this.verifyFreshState();
        this.privateMarkDirty();

        this.setLongLabel(dto.getLanguageLongLabel());

        // The label is always overwritten, but the owner is copied only while none is set. If a
        // first call sets it, a later DTO with another owner leaves it unchanged.
        if (null == this.getCustomizationOwner()) {
            this.setCustomizationOwner(dto.getCustomizationOwner());
        }
    }

    @Override
    public LocaleDependentBusinessEntity getAbstractParent() {
        return this.getParent();
    }
}
