/*
 * Splits a "TEAM,text" line at its first comma into a trimmed team code and a trimmed summary, so
 * later commas stay in the summary: "NE, Won 24-17, at home" gives NE and "Won 24-17, at home".
 */
package com.TorvaTec.Football.FantasyScores;

/**
 * One team's game summary, read from "TEAM,text". Text with no comma throws.
 */
public class GameSummary
{
    public final String team;
    private final String summary;

    public GameSummary(String teamAndSummary)
    {
        int comma = teamAndSummary.indexOf(',');
        if(comma < 0)
            throw new IllegalArgumentException("No team in game summary: " + teamAndSummary);
        team = teamAndSummary.substring(0, comma).trim();
        summary = teamAndSummary.substring(comma + 1).trim();
    }

    public String getSummary()
    {
        return summary;
    }
}
