/*
 * Shortcuts for applying SWT grid layouts and grid layout data.
 */
package dradelia.model.ui.service;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class UiService {

	public static void setGridLayout(Composite composite, int columns, boolean equalWidth) {
		composite.setLayout(new GridLayout(columns, equalWidth));
	}

	public static void setGridData(Control control, int horizontal, int vertical, boolean grabH, boolean grabV) {
		control.setLayoutData(new GridData(horizontal, vertical, grabH, grabV));
	}

	/**
	 * Fills the cell in both directions and claims extra space both ways.
	 */
	public static void setGridDataAuto(Control control) {
		setGridData(control, SWT.FILL, SWT.FILL, true, true);
	}
}
