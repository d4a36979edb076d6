package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * The list header used for searches; it carries a two-character searchByFlag field.
 */
public class SearchHeaderField extends AbstractListHeaderField {

    // Search By Criteria
	private StringField searchByFlag = new StringField("searchByFlag", 2);

	private String searchByPath;

	public StringField getSearchByFlag() {
	  return searchByFlag;
	}

  @Override
  void readRecordPaths(Element element) {
    super.readRecordPaths(element);
    searchByPath = element.attributeValue("searchByFlagPath");
  }

  public String getSearchByPath() {
    return searchByPath;
  }


	/**
	 * @see com.norritec.base.support.service.metainfo.IField#acceptVisitor(com.norritec.base.support.service.metainfo.IFieldVisitor)
	 */
	@Override
	public void acceptVisitor(IFieldVisitor visitor) {
		visitor.visitSearchHeader(this);
	}


    @Override
    public void printOn(StringBuilder out) {
       out.append("(SearchHeader)");
    }

    /**
     * As with the other headers, the byte size reflects only the fields present when this runs.
     */
    protected void finishedBuilding(){
      this.setByteSize(ByteSizeCalculator.computeHeaderSize(this));
    }

  /**
   * What a converter between service values and a program record keeps about the record fields
   * of a search header.
   */
  public interface SearchHeaderRecordExtraInfo {
  }
}
