/*
 * The split has a limit of 2, so only the first newline matters: a first line of " 101 " yields
 * 101, and a text starting with a newline yields an empty id.
 */
package com.TorvaTec.Football.Player;

/**
 * A player's statistics entry starts with the player's id on its own line.
 */
public class PlayerIdExtractor
{
    /**
     * The first line, trimmed; "" when there is none.
     */
    public static String extractPlayerId(String statistics)
    {
        return statistics.split("\n", 2)[0].trim();
    }
}
