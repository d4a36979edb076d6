package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

public class RowActionFlagField extends CollectionField {

  /**
   * A two-character action flag, the same width as the page header's action flag.
   */
  private StringField actionFlag = new StringField(
      (Constants.ACTION_FLAG), 2);

  private boolean hasCobolStatus;

  private String rowActionFlagPath;

  private String mustExistPath;

  private String statusPath;


  public boolean hasCobolProgramStatusField(){
    return this.hasCobolStatus;
  }

  /**
   * FieldFactory.makeRowAction sets this from the hasStatusFlag attribute.
   */
  public void setHasCobolProgramStatusField(boolean hasStatus){
    this.hasCobolStatus=hasStatus;
  }


  public StringField getActionFlag() {
    return this.actionFlag;
  }

  /**
   * Keeps the paths, in the program's record, of the row's action flag, must exist switch and
   * status, as the rowActionFlag element's attributes give them.
   */
  void readRecordPaths(Element element) {
    rowActionFlagPath = element.attributeValue("rowActionFlagPath");
    mustExistPath = element.attributeValue("mustExistPath");
    statusPath = element.attributeValue("statusPath");
  }

  public String getRowActionFlagPath() {
    return rowActionFlagPath;
  }

  public String getMustExistPath() {
    return mustExistPath;
  }

  public String getStatusPath() {
    return statusPath;
  }

  @Override
  public void acceptVisitor( IFieldVisitor visitor ) {
    visitor.visitRowAction( this );
  }

    @Override
    public void printOn(StringBuilder out) {

       out.append("(RowAction)");
    }

  /**
   * What a converter between service values and a program record keeps about the record fields
   * of a row action flag.
   */
  public interface RowActionRecordExtraInfo {
  }
}
