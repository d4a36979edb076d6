/*
 * Holds the persistent state of a phone type and connects it to the framework's session, DTO and
 * change handling. Its fields keep the type lookup, the algorithm id and a lazily loaded
 * algorithm, and each getter calls verifyFreshState first. setAbstractDTOValues applies an
 * incoming DTO, first taking a snapshot of the prior state when change handling needs one, and the
 * language entity supplies the description. The four business methods delegate to PhoneType_Impl,
 * each wrapped in interceptor notifications on the current session.
 */
package com.norritec.base.domain.common.phoneType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.PhoneTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

/**
 * Implementation class for <code>PhoneType</code>.
 *
 * <ul>
 * <li><b>Interfaces implemented</b>
 * <ul>
 * <li><code>PhoneType</code></li>
 * <li><code>com.norritec.base.support.api.FrameworkBusinessEntity</code></li>
 * </ul>
 * </li>
 * <li><b>Associations</b>
 * <ul>
 * <li><code>com.norritec.base.domain.common.algorithm.Algorithm</code> from <code>
 * phoneFormatAlgorithm</code> to <code>Phone Format Algorithm (Phone Format Algorithm Code)</code>
 * </li>
 * </ul>
 * </li>
 * </ul>
 *
 * @see com.norritec.base.domain.common.phoneType.PhoneType_Id
 * @see com.norritec.base.domain.common.phoneType.PhoneType
 */
