/*
 * Collects the COBOL fields produced while mapping one DTO: a lookup of fields by trimmed name, a
 * set of names flagged as language fields, an ordered list of id fields, and two ordered lists of
 * extra fields for the T and R copybooks. The mappers fill it through the add methods. The lookup
 * methods trim their argument the same way, so names with surrounding blanks still match.
 */
package com.norritec.base.support.cobol.entities;

import com.norritec.base.support.cobol.CobolField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the COBOL fields produced by mapping a DTO.
 */
public class DTOMappingResults {
  private final Map<String, CobolField> cobolFieldsByFieldname = new HashMap<String, CobolField>();

  private final Set<String> languageFields = new HashSet<String>();

  private final List<CobolField> idFields = new ArrayList<CobolField>();
  
  private final List<CobolField> extraTCopybookFields = new ArrayList<CobolField>();
  
  private final List<CobolField> extraRCopybookFields = new ArrayList<CobolField>();

  /**
   * Creates a new instance of DTOMappingResults
   * 
   */
  public DTOMappingResults() {
  }

  public void addExtraTCopybookFieldName(CobolField cobolField){
    extraTCopybookFields.add(cobolField);
  }
  
  public void addExtraRCopybookFieldName(CobolField cobolField){
    extraRCopybookFields.add(cobolField);
  }
  
  /**
   * A second add with the same trimmed name replaces the map entry, but if both calls were id
   * fields, the id list keeps both entries.
   */
  public void addCobolField(String fieldName, CobolField cobolField, boolean isLanguageField, boolean isIdField) {
    // Trimming here and in getField and isLanguageField makes " KEY " and "KEY" the same key.
    fieldName = fieldName.trim();
    cobolFieldsByFieldname.put(fieldName, cobolField);

    if (isLanguageField) {
      languageFields.add(fieldName);
    }
    if (isIdField) {
      idFields.add(cobolField);
    }
  }

  public CobolField getField(String fieldName) {
    return cobolFieldsByFieldname.get(fieldName.trim());
  }

  public boolean isLanguageField(String fieldName) {
    return languageFields.contains(fieldName.trim());
  }

  /**
   * Callers get a read-only view of the map, while getIdFields hands out the live list itself.
   */
  Map<String, CobolField> getCobolFieldsByFieldname() {
    return Collections.unmodifiableMap(cobolFieldsByFieldname);
  }

  List<CobolField> getIdFields() {
    return idFields;
  }

  /**
   * @return extraTCopybookFields
   */
  public List<CobolField> getExtraTCopybookFields() {
    return extraTCopybookFields;
  }

  /**
   * @return extraRCopybookFields
   */
  public List<CobolField> getExtraRCopybookFields() {
    return extraRCopybookFields;
  }
}
