package cern.gcs.panelgenerator.variables.helper.booleanevaluator;

/**
 * Specifies in which state communicaton chain element is
 */
public enum TermProcessingState {
    /**
     * The kind of element currently being read from the term text.
     */
    TERM,
    OPERATOR,
    SUBTERM;
}
