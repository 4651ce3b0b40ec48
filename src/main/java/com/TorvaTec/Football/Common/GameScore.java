/*
 * Holds one week's pair of fantasy totals, formats them for the scores button, and compares two
 * results field by field.
 */
package com.TorvaTec.Football.Common;

import java.util.Locale;

/**
 * The user's fantasy team points against the opponent's for one week.
 */
public class GameScore
{
    public final float points;
    public final float opponentPoints;

    public GameScore(float points, float opponentPoints)
    {
        this.points = points;
        this.opponentPoints = opponentPoints;
    }

    /**
     * The text the scores button shows.
     */
    public String getText()
    {
        // Locale.US keeps '.' as the decimal mark and %.1f rounds to one place, so 46.44f and
        // 30.9f print as "My Team 46.4 - 30.9 Opponent".
        return String.format(Locale.US, "My Team %.1f - %.1f Opponent", points, opponentPoints);
    }

    @Override
    public boolean equals(Object obj)
    {
        if(!(obj instanceof GameScore))
            return false;
        GameScore other = (GameScore) obj;
        return points == other.points && opponentPoints == other.opponentPoints;
    }

    @Override
    public int hashCode()
    {
        return 31 * Float.hashCode(points) + Float.hashCode(opponentPoints);
    }
}
