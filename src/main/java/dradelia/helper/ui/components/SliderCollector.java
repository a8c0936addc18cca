/*
 * Editable list of numeric values, each shown as a labeled slider row with a Remove button,
 * followed by a text field and an Add button. Each value is stored directly; its slider position
 * is derived on every rebuild from the current min and a step of 10^-decimals. Each add, remove or
 * slider release updates values, rebuilds all rows and then fires the change listener. Add and
 * remove first ask the before-operation listener, so both listeners must be set before the user
 * acts. The headers array must then have at least as many entries as values.
 */
package dradelia.helper.ui.components;

import dradelia.helper.DoubleHelper;
import dradelia.helper.ui.components.listeners.WEvent;
import dradelia.helper.ui.components.listeners.WItemBeforeOperation;
import dradelia.helper.ui.components.listeners.WItemChanged;
import dradelia.model.ui.service.UiService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Text;

public class SliderCollector {

	private Composite rows;

	private double min;

	private double max;

	private double step;

	private String[] headers;

	private List<Double> values = new ArrayList<>();

	private WItemBeforeOperation beforeOperationListener;

	private WItemChanged changeListener;

	public SliderCollector(Composite parent, double min, double max, int decimals) {
		rows = new Composite(parent, SWT.NONE);
		// Three columns hold label, scale and Remove for each value row.
		UiService.setGridLayout(rows, 3, false);
		UiService.setGridDataAuto(rows);
		// The text field and Add button sit on the parent, not in rows, so build's disposal loop
		// leaves them in place.
		Text text = new Text(parent, SWT.BORDER);
		Button add = new Button(parent, SWT.PUSH);
		add.setText("Add");
		add.addListener(SWT.Selection, (e) -> {
			Double value = DoubleHelper.ParseDouble(text.getText());
			// Input that fails to parse is ignored before the listener is asked; the raw text is
			// passed as the before value and null as after.
			if (value != null && beforeOperationListener.shouldBeExecuted(WEvent.ADD, text.getText(), null)) {
				values.add(value);
				changed();
			}
		});
		// Runs while values is still empty, so the first build creates no rows and does not read
		// headers.
		reSet(min, max, decimals);
	}

	public void reSet(double min, double max, int decimals) {
		this.min = min;
		this.max = max;
		// Example: 2 decimals gives a step of 0.01.
		step = Math.pow(10, -decimals);
		build();
	}

	public void setHeaders(String[] headers) {
		this.headers = headers;
		build();
	}

	public void setValues(Double[] values) {
		// The copy into an ArrayList is needed because the list from Arrays.asList cannot grow or
		// shrink.
		this.values = new ArrayList<>(Arrays.asList(values));
		build();
	}

	public Double[] getData() {
		// Returns a fresh array, so callers can't alter the internal list through it.
		return values.toArray(new Double[0]);
	}

	public void setBeforeOperationListener(WItemBeforeOperation listener) {
		beforeOperationListener = listener;
	}

	public void setChangeListener(WItemChanged listener) {
		changeListener = listener;
	}

	/**
	 * Rebuilds every row from values, disposing the old ones first so no row is left over after a
	 * removal.
	 */
	private void build() {
		for (Control control : rows.getChildren()) {
			control.dispose();
		}
		for (int i = 0; i < values.size(); i++) {
			// A per-iteration copy because the lambdas below need an effectively final index.
			int index = i;
			Label label = new Label(rows, SWT.NONE);
			label.setText(headers[i] + " " + DoubleHelper.Draw(values.get(i)));
			Scale scale = new Scale(rows, SWT.HORIZONTAL);
			UiService.setGridData(scale, SWT.FILL, SWT.CENTER, true, false);
			// Scale positions are whole step counts, e.g. min 10, max 50 and step 0.01 give a
			// maximum of 4000, and a value of 40 sits at 3000.
			scale.setMaximum((int) Math.round((max - min) / step));
			scale.setSelection((int) Math.round((values.get(i) - min) / step));
			// The value is written back only on mouse release and snapped to the step grid:
			// position 3000 becomes 10 + 3000 × 0.01 = 40.
			scale.addListener(SWT.MouseUp, (e) -> {
				values.set(index, min + scale.getSelection() * step);
				changed();
			});
			Button remove = new Button(rows, SWT.PUSH);
			remove.setText("Remove");
			remove.addListener(SWT.Selection, (e) -> {
				if (beforeOperationListener.shouldBeExecuted(WEvent.REMOVE, "" + values.get(index), null)) {
					// index is an int, so this removes by position rather than by value.
					values.remove(index);
					changed();
				}
			});
		}
		// Re-lays out the whole parent tree so rows added or removed since the last build get
		// sized.
		rows.getParent().layout(true, true);
	}

	/**
	 * The rebuild runs before the notification, so the listener sees data and widgets already in
	 * step.
	 */
	private void changed() {
		build();
		changeListener.onWidgetChange();
	}
}
