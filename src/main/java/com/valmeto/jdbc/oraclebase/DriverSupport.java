/*
 * Chooses the BaseClassCreator the driver uses to build its objects, once when the class loads,
 * and keeps it in the public static classCreator field. createConnection gets a bare connection
 * from that creator and attaches a ConnectionImpl. That ConnectionImpl, like the URL parser, is
 * found by turning a driver's simple name into a class name and loading it by reflection.
 * extractSimpleName produces the simple name from a dotted class name.
 */
package com.valmeto.jdbc.oraclebase;

public class DriverSupport {
  private static String footprint = "$Revision: #2 $";
  public static BaseClassCreator classCreator = null;
  // Picks a creator by Java version and by whether finalizing wrappers are wanted
  static {
    float version = com.valmeto.oracleutil.JavaVersion.getVersion();
   
		String includeFinalizersProperty;
		includeFinalizersProperty = System.getProperty("DDTEK.includeFinalizers");
		boolean includeFinalizers = true;
		// Only the text FALSE, in any case, turns the finalizing wrappers off; an absent or
		// different value keeps them on.
		if(includeFinalizersProperty != null && includeFinalizersProperty.equalsIgnoreCase("FALSE"))
			includeFinalizers = false;		
		
    // version is a float, and 1.6f widens to a double just above 1.6, so a reported 1.6 takes the
    // else branch.
    if (version < 1.6) {
		if(includeFinalizers)
			classCreator = new FinalizerDirectClassCreator();
		else
			classCreator = new DirectClassCreator();
    } else {
		if(includeFinalizers)
			classCreator = new FinalizerReflectiveClassCreator();
		else
			classCreator =  new ReflectiveClassCreator(); 
	}
  }

  /**
   * Works on driver.toString(), so that text must contain a dotted class name followed by Driver
   * for extractSimpleName to succeed.
   */
  protected static String getDriverSimpleName(BaseDriver driver) {
    return extractSimpleName(driver.toString(), "Driver");
  }

  protected static BaseConnection createConnectionForDriver(BaseDriver driver) {
    return createConnection(getDriverSimpleName(driver));
  }

  /**
   * Creates a connection object and pairs it with the driver's ImplConnection
   * class, looked up by the simple driver name.
   */
	public static BaseConnection createConnection(String simpleDriverName) {
    BaseConnection connection = classCreator.createConnection();
    connection.connectionImpl = createConnectionImpl(simpleDriverName);
		connection.driverName = simpleDriverName;
    return connection;
  }

	public static ConnectionImpl createConnectionImpl(String simpleDriverName) {
    ConnectionImpl impl = null;
    try {
		// Example: "Oracle" gives com.valmeto.jdbc.oracle.OracleImplConnection. Any failure
		// leaves impl null.
		String className = "com.valmeto.jdbc." + simpleDriverName.toLowerCase() + "." + simpleDriverName + "ImplConnection";
      impl = (ConnectionImpl) Class.forName(className).newInstance();
    } catch (Exception e) {
    }
    return impl;
  }

	public static BaseURLParser createUrlParser(String driver) {
		BaseURLParser parser = null;
		try {
			// A missing class falls back to BaseURLParserConnectDrivers, while an instantiation or
			// access failure returns null.
			String className = "com.valmeto.jdbc." + driver.toLowerCase() + "." + driver + "URLParser";
			parser = (BaseURLParser) Class.forName(className).newInstance();
		} catch (ClassNotFoundException noParser) {
			parser = new BaseURLParserConnectDrivers();
		} catch (InstantiationException e) {
		} catch (IllegalAccessException e) {
		}
		return parser;
  }

  /**
   * Returns the text between the last '.' and the following occurrence of
   * lastWord, e.g. extractSimpleName("a.b.OracleDriver", "Driver") returns "Oracle".
   */
	public static String extractSimpleName(String longClassName,
			String lastWord) {
		int start = 0;
		int end = 0;
		int current = 0;
		// The loop leaves current at the last '.', or at 0 when no '.' follows index 0, in which
		// case start is 1. If lastWord does not occur after start, substring gets -1 and throws
		// StringIndexOutOfBoundsException.
		do {
			current = end;
			end = longClassName.indexOf(".", current + 1);
		} while (end != -1);
		start = current + 1;
		end = longClassName.indexOf(lastWord, start);
		String simpleName = longClassName.substring(start, end);
		return simpleName;
	}

  public static boolean isNotSunSql() {
    // The literal does not contain the searched text, so this returns true.
    return "com.valmeto".indexOf("sun.sql") == -1;
  }
}
