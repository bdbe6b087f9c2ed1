package cern.gcs.panelgenerator.generator.panel;

/**
 * Location of a panel item, in panel coordinates.
 */
public class WinCCPosition {

	/**
	 * Fixed at construction; there are no setters.
	 */
	private final int x;
	private final int y;

	public WinCCPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
