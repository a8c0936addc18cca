/*
 * Abstract base for a phase's user interface: it holds the composite the phase draws into and
 * leaves init, refresh and the forward-enabled check to subclasses.
 */
package dradelia.entity.method.phase.ui;

import org.eclipse.swt.widgets.Composite;

public abstract class PhaseMethodUI {

	private Composite baseComposite;

	public Composite getBaseComposite() {
		return baseComposite;
	}

	public void setBaseComposite(Composite baseComposite) {
		this.baseComposite = baseComposite;
	}

	public abstract void init();

	public abstract void refresh();

	protected abstract boolean isForwardEnabled();
}
