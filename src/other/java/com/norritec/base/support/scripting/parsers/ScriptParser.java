/*
 * Recursive-descent parser that reads a token stream, builds an ANTLR AST for a script and
 * attaches an Action object to the root node of each statement. entireScript enters
 * statementBlock, which loops over comments and statements until a token appears that neither can
 * start, and wraps what it read under a synthetic STATEMENT_BLOCK node. statement dispatches on
 * the first keyword to one rule per statement kind and then requires ';'; each statement rule
 * builds its Action from the sub-trees it parsed and hands it to registerAction. The current
 * ParseContext is shared state: statementBlock saves the enclosing context on a stack and opens a
 * child for each nested block, so line labels land in whichever block is open when registerAction
 * runs. Rules pass their trees back through the inherited returnAST field, so a caller must read
 * it right after each call, before the next rule overwrites it.
 */
package com.norritec.base.support.scripting.parsers;

import antlr.ASTFactory;
import antlr.ASTPair;
import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.AST;
import antlr.collections.impl.ASTArray;
import antlr.collections.impl.BitSet;

import com.norritec.base.support.scripting.ParseContext;
import com.norritec.base.support.scripting.ScriptingAST;
import com.norritec.base.support.scripting.actions.Action;
import com.norritec.base.support.scripting.actions.ConditionalBranch;
import com.norritec.base.support.scripting.actions.DeclareBO;
import com.norritec.base.support.scripting.actions.DeclareBOWithBOGroup;
import com.norritec.base.support.scripting.actions.DeclareBS;
import com.norritec.base.support.scripting.actions.DeclareDA;
import com.norritec.base.support.scripting.actions.DeclareMap;
import com.norritec.base.support.scripting.actions.DeclareSS;
import com.norritec.base.support.scripting.actions.DefaultVariable;
import com.norritec.base.support.scripting.actions.EditData;
import com.norritec.base.support.scripting.actions.For;
import com.norritec.base.support.scripting.actions.GenerateMap;
import com.norritec.base.support.scripting.actions.GoTo;
import com.norritec.base.support.scripting.actions.InvokeBO;
import com.norritec.base.support.scripting.actions.InvokeBS;
import com.norritec.base.support.scripting.actions.InvokeMap;
import com.norritec.base.support.scripting.actions.InvokeSS;
import com.norritec.base.support.scripting.actions.Label;
import com.norritec.base.support.scripting.actions.Move;
import com.norritec.base.support.scripting.actions.Navigate;
import com.norritec.base.support.scripting.actions.NavigateAndRefreshDashboard;
import com.norritec.base.support.scripting.actions.PerformScript;
import com.norritec.base.support.scripting.actions.StructuredIf;
import com.norritec.base.support.scripting.actions.Terminate;
import com.norritec.base.support.scripting.actions.TerminateWithMap;
import com.norritec.base.support.scripting.actions.TransferControl;

import java.util.Stack;

/**
 * ANTLR parser for scripts. It turns a token stream into an AST and
 * attaches an action to every parsed statement. Line labels are
 * registered with the parse context of the enclosing statement block.
 */
public class ScriptParser extends LLkParser       implements ScriptVocabularyTokenTypes
 {

 /**
  * Context that line labels are registered in and that registerAction stores on every statement
  * node. It starts as a top-level context; statementBlock swaps in a child context for the length
  * of each block and puts the previous one back at the end, so it always belongs to the innermost
  * block being parsed.
  */
 private ParseContext       parseContext        = new ParseContext();
 /**
  * Enclosing contexts saved by statementBlock, innermost on top. Each block pushes once before its
  * loop and pops once after it, so when a block finishes without error the stack and parseContext
  * are as they were before the block began.
  */
 private final Stack        parseContextStack   = new Stack();

 /**
  * Links a statement's Action and its root AST node in both directions and records the disabled
  * flag and the current ParseContext on them. When a line label preceded the statement, it is
  * registered under that name in parseContext and copied onto the action. Statement rules call
  * this after their nested blocks are parsed, by which time statementBlock has restored the outer
  * context, so the label of an edit, for or if statement is registered in the block that contains
  * it, not in its own body.
  */
 private void registerAction(ASTPair currentAST, String currentLineLabel, Action newAction, boolean isStatementDisabled){

	  // The root is the node the statement rule made root last; the cast requires the AST factory
	  // to produce ScriptingAST nodes and throws ClassCastException otherwise. For branch the root
	  // is the goto node, and for invokeMap and the generate…EditMap rules with a target clause it
	  // is the target node.
	  ScriptingAST scriptingAST = (ScriptingAST) currentAST.root;

		newAction.setScriptingAST(scriptingAST);
		newAction.setStatementDisabled(isStatementDisabled);
		scriptingAST.setAction(newAction);
		scriptingAST.setParseContext(parseContext);

		// A null label means the statement had no 'name:' prefix, and nothing is registered.
		if( currentLineLabel != null ) {
	    this.parseContext.registerLineLabel(currentLineLabel, scriptingAST);
			newAction.setLineLabel(currentLineLabel);
	  }
 }
 /*
 MoveSource contains all of the information about the left side of a move
 of one of the forms:
         move <source> to <target>
         move evaluate(<source>) to <target>
         move escape(<source>) to <target>
         move null to <target>
 It distinguishes a hostvar reference from a global var reference while
 the script is parsed
 */
 private class MoveSource  {

	  /**
	   * Set when the source was a GLOBAL_VAR token; move copies it into Move through
	   * setFromGlobal.
	   */
	  private boolean fromGlobal = false;
	  /**
	   * Set when the source was a TEMP_VAR token. Both flags stay false for an xpath string
	   * source, which is how Move tells the three source kinds apart.
	   */
	  private boolean fromVar = false;
	  /**
	   * Node of the source token or xpath. moveSource never adds it to the statement tree, so the
	   * Move action built from this object is its only holder.
	   */
	  private AST     fromAST = null;

	  public void setFromGlobal(boolean isGlobal) {
	    this.fromGlobal = isGlobal;
	  }

	  public void setFromVar(boolean isFromVar) {
	    this.fromVar = isFromVar;
	  }

	  public void setFromAST(AST newFromAST) {
	    this.fromAST = newFromAST;
	  }

	  public boolean getFromGlobal() {
	    return fromGlobal;
	  }

	  public boolean getFromVar() {
	    return fromVar;
	  }

	  public AST getFromAST() {
	    return fromAST;
 	   }
 }
/**
 * Builds a parser with k tokens of lookahead over an existing buffer. tokenNames is set so error
 * reports can print names, and the factory is created after buildTokenTypeASTClassMap has cleared
 * the per-type node class map.
 */
protected ScriptParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  tokenNames = _tokenNames;
  buildTokenTypeASTClassMap();
  astFactory = new ASTFactory(getTokenTypeToASTClassMap());
}

/**
 * Uses six tokens of lookahead; the rules in this parser test no further than LA(2).
 */
public ScriptParser(TokenBuffer tokenBuf) {
  this(tokenBuf,6);
}

/**
 * Same setup as the buffer form, reading tokens straight from a lexer's stream with k tokens of
 * lookahead.
 */
protected ScriptParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
  buildTokenTypeASTClassMap();
  astFactory = new ASTFactory(getTokenTypeToASTClassMap());
}

/**
 * Reads from a lexer with the default of six tokens of lookahead.
 */
public ScriptParser(TokenStream lexer) {
  this(lexer,6);
}

/**
 * Shares input state with another parser, with lookahead fixed at six, and builds its own AST
 * factory.
 */
