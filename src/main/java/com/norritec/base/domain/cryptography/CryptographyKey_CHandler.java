package com.norritec.base.domain.cryptography;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.KeyStatusLookup;

import java.math.BigInteger;

/**
 * This class is responsible for performing some auto-magic operations on the CryptographyKey
 * instance at various stages of change handling.
 */
public class CryptographyKey_CHandler extends AbstractChangeHandler<CryptographyKey> {

    @Override
    public void prepareToAdd(DataTransferObject<CryptographyKey> newDTO) {
        CryptographyKey_DTO dto = (CryptographyKey_DTO) newDTO;
        // The ID needs to be set before we can save the object
        setSequenceAndAliasId(dto);
        // The defaults run after the id is set. Each one only fills a value that is missing.
        defaultCreationDateTime(dto);
        defaultKeyStatus(dto);
    }

    /**
     * Sets keyRingCode and sequence. KeyRingCode is always passed from the outside, sequence is then incremented by
     * one.
     * <p>
     * The keyAliasId is set when the sequenceNumber has been set by combining the keyRingCode and the sequence e.g.
     * (TESTCRYP-6). The keyAliasId is similar to the id, but is more user friendly.
     *
     * @param dto
     */
    private void setSequenceAndAliasId(CryptographyKey_DTO dto) {
        CryptographyKey_Id originalId = dto.getId();
        BigInteger seqNumber = originalId.getSequence();
        BigInteger nextSeq = BigInteger.ZERO;
        CryptographyKeyRing_Id cryptographyKeyRing_Id = null;
        // A null or zero sequence means unassigned. Any other value is kept as given, and no alias
        // is generated.
        if (seqNumber == null || seqNumber.equals(BigInteger.ZERO)) {
            // Sequence number not assigned, pick next from sequence
            // Assume keyRingCode is passed from outside, can't handle default
            cryptographyKeyRing_Id = dto.getId().getKeyRingCodeId();
            nextSeq = getNextSequence(cryptographyKeyRing_Id);
            CryptographyKey_Id newId = new CryptographyKey_Id(cryptographyKeyRing_Id, nextSeq);
            dto.setId(newId);

            // The alias is the trimmed key ring code, a hyphen and the sequence.
            dto.setKeyAliasId(cryptographyKeyRing_Id.getTrimmedValue() + "-" + nextSeq.toString());
        }
    }

    private void defaultCreationDateTime(CryptographyKey_DTO dto) {
        if (isNull(dto.getCreationDateTime())) {
            dto.setCreationDateTime(getSystemDateTime());
        }
    }

    private BigInteger getNextSequence(CryptographyKeyRing_Id cryptographyKeyRingId) {
        Query query = createQuery(
                "from CryptographyKey cryptoKey where cryptoKey.id.keyRingCode = :keyRingCode",
                this.getClass().getSimpleName());

        query.bindEntity("keyRingCode", (SimpleKeyedBusinessEntity) cryptographyKeyRingId.getEntity());

        query.addResult("maxValue", "MAX(cryptoKey.id.sequence)");

        BigInteger result = (BigInteger) query.firstRow();

        // A ring with no keys yet gives a null maximum, so numbering starts at 1. With sequences 1
        // to 5 present, the next is 6.
        if (result == null) {
            return BigInteger.ONE;
        }
        return result.add(BigInteger.ONE);
    }

    private void defaultKeyStatus(CryptographyKey_DTO dto) {
        // Relies on the DTO defaulting keyStatus to a blank lookup rather than null.
        if (dto.getKeyStatus().isBlankLookupValue()) {
            dto.setKeyStatus(LookupHelper.getLookupInstance(KeyStatusLookup.class, "F1IN"));
        }
    }
}
