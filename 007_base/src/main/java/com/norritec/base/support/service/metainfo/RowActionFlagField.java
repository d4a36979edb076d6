package com.norritec.base.support.service.metainfo;

public class RowActionFlagField extends CollectionField {

  /**
   * A two-character action flag, the same width as the page header's action flag.
   */
  private StringField actionFlag = new StringField(
      (Constants.ACTION_FLAG), 2);

  private boolean hasCobolStatus;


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
