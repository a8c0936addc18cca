/*
 * UI tests for reference-point gathering, opened on two criteria: Price bounded by 10 and 50, and
 * Quality bounded by 1 and 6. They drive widgets by their child positions in the shell: the
 * selector composite first, then the slider rows, the text field and the Add button. They check
 * the initial spread, switching criteria, saving slider moves in sorted order, and the add and
 * remove rules.
 */
package dradelia.method.sorting.phase.gatheringreferencepoint;

import static org.junit.Assert.*;

import dradelia.entity.problemelement.entities.Criterion;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.junit.Test;

public class ReferencePointGatheringUITest {

	private Shell shell = new Shell(Display.getDefault());

	/**
	 * JUnit builds a new instance for each test, so every test starts from a freshly opened UI.
	 */
	private ReferencePointGatheringUI ui = ReferencePointGatheringUI.open(shell, "Price=50,10", "Quality=6,1");

	/**
	 * controls(0) holds the combo and range label; controls(1) holds label, scale and Remove for
	 * each row, in that order.
	 */
	private Control[] controls(int i) {
		return ((Composite) shell.getChildren()[i]).getChildren();
	}

	private Double[] saved() {
		return ui.referencePointService.getAsRange((Criterion) ui.getCurrentCriterion());
	}

	/**
	 * Reports whether the click grew the collector's data, i.e. whether the add was accepted.
	 */
	private boolean add(String text) {
		int before = ui.getCollector().getData().length;
		((Text) shell.getChildren()[2]).setText(text);
		shell.getChildren()[3].notifyListeners(SWT.Selection, null);
		return ui.getCollector().getData().length > before;
	}

	@Test
	public void openingSavesSpreadPoints() {
		// Six evenly spaced points from 10 to 50, with a gap of (50 - 10) / 5 = 8.
		assertArrayEquals(new Double[] {10.0, 18.0, 26.0, 34.0, 42.0, 50.0}, saved());
	}

	@Test
	public void selectingCriterionShowsItsRangeAndPoints() {
		Combo combo = (Combo) controls(0)[0];
		// Choosing Quality shows its 1 to 6 range and its own spread, with a gap of (6 - 1) / 5 =
		// 1.
		combo.select(1);
		combo.notifyListeners(SWT.Selection, null);
		assertEquals("[1.00 - 6.00]", ((Label) controls(0)[1]).getText());
		assertArrayEquals(new Double[] {1.0, 2.0, 3.0, 4.0, 5.0, 6.0}, ui.getCollector().getData());
	}

	@Test
	public void movedSliderIsSavedSorted() {
		Scale scale = (Scale) controls(1)[1];
		// Under min + selection × step, position 3000 becomes 40 with a step of 0.01, so 10 is
		// replaced by 40 and the list is saved in ascending order.
		scale.setSelection(3000);
		scale.notifyListeners(SWT.MouseUp, null);
		assertArrayEquals(new Double[] {18.0, 26.0, 34.0, 40.0, 42.0, 50.0}, saved());
	}

	@Test
	public void addIsRefusedAtSixOrWhenPresentAndRemoveMarks() {
		// Refused while six points already exist.
		assertFalse(add("45"));
		// Removes the first row (10), leaving five points, and Price is then marked incomplete.
		controls(1)[2].notifyListeners(SWT.Selection, null);
		assertEquals("Price *", ((Combo) controls(0)[0]).getItem(0));
		// Refused because 50 is already present; the add of 45 then succeeds, restoring six points
		// and clearing the mark.
		assertFalse(add("50"));
		assertTrue(add("45"));
		assertEquals("Price", ((Combo) controls(0)[0]).getItem(0));
		assertArrayEquals(new Double[] {18.0, 26.0, 34.0, 42.0, 45.0, 50.0}, saved());
	}
}
