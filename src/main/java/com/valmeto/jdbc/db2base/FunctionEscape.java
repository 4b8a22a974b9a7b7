package com.valmeto.jdbc.db2base;

/** A scalar function escape, as the translator's caller found it. */
public class FunctionEscape
{
    /** The function ID. */
    private int functionId;
    /** The text of all arguments, as written. */
    private String argumentList;
    /** The arguments, one by one. */
    private String[] arguments;
    /** The whole escape text. */
    private String originalText;

    /** Constructor. */
    public FunctionEscape (int functionId, String argumentList, String[] arguments, String originalText)
    {
        this.functionId = functionId;
        this.argumentList = argumentList;
        this.arguments = arguments;
        this.originalText = originalText;
    }

    public int getFunctionId ()
    {
        return functionId;
    }

    public String getArgumentList ()
    {
        return argumentList;
    }

    /** Returns an argument.
        @param index                The argument's position, counted from 1.
        @return The argument.
    */
    public String getArgument (int index)
    {
        return arguments[index - 1];
    }

    public String getOriginalText ()
    {
        return originalText;
    }
}
