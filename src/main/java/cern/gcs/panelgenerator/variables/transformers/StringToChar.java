package cern.gcs.panelgenerator.variables.transformers;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.helper.ConstantStore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The string to character transformer
 *
 */
public class StringToChar implements Transformer<String, Character> {

    private static final Logger log = LoggerFactory.getLogger(StringToChar.class);

    /**
     * Transform the simple character representation string to character
     * @param input string in representation format 'C'
     * @return the character from the input string, null if the input string length is not one
     */
    @Override
    public Character transform(String input) {
        // The input must be exactly one character. An empty string or "ab" is rejected, and a null
        // input throws NullPointerException.
        if (input.length() == 1) {
            return input.charAt(0);
        } else {
            log.error(String.format("Bad input given to StringToChar transformer: %s", input));
            Generator.terminate(ConstantStore.BADCHARACTERVALUE);
            // Null is returned only if terminate comes back.
            return null;
        }
    }
}
