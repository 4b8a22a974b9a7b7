package com.valmeto.jdbc.db2;

import com.valmeto.jdbc.db2base.BaseEncoding;

/** Provides the DB2 UTF-8 type encoding functionality.*/
public class Db2Utf8Encoding extends BaseEncoding
{
    /** Revision marker of this source file. */
    private static String footprint = "$Revision: #1 $";

    /* Constructor method*/
    public Db2Utf8Encoding ()
    {
        super();
    }

    /** Returns the character set name.
        @return The character set name.*/
    @Override
    public String getCharsetName ()
    {
        // This name is the character set used by this encoding.
        return "UTF-8";
    }
}
