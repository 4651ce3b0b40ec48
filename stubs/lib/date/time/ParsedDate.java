// Stand-in for an outside date library: a moment parsed from text, with the zone it was given in.
// The work is handed on to java.time and java.text.
package lib.date.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ParsedDate {
    final Date instant;
    final TimeZone zone;

    private ParsedDate(Date instant, TimeZone zone) {
        this.instant = instant;
        this.zone = zone;
    }

    /**
     * Reads an ISO 8601 date-time (a zone written Z, Z00 or Z0000 is UTC; one with no zone takes
     * the options' zone) or "MM/dd/yyyy HH:mm:ss zzz". Anything else throws.
     */
    public static ParsedDate parse(String text, ParseOptions options) throws ParseException {
        String iso = text.trim().replaceFirst("Z(00){0,2}$", "Z");
        try {
            OffsetDateTime zoned = OffsetDateTime.parse(iso);
            return new ParsedDate(Date.from(zoned.toInstant()), TimeZone.getTimeZone(zoned.getOffset()));
        } catch (DateTimeParseException notZoned) {
            try {
                LocalDateTime local = LocalDateTime.parse(iso);
                return new ParsedDate(Date.from(local.atZone(options.timeZone.toZoneId()).toInstant()), options.timeZone);
            } catch (DateTimeParseException notIso) {
                SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss zzz", Locale.US);
                format.setLenient(false);
                Date date = format.parse(text.trim());
                return new ParsedDate(date, format.getTimeZone());
            }
        }
    }

    /** Below zero when this moment comes before the other. */
    public int compareWith(ParsedDate other) {
        return instant.compareTo(other.instant);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParsedDate && instant.equals(((ParsedDate) other).instant);
    }

    @Override
    public int hashCode() {
        return instant.hashCode();
    }
}
