/*
 * Supplies TripLabelFormatter objects through one shared factory; getInstance always returns the
 * same factory, while each get() or createFormatter() call returns a new formatter.
 */
package belvario.carpool.ride.share.ui.widgets.format;

public final class TripLabelFormatterFactory implements dagger.internal.Factory {
    private static final TripLabelFormatterFactory INSTANCE = new TripLabelFormatterFactory();

    public static TripLabelFormatterFactory getInstance() {
        return INSTANCE;
    }

    public TripLabelFormatter createFormatter() {
        return new TripLabelFormatter();
    }

    @Override
    public Object get() {
        return createFormatter();
    }
}
