// Stand-in for an outside date library: options for ParsedDate.parse.
package lib.date.time;

import java.util.TimeZone;

public class ParseOptions {
    /** The zone given to text that names none. */
    TimeZone timeZone = TimeZone.getDefault();

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }
}
