package com.valmeto.jdbc.db2base;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base of the local language messages. The bundle is named after the subclass's package: for
 * com.valmeto.jdbc.db2 it is com/valmeto/jdbc/db2/messages.properties.
 */
public abstract class BaseLocalMessages
{
    /** The subclass's message bundle. */
    protected ResourceBundle messageBundle = ResourceBundle.getBundle(getClass().getPackage().getName() + ".messages");

    /**
     * Locates the local language version of a message and inserts the parameters.
     *
     * @param messageID The ID of the message to be retrieved.
     * @param messageParams (optional) The dynamic parameters to be inserted into the message.
     * @return The final message.
     */
    public abstract String formatMessage (int messageID, String[] messageParams) throws MissingResourceException;
}
