package com.valmeto.jdbc.db2base;

/** A date, time or timestamp literal escape, as the translator's caller found it. */
public class DatetimeEscape
{
    /** The literal type. */
    private int literalType;
    /** The fields of the literal; those the literal lacks are null. */
    private String year;
    private String month;
    private String day;
    private String hour;
    private String minute;
    private String second;
    private String fraction;

    /** Constructor. */
    public DatetimeEscape (int literalType, String year, String month, String day, String hour, String minute, String second, String fraction)
    {
        this.literalType = literalType;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.fraction = fraction;
    }

    public int getLiteralType ()
    {
        return literalType;
    }

    public String getYear ()
    {
        return year;
    }

    public String getMonth ()
    {
        return month;
    }

    public String getDay ()
    {
        return day;
    }

    public String getHour ()
    {
        return hour;
    }

    public String getMinute ()
    {
        return minute;
    }

    public String getSecond ()
    {
        return second;
    }

    public String getFraction ()
    {
        return fraction;
    }
}
