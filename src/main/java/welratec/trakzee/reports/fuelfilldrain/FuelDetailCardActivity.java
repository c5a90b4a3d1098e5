package welratec.trakzee.reports.fuelfilldrain;

/**
 * The fuel fill/drain detail as cards, which the summary opens for a filter type other than 0; in
 * its plainest form it shows what the detail list shows.
 */
public final class FuelDetailCardActivity extends FuelFillDrainDetailActivityNew {
}
