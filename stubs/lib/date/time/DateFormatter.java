// Stand-in for an outside date library: formats a ParsedDate in the zone it was given in.
package lib.date.time;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(String pattern, ParsedDate date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(date.zone);
        return format.format(date.instant);
    }
}
