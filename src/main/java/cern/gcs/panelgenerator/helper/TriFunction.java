package cern.gcs.panelgenerator.helper;

import cern.gcs.panelgenerator.exception.BooleanVariableCreationException;

/**
 * Functional with three parameters because there where no in java default API.
 *
 * @param <A>
 *            First parameter type.
 * @param <B>
 *            Second parameter type.
 * @param <C>
 *            Third parameter type.
 * @param <R>
 *            Return value type.
 */
@FunctionalInterface
public interface TriFunction<A, B, C, R> {
	/**
	 * Apply the function to the received parameters turn into function returned
	 * value.
	 *
	 * @param a
	 *            Function`s first parameter
	 * @param b
	 *            Function`s second parameter
	 * @param c
	 *            Function`s third parameter
	 * @return Function`s result.
	 * @throws BooleanVariableCreationException
	 *             if error functions refers to the parameters throws exception
	 */
	R apply(A a, B b, C c) throws BooleanVariableCreationException;
}
