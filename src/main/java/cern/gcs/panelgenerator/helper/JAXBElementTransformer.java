package cern.gcs.panelgenerator.helper;

import javax.xml.bind.JAXBElement;

/**
 * Class to deal with jaxb elements.
 *
 */
public class JAXBElementTransformer<T> {

	/**
	 * Transform JAXBElement to object.
	 *
	 * @param xml   Element to transform
	 * @return Value from the JAXBElement
	 */
	@SuppressWarnings("unchecked")
	public T transform(Object xml) {
		// The argument must be a JAXBElement. Any other type throws ClassCastException, and null
		// throws NullPointerException.
		return ((JAXBElement<T>) xml).getValue();
	}

}
