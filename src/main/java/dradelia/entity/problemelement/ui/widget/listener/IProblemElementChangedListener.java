/*
 * Callback that receives the newly selected problem element.
 */
package dradelia.entity.problemelement.ui.widget.listener;

import dradelia.entity.problemelement.entities.ProblemElement;

public interface IProblemElementChangedListener {
	void problemElementChanged(ProblemElement pe);
}
