/*
 * Header of a list field. It records whether the program carries a status field, reads the alert
 * row path along with the inherited record paths, and computes its own byte size once building is
 * done.
 */
package com.norritec.base.support.service.metainfo;

import net.jcip.annotations.Immutable;

import org.dom4j.Element;

@Immutable
public class ListHeaderField extends AbstractListHeaderField {
  /**
   * Fixed at 9 for every list header and returned unchanged by getAlertRowIndexPrecision.
   */
  private static final int ALERT_ROW_INDEX_PRECISION = 9;
	private final boolean hasCobolStatus;
	private String alertRowPath;


	public ListHeaderField () {
	  super();
	  this.hasCobolStatus = false;
	}

	public ListHeaderField (boolean hasCobolStatus) {
	  this.hasCobolStatus=hasCobolStatus;
	}


	public boolean hasCobolProgramStatusField(){
		return this.hasCobolStatus;
	}

  public int getAlertRowIndexPrecision() {
	  return ALERT_ROW_INDEX_PRECISION ;
	}

  @Override
  void readRecordPaths(Element element) {
    // The inherited record paths are read first, then the alert row path, which is null if the
    // attribute is absent.
    super.readRecordPaths(element);
    alertRowPath = element.attributeValue("alertRowPath");
  }

  public String getAlertRowPath() {
    return alertRowPath;
  }


	@Override
	public void acceptVisitor( IFieldVisitor visitor ) {
		visitor.visitListHeader( this );

	}

    @Override
    public void printOn(StringBuilder out) {
       out.append("(ListHeader)");
    }

    protected void finishedBuilding(){
      this.setByteSize(ByteSizeCalculator.computeHeaderSize(this));
    }

  /**
   * What a converter between service values and a program record keeps about the record fields
   * of a list header.
   */
  public interface ListHeaderRecordExtraInfo {
  }
}
