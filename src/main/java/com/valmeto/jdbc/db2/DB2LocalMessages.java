package com.valmeto.jdbc.db2;

import com.valmeto.db2util.DriverUtil;
import com.valmeto.jdbc.db2base.BaseLocalMessages;

import java.util.MissingResourceException;

/**
 * Contains support for finding the local language message and mapping errors to text
 */
public class DB2LocalMessages extends BaseLocalMessages
{
    /** Revision marker of this source file. */
    private static String footprint = "$Revision: #1 $";

    /**
     * Throws MissingResourceException when the bundle has no entry for the key.
     */
    public String lookupMessage(String key) throws MissingResourceException
    {
        return messageBundle.getString(key);
    }

    /**
     * Locates the local language version of a message, and inserts the passed in parameters into the correct location.
     *
     * @param messageID The ID of the message to be retrieved.
     * @param messageParams (optional) The array of dynamic parameters to be inserted into the message.
     * @return The final message, with all parameters inserted properly.
     */
    @Override
    public String formatMessage(int messageID, String[] messageParams) throws MissingResourceException
    {
        int i;
        String message = null;
        String tempString = null;

        int messageIDMinDB2Value;
        int messageIDMaxDB2Value;
        int numberOfParams = 0;

        // IDs from 6000 through 11000 inclusive count as driver messages. A missing entry in that
        // range is rethrown to the caller.
        messageIDMinDB2Value = 6000;
        messageIDMaxDB2Value = messageIDMinDB2Value + 5000;

        if (messageParams != null)
        {
            numberOfParams = messageParams.length;
        }

        try
        {
            message = lookupMessage(Integer.toString(messageID));
        }
        catch (MissingResourceException e)
        {
            if (messageID >= messageIDMinDB2Value && messageID <= messageIDMaxDB2Value)
            {  // reraise:
                throw e;
            }
            else
            {  // Outside the DB2 range, so build a generic message:
                // Outside that range the text comes from fallback entry 7065 for positive IDs or
                // 7066 for negative IDs, followed by the ID. These lookups throw too if those
                // entries are missing.
                if (messageID > 0)
                    message = lookupMessage (Integer.toString(7065)) + ' ' + messageID;
                else
                if (messageID < 0)
                    message = lookupMessage (Integer.toString(7066)) + ' ' + messageID;

                if (numberOfParams > 0)
                {
                    tempString = "";

                    // On older runtimes always list ten placeholders
                    if (DriverUtil.getJavaVersion() <= 1.3)
                        numberOfParams = 10;

                    // Build the placeholder list "{0}, {1}, ..."
                    for (i = 0; i < numberOfParams; i++)
                    {
                        if (i > 0 && i != numberOfParams)
                        {
                             tempString += ", ";
                        }

                        tempString += '{' + Integer.toString(i) + '}';
                    }

                    message = message + ' ' + lookupMessage (Integer.toString(7067)) + ' ' + tempString;
                }
            }
        }

        return message;
    }
}
