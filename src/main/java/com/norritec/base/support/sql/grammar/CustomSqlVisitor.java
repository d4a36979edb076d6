package com.norritec.base.support.sql.grammar;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link CustomSqlParser}.
 * 
 * @param <T>
 *            The return type of the visit operation. Use {@link Void} for
 *            operations with no return type.
 */
public interface CustomSqlVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#sql_stmt}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitSql_stmt(CustomSqlParser.Sql_stmtContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#subselect}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitSubselect(CustomSqlParser.SubselectContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#with_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitWith_clause(CustomSqlParser.With_clauseContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#table_expression}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitTable_expression(CustomSqlParser.Table_expressionContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#select_stmt}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitSelect_stmt(CustomSqlParser.Select_stmtContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#select_core}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitSelect_core(CustomSqlParser.Select_coreContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#hints}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitHints(CustomSqlParser.HintsContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#group_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitGroup_clause(CustomSqlParser.Group_clauseContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#order_by_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitOrder_by_clause(CustomSqlParser.Order_by_clauseContext ctx);

	/**
	 * Visit a parse tree produced by
	 * {@link CustomSqlParser#compound_operator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitCompound_operator(CustomSqlParser.Compound_operatorContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#select_columns}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitSelect_columns(CustomSqlParser.Select_columnsContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#distinctColumn}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitDistinctColumn(CustomSqlParser.DistinctColumnContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#result_column}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitResult_column(CustomSqlParser.Result_columnContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#select_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitSelect_clause(CustomSqlParser.Select_clauseContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#ordering_term}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitOrdering_term(CustomSqlParser.Ordering_termContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#where_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitWhere_clause(CustomSqlParser.Where_clauseContext ctx);

	/**
	 * Visit a parse tree produced by
	 * {@link CustomSqlParser#hierarchical_query_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitHierarchical_query_clause(
			CustomSqlParser.Hierarchical_query_clauseContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#from_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitFrom_clause(CustomSqlParser.From_clauseContext ctx);

	/**
	 * Visit a parse tree produced by the {@code ExprCase} labeled alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitExprCase(CustomSqlParser.ExprCaseContext ctx);

	/**
	 * Visit a parse tree produced by the {@code ExprFunction} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitExprFunction(CustomSqlParser.ExprFunctionContext ctx);

	/**
	 * Visit a parse tree produced by the {@code ExprXmlParse} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitExprXmlParse(CustomSqlParser.ExprXmlParseContext ctx);

	/**
	 * Visit a parse tree produced by the {@code ExprExtract} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitExprExtract(CustomSqlParser.ExprExtractContext ctx);

	/**
	 * Visit a parse tree produced by the {@code ExprBindParameter} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitExprBindParameter(CustomSqlParser.ExprBindParameterContext ctx);

	/**
	 * Visit a parse tree produced by the {@code ExprUnary} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitExprUnary(CustomSqlParser.ExprUnaryContext ctx);

	/**
	 * Visit a parse tree produced by the {@code ExprLiteral} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitExprLiteral(CustomSqlParser.ExprLiteralContext ctx);

	/**
	 * Visit a parse tree produced by the {@code ExprSum} labeled alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitExprSum(CustomSqlParser.ExprSumContext ctx);

	/**
	 * Visit a parse tree produced by the {@code ExprAppend} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitExprAppend(CustomSqlParser.ExprAppendContext ctx);

	/**
	 * Visit a parse tree produced by the {@code ExprColumn} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitExprColumn(CustomSqlParser.ExprColumnContext ctx);

	/**
	 * Visit a parse tree produced by the {@code ExprParen} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitExprParen(CustomSqlParser.ExprParenContext ctx);

	/**
	 * Visit a parse tree produced by the {@code ExprCast} labeled alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitExprCast(CustomSqlParser.ExprCastContext ctx);

	/**
	 * Visit a parse tree produced by the {@code ExprProduct} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitExprProduct(CustomSqlParser.ExprProductContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#function_parms}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitFunction_parms(CustomSqlParser.Function_parmsContext ctx);

	/**
	 * Visit a parse tree produced by
	 * {@link CustomSqlParser#atTimeZoneClause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitAtTimeZoneClause(CustomSqlParser.AtTimeZoneClauseContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#overClause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitOverClause(CustomSqlParser.OverClauseContext ctx);

	/**
	 * Visit a parse tree produced by
	 * {@link CustomSqlParser#withinGroupClause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitWithinGroupClause(CustomSqlParser.WithinGroupClauseContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#simpleCaseExp}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitSimpleCaseExp(CustomSqlParser.SimpleCaseExpContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#searchedCaseExp}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitSearchedCaseExp(CustomSqlParser.SearchedCaseExpContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#elseClause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitElseClause(CustomSqlParser.ElseClauseContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#productOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitProductOperator(CustomSqlParser.ProductOperatorContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#sumOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitSumOperator(CustomSqlParser.SumOperatorContext ctx);

	/**
	 * Visit a parse tree produced by the {@code LogicalExprEscape} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitLogicalExprEscape(CustomSqlParser.LogicalExprEscapeContext ctx);

	/**
	 * Visit a parse tree produced by the {@code LogicalExprAnd} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitLogicalExprAnd(CustomSqlParser.LogicalExprAndContext ctx);

	/**
	 * Visit a parse tree produced by the {@code LogicalExprExists} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitLogicalExprExists(CustomSqlParser.LogicalExprExistsContext ctx);

	/**
	 * Visit a parse tree produced by the {@code LogicalExprOr} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitLogicalExprOr(CustomSqlParser.LogicalExprOrContext ctx);

	/**
	 * Visit a parse tree produced by the {@code LogicalExprComparison} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitLogicalExprComparison(
			CustomSqlParser.LogicalExprComparisonContext ctx);

	/**
	 * Visit a parse tree produced by the {@code LogicalSubselectComparison}
	 * labeled alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitLogicalSubselectComparison(
			CustomSqlParser.LogicalSubselectComparisonContext ctx);

	/**
	 * Visit a parse tree produced by the {@code LogicalExprVectorIn} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitLogicalExprVectorIn(CustomSqlParser.LogicalExprVectorInContext ctx);

	/**
	 * Visit a parse tree produced by the {@code LogicalExprUnary} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitLogicalExprUnary(CustomSqlParser.LogicalExprUnaryContext ctx);

	/**
	 * Visit a parse tree produced by the {@code LogicalExprBetween} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitLogicalExprBetween(CustomSqlParser.LogicalExprBetweenContext ctx);

	/**
	 * Visit a parse tree produced by the {@code LogicalExprParen} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitLogicalExprParen(CustomSqlParser.LogicalExprParenContext ctx);

	/**
	 * Visit a parse tree produced by the {@code LogicalExprInSelect} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitLogicalExprInSelect(CustomSqlParser.LogicalExprInSelectContext ctx);

	/**
	 * Visit a parse tree produced by the {@code LogicalExprNull} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitLogicalExprNull(CustomSqlParser.LogicalExprNullContext ctx);

	/**
	 * Visit a parse tree produced by
	 * {@link CustomSqlParser#comparisonOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitComparisonOperator(CustomSqlParser.ComparisonOperatorContext ctx);

	/**
	 * Visit a parse tree produced by
	 * {@link CustomSqlParser#likeEscapeOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitLikeEscapeOperator(CustomSqlParser.LikeEscapeOperatorContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#nullOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitNullOperator(CustomSqlParser.NullOperatorContext ctx);

	/**
	 * Visit a parse tree produced by the {@code TableSubQueryTable} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitTableSubQueryTable(CustomSqlParser.TableSubQueryTableContext ctx);

	/**
	 * Visit a parse tree produced by the {@code TableSubQueryJoin} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitTableSubQueryJoin(CustomSqlParser.TableSubQueryJoinContext ctx);

	/**
	 * Visit a parse tree produced by the {@code TableSubQuerySubQuery} labeled
	 * alternative.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitTableSubQuerySubQuery(
			CustomSqlParser.TableSubQuerySubQueryContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#xmltableFunction}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitXmltableFunction(CustomSqlParser.XmltableFunctionContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#xml_tableColumn}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitXml_tableColumn(CustomSqlParser.Xml_tableColumnContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#sql_datatype}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitSql_datatype(CustomSqlParser.Sql_datatypeContext ctx);

	/**
	 * Visit a parse tree produced by
	 * {@link CustomSqlParser#xml_namespace_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitXml_namespace_clause(CustomSqlParser.Xml_namespace_clauseContext ctx);

	/**
	 * Visit a parse tree produced by
	 * {@link CustomSqlParser#xml_passing_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitXml_passing_clause(CustomSqlParser.Xml_passing_clauseContext ctx);

	/**
	 * Visit a parse tree produced by
	 * {@link CustomSqlParser#xml_as_identifier_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitXml_as_identifier_clause(
			CustomSqlParser.Xml_as_identifier_clauseContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#join_clause}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitJoin_clause(CustomSqlParser.Join_clauseContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#join_operator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitJoin_operator(CustomSqlParser.Join_operatorContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#join_constraint}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitJoin_constraint(CustomSqlParser.Join_constraintContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#signed_numbers}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitSigned_numbers(CustomSqlParser.Signed_numbersContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#literal_value}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitLiteral_value(CustomSqlParser.Literal_valueContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#unary_operator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitUnary_operator(CustomSqlParser.Unary_operatorContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#column_alias}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitColumn_alias(CustomSqlParser.Column_aliasContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#function_name}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitFunction_name(CustomSqlParser.Function_nameContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#function}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitFunction(CustomSqlParser.FunctionContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#keyword}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitKeyword(CustomSqlParser.KeywordContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#name}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitName(CustomSqlParser.NameContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#table_name}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitTable_name(CustomSqlParser.Table_nameContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#column_name}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitColumn_name(CustomSqlParser.Column_nameContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#table_alias}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitTable_alias(CustomSqlParser.Table_aliasContext ctx);

	/**
	 * Visit a parse tree produced by {@link CustomSqlParser#any_name}.
	 * 
	 * @param ctx
	 *            the parse tree
	 * @return the visitor result
	 */
	T visitAny_name(CustomSqlParser.Any_nameContext ctx);
}
