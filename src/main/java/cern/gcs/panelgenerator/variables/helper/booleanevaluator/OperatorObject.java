package cern.gcs.panelgenerator.variables.helper.booleanevaluator;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.NotSupportedOperationException;
import cern.gcs.panelgenerator.helper.ConstantStore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Object class implements operation chain element, basically a doubly linked list of operations and terms
 */
public class OperatorObject {

    private static final Logger log = LoggerFactory.getLogger(OperatorObject.class);

    // This fields define the chain
    // In other words the object itself is a chain element
    // so double linked if possible it is really chain
    private OperatorType type;
    private OperatorObject next;
    private OperatorObject prev;

    // Boolean value if operation evaluated
    Boolean result;

    // TermExprssion in raw string
    String termExpression;
    
    // How long is this chain
    private int length = 1;
    
    // Fields for term object operations
    // Optional field, the term is negated if its value is 'true'
    private boolean negation;
    
    // Return back this number, after termExpression evaluation
    // how much string we have moved towards still not processed string
    int processedExpressionLength;

    /**
     * Defines chain nodes operation types
     *
     * @throws cern.gcs.panelgenerator.exception.NotSupportedOperationException
     */
    public void setType(String typeString) throws NotSupportedOperationException {

        // The escaped forms such as "&lt;" map to the same type as the bare symbols, so operators
        // taken from markup text parse the same way.
        switch (typeString) {
            case "and":
                this.type = OperatorType.AND;
                break;
            case "or":
                this.type = OperatorType.OR;
                break;
            case "==":
                this.type = OperatorType.EQUALS;
                break;
            case "!=":
                this.type = OperatorType.NOTEQUALS;
                break;
            case "<":
            case "&lt;":
                this.type = OperatorType.LESSTHAN;
                break;
            case "<=":
            case "&lt;=":
                this.type = OperatorType.LESSOREQUALS;
                break;
            case ">":
            case "&gt;":
                this.type = OperatorType.GREATERTHAN;
                break;
            case ">=":
            case "&gt;=":
                this.type = OperatorType.GREATEROREQUALS;
                break;
            case "term":
                this.type = OperatorType.TERM;
                break;
            case "subterm":
                this.type = OperatorType.SUBTERM;
                break;
            default:
                log.error(String.format("'%s' operator is not supported", typeString));
                // Any other string leaves the type unset and throws, so callers never get a node
                // with a null type from this method.
                throw new NotSupportedOperationException(String.format("'%s' operator is not supported", typeString));
        }
    }

    /**
     * Linke the actual operation with the next one
     */
    public void lace(OperatorObject nextOperatorObject) {

        // Walks to the tail recursively, so appending is linear in the chain length and always
        // attaches at the end.
        if (next == null) {
            // This is a last element in this chain
            nextOperatorObject.setPrev(this);
            this.setNext(nextOperatorObject);
        } else {
            this.getNext().lace(nextOperatorObject);
        }
        // Every node on the path to the tail counts the new element, so only the head's length
        // equals the full chain length.
        length++;
    }

    /**
     * Identifies next operation in the chain. It gets operation with the highest precedence first,
     * actually the latter chain is in the evaluation line.
     */
    public OperatorObject getOperation() {

        // A TERM or SUBTERM at the tail returns itself; any other last node falls through and
        // terminates the generator.
        OperatorObject response = null;
        // handle the last element in the chain
        if ((next == null) && (type == OperatorType.TERM || type == OperatorType.SUBTERM)) {
            return this;
        }

        if (next != null) {
            OperatorObject myNextOperation = next.getOperation();

            // With ">=", equal precedence picks the earlier node, so equal-precedence operations
            // are taken from the left first.
            if (this.type.getPrecedence() >= myNextOperation.getType().getPrecedence()) {
                response = this;
            } else {
                response = myNextOperation;
            }
        } else {
            log.error("Expression not well formed.");
            // The tail is an operator with no term after it, for example "a and". Execution is
            // stopped here instead of returning null.
            Generator.terminate(ConstantStore.IFEXPRESSIONOPERATORMISSING);
        }

        return response;
    }

    /**
     * Just returns head of the chain
     */
    public OperatorObject getFirst() {

        // Follows prev links back, so this works from any node of the chain.
        if (prev == null) {
            return this;
        }

        return prev.getFirst();
    }

    public OperatorType getType() {
        return type;
    }

    public OperatorObject getNext() {
        return next;
    }

    public void setNext(OperatorObject next) {
        this.next = next;
    }

    public OperatorObject getPrev() {
        return prev;
    }

    public void setPrev(OperatorObject prev) {
        this.prev = prev;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public Boolean getResult() {
        return result;
    }

    public String getTermExpression() {
        return termExpression;
    }

    public void setTermExpression(String termExpression) {
        this.termExpression = termExpression;
    }

    public int getLength() {
        return length;
    }

    public boolean isNegation() {
        return negation;
    }

    public void setNegation(boolean negation) {
        this.negation = negation;
    }

    public int getProcessedExpressionLength() {
        return processedExpressionLength;
    }

    public void setProcessedExpressionLength(int processedExpressionLength) {
        this.processedExpressionLength = processedExpressionLength;
    }
}
