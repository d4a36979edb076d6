package com.norritec.base.support.service.metainfo;

import net.jcip.annotations.ThreadSafe;

// It might be better to have a key field and a search field or params based on the invocation type (read or method execute)
// Instead we have a single page header for read and method -- the action flag is used for double duty
//
@ThreadSafe
public class PageHeaderField extends CollectionField implements IHeaderField {

  // Add to List or Search

	private StringField actionFlag = new StringField((Constants.ACTION_FLAG), 2);
	/**
	 * Stays zero until finishedBuilding runs.
	 */
	private int byteSize;

   public StringField getActionFlag() {
      return this.actionFlag;
   }


	@Override
	public void acceptVisitor( IFieldVisitor visitor ) {
		visitor.visitPageHeader( this );
	}

    @Override
    public void printOn(StringBuilder out) {

       out.append("(PageHeader)");
    }

    public int getByteSize() {
        return this.byteSize;
    }

    /**
     * Stores the size computed from the current fields; fields added later are not counted unless
     * this runs again.
     */
    protected void finishedBuilding(){
        this.byteSize = ByteSizeCalculator.computeHeaderSize(this);
    }

  /**
   * What a converter between service values and a program record keeps about the record fields
   * of a page header.
   */
  public interface PageHeaderRecordExtraInfo {
  }
}
