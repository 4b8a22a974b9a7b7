/*
 * Returns input with each "$" replaced by "$DOLLAR$"; null input throws.
 */
package com.valmeto.installer.util;

public class ValidateString {

	
	
	public static String test(String input){
		if(input.contains("$")){
			input=input.replace("$", "$DOLLAR$");	// replace $ with $DOLLAR$
		}
		return input;
	}

}
