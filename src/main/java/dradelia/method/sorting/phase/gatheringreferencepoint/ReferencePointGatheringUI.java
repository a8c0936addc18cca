/*
 * Builds an SWT panel where the user edits a sorted list of reference points for each criterion
 * through a slider collector. During init, each criterion's real valuations are reduced with the
 * Max and Min operators to get its range. Stored points are loaded, or evenly spread defaults are
 * created, then cached in data and written back through the reference point service. Picking
 * another criterion in the combo reloads the slider bounds and points. Each collector change sorts
 * the points, caches them, updates the criterion's completion status and saves them, and add
 * operations are filtered first. open wires in-memory services for standalone use, and main shows
 * the panel in a shell.
 */
package dradelia.method.sorting.phase.gatheringreferencepoint;

import dradelia.entity.method.phase.ui.PhaseMethodUI;
import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.entity.problemelement.ui.widget.ProblemElementSelector;
import dradelia.entity.problemelement.ui.widget.listener.IProblemElementChangedListener;
import dradelia.entity.valuation.Valuation;
import dradelia.helper.DoubleHelper;
import dradelia.helper.data.HashMapList;
import dradelia.helper.ui.components.SliderCollector;
import dradelia.helper.ui.components.listeners.WEvent;
import dradelia.helper.ui.components.listeners.WItemBeforeOperation;
import dradelia.helper.ui.components.listeners.WItemChanged;
import dradelia.model.ahp.referencepoint.service.IReferencePointService;
import dradelia.model.ahp.referencepoint.service.ReferencePointService;
import dradelia.model.domain.service.IDomainService;
import dradelia.model.problemelement.service.IProblemElementService;
import dradelia.model.ui.service.UiService;
import dradelia.model.valuation.service.IValuationService;
import dradelia.operator.aggregation.max.Max;
import dradelia.operator.aggregation.min.Min;
import dradelia.operator.service.IOperatorService;
import dradelia.operator.service.OperatorService;
import dradelia.valuation.numeric.real.RealValuation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.inject.Inject;

