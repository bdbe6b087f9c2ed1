/*
 * Parses one boolean expression string into a linked chain of OperatorObject nodes and holds the
 * outcome of its evaluation. Parsing is a single left-to-right scan through the TERM, SUBTERM and
 * OPERATOR states. Terms and operators are separated by single spaces, and an outermost
 * parenthesised group becomes one subterm node whose inner text is kept for recursive evaluation.
 * The evaluator later records the consumed length and the result through the setters, and
 * isExpressionFullyProcessed compares that length with the input.
 */
package cern.gcs.panelgenerator.variables.helper.booleanevaluator;

import cern.gcs.panelgenerator.exception.InvalidExpressionFormatException;
import cern.gcs.panelgenerator.exception.NotSupportedOperationException;
import cern.gcs.panelgenerator.helper.LogHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BooleanExpressionEvaluationWorkingObject {
    private static final Logger log = LoggerFactory.getLogger(BooleanExpressionEvaluationWorkingObject.class);

    String termExpression;
    /**
     * The number of characters consumed, as reported by the evaluator after it collapses the
     * chain.
     */
    int stringIterator;

    /**
     * The chain head; each later node is joined to it through lace.
     */
    OperatorObject operationObjectChain;



    private boolean expressionTrue;

    public BooleanExpressionEvaluationWorkingObject(String expression) throws NotSupportedOperationException, InvalidExpressionFormatException {
        termExpression = expression;
        createOperatorChain();
    }

    public boolean isExpressionFullyProcessed() {
        // With a 10-character input, a recorded length of 10 counts as fully processed and 9 does
        // not.
        if (stringIterator < termExpression.length()) {
            return false;
        }
        return true;
    }

    private void createOperatorChain() throws NotSupportedOperationException, InvalidExpressionFormatException {
        operationObjectChain = null;
        // Tracks bracket depth; only the outermost opening and closing brackets change state.
        int bracketCntr = 0;
        int spaceCntr = 0;
        int i = 0;
        StringBuilder leftExpression = new StringBuilder();
        StringBuilder operator = new StringBuilder();
        TermProcessingState state = TermProcessingState.TERM;
        boolean isSubTerm = false;
        boolean isSubtermNegated = false;
        while (i < termExpression.length()) {
            char c = termExpression.charAt(i);
            // Short-circuiting means the depth only rises on "("; at depth 1 while reading a term,
            // it opens a subterm and the bracket is dropped from the text, while deeper brackets
            // stay in it.
            if (c == '(' && ++bracketCntr == 1 && state == TermProcessingState.TERM) {
                isSubTerm = true;
                state = TermProcessingState.SUBTERM;
                i++;
                continue;
            }
            // Closing the outermost bracket ends the subterm and expects an operator; spaceCntr
            // restarts so the next space counts as the first.
            if (c == ')' && --bracketCntr == 0 && state == TermProcessingState.SUBTERM) {
                i++;
                state = TermProcessingState.OPERATOR;
                spaceCntr = 0;
                continue;
            }
            if (c == ' ') {
            	// Within a run of spaces, all but the last are skipped, so "a  ==  1" parses like
            	// "a == 1".
            	if (i < termExpression.length()-1 && termExpression.charAt(i+1) == ' ') {
            		i++;
            		continue;
            	}
            	spaceCntr++;
                // The first space at depth 0 ends a term: in "a == 1", the space after "a"
                // switches to OPERATOR with one space counted, and inside a subterm the space is
                // kept in its text instead.
                if (bracketCntr == 0 && spaceCntr == 1 && state == TermProcessingState.TERM) {
                    i++;
                    state = TermProcessingState.OPERATOR;
                    spaceCntr = 1;
                    continue;
                }
                // The second space ends the operator, so the pending term node and then the
                // operator node are appended and the state resets for the next term.
                if (spaceCntr == 2 && state == TermProcessingState.OPERATOR) {
                    OperatorObject tpo = new OperatorObject();
                    tpo.setType(isSubTerm ? "subterm" : "term");

                    tpo.setNegation(isSubtermNegated);
                    isSubtermNegated = false;
                    tpo.setTermExpression(leftExpression.toString());
                    if (operationObjectChain == null) {
                        operationObjectChain = tpo;
                    } else {
                        operationObjectChain.lace(tpo);
                    }

                    OperatorObject opo = new OperatorObject();
                    opo.setType(operator.toString());
                    opo.setTermExpression(operator.toString());
                    operationObjectChain.lace(opo);

                    operator = new StringBuilder();
                    leftExpression = new StringBuilder();
                    spaceCntr = 0;
                    bracketCntr = 0;
                    state = TermProcessingState.TERM;
                    isSubTerm = false;
                    i++;
                    continue;
                }
            }
            // Outside brackets, "!(" marks the next subterm as negated; "!!" cancels and both
            // characters are skipped. Inside a subterm both stay in its text.
            if ((c == '!') && bracketCntr == 0 && (i + 1 < termExpression.length())) {
                if (termExpression.charAt(i + 1) == '(') {
                    isSubtermNegated = true;
                    i++;
                    continue;
                }
                if (termExpression.charAt(i + 1) == '!') {
                    if (log.isDebugEnabled() && (LogHelper.getInstance().isDebug()))
                        log.debug(String.format("Double negation found in %s IF expression.", termExpression));
                    isSubtermNegated = false;
                    i++;
                    i++;
                    continue;
                }
            }

            // A "!" before a plain name stays in the term text, and evaluateTerm strips it and
            // applies it later.
            if (state == TermProcessingState.TERM || state == TermProcessingState.SUBTERM) {
                leftExpression.append(c);
            }

            // Operator text excludes spaces, so only the characters between the two separating
            // spaces form it.
            if (state == TermProcessingState.OPERATOR && c != ' ') {
                operator.append(c);
            }
            i++;
        }

        // The last term, read up to the end of the input, becomes the final node of the chain.
        if (i == termExpression.length()) {
            OperatorObject opo = new OperatorObject();
            opo.setTermExpression(leftExpression.toString());
            opo.setType(isSubTerm ? "subterm" : "term");
            opo.setTermExpression(leftExpression.toString());
            opo.setNegation(isSubtermNegated);
            if (operationObjectChain == null) {
                operationObjectChain = opo;
            } else {
                operationObjectChain.lace(opo);
            }
        }

        // The whole scanned length is stored on the head, e.g. 6 for "a == 1", and the evaluator
        // carries it through to the final node.
        operationObjectChain.setProcessedExpressionLength(i);
    }

    /**
     * @param stringIterator the stringIterator to set
     */
    public void setStringIterator(int stringIterator) {
        this.stringIterator = stringIterator;
    }

    /**
     * @return the operationObjectChain
     */
    public OperatorObject getOperationObjectChain() {
        return operationObjectChain;
    }

    /**
     * @return the expressionTrue
     */
    public boolean isExpressionTrue() {
        return expressionTrue;
    }

    /**
     * @param expressionTrue the expressionTrue to set
     */
    public void setExpressionTrue(boolean expressionTrue) {
        this.expressionTrue = expressionTrue;
    }


}
