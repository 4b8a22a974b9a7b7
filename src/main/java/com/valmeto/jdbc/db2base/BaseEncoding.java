package com.valmeto.jdbc.db2base;

/** Base of the character encodings. */
public abstract class BaseEncoding
{
    /** Returns the character set name.
        @return The character set name.*/
    public abstract String getCharsetName ();
}