import org.apache.commons.lang.ArrayUtils;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ReferencePointGatheringUI extends PhaseMethodUI implements IProblemElementChangedListener, WItemChanged, WItemBeforeOperation {

	@Inject
	IProblemElementService problemService;
	
	@Inject
	IDomainService domainService;
	
	@Inject
	IValuationService valuationService;
	
	@Inject
	IOperatorService operatorService;

	@Inject
	IReferencePointService referencePointService;

	private ProblemElementSelector criterionCombo;

	private Label rangeLabel;

	SliderCollector collector;

	/**
	 * Per-criterion points as edited in the panel, kept in ascending order by onWidgetChange; save
	 * writes these lists to the service.
	 */
	private HashMapList<ProblemElement, Double> data = new HashMapList<>();

	/**
	 * Valuation minimum per criterion, filled by getReferencePoints and read by refreshRange to
	 * bound the sliders.
	 */
	private HashMap<ProblemElement, Double> mins = new HashMap<>();

	private HashMap<ProblemElement, Double> maxs = new HashMap<>();
	
	@Override
	public void init() {
		createControls(getBaseComposite());
	}

	
	ProblemElement [] criterions;
	// Number of reference points expected per criterion
	int numberOfCuts = 6;
	/**
	 * Needs the base composite to be set before init runs, as open does through setBaseComposite.
	 */
	private void createControls(Composite base) {
		UiService.setGridLayout(base, 1, true);
		UiService.setGridDataAuto(base);
	 
		
		Composite row1 = new Composite(base, SWT.NONE);
		UiService.setGridLayout(row1, 3, false);
		UiService.setGridData(row1, 9, 0, true, false);
		
		criterions = problemService.getAll(Criterion.Type);
		criterionCombo = new ProblemElementSelector(row1,criterions);

		
		// This runs after the combo exists because getReferencePoints sets each criterion's status
		// on it; each criterion is also saved once, so generated defaults are stored right away.
		for (ProblemElement criterion : criterions) {
			Double[] values = getReferencePoints(criterion);
			data.put(criterion, new ArrayList<>(Arrays.asList(values)));
			save(criterion);
		}
		
		Double[] currentData = getCurrentData();
		
		// Takes the first and last values as the bounds because the list is ascending, so points
		// [1, 3, 5] give min 1 and max 5. The fallback constants apply only when the list is
		// empty, and refreshRange below resets the bounds to the valuation range.
		double min = currentData.length > 0 ? currentData[0] : Double.MIN_VALUE;
		double max = currentData.length > 0 ? currentData[currentData.length -1] : Double.MAX_VALUE;
		
		rangeLabel = new Label(row1, SWT.NONE);
		UiService.setGridDataAuto(rangeLabel);
		
		collector = new SliderCollector(base, min, max, 2);
		collector.setHeaders(getHeaders());

		collector.setValues(currentData);
		refreshRange(criterions[0]);
		
		collector.setBeforeOperationListener(this);
		collector.setChangeListener(this);
		criterionCombo.setListener(this);
	}
	
	public ProblemElement getCurrentCriterion() {
		return criterionCombo.getSelectedElement();
	}
	
	private Double[] getReferencePoints(ProblemElement criterion) {
		
		Valuation[] valuations = valuationService.getAllValuationsWith(criterion);
		
		// Each valuation is cast to RealValuation, so a valuation of any other kind throws
		// ClassCastException here.
		valuations = Arrays.stream(valuations).map((k) -> (RealValuation) k).toArray((i) -> new Valuation[i]);
		
		// The aggregation operator is chosen by the package name of the Max or Min class.
		Valuation maxV = operatorService.aggregate(Max.class.getPackage().getName(), Arrays.asList(valuations));
		Valuation minV = operatorService.aggregate(Min.class.getPackage().getName(), Arrays.asList(valuations));
		
		double minValue = ((RealValuation) minV).getValue();
		double maxValue = ((RealValuation) maxV).getValue();
		
		mins.put(criterion, minValue);
		maxs.put(criterion, maxValue);

		Double[] items = referencePointService.getAsRange((Criterion) criterion);
		
		// With nothing stored, the points are spread between the valuation min and max. For
		// example, with numberOfCuts 6, ToRange receives 5.
		if(items.length == 0) {
			double [] parts = DoubleHelper.ToRange(minValue, maxValue, numberOfCuts - 1,true);
			items = ArrayUtils.toObject(parts);
		}
		
		// A criterion is marked complete only when it has exactly numberOfCuts points.
		criterionCombo.setStatus(criterion, items.length == numberOfCuts);
		
		return items;
	}
	
	/**
	 * Turns the selected criterion's points into strings; problemElementChanged parses them back
	 * into a fresh Double array.
	 */
	private String[] getCurrentDataS() {
		return Arrays.stream(getCurrentData()).map((k) -> "" + k).toArray((i) -> new String[i]);
	}
	
	private Double[] getCurrentData() {
		return data.getSafe(getCurrentCriterion()).toArray(new Double[0]);
	}

	@Override
	public void problemElementChanged(ProblemElement pe) {
		// By the time this runs, pe is the new selection; the slider bounds are reset to pe's
		// valuation range before its cached points are loaded.
		Double[] values = Arrays.stream(getCurrentDataS()).map((k) -> Double.parseDouble(k)).toArray((i) -> new Double[i]);
		refreshRange(pe);
		collector.setValues(values);
	}
	
	private void refreshRange(ProblemElement pe) {
		Double min = mins.get(pe);
		Double max = maxs.get(pe);
		rangeLabel.setText("[" + DoubleHelper.Draw(min) + " - " + DoubleHelper.Draw(max) + "]");
		collector.reSet(min, max, 2);
	}
	
	@Override
	public void onWidgetChange() {
		// The points are sorted and pushed back into the collector, so the UI, the cache and the
		// service all hold the same ascending list.
		Double[] dataArr = collector.getData();
		Arrays.sort(dataArr);
		collector.setValues(dataArr);
		data.put(getCurrentCriterion(), new ArrayList<>(Arrays.asList(dataArr)));
		criterionCombo.setStatus(getCurrentCriterion(), dataArr.length == numberOfCuts);
 		save(getCurrentCriterion());
	}
	private void save(ProblemElement c) {
		// This is only called after data holds a list for c: the init loop and onWidgetChange both
		// put one first.
		Double[] values = data.get(c).toArray(new Double[0]);
		referencePointService.addOrUpdate((Criterion) c, values);
	}

	@Override
	public boolean shouldBeExecuted(WEvent operationType, String before, String after) {
		// An add is refused once numberOfCuts points exist, or if the value is already present
		// (checked with Double.equals).
		if(operationType.equals(WEvent.ADD)) {
			Double[] data = collector.getData();
			// The proposed value is read from the before string. With 6 points already present, or
			// a value equal to an existing one, the add returns false.
			Double newValue = DoubleHelper.ParseDouble(before);
			if (data.length >= numberOfCuts) {
				return false;
			}
			if(Arrays.asList(data).contains(newValue)) {
				return false;
			}
		}
		return true;
	}

	private String[] getHeaders() {
		// One header per expected point, so numberOfCuts 6 gives R.P.1 through R.P.6.
		String [] headers = new String[numberOfCuts];
		for (int i = 0; i < numberOfCuts; i++) {
			headers[i] = "R.P." + (i + 1);	
		}
		return headers;
	}

	public SliderCollector getCollector() {
		return collector;
	}
	
	@Override
	public void refresh() {
		System.out.println("IDK");
	}
	
	@Override
	protected boolean isForwardEnabled() {
		return true;
	}

	/**
	 * Each argument has the form name=v1,v2,..., so C1=1,2.5,4 makes criterion C1 with three real
	 * valuations. An argument without '=' throws ArrayIndexOutOfBoundsException, and a value that
	 * is not a number throws NumberFormatException.
	 */
	public static ReferencePointGatheringUI open(Composite base, String... criteria) {
		ProblemElement[] elements = new ProblemElement[criteria.length];
		HashMapList<ProblemElement, Valuation> valuations = new HashMapList<>();
		for (int i = 0; i < criteria.length; i++) {
			String[] parts = criteria[i].split("=");
			elements[i] = new Criterion(parts[0]);
			valuations.put(elements[i], Arrays.stream(parts[1].split(",")).map((k) -> (Valuation) new RealValuation(Double.parseDouble(k))).toList());
		}
		ReferencePointGatheringUI ui = new ReferencePointGatheringUI();
		// The lambdas replace injection: problemService returns the parsed elements that are
		// instances of the requested type, and valuationService returns the parsed valuations for
		// that criterion.
		ui.problemService = (type) -> Arrays.stream(elements).filter((k) -> type.isInstance(k)).toArray((i) -> new ProblemElement[i]);
		ui.valuationService = (pe) -> valuations.getSafe(pe).toArray(new Valuation[0]);
		ui.operatorService = new OperatorService();
		ui.referencePointService = new ReferencePointService();
		// The base composite must be set before init, because createControls builds its controls
		// on it.
		ui.setBaseComposite(base);
		ui.init();
		return ui;
	}

	public static void main(String[] args) {
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setText(new ReferencePointGatheringModel().getName());
		ReferencePointGatheringUI ui = open(shell, args);
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		// Runs once the shell is disposed and prints each criterion with the points the service
		// holds, including the last saved edits.
		for (ProblemElement criterion : ui.criterions) {
			System.out.println(criterion + " " + Arrays.toString(ui.referencePointService.getAsRange((Criterion) criterion)));
		}
	}
}
