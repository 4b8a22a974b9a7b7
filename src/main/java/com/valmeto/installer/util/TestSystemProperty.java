/*
 * Prints the current security manager and runs its properties-access check when one is installed.
 * It then sets test_property and prints it back through System.getProperty.
 */
package com.valmeto.installer.util;

public class TestSystemProperty {

	public static void main(String[] args) {
		
		SecurityManager security = System.getSecurityManager();
		System.out.println ( "security manager is " + security ) ;
		 
		if ( security != null ) {
		    // Throws SecurityException if access is denied, which ends main before the property is
		    // set.
		    security.checkPropertiesAccess();
		    System.out.println ( " permissions checked " );
		}
		
		
		System.out.println ( "test system property security manager " ) ;
		
		
		System.setProperty ( "test_property", "my property" ) ;
		System.out.println("getting the property ");
		System.out.println(System.getProperty("test_property"));
		
		System.out.println("testing complete :)");
		
	}

}
