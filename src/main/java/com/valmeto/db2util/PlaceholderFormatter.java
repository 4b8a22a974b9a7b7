package com.valmeto.db2util;

/** Fills placeholders in a pattern. */
public class PlaceholderFormatter
{
    /**
     * Replaces each occurrence of the placeholder values[0] in the pattern, in order, by values[1],
     * values[2], ... and appends the result to out. Occurrences past the last value stay as they are.
     *
     * @param pattern The text holding the placeholders.
     * @param values The placeholder, followed by the values put in its place.
     * @param out Receives the result.
     * @param clear When true, out is emptied before the result is appended.
     */
    public static void format (String pattern, String[] values, StringBuilder out, boolean clear)
    {
        if (clear)
        {
            out.setLength(0);
        }
        String placeholder = values[0];
        int from = 0;
        int at;
        for (int i = 1; i < values.length && (at = pattern.indexOf(placeholder, from)) != -1; i++)
        {
            out.append(pattern, from, at).append(values[i]);
            from = at + placeholder.length();
        }
        out.append(pattern, from, pattern.length());
    }
}
