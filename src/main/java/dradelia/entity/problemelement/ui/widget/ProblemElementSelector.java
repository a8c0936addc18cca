/*
 * Read-only combo that lets the user pick one of a fixed array of problem elements. Combo item
 * positions match array indexes, so the selected index maps straight back to an element. setStatus
 * marks unfinished elements with a trailing asterisk without moving the selection, and setListener
 * reports each user pick.
 */
package dradelia.entity.problemelement.ui.widget;

import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.entity.problemelement.ui.widget.listener.IProblemElementChangedListener;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class ProblemElementSelector {

	private Combo combo;

	private ProblemElement[] elements;

	public ProblemElementSelector(Composite parent, ProblemElement[] elements) {
		this.elements = elements;
		combo = new Combo(parent, SWT.READ_ONLY);
		combo.setItems(Arrays.stream(elements).map((k) -> k.toString()).toArray((i) -> new String[i]));
		// On an empty array there is no item to select, and getSelectedElement then has no valid
		// index.
		combo.select(0);
	}

	public ProblemElement getSelectedElement() {
		return elements[combo.getSelectionIndex()];
	}

	public void setStatus(ProblemElement pe, boolean complete) {
		int selected = combo.getSelectionIndex();
		// indexOf uses identity equality here, so pe must be one of the constructor's instances;
		// an incomplete element shows as, e.g., "Price *".
		combo.setItem(Arrays.asList(elements).indexOf(pe), pe + (complete ? "" : " *"));
		// Restores the prior selection so relabeling an item never changes which element is
		// selected.
		combo.select(selected);
	}

	public void setListener(IProblemElementChangedListener listener) {
		// Each call adds another listener rather than replacing the earlier one.
		combo.addListener(SWT.Selection, (e) -> listener.problemElementChanged(getSelectedElement()));
	}
}
