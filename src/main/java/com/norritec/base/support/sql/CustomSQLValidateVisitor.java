/*
 * Walks a parsed custom SQL tree and, rather than throwing, records a session error for each table
 * name that is not DUAL, not a table entity and not a name added by a table expression. It does
 * the same for each function name missing from the whitelist.
 */
package com.norritec.base.support.sql;

import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.sql.grammar.CustomSqlBaseVisitor;
import com.norritec.base.support.sql.grammar.CustomSqlParser;

import java.util.ArrayList;
import java.util.List;

public class CustomSQLValidateVisitor extends CustomSqlBaseVisitor {

  /**
   * Filled during the walk, so a table name counts as virtual only if its table expression was
   * visited first. The super call also visits that expression's own table_name, which is then
   * exempt; matching is case-sensitive against the trimmed text.
   */
  List<String> virtualTblName = new ArrayList<>();

  @Override
  public Object visitTable_name(CustomSqlParser.Table_nameContext ctx ) { 
    String tableName = ctx.getText();
    // Not an entity id.
    if ("DUAL".equals(tableName.toUpperCase())) {
      return super.visitTable_name(ctx);
    }
    Table_Id tableId = new Table_Id(tableName.toUpperCase());
    if (tableId.getEntity() == null && !virtualTblName.contains(tableName)) {
      SessionHolder.getSession().addError(MessageRepository.invalidTableInSQL(tableName));
    }
    return super.visitTable_name(ctx);
  }

  public Object visitFunction(CustomSqlParser.FunctionContext ctx) {
    String functionName = ctx.getText().toLowerCase();
    if (!(CustomSQLFunctionWhitelistCache.getInstance().getWhiteListedFunctionNames().contains(functionName))) {
      SessionHolder.getSession().addError(MessageRepository.invalidSQLFunction(functionName));
    }
    return super.visitFunction(ctx);
  }

  @Override
  public Object visitTable_expression(CustomSqlParser.Table_expressionContext ctx) {
    virtualTblName.add(ctx.table_name().getText().trim());
    return super.visitTable_expression(ctx);
  }
}
