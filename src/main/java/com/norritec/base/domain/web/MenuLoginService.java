package com.norritec.base.domain.web;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.common.WriteStream;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.web.common.OptimizedTagHelper;
import com.norritec.shared.common.StringUtilities;

import java.util.Iterator;

/**
 * Gives the web tier the menus of the login information (see MenuRepository, which keeps them per
 * language): the property "menuInfoSpec", a list of the menu items in menu, line and sequence
 * order, each with its menu and the menu's type, its line, its navigation option and sub menu, and
 * the navigation option's description in the language of the request.
 */
public class MenuLoginService extends MenuLoginService_Gen {

  @Override
  protected DataElement read(PageHeader header) {
    WriteStream out = new StringBufferStream();
    out.print("\"menuInfoSpec\":[");
    PreparedStatement statement = createPreparedStatement("select menu.MENU_NAME, menu.MENU_TYPE_FLG, "
        + "line.MENU_LINE_ID, item.SEQ_NUM, item.NAV_OPT_CD, item.SUB_MENU_NAME, optionLanguage.DESCR "
        + "from CI_MD_MENU menu join CI_MD_MENU_LINE line on line.MENU_NAME = menu.MENU_NAME "
        + "join CI_MD_MENU_ITEM item on item.MENU_LINE_ID = line.MENU_LINE_ID "
        + "left join CI_NAV_OPT_L optionLanguage on optionLanguage.NAV_OPT_CD = item.NAV_OPT_CD "
        + "and optionLanguage.LANGUAGE_CD = :language "
        + "order by menu.MENU_NAME, line.MENU_LINE_ID, item.SEQ_NUM", getClass().getSimpleName());
    try {
      statement.bindString("language", SessionHolder.getSession().getRequestContext().getLanguageCode(), "LANGUAGE_CD");
      for (Iterator<SQLResultRow> iter = statement.list().iterator(); iter.hasNext();) {
        SQLResultRow row = iter.next();
        out.print("{");
        OptimizedTagHelper.emitProperty(out, StringUtilities.rightTrim(row.getString("MENU_NAME")), "menu", false);
        OptimizedTagHelper.emitProperty(out, StringUtilities.rightTrim(row.getString("MENU_TYPE_FLG")), "menuType", true);
        OptimizedTagHelper.emitProperty(out, StringUtilities.rightTrim(row.getString("MENU_LINE_ID")), "menuLine", true);
        OptimizedTagHelper.emitProperty(out, String.valueOf(row.getInteger("SEQ_NUM")), "sequence", true);
        OptimizedTagHelper.emitProperty(out, StringUtilities.rightTrim(row.getString("NAV_OPT_CD")), "navigationOption", true);
        OptimizedTagHelper.emitProperty(out, StringUtilities.rightTrim(row.getString("SUB_MENU_NAME")), "subMenu", true);
        OptimizedTagHelper.emitProperty(out, StringUtilities.rightTrim(row.getString("DESCR")), "label", true);
        out.print("}");
        if (iter.hasNext()) {
          out.comma();
        }
      }
    } finally {
      statement.close();
    }
    out.print("]");
    DataElement result = new DataElement();
    result.put(STRUCTURE.F1_MENU_SPEC, out.toString());
    return result;
  }
}
