/*
 * Lists the nine fixed period choices a report can offer. Each constant overrides both abstract
 * methods in its own body, giving a numeric value and a label read from string resources. The
 * values rise in declaration order but are not evenly spaced. The label is looked up with the
 * Context passed in each time, so no text is stored in the enum itself.
 */
package app.report;

import android.content.Context;

import com.bpntrack.bpntrackv2.R;

public enum ReportPeriod {
                                       /**
                                        * ALL returns 0, the smallest value, so it sorts first
                                        * whether constants are ordered by value or by declaration.
                                        */
                                       ALL {
                                           @Override
                                           public int getValue() {
                                               return 0;
                                           }

                                           @Override
                                           public String getLabel(Context context) {
                                               String string = context.getString(R.string.all);
                                               return string;
                                           }
                                       },
                                       /**
                                        * The three hour-based constants return consecutive values
                                        * 1, 2 and 3, which here equal their ordinals.
                                        */
                                       TWENTY_FOUR_HOURS {
                                           @Override
                                           public int getValue() {
                                               return 1;
                                           }

                                           @Override
                                           public String getLabel(Context context) {
                                               String string = context.getString(R.string.twenty_four_hours);
                                               return string;
                                           }
                                       },
                                       /**
                                        * Ordinal and value still agree here: both are 2.
                                        */
                                       FORTY_EIGHT_HOURS {
                                           @Override
                                           public int getValue() {
                                               return 2;
                                           }

                                           @Override
                                           public String getLabel(Context context) {
                                               String string = context.getString(R.string.forty_eight_hours);
                                               return string;
                                           }
                                       },
                                       /**
                                        * This is the last constant whose value equals its ordinal,
                                        * which is 3.
                                        */
                                       SEVENTY_TWO_HOURS {
                                           @Override
                                           public int getValue() {
                                               return 3;
                                           }

                                           @Override
                                           public String getLabel(Context context) {
                                               String string = context.getString(R.string.seventy_two_hours);
                                               return string;
                                           }
                                       },
                                       /**
                                        * From here on the value and the ordinal differ. SEVEN_DAYS
                                        * has ordinal 4 but value 7, so callers needing the numeric
                                        * value must call getValue() rather than ordinal().
                                        */
                                       SEVEN_DAYS {
                                           @Override
                                           public int getValue() {
                                               return 7;
                                           }

                                           @Override
                                           public String getLabel(Context context) {
                                               String string = context.getString(R.string.seven_days);
                                               return string;
                                           }
                                       },
                                       /**
                                        * Value 15 against ordinal 5.
                                        */
                                       FIFTEEN_DAYS {
                                           @Override
                                           public int getValue() {
                                               return 15;
                                           }

                                           @Override
                                           public String getLabel(Context context) {
                                               String string = context.getString(R.string.fifteen_days);
                                               return string;
                                           }
                                       },
                                       /**
                                        * Value 30 against ordinal 6.
                                        */
                                       THIRTY_DAYS {
                                           @Override
                                           public int getValue() {
                                               return 30;
                                           }

                                           @Override
                                           public String getLabel(Context context) {
                                               String string = context.getString(R.string.thirty_days);
                                               return string;
                                           }
                                       },
                                       /**
                                        * Value 60 against ordinal 7.
                                        */
                                       SIXTY_DAYS {
                                           @Override
                                           public int getValue() {
                                               return 60;
                                           }

                                           @Override
                                           public String getLabel(Context context) {
                                               String string = context.getString(R.string.sixty_days);
                                               return string;
                                           }
                                       },
                                       /**
                                        * NINETY_DAYS returns 90, the largest value. Because values
                                        * rise strictly (0, 1, 2, 3, 7, 15, 30, 60, 90), sorting by
                                        * value gives declaration order.
                                        */
                                       NINETY_DAYS {
                                           @Override
                                           public int getValue() {
                                               return 90;
                                           }

                                           @Override
                                           public String getLabel(Context context) {
                                               String string = context.getString(R.string.ninety_days);
                                               return string;
                                           }
                                       };

    /**
     * Resolves the text through context.getString, so it follows that Context's resources and
     * locale. Passing null throws NullPointerException inside each override.
     */
    public abstract String getLabel(Context context);

    /**
     * All nine values are distinct, but the enum offers no lookup from an int back to a constant.
     * Such a lookup has to scan values(), because valueOf only accepts the constant name.
     */
    public abstract int getValue();
}
