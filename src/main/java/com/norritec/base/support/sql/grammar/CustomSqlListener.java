package com.norritec.base.support.sql.grammar;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link CustomSqlParser}.
 */
public interface CustomSqlListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#sql_stmt}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSql_stmt(CustomSqlParser.Sql_stmtContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#sql_stmt}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSql_stmt(CustomSqlParser.Sql_stmtContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#subselect}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSubselect(CustomSqlParser.SubselectContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#subselect}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSubselect(CustomSqlParser.SubselectContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#with_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterWith_clause(CustomSqlParser.With_clauseContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#with_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitWith_clause(CustomSqlParser.With_clauseContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link CustomSqlParser#table_expression}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterTable_expression(CustomSqlParser.Table_expressionContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#table_expression}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitTable_expression(CustomSqlParser.Table_expressionContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#select_stmt}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSelect_stmt(CustomSqlParser.Select_stmtContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#select_stmt}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSelect_stmt(CustomSqlParser.Select_stmtContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#select_core}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSelect_core(CustomSqlParser.Select_coreContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#select_core}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSelect_core(CustomSqlParser.Select_coreContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#hints}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterHints(CustomSqlParser.HintsContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#hints}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitHints(CustomSqlParser.HintsContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#group_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterGroup_clause(CustomSqlParser.Group_clauseContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#group_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitGroup_clause(CustomSqlParser.Group_clauseContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#order_by_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterOrder_by_clause(CustomSqlParser.Order_by_clauseContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#order_by_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitOrder_by_clause(CustomSqlParser.Order_by_clauseContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link CustomSqlParser#compound_operator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterCompound_operator(CustomSqlParser.Compound_operatorContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link CustomSqlParser#compound_operator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitCompound_operator(CustomSqlParser.Compound_operatorContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link CustomSqlParser#select_columns}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSelect_columns(CustomSqlParser.Select_columnsContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#select_columns}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSelect_columns(CustomSqlParser.Select_columnsContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#distinctColumn}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterDistinctColumn(CustomSqlParser.DistinctColumnContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#distinctColumn}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitDistinctColumn(CustomSqlParser.DistinctColumnContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#result_column}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterResult_column(CustomSqlParser.Result_columnContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#result_column}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitResult_column(CustomSqlParser.Result_columnContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#select_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSelect_clause(CustomSqlParser.Select_clauseContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#select_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSelect_clause(CustomSqlParser.Select_clauseContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#ordering_term}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterOrdering_term(CustomSqlParser.Ordering_termContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#ordering_term}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitOrdering_term(CustomSqlParser.Ordering_termContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#where_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterWhere_clause(CustomSqlParser.Where_clauseContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#where_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitWhere_clause(CustomSqlParser.Where_clauseContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link CustomSqlParser#hierarchical_query_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterHierarchical_query_clause(
			CustomSqlParser.Hierarchical_query_clauseContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link CustomSqlParser#hierarchical_query_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitHierarchical_query_clause(
			CustomSqlParser.Hierarchical_query_clauseContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#from_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterFrom_clause(CustomSqlParser.From_clauseContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#from_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitFrom_clause(CustomSqlParser.From_clauseContext ctx);

	/**
	 * Enter a parse tree produced by the {@code ExprCase} labeled alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterExprCase(CustomSqlParser.ExprCaseContext ctx);

	/**
	 * Exit a parse tree produced by the {@code ExprCase} labeled alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitExprCase(CustomSqlParser.ExprCaseContext ctx);

	/**
	 * Enter a parse tree produced by the {@code ExprFunction} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterExprFunction(CustomSqlParser.ExprFunctionContext ctx);

	/**
	 * Exit a parse tree produced by the {@code ExprFunction} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitExprFunction(CustomSqlParser.ExprFunctionContext ctx);

	/**
	 * Enter a parse tree produced by the {@code ExprXmlParse} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterExprXmlParse(CustomSqlParser.ExprXmlParseContext ctx);

	/**
	 * Exit a parse tree produced by the {@code ExprXmlParse} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitExprXmlParse(CustomSqlParser.ExprXmlParseContext ctx);

	/**
	 * Enter a parse tree produced by the {@code ExprExtract} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterExprExtract(CustomSqlParser.ExprExtractContext ctx);

	/**
	 * Exit a parse tree produced by the {@code ExprExtract} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitExprExtract(CustomSqlParser.ExprExtractContext ctx);

	/**
	 * Enter a parse tree produced by the {@code ExprBindParameter} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterExprBindParameter(CustomSqlParser.ExprBindParameterContext ctx);

	/**
	 * Exit a parse tree produced by the {@code ExprBindParameter} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitExprBindParameter(CustomSqlParser.ExprBindParameterContext ctx);

	/**
	 * Enter a parse tree produced by the {@code ExprUnary} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterExprUnary(CustomSqlParser.ExprUnaryContext ctx);

	/**
	 * Exit a parse tree produced by the {@code ExprUnary} labeled alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitExprUnary(CustomSqlParser.ExprUnaryContext ctx);

	/**
	 * Enter a parse tree produced by the {@code ExprLiteral} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterExprLiteral(CustomSqlParser.ExprLiteralContext ctx);

	/**
	 * Exit a parse tree produced by the {@code ExprLiteral} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitExprLiteral(CustomSqlParser.ExprLiteralContext ctx);

	/**
	 * Enter a parse tree produced by the {@code ExprSum} labeled alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterExprSum(CustomSqlParser.ExprSumContext ctx);

	/**
	 * Exit a parse tree produced by the {@code ExprSum} labeled alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitExprSum(CustomSqlParser.ExprSumContext ctx);

	/**
	 * Enter a parse tree produced by the {@code ExprAppend} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterExprAppend(CustomSqlParser.ExprAppendContext ctx);

	/**
	 * Exit a parse tree produced by the {@code ExprAppend} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitExprAppend(CustomSqlParser.ExprAppendContext ctx);

	/**
	 * Enter a parse tree produced by the {@code ExprColumn} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterExprColumn(CustomSqlParser.ExprColumnContext ctx);

	/**
	 * Exit a parse tree produced by the {@code ExprColumn} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitExprColumn(CustomSqlParser.ExprColumnContext ctx);

	/**
	 * Enter a parse tree produced by the {@code ExprParen} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterExprParen(CustomSqlParser.ExprParenContext ctx);

	/**
	 * Exit a parse tree produced by the {@code ExprParen} labeled alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitExprParen(CustomSqlParser.ExprParenContext ctx);

	/**
	 * Enter a parse tree produced by the {@code ExprCast} labeled alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterExprCast(CustomSqlParser.ExprCastContext ctx);

	/**
	 * Exit a parse tree produced by the {@code ExprCast} labeled alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitExprCast(CustomSqlParser.ExprCastContext ctx);

	/**
	 * Enter a parse tree produced by the {@code ExprProduct} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterExprProduct(CustomSqlParser.ExprProductContext ctx);

	/**
	 * Exit a parse tree produced by the {@code ExprProduct} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitExprProduct(CustomSqlParser.ExprProductContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link CustomSqlParser#function_parms}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterFunction_parms(CustomSqlParser.Function_parmsContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#function_parms}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitFunction_parms(CustomSqlParser.Function_parmsContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link CustomSqlParser#atTimeZoneClause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterAtTimeZoneClause(CustomSqlParser.AtTimeZoneClauseContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#atTimeZoneClause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitAtTimeZoneClause(CustomSqlParser.AtTimeZoneClauseContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#overClause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterOverClause(CustomSqlParser.OverClauseContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#overClause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitOverClause(CustomSqlParser.OverClauseContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link CustomSqlParser#withinGroupClause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterWithinGroupClause(CustomSqlParser.WithinGroupClauseContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link CustomSqlParser#withinGroupClause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitWithinGroupClause(CustomSqlParser.WithinGroupClauseContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#simpleCaseExp}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSimpleCaseExp(CustomSqlParser.SimpleCaseExpContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#simpleCaseExp}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSimpleCaseExp(CustomSqlParser.SimpleCaseExpContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#searchedCaseExp}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSearchedCaseExp(CustomSqlParser.SearchedCaseExpContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#searchedCaseExp}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSearchedCaseExp(CustomSqlParser.SearchedCaseExpContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#elseClause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterElseClause(CustomSqlParser.ElseClauseContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#elseClause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitElseClause(CustomSqlParser.ElseClauseContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#productOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterProductOperator(CustomSqlParser.ProductOperatorContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#productOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitProductOperator(CustomSqlParser.ProductOperatorContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#sumOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSumOperator(CustomSqlParser.SumOperatorContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#sumOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSumOperator(CustomSqlParser.SumOperatorContext ctx);

	/**
	 * Enter a parse tree produced by the {@code LogicalExprEscape} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLogicalExprEscape(CustomSqlParser.LogicalExprEscapeContext ctx);

	/**
	 * Exit a parse tree produced by the {@code LogicalExprEscape} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLogicalExprEscape(CustomSqlParser.LogicalExprEscapeContext ctx);

	/**
	 * Enter a parse tree produced by the {@code LogicalExprAnd} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLogicalExprAnd(CustomSqlParser.LogicalExprAndContext ctx);

	/**
	 * Exit a parse tree produced by the {@code LogicalExprAnd} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLogicalExprAnd(CustomSqlParser.LogicalExprAndContext ctx);

	/**
	 * Enter a parse tree produced by the {@code LogicalExprExists} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLogicalExprExists(CustomSqlParser.LogicalExprExistsContext ctx);

	/**
	 * Exit a parse tree produced by the {@code LogicalExprExists} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLogicalExprExists(CustomSqlParser.LogicalExprExistsContext ctx);

	/**
	 * Enter a parse tree produced by the {@code LogicalExprOr} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLogicalExprOr(CustomSqlParser.LogicalExprOrContext ctx);

	/**
	 * Exit a parse tree produced by the {@code LogicalExprOr} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLogicalExprOr(CustomSqlParser.LogicalExprOrContext ctx);

	/**
	 * Enter a parse tree produced by the {@code LogicalExprComparison} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLogicalExprComparison(
			CustomSqlParser.LogicalExprComparisonContext ctx);

	/**
	 * Exit a parse tree produced by the {@code LogicalExprComparison} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLogicalExprComparison(
			CustomSqlParser.LogicalExprComparisonContext ctx);

	/**
	 * Enter a parse tree produced by the
	 * {@code LogicalSubselectComparison} labeled alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLogicalSubselectComparison(
			CustomSqlParser.LogicalSubselectComparisonContext ctx);

	/**
	 * Exit a parse tree produced by the {@code LogicalSubselectComparison}
	 * labeled alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLogicalSubselectComparison(
			CustomSqlParser.LogicalSubselectComparisonContext ctx);

	/**
	 * Enter a parse tree produced by the {@code LogicalExprVectorIn} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLogicalExprVectorIn(CustomSqlParser.LogicalExprVectorInContext ctx);

	/**
	 * Exit a parse tree produced by the {@code LogicalExprVectorIn} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLogicalExprVectorIn(CustomSqlParser.LogicalExprVectorInContext ctx);

	/**
	 * Enter a parse tree produced by the {@code LogicalExprUnary} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLogicalExprUnary(CustomSqlParser.LogicalExprUnaryContext ctx);

	/**
	 * Exit a parse tree produced by the {@code LogicalExprUnary} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLogicalExprUnary(CustomSqlParser.LogicalExprUnaryContext ctx);

	/**
	 * Enter a parse tree produced by the {@code LogicalExprBetween} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLogicalExprBetween(CustomSqlParser.LogicalExprBetweenContext ctx);

	/**
	 * Exit a parse tree produced by the {@code LogicalExprBetween} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLogicalExprBetween(CustomSqlParser.LogicalExprBetweenContext ctx);

	/**
	 * Enter a parse tree produced by the {@code LogicalExprParen} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLogicalExprParen(CustomSqlParser.LogicalExprParenContext ctx);

	/**
	 * Exit a parse tree produced by the {@code LogicalExprParen} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLogicalExprParen(CustomSqlParser.LogicalExprParenContext ctx);

	/**
	 * Enter a parse tree produced by the {@code LogicalExprInSelect} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLogicalExprInSelect(CustomSqlParser.LogicalExprInSelectContext ctx);

	/**
	 * Exit a parse tree produced by the {@code LogicalExprInSelect} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLogicalExprInSelect(CustomSqlParser.LogicalExprInSelectContext ctx);

	/**
	 * Enter a parse tree produced by the {@code LogicalExprNull} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLogicalExprNull(CustomSqlParser.LogicalExprNullContext ctx);

	/**
	 * Exit a parse tree produced by the {@code LogicalExprNull} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLogicalExprNull(CustomSqlParser.LogicalExprNullContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link CustomSqlParser#comparisonOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterComparisonOperator(CustomSqlParser.ComparisonOperatorContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link CustomSqlParser#comparisonOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitComparisonOperator(CustomSqlParser.ComparisonOperatorContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link CustomSqlParser#likeEscapeOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLikeEscapeOperator(CustomSqlParser.LikeEscapeOperatorContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link CustomSqlParser#likeEscapeOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLikeEscapeOperator(CustomSqlParser.LikeEscapeOperatorContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#nullOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterNullOperator(CustomSqlParser.NullOperatorContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#nullOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitNullOperator(CustomSqlParser.NullOperatorContext ctx);

	/**
	 * Enter a parse tree produced by the {@code TableSubQueryTable} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterTableSubQueryTable(CustomSqlParser.TableSubQueryTableContext ctx);

	/**
	 * Exit a parse tree produced by the {@code TableSubQueryTable} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitTableSubQueryTable(CustomSqlParser.TableSubQueryTableContext ctx);

	/**
	 * Enter a parse tree produced by the {@code TableSubQueryJoin} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterTableSubQueryJoin(CustomSqlParser.TableSubQueryJoinContext ctx);

	/**
	 * Exit a parse tree produced by the {@code TableSubQueryJoin} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitTableSubQueryJoin(CustomSqlParser.TableSubQueryJoinContext ctx);

	/**
	 * Enter a parse tree produced by the {@code TableSubQuerySubQuery} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterTableSubQuerySubQuery(
			CustomSqlParser.TableSubQuerySubQueryContext ctx);

	/**
	 * Exit a parse tree produced by the {@code TableSubQuerySubQuery} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitTableSubQuerySubQuery(
			CustomSqlParser.TableSubQuerySubQueryContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#xmltableFunction}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterXmltableFunction(CustomSqlParser.XmltableFunctionContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#xmltableFunction}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitXmltableFunction(CustomSqlParser.XmltableFunctionContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#xml_tableColumn}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterXml_tableColumn(CustomSqlParser.Xml_tableColumnContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#xml_tableColumn}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitXml_tableColumn(CustomSqlParser.Xml_tableColumnContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#sql_datatype}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSql_datatype(CustomSqlParser.Sql_datatypeContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#sql_datatype}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSql_datatype(CustomSqlParser.Sql_datatypeContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link CustomSqlParser#xml_namespace_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterXml_namespace_clause(
			CustomSqlParser.Xml_namespace_clauseContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link CustomSqlParser#xml_namespace_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitXml_namespace_clause(
			CustomSqlParser.Xml_namespace_clauseContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link CustomSqlParser#xml_passing_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterXml_passing_clause(CustomSqlParser.Xml_passing_clauseContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link CustomSqlParser#xml_passing_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitXml_passing_clause(CustomSqlParser.Xml_passing_clauseContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link CustomSqlParser#xml_as_identifier_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterXml_as_identifier_clause(
			CustomSqlParser.Xml_as_identifier_clauseContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link CustomSqlParser#xml_as_identifier_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitXml_as_identifier_clause(
			CustomSqlParser.Xml_as_identifier_clauseContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#join_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterJoin_clause(CustomSqlParser.Join_clauseContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#join_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitJoin_clause(CustomSqlParser.Join_clauseContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#join_operator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterJoin_operator(CustomSqlParser.Join_operatorContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#join_operator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitJoin_operator(CustomSqlParser.Join_operatorContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#join_constraint}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterJoin_constraint(CustomSqlParser.Join_constraintContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#join_constraint}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitJoin_constraint(CustomSqlParser.Join_constraintContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#signed_numbers}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSigned_numbers(CustomSqlParser.Signed_numbersContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#signed_numbers}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSigned_numbers(CustomSqlParser.Signed_numbersContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#literal_value}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLiteral_value(CustomSqlParser.Literal_valueContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#literal_value}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLiteral_value(CustomSqlParser.Literal_valueContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#unary_operator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterUnary_operator(CustomSqlParser.Unary_operatorContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#unary_operator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitUnary_operator(CustomSqlParser.Unary_operatorContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#column_alias}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterColumn_alias(CustomSqlParser.Column_aliasContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#column_alias}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitColumn_alias(CustomSqlParser.Column_aliasContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#function_name}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterFunction_name(CustomSqlParser.Function_nameContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#function_name}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitFunction_name(CustomSqlParser.Function_nameContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#function}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterFunction(CustomSqlParser.FunctionContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#function}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitFunction(CustomSqlParser.FunctionContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#keyword}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterKeyword(CustomSqlParser.KeywordContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#keyword}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitKeyword(CustomSqlParser.KeywordContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#name}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterName(CustomSqlParser.NameContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#name}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitName(CustomSqlParser.NameContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#table_name}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterTable_name(CustomSqlParser.Table_nameContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#table_name}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitTable_name(CustomSqlParser.Table_nameContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#column_name}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterColumn_name(CustomSqlParser.Column_nameContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#column_name}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitColumn_name(CustomSqlParser.Column_nameContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#table_alias}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterTable_alias(CustomSqlParser.Table_aliasContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#table_alias}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitTable_alias(CustomSqlParser.Table_aliasContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomSqlParser#any_name}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterAny_name(CustomSqlParser.Any_nameContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomSqlParser#any_name}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitAny_name(CustomSqlParser.Any_nameContext ctx);
}
