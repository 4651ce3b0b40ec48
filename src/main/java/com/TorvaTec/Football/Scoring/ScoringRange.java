/*
 * Mutable record of one ScoringRanges row; id holds the row's _id, which edits are written back
 * by.
 */
package com.TorvaTec.Football.Scoring;

/**
 * Points given for a stat that falls from start to finish, saved as one ScoringRanges row.
 */
public class ScoringRange
{
    public long id;
    public float start;
    public float finish;
    public float points;
    public String unitOfMeasure;
}