public ScriptParser(ParserSharedInputState state) {
  super(state,6);
  tokenNames = _tokenNames;
  buildTokenTypeASTClassMap();
  astFactory = new ASTFactory(getTokenTypeToASTClassMap());
}

	/**
	 * Builds a one-node tree from a STATEMENT_BLOCK token, type 4, which is the same type
	 * statementBlock gives its synthetic root. Any other first token makes match throw a
	 * RecognitionException.
	 */
	public final void imaginaryTokenDefinitions() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST imaginaryTokenDefinitions_AST = null;
		AST imaginaryTokenAST = null;

		imaginaryTokenAST = astFactory.create(LT(1));
		astFactory.addASTChild(currentAST, imaginaryTokenAST);
		match(4);
		imaginaryTokenDefinitions_AST = (AST)currentAST.root;
		returnAST = imaginaryTokenDefinitions_AST;
	}
	
	/**
	 * Parses the whole script as one statement block and leaves that STATEMENT_BLOCK tree in
	 * returnAST. It returns at the first token that cannot start a comment or statement; it does
	 * not itself match end of file.
	 */
	public final void entireScript() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST entireScript_AST = null;
		
		statementBlock();
		astFactory.addASTChild(currentAST, returnAST);
		entireScript_AST = (AST)currentAST.root;
		returnAST = entireScript_AST;
	}
	
	/**
	 * Reads comments and statements until the lookahead can start neither, then returns them as
	 * children of a new STATEMENT_BLOCK node. The terminators of enclosing constructs, such as
	 * else, end-edit, end-for and end-if, are outside the start set, which is how a nested block
	 * stops in front of them and leaves them for its caller to match. An empty block still yields
	 * a STATEMENT_BLOCK node, with no children.
	 */
	public final void statementBlock() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST statementBlock_AST = null;
		AST stmt_AST = null;
		
				// Saves the enclosing context and opens a child of it, so labels inside this block
				// are kept apart from labels of the enclosing block; the pop after the loop
				// restores it.
				parseContextStack.push(parseContext);
				parseContext = new ParseContext(parseContext);
			
		
			{
			statementLoop:
			do {
				// COMMENT (14) becomes a child of the block but gets no action, and there is no
				// label handling on this path, so a comment cannot carry a line label.
				switch ( LA(1)) {
				case 14:
				{
					comment();
					astFactory.addASTChild(currentAST, returnAST);
					break;
				}
				// The start set of a labelled or plain statement: DISABLED (5), every keyword,
				// IDENT (25) and INT (58). Many of these cannot begin a statement by themselves
				// but can be a line label in front of one, so they must let the loop reach the
				// label check below.
				case 5:
				case 8:
				case 9:
				case 11:
				case 12:
				case 15:
				case 18:
				case 19:
				case 20:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 29:
				case 30:
				case 31:
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				case 43:
				case 44:
				case 45:
				case 46:
				case 47:
				case 48:
				case 50:
				case 51:
				case 52:
				case 53:
				case 54:
				case 55:
				case 56:
				case 57:
				case 58:
				case 60:
				case 62:
				case 65:
				case 66:
				case 67:
				case 68:
				case 69:
				case 70:
				case 71:
				case 72:
				case 73:
				case 74:
				case 75:
				case 76:
				case 77:
				{
					AST lineLabelAST = null;
					boolean isStatementDisabled = false;
					
					// An optional DISABLED token marks the statement as disabled; it comes before
					// any line label, as in 'DISABLED name: move ...'. The remaining cases only
					// confirm that a label or statement can follow.
					switch ( LA(1)) {
					case 5:
					{
						match(5);
						isStatementDisabled = true;
						break;
					}
					case 8:
					case 9:
					case 11:
					case 12:
					case 15:
					case 18:
					case 19:
					case 20:
					case 23:
					case 24:
					case 25:
					case 26:
					case 27:
					case 29:
					case 30:
					case 31:
					case 32:
					case 33:
					case 34:
					case 35:
					case 36:
					case 37:
					case 38:
					case 39:
					case 40:
					case 41:
					case 43:
					case 44:
					case 45:
					case 46:
					case 47:
					case 48:
					case 50:
					case 51:
					case 52:
					case 53:
					case 54:
					case 55:
					case 56:
					case 57:
					case 58:
					case 60:
					case 62:
					case 65:
					case 66:
					case 67:
					case 68:
					case 69:
					case 70:
					case 71:
					case 72:
					case 73:
					case 74:
					case 75:
					case 76:
					case 77:
					{
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					{
					// A label is read only when the second token is COLON (6) and the first is in
					// _tokenSet_0; without the colon the same first token is left for statement to
					// read as its keyword. lineLabelValue accepts IDENT, INT or any keyword, so a
					// reserved word can be a label as long as a colon follows it.
					if ((_tokenSet_0.member(LA(1))) && (LA(2)==6)) {
						// lineLabelValue returns the label node directly and leaves a null
						// returnAST, so the add that follows puts no label node in the tree.
						lineLabelAST = lineLabelValue();
						astFactory.addASTChild(currentAST, returnAST);
						match(6);
					}
					else if ((_tokenSet_1.member(LA(1))) && (_tokenSet_2.member(LA(2)))) {
					}
					else {
						// Reached when the first two tokens fit neither the labelled form nor an
						// unlabelled statement start.
						throw new NoViableAltException(LT(1), getFilename());
					}
					
					}
					// Only the label's string form travels on; statement hands it to the rule that
					// builds the action, and a null is passed when there was no label prefix.
					statement( (lineLabelAST == null) ? null : lineLabelAST.toString(), isStatementDisabled);
					stmt_AST = (AST)returnAST;
					astFactory.addASTChild(currentAST, returnAST);
					break;
				}
				default:
				{
					// Any token outside the start sets ends the block without being consumed, so
					// the caller can match it.
					break statementLoop;
				}
				}
			} while (true);
			}
			// Root of the flat sibling list of statement and comment nodes collected above, or
			// null when the block was empty.
			statementBlock_AST = (AST)currentAST.root;
					
					// Restores the enclosing context before the block node is built, so a
					// statement rule that called statementBlock registers its own label in the
					// outer context.
					parseContext = (ParseContext) parseContextStack.pop();
					// make puts the synthetic STATEMENT_BLOCK node, type 4, over the collected
					// list; with a null list the node is returned on its own.
					statementBlock_AST = astFactory.make( (new ASTArray(2)).add(astFactory.create(4,"STATEMENT_BLOCK")).add(statementBlock_AST));
			
			currentAST.root = statementBlock_AST;
			// The child pointer is moved to the last node under the new root so the ASTPair is
			// consistent before the tree is handed back through returnAST.
			currentAST.child = statementBlock_AST!=null &&statementBlock_AST.getFirstChild()!=null ?
				statementBlock_AST.getFirstChild() : statementBlock_AST;
			currentAST.advanceChildToEnd();
		statementBlock_AST = (AST)currentAST.root;
		returnAST = statementBlock_AST;
	}
	
	/**
	 * Returns the label node as the method result rather than through returnAST: an IDENT, an INT
	 * such as '10', or any keyword that allKeywords accepts, such as 'read'. The node is never
	 * added to currentAST, so the returnAST left behind is null and callers' addASTChild calls add
	 * nothing; the label's only holder is the returned value, which becomes an action field or the
	 * string passed to registerAction.
	 */
	public final AST  lineLabelValue() throws RecognitionException, TokenStreamException {
		AST value;
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST lineLabelValue_AST = null;
		Token  identLineLbl = null;
		AST identLineLbl_AST = null;
		Token  intLineLbl = null;
		AST intLineLbl_AST = null;
		AST labelKey_AST = null;
		
		switch ( LA(1)) {
		case 25:
		{
			identLineLbl = LT(1);
			identLineLbl_AST = astFactory.create(identLineLbl);
			match(25);
			value = identLineLbl_AST;
			lineLabelValue_AST = (AST)currentAST.root;
			break;
		}
		case 58:
		{
			intLineLbl = LT(1);
			intLineLbl_AST = astFactory.create(intLineLbl);
			match(58);
			value = intLineLbl_AST;
			lineLabelValue_AST = (AST)currentAST.root;
			break;
		}
		case 8:
		case 9:
		case 11:
		case 12:
		case 15:
		case 18:
		case 19:
		case 20:
		case 23:
		case 24:
		case 26:
		case 27:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 43:
		case 44:
		case 45:
		case 46:
		case 47:
		case 48:
		case 50:
		case 51:
		case 52:
		case 53:
		case 54:
		case 55:
		case 56:
		case 57:
		case 60:
		case 62:
		case 65:
		case 66:
		case 67:
		case 68:
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
		case 74:
		case 75:
		case 76:
		case 77:
		{
			allKeywords();
			labelKey_AST = (AST)returnAST;
			value = labelKey_AST;
			lineLabelValue_AST = (AST)currentAST.root;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		returnAST = lineLabelValue_AST;
		return value;
	}
	
	/**
	 * Dispatches on the first keyword to the matching rule, passing the label and disabled flag
	 * along, then requires ';' (7). Statements that contain a block still need ';' after their
	 * closing keyword, for example 'if (<xpath>) ... end-if;'. A keyword that starts no statement,
	 * reached because it was allowed in as a possible label, throws NoViableAltException here.
	 */
	public final void statement(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST statement_AST = null;
		
		switch ( LA(1)) {
		// Token numbers follow _tokenNames: 37 to 40 are the four generate…EditMap keywords, 29
		// and 33 to 35 the invoke keywords, 50 to 55 the declare keywords, and 8, 9, 11, 15, 18,
		// 26 and 41 branch, goto, edit, label, move, for and if.
		case 37:
		{
			generateBOEditMap(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 38:
		{
			generateBSEditMap(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 39:
		{
			generateSSEditMap(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 40:
		{
			generateDAEditMap(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 29:
		{
			invokeBO(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 34:
		{
			invokeSS(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 35:
		{
			invokeMap(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 33:
		{
			invokeBS(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 15:
		{
			label(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 18:
		{
			move(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 11:
		{
			editData(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 8:
		{
			conditionalBranch(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 9:
		{
			goTo(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 26:
		{
			forLoop(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 41:
		{
			structuredIf(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 50:
		{
			declareBO(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 51:
		{
			declareBOWithBOGroup(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 52:
		{
			declareBS(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 53:
		{
			declareSS(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 54:
		{
			declareDA(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 55:
		{
			declareMap(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 56:
		{
			terminate(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 47:
		{
			defaultVariable(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 43:
		{
			performScript(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 44:
		{
			transferControl(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 45:
		{
			navigate(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 46:
		{
			navigateAndRefreshDashboard(currentLineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		// Statement rules return in front of the ';' without consuming it, so each statement's
		// semicolon is matched exactly once, here.
		match(7);
		statement_AST = (AST)currentAST.root;
		returnAST = statement_AST;
	}
	
	/**
	 * Turns the COMMENT token into a single node; statementBlock keeps it as a child so comments
	 * survive in the tree.
	 */
	public final void comment() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST comment_AST = null;
		AST commentAST = null;
		
		commentAST = astFactory.create(LT(1));
		astFactory.addASTChild(currentAST, commentAST);
		match(14);
		comment_AST = (AST)currentAST.root;
		returnAST = comment_AST;
	}
	
 /**
  * Parses a branch statement:
  * 
  * branch (condition) goto lineLabel [else lineLabel]
  */
	public final void conditionalBranch(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST conditionalBranch_AST = null;
		AST condition_AST = null;
		AST conditionalBranchAST = null;
		
		// The branch keyword starts as root, and the condition's xpath node is added under it.
		conditionalBranchAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, conditionalBranchAST);
		match(8);
				AST falseLineLblAST = null;
			
		condition();
		condition_AST = (AST)returnAST;
		astFactory.addASTChild(currentAST, returnAST);
			
					AST gotoAST = null;
			
		gotoAST = astFactory.create(LT(1));
		// makeASTRoot lifts the goto node above the branch subtree, so the finished tree is goto
		// over branch over the condition, and registerAction attaches the ConditionalBranch to the
		// goto node.
		astFactory.makeASTRoot(currentAST, gotoAST);
		match(9);
			
					// The true target is held only by the action; lineLabelValue leaves returnAST
					// null, so the add after it changes nothing.
					AST trueLineLblAST = lineLabelValue();
			
		astFactory.addASTChild(currentAST, returnAST);
			
					ConditionalBranch conditionalBranch = new ConditionalBranch(condition_AST, trueLineLblAST);
			
		{
		// After the true label, else (10) selects a false label and ';' (7) means there is none,
		// in which case setFalseLineLblAST is never called.
		switch ( LA(1)) {
		case 10:
		{
			match(10);
			falseLineLblAST = lineLabelValue();
			astFactory.addASTChild(currentAST, returnAST);
					
						conditionalBranch.setFalseLineLblAST(falseLineLblAST);
			break;
		}
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		registerAction( currentAST, currentLineLabel, conditionalBranch, isStatementDisabled);
		conditionalBranch_AST = (AST)currentAST.root;
		returnAST = conditionalBranch_AST;
	}
	
	public final void declareBO(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST declareBO_AST = null;
		AST pathToSchemaName_AST = null;
		Token  nameInVariable = null;
		AST nameInVariable_AST = null;
		Token  dataAreaName = null;
		AST dataAreaName_AST = null;
		AST declareBOAST = null;
		
		// Syntax: declareBO <xpath | TEMP_VAR> as <LITERAL_STRING>. Neither operand is added to
		// the tree, so the statement node is the keyword alone and the schema and data area nodes
		// are held only by the DeclareBO action.
		declareBOAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, declareBOAST);
		match(50);
				AST schemaAst;
				boolean isSchemaNameVariable = false;
			
		{
		// LITERAL_STRING (49) and QUOTED_STRING (64) start an xpath for the schema name; a
		// TEMP_VAR (16) names it through a variable, which the action learns from
		// isSchemaNameVariable.
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			pathToSchemaName_AST = (AST)returnAST;
							
							schemaAst = pathToSchemaName_AST;
							isSchemaNameVariable = false;
			break;
		}
		case 16:
		{
			nameInVariable = LT(1);
			nameInVariable_AST = astFactory.create(nameInVariable);
			match(16);
			schemaAst = nameInVariable_AST;
			isSchemaNameVariable = true;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		// 'as' (48) must be followed by a LITERAL_STRING; a QUOTED_STRING is not accepted for the
		// data area name.
		match(48);
		dataAreaName = LT(1);
		dataAreaName_AST = astFactory.create(dataAreaName);
		match(49);
			
					// Example: 'declareBO <TEMP_VAR> as <LITERAL_STRING>;' gives schemaAst the
					// variable node and isSchemaNameVariable true; with a string operand the flag
					// stays false.
					DeclareBO declareBO = new DeclareBO(dataAreaName_AST, schemaAst, isSchemaNameVariable);
			
		registerAction( currentAST, currentLineLabel, declareBO, isStatementDisabled);
		declareBO_AST = (AST)currentAST.root;
		returnAST = declareBO_AST;
	}
	
	public final void declareBOWithBOGroup(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST declareBOWithBOGroup_AST = null;
		AST pathToSchemaName_AST = null;
		Token  nameInVariable = null;
		AST nameInVariable_AST = null;
		Token  dataAreaName = null;
		AST dataAreaName_AST = null;
		AST declareBOWithBOGroupAST = null;
		
		// Same grammar and tree shape as declareBO, introduced by declareBOWithBOGroup (51):
		// schema operand, 'as', then a LITERAL_STRING data area name, all kept off the tree.
		declareBOWithBOGroupAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, declareBOWithBOGroupAST);
		match(51);
				AST schemaAst;
				boolean isSchemaNameVariable = false;
			
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			pathToSchemaName_AST = (AST)returnAST;
							
							schemaAst = pathToSchemaName_AST;
							isSchemaNameVariable = false;
			break;
		}
		case 16:
		{
			nameInVariable = LT(1);
			nameInVariable_AST = astFactory.create(nameInVariable);
			match(16);
			schemaAst = nameInVariable_AST;
			isSchemaNameVariable = true;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(48);
		dataAreaName = LT(1);
		dataAreaName_AST = astFactory.create(dataAreaName);
		match(49);
			
					// isSchemaNameVariable is true only on the TEMP_VAR path; the data area name
					// node is always a LITERAL_STRING.
					DeclareBOWithBOGroup declareBOWithBOGroup = new DeclareBOWithBOGroup(dataAreaName_AST, schemaAst, isSchemaNameVariable);
			
		registerAction( currentAST, currentLineLabel, declareBOWithBOGroup, isStatementDisabled);
		declareBOWithBOGroup_AST = (AST)currentAST.root;
		returnAST = declareBOWithBOGroup_AST;
	}
	
	public final void declareBS(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST declareBS_AST = null;
		AST pathToSchemaName_AST = null;
		Token  nameInVariable = null;
		AST nameInVariable_AST = null;
		Token  dataAreaName = null;
		AST dataAreaName_AST = null;
		AST declareBSAST = null;
		
		// Same grammar as declareBO, introduced by declareBS (52); only the keyword node enters
		// the tree and the operands go to DeclareBS.
		declareBSAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, declareBSAST);
		match(52);
				AST schemaAst;
				boolean isSchemaNameVariable = false;
			
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			pathToSchemaName_AST = (AST)returnAST;
							
							schemaAst = pathToSchemaName_AST;
							isSchemaNameVariable = false;
			break;
		}
		case 16:
		{
			nameInVariable = LT(1);
			nameInVariable_AST = astFactory.create(nameInVariable);
			match(16);
			schemaAst = nameInVariable_AST;
			isSchemaNameVariable = true;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(48);
		dataAreaName = LT(1);
		dataAreaName_AST = astFactory.create(dataAreaName);
		match(49);
			
					// The schema operand is either the xpath node or the variable node, with
					// isSchemaNameVariable telling which.
					DeclareBS declareBS = new DeclareBS(dataAreaName_AST, schemaAst, isSchemaNameVariable);
			
		registerAction( currentAST, currentLineLabel, declareBS, isStatementDisabled);
		declareBS_AST = (AST)currentAST.root;
		returnAST = declareBS_AST;
	}
	
	public final void declareSS(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST declareSS_AST = null;
		AST pathToSchemaName_AST = null;
		Token  nameInVariable = null;
		AST nameInVariable_AST = null;
		Token  dataAreaName = null;
		AST dataAreaName_AST = null;
		AST declareSSAST = null;
		
		// Same grammar as declareBO, introduced by declareSS (53); the operands are held only by
		// the DeclareSS action.
		declareSSAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, declareSSAST);
		match(53);
				AST schemaAst;
				boolean isSchemaNameVariable = false;
			
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			pathToSchemaName_AST = (AST)returnAST;
							
							schemaAst = pathToSchemaName_AST;
							isSchemaNameVariable = false;
			break;
		}
		case 16:
		{
			nameInVariable = LT(1);
			nameInVariable_AST = astFactory.create(nameInVariable);
			match(16);
			schemaAst = nameInVariable_AST;
			isSchemaNameVariable = true;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(48);
		dataAreaName = LT(1);
		dataAreaName_AST = astFactory.create(dataAreaName);
		match(49);
			
					// isSchemaNameVariable distinguishes a variable-named schema from a string
					// one, exactly as in the other declare rules.
					DeclareSS declareSS = new DeclareSS(dataAreaName_AST, schemaAst, isSchemaNameVariable);
			
		registerAction( currentAST, currentLineLabel, declareSS, isStatementDisabled);
		declareSS_AST = (AST)currentAST.root;
		returnAST = declareSS_AST;
	}
	
	public final void declareDA(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST declareDA_AST = null;
		AST pathToSchemaName_AST = null;
		Token  nameInVariable = null;
		AST nameInVariable_AST = null;
		Token  dataAreaName = null;
		AST dataAreaName_AST = null;
		AST declareDAAST = null;
		
		// Same grammar as declareBO, introduced by declareDA (54); the schema and data area nodes
		// go only to DeclareDA.
		declareDAAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, declareDAAST);
		match(54);
				AST schemaAst;
				boolean isSchemaNameVariable = false;
			
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			pathToSchemaName_AST = (AST)returnAST;
							
							schemaAst = pathToSchemaName_AST;
							isSchemaNameVariable = false;
			break;
		}
		case 16:
		{
			nameInVariable = LT(1);
			nameInVariable_AST = astFactory.create(nameInVariable);
			match(16);
			schemaAst = nameInVariable_AST;
			isSchemaNameVariable = true;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(48);
		dataAreaName = LT(1);
		dataAreaName_AST = astFactory.create(dataAreaName);
		match(49);
			
					// As in the other declare rules, a TEMP_VAR schema operand sets
					// isSchemaNameVariable and a string operand leaves it false.
					DeclareDA declareDA = new DeclareDA(dataAreaName_AST, schemaAst, isSchemaNameVariable);
			
		registerAction( currentAST, currentLineLabel, declareDA, isStatementDisabled);
		declareDA_AST = (AST)currentAST.root;
		returnAST = declareDA_AST;
	}
	
	public final void declareMap(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST declareMap_AST = null;
		AST pathToSchemaName_AST = null;
		Token  nameInVariable = null;
		AST nameInVariable_AST = null;
		Token  dataAreaName = null;
		AST dataAreaName_AST = null;
		AST declareMapAST = null;
		
		// Same grammar as declareBO, introduced by declareMap (55); the statement tree is the
		// keyword node alone.
		declareMapAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, declareMapAST);
		match(55);
				AST schemaAst;
				boolean isSchemaNameVariable = false;
			
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			pathToSchemaName_AST = (AST)returnAST;
							
							schemaAst = pathToSchemaName_AST;
							isSchemaNameVariable = false;
			break;
		}
		case 16:
		{
			nameInVariable = LT(1);
			nameInVariable_AST = astFactory.create(nameInVariable);
			match(16);
			schemaAst = nameInVariable_AST;
			isSchemaNameVariable = true;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(48);
		dataAreaName = LT(1);
		dataAreaName_AST = astFactory.create(dataAreaName);
		match(49);
			
					// schemaAst is the xpath node or the TEMP_VAR node, and isSchemaNameVariable
					// says which.
					DeclareMap declareMap = new DeclareMap(dataAreaName_AST, schemaAst, isSchemaNameVariable);
			
		registerAction( currentAST, currentLineLabel, declareMap, isStatementDisabled);
		declareMap_AST = (AST)currentAST.root;
		returnAST = declareMap_AST;
	}
	
	public final void defaultVariable(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST defaultVariable_AST = null;
		Token  varName = null;
		AST varName_AST = null;
		Token  varValue = null;
		AST varValue_AST = null;
		AST defaultVariableAST = null;
		
		// Syntax: default TEMP_VAR [as LITERAL_STRING]. Only the value node is added under the
		// default keyword; the variable name node is held by the action alone.
		defaultVariableAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, defaultVariableAST);
		match(47);
		varName = LT(1);
		varName_AST = astFactory.create(varName);
		match(16);
		{
		// With ';' next there is no value, so varValue_AST stays null and DefaultVariable receives
		// null for it.
		switch ( LA(1)) {
		case 48:
		{
			match(48);
			varValue = LT(1);
			varValue_AST = astFactory.create(varValue);
			astFactory.addASTChild(currentAST, varValue_AST);
			match(49);
			break;
		}
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
			
					DefaultVariable defaultVariable = new DefaultVariable(varName_AST, varValue_AST);
			
		registerAction( currentAST, currentLineLabel, defaultVariable, isStatementDisabled);
		defaultVariable_AST = (AST)currentAST.root;
		returnAST = defaultVariable_AST;
	}
	
/**
  * Parses an edit data block:
  * 
  * edit data statementBlock end-edit
  */
	public final void editData(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST editData_AST = null;
		AST editBlock_AST = null;
		AST editDataAST = null;
		
		// Both edit (11) and data (12) are required. The inner statementBlock stops in front of
		// end-edit (13), which is matched afterwards, and the block tree becomes the only child of
		// the edit node.
		editDataAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, editDataAST);
		match(11);
		match(12);
		statementBlock();
		editBlock_AST = (AST)returnAST;
		astFactory.addASTChild(currentAST, returnAST);
				
				// The body block has its own ParseContext, so labels inside the edit body are
				// registered there and not in the block holding the edit statement.
				EditData editData = new EditData(editBlock_AST);
			
		match(13);
		registerAction( currentAST, currentLineLabel, editData, isStatementDisabled);
		editData_AST = (AST)currentAST.root;
		returnAST = editData_AST;
	}
	
	public final void forLoop(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST forLoop_AST = null;
		Token  hostVariable = null;
		AST hostVariable_AST = null;
		AST loopExp_AST = null;
		AST statementBlock_AST = null;
		AST forLoopAST = null;
		
		// Syntax: for ( TEMP_VAR in [evaluate (] <xpath> ) [)] <block> end-for. Only the body
		// block is added under the for node; the loop variable and the expression are held by the
		// For action.
		forLoopAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, forLoopAST);
		match(26);
		match(21);
		hostVariable = LT(1);
		hostVariable_AST = astFactory.create(hostVariable);
		match(16);
		match(27);
				boolean  isEvaluate = false;
			
		{
		// evaluate (20) must be followed by '(' (21); without it the expression must start
		// directly with a string token.
		switch ( LA(1)) {
		case 20:
		{
			match(20);
			match(21);
					isEvaluate = true;
			break;
		}
		case 49:
		case 64:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		xpath();
		loopExp_AST = (AST)returnAST;
		{
		// an evaluated loop expression is followed by an extra closing parenthesis
		if ((LA(1)==22) && (LA(2)==22)) {
			// Trace for 'for (<TEMP_VAR> in evaluate(<xpath>)) ... end-for;': after the xpath,
			// LA(1) and LA(2) are both ')', so this consumes the first and the match after this
			// block consumes the second. The choice rests on the lookahead alone, not on
			// isEvaluate.
			match(22);
		}
		else if ((LA(1)==22) && (_tokenSet_3.member(LA(2)))) {
		}
		else {
			// Reached when LA(1) is not ')' or the token after it is neither ')' nor in
			// _tokenSet_3.
			throw new NoViableAltException(LT(1), getFilename());
		}
		
		}
		match(22);
		statementBlock();
		statementBlock_AST = (AST)returnAST;
		astFactory.addASTChild(currentAST, returnAST);
			
					// isEvaluate is true only when the 'evaluate (' prefix was read before the
					// expression.
					For newFor = new For(hostVariable_AST, loopExp_AST, statementBlock_AST);
					newFor.setEvaluate(isEvaluate);
			
		// The body statementBlock stops in front of end-for (28), which closes the loop here;
		// statement then requires ';'.
		match(28);
		registerAction( currentAST, currentLineLabel, newFor, isStatementDisabled);
		forLoop_AST = (AST)currentAST.root;
		returnAST = forLoop_AST;
	}
	
/**
  * Parses a goto statement:
  * 
  * goto lineLabel
  */
	public final void goTo(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST goTo_AST = null;
		AST goToAST = null;
		
		// The target may be an IDENT, an INT or a keyword. It is stored unresolved on the GoTo
		// action; the parser does not check here that a matching label exists, and the label may
		// appear later in the script.
		goToAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, goToAST);
		match(9);
		{
			AST targetLineLblAST = null;
			
		targetLineLblAST = lineLabelValue();
		astFactory.addASTChild(currentAST, returnAST);
		registerAction( currentAST, currentLineLabel, new GoTo(targetLineLblAST), isStatementDisabled);
		}
		goTo_AST = (AST)currentAST.root;
		returnAST = goTo_AST;
	}
	
	public final void invokeBO(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST invokeBO_AST = null;
		Token  boName = null;
		AST boName_AST = null;
		AST boXpath_AST = null;
		AST using_AST = null;
		AST action_AST = null;
		AST warnLevel_AST = null;
		AST invokeBOAST = null;
		
		// Syntax: invokeBO <xpath | TEMP_VAR> using <xpath> for <boAction> [with warn]
		// [<warningLevel>]. The name xpath, the using xpath, the action keyword and any level
		// become children of the invokeBO node; a TEMP_VAR name does not and is held only by the
		// action.
		invokeBOAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, invokeBOAST);
		match(29);
				AST boNameAst = null;
				boolean  isEvaluate = false;
				boolean  isWarningEnabled = false;
			
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			boXpath_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
					boNameAst = boXpath_AST;
			break;
		}
		case 16:
		{
			boName = LT(1);
			boName_AST = astFactory.create(boName);
			match(16);
					boNameAst = boName_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		// 'using' (30) is required here, unlike in invokeMap and the generate…EditMap rules.
		match(30);
		xpath();
		using_AST = (AST)returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		// The action keyword is introduced by 'for' (26), the same token that opens a for loop;
		// boAction then accepts read through replace.
		match(26);
		boAction();
		action_AST = (AST)returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		{
		// 'with warn' (31, 32) turns warnings on. popup, suppress, asError (74, 76, 77) or ';'
		// skip the clause, so a level may be written without 'with warn'.
		switch ( LA(1)) {
		case 31:
		{
			match(31);
			match(32);
					isWarningEnabled = true;
			break;
		}
		case 76:
		case 74:
		case 77:
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 76:
		case 74:
		case 77:
		{
			warningLevel();
			warnLevel_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
			
					// Example: 'invokeBO <xpath> using <xpath> for read with warn popup;' gives
					// isWarningEnabled true and warnLevel_AST the popup node; with neither clause
					// setWarningLevel receives false and null.
					InvokeBO invokeBO = new InvokeBO(boNameAst, using_AST, action_AST, isEvaluate);
					invokeBO.setWarningLevel(isWarningEnabled, warnLevel_AST);
			
		registerAction(currentAST, currentLineLabel, invokeBO , isStatementDisabled);
		invokeBO_AST = (AST)currentAST.root;
		returnAST = invokeBO_AST;
	}
	
	public final void invokeBS(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST invokeBS_AST = null;
		Token  bsName = null;
		AST bsName_AST = null;
		AST bsXpath_AST = null;
		AST using_AST = null;
		AST warnLevel_AST = null;
		AST invokeBSAST = null;
		
		// Same shape as invokeBO without the 'for <boAction>' part: name, required using xpath,
		// optional 'with warn', optional level.
		invokeBSAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, invokeBSAST);
		match(33);
				AST bsNameAst = null;
				boolean  isEvaluate = false;
				boolean  isWarningEnabled = false;
			
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			bsXpath_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
					bsNameAst = bsXpath_AST;
			break;
		}
		case 16:
		{
			bsName = LT(1);
			bsName_AST = astFactory.create(bsName);
			match(16);
					bsNameAst = bsName_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(30);
		xpath();
		using_AST = (AST)returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		{
		switch ( LA(1)) {
		case 31:
		{
			match(31);
			match(32);
					isWarningEnabled = true;
			break;
		}
		case 76:
		case 74:
		case 77:
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 76:
		case 74:
		case 77:
		{
			warningLevel();
			warnLevel_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
			
					// InvokeBS takes no action keyword; warning flag and level are set the same
					// way as for invokeBO.
					InvokeBS invokeBS = new InvokeBS(bsNameAst, using_AST, isEvaluate);
					invokeBS.setWarningLevel(isWarningEnabled, warnLevel_AST);
			
		registerAction(currentAST, currentLineLabel, invokeBS , isStatementDisabled);
		invokeBS_AST = (AST)currentAST.root;
		returnAST = invokeBS_AST;
	}
	
	public final void invokeMap(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST invokeMap_AST = null;
		Token  mapName = null;
		AST mapName_AST = null;
		AST mapXpath_AST = null;
		AST using_AST = null;
		AST targetArea_AST = null;
		AST invokeMapAST = null;
		
		// Syntax: invokeMap <xpath | TEMP_VAR> [using <xpath>] [target <mapTargetArea>]. Here
		// 'using' is optional; hasUsingClause records whether it was written, and using_AST stays
		// null when it was not.
		invokeMapAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, invokeMapAST);
		match(35);
			AST mapAst = null;
			boolean hasUsingClause = false;
			
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			mapXpath_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
					mapAst = mapXpath_AST;
			break;
		}
		case 16:
		{
			mapName = LT(1);
			mapName_AST = astFactory.create(mapName);
			match(16);
					mapAst = mapName_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 30:
		{
			match(30);
				hasUsingClause = true;
			xpath();
			using_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 36:
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 36:
		{
			AST targetAST = null;
			targetAST = astFactory.create(LT(1));
			// A target clause lifts the target node (36) to root above everything parsed so far,
			// with the area keyword as its child; registerAction then attaches the action to the
			// target node rather than to the invokeMap node.
			astFactory.makeASTRoot(currentAST, targetAST);
			match(36);
			mapTargetArea();
			targetArea_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
			
			// targetArea_AST is null when no target clause was written; otherwise it is the page,
			// popup or bpa node.
			InvokeMap invokeMap = new InvokeMap(mapAst, using_AST, hasUsingClause, targetArea_AST);
		
		registerAction(currentAST, currentLineLabel, invokeMap, isStatementDisabled);
		invokeMap_AST = (AST)currentAST.root;
		returnAST = invokeMap_AST;
	}
	
 /**
  * Parses a generateBOEditMap statement:
  * 
  * generateBOEditMap <bo> [using <xpath>] [target <mapTargetArea>]
  */
	public final void generateBOEditMap(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST generateBOEditMap_AST = null;
		Token  boName = null;
		AST boName_AST = null;
		AST boXpath_AST = null;
		AST using_AST = null;
		AST targetArea_AST = null;
		AST generateBOEditMapAST = null;
		
		// Parsed exactly like invokeMap apart from the keyword, building a GenerateMap that also
		// carries a fixed schema type string.
		generateBOEditMapAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, generateBOEditMapAST);
		match(37);
			AST boAst = null;
			boolean hasUsingClause = false;
				// Each generate…EditMap rule passes its own fixed schema type string; the four
				// rules differ only in that string and their keyword.
				String schemaType = "F1BO";
		
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			boXpath_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			boAst = boXpath_AST;
			break;
		}
		case 16:
		{
			boName = LT(1);
			boName_AST = astFactory.create(boName);
			match(16);
			boAst = boName_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 30:
		{
			match(30);
				hasUsingClause = true;
			xpath();
			using_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 36:
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 36:
		{
			AST targetAST = null;
			targetAST = astFactory.create(LT(1));
			// As in invokeMap, the target node becomes the root, so the GenerateMap is attached to
			// it when a target clause is present.
			astFactory.makeASTRoot(currentAST, targetAST);
			match(36);
			mapTargetArea();
			targetArea_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
			
			GenerateMap generateMap = new GenerateMap(boAst, using_AST, hasUsingClause, schemaType, targetArea_AST);
		
		registerAction(currentAST, currentLineLabel, generateMap, isStatementDisabled);
		generateBOEditMap_AST = (AST)currentAST.root;
		returnAST = generateBOEditMap_AST;
	}
	
 /**
  * Parses a generateBSEditMap statement:
  * 
  * generateBSEditMap <bs> [using <xpath>] [target <mapTargetArea>]
  */
	public final void generateBSEditMap(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST generateBSEditMap_AST = null;
		Token  bsName = null;
		AST bsName_AST = null;
		AST bsXpath_AST = null;
		AST using_AST = null;
		AST targetArea_AST = null;
		AST generateBSEditMapAST = null;
		
		// Same grammar as generateBOEditMap with its own keyword (38) and schema type string.
		generateBSEditMapAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, generateBSEditMapAST);
		match(38);
			AST bsAst = null;
			boolean hasUsingClause = false;
				String schemaType = "F1BS";
		
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			bsXpath_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			bsAst = bsXpath_AST;
			break;
		}
		case 16:
		{
			bsName = LT(1);
			bsName_AST = astFactory.create(bsName);
			match(16);
			bsAst = bsName_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 30:
		{
			match(30);
				hasUsingClause = true;
			xpath();
			using_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 36:
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 36:
		{
			AST targetAST = null;
			targetAST = astFactory.create(LT(1));
			// A target clause makes the target node the statement root, and the area node its
			// child.
			astFactory.makeASTRoot(currentAST, targetAST);
			match(36);
			mapTargetArea();
			targetArea_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
			
			GenerateMap generateMap = new GenerateMap(bsAst, using_AST, hasUsingClause, schemaType, targetArea_AST);
		
		registerAction(currentAST, currentLineLabel, generateMap, isStatementDisabled);
		generateBSEditMap_AST = (AST)currentAST.root;
		returnAST = generateBSEditMap_AST;
	}
	
 /**
  * Parses a generateSSEditMap statement:
  * 
  * generateSSEditMap <ss> [using <xpath>] [target <mapTargetArea>]
  */
	public final void generateSSEditMap(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST generateSSEditMap_AST = null;
		Token  ssName = null;
		AST ssName_AST = null;
		AST ssXpath_AST = null;
		AST using_AST = null;
		AST targetArea_AST = null;
		AST generateSSEditMapAST = null;
		
		// Same grammar as generateBOEditMap with its own keyword (39) and schema type string.
		generateSSEditMapAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, generateSSEditMapAST);
		match(39);
			AST ssAst = null;
			boolean hasUsingClause = false;
				String schemaType = "F1SC";
		
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			ssXpath_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			ssAst = ssXpath_AST;
			break;
		}
		case 16:
		{
			ssName = LT(1);
			ssName_AST = astFactory.create(ssName);
			match(16);
			ssAst = ssName_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 30:
		{
			match(30);
				hasUsingClause = true;
			xpath();
			using_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 36:
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 36:
		{
			AST targetAST = null;
			targetAST = astFactory.create(LT(1));
			// The target node becomes root here too, so registerAction attaches the GenerateMap to
			// it.
			astFactory.makeASTRoot(currentAST, targetAST);
			match(36);
			mapTargetArea();
			targetArea_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
			
			GenerateMap generateMap = new GenerateMap(ssAst, using_AST, hasUsingClause, schemaType, targetArea_AST);
		
		registerAction(currentAST, currentLineLabel, generateMap, isStatementDisabled);
		generateSSEditMap_AST = (AST)currentAST.root;
		returnAST = generateSSEditMap_AST;
	}
	
 /**
  * Parses a generateDAEditMap statement:
  * 
  * generateDAEditMap <da> [using <xpath>] [target <mapTargetArea>]
  */
	public final void generateDAEditMap(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST generateDAEditMap_AST = null;
		Token  daName = null;
		AST daName_AST = null;
		AST daXpath_AST = null;
		AST using_AST = null;
		AST targetArea_AST = null;
		AST generateDAEditMapAST = null;
		
		// Same grammar as generateBOEditMap with its own keyword (40) and schema type string.
		generateDAEditMapAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, generateDAEditMapAST);
		match(40);
			AST daAst = null;
			boolean hasUsingClause = false;
				String schemaType = "F1DA";
		
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			daXpath_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			daAst = daXpath_AST;
			break;
		}
		case 16:
		{
			daName = LT(1);
			daName_AST = astFactory.create(daName);
			match(16);
			daAst = daName_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 30:
		{
			match(30);
				hasUsingClause = true;
			xpath();
			using_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 36:
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 36:
		{
			AST targetAST = null;
			targetAST = astFactory.create(LT(1));
			// When present, the target node ends up as the statement's root, with the area node
			// under it.
			astFactory.makeASTRoot(currentAST, targetAST);
			match(36);
			mapTargetArea();
			targetArea_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
			
			GenerateMap generateMap = new GenerateMap(daAst, using_AST, hasUsingClause, schemaType, targetArea_AST);
		
		registerAction(currentAST, currentLineLabel, generateMap, isStatementDisabled);
		generateDAEditMap_AST = (AST)currentAST.root;
		returnAST = generateDAEditMap_AST;
	}
	
	public final void invokeSS(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST invokeSS_AST = null;
		Token  ssName = null;
		AST ssName_AST = null;
		AST ssXpath_AST = null;
		AST using_AST = null;
		AST warnLevel_AST = null;
		AST invokeSSAST = null;
		
		// Same shape as invokeBS, introduced by invokeSS (34): name, required using xpath,
		// optional 'with warn', optional popup, suppress or asError level.
		invokeSSAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, invokeSSAST);
		match(34);
				AST ssNameAst = null;
				boolean  isEvaluate = false;
				boolean  isWarningEnabled = false;
			
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			ssXpath_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
					ssNameAst = ssXpath_AST;
			break;
		}
		case 16:
		{
			ssName = LT(1);
			ssName_AST = astFactory.create(ssName);
			match(16);
					ssNameAst = ssName_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(30);
		xpath();
		using_AST = (AST)returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		{
		switch ( LA(1)) {
		case 31:
		{
			match(31);
			match(32);
					isWarningEnabled = true;
			break;
		}
		case 76:
		case 74:
		case 77:
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 76:
		case 74:
		case 77:
		{
			warningLevel();
			warnLevel_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
			
					// As with invokeBS, the warning flag comes only from 'with warn' and the level
					// node is null unless one was written.
					InvokeSS invokeSS = new InvokeSS(ssNameAst, using_AST, isEvaluate);
					invokeSS.setWarningLevel(isWarningEnabled, warnLevel_AST);
			
		registerAction(currentAST, currentLineLabel, invokeSS, isStatementDisabled);
		invokeSS_AST = (AST)currentAST.root;
		returnAST = invokeSS_AST;
	}
	
	public final void label(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST label_AST = null;
		AST labelValue_AST = null;
		AST labelKey_AST = null;
		AST labelAST = null;
		
		// Syntax: label [<xpath> | <keyword>]; a bare 'label;' gives a Label whose value is null.
		// This statement is separate from the 'name:' line label prefix that statementBlock reads.
		labelAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, labelAST);
		match(15);
			AST value = null;
			
		{
		// The keyword cases match those of allKeywords, so 'label read;' stores the read keyword
		// node as the value; an IDENT is not accepted here.
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			labelValue_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
					value = labelValue_AST;
			break;
		}
		case 8:
		case 9:
		case 11:
		case 12:
		case 15:
		case 18:
		case 19:
		case 20:
		case 23:
		case 24:
		case 26:
		case 27:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 43:
		case 44:
		case 45:
		case 46:
		case 47:
		case 48:
		case 50:
		case 51:
		case 52:
		case 53:
		case 54:
		case 55:
		case 56:
		case 57:
		case 60:
		case 62:
		case 65:
		case 66:
		case 67:
		case 68:
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
		case 74:
		case 75:
		case 76:
		case 77:
		{
			allKeywords();
			labelKey_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
					value = labelKey_AST;
			break;
		}
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		Label label = new Label(value);
		registerAction(currentAST, currentLineLabel, label, isStatementDisabled);
		label_AST = (AST)currentAST.root;
		returnAST = label_AST;
	}
	
	public final void move(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST move_AST = null;
		Token  varValue = null;
		AST varValue_AST = null;
		AST stringValue_AST = null;
		Token  toGlobal = null;
		AST toGlobal_AST = null;
		AST moveAST = null;
		
		// Syntax: move <source> to <target>. The source is a TEMP_VAR, GLOBAL_VAR or xpath,
		// 'null', 'evaluate(<source>)' or 'escape(<source>)'; the target is a GLOBAL_VAR, or a
		// TEMP_VAR or xpath optionally preceded by 'evaluate ('. Only the move keyword node is in
		// the tree; every operand lives on the Move action.
		moveAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, moveAST);
		match(18);
			Move            move            = null;
			boolean         isMovingNull    = false;
			MoveSource	moveFrom	= null;
				boolean	isEvaluateTo	= false;
				boolean	isEvaluateFrom	= false;
				boolean	isFromGlobal	= false;
				boolean	isToGlobal	= false;
			boolean         isEscaped       = false;
			
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		case 17:
		case 16:
		{
			// moveSource leaves returnAST null, so this add puts nothing in the tree; the source
			// is carried by the returned MoveSource.
			moveFrom = moveSource();
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 19:
		{
			match(19);
			// 'null' leaves moveFrom null; the setters after the target turn that into false and
			// null for the source fields.
			isMovingNull = true;
			break;
		}
		case 20:
		{
			match(20);
			match(21);
			moveFrom = moveSource();
			astFactory.addASTChild(currentAST, returnAST);
			match(22);
			isEvaluateFrom = true;
			break;
		}
		case 23:
		{
			match(23);
			match(21);
			moveFrom = moveSource();
			astFactory.addASTChild(currentAST, returnAST);
			match(22);
			// escape (23) wraps the source in parentheses like evaluate but sets isEscaped; the
			// two branches are exclusive, so at most one of isEscaped and isEvaluateFrom is true.
			isEscaped = true;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(24);
		{
		// A GLOBAL_VAR target cannot take the evaluate prefix; only TEMP_VAR and xpath targets
		// can.
		switch ( LA(1)) {
		case 17:
		{
			toGlobal = LT(1);
			toGlobal_AST = astFactory.create(toGlobal);
			match(17);
							
							move = new Move(toGlobal_AST);
							move.setToGlobal(true);
							
			break;
		}
		case 49:
		case 64:
		case 16:
		case 20:
		{
			{
			switch ( LA(1)) {
			case 20:
			{
				match(20);
				match(21);
					isEvaluateTo = true;
				break;
			}
			case 49:
			case 64:
			case 16:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			{
			switch ( LA(1)) {
			case 16:
			{
				varValue = LT(1);
				varValue_AST = astFactory.create(varValue);
				match(16);
								
							move = new Move(varValue_AST);
							move.setToVariable(true);
							
				break;
			}
			case 49:
			case 64:
			{
				xpath();
				stringValue_AST = (AST)returnAST;
							move = new Move(stringValue_AST);
							move.setToVariable(false);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			{
			// A ')' after the target, closing an 'evaluate (' prefix, is consumed when present;
			// the parser accepts it, or its absence, whichever prefix was written.
			switch ( LA(1)) {
			case 22:
			{
				match(22);
				break;
			}
			case 7:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
				// Every target branch assigns move or throws, so move is non-null here. Example:
				// 'move null to <TEMP_VAR>;' gives movingNull and toVariable true, fromGlobal and
				// fromVariable false and fromExp null; 'move evaluate(<GLOBAL_VAR>) to <xpath>;'
				// gives evaluateFrom and fromGlobal true and toVariable false.
				move.setMovingNull(isMovingNull);
				move.setFromGlobal((moveFrom == null) ? false : moveFrom.getFromGlobal());
				move.setFromExp((moveFrom == null) ? null : moveFrom.getFromAST());
				move.setEvaluate(isEvaluateTo);
				move.setEvaluateFrom(isEvaluateFrom);
				move.setEscape(isEscaped);
				move.setFromVariable((moveFrom == null) ? false : moveFrom.getFromVar());
			
		registerAction(currentAST, currentLineLabel, move, isStatementDisabled);
		move_AST = (AST)currentAST.root;
		returnAST = move_AST;
	}
	
 /**
  * Parses a navigate statement:
  * 
  * navigate variable/xpath
  */
	public final void navigate(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST navigate_AST = null;
		AST pathArg_AST = null;
		Token  variableArg = null;
		AST variableArg_AST = null;
		AST navigateAST = null;
		
		// The argument is an xpath or a TEMP_VAR; either node is held only by the Navigate action,
		// so the tree is the navigate keyword alone.
		navigateAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, navigateAST);
		match(45);
				AST variableArgAst;
			
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			pathArg_AST = (AST)returnAST;
							
							variableArgAst = pathArg_AST;
			break;
		}
		case 16:
		{
			variableArg = LT(1);
			variableArg_AST = astFactory.create(variableArg);
			match(16);
							
							variableArgAst = variableArg_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
			
					Navigate navigate = new Navigate(variableArgAst);
			
		registerAction( currentAST, currentLineLabel, navigate, isStatementDisabled);
		navigate_AST = (AST)currentAST.root;
		returnAST = navigate_AST;
	}
	
 /**
  * Parses a navigate-and-refresh-dashboard statement:
  * 
  * navigateAndReloadDashboard variable/xpath
  */
	public final void navigateAndRefreshDashboard(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST navigateAndRefreshDashboard_AST = null;
		AST pathArg_AST = null;
		Token  variableArg = null;
		AST variableArg_AST = null;
		AST navigateAndRefreshDashboardAST = null;
		
		// Keyword 46 is named navigateAndReloadDashboard in _tokenNames; the rest matches
		// navigate, and the argument node is held only by the action.
		navigateAndRefreshDashboardAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, navigateAndRefreshDashboardAST);
		match(46);
				AST variableArgAst;
			
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			pathArg_AST = (AST)returnAST;
							
							variableArgAst = pathArg_AST;
			break;
		}
		case 16:
		{
			variableArg = LT(1);
			variableArg_AST = astFactory.create(variableArg);
			match(16);
							
							variableArgAst = variableArg_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
			
					NavigateAndRefreshDashboard navigateAndRefreshDashboard = new NavigateAndRefreshDashboard(variableArgAst);
			
		registerAction( currentAST, currentLineLabel, navigateAndRefreshDashboard, isStatementDisabled);
		navigateAndRefreshDashboard_AST = (AST)currentAST.root;
		returnAST = navigateAndRefreshDashboard_AST;
	}
	
/**
  * Parses a performScript statement:
  * 
  * performScript variable/xpath
  */
	public final void performScript(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST performScript_AST = null;
		Token  varValue = null;
		AST varValue_AST = null;
		AST stringValue_AST = null;
		AST performScriptAST = null;
		
		// The script argument is an xpath or a TEMP_VAR; neither is added under the performScript
		// node, so only the action holds it.
		performScriptAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, performScriptAST);
		match(43);
				AST variableArgAst;
			
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			stringValue_AST = (AST)returnAST;
							
							variableArgAst = stringValue_AST;
			break;
		}
		case 16:
		{
			varValue = LT(1);
			varValue_AST = astFactory.create(varValue);
			match(16);
							
							variableArgAst = varValue_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
			
			PerformScript performScript = new PerformScript(variableArgAst);
		
		registerAction(currentAST, currentLineLabel, performScript, isStatementDisabled);
		performScript_AST = (AST)currentAST.root;
		returnAST = performScript_AST;
	}
	
/**
  * Parses a structured if statement:
  * 
  * if (condition) trueStatementBlock [else falseStatementBlock] end-if
  */
	public final void structuredIf(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST structuredIf_AST = null;
		AST condition_AST = null;
		AST trueBlock_AST = null;
		AST falseBlock_AST = null;
		AST structuredIfAST = null;
		
		// The condition's xpath node, the true block and any false block become children of the if
		// node in that order, so a false block, when present, is the third child.
		structuredIfAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, structuredIfAST);
		match(41);
		condition();
		condition_AST = (AST)returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		// The true block stops in front of else (10) or end-if (42), since neither can start a
		// statement.
		statementBlock();
		trueBlock_AST = (AST)returnAST;
		astFactory.addASTChild(currentAST, returnAST);
				
				StructuredIf structuredIf = new StructuredIf(condition_AST, trueBlock_AST);
			
		{
		// else selects a false block; with end-if next, setFalseBlock is never called.
		switch ( LA(1)) {
		case 10:
		{
			match(10);
			statementBlock();
			falseBlock_AST = (AST)returnAST;
			astFactory.addASTChild(currentAST, returnAST);
							
							structuredIf.setFalseBlock(falseBlock_AST);
			break;
		}
		case 42:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		// end-if is matched after both blocks; statement then requires ';' after it.
		match(42);
			
			registerAction(currentAST, currentLineLabel, structuredIf, isStatementDisabled);
		
		structuredIf_AST = (AST)currentAST.root;
		returnAST = structuredIf_AST;
	}
	
 /**
  * Parses a terminate script statement.
  */
	public final void terminate(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST terminate_AST = null;
		Token  errorCat = null;
		AST errorCat_AST = null;
		Token  errorNbr = null;
		AST errorNbr_AST = null;
		AST elementName_AST = null;
		Token  varValue = null;
		AST varValue_AST = null;
		AST stringValue_AST = null;
		Token  varValue2 = null;
		AST varValue2_AST = null;
		AST stringValue2_AST = null;
		AST terminateAST = null;
		
		// Three forms, chosen with two tokens of lookahead because both non-plain forms start with
		// 'with' (31): 'with error ( INT , INT <params> [element = <xpath>] )', 'with map <xpath |
		// TEMP_VAR> using <xpath | TEMP_VAR>', and a bare 'terminate'.
		terminateAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, terminateAST);
		match(56);
			AST elementNameAST = null;
			// A plain Terminate is created first so errorParams can add parameters to it while the
			// error form is parsed; the map form replaces it with a TerminateWithMap.
			Terminate terminateAction = new Terminate();
		
		{
		// Example: 'terminate with error (1, 2 %1 = <xpath> element = <xpath>);' reads category 1
		// and number 2, adds parameter 1 through errorParams and records the element xpath. The
		// two INT nodes, the parameter nodes and the element xpath all become children of the
		// terminate node.
		if ((LA(1)==31) && (LA(2)==57)) {
			match(31);
			match(57);
			match(21);
			errorCat = LT(1);
			errorCat_AST = astFactory.create(errorCat);
			astFactory.addASTChild(currentAST, errorCat_AST);
			match(58);
			match(59);
			errorNbr = LT(1);
			errorNbr_AST = astFactory.create(errorNbr);
			astFactory.addASTChild(currentAST, errorNbr_AST);
			match(58);
			errorParams(terminateAction);
			astFactory.addASTChild(currentAST, returnAST);
			{
			switch ( LA(1)) {
			case 60:
			{
				{
				match(60);
				match(61);
				xpath();
				elementName_AST = (AST)returnAST;
				astFactory.addASTChild(currentAST, returnAST);
				elementNameAST = elementName_AST;
				}
				break;
			}
			case 22:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			// setErrorInfo runs after errorParams, so the parameters are already on the action;
			// elementNameAST stays null when no element clause was given.
			terminateAction.setErrorInfo(errorCat_AST, errorNbr_AST, elementNameAST);
			match(22);
		}
		else if ((LA(1)==31) && (LA(2)==62)) {
			match(31);
			match(62);
				// No operand of the map form is added to the tree; they live on the
				// TerminateWithMap. isMapVariable is true only when the map is named by a
				// TEMP_VAR, and the using operand carries no such flag.
				AST mapArgAst;
				boolean isMapVariable = false;
			{
			switch ( LA(1)) {
			case 49:
			case 64:
			{
				xpath();
				stringValue_AST = (AST)returnAST;
					
						mapArgAst = stringValue_AST;
				break;
			}
			case 16:
			{
				varValue = LT(1);
				varValue_AST = astFactory.create(varValue);
				match(16);
					
						mapArgAst = varValue_AST;
					isMapVariable = true;
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			// using (30) is required in the map form.
			match(30);
				AST usingArgAst;
			{
			switch ( LA(1)) {
			case 49:
			case 64:
			{
				xpath();
				stringValue2_AST = (AST)returnAST;
					
						usingArgAst = stringValue2_AST;
				break;
			}
			case 16:
			{
				varValue2 = LT(1);
				varValue2_AST = astFactory.create(varValue2);
				match(16);
					
						usingArgAst = varValue2_AST;
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
				terminateAction = new TerminateWithMap(mapArgAst, isMapVariable, usingArgAst);
		}
		else if ((LA(1)==7)) {
		}
		else {
			throw new NoViableAltException(LT(1), getFilename());
		}
		
		}
		// In the map form terminateAction now refers to the TerminateWithMap, so that object, not
		// the first Terminate, is the one registered.
		registerAction( currentAST, currentLineLabel, terminateAction, isStatementDisabled);
		terminate_AST = (AST)currentAST.root;
		returnAST = terminate_AST;
	}
	
/**
  * Parses a transfer control statement:
  * 
  * transferControl variable/xpath
  */
	public final void transferControl(
		String currentLineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST transferControl_AST = null;
		Token  varValue = null;
		AST varValue_AST = null;
		AST stringValue_AST = null;
		AST transferControlAST = null;
		
		// The argument is an xpath or a TEMP_VAR; either node is held only by the TransferControl
		// action.
		transferControlAST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, transferControlAST);
		match(44);
				AST variableArgAst;
			
		{
		switch ( LA(1)) {
		case 49:
		case 64:
		{
			xpath();
			stringValue_AST = (AST)returnAST;
						
						variableArgAst = stringValue_AST;
			break;
		}
		case 16:
		{
			varValue = LT(1);
			varValue_AST = astFactory.create(varValue);
			match(16);
					
					variableArgAst = varValue_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
			
			TransferControl transferControl = new TransferControl(variableArgAst);
		
		registerAction(currentAST, currentLineLabel, transferControl, isStatementDisabled);
		transferControl_AST = (AST)currentAST.root;
		returnAST = transferControl_AST;
	}
	
 /**
  * A condition is an xpath expression in parentheses.
  */
	public final void condition() throws RecognitionException, TokenStreamException {
		
		// Returns the xpath node itself with no node for the parentheses, so callers receive a
		// single string node as the condition tree.
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST condition_AST = null;
		AST cond_AST = null;
		
		match(21);
		xpath();
		cond_AST = (AST)returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		match(22);
		condition_AST = (AST)currentAST.root;
		returnAST = condition_AST;
	}
	
	public final void xpath() throws RecognitionException, TokenStreamException {
		
		// Turns one LITERAL_STRING (49) or QUOTED_STRING (64) into a node and leaves it in
		// returnAST; the string's text is not examined here.
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST xpath_AST = null;
		Token  str = null;
		AST str_AST = null;
		Token  lit = null;
		AST lit_AST = null;
		
		switch ( LA(1)) {
		case 49:
		{
			lit = LT(1);
			lit_AST = astFactory.create(lit);
			astFactory.addASTChild(currentAST, lit_AST);
			match(49);
					lit_AST.setType(49);
			break;
		}
		case 64:
		{
			str = LT(1);
			str_AST = astFactory.create(str);
			astFactory.addASTChild(currentAST, str_AST);
			match(64);
					str_AST.setType(64);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		xpath_AST = (AST)currentAST.root;
		returnAST = xpath_AST;
	}
	
	public final void allKeywords() throws RecognitionException, TokenStreamException {
		
		// Accepts any one keyword token as a single-node tree, letting callers use a reserved word
		// as a line label or label value. Tokens missing from the list, such as else, end-edit,
		// end-for, end-if, the punctuation tokens, IDENT, INT and the string and variable tokens,
		// throw NoViableAltException.
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST allKeywords_AST = null;
		
		switch ( LA(1)) {
		case 8:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(8);
			break;
		}
		case 9:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(9);
			break;
		}
		case 11:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(11);
			break;
		}
		case 12:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(12);
			break;
		}
		case 15:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(15);
			break;
		}
		case 18:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(18);
			break;
		}
		case 19:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(19);
			break;
		}
		case 20:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(20);
			break;
		}
		case 23:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(23);
			break;
		}
		case 24:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(24);
			break;
		}
		case 26:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(26);
			break;
		}
		case 27:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(27);
			break;
		}
		case 29:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(29);
			break;
		}
		case 30:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(30);
			break;
		}
		case 31:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(31);
			break;
		}
		case 32:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(32);
			break;
		}
		case 33:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(33);
			break;
		}
		case 34:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(34);
			break;
		}
		case 35:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(35);
			break;
		}
		case 36:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(36);
			break;
		}
		case 37:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(37);
			break;
		}
		case 38:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(38);
			break;
		}
		case 39:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(39);
			break;
		}
		case 40:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(40);
			break;
		}
		case 41:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(41);
			break;
		}
		case 43:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(43);
			break;
		}
		case 44:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(44);
			break;
		}
		case 45:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(45);
			break;
		}
		case 46:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(46);
			break;
		}
		case 47:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(47);
			break;
		}
		case 48:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(48);
			break;
		}
		case 50:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(50);
			break;
		}
		case 51:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(51);
			break;
		}
		case 52:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(52);
			break;
		}
		case 53:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(53);
			break;
		}
		case 54:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(54);
			break;
		}
		case 55:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(55);
			break;
		}
		case 56:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(56);
			break;
		}
		case 57:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(57);
			break;
		}
		case 60:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(60);
			break;
		}
		case 62:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(62);
			break;
		}
		case 65:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(65);
			break;
		}
		case 66:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(66);
			break;
		}
		case 67:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(67);
			break;
		}
		case 68:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(68);
			break;
		}
		case 69:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(69);
			break;
		}
		case 70:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(70);
			break;
		}
		case 71:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(71);
			break;
		}
		case 72:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(72);
			break;
		}
		case 73:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(73);
			break;
		}
		case 74:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(74);
			break;
		}
		case 75:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(75);
			break;
		}
		case 76:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(76);
			break;
		}
		case 77:
		{
			AST keywordAST = null;
			keywordAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, keywordAST);
			match(77);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		allKeywords_AST = (AST)currentAST.root;
		returnAST = allKeywords_AST;
	}
	
/**
  * This method defines the left side of the "Move" action. It supports a
  * temporary variable, a global variable or an xpath expression.
  */
	public final MoveSource  moveSource() throws RecognitionException, TokenStreamException {
		MoveSource moveFrom;
		
		// Creates a MoveSource for a TEMP_VAR, a GLOBAL_VAR or an xpath and returns it. The node
		// is never added to currentAST, so the returnAST left behind is null and the caller's add
		// puts nothing in the tree.
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST moveSource_AST = null;
		Token  fromVar = null;
		AST fromVar_AST = null;
		AST fromExp_AST = null;
		Token  fromGlobal = null;
		AST fromGlobal_AST = null;
		
		switch ( LA(1)) {
		case 16:
		{
			fromVar = LT(1);
			fromVar_AST = astFactory.create(fromVar);
			match(16);
			moveFrom = new MoveSource();
					moveFrom.setFromAST(fromVar_AST);
					moveFrom.setFromVar(true);
					moveSource_AST = (AST)currentAST.root;
			break;
		}
		// A GLOBAL_VAR sets only fromGlobal, a TEMP_VAR only fromVar, and an xpath neither.
		case 17:
		{
			fromGlobal = LT(1);
			fromGlobal_AST = astFactory.create(fromGlobal);
			match(17);
			moveFrom = new MoveSource();
					
					moveFrom.setFromAST(fromGlobal_AST);
					moveFrom.setFromGlobal(true);
					moveSource_AST = (AST)currentAST.root;
			break;
		}
		case 49:
		case 64:
		{
			xpath();
			fromExp_AST = (AST)returnAST;
					
					moveFrom = new MoveSource();
					moveFrom.setFromAST(fromExp_AST);
					
					
					moveSource_AST = (AST)currentAST.root;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		returnAST = moveSource_AST;
		return moveFrom;
	}
	
/**
  * This method defines a move target value: an identifier or an xpath expression.
  */
	public final AST  moveTargetValue() throws RecognitionException, TokenStreamException {
		AST value;
		
		// Returns an IDENT node or an xpath node as the method result; like moveSource it leaves
		// returnAST null.
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST moveTargetValue_AST = null;
		Token  identValue = null;
		AST identValue_AST = null;
		AST stringValue_AST = null;
		
		switch ( LA(1)) {
		case 25:
		{
			identValue = LT(1);
			identValue_AST = astFactory.create(identValue);
			match(25);
			value = identValue_AST;
			moveTargetValue_AST = (AST)currentAST.root;
			break;
		}
		case 49:
		case 64:
		{
			xpath();
			stringValue_AST = (AST)returnAST;
					
					value = stringValue_AST;
					moveTargetValue_AST = (AST)currentAST.root;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		returnAST = moveTargetValue_AST;
		return value;
	}
	
 /**
  * Parses the action keyword of an invokeBO statement.
  */
	public final void boAction() throws RecognitionException, TokenStreamException {
		
		// Accepts one action keyword, read through replace (65 to 72), as a single node; invokeBO
		// adds it as a child and passes it to InvokeBO.
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST boAction_AST = null;
		
		switch ( LA(1)) {
		case 65:
		{
			AST actionAST = null;
			actionAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, actionAST);
			match(65);
			break;
		}
		case 66:
		{
			AST actionAST = null;
			actionAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, actionAST);
			match(66);
			break;
		}
		case 67:
		{
			AST actionAST = null;
			actionAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, actionAST);
			match(67);
			break;
		}
		case 68:
		{
			AST actionAST = null;
			actionAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, actionAST);
			match(68);
			break;
		}
		case 69:
		{
			AST actionAST = null;
			actionAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, actionAST);
			match(69);
			break;
		}
		case 70:
		{
			AST actionAST = null;
			actionAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, actionAST);
			match(70);
			break;
		}
		case 71:
		{
			AST actionAST = null;
			actionAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, actionAST);
			match(71);
			break;
		}
		case 72:
		{
			AST actionAST = null;
			actionAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, actionAST);
			match(72);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		boAction_AST = (AST)currentAST.root;
		returnAST = boAction_AST;
	}
	
 /**
  * Parses the warning level of an invokeBO, invokeBS or invokeSS statement.
  */
	public final void warningLevel() throws RecognitionException, TokenStreamException {
		
		// Accepts popup (74), suppress (76) or asError (77) as a single node. popup is the same
		// token type that mapTargetArea accepts as an area.
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST warningLevel_AST = null;
		
		switch ( LA(1)) {
		case 74:
		{
			AST levelAST = null;
			levelAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, levelAST);
			match(74);
			break;
		}
		case 76:
		{
			AST levelAST = null;
			levelAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, levelAST);
			match(76);
			break;
		}
		case 77:
		{
			AST levelAST = null;
			levelAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, levelAST);
			match(77);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		warningLevel_AST = (AST)currentAST.root;
		returnAST = warningLevel_AST;
	}
	
 /**
  * Parses the target area of an invokeMap or generate edit map statement.
  */
	public final void mapTargetArea() throws RecognitionException, TokenStreamException {
		
		// Accepts page (73), popup (74) or bpa (75) as a one-node tree, which the calling rule
		// adds under its target node.
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST mapTargetArea_AST = null;
		
		switch ( LA(1)) {
		case 73:
		{
			AST areaAST = null;
			areaAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, areaAST);
			match(73);
			break;
		}
		case 74:
		{
			AST areaAST = null;
			areaAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, areaAST);
			match(74);
			break;
		}
		case 75:
		{
			AST areaAST = null;
			areaAST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, areaAST);
			match(75);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		mapTargetArea_AST = (AST)currentAST.root;
		returnAST = mapTargetArea_AST;
	}
	
 /**
  * This method parses any number of error parameters, each of the form
  * %<parmNbr> = <parmExp>
  */
	public final void errorParams(
		Terminate terminateAction
	) throws RecognitionException, TokenStreamException {
		
		// Loops while the next token is '%' (63) and stops at anything else, so zero parameters
		// are allowed. Each pass adds the INT node and the xpath tree as children and calls
		// addParameter with both, in script order; for '%1 = <xpath> %2 = <xpath>' that is two
		// calls, for 1 and then 2. Repeated numbers are not checked here.
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST errorParams_AST = null;
		Token  parmNbr = null;
		AST parmNbr_AST = null;
		AST parmExp_AST = null;
		
		{
		paramLoop:
		do {
			if ((LA(1)==63)) {
				match(63);
				parmNbr = LT(1);
				parmNbr_AST = astFactory.create(parmNbr);
				astFactory.addASTChild(currentAST, parmNbr_AST);
				match(58);
				match(61);
				xpath();
				parmExp_AST = (AST)returnAST;
				astFactory.addASTChild(currentAST, returnAST);
					terminateAction.addParameter(parmNbr_AST, parmExp_AST);
			}
			else {
				break paramLoop;
			}
			
		} while (true);
		}
		errorParams_AST = (AST)currentAST.root;
		returnAST = errorParams_AST;
	}
	
	
	/**
	 * Display names indexed by token type from 0; the numbers in match and LA tests are positions
	 * in this array, for example 7 is ';' and 16 is TEMP_VAR. No rule here matches a type above
	 * 77, the asError keyword.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"STATEMENT_BLOCK",
		"DISABLED",
		"COLON",
		"\";\"",
		"\"branch\"",
		"\"goto\"",
		"\"else\"",
		"\"edit\"",
		"\"data\"",
		"\"end-edit\"",
		"COMMENT",
		"\"label\"",
		"TEMP_VAR",
		"GLOBAL_VAR",
		"\"move\"",
		"\"null\"",
		"\"evaluate\"",
		"\"(\"",
		"\")\"",
		"\"escape\"",
		"\"to\"",
		"IDENT",
		"\"for\"",
		"\"in\"",
		"\"end-for\"",
		"\"invokeBO\"",
		"\"using\"",
		"\"with\"",
		"\"warn\"",
		"\"invokeBS\"",
		"\"invokeSS\"",
		"\"invokeMap\"",
		"\"target\"",
		"\"generateBOEditMap\"",
		"\"generateBSEditMap\"",
		"\"generateSSEditMap\"",
		"\"generateDAEditMap\"",
		"\"if\"",
		"\"end-if\"",
		"\"performScript\"",
		"\"transferControl\"",
		"\"navigate\"",
		"\"navigateAndReloadDashboard\"",
		"\"default\"",
		"\"as\"",
		"LITERAL_STRING",
		"\"declareBO\"",
		"\"declareBOWithBOGroup\"",
		"\"declareBS\"",
		"\"declareSS\"",
		"\"declareDA\"",
		"\"declareMap\"",
		"\"terminate\"",
		"\"error\"",
		"INT",
		"\",\"",
		"\"element\"",
		"\"=\"",
		"\"map\"",
		"\"%\"",
		"QUOTED_STRING",
		"\"read\"",
		"\"readWithoutVersion\"",
		"\"add\"",
		"\"fastAdd\"",
		"\"update\"",
		"\"fastUpdate\"",
		"\"delete\"",
		"\"replace\"",
		"\"page\"",
		"\"popup\"",
		"\"bpa\"",
		"\"suppress\"",
		"\"asError\"",
		"SEMI",
		"PARENS",
		"COMMA",
		"PCT",
		"EQUAL",
		"ENDIF",
		"ENDEDIT",
		"ENDFOR",
		"NEWLINE",
		"WS",
		"ESC",
		"HEX_DIGIT",
		"LETTER",
		"NUMBER"
	};
	
	/**
	 * A null map means no per-type node class is registered, so the factory creates every node
	 * with its one configured class; registerAction's cast needs that class to be ScriptingAST.
	 */
	protected void buildTokenTypeASTClassMap() {
		tokenTypeToASTClassMap=null;
	};
	
	/**
	 * Set tested against the first token of a possible line label in statementBlock. As with the
	 * other sets, bit n of word n/64 stands for token type n.
	 */
	private static final long[] mk_tokenSet_0() {
		long[] data = { 6340500927062776576L, 16382L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
	/**
	 * Set that statementBlock requires LA(1) to be in when no line label is taken.
	 */
	private static final long[] mk_tokenSet_1() {
		long[] data = { 143266288394078976L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
	/**
	 * Set that LA(2) must belong to for that unlabelled statement form.
	 */
	private static final long[] mk_tokenSet_2() {
		long[] data = { 6341063877018491776L, 16383L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_2 = new BitSet(mk_tokenSet_2());
	/**
	 * Set that forLoop checks against the token after a single ')' to accept the loop header
	 * without the extra closing parenthesis.
	 */
	private static final long[] mk_tokenSet_3() {
		long[] data = { 6340500927331228448L, 16382L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_3 = new BitSet(mk_tokenSet_3());
	
}