public class PhoneType_Per extends PhoneType_Impl implements PhoneType,
    FrameworkBusinessEntity<PhoneType> {

  private PhoneTypeLookup phoneType;

  private Algorithm_Id phoneFormatAlgorithmId;

  /**
   * Cache for the algorithm behind phoneFormatAlgorithmId; null means either that it is not loaded
   * yet or that there is no id.
   */
  private Algorithm _opt_phoneFormatAlgorithm;

  public PhoneType_Per() {
    // Records freshness information at construction; the getters below call verifyFreshState
    // before reading fields.
    storePersistentFreshnessInfo(this);
  }

  @Override
  public PhoneType_Id getId() {
    return (PhoneType_Id) this.getPrivateId();
  }

  /**
   * Sets the Id value directly for the property called <code>id</code>.
   *
   * @param newId The ID of the instance
   */
  public void setId(final PhoneType_Id newId) {
    this.setPrivateId(newId);
  }

  @Override
  public PhoneTypeLookup getPhoneType() {
    this.verifyFreshState();

    return this.phoneType;
  }

  public void setPhoneType(final PhoneTypeLookup value) {
    this.phoneType = value;
  }

  @Override
  public Algorithm_Id getPhoneFormatAlgorithmId() {
    this.verifyFreshState();

    return this.phoneFormatAlgorithmId;
  }

  public void setPhoneFormatAlgorithmId(final Algorithm_Id newId) {
    // An id object whose isNull() is true is stored as a plain null, so the field holds either a
    // real id or null. For example, passing such an id makes fetchPhoneFormatAlgorithm return null
    // without a lookup.
    if (newId != null && newId.isNull()) {
      this.phoneFormatAlgorithmId = null;
    }
    else {
      this.phoneFormatAlgorithmId = newId;
    }
    // Clears the cached algorithm so that the next fetch loads the entity for the new id instead
    // of returning the previous one.
    this._opt_phoneFormatAlgorithm = null;
  }

  @Override
  public Algorithm fetchPhoneFormatAlgorithm() {
    this.verifyFreshState();
    // Loads at most once per id. If getEntity returns null, the cache stays empty and the lookup
    // is repeated on the next call.
    if (this._opt_phoneFormatAlgorithm == null && this.phoneFormatAlgorithmId != null) {
      this._opt_phoneFormatAlgorithm = this.phoneFormatAlgorithmId.getEntity();
    }

    return this._opt_phoneFormatAlgorithm;
  }

  @Override
  public void setDTO(final DataTransferObject<PhoneType> dto) {
    this.setDTOEtc(dto);
  }

  @Override
  public PhoneType_DTO getDTO() {
    this.verifyFreshState();
    // Each call builds a new DTO from the current fields and the language description.
    final PhoneType_DTO dto = new PhoneType_DTO();

    dto.setId(getId());
    dto.setPhoneType(this.phoneType);
    dto.setVersion(getVersion());
    dto.setPhoneFormatAlgorithmId(getPhoneFormatAlgorithmId());
    dto.setLanguageDescription(fetchLanguageDescription());

    return dto;
  }

  @Override
  public String entityName() {
    return "phoneType";
  }

  @Override
  public Class getLanguageEntityIdClass() {
    return PhoneType_LanguageId.class;
  }

  @Override
  public PhoneType_Language fetchLanguageEntity() {
    this.verifyFreshState();

    return (PhoneType_Language) super.fetchAbstractLanguageEntity();
  }

  @Override
  public void completeSetAbstractDTO(final DataTransferObject newDTO,
      final DataTransferObject oldDTO) {
    // The id is copied into the new DTO before the language entity receives it, so the language
    // entity sees this entity's id. The language step is skipped when there is no language entity.
    final PhoneType_DTO thisNewDTO = (PhoneType_DTO) newDTO;
    thisNewDTO.setId(this.getId());
    PhoneType_Language languageEntity = this.fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  @Override
  public String fetchLanguageDescription() {
    this.verifyFreshState();
    final PhoneType_Language languageEntity = this.fetchLanguageEntity();

    return languageEntity == null ? null : languageEntity.getDescription();
  }

  @Override
  public void delete() {
    this.executeDelete();
  }

  @Override
  public DataTransferObject<PhoneType> setAbstractDTOValues(
      final DataTransferObject<PhoneType> newDto) {
    final PhoneType_DTO dto = (PhoneType_DTO) newDto;

    Id id = this.getPrivateId();
    // An add is detected when no id is set or the id is a null id, for example on a fresh instance
    // before its first DTO.
    final boolean beingAdded = id == null || id.isNull();

    this.verifyFreshState();

    PhoneType_DTO oldDTO = null;

    final FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
    // The old snapshot is taken before any field is overwritten, so it reflects the prior state.
    // It stays null for adds and when change handling is disabled, and that null is what this
    // method then returns.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = this.getDTO();
    }

    final PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();

    super.privateSetAbstractDTOValuesMiddle(beingAdded, PhoneType_Id.NULL, dto,
        persistenceStrategy);

    /*
     * Take over the id proposed by the DTO (a null id is stored as null)
     */
    Id proposedId = dto.getId();
    // Fields are copied only when the persistence strategy allows it; otherwise the entity keeps
    // its current values and only the snapshot is returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      id = proposedId != null && !proposedId.isNull() ? proposedId : null;
      this.setPrivateId(id);

      this.phoneType = dto.getPhoneType();
      // Goes through the setter rather than the field, so a null id object is turned into null and
      // the cached algorithm is cleared.
      this.setPhoneFormatAlgorithmId(dto.getPhoneFormatAlgorithmId());
      this.touchVersion(dto.getVersion());
    }

    return oldDTO;
  }

  @Override
  public String reformatPhoneValue(final String value) {
    // Looks up the interceptor by a key made of the method name and its parameter types; each of
    // the four business methods below uses its own key.
    final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
        "phoneType_reformatPhoneValue(java.lang.String)");
    final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    // The finally block reports the return even when the superclass method throws, which keeps the
    // intercepted and returned notifications paired.
    try {
      return super.reformatPhoneValue(value);
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public void validatePhoneValue(final String value, final SingleValueProperty property) {
    final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
        "phoneType_validatePhoneValue(java.lang.String,com.norritec.base.api.SingleValueProperty)");
    final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      super.validatePhoneValue(value, property);
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public String getPreferredPhoneFormat() {
    final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
        "phoneType_getPreferredPhoneFormat()");
    final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getPreferredPhoneFormat();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public PhoneTypeFormatValidationAlgorithmSpot format(final String phone) {
    final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
        "phoneType_format(java.lang.String)");
    final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.format(phone);
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

}
